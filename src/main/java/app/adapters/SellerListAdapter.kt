/*
 * Binds each SellerData to a row in a RecyclerView. The logo is loaded with Glide from imgPath
 * joined with sellerLogo, and the name shown depends on locale. Each bind attaches a new click
 * listener carrying that row's seller, so recycled rows never keep a previous seller.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.home.SellerData

/**
 * Lists sellers with logo and name; tapping a row hands its SellerData to SellerListItemClickListener.
 */
class SellerListAdapter(
    private val imgList: List<SellerData>,
    private val imgPath: String,
    private val mContext:Context
) : RecyclerView.Adapter<SellerListAdapter.SellerViewHolder>() {

    class SellerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_row_seller_list, parent, false)
        return SellerViewHolder(view)
    }

    override fun onBindViewHolder(holder: SellerViewHolder, position: Int) {
        val sellerData = imgList[position]
        val imagePath = imgPath
        val context = mContext
        holder.itemView.apply {
            // The logo URL is imgPath plus sellerLogo with nothing in between, so imgPath must end
            // with any needed separator.
            Glide.with(holder.itemView.context)
                    .load(imagePath + sellerData.sellerLogo)
                    .placeholder(R.drawable.image_placeholder)
                    .fallback(R.drawable.image_placeholder)
                    .into(findViewById<ImageView>(R.id.seller_img))
            // Under an Arabic locale, arabicName is shown unless it equals "", in which case name
            // is used instead. An empty arabicName therefore shows the default name.
            findViewById<TextView>(R.id.sellerName).text = if (AppUtils.helpers.isArabicLocale(holder.itemView.context)) {
                if(sellerData.arabicName=="")
                {
                    sellerData.name
                }
                else sellerData.arabicName
            } else {
                sellerData.name
            }
            setOnClickListener(SellerListItemClickListener (context,sellerData))
        }
    }


    /**
     * An empty imgList shows no rows.
     */
    override fun getItemCount()=imgList.size


}
