/*
 * Hides the details progress bar only while it is visible, and because it touches a view it has to
 * run on the main thread.
 */
package app.productdetails.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

public final class HideProgressRunnable implements Runnable {

    public final ProductDetailsActivity activity;

    public HideProgressRunnable(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        View progressBar = (ProgressBar) activity._$_findCachedViewById(R.id.pbDetails);
        // An INVISIBLE bar is left as it is; only a VISIBLE one becomes GONE.
        if (progressBar.getVisibility() == View.VISIBLE) {
            ((ProgressBar) activity._$_findCachedViewById(R.id.pbDetails)).setVisibility(View.GONE);
        }
    }
}
