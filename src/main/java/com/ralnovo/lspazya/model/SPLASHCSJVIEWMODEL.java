/*
 * Empty view model; its protected constructor passes null to the base class.
 */
package com.ralnovo.lspazya.model;

import com.pridarix.lib.network.http.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SPLASHCSJVIEWMODEL extends BaseViewModel<AppRepository> {
    protected SPLASHCSJVIEWMODEL() {
        super(null);
    }
}
