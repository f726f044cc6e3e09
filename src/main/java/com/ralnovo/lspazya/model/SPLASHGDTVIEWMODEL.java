/*
 * Carries only a bindable visible flag, initially true, with a constructor that passes its
 * application and repository straight to the base.
 */
package com.ralnovo.lspazya.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.pridarix.lib.network.http.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SPLASHGDTVIEWMODEL extends BaseViewModel<AppRepository> {
    public SPLASHGDTVIEWMODEL(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public ObservableField<Boolean> visible = new ObservableField<>(true);
}
