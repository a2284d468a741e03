package app.adapters

import android.view.View
import android.widget.ImageView
import com.shop.ini.R
import com.squareup.picasso.Picasso

/**
 * Tap on a replace-order option button: selects that variant's product, reports the row to the
 * fragment by the adapter's marker ("first" removes, "second" increments, any other marker shows
 * the variant image) and leaves only this row marked.
 */
class VariantButtonClickListener(private val adapter: VariantAdapter2, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val variant = adapter.firstVariantArray[position]
        adapter.variantProdId = variant.productId!!
        when {
            adapter.arrayMarker.equals("first", ignoreCase = true) -> adapter.replaceFragmentHost.onRemove(position)
            adapter.arrayMarker.equals("second", ignoreCase = true) -> adapter.replaceFragmentHost.onIncrement(position)
            else -> Picasso.with(adapter.colorContext).load(variant.image)
                .placeholder(R.drawable.image_placeholder)
                .into(adapter.replaceItemFragment.requireView().findViewById<ImageView>(R.id.product_img))
        }
        for ((index, attribute) in adapter.firstVariantArray.withIndex()) {
            attribute.isEdited = index == position
        }
        adapter.notifyDataSetChanged()
    }
}
