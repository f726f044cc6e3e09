/*
 * Empty view model with no state; its protected constructor passes null to the base.
 */
package com.ralnovo.lspazya.model;

import com.pridarix.lib.network.http.AppRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SPECIALDETAILVIEWMODEL extends BaseViewModel<AppRepository> {
    protected SPECIALDETAILVIEWMODEL() {
        super(null);
    }
}
