package com.shop.ini.video_or_pdf_list;

import android.view.View;

/**
 * The list's toolbar arrow: back through the dispatcher, so registered back callbacks run first.
 */
public final class BackPressClickListener implements View.OnClickListener {

    public final VideoPdfListActivity activity;

    public BackPressClickListener(VideoPdfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
