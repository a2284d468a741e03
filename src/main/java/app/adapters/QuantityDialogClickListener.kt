/*
 * Confirms a quantity choice for one item in the place-order list. Online, it sends the adapter's
 * mode as the new quantity if isClicked is set. Otherwise it resets mode to 1 and sends "1".
 * Either way it then hands the next update result to a CartCountResponseHandler, which carries the
 * user, city, quantity, page and device fields. Offline, it only shows the connection message.
 */
package app.adapters

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import com.shop.ini.R
import kotlin.jvm.internal.Ref
import app.util.NextResult

 class QuantityDialogClickListener(private val owner:PlaceOrderGoodsAdapter,private val isClicked:Ref.BooleanRef,private val position:Int,private val holder:PlaceOrderGoodsAdapter.CartViewHolder,private val extraData:String?,private val userId:String,private val city:String,private val quantity:Int,private val pageIndex:Int,
 private val deviceId:String,private val deviceType:String,private val deviceToken:String):DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface, i: Int) {
        if (AppUtils.helpers.isNetworkAvailable(owner.context)) {
            if (isClicked.element) {
                // goodId is converted with toInt, so it must hold a plain integer string, or toInt
                // throws NumberFormatException before any update is sent.
                owner.viewModel.updateCart(
                    owner.mode.toString(),
                    owner.cartList[position].goodId.toInt()
                )
            } else {
                // This keeps the adapter's shared mode equal to what is sent. For example, an
                // untouched dialog sends "1" and leaves mode at 1 for later reads.
                owner.mode = 1
                owner.viewModel.updateCart(
                    "1",
                    owner.cartList[position].goodId.toInt()
                )
            }
            // The reset happens before observing, so the flag is already false when the handler
            // runs.
            isClicked.element = false
            // This tap's handler takes this tap's answer only, tied to the item view's lifecycle.
            NextResult.observe(owner.viewModel.updateCartResult, holder.itemView.context as LifecycleOwner,
                    CartCountResponseHandler(
                        holder,
                        owner,
                        extraData,
                        userId,
                        city,
                        quantity,
                        pageIndex,
                        deviceId,
                        deviceType,
                        deviceToken
                    )
                )
        } else {
            ViewUtils.showMessage(
                owner.context,
                R.string.internet_connection,
                "context.getString(R.string.internet_connection)",
                owner.context
            )
        }
    }

 }
