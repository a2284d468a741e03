/*
 * Opens MyOrderActivity from the held activity on click, and does nothing if that activity is
 * null.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.shop.ini.myorder.MyOrderActivity;

public final class MyOrderClickListener implements View.OnClickListener {

    public final androidx.fragment.app.FragmentActivity activity;

    public MyOrderClickListener(androidx.fragment.app.FragmentActivity mContext_) {

        this.activity = mContext_;
    }

    @Override
    public final void onClick(View v) {
        final Activity mContext = this.activity;
        // A null activity turns the click into a no-op rather than a crash.
        if (mContext != null) {
            Intent intent = new Intent(mContext, MyOrderActivity.class);
            mContext.startActivity(intent);
        }

    }
}
