/*
 * Binds product search results into grid cards with an image, a rating, a title, a price, a
 * struck-out original price, a discount tag and a used-item tag. A discount applies only while the
 * stored server timestamp lies strictly between the product's dealStart and dealEnd, and its
 * percentage drives both the price and the visibility of the tag and original price. The type
 * "point" turns the card into a points card that hides the favourite button, original price and
 * percentage and shows purchase_points instead of a money price. Clicks open details through
 * AlgoliaProductDetailsClickListener with the product, the adapter's context and the type.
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
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.PreferenceUtility
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import net.wujingchao.android.view.SimpleTagImageView

/**
 * The type value "point" switches every card to the points layout; any other value shows money
 * prices.
 */
class SimpleProductGridAdapter(private val context: Context, var products: List<ProductListAlgoliaResponseItem>, val type: String) :
    RecyclerView.Adapter<SimpleProductGridAdapter.ProductGridViewHolder>() {

    override fun getItemCount(): Int {
        return products.size
    }

    class ProductGridViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(p: ViewGroup, viewType: Int): ProductGridViewHolder {
        val v = LayoutInflater.from(p.context).inflate(R.layout.view_row_product_grid_item, p, false)
        return ProductGridViewHolder(v)
    }


    override fun onBindViewHolder(holder: ProductGridViewHolder, position: Int) {
        val product = products[position]
        // the adapter's context; inside with() the item view's one is read as holder.itemView.context
        val context = this.context
        with(holder.itemView) {
            val tagfl: FrameLayout = findViewById(R.id.frameTag)
            val fltag: FrameLayout = findViewById(R.id.tagFl)
            val tagDiscount: TextView = findViewById(R.id.tagDiscount)
            val prodtag: TextView = findViewById(R.id.prodtagTv)
            val tagicon: ImageView = findViewById(R.id.prodTagIv)
           // For point cards the favourite button is hidden here and is never made visible later
           // in the bind.
           if(type == "point"){
               findViewById<ImageButton>(R.id.prodBtnFav).visibility = View.GONE
               findViewById<TextView>(R.id.prod_card_orgnl_price_tv).visibility = View.GONE
               findViewById<TextView>(R.id.prod_card_percent_tv).visibility = View.GONE
           }
            // The cover image name is appended to a fixed 200x200 image path, and the placeholder
            // drawable covers both loading and a failed load.
            Glide.with(holder.itemView.context).load("http://images.example/imageupload/productimages/200x200/${product.coverimage}").placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(findViewById<SimpleTagImageView>(R.id.prod_img))
            findViewById<RatingBar>(R.id.cardRating).rating = product.ratings.toFloat()
            val price = product.price
            // Both string tests compare a number's text with the empty string and hold for any
            // value, so the result rests on the timestamp test inside.
            val discountPercent: Double = if (0.0.toString() != "" && 0.0.toString() != null) {
                // The stored text is parsed as a Double and then cut to a Long, so "12345.9"
                // becomes 12345, and the default "0.0" gives 0.
                val severTimestamp = PreferenceUtility.getInstance(context).getString("SERVER_TIMESTAMP", "0.0")?.toDouble()?.toLong()
                if (product.dealStart.toString() != "" && product.dealEnd.toString() != "") {
                    // Both bounds are exclusive. With a timestamp of 150, dealStart 100 and
                    // dealEnd 200, the percentage is discount + deal_discount, for example 5 + 20
                    // = 25. At exactly 100 or 200 it is 0.0.
                    if (severTimestamp!! > product.dealStart && severTimestamp < product.dealEnd) {
                        (product.discount + product.deal_discount)
                    } else {
                        0.0
                    }
                } else {
                    0.0
                }
            } else {
                0.0
            }
            // With price 80 and 25 percent, this gives 80 - (80 * 25) / 100 = 60; a percentage of
            // 0.0 leaves the price unchanged.
            val discountPrice = price - ((price * discountPercent) / 100)
            // Equal prices hide the original price and percentage. A discounted product shows them
            // again unless the type is "point".
            if (price == discountPrice) {
                findViewById<TextView>(R.id.prod_card_orgnl_price_tv).visibility= View.GONE
                findViewById<TextView>(R.id.prod_card_percent_tv).visibility = View.GONE
            } else if (type != "point") {
                findViewById<TextView>(R.id.prod_card_orgnl_price_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.prod_card_percent_tv).visibility = View.VISIBLE
            }
            // The tag tests the truncated percentage, so 0.5 hides the tag even though the price
            // differs and the original price stays visible.
            if (discountPercent.toInt() == 0)
                tagfl.visibility = View.GONE
            else
                tagfl.visibility = View.VISIBLE
            // A value of 0 marks a used product. A null value hides the used tag frame in either
            // locale.
            if (product.is_new_product != null)
                if (AppUtils.helpers.isArabicLocale(holder.itemView.context)) {
                    if (product.is_new_product != null && product.is_new_product!!.toInt() == 0) {
                        fltag.visibility = View.VISIBLE
                        tagicon.setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor))
                        prodtag.text = context.resources.getString(R.string.usedtxt)
                    } else {
                        fltag.visibility = View.GONE
                    }
                } else {
                    if (product.is_new_product != null && product.is_new_product!!.toInt() == 0) {
                        fltag.visibility = View.VISIBLE
                        tagicon.setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor))
                        prodtag.text = context.resources.getString(R.string.usedtxt)
                    } else {
                        fltag.visibility = View.GONE
                    }
                }
            else
                fltag.visibility = View.GONE
            val currency = AppUtils.currencyCode
            when {
                AppUtils.helpers.isArabicLocale(holder.itemView.context) -> {
                    // Point cards set only the price view, to purchase_points followed by the
                    // points label; the original price and tag text are left as they are.
                    if (type == "point") {
                        findViewById<TextView>(R.id.prod_card_price).text =
                            "${AppUtils.helpers.toStringValue(product.purchase_points.toString())} ${context.getString(R.string.points)}"
                    } else if (currency == holder.itemView.context.getString(R.string.usd_currency)) {
                        findViewById<TextView>(R.id.prod_card_price).text =
                            "${AppUtils.helpers.toStringValue(discountPrice.toString())} ${context.getString(R.string.usd_currency)}"
                        findViewById<TextView>(R.id.prod_card_orgnl_price_tv).text =
                            "${AppUtils.helpers.toStringValue(price.toString())} ${context.getString(R.string.usd_currency)}"
                        tagDiscount.text = holder.itemView.context.getString(R.string.percentage_text1, discountPercent.toInt())
                    } else {
                        findViewById<TextView>(R.id.prod_card_price).text = "${AppUtils.helpers.toStringValue(AppUtils.formatIqdPrice(context, discountPrice))} ${context.getString(R.string.iqd_currency)}"
                        findViewById<TextView>(R.id.prod_card_orgnl_price_tv).text = "${AppUtils.helpers.toStringValue(AppUtils.formatIqdPrice(context, price))} ${context.getString(R.string.iqd_currency)}"
                        tagDiscount.text = holder.itemView.context.getString(R.string.percentage_text1, discountPercent.toInt())
                    }
                    findViewById<TextView>(R.id.prod_card_title).text = product.productTitleArabic
                }
                else -> {
                    if (type == "point") {
                        findViewById<TextView>(R.id.prod_card_price).text =
                            "${product.purchase_points.toString()} ${context.getString(R.string.points)}"
                    } else if (currency == holder.itemView.context.getString(R.string.usd_currency)) {
                        // English USD cards use the txt_deal_price template with two decimals for
                        // both the current and the struck-out price.
                        findViewById<TextView>(R.id.prod_card_price).text = holder.itemView.context.getString(R.string.txt_deal_price, AppUtils.helpers.formatTwoDecimals(discountPrice))
                        findViewById<TextView>(R.id.prod_card_orgnl_price_tv).text = holder.itemView.context.getString(R.string.txt_deal_price, AppUtils.helpers.formatTwoDecimals(price))
                        // The English USD tag is built by concatenation, while the IQD and Arabic
                        // tags use the percentage_text1 resource.
                        tagDiscount.text = "- " + discountPercent.toInt() + holder.itemView.context.getString(R.string.percent)
                    } else {
                        findViewById<TextView>(R.id.prod_card_price).text = "${AppUtils.formatIqdPrice(context, discountPrice)} ${context.getString(R.string.iqd_currency)}"
                        findViewById<TextView>(R.id.prod_card_orgnl_price_tv).text = "${AppUtils.formatIqdPrice(context, price)} ${context.getString(R.string.iqd_currency)}"
                        tagDiscount.text = holder.itemView.context.getString(R.string.percentage_text1, discountPercent.toInt())
                    }
                    findViewById<TextView>(R.id.prod_card_title).text = product.name
                }
            }
            // The flag is OR-ed onto the existing paint flags, so repeated binds of a recycled
            // card leave it unchanged.
            findViewById<TextView>(R.id.prod_card_orgnl_price_tv).paintFlags = findViewById<TextView>(R.id.prod_card_orgnl_price_tv).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The adapter's context, not the item view's, goes to the detail listener together
            // with the product and type.
            setOnClickListener(AlgoliaProductDetailsClickListener(product, context,type))
        }
    }

}
