/*
 * Runs a search when the keyboard's search action is pressed on the search screen. The text of the
 * tvSearchContent field is copied into four activity fields: searchText, rawSearchText, queryText
 * and productArabicName. The no-product view and the suggestion list are hidden, resultMode is
 * reset to 0, and runSearch is called with the text. A short-lived timer is then started and
 * cancels itself after 1.5 seconds.
 */
package app.search.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.search.SearchActivity;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import android.view.inputmethod.EditorInfo;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the search action is handled. Every call returns false, so the action is not reported as
        // consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CharSequence text = ((EditText) activity.findCachedView(R.id.tvSearchContent)).getText();
            // Null or empty input leaves every field and view untouched, so no search starts.
            if (!(text == null || text.length() == 0)) {
                try {
                    // Lets the compiler accept the JSONException handler below.
                    if (false) {
                        throw (JSONException) null;
                    }
                    activity.resultMode = 0;
                    ((RelativeLayout) activity.findCachedView(R.id.noProductAvailable)).setVisibility(View.GONE);
                    // Each assignment reads the field again, so all four copies hold the same
                    // string.
                    String searchText =
                            ((EditText) activity.findCachedView(R.id.tvSearchContent)).getText().toString();
                    Intrinsics.checkNotNull(searchText);
                    activity.searchText = searchText;
                    String rawText =
                            ((EditText) activity.findCachedView(R.id.tvSearchContent)).getText().toString();
                    Intrinsics.checkNotNull(rawText);
                    activity.rawSearchText = rawText;
                    String queryText =
                            ((EditText) activity.findCachedView(R.id.tvSearchContent)).getText().toString();
                    Intrinsics.checkNotNull(queryText);
                    activity.queryText = queryText;
                    activity.productArabicName =
                            ((EditText) activity.findCachedView(R.id.tvSearchContent)).getText().toString();
                    ((RecyclerView) activity.findCachedView(R.id.rvSearchList)).setVisibility(View.GONE);
                    activity.runSearch(activity.searchText);
                    // The second constructor argument false makes this a non-daemon Timer thread
                    // named "SettingUp", and that thread keeps running until it is cancelled.
                    final Timer timer = new Timer("SettingUp", false);
                    timer.schedule(new EmptyTimerTask(), 1500L);
                    // Both tasks are due after 1500 ms; this second one cancels the timer, which
                    // ends its thread once the tasks have fired.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                        }
                    }, 1500L);
                } catch (JSONException e) {
                    // A caught JSONException is only printed, and the method still returns false.
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
