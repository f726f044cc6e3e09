/*
 * Reads the stored user profile once, in the constructor, and exposes login state, nickname, id
 * and VIP details as bindable fields. Nothing here refreshes them later, so a changed login or VIP
 * state shows only in a new instance.
 */
package com.ralnovo.lspazya.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.pridarix.lib.network.http.AppRepository;
import com.pridarix.utils.bus.event.SingleLiveEvent;
import com.ralnovo.lspazya.R;

import app.common.base.context.ContextHolder;
import app.main.core.util.CommonUtils;
import app.main.core.util.UserUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.utils.DateUtils;

public class SPIELVIEWMODEL extends BaseViewModel<AppRepository> {

    public ObservableField<Boolean> isLogin = new ObservableField<>(false);
    public ObservableField<Boolean> isVip = new ObservableField<>(false);
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> userId = new ObservableField<>();
    public ObservableField<String> vipExpire = new ObservableField<>();
    public SingleLiveEvent<Void> updateEvent = new SingleLiveEvent<>();

    public SPIELVIEWMODEL(@NonNull Application application, AppRepository repository) {
        super(application, repository);

        // created but not kept
        new ObservableField<>(false);
        new SingleLiveEvent<>();
        new SingleLiveEvent<>();
        new ObservableField<>(false);
        new ObservableField<>("0 " + ContextHolder.getContext().getResources().getString(R.string.integrity));
        new ObservableField<>(ContextHolder.getContext().getResources().getString(R.string.share_to_close_ad));
        new ObservableField<>("分享可得终身免广告特权>");
        BindingAction vipAction = () -> {};
        BindingAction recordAction = () -> {};
        BindingAction copyIdAction = () -> CommonUtils.copyToClipboard("" + UserUtils.getUserId());

        // Any login state above zero counts as logged in. Otherwise only isLogin is set, and
        // nickname, userId and vipExpire stay null.
        if (UserUtils.getLoginState() > 0) {
            isLogin.set(true);
            nickname.set(UserUtils.getNickname());
            userId.set("ID:" + UserUtils.getUserId());
            // The expiry is shown only when it is non-zero and the VIP state is 1; it is stored in
            // seconds and multiplied by 1000 for DateUtils.formatDate.
            if (UserUtils.getVipExpireTime() != 0 && UserUtils.getVipState() == 1) {
                // For example, a stored expiry of 86400 seconds becomes 86400000 ms before
                // formatting.
                vipExpire.set("VIP:" + DateUtils.formatDate(UserUtils.getVipExpireTime() * 1000L));
            } else {
                vipExpire.set("");
            }
            // isVip uses the same state check as the expiry text but does not depend on an expiry
            // time being set.
            isVip.set(UserUtils.getVipState() == 1);
            // Fired only for a logged-in user, after every profile field has been set.
            updateEvent.call();
        } else {
            isLogin.set(false);
        }
    }

}
