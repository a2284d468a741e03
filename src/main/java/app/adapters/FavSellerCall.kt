/*
 * Handles a tap on a cart row. When the network is available, it calls guestRemoveCart for this
 * device and row, then observes cartActionResult with a HomeDataCall built from the same values.
 * Otherwise it shows the no-connection message.
 */
package app.adapters

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import app.util.FileUtils.showMessage
import com.shop.ini.R
import app.util.NextResult

class FavSellerCall(
    private val owner: CartListAdapter,
    private val deviceId: String,
    private val position: Int,
    private val holder: CartListAdapter.CartItemHolder,
    private val deviceType: String,
    private val deviceToken: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (AppUtils.helpers.isNetworkAvailable(owner.context)) {
            // The row index is fixed when the listener is built, and it is used to read goodId
            // from owner.cartItems when the tap happens.
            owner.viewModel.guestRemoveCart(deviceId, owner.cartItems[position].goodId)
            // The cast throws if the item view's context is not a LifecycleOwner.
            NextResult.observe(owner.viewModel.cartActionResult, holder.itemView.context as LifecycleOwner,
                HomeDataCall(owner, position, deviceId, deviceType, deviceToken)
            )
        } else {
            showMessage(owner.context, owner.context.getString(R.string.internet_connection))
        }
    }
}
