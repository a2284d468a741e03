package app.adapters

import android.content.Intent
import android.view.View
import com.shop.ini.R
import com.shop.ini.productDetails.ProductDetailsActivity

/**
 * Tap on a top-offer card: opens the product's details with an empty type keyword.
 */
class TopOfferRowClickListener(
    private val adapter: TopOfferAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = adapter.context
        val intent = Intent(context, ProductDetailsActivity::class.java)
        intent.putExtra(context.getString(R.string.product_id), adapter.productArr[position].id)
        intent.putExtra(context.getString(R.string.type_keyword), "")
        context.startActivity(intent)
    }
}
