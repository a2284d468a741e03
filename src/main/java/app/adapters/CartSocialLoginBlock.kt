package app.adapters

import android.view.View

/**
 * Row tap of FilterItemAdapter: the tapped row becomes the one highlighted row, and the list is
 * redrawn so the previously selected row loses its highlight.
 */
class CartSocialLoginBlock(private val adapter: FilterItemAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }
}
