/*
 * Handles a dialog button press for one cart row. When the network is available, it asks the
 * cart's view model to update the good at position. It then observes updateCartResult through
 * NextResult with a CartQuantityCallback that carries the row, store, user and device details.
 * Without a network it only shows the internet-connection message.
 */
package app.adapters

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import com.shop.ini.R
import kotlin.jvm.internal.Ref
import app.util.NextResult

class CartItemClickListener( val cart: CartAdapter,  val isClicked: Ref.BooleanRef,  val position: Int,  val holder: CartAdapter.CartViewHolder,  val storeId: String?,  val userId: String,  val city: String,  val quantity: Int,  val maxQuantity: Int,  val deviceId: String,  val deviceType: String,  val deviceToken: String) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {

        if (AppUtils.helpers.isNetworkAvailable(this.cart.context)) {
            // With isClicked set, the adapter's current mode is sent. Otherwise mode is first
            // forced to 1 and "1" is sent.
            if (this.isClicked.element) {
                cart.viewModel.updateCart(this.cart.mode.toString(), this.cart.goods[position].goodId.toInt())
            } else {
               cart. mode = 1
                this.cart.viewModel.updateCart("1", this.cart.goods[position].goodId.toInt())
            }
            // isClicked is cleared after every request, so a later press takes the mode-1 path
            // unless something sets it again.
            this.isClicked.element = false
            // The holder's context must be a LifecycleOwner, or this cast throws
            // ClassCastException.
            NextResult.observe(this.cart.viewModel.updateCartResult, this.holder.itemView.context as LifecycleOwner, CartQuantityCallback(this.holder, this.cart, this.storeId, this.userId, this.city, this.quantity, this.maxQuantity, this.deviceId, this.deviceType, this.deviceToken))
        } else
            ViewUtils.showResourceMessage(this.cart.context, R.string.internet_connection, "context.getString(R.string.internet_connection)", this.cart.context)
    }
}
