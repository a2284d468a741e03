/*
 * Sends the user to LandingActivity with the home-menu label as redirection target and an empty
 * order id extra.
 */
package registration.ui;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.registration.RegistrationActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final RegistrationActivity activity;

    public HomeClickListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public final void onClick(View view) {
        String redirection = activity.getString(R.string.menu_home);
        RegistrationActivity context = activity;
        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra(context.getString(R.string.redirection), redirection);
        intent.putExtra(context.getString(R.string.order_rev_id), "");
        // CLEAR_TOP closes any activities above an existing LandingActivity in the task. NEW_TASK
        // allows a new task to be started when none fits.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
