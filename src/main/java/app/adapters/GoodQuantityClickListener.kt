/*
 * Handles the confirm button of a cart quantity dialog. Online, it sends an update for the item at
 * position, then registers a one-shot observer on the view model's update result that passes the
 * answer to ProductUpdateCallback. isClicked is shared with whoever built this listener: true
 * sends owner.quantity, false resets it to 1 and sends "1".
 */
package app.adapters

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import com.shop.ini.R
import kotlin.jvm.internal.Ref
import app.util.NextResult

class GoodQuantityClickListener(
    private val owner: CartListAdapter,
    private val isClicked:Ref.BooleanRef,
    private val position: Int,
    private val holder: CartListAdapter.CartItemHolder,
    private val extraData:String?,
    private val userId: String,
    private val deviceId: String,
    private val deviceType: String,
    private val deviceToken: String
) :DialogInterface.OnClickListener {

   override fun onClick(p0: DialogInterface, i: Int) {
      if (AppUtils.helpers.isNetworkAvailable(owner.context)) {
         if (isClicked.element) {
            owner.viewModel.updateCart(owner.quantity.toString(), owner.cartItems[position].goodId)
         } else {
            owner.quantity = 1
            owner.viewModel.updateCart("1", owner.cartItems[position].goodId)
         }
         // Cleared after every send, so a later tap falls back to 1 unless the flag is set again.
         isClicked.element = false
        // This tap's observer takes this tap's answer only; the item view's context must be a LifecycleOwner, or
        // the cast throws.
        NextResult.observe(owner.viewModel.updateCartResult, holder.itemView.context as LifecycleOwner, ProductUpdateCallback(holder,owner,extraData,userId,deviceId,deviceType,deviceToken))

      } else {
         ViewUtils.showMessage(owner.context, R.string.internet_connection,
            "context.getString(R.string.internet_connection)", owner.context)
      }
   }
}
