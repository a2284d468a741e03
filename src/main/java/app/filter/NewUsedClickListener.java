/*
 * Handler that applies the new/used choice and leaves the filter activity. It stores the condition
 * index and then starts the target activity. It starts it directly when isArabic is false or no
 * filters are selected. Otherwise it requests an English translation of the selected filters, and
 * a CategoryResponseListener starts the activity once the answer arrives.
 */
package app.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.shop.ini.R;
import com.shop.ini.filter.FilterActivity;

import org.json.JSONObject;

import app.productlist.ProductListViewModel;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.util.NextResult;

public final class NewUsedClickListener implements View.OnClickListener {

    public NewUsedClickListener(FilterActivity filterActivity) {
        super();
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity this_ = activity;
        KProperty<Object>[] kPropertyArr = FilterActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // 1 means new, 0 used and -1 both, which sets no new/used condition. If
        // neither is checked, both stored indexes keep their previous value.
        if (((CheckBox) this_.getCachedView(R.id.cbNew)).isChecked() && !((CheckBox) this_.getCachedView(R.id.cbUsed)).isChecked()) {
            this_.selectedIndex = 1;
            PreferenceUtility.selectedIndex = 1;
        } else if (((CheckBox) this_.getCachedView(R.id.cbUsed)).isChecked() && !((CheckBox) this_.getCachedView(R.id.cbNew)).isChecked()) {
            this_.selectedIndex = 0;
            PreferenceUtility.selectedIndex = 0;
        } else if (((CheckBox) this_.getCachedView(R.id.cbNew)).isChecked() && ((CheckBox) this_.getCachedView(R.id.cbUsed)).isChecked()) {
            this_.selectedIndex = -1;
            PreferenceUtility.selectedIndex = -1;
        }
        if (this_.isArabic) {
            // JSONObject(Map) writes one member per filter key, for example
            // {"color":["red","blue"]}; length() counts those keys.
            JSONObject obj = new JSONObject(this_.selectedFilters);
            obj.toString();
            // With no selections there is nothing to translate, so the current filterTranslations
            // go straight through.
            if (obj.length() == 0) {
                this_.startTargetActivity(this_.filterModel, this_.selectedFilters, this_.filterTranslations);
            } else {
                ((ProgressBar) this_.getCachedView(R.id.pbarfilter)).setVisibility(View.VISIBLE);
                ProductListViewModel productListViewModel = this_.viewModel;
                if (productListViewModel != null) {
                    String obj2 = obj.toString();
                    Intrinsics.checkNotNullExpressionValue(obj2, "obj.toString()");
                    // The selected filters are sent as JSON text together with the target language
                    // code "eng".
                    productListViewModel.fetchEngFilterTranslation(obj2, "eng");
                    ProductListViewModel productListViewModel2 = this_.viewModel;
                    if (productListViewModel2 != null) {
                        // Each click's observer takes that click's answer on engFilterTranslationData,
                        // tied to the activity's lifecycle.
                        NextResult.observe(productListViewModel2.engFilterTranslationData, this_, new CategoryResponseListener(this_));
                    } else {
                        // This intrinsic always throws, so the throw null after it never runs; an
                        // unset viewModel ends the click with an exception.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else {
            // No translation is requested on this path, and null is passed for the translations.
            this_.startTargetActivity(this_.filterModel, this_.selectedFilters, null);
        }
    }

    public final FilterActivity activity;
}
