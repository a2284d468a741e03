/*
 * Lists third-level seller categories as checkbox rows, labelled with nameArabic under an Arabic
 * locale and with name otherwise. Each checkbox's state is read from the fragment's
 * selectedCategories, keyed by the category id as a string, and changes go to
 * SellerCategoryCheckListener. A tap on the whole row goes to SellerCategoryRowClickListener. The
 * fragment owns the selection, and the adapter only reflects it.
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
import com.shop.ini.webservice.response.sellerRegistration.ChildX

class SellerCategoryAdapter(private val context: Context, private val childCat: List<ChildX>, sellerRegStepTwoFragment: SellerRegStepTwoFragment):RecyclerView.Adapter<SellerCategoryAdapter.SellerCategoryViewHolder>(){

    private var fragment: SellerRegStepTwoFragment
    init {
        this.fragment=sellerRegStepTwoFragment
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerCategoryViewHolder {
        return SellerCategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.expandable_row_third,parent, false)
        )
    }

    override fun getItemCount(): Int {
        return childCat.size
    }

    override fun onBindViewHolder(holder: SellerCategoryViewHolder, position: Int) {
        val arr=childCat[position]

        val rowThirdText = holder.itemView.findViewById(R.id.rowThirdText) as TextView
        if (AppUtils.helpers.isArabicLocale(context)){
            rowThirdText.text=arr.nameArabic

        }
        else{
            rowThirdText.text=arr.name
        }

       // A recycled row keeps the listener from its earlier category, so that listener is removed
       // before isChecked is set. Otherwise, restoring the state for the new category would fire
       // the old listener with the wrong category.
       val checkBox = holder.itemView.findViewById<CheckBox>(R.id.seller_thirdcategory_chk)
       checkBox.setOnCheckedChangeListener(null)
       checkBox.isChecked = fragment.selectedCategories.contains(arr.id.toString())
       checkBox.setOnCheckedChangeListener(SellerCategoryCheckListener(fragment,arr))
        holder.itemView.setOnClickListener(
            SellerCategoryRowClickListener(fragment,arr))
    }

    class SellerCategoryViewHolder (itemView: View):RecyclerView.ViewHolder(itemView){

    }
}
