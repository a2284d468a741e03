/*
 * Handles a dialog button. It calls addSellertoWishlist with the adapter's user and the row's
 * seller id, then observes addSellerResult through WishlistRemoveCallback for that row. When
 * offline, it shows only a toast.
 */
package app.adapters

import android.content.DialogInterface
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.shop.ini.R
import app.network.client.NetworkException
import app.util.AppUtils
import app.util.NextResult

class WishlistDeleteListener(
    private val adapter : SellerWishlistAdapter,
    private val position : Int,
    private val holder : SellerWishlistAdapter.SellerViewHolder
    ): DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface?, i: Int) {
        if (AppUtils.helpers.isNetworkAvailable(adapter.context)) {
            try {
                // Only NetworkException is caught. The seller id is forced non-null, so a missing
                // seller or id throws past this catch.
                adapter.viewModel.addSellertoWishlist(adapter.userId, adapter.sellers?.get(position)?.id!!)
                // The row's view context must be a LifecycleOwner for the observation to attach.
                NextResult.observe(adapter.viewModel.addSellerResult, holder.itemView.context as LifecycleOwner, WishlistRemoveCallback(adapter,position,holder))
            } catch (e: NetworkException) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.internet_connection), Toast.LENGTH_SHORT).show()
        }
    }
}
