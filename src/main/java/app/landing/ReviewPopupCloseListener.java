/*
 * Closes the review popup activity when its close icon is tapped; ReviewLoadCallback attaches it
 * each time review data loads.
 */
package app.landing;

import android.app.Activity;
import android.view.View;

import com.shop.ini.landing.AddReviewNotiPopup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReviewPopupCloseListener implements View.OnClickListener {
    public final AddReviewNotiPopup popup;
    public ReviewPopupCloseListener(AddReviewNotiPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        Activity this$0 = popup;
        KProperty<Object>[] kPropertyArr = AddReviewNotiPopup.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Nothing is submitted here; finish only ends the popup, and any entered note or ratings
        // are dropped.
        this$0.finish();
    }
}
