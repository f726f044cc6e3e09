package com.ralnovo.lspazya.ui.homecontent.videosearch;

import android.app.Activity;

/**
 * The video search screen.
 */
public class SearchContentVideoActivity extends Activity {
}
