/*
 * OK handler for the final return or replace message: it finishes the screen and opens the landing
 * screen with the home title as redirection and an empty order id.
 */
package app.myorder;

import android.content.DialogInterface;
import android.content.Intent;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.myorder.ReturnReplaceActivity;

public final class ReturnReplaceDialogOkListener implements DialogInterface.OnClickListener {
    public final ReturnReplaceActivity activity;

    public ReturnReplaceDialogOkListener(ReturnReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        // finish() only schedules the close, so the activity can still build and start the intent
        // afterwards.
        activity.finish();
        String title = activity.getString(R.string.menu_home);
        Intent intent = new Intent(activity, LandingActivity.class);
        intent.putExtra(activity.getString(R.string.redirection), title);
        intent.putExtra(activity.getString(R.string.order_rev_id), "");
        // NEW_TASK plus CLEAR_TOP reuses a landing instance already in the task by clearing
        // everything above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
