/*
 * Drives a paged list of topics requested with type_id 2, keeping the first page in a local cache
 * so the screen can show it before the network answers. loadCachedList fills items from that cache
 * and then starts a refreshing loadSpecialList, whose success replaces the cached rows; later
 * pages come from loadMoreCommand. pageNum is shared by these calls and moves forward only on an
 * ok response. The view reads the showError, loading and showEmpty flags and the one-shot events.
 * Tapping a row opens the detail screen with its id, and refreshCommand opens the search screen.
 */
package com.ralnovo.lspazya.model;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.pridarix.lib.network.entity.SpecialList;
import com.pridarix.lib.network.http.AppRepository;
import com.pridarix.lib.network.http.BaseResponse;
import com.pridarix.lib.network.http.NetworkUtil;
import com.pridarix.utils.bus.event.SingleLiveEvent;
import com.ralnovo.lspazya.R;
import com.ralnovo.lspazya.ui.channelcontent.SpecialDetailNewActivity;
import com.ralnovo.lspazya.ui.homecontent.videosearch.SearchContentVideoActivity;

import app.common.base.context.ContextHolder;
import app.main.core.item.ItemSpecialListViewModel;
import app.main.core.rx.RxUtils;
import app.main.core.util.CacheUtils;
import app.main.core.util.CommonUtils;
import app.main.core.util.RetryHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SPECIALVIEWMODEL extends BaseViewModel<AppRepository> {

    /**
     * Stays 1 until a page has loaded; a value of 2 right after a success marks the first page.
     */
    public int pageNum = 1;
    public ObservableField<Boolean> showError = new ObservableField<>(false);
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public ObservableList<ItemSpecialListViewModel> items = new ObservableArrayList<>();
    public ItemBinding<ItemSpecialListViewModel> itemBinding = ItemBinding.of(
            (itemBinding, position, item) -> itemBinding.set(8, R.layout.item_special_new));

    /**
     * Holds whatever the cache returned at the last loadCachedList call; later network loads do
     * not update it.
     */
    public List<SpecialList> specialList;

    public SPECIALVIEWMODEL(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * Bound as the refresh command, but it starts the search screen and does not reload the list.
     */
    public BindingCommand refreshCommand = new BindingCommand(this::openSearch);

    private void openSearch() {
        startActivity(SearchContentVideoActivity.class);
    }

    public BindingCommand loadMoreCommand = new BindingCommand(this::onLoadMore);

    private void onLoadMore() {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            ToastUtils.showShort(ContextHolder.getContext().getResources().getString(R.string.net_work_hint));
            return;
        }
        // Load-more ignores fast repeat taps and fetches the next page; before any page has loaded
        // that is page 1, which replaces the cached items behind the loading state.
        if (!CommonUtils.isFastClick()) {
            showError.set(false);
            loading.set(pageNum == 1);
            loadSpecialList(true, pageNum == 1);
        }

    }

    /**
     * Appends to items without clearing, so a caller that wants replacement must clear first.
     */
    public void appendItems(List<SpecialList> lists) {
        for (SpecialList e : lists) {
            ItemSpecialListViewModel item = new ItemSpecialListViewModel(this, e);
            items.add(item);

        }
    }

    public void loadCachedList() {
        specialList = CacheUtils.getList("CACHE_SPECIAL_LIST", SpecialList.class);
        // Cached rows hide the loading state at once. With no cache, loading stays on until the
        // request finishes.
        if (specialList != null && specialList.size() > 0) {
            loading.set(false);
            showError.set(false);
            showEmpty.set(false);
            appendItems(specialList);
        }
        // This request always starts from page 1. On success the cached rows are cleared and
        // replaced by the fresh first page. On failure they stay, and the non-empty list keeps the
        // error screen hidden.
        loadSpecialList(true, true);
    }

    public void loadSpecialList(boolean showErrorState, boolean refresh) {
        if (refresh) pageNum = 1;
        Map<String, Object> params = new HashMap<>();
        // type_id is fixed at 2 for every page.
        params.put("type_id", 2);
        params.put("pn", pageNum);
        model.getSpecialNewList(params).retryWhen(new RetryHandler()).compose(RxUtils::schedulersTransformer).compose(RxUtils::exceptionTransformer).subscribe(new SingleObserver<BaseResponse<List<SpecialList>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<List<SpecialList>> data) {
                if (data.isOk()) {
                    // Items are cleared only on success, so a failed refresh leaves the old or
                    // cached rows on screen.
                    if (refresh) {
                        items.clear();
                        refreshEvent.call();
                    }
                    // For example, a refresh sends pn=1, and after this step pageNum is 2, which
                    // the cache and empty checks below read as the first page.
                    nextPage();
                    if (data.getResult() != null && data.getResult().size() > 0) {
                        loading.set(false);
                        showError.set(false);
                        showEmpty.set(false);
                        appendItems(data.getResult());
                        // only the first page is cached
                        if (getPageNum() == 2) {
                            // The cache key matches the one read in loadCachedList, so the next
                            // loadCachedList shows this page first.
                            CacheUtils.saveList("CACHE_SPECIAL_LIST", data.getResult());
                        }
                    } else {
                        if (getPageNum() == 2) {
                            loading.set(false);
                            showError.set(false);
                            showEmpty.set(true);
                        }
                        // pageNum is at least 2 here, so every empty page fires emptyEvent,
                        // whether it is the first page or a later one.
                        if (getPageNum() >= 2) emptyEvent.call();

                    }

                    finishEvent.call();

                } else {
                    // Routes a not-ok response into the onError below without advancing pageNum.
                    onError(new Exception(data.getMessage()));
                }

            }

            @Override
            public void onError(Throwable e) {
                // pageNum 1 means no page has loaded since the last reset, so refreshEvent is
                // fired just as on a successful refresh.
                if (getPageNum() == 1) refreshEvent.call();
                finishEvent.call();
                // The error screen appears only when no items are shown and the caller asked for it.
                if ((getPageNum() == 1 && items.isEmpty()) && showErrorState) {
                    loading.set(false);
                    showError.set(true);
                    showEmpty.set(false);
                }
            }
        });

    }

    private int getPageNum() {
        return pageNum;
    }

    private int nextPage() {
        return pageNum++;
    }

    /**
     * The detail screen receives the topic id under the key id.
     */
    public void onSpecialClick(SpecialList specialList) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", specialList.getId());
        startActivity(SpecialDetailNewActivity.class, bundle);
    }
}
