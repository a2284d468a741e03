/*
 * Binds deal items into rows of view_row_deals_day, showing a title, discounted and original
 * prices, a combined-discount tag, a used-item tag and a cover image. The locale and
 * AppUtils.currencyCode decide which title is used and how prices are written, with USD amounts
 * going through formatTwoDecimals and other currencies through AppUtils.formatIqdPrice. After the
 * prices are set, wishlistsellers is searched for the item's first seller id, and a match replaces
 * the percentage text with that seller's name. Row clicks go to DealsDayFavSellerClickListener,
 * and the favourite button goes to PointDealWishlistClickListener, which reports back to the
 * activity through the shared StringCallback.
 */
package app.adapters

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
import com.shop.ini.my_points.PointProductActivity
import com.shop.ini.webservice.response.FavSeller.Wishlistsellers
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem

/**
 * dealsDayList decides the row count and each row's content, while wishlistsellers is only
 * searched for a seller that matches an item's first seller id.
 */
class DealsDayFavSellerAdapter(private val dealsDayList: List<HomeAlgoliaResponseItem>, private val comingFrom: String, private val homeTestFragment: PointProductActivity, private val wishlistsellers: List<Wishlistsellers>) : RecyclerView.Adapter<DealsDayFavSellerAdapter.DealsDayViewHolder>() {


    /**
     * Set once in init and handed to every favourite-button listener, so all rows report to the
     * same activity instance.
     */
    private var listener: StringCallback

    init {
        // This requires PointProductActivity to implement StringCallback. PointDealWishlistClickListener
        // gets this reference on every bind.
        this.listener = homeTestFragment
    }

    override fun getItemCount(): Int {
        return dealsDayList.size
    }

    class DealsDayViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealsDayViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_row_deals_day, parent, false)
        return DealsDayViewHolder(v)
    }

    /**
     * Every view is looked up again with findViewById on each bind, and the tag frames and
     * original price get a visibility on every branch, so a recycled row does not keep the
     * previous item's tags.
     */
    override fun onBindViewHolder(holder: DealsDayViewHolder, position: Int) {
        val data = dealsDayList[position]
        val context = holder.itemView.context
        with(holder.itemView) {
            val image = findViewById<ImageView>(R.id.deals_day_img)
            val content = findViewById<TextView>(R.id.deal_name_tv)
            val price = findViewById<TextView>(R.id.deal_offer_price_tv)
            val orgPrice = findViewById<TextView>(R.id.deal_orgnl_price_tv)
            val discount = findViewById<TextView>(R.id.deal_percent_tv)
            val tagDiscount = findViewById<TextView>(R.id.tagDiscount)
            // The sum is truncated, not rounded: with dealDiscount 12.5 and discount 10.0, the
            // total of 22.5 becomes 22, which is what the tag shows and what the zero check below
            // tests.
            val mainSaveDiscount = (data.dealDiscount + data.discount).toInt()
            // A zero combined discount hides the tag frame and the original price; others show them.
            if (mainSaveDiscount == 0) {
                findViewById<FrameLayout>(R.id.frameTag).visibility = View.GONE
                orgPrice.visibility = View.GONE
            } else {
                findViewById<FrameLayout>(R.id.frameTag).visibility = View.VISIBLE
                orgPrice.visibility = View.VISIBLE
            }
            // When is_new_product is null, the used tag frame is hidden. Both locale branches
            // apply the same rule.
            if (data.is_new_product != null) {
                if (AppUtils.helpers.isArabicLocale(context)) {
                    if (data.is_new_product != null && data.is_new_product!!.toInt() == 0) {
                        findViewById<FrameLayout>(R.id.tagFl).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.prodTagIv).setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor))
                        findViewById<TextView>(R.id.prodtagTv).text = context.resources.getString(R.string.usedtxt)
                    } else {
                        findViewById<FrameLayout>(R.id.tagFl).visibility = View.GONE
                    }
                } else {
                    if (data.is_new_product != null && data.is_new_product!!.toInt() == 0) {
                        findViewById<FrameLayout>(R.id.tagFl).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.prodTagIv).setColorFilter(
                            ContextCompat.getColor(context, R.color.passwordToggleColor)
                        )
                        findViewById<TextView>(R.id.prodtagTv).text = context.resources.getString(R.string.usedtxt)
                    } else {
                        findViewById<FrameLayout>(R.id.tagFl).visibility = View.GONE
                    }
                }
            } else {
                findViewById<FrameLayout>(R.id.tagFl).visibility = View.GONE
            }
            // The cover image name is appended to a fixed 200x200 image path, and the placeholder
            // drawable shows while loading and also replaces a failed load.
            Glide.with(context).load("https://images.example/imageupload/productimages/200x200/${data.coverimage}").placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(image)
            val priceDouble = data.price
            // Unlike the tag, this uses the untruncated percentages: a price of 200 with discount
            // 10 and dealDiscount 15 gives 200 - (25 * 200) / 100 = 150.
            val discountPriceDouble = priceDouble - ((data.discount + data.dealDiscount) * priceDouble) / 100
            val currency = AppUtils.currencyCode
            // In Arabic, every shown value passes through AppUtils.helpers.toStringValue and the IQD label
            // follows the amount. Otherwise the IQD label comes before it.
            when {
                AppUtils.helpers.isArabicLocale(context) -> {
                    content.text = data.productTitleArabic
                    // Only an exact match with the USD string resource takes USD formatting, and
                    // any other currency code falls to the IQD branch.
                    if (currency == context.getString(R.string.usd_currency)) {
                        price.text = context.getString(R.string.txt_deal_price, AppUtils.helpers.toStringValue(AppUtils.helpers.formatTwoDecimals(discountPriceDouble)))
                        orgPrice.text = context.getString(R.string.strike_line, AppUtils.helpers.toStringValue(AppUtils.helpers.formatTwoDecimals(priceDouble)))
                        // The small percentage text shows dealDiscount alone, while the tag shows
                        // the combined value from mainSaveDiscount.
                        discount.text = context.getString(R.string.percentage_text, data.dealDiscount.toInt())
                        tagDiscount.text = "- " + AppUtils.helpers.toStringValue(mainSaveDiscount.toString()) + context.getString(R.string.percent)
                    } else {
                        price.text = AppUtils.helpers.toStringValue(AppUtils.formatIqdPrice(context, discountPriceDouble)) + ' ' + context.getString(R.string.iqd_currency)
                        orgPrice.text = AppUtils.helpers.toStringValue(AppUtils.formatIqdPrice(context, priceDouble)) + ' ' + context.getString(R.string.iqd_currency)
                        discount.text = context.getString(R.string.percentage_text, data.dealDiscount.toInt())
                        tagDiscount.text = context.getString(R.string.percentage_text1, mainSaveDiscount)
                    }

                }
                else -> {
                    content.text = data.name
                    if (currency == context.getString(R.string.usd_currency)) {
                        price.text = context.getString(R.string.txt_deal_price, AppUtils.helpers.formatTwoDecimals(discountPriceDouble))
                        orgPrice.text = context.getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(priceDouble))
                        discount.text = context.getString(R.string.percentage_text, data.dealDiscount.toInt())
                        tagDiscount.text = "- " + mainSaveDiscount + context.getString(R.string.percent)
                    } else {
                        price.text = context.getString(R.string.iqd_currency) + ' ' + AppUtils.formatIqdPrice(context, discountPriceDouble)
                        orgPrice.text = context.getString(R.string.iqd_currency) + ' ' + AppUtils.formatIqdPrice(context, priceDouble)
                        discount.text = context.getString(R.string.percentage_text, data.dealDiscount.toInt())
                        tagDiscount.text = context.getString(R.string.percentage_text1, mainSaveDiscount)
                    }

                }
            }
            (0 until wishlistsellers.size).forEach {
                if (data.sellerids?.firstOrNull() == wishlistsellers[it]?.id) {
                    discount.visibility = View.VISIBLE
                    discount.text =
                        if (AppUtils.helpers.isArabicLocale(context)) wishlistsellers[it].nameAr else wishlistsellers[it].name
                }
            }
            // OR-ing the flag keeps the other paint flags and has no further effect when a
            // recycled row already has the strike-through.
            orgPrice.paintFlags = orgPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Both listeners are built anew on each bind, so they hold the item bound now rather
            // than one from an earlier position.
            setOnClickListener(DealsDayFavSellerClickListener(data, holder))
            findViewById<ImageButton>(R.id.btnProdFav).setOnClickListener(PointDealWishlistClickListener(holder, data, listener))
        }
    }
}
