package app.adapters

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import app.util.FileUtils
import com.shop.ini.R

/**
 * Remove button of a logged-in cart row of CartProductAdapter: asks the view model to remove the
 * row's cart line; CartItemDeleteCallback then drops the row and reloads the cart. Offline, only
 * a message is shown.
 */
class CartItemDeleteClickListener(
    private val position: Int,
    private val adapter: CartProductAdapter,
    private val userId: String,
    private val holder: CartProductAdapter.CartViewHolder,
    private val city: String,
    private val cartFlag: Int,
    private val cartOption: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (AppUtils.helpers.isNetworkAvailable(adapter.context)) {
            adapter.viewModel.removeCart(userId, adapter.cartList[position].goodId)
            // The row's context must be a LifecycleOwner (the cart screen).
            adapter.viewModel.cartActionResult.observe(
                holder.itemView.context as LifecycleOwner,
                CartItemDeleteCallback(adapter, position, holder, userId, city, cartFlag, cartOption)
            )
        } else {
            FileUtils.showToast(adapter.context, adapter.context.getString(R.string.internet_connection))
        }
    }
}
