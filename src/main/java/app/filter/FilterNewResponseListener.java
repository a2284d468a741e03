/*
 * Observer for the filter fragment's filter-data response. On success it hides the progress bar
 * and stores the parsed data as a key-sorted jsonFilter map. Only then does it call
 * setupPriceSlider, which therefore sees the new data.
 */
package app.filter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.filter.FilterNewFragment;

import java.util.TreeMap;

import org.json.JSONObject;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FilterNewResponseListener implements Observer {

    public FilterNewResponseListener(FilterNewFragment filterNewFragment) {
        super();
        this.fragment = filterNewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FilterNewFragment this_ = fragment;
        // The cast is outside the try, so a non-JsonObject value throws; null is simply ignored.
        JsonElement it = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        if (it != null) {
            try {
                it.toString();
                JSONObject rootJsonObject = new JSONObject(it.toString());
                if (rootJsonObject.getString("success").equals("1")) {
                    ProgressBar progressBar = this_.progressBar;
                    // A missing progress bar throws inside the try and stops the update.
                    Intrinsics.checkNotNull(progressBar);
                    progressBar.setVisibility(View.GONE);
                    JSONObject dataJSONObject = rootJsonObject.getJSONObject("data");
                    Intrinsics.checkNotNullExpressionValue(dataJSONObject, "rootJsonObject.getJSONObject(\"data\")");
                    // TreeMap orders by key, so the keys "size", "brand" and "color" come out as
                    // brand, color, size.
                    this_.jsonFilter = new TreeMap<>(AppUtils.helpers.parseListMap(dataJSONObject));
                    this_.setupPriceSlider();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final FilterNewFragment fragment;
}
