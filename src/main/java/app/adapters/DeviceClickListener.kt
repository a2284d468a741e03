package app.adapters

import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.shop.ini.R
import app.util.AppUtils
import app.util.NextResult

class DeviceClickListener(
    private val adapter: CartProductAdapter,
    private val deviceId: String,
    private val position: Int,
    private val holder: CartProductAdapter.CartViewHolder,
    private val deviceType: String,
    private val deviceToken : String,
    private val city : String,
    private val index : Int
) : View.OnClickListener {
    /**
     * The remove result comes back through cartActionResult. The row's view context must be a
     * LifecycleOwner. When offline, only a toast is shown and nothing is sent.
     */
    override fun onClick(view: View) {
        if (AppUtils.helpers.isNetworkAvailable(adapter.context)) {
            adapter.viewModel.guestRemoveCart(deviceId,adapter.cartList[position].goodId)
            NextResult.observe(adapter.viewModel.cartActionResult, holder.itemView.context as LifecycleOwner,GuestCartProductRemoveCallback(adapter,position,deviceId, deviceType, deviceToken, city , index))
        }else{
            Toast.makeText(adapter.context, adapter.context.getString(R.string.internet_connection), Toast.LENGTH_SHORT).show()
        }
    }
}
