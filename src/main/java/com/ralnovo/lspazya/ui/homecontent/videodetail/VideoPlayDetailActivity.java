package com.ralnovo.lspazya.ui.homecontent.videodetail;

import android.app.Activity;

/**
 * The player screen, opened with the video id in extra "id".
 */
public class VideoPlayDetailActivity extends Activity {
}
