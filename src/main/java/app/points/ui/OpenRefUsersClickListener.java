/*
 * Starts RefUserActivity with a plain intent carrying no extras; the points screen is not
 * finished, so it stays on the back stack.
 */
package app.points.ui;

import android.content.Intent;
import android.view.View;

import com.shop.ini.my_points.MyPointScroingActivity;
import com.shop.ini.my_points.RefUserActivity;

public final class OpenRefUsersClickListener implements View.OnClickListener {
    public final MyPointScroingActivity activity;

    public OpenRefUsersClickListener(MyPointScroingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.startActivity(new Intent(activity, RefUserActivity.class));
    }

}
