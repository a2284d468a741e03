/*
 * Opens the search details screen for the raw search text, but only while the activity's
 * isFiltering flag is set. The same text fills both the product name and Arabic name extras, and
 * the three filter extras are put explicitly as null, so the details screen receives those keys
 * without values. NEW_TASK and CLEAR_TOP flags are added to the intent.
 */
package app.search.listeners;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.search.SearchActivity;
import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchResultClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.isFiltering) {
            String text = activity.rawSearchText;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, SearchListAlgoliaDetailsActivity.class);
            intent.putExtra(activity.getString(R.string.product_name), text);
            intent.putExtra(activity.getString(R.string.product_arabic_name), text);
            // The casts select the Parcelable and Serializable overloads of putExtra; a bare null
            // would be ambiguous between them.
            intent.putExtra(activity.getString(R.string.filterData), (Parcelable) null);
            intent.putExtra(activity.getString(R.string.filterValue), (Serializable) null);
            intent.putExtra(activity.getString(R.string.filterArabicValue), (Serializable) null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
