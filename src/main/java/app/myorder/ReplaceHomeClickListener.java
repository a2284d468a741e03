/*
 * Dialog button handler that closes the replace screen and opens LandingActivity with the home
 * menu as its redirection.
 */
package app.myorder;

import android.content.DialogInterface;
import android.content.Intent;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.myorder.ReplaceActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Finishes specified activity and sends landing activity with home menu redirection
 */
public final class ReplaceHomeClickListener implements DialogInterface.OnClickListener {

    public final ReplaceActivity activity;

    public ReplaceHomeClickListener(ReplaceActivity replaceActivity) {
        this.activity = replaceActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ReplaceActivity activity = this.activity;
        KProperty<Object>[] properties = ReplaceActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // finish comes before the new activity starts. It only schedules the close, so getString
        // and startActivity below still work on this activity.
        activity.finish();
        // The redirection value is the localized menu_home text, and the extra keys are string
        // resources too, so both key and value follow the resource text.
        String string = activity.getString(R.string.menu_home);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, LandingActivity.class);
        intent.putExtra(activity.getString(R.string.redirection), string);
        intent.putExtra(activity.getString(R.string.order_rev_id), "");
        // CLEAR_TOP closes any activities above an existing LandingActivity in its task, bringing
        // it to the front instead of stacking it above this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
