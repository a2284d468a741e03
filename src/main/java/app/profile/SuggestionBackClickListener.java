/*
 * Back-button listener for the suggestion screen that closes the activity when clicked.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.shop.ini.myProfile.SuggestionActivity;

public final class SuggestionBackClickListener implements android.view.View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionBackClickListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SuggestionActivity this$0 = this.activity;
        kotlin.reflect.KProperty<Object>[] kPropertyArr = SuggestionActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // finish() is called directly instead of going through the back-press dispatcher, so
        // registered back callbacks do not run for this button.
        this$0.finish();
    }
}
