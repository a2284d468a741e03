/*
 * Confirms removal of a wishlist product from a dialog button. With a network, it parses the
 * product id as an integer and passes it to the view model's addtoWishlist call. It then observes
 * addToWishlistResult with a WishlistResponseListener, which shows the response message and
 * reloads the list. Without a network it shows a no-connection toast on the fragment's activity.
 */
package app.wishlist.callbacks;

import android.content.DialogInterface;

import com.shop.ini.R;
import com.shop.ini.fragments.wishlist.ProductsWishlistFragment;

import app.network.client.NetworkException;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.NextResult;
import app.wishlist.WishListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class WishlistRemoveListener implements DialogInterface.OnClickListener {
    public final ProductsWishlistFragment fragment;
    public final String productId;

    public WishlistRemoveListener(ProductsWishlistFragment fragment, String productId) {
        this.fragment = fragment;
        this.productId = productId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProductsWishlistFragment this$0 = fragment;
        String id = productId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(id, "$id");
        if (AppUtils.helpers.isNetworkAvailable(this$0.getContext())) {
            try {
                WishListViewModel wishListViewModel = this$0.viewModel;
                if (wishListViewModel != null) {
                    // parseInt throws NumberFormatException for a non-numeric id, and the
                    // NetworkException handler below does not catch it.
                    wishListViewModel.addtoWishlist(this$0.userId, Integer.parseInt(id));
                    WishListViewModel wishListViewModel2 = this$0.viewModel;
                    if (wishListViewModel2 != null) {
                        // The observer is registered on every click, after the request call, with
                        // the fragment as its lifecycle owner.
                        NextResult.observe(wishListViewModel2.addToWishlistResult, this$0, new WishlistResponseListener(this$0));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            } catch (NetworkException e) {
                e.printStackTrace();
                return;
            }
        }
        // The no-connection toast needs a non-null activity, or checkNotNull throws.
        androidx.fragment.app.FragmentActivity activity = this$0.getActivity();
        Intrinsics.checkNotNull(activity);
        String string = this$0.getString(R.string.internet_connection);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
        FileUtils.showToast(activity, string);
    }
}
