/*
 * Opens PointProductActivity from the points screen, tagging the intent with the value "point".
 */
package app.points.ui;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.my_points.MyPointScroingActivity;
import com.shop.ini.my_points.PointProductActivity;

public final class OpenProductsClickListener implements View.OnClickListener {
    public final MyPointScroingActivity activity;

    public OpenProductsClickListener(MyPointScroingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(activity, PointProductActivity.class);
        // The extra's key is the text of the coming_from string resource, so the receiving screen
        // must read it with that same resource.
        intent.putExtra(activity.getString(R.string.coming_from), "point");
        activity.startActivity(intent);
    }

}
