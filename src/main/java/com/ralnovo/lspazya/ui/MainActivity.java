/*
 * Builds one repository and shares it between both view models, registering the activity as each
 * model's host. The topic model also loads its cached list during onCreate. onDestroy clears both
 * models before the activity itself is torn down.
 */
package com.ralnovo.lspazya.ui;

import android.app.Activity;
import android.os.Bundle;

import com.pridarix.lib.network.http.AppRepository;
import com.ralnovo.lspazya.model.SPECIALVIEWMODEL;
import com.ralnovo.lspazya.model.SPIELVIEWMODEL;

/**
 * The launcher screen: the topic list and the user panel.
 */
public class MainActivity extends Activity {

    public SPECIALVIEWMODEL specialViewModel;
    public SPIELVIEWMODEL spielViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRepository repository = AppRepository.create();
        specialViewModel = new SPECIALVIEWMODEL(getApplication(), repository);
        specialViewModel.setHost(this);
        specialViewModel.loadCachedList();
        spielViewModel = new SPIELVIEWMODEL(getApplication(), repository);
        spielViewModel.setHost(this);
    }

    @Override
    protected void onDestroy() {
        // Both models are cleared before super.onDestroy runs, while the activity is still their
        // host.
        specialViewModel.onCleared();
        spielViewModel.onCleared();
        super.onDestroy();
    }
}
