/*
 * Observer for the filter activity's filter-data response. When "success" is "1" it hides the
 * progress bar, keeps the parsed data as filterValues sorted by key, and then rebuilds the filter
 * list from it.
 */
package app.filter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.filter.FilterActivity;

import java.util.TreeMap;

import org.json.JSONObject;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FilterResponseListener implements Observer {

    public FilterResponseListener(FilterActivity filterActivity) {
        super();
        this.activity = filterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FilterActivity this_ = activity;
        // The cast comes before the try: a non-JsonObject throws to the caller, and null skips all
        // work.
        JsonElement it = (JsonObject) obj;
        KProperty<Object>[] kPropertyArr = FilterActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        if (it != null) {
            try {
                it.toString();
                JSONObject rootJsonObject = new JSONObject(it.toString());
                // Missing keys throw into the catch, which only prints the trace; the list is then
                // not rebuilt.
                if (rootJsonObject.getString("success").equals("1")) {
                    ((ProgressBar) this_.getCachedView(R.id.pbarfilter)).setVisibility(View.GONE);
                    JSONObject dataJSONObject = rootJsonObject.getJSONObject("data");
                    Intrinsics.checkNotNullExpressionValue(dataJSONObject, "rootJsonObject.getJSONObject(\"data\")");
                    // Keys sort in natural String order, so "Brand" comes before "color" because
                    // uppercase letters sort first.
                    this_.filterValues = new TreeMap<>(AppUtils.helpers.parseListMap(dataJSONObject));
                    this_.setupFilterList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final FilterActivity activity;
}
