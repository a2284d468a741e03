/*
 * Observer for the English filter-translation response in the filter activity. On a success
 * payload it hides the progress bar, replaces selectedFilters with the parsed data map, and starts
 * the target activity with filterModel, those filters and filterTranslations. NewUsedClickListener
 * registers it after requesting the translation.
 */
package app.filter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.filter.FilterActivity;

import org.json.JSONObject;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CategoryResponseListener implements Observer {

    public CategoryResponseListener(FilterActivity filterActivity) {
        super();
        this.activity = filterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FilterActivity this_ = activity;
        // The cast sits outside the try, so a non-JsonObject value throws to the caller; a null
        // passes the cast and is ignored below.
        JsonElement it = (JsonObject) obj;
        KProperty<Object>[] kPropertyArr = FilterActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        if (it != null) {
            try {
                JSONObject rootJsonObject = new JSONObject(it.toString());
                // A missing "success" key throws into the catch; any value other than "1" leaves
                // the progress bar visible and changes nothing.
                if (rootJsonObject.getString("success").equals("1")) {
                    ((ProgressBar) this_.getCachedView(R.id.pbarfilter)).setVisibility(View.GONE);
                    JSONObject dataJSONObject = rootJsonObject.getJSONObject("data");
                    Intrinsics.checkNotNullExpressionValue(dataJSONObject, "rootJsonObject.getJSONObject(\"data\")");
                    this_.selectedFilters = AppUtils.helpers.parseListMap(dataJSONObject);
                    this_.startTargetActivity(this_.filterModel, this_.selectedFilters, this_.filterTranslations);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final FilterActivity activity;
}
