package app.adapters

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import app.res.showToast
import com.shop.ini.R
import app.network.client.NetworkException
import app.util.NextResult

/**
 * Click listener for deleting an address.
 * The delete result is observed with [AddressDeleteCallback].
 */
class AddressDeleteClickListener(private val adapter: ShippingAddressAdapter, private val position: Int, private val holder: ShippingAddressAdapter.ShippingAddressViewHolder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        //check for internet connection
        if (AppUtils.helpers.isNetworkAvailable(adapter.context)) {
            // Only NetworkException is caught. A null address list or a null id makes the !! below
            // throw past this block.
            try {
                //request deletion of the address at this position
                adapter.viewModel.deleteShippingAddress(adapter.addresses?.get(position)?.id!!.toString())
                // The holder's context must be a LifecycleOwner. AddressDeleteCallback handles the
                // outcome for this position.
                NextResult.observe(adapter.viewModel.deleteShippingResult, holder.itemView.context as LifecycleOwner, AddressDeleteCallback(adapter, position, holder))
            } catch (e: NetworkException) {
                e.printStackTrace()
            }
        } else {
            adapter.context.apply {
                getString(R.string.internet_connection).showToast(adapter.context)
            }
        }
    }
}
