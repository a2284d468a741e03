/*
 * Click handler for the filter activity's back control: it hands the tap to the activity's
 * OnBackPressedDispatcher, so the tap behaves exactly like a system back press.
 */
package app.filter;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.filter.FilterActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BackClickListener implements View.OnClickListener {

    public BackClickListener(FilterActivity filterActivity) {
        super();
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this_ = activity;
        KProperty<Object>[] kPropertyArr = FilterActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // The dispatcher runs any registered back callbacks first and falls back to default back
        // handling.
        this_.getOnBackPressedDispatcher().onBackPressed();
    }

    public final FilterActivity activity;
}
