/*
 * Binds a list of FavSellerData products into RecyclerView rows, one row per entry.
 * onCreateViewHolder inflates the row layout into a FavSellerViewHolder. onBindViewHolder takes
 * the entry at that position and works out its used tag, discount badge, discounted price and
 * localised texts, then loads its image with Glide. Taps on the heart button go to
 * WishlistClickListener and taps on the row go to FavSellerProductClickListener; both receive this
 * adapter and the bound position. The dashboard fragment passed in is kept as the StringCallback.
 */
package app.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.listeners.StringCallback
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.fragments.home.DashboardTestFragment
import com.shop.ini.webservice.response.home.FavSellerData

class FavSellerAdapter(
    @JvmField var context: Context,
    var productArr: List<FavSellerData>,
    var productimagelink: String,
    var homeTestFragment: DashboardTestFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment itself is used as the callback, so DashboardTestFragment has to implement
     * StringCallback for this assignment to compile.
     */
    var listener: StringCallback = homeTestFragment

    /** The products and the favourite callback, as WishlistClickListener reads them. */
    @JvmField
    val sellers: List<FavSellerData> = productArr
    @JvmField
    val callback: StringCallback? = listener

    /**
     * Every child view is looked up once when the row is created, so binding only sets values.
     * Each id is expected to exist in favsellerproduct_row.
     */
    class FavSellerViewHolder(holder: View) : RecyclerView.ViewHolder(holder) {
        var nameTv: TextView = holder.findViewById(R.id.favselerprod_name_tv)
        var tagTv: TextView = holder.findViewById(R.id.prodtagTv)
        var discountTv: TextView = holder.findViewById(R.id.tagDiscount)
        var productImage: ImageView = holder.findViewById(R.id.favselerprod_img)
        var tagIcon: ImageView = holder.findViewById(R.id.prodTagIv)
        var priceTv: TextView = holder.findViewById(R.id.favsellerprod_price_tv)
        var depreciatedPriceTv: TextView = holder.findViewById(R.id.favsellerprod_depreprice_tv)
        var sellerNameTv: TextView = holder.findViewById(R.id.sellerNameTv)
        @JvmField val favButton: ImageButton = holder.findViewById(R.id.btnProdFav)
        val tagFrame = holder.findViewById<FrameLayout>(R.id.tagFl)
        val discountFrame = holder.findViewById<FrameLayout>(R.id.frameTag)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.favsellerproduct_row, parent, false)
        return FavSellerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a FavSellerViewHolder.
        val favSellerViewHolder = holder as FavSellerAdapter.FavSellerViewHolder
        var discountVal =0
        // Visibility is reset on every bind because RecyclerView reuses holders, and a recycled
        // row would otherwise keep the previous product's state.
        favSellerViewHolder.favButton.visibility = View.VISIBLE
        // A null is_new skips this block, so tagFrame stays hidden.
        favSellerViewHolder.tagFrame.visibility = View.GONE
        productArr[position].is_new?.let {
            // Both locale branches behave the same. A value of 0 shows the tag tinted with
            // passwordToggleColor and labelled usedtxt, and any other value hides it.
            if(AppUtils.helpers.isArabicLocale(favSellerViewHolder.itemView.context)){
            if(productArr[position].is_new?.toInt()==0){
                favSellerViewHolder.tagFrame.visibility = View.VISIBLE
                favSellerViewHolder.tagIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.passwordToggleColor
                    )
                )
                favSellerViewHolder.tagTv.text = context.getString(R.string.usedtxt)
            }
                else
            {
                favSellerViewHolder.tagFrame.visibility = View.GONE
            }
            }else{
                if(productArr[position].is_new?.toInt()==0){
                    favSellerViewHolder.tagFrame.visibility = View.VISIBLE
                    favSellerViewHolder.tagIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.passwordToggleColor
                        )
                    )
                    favSellerViewHolder.tagTv.text = context.getString(R.string.usedtxt)
                }
                else
                {
                    favSellerViewHolder.tagFrame.visibility = View.GONE
                }
            }
        }

        // The badge percent is dealDiscount when it is not an empty string, otherwise genDiscount,
        // otherwise 0. When both exist only the deal value is shown, so deal 10 with gen 5 gives a
        // badge of 10.
        val discountPercent = if (!productArr[position].dealDiscount.equals("")) {
            productArr[position].dealDiscount!!.toDouble()
        } else {
            if (productArr[position].genDiscount == null)  0.0 else productArr[position].genDiscount!!.toDouble()
        }
        // The value is truncated toward zero, so 12.7 shows as 12. Anything below 1 counts as no
        // discount and hides both the badge and the struck-out price.
        discountVal = discountPercent.toInt()
        if(discountVal==0){
            favSellerViewHolder.discountFrame.visibility = View.GONE
            favSellerViewHolder.depreciatedPriceTv.visibility = View.GONE

        }else {
            favSellerViewHolder.discountFrame.visibility = View.VISIBLE
            favSellerViewHolder.depreciatedPriceTv.visibility = View.VISIBLE
        }
        // A filled heart is shown when isWishlist equals the string 1; any other value, null
        // included, gets the outline icon.
        favSellerViewHolder.favButton.setImageDrawable(
            context.resources.getDrawable(
                if (productArr[position].isWishlist.equals(
                        "1"
                    )
                ) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_fav
            )
        )

        // The URL is the constructor's base link with imgname appended directly, with nothing
        // added between them.
        val prodImgurl = productimagelink + productArr[position].imgname
        Glide.with(context).load(prodImgurl).placeholder(R.drawable.image_placeholder)
            .into(favSellerViewHolder.productImage)

        val priceStr = productArr[position].currencyvalue
        // A missing currencyvalue prices the product at 0.0.
        val price = priceStr?.toDouble() ?: 0.0
        // With a deal discount, the deal and general percentages are added before being applied:
        // price 200 with 10 and 5 gives 200 - 3000/100 = 170. With only genDiscount, 20 on a price
        // of 50 gives 40. With neither, the full price is used, so the applied percent can differ
        // from the badge percent.
        val depreciatedPrice = if (!productArr[position].dealDiscount.equals("")) {
            val depAmount =
                (productArr[position].dealDiscount!!.toDouble() + (productArr[position].genDiscount?.toDouble() ?: 0.0)) * price
            price - (depAmount / 100)
        } else {
            if (productArr[position].genDiscount != null) {
                val depAmount = productArr[position].genDiscount!!.toDouble() * price
                price - (depAmount / 100)
            } else
                productArr[position].currencyvalue?.toDouble() ?: 0.0

        }
        with(context) {
            if (AppUtils.helpers.isArabicLocale(this)) {
                favSellerViewHolder.nameTv.text = productArr[position].productTitleArabic
                // The Arabic text puts the amount before the currency. The struck-out original
                // price is filled in whenever the discounted price is non-zero.
                if(depreciatedPrice!=0.0){
                    // USD is detected by comparing the app-wide currency code with the
                    // usd_currency string. Every other code is shown with the iqd_currency label
                    // and the currency formatter.
                    if(AppUtils.currencyCode == favSellerViewHolder.itemView.context.getString(R.string.usd_currency)){
                        favSellerViewHolder.depreciatedPriceTv.text =
                            "${AppUtils.helpers.formatTwoDecimals(price)} ${favSellerViewHolder.itemView.context.getString(R.string.usd_currency)}"
                        favSellerViewHolder.priceTv.text =
                            "${AppUtils.helpers.formatTwoDecimals(depreciatedPrice)} ${favSellerViewHolder.itemView.context.getString(R.string.usd_currency)}"
                        favSellerViewHolder.discountTv.text=favSellerViewHolder.itemView.context.getString(R.string.percentage_text1,discountVal)
                    }else{
                        favSellerViewHolder.depreciatedPriceTv.text =
                            "${AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(context, price).toString())} ${favSellerViewHolder.itemView.context.getString(R.string.iqd_currency)}"
                        favSellerViewHolder.priceTv.text =
                            "${AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(context, depreciatedPrice).toString())} ${favSellerViewHolder.itemView.context.getString(R.string.iqd_currency)}"
                        favSellerViewHolder.discountTv.text=favSellerViewHolder.itemView.context.getString(R.string.percentage_text1,discountVal)
                    }
                    favSellerViewHolder.depreciatedPriceTv.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

                }
                favSellerViewHolder.sellerNameTv.text = productArr[position].sellerArabicName

            } else {
                // Outside Arabic the currency label comes before the amount, and priceTv and
                // discountTv are written even when the discounted price is 0.0.
                favSellerViewHolder.nameTv.text = productArr[position].name
                favSellerViewHolder.sellerNameTv.text = productArr[position].sellerName

                if(AppUtils.currencyCode == favSellerViewHolder.itemView.context.getString(R.string.usd_currency)){
                    favSellerViewHolder.priceTv.text =
                        "${favSellerViewHolder.itemView.context.getString(R.string.usd_currency)} ${AppUtils.helpers.formatTwoDecimals(depreciatedPrice)}"
                    favSellerViewHolder.discountTv.text=favSellerViewHolder.itemView.context.getString(R.string.percentage_text1,discountVal)
                    if(depreciatedPrice!=0.0) {
                        favSellerViewHolder.depreciatedPriceTv.text =
                            "${favSellerViewHolder.itemView.context.getString(R.string.usd_currency)} ${AppUtils.helpers.formatTwoDecimals(price)}"
                    }
                }else{
                    favSellerViewHolder.priceTv.text =
                        "${favSellerViewHolder.itemView.context.getString(R.string.iqd_currency)} ${AppUtils.helpers.formatPriceWithCurrency(context, depreciatedPrice)}"
                    favSellerViewHolder.discountTv.text=favSellerViewHolder.itemView.context.getString(R.string.percentage_text1,discountVal)
                    if(depreciatedPrice!=0.0) {
                        favSellerViewHolder.depreciatedPriceTv.text =
                            "${favSellerViewHolder.itemView.context.getString(R.string.iqd_currency)} ${AppUtils.helpers.formatPriceWithCurrency(context, price)}"
                    }
                }
            }
            // This runs for every row. OR-ing the flag in again changes nothing, so Arabic rows
            // that already set it are unaffected.
            favSellerViewHolder.depreciatedPriceTv.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

            // The position is captured at bind time, so both listeners act on the index the row
            // had when it was last bound.
            favSellerViewHolder.favButton.setOnClickListener(
                WishlistClickListener(
                    this@FavSellerAdapter,
                    position,
                    favSellerViewHolder
                )
            )
            favSellerViewHolder.itemView.setOnClickListener(
                FavSellerProductClickListener(
                    this@FavSellerAdapter,
                    position
                )
            )
        }
    }


    /**
     * One row per product in productArr.
     */
    override fun getItemCount(): Int {
        return productArr.size
    }
}
