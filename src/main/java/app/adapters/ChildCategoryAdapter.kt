/*
 * Lists child categories during seller registration, one row each with a localized name, a
 * checkbox and a tap handler. onBindViewHolder picks nameArabic or name by locale. It passes the
 * fragment and the Child to ChildCheckListener for checkbox changes. It passes them, with the
 * row's nested RecyclerView and the context, to ChildCategoryClickListener for taps.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.fragments.SellerRegStepTwoFragment
import com.shop.ini.webservice.response.sellerRegistration.Child

class ChildCategoryAdapter(
    private val context: Context,
    private val childCat: List<Child>,
    private var sellerRegStepTwoFragment: SellerRegStepTwoFragment,
    private var parent_id: String
) : RecyclerView.Adapter<ChildCategoryAdapter.ChildViewHolder>() {

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.expandable_row_second, parent, false)
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val child = childCat[position]
        val context = context
        val fragment = sellerRegStepTwoFragment
        // The Arabic name is used only when AppUtils reports an Arabic locale; the Arabic name is
        // not checked for being empty, unlike in SellerListAdapter.
        holder.itemView.findViewById<TextView>(R.id.rowSecondText).text=if (AppUtils.helpers.isArabicLocale(context)) {
            val childName = child.nameArabic
            childName
        } else {
            val childName = child.name
            childName
        }

        // Rows are recycled, so a fresh listener is set on each bind to replace the one tied to
        // the row's previous Child.
        holder.itemView.findViewById<CheckBox>(R.id.seller_subcategory_chk).setOnCheckedChangeListener(
          ChildCheckListener(fragment,child)
        )
        holder.itemView.setOnClickListener( ChildCategoryClickListener(holder.itemView.findViewById<RecyclerView>(R.id.rvThirdChildSellerCat),child,context,fragment))
    }

    /**
     * An empty childCat list shows no rows.
     */
    override fun getItemCount(): Int  = childCat.size
}
