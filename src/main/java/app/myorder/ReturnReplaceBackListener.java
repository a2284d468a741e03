/*
 * Click handler that simply finishes the return or replace screen, returning to the activity below
 * it.
 */
package app.myorder;

import android.view.View;

import com.shop.ini.myorder.ReturnReplaceActivity;

public final class ReturnReplaceBackListener implements View.OnClickListener {
    public final ReturnReplaceActivity activity;

    public ReturnReplaceBackListener(ReturnReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
