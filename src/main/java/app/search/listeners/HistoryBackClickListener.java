/*
 * Handles the history screen's back button by going through the OnBackPressedDispatcher, so any
 * registered back callbacks run before the default finishing behavior.
 */
package app.search.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.search.SearchHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryBackClickListener implements View.OnClickListener {
    public final SearchHistoryActivity activity;

    public HistoryBackClickListener(SearchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
