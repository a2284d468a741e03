/*
 * Runs the confirmed wish list removal when a dialog button is pressed: action 0 clears the whole
 * wish list, and any other value removes seller wish list data. Each path first checks the
 * network, then starts the view model call for the activity's user, then observes the matching
 * result with a response handler. The dialog is dismissed on every path that returns normally.
 */
package app.wishlist;

import android.content.DialogInterface;

import com.shop.ini.R;
import com.shop.ini.wishlist.WishListActivity;

import app.network.client.NetworkException;
import app.util.AppUtils;
import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.util.NextResult;

public final class WishListConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final WishListActivity activity;

    public WishListConfirmDialogListener(int i, WishListActivity wishListActivity) {
        this.action = i;
        this.activity = wishListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        WishListActivity wishListActivity = this.activity;
        KProperty<Object>[] kPropertyArr = WishListActivity.properties;
        Intrinsics.checkNotNullParameter(wishListActivity, "this$0");
        // Only exactly 0 takes this branch; negative and positive values both go to the seller
        // removal below.
        if (i2 == 0) {
            if (AppUtils.helpers.isNetworkAvailable(wishListActivity)) {
                try {
                    WishListViewModel wishListViewModel = wishListActivity.viewModel;
                    if (wishListViewModel != null) {
                        // The request starts before the observer is attached, and viewModel is
                        // read again afterwards. A null at either read throws
                        // UninitializedPropertyAccessException, which the catch below rethrows
                        // because it is not a NetworkException.
                        wishListViewModel.clearAllWishlist(wishListActivity.userId);
                        WishListViewModel wishListViewModel2 = wishListActivity.viewModel;
                        if (wishListViewModel2 != null) {
                            // Results of the clear call go to WishListResponseHandler, with the
                            // activity as lifecycle owner.
                            NextResult.observe(wishListViewModel2.clearAllResult, wishListActivity, new WishListResponseHandler(wishListActivity));
                            dialogInterface.dismiss();
                            // Returning here skips the final dismiss, so the dialog is closed only
                            // once.
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } catch (Exception e) {
                    // NetworkException is thrown without being declared, so it is caught through its supertype
                    if (!(e instanceof NetworkException)) {
                        throw e;
                    }
                    // A NetworkException is only printed, and control then falls through to the
                    // dismiss at the end.
                    e.printStackTrace();
                }
            } else {
                // With no network no request is made; only this toast shows before the dialog
                // closes at the end.
                String string = wishListActivity.getString(R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
                FileUtils.showToast(wishListActivity, string);
            }
        } else if (AppUtils.helpers.isNetworkAvailable(wishListActivity)) {
            try {
                WishListViewModel wishListViewModel3 = wishListActivity.viewModel;
                if (wishListViewModel3 != null) {
                    wishListViewModel3.removeSellerWishlistData(wishListActivity.userId);
                    WishListViewModel wishListViewModel4 = wishListActivity.viewModel;
                    if (wishListViewModel4 != null) {
                        // The seller removal result goes to WishListResponseCallback, which reacts
                        // the same way as the handler used for clearing.
                        NextResult.observe(wishListViewModel4.removeSellerResult, wishListActivity, new WishListResponseCallback(wishListActivity));
                        dialogInterface.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } catch (Exception e2) {
                if (!(e2 instanceof NetworkException)) {
                    throw e2;
                }
                e2.printStackTrace();
            }
        } else {
            String string2 = wishListActivity.getString(R.string.internet_connection);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.internet_connection)");
            FileUtils.showToast(wishListActivity, string2);
        }
        // Reached only after the no-network toast or a caught NetworkException.
        dialogInterface.dismiss();
    }
}
