/*
 * A clickable text span on the landing screen that opens the registration screen when tapped and
 * draws the link without an underline.
 */
package app.landing;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.shop.ini.landing.LandingActivity;
import com.shop.ini.registration.RegistrationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationLinkSpan extends ClickableSpan {

    public final LandingActivity activity;

    @Override
    public final void onClick(final View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        final Activity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(RegistrationActivity.class, "clazz");
        // An explicit intent for RegistrationActivity, started from the stored landing activity
        // rather than from the tapped view's context.
        activity.startActivity(new Intent(activity, RegistrationActivity.class));
    }

    public RegistrationLinkSpan(final LandingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void updateDrawState(final TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super.updateDrawState is not called, so ClickableSpan's default link colour is not
        // applied either, and the text keeps its surrounding paint with no underline.
        ds.setUnderlineText(false);
    }
}
