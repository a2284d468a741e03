/*
 * Handles the end of a coupon scratch. Once the ScratchView reports the card fully revealed, the
 * listener hides the card. If a network is available, it sends the fragment's view model a request
 * with the user id and the coupon code typed in the given field; otherwise it shows a
 * no-connection toast. Progress callbacks do nothing beyond checking their parameter.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.shop.ini.R;
import com.shop.ini.fragments.home.DashboardTestFragment;

import java.util.HashMap;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class CouponScratchListener implements ScratchView.IRevealListener {

    /**
     * Supplies the context and the view model, so it must still have a context: a null one makes
     * checkNotNull throw before the network check.
     */
    public final DashboardTestFragment fragment;
    public final String userId;
    public final AppCompatEditText couponField;

    public CouponScratchListener(DashboardTestFragment fragment, String userId, AppCompatEditText couponField) {
        this.fragment = fragment;
        this.userId = userId;
        this.couponField = couponField;
    }

    @Override
    public void onRevealed(ScratchView scratchView) {
        Intrinsics.checkNotNullParameter(scratchView, "scratchView");
        // The card is hidden first, so it disappears even when there is no network and no request
        // is sent.
        scratchView.setVisibility(View.GONE);
        AppUtils.AppHelpers appHelpers = AppUtils.helpers;
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        if (appHelpers.isNetworkAvailable(context)) {
            // The request body has the keys "user_id" and "couponcode", and the code is read from
            // the field when the card is revealed, not when the listener is built.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("user_id", userId);
            hashMap.put("couponcode", String.valueOf(couponField.getText()));
            hashMap.toString();
            HomeViewModel homeViewModel = fragment.viewModel;
            // viewModel acts as a late-initialized property: while it is null, an
            // UninitializedPropertyAccessException is thrown instead of sending the request.
            if (homeViewModel != null) {
                homeViewModel.mScratchCouponCode(hashMap);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Toast.makeText(fragment.getContext(), R.string.internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
        Intrinsics.checkNotNullParameter(scratchView, "scratchView");
    }
}
