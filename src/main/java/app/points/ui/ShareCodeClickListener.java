/*
 * Shares the referral code held in the activity's pendingText as plain text through the system
 * share chooser, with a localized subject and chooser title.
 */
package app.points.ui;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.my_points.MyPointScroingActivity;

public final class ShareCodeClickListener implements View.OnClickListener {
    public final MyPointScroingActivity activity;

    public ShareCodeClickListener(MyPointScroingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        String referralCode = activity.pendingText;
        // Only a null or empty code is skipped; a code of "N/A" still passes, though
        // PointsResponseCallback hides the ivShareCode icon in that case.
        if (referralCode != null && !referralCode.equals("")) {
            String subject = activity.getString(R.string.ur_referral_code);
            String text = activity.pendingText;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", text);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
        }
    }

}
