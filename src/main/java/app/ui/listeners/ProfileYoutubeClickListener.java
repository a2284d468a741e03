/*
 * Opens a fixed YouTube channel page in the YouTube app when tapped.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.shop.ini.fragments.ProfileFragment;

public final class ProfileYoutubeClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileYoutubeClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
        // The intent is limited to the YouTube app, and unlike the store listener this method has
        // no web fallback or catch for a missing app.
        intent.setPackage("com.google.android.youtube");
        fragment.startActivity(intent);
    }
}
