/*
 * Handles the cart dialog button: with a network, it sends a cart update for the item at the
 * stored position and observes the result with CartUpdateResponseListener; without one, it shows a
 * toast. The shared isClicked flag chooses the quantity sent and is cleared after each request.
 */
package app.adapters

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import app.res.showToast
import com.shop.ini.R
import kotlin.jvm.internal.Ref
import app.util.NextResult

class CartDialogClickListener(private val owner: CartProductAdapter, private val isClicked: Ref.BooleanRef, private val position: Int, private val holder: CartProductAdapter.CartViewHolder, private val storeId: String?, private val userId: String, private val city: String, private val quantity: Int, private val maxQuantity: Int, private val deviceId: String, private val deviceType: String, private val deviceToken: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (AppUtils.helpers.isNetworkAvailable(owner.context)) {

            // When set, the adapter's current selectedQuantity is sent; otherwise both the adapter
            // state and the request fall back to 1.
            if (isClicked.element) {
                owner.viewModel.updateCart(owner.selectedQuantity.toString(), owner.cartList[position].goodId)
            } else {
                owner.selectedQuantity = 1
                owner.viewModel.updateCart("1", owner.cartList[position].goodId)
            }
            isClicked.element = false
            // The item view's context must be a LifecycleOwner, or this cast throws
            // ClassCastException.
            NextResult.observe(owner.viewModel.updateCartResult, holder.itemView.context as LifecycleOwner, CartUpdateResponseListener(holder,owner,storeId,userId,city,quantity,maxQuantity,deviceId,deviceType,deviceToken))

        } else {
            owner.context.apply {
                getString(R.string.internet_connection).showToast(owner.context)
            }
        }
    }
}
