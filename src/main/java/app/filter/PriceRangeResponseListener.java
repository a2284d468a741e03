/*
 * Observer for the filter fragment's translated-filter response. On success it hides the progress
 * bar and replaces selectedFilters with the parsed data. It then opens the results screen, or,
 * when usePriceRange is set, reports the price query and filters through filterCallback.
 */
package app.filter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.filter.FilterNewFragment;

import org.json.JSONObject;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PriceRangeResponseListener implements Observer {

    public PriceRangeResponseListener(FilterNewFragment filterNewFragment, boolean usePriceRange) {
        super();
        this.fragment = filterNewFragment;
        // The flag is fixed per instance, so each registration picks its route when it is created.
        this.usePriceRange = usePriceRange;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FilterNewFragment this_ = fragment;
        boolean usePriceRange = this.usePriceRange;
        JsonElement it = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        if (it != null) {
            try {
                JSONObject rootJsonObject = new JSONObject(it.toString());
                if (rootJsonObject.getString("success").equals("1")) {
                    ProgressBar progressBar = this_.progressBar;
                    Intrinsics.checkNotNull(progressBar);
                    progressBar.setVisibility(View.GONE);
                    // A null result from getJsonObjectSafe fails the check below, and neither
                    // route runs.
                    JSONObject dataJSONObject = AppUtils.helpers.getJsonObjectSafe(rootJsonObject, "data");
                    Intrinsics.checkNotNull(dataJSONObject);
                    this_.selectedFilters = AppUtils.helpers.parseListMap(dataJSONObject);
                    if (!usePriceRange) {
                        this_.openResultsScreen();
                    } else {
                        FilterResultListener filterResultListener = this_.filterCallback;
                        Intrinsics.checkNotNull(filterResultListener);
                        // For minPriceQuery "500" and maxPriceQuery "2000" the query reads
                        // "(price:500 TO 2000)".
                        filterResultListener.onFiltersChanged("(price:" + this_.minPriceQuery + " TO " + this_.maxPriceQuery + ")", this_.selectedFilters);
                    }
                }
            } catch (Exception e) {
                // Failures only print a stack trace; the progress bar is hidden only if the
                // failure comes after that step.
                e.printStackTrace();
            }
        }
    }

    public final FilterNewFragment fragment;

    public final boolean usePriceRange;
}
