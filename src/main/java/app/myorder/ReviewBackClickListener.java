/*
 * Back button handler for the review screen that acts like the system back action.
 */
package app.myorder;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.myorder.ReviewTakerActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReviewBackClickListener implements View.OnClickListener {

    public final ReviewTakerActivity activity;

    public ReviewBackClickListener(ReviewTakerActivity reviewTakerActivity) {
        this.activity = reviewTakerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        KProperty<Object>[] properties = ReviewTakerActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Going through the dispatcher runs any registered back callbacks first. It falls back to
        // the default back handling when none of them consumes the event.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
