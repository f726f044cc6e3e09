/*
 * Backs a topic detail screen. loadVideoList fetches one page of a topic's videos by topic_id and
 * pn, and wraps each entry in an item view model appended to videos. On the first page it also
 * fills the header fields, and on every ok response it sets the collect icon from the local
 * collection table. The shared pageNum counter moves forward only on an ok response, so each call
 * asks for the following page. collectTopic records a topic in that local table, and onVideoClick
 * either opens the player screen or, when mode is 1, hands the id back over the app bus.
 */
package com.ralnovo.lspazya.model;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.pridarix.lib.application.BaseApplication;
import com.pridarix.lib.network.entity.CollectionVideoEntry;
import com.pridarix.lib.network.entity.RankVideoEntry;
import com.pridarix.lib.network.entity.RecommandVideosEntity;
import com.pridarix.lib.network.entity.table.SpecialCollectionEntry;
import com.pridarix.lib.network.http.AppRepository;
import com.pridarix.lib.network.http.BaseResponse;
import com.pridarix.lib.network.http.NetworkUtil;
import com.pridarix.utils.bus.event.SingleLiveEvent;
import com.ralnovo.lspazya.R;
import com.ralnovo.lspazya.db.SpecialCollectionDao;
import com.ralnovo.lspazya.ui.homecontent.videodetail.VideoPlayDetailActivity;

import app.common.base.context.ContextHolder;
import app.common.bus.rx.AppBus;
import app.main.core.event.VideoIdEvent;
import app.main.core.item.ItemSpecialDetailVideoViewModel;
import app.main.core.rx.RxUtils;
import app.main.core.util.CommonUtils;
import app.main.core.util.RetryHandler;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SPECIALDETAILNEWVIEWMODEL extends BaseViewModel<AppRepository> {

    /**
     * Next page to request, starting at 1. A refresh resets it, and each ok response bumps it, so
     * a value of 2 right after a success means the first page just arrived.
     */
    public int pageNum = 1;
    public ObservableField<Boolean> error = new ObservableField<>(false);
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    public ObservableField<Boolean> empty = new ObservableField<>(false);
    public SingleLiveEvent<Void> loginRequiredEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> pageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshDoneEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public ObservableList<ItemSpecialDetailVideoViewModel> videos = new ObservableArrayList<>();
    /**
     * Every row uses the same grid layout, whatever its position.
     */
    public ItemBinding<ItemSpecialDetailVideoViewModel> itemBinding = ItemBinding.of(
            (itemBinding, position, item) -> itemBinding.set(8, R.layout.item_video_grid));

    /**
     * When 1, tapping a video posts its id on the app bus and calls finish() instead of opening the
     * player screen.
     */
    public int mode = 0;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> icon = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> userCount = new ObservableField<>();
    /**
     * collectIcon and collected are set together on each ok response with a result: true with the
     * collected drawable when the topic id is in the local table, otherwise false with the
     * uncollect drawable.
     */
    public ObservableField<Drawable> collectIcon = new ObservableField<>();
    public ObservableField<Boolean> collected = new ObservableField<>();

    public SPECIALDETAILNEWVIEWMODEL(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public BindingCommand refreshCommand = new BindingCommand(this::onRefresh);

    private void onRefresh() {
        // Pull-to-refresh only calls finish() here; it does not reload the list itself.
        finish();
    }

    public BindingCommand loadMoreCommand = new BindingCommand(this::onLoadMore);

    private void onLoadMore() {
        // With no network the user gets a toast and none of the state flags change.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort(ContextHolder.getContext().getResources().getString(R.string.net_work_hint));
            return;
        }
        // Taps inside isFastClick's window are dropped. Otherwise the error state is cleared,
        // loading is shown and loginRequiredEvent is fired for the view to act on; no request is
        // made here.
        if (!CommonUtils.isFastClick()) {
            error.set(false);
            loading.set(true);
            loginRequiredEvent.call();

        }

    }

    public void loadVideoList(int topicId, boolean refresh) {
        // A refresh restarts from page 1; otherwise the current pageNum is sent, so callers step
        // through pages just by calling again.
        if (refresh) pageNum = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("pn", pageNum);
        // Errors first reach RetryHandler through retryWhen, which may resubscribe, before the
        // observer's onError sees them.
        model.getSpecialDetailNewList(params).retryWhen(new RetryHandler()).compose(RxUtils::schedulersTransformer).compose(RxUtils::exceptionTransformer).subscribe(new SingleObserver<BaseResponse<RankVideoEntry>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to the base view model so it is held with the model's
                // other requests.
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<RankVideoEntry> data) {
                // A response that is not ok is handled as a failure.
                if (data.isOk()) {
                    loading.set(false);
                    error.set(false);
                    empty.set(false);
                    // The list is cleared only after a refresh succeeds, so a failed refresh keeps
                    // the old rows.
                    if (refresh) {
                        videos.clear();
                        refreshDoneEvent.call();
                    }
                    // Advances pageNum before the checks below. For example, a refresh sends pn=1
                    // and pageNum becomes 2 here, so getPageNum() == 2 identifies the first page.
                    nextPage();
                    if (data.getResult() != null) {
                        // The collect icon reflects the local table, not anything in the server
                        // response.
                        if (SpecialCollectionDao.getInstance().isExist(data.getResult().getId())){
                            collected.set(true);
                            collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.icon_special_collected));
                        }else {
                            collected.set(false);
                            collectIcon.set(ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.icon_special_uncollect));
                        }

                        // header data comes with the first page only
                        if (getPageNum() == 2) {
                            title.set(data.getResult().getName());
                            icon.set(data.getResult().getIcon());
                            content.set(data.getResult().getContent());
                            userCount.set(data.getResult().getUser_num() + "人已经收藏");
                        }
                        if (data.getResult().getVod_list() != null && data.getResult().getVod_list().size() > 0) {
                            for (RecommandVideosEntity entity : data.getResult().getVod_list()) {
                                ItemSpecialDetailVideoViewModel item = new ItemSpecialDetailVideoViewModel(SPECIALDETAILNEWVIEWMODEL.this, entity);
                                videos.add(item);
                            }
                        } else {
                            // An empty first page switches the screen to its empty state. Since
                            // pageNum is at least 2 after nextPage, emptyEvent fires for any empty
                            // page, first or later.
                            if (getPageNum() == 2) empty.set(true);
                            if (getPageNum() >= 2) emptyEvent.call();

                        }

                        finishEvent.call();

                    }
                } else {
                    // Calls this observer's own onError, so pageNum stays where it was and the
                    // next call requests the same page.
                    onError(new Exception(data.getMessage()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure ends the load indicator through finishEvent and shows the error
                // state with loading and empty cleared.
                finishEvent.call();
                empty.set(false);
                loading.set(false);
                error.set(true);
            }
        });

    }

    public void onVideoClick(RecommandVideosEntity entity) {
        if (!CommonUtils.isFastClick()) {
            if (mode == 1) {
                // In mode 1 the chosen id goes to whoever listens for VideoIdEvent, and this
                // screen closes.
                AppBus.getDefault().post(new VideoIdEvent(entity.getId()));
                finish();
            } else {
                Bundle bundle = new Bundle();
                // The player screen receives the video id under the key id.
                bundle.putInt("id", entity.getId());
                startActivity(VideoPlayDetailActivity.class, bundle);
            }

        }

    }

    private int getPageNum() {
        return pageNum;
    }

    private int nextPage() {
        // Returns the page just loaded and leaves pageNum on the next one.
        return pageNum++;
    }

    public void collectTopic(int topicId) {

        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId);
        // No retry handler is attached here, unlike loadVideoList, so one failure goes straight to
        // onError.
        model.requestHomeVideoDetailCollection(params)
                .compose(RxUtils::schedulersTransformer).compose(RxUtils::exceptionTransformer).subscribe(new SingleObserver<BaseResponse<CollectionVideoEntry>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<CollectionVideoEntry> data) {
                // The stored id is the topic_id from the server result, not the topicId argument.
                // collected and collectIcon are not touched here; they change on the next
                // loadVideoList success, which reads this table.
                if (data.isOk() && data.getResult() != null) {

                    SpecialCollectionEntry e = new SpecialCollectionEntry();
                    e.setId(data.getResult().getTopic_id());
                    SpecialCollectionDao.getInstance().insert(e);

                }

            }

            // A failure leaves the local collection table unchanged and is shown as a toast.
            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

}
