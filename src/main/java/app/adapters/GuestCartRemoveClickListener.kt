/*
 * Sends a guest's remove request for one cart row and reacts to the result. onClick checks the
 * network, calls guestRemoveCart through the adapter's view model, then observes cartActionResult
 * through NextResult; a success response shows the server message and asks the activity's view
 * model to load the guest cart again.
 */
package app.adapters

import android.view.View
import androidx.lifecycle.Observer
import app.util.AppUtils
import app.util.FileUtils
import com.google.gson.JsonObject
import com.shop.ini.R
import com.shop.ini.brandlist.cart.CartActivity
import app.util.NextResult

/**
 * A guest's remove button on a cart row: removes the line from this device's cart, then loads the
 * guest cart again (the logged-in rows' CartRemoveClickListener reloads a user's cart instead).
 */
class GuestCartRemoveClickListener(private val parent: CartAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Throws ClassCastException if the adapter's context is not a CartActivity.
        val activity = parent.context as CartActivity
        if (!AppUtils.helpers.isNetworkAvailable(activity)) {
            FileUtils.showMessage(activity, activity.getString(R.string.internet_connection))
            return
        }
        // position must still index goods, and goodId must parse as an integer, or this throws
        // before any request.
        parent.viewModel.guestRemoveCart(activity.deviceId, parent.goods[position].goodId.toInt())
        NextResult.observe(parent.viewModel.cartActionResult, activity, object : Observer<JsonObject> {
            override fun onChanged(value: JsonObject) {
                // Any success value other than "1" leaves the screen unchanged.
                if (AppUtils.helpers.getStringOrEmpty(org.json.JSONObject(value.toString()), "success") != "1") {
                    return
                }
                FileUtils.showToast(activity, AppUtils.helpers.getStringOrEmpty(org.json.JSONObject(value.toString()), "message"))
                // provinceCode and deliveryType must be integer strings, or the reload throws
                // after the toast.
                activity.viewModel.getGuestCartDetailsStepOne(activity.deviceId, activity.platform, activity.deviceToken,
                    activity.cityId, activity.provinceCode.toInt(), activity.deliveryType.toInt())
            }
        })
    }
}
