/*
 * Opens the address editor for the clicked row. It passes that row's address as a Serializable
 * extra and the adapter's from value as the redirection source, both under keys read from string
 * resources.
 */
package app.adapters

import android.content.Intent
import android.view.View
import com.shop.ini.R
import com.shop.ini.brandlist.cart.EditShippingAddressActivity
import java.io.Serializable

class EditAddressClickListener(
    private val adapter : ShippingAddressAdapter,
    private val position : Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(adapter){
            val intent = Intent(context, EditShippingAddressActivity::class.java).apply {
                putExtra(context.getString(R.string.edit_address_key),addresses?.get(position) as Serializable)
                putExtra(context.getString(R.string.redirection_from),from)
            }
            context.startActivity(intent)
        }
    }
}
