/*
 * Asks for confirmation before a seller wishlist item is removed. A tap builds an AlertDialog
 * whose title, message and delete icon come from the adapter's context. The positive button hands
 * the captured adapter, position and holder to a WishlistDeleteListener, and the negative button
 * uses the shared CancelDialogListener.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.shop.ini.R;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final SellerWishlistAdapter f$0;
    /**
     * The position is fixed when the listener is built and is not re-read on tap.
     */
    public final int f$1;
    public final SellerWishlistAdapter.SellerViewHolder f$2;

    public RemoveItemClickListener(SellerWishlistAdapter sellerWishlistAdapter, int position, SellerWishlistAdapter.SellerViewHolder sellerViewHolder) {
        this.f$0 = sellerWishlistAdapter;
        this.f$1 = position;
        this.f$2 = sellerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SellerWishlistAdapter adapter = this.f$0;
        int position = this.f$1;
        SellerWishlistAdapter.SellerViewHolder holder = this.f$2;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
        String message = adapter.context.getString(R.string.remove_cnfm);
        alertDialog.setTitle(message);
        String removeItem = adapter.context.getString(R.string.remove_item);
        // params is the same builder, not a copy, so these calls configure the dialog that is
        // shown.
        AlertDialog.Builder params = alertDialog;
        params.setMessage(removeItem);
        params.setIcon(R.drawable.ic_baseline_delete);
        // Nothing is removed on this tap; removal is left to WishlistDeleteListener, which runs
        // only if the positive button is chosen.
        alertDialog.setPositiveButton(adapter.context.getString(R.string.remove), new WishlistDeleteListener(adapter, position, holder));
        alertDialog.setNegativeButton(adapter.context.getString(R.string.cancel), CancelDialogListener.INSTANCE);
        alertDialog.show();
    }
}
