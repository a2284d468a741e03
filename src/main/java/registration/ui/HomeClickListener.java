package registration.ui;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.registration.RegistrationActivity;

/**
 * Goes to LandingActivity with the home menu as the redirection and an empty order_rev_id.
 */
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
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(335544320);
        // 335544320 is 0x14000000, the sum of FLAG_ACTIVITY_NEW_TASK (0x10000000) and
        // FLAG_ACTIVITY_CLEAR_TOP (0x04000000).
        context.startActivity(intent);
    }
}
