/*
 * Watches the search field's text. After each change it resets resultMode to 0 for very short
 * input and makes the search icon clickable and enabled only while the text is non-empty. The
 * other two callbacks only check that their argument is not null.
 */
package app.search.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.shop.ini.R;
import com.shop.ini.search.SearchActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The condition reduces to length below 2, because the first part is true whenever length
        // is at most 3; "a" resets resultMode, while "ab" does not.
        if (!(s.length() > 3 && s.toString().length() > 0 && !StringsKt.contains(s, " ", false)) &&
                s.length() < 2) {
            activity.resultMode = 0;
        }
        // Empty text disables the icon and returns before the enabling lines below.
        if (s.length() == 0) {
            ((ImageView) activity.findCachedView(R.id.ivSearch)).setClickable(false);
            ((ImageView) activity.findCachedView(R.id.ivSearch)).setEnabled(false);
            return;
        }
        ((ImageView) activity.findCachedView(R.id.ivSearch)).setClickable(true);
        ((ImageView) activity.findCachedView(R.id.ivSearch)).setEnabled(true);
    }
}
