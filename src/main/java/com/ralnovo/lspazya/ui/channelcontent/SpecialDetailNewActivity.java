/*
 * Builds this topic's view model, sets the activity as its host and starts loading videos for the
 * topic id in the launching intent. When the screen is destroyed the model is cleared.
 */
package com.ralnovo.lspazya.ui.channelcontent;

import android.app.Activity;
import android.os.Bundle;

import com.pridarix.lib.network.http.AppRepository;
import com.ralnovo.lspazya.model.SPECIALDETAILNEWVIEWMODEL;

/**
 * One topic's page: its header and videos. Opened with the topic id in extra "id".
 */
public class SpecialDetailNewActivity extends Activity {

    public SPECIALDETAILNEWVIEWMODEL viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new SPECIALDETAILNEWVIEWMODEL(getApplication(), AppRepository.create());
        viewModel.setHost(this);
        // When the intent carries no "id" extra, the id defaults to 0 and that value is loaded.
        viewModel.loadVideoList(getIntent().getIntExtra("id", 0), true);
    }

    @Override
    protected void onDestroy() {
        viewModel.onCleared();
        super.onDestroy();
    }
}
