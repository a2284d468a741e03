/*
 * A click listener bound to one ProfileAddressActivity; each click starts ChangePasswordActivity
 * through an explicit intent built from that activity.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.myProfile.ChangePasswordActivity;
import com.shop.ini.myProfile.ProfileAddressActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Opens ChangePasswordActivity from the profile screen. The activity itself is the Context, so the
 * launch needs no new-task flag.
 */
public final class OpenChangePasswordClickListener implements View.OnClickListener {
    public final ProfileAddressActivity activity;

    public OpenChangePasswordClickListener(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        KProperty<Object>[] properties = ProfileAddressActivity.propertyRefs;
        // Both Kotlin intrinsic checks throw a NullPointerException when the listener was built
        // with a null activity, before any intent is made.
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        // The intent only names the target class and carries no extras, so nothing from the
        // profile form reaches the started screen.
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }
}
