/*
 * Scrolls the details scroll view to the review section, then collapses the app bar.
 */
package app.productdetails.listeners;

import android.graphics.Point;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

public final class ScrollToReviewsClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public ScrollToReviewsClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NestedScrollView scrollView = (NestedScrollView) activity._$_findCachedViewById(R.id.nvDetails);
        View reviewLayout = (LinearLayout) activity._$_findCachedViewById(R.id.llReview);
        Point point = new Point();
        ViewParent parent = reviewLayout.getParent();
        // The activity's getDeepChildOffset fills the point with the review layout's offset
        // relative to the scroll view, starting from the layout's parent; only its y is used
        // below.
        activity.getDeepChildOffset(scrollView, parent, reviewLayout, point);
        // x stays 0 so that only vertical scrolling happens, and it is animated rather than a
        // jump.
        scrollView.smoothScrollTo(0, point.y);
        ((AppBarLayout) activity._$_findCachedViewById(R.id.appBarDetails)).setExpanded(false);
    }
}
