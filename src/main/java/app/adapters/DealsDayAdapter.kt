/*
 * Binds each entry of products.data into a deal card. It shows an optional "used" tag and sums the
 * deal and general discounts into one percentage. From that it computes the offer price and writes
 * both prices and the discount tag in a format chosen by locale (Arabic or not) and currency (USD
 * or IQD). The holder keeps no view references, so every bind looks its views up again. Item
 * clicks go to ProductDataClickListener. Favorite clicks go to ProductFavoriteClickListener, which
 * receives the fragment as its StringCallback.
 */
package app.adapters

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.listeners.StringCallback
import app.util.AppUtils
import app.util.PreferenceUtility
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.fragments.home.DashboardTestFragment
import com.shop.ini.webservice.response.home.testHome.Data
import com.shop.ini.webservice.response.home.testHome.Products
import common.helpers.ViewUtils

class DealsDayAdapter(context: Context, products: Products, fragment: DashboardTestFragment) : RecyclerView.Adapter<DealsDayAdapter.DealViewHolder>() {
    val context: Context = context
    var products: Products = products
    var fragment: DashboardTestFragment = fragment
    /**
     * Assigning the fragment here requires DashboardTestFragment to implement StringCallback.
     */
    var listener: StringCallback = fragment

    class DealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        val data: Data = products.data[position]
        val itemView = holder.itemView
        // Views are found on every bind, because DealViewHolder stores none.
        val dealImage = itemView.findViewById<ImageView>(R.id.deals_day_img)
        val favButton = itemView.findViewById<ImageButton>(R.id.btnProdFav)
        val dealName = itemView.findViewById<TextView>(R.id.deal_name_tv)
        val offerPrice = itemView.findViewById<TextView>(R.id.deal_offer_price_tv)
        val originalPrice = itemView.findViewById<TextView>(R.id.deal_orgnl_price_tv)
        val percentText = itemView.findViewById<TextView>(R.id.deal_percent_tv)
        val ratingBar = itemView.findViewById<RatingBar>(R.id.cardHomerating)
        val discountTag = itemView.findViewById<TextView>(R.id.tagDiscount)
        val frameTag = itemView.findViewById<FrameLayout>(R.id.frameTag)
        PreferenceUtility.getInstance(context).getString("USER_ID", "").toString()
        // Resets the defaults for a recycled row: the original price and percent text start
        // hidden, and the discount check below may show the original price again.
        favButton.visibility = View.VISIBLE
        ratingBar.visibility = View.VISIBLE
        originalPrice.visibility = View.GONE
        percentText.visibility = View.GONE

        // The used-tag logic runs only when is_new is present; otherwise this block leaves tagFl's
        // visibility alone.
        if (data.is_new?.toInt() != null) {
            if (
                    AppUtils.helpers.isArabicLocale(itemView.context)
            ){
                // An is_new value of 0 marks the product as used: it shows the tag, tints its icon
                // and sets the usedtxt label. Any other value hides the tag.
                if (data.is_new == 0) {
                    itemView.findViewById<FrameLayout>(R.id.tagFl).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.prodTagIv)
                        .setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor))
                    itemView.findViewById<TextView>(R.id.prodtagTv).setText(context.getResources().getString(R.string.usedtxt))
                } else {
                    itemView.findViewById<FrameLayout>(R.id.tagFl).visibility = View.GONE
                }
            }else{
                if (data.is_new == 0) {
                    itemView.findViewById<FrameLayout>(R.id.tagFl).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.prodTagIv)
                        .setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor))
                    itemView.findViewById<TextView>(R.id.prodtagTv).setText(context.getResources().getString(R.string.usedtxt))
                } else {
                    itemView.findViewById<FrameLayout>(R.id.tagFl).visibility = View.GONE
                }
            }
        }

        var total_discount = (if (data.dealDiscount != "" && data.dealDiscount != null) data.dealDiscount.toDouble() else 0.0).toDouble()

        // The general discount adds to the deal discount as percentage points, so a deal of 10 and
        // a general discount of 5 give a total of 15.
        if (data.genDiscount != "" && data.genDiscount != null) {
            total_discount += data.genDiscount.toDouble()
        }

        // The comparison truncates first, so a total of 0.4 becomes 0 and hides both the tag and
        // the original price.
        if (total_discount.toInt() != 0) {
            originalPrice.visibility = View.VISIBLE
            frameTag.visibility = View.VISIBLE
        } else {
            frameTag.visibility = View.GONE
            originalPrice.visibility = View.GONE
        }

        // Images come from a fixed 200x200 path with imgname appended.
        Glide.with(itemView.context)
                .load("https://cdn.example/imageupload/productimages/200x200/" + data.imgname).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(dealImage)

        // A missing review total shows zero stars.
        if (data.totalreview != null) {
            ratingBar.rating = data.totalreview.toFloat()
        } else {
            ratingBar.rating = 0f
        }
        // Only an isWishlist of exactly "1" shows the filled heart; every other value, null
        // included, shows the outline.
        favButton.setImageDrawable(if ((data.isWishlist == "1")) context.getResources().getDrawable(R.drawable.ic_baseline_favorite_24) else context.getResources().getDrawable(R.drawable.ic_fav))
        // currencyvalue must be present and numeric, since the non-null assertion throws on null.
        val price: Double = data.currencyvalue?.toDouble()!!
        data.genDiscount?.toDoubleOrNull()
        // The discount is a percentage of price. For example, price 100 with a total of 15 gives
        // 100 - 15*100/100 = 85.
        val offer_price: Double = price - total_discount * price / 100
        val helpers: AppUtils.AppHelpers = AppUtils.helpers
        // The Arabic branch shows productTitleArabic; the other branch shows name.
        if (helpers.isArabicLocale(itemView.context)){
            // The branch follows ViewUtils.isUsdCurrency against the app-wide
            // AppUtils.currencyCode.
            if (ViewUtils.isUsdCurrency(
                    itemView,
                    R.string.usd_currency,
                    AppUtils.currencyCode
                )
            ) {
                val offerBuilder = StringBuilder()
                // Here the USD label follows the formatted offer price.
                ViewUtils.appendFormattedPrice(offer_price, helpers, offerBuilder, ' ')
                offerPrice.text = offerBuilder
                    .append(itemView.context.getString(R.string.usd_currency))
                    .toString()
                val originalBuilder = StringBuilder()
                ViewUtils.appendFormattedPrice(price, helpers, originalBuilder, ' ')
                ViewUtils.setCurrencyText(itemView, R.string.usd_currency, originalBuilder, originalPrice)
                // In Arabic the tag uses the percentage_text1 resource with the truncated whole
                // percent.
                discountTag.text = itemView.context.getString(R.string.percentage_text1, total_discount.toInt())
            }else{
                val offerBuilder = StringBuilder()
                ViewUtils.appendPrice(itemView, helpers, offer_price, offerBuilder)
                offerPrice.text = offerBuilder
                    .append(' ')
                    .append(itemView.context.getString(R.string.iqd_currency))
                    .toString()
                val originalBuilder = StringBuilder()
                ViewUtils.appendPrice(itemView, helpers, price, originalBuilder)
                // A space is appended to the original-price builder before the IQD label is
                // applied.
                ViewUtils.setCurrencyText(itemView, R.string.iqd_currency, originalBuilder.append(' '), originalPrice)
                discountTag.text = itemView.context.getString(R.string.percentage_text1, total_discount.toInt())}
            dealName.setText(data.productTitleArabic)
        }else{
            if (ViewUtils.isUsdCurrency(
                    itemView,
                    R.string.usd_currency,
                    AppUtils.currencyCode
                )
            ) {
               // Non-Arabic USD prices use two decimals inside the txt_deal_price and strike_line
               // resources.
               offerPrice.text = itemView.context.getString(
                        R.string.txt_deal_price,
                       helpers.formatTwoDecimals(offer_price)
                    )
                originalPrice.text =
                    itemView.context.getString(R.string.strike_line, helpers.formatTwoDecimals(price))

                // The tag reads "- " plus the truncated percent plus the percent string; a total
                // of 15.7 shows 15.
                discountTag.text = StringBuilder()
                    .append("- ")
                    .append(total_discount.toInt())
                    .append(itemView.context.getString(R.string.percent))
                    .toString()
            }else{
                val offerBuilder = StringBuilder()
                // Each builder goes through appendCurrencyLabel and then formatPriceText, and that
                // result becomes the text.
                ViewUtils.appendCurrencyLabel(itemView, R.string.iqd_currency, offerBuilder, ' ')
                offerPrice.text = ViewUtils.formatPriceText(
                    itemView,
                    helpers,
                    offer_price,
                    offerBuilder
                )

                val originalBuilder = StringBuilder()
                ViewUtils.appendCurrencyLabel(itemView, R.string.iqd_currency, originalBuilder, ' ')
                originalPrice.text = ViewUtils.formatPriceText(
                    itemView,
                    helpers,
                    price,
                    originalBuilder
                )

                discountTag.text = StringBuilder()
                    .append("- ")
                    .append(total_discount.toInt())
                    .append(itemView.context.getString(R.string.percent))
                    .toString()
            }
            dealName.setText(data.name)

        }
        // ORs the strike-through flag into the existing paint flags, so every branch ends with a
        // struck original price.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

        itemView.setOnClickListener(
                ProductDataClickListener( context, data)
        )
        // The favorite listener gets the button itself, so it can change the icon, and the
        // fragment as its callback.
        favButton.setOnClickListener(
            ProductFavoriteClickListener(  context, data, favButton, listener))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealsDayAdapter.DealViewHolder {
        val itemView = ViewUtils.inflate(parent, "parent", R.layout.view_row_deals_day, parent, false)
        return DealViewHolder(itemView)    }

    /**
     * The row count follows products.data; the products property is mutable, so replacing it
     * changes the count.
     */
    override fun getItemCount(): Int = products.data.size
}
