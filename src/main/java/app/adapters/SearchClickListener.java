/*
 * Starts the search screen for a tapped suggestion, sending its title as the search text. The
 * intent is built by ViewUtils.newIntent. It is then passed, together with the search_text
 * resource and the title, to ViewUtils.putExtraAndStart, which receives the intent twice.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.search.SearchActivity;

import app.search.SearchData;
import kotlin.jvm.internal.Intrinsics;
import support.outline.ViewUtils;

public final class SearchClickListener implements View.OnClickListener {
    public final Context f$0;
    public final SearchData f$1;

    public SearchClickListener(Context context, SearchData searchData) {
        this.f$0 = context;
        this.f$1 = searchData;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.f$0;
        SearchData data = this.f$1;

        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(data, "$data");
        // The title is read at tap time from the captured data object.
        String title = data.title;
        Intent intent = ViewUtils.newIntent(context, "context", title, "search_text", context, SearchActivity.class);
        ViewUtils.putExtraAndStart(context, R.string.search_text, intent, title, intent);
    }
}
