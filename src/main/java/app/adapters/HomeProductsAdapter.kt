/*
 * Binds home-screen deal rows: each row shows a product image, a localized name, an offer price
 * and a struck-through original price, a discount badge, an optional "used" tag and a wishlist
 * toggle. All values are read from the bound HomeAlgoliaResponseItem on every bind. The offer
 * price is derived from the item's two discount fields. Row clicks and heart clicks go to listener
 * classes that receive the item, and the heart listener also gets the fragment as a
 * StringCallback. Every bind sets each view's visibility, text and icon, so a recycled row keeps
 * nothing from its last item.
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
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem

class HomeProductsAdapter(
    val dealsDayList: List<HomeAlgoliaResponseItem>,
    var homeTestFragment: DashboardTestFragment,
    val mContext: Context
) : RecyclerView.Adapter<HomeProductsAdapter.DealsDayViewHolder>() {

    /**
     * The same fragment passed in as homeTestFragment, typed as StringCallback; it is handed to
     * every DealFavoriteClickListener built in onBindViewHolder.
     */
    var fragmentHost: StringCallback = homeTestFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealsDayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_row_deals_day, parent, false)
        return DealsDayViewHolder(view)
    }

    /**
     * Views are looked up with findViewById on each bind, because DealsDayViewHolder keeps no view
     * references.
     */
    override fun onBindViewHolder(holder: DealsDayViewHolder, position: Int) {
        val listItem = dealsDayList[position]
        val dealsDayImg = holder.itemView.findViewById<ImageView>(R.id.deals_day_img)
        val imgFav = holder.itemView.findViewById<ImageButton>(R.id.btnProdFav)
        val dealName = holder.itemView.findViewById<TextView>(R.id.deal_name_tv)
        val dealOfferPriceTV = holder.itemView.findViewById<TextView>(R.id.deal_offer_price_tv)
        val dealOrgPriceTV = holder.itemView.findViewById<TextView>(R.id.deal_orgnl_price_tv)
        val dealPercentTV = holder.itemView.findViewById<TextView>(R.id.deal_percent_tv)
        val dealPercent = holder.itemView.findViewById<TextView>(R.id.tagDiscount)
        val frameTag = holder.itemView.findViewById<FrameLayout>(R.id.frameTag)





        // The image URL is a fixed CDN path with coverimage appended; the placeholder shows while
        // loading and also when loading fails.
        Glide.with(holder.itemView.context).load("https://cdn.example/imageupload/productimages/200x200/" + listItem.coverimage)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder).into(dealsDayImg)


        val originalPrice = listItem.price
        // Despite its name, this is the discount amount, not a percent: price 20000 with discount
        // 10 and dealDiscount 5 gives 15 * 20000 / 100 = 3000, so offerPrice becomes 17000 and
        // percent is 15.
        val discountPercent = (listItem.discount + listItem.dealDiscount) * originalPrice / 100
        val offerPrice = originalPrice - discountPercent
        val percent = listItem.discount + listItem.dealDiscount
        // toInt drops any fraction of the combined percent, so a sum of 12.7 shows as 12.
        var discountPercentInt = percent.toInt()

        // The tag is shown only when is_new_product is non-null and equals 0; both locale branches
        // set it up the same way, and a null value hides it.
        if (listItem.is_new_product?.toInt() != null) {
            if (AppUtils.helpers.isArabicLocale(holder.itemView.context)) {
                if (listItem?.is_new_product == 0) { // newProduct = 0
                    holder.itemView.findViewById<FrameLayout>(R.id.tagFl).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.prodTagIv).setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.passwordToggleColor
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.prodtagTv).text =
                        mContext.getString(R.string.usedtxt)
                } else {
                    holder.itemView.findViewById<FrameLayout>(R.id.tagFl).visibility = View.GONE
                }
            } else {
                if (listItem?.is_new_product == 0) { // newProduct = 0
                    holder.itemView.findViewById<FrameLayout>(R.id.tagFl).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.prodTagIv).setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.passwordToggleColor
                        )
                    )
                    holder.itemView.findViewById<TextView>(R.id.prodtagTv).text =
                        mContext.getString(R.string.usedtxt)
                } else {
                    holder.itemView.findViewById<FrameLayout>(R.id.tagFl).visibility = View.GONE
                }
            }
        } else {
            holder.itemView.findViewById<FrameLayout>(R.id.tagFl).visibility = View.GONE
        }


        // The badge frame follows the truncated percent, so a combined discount of 0.5 becomes 0
        // and hides the badge.
        if (discountPercentInt == 0) {
            frameTag.visibility = View.GONE
        } else {
            frameTag.visibility = View.VISIBLE
        }
        // Arabic locale shows productTitleArabic, every other locale shows name; the price layout
        // is then chosen by currency.
        if (AppUtils.helpers.isArabicLocale(holder.itemView.context)) {
            dealName.text = listItem.productTitleArabic


            // Prices are shown in IQD unless the selected currency is USD
            if (AppUtils.currencyCode != holder.itemView.context.getString(R.string.usd_currency)) {
                // In the Arabic IQD layout the amount comes before the currency label; the English
                // branch below puts the label first. Both pass the amounts through formatIqdPrice.
                dealOfferPriceTV.text = "${
                    AppUtils.helpers.toStringValue(
                        AppUtils.formatIqdPrice(holder.itemView.context, offerPrice)
                    )
                } ${holder.itemView.context.getString(R.string.iqd_currency)}"
                dealOrgPriceTV.text = "${
                    AppUtils.helpers.toStringValue(
                        AppUtils.formatIqdPrice(holder.itemView.context, originalPrice)
                    )
                } ${holder.itemView.context.getString(R.string.iqd_currency)}"
                // dealPercentTV shows only the deal's own discount, while dealPercent shows the
                // combined discount, so the two can differ.
                dealPercentTV.text = holder.itemView.context.getString(
                    R.string.percentage_text,
                    listItem.dealDiscount.toInt()
                )
                dealPercent.text = holder.itemView.context.getString(
                    R.string.percentage_text1,
                    discountPercentInt
                )
            } else {

                // For USD, both prices are formatted to two decimals and placed into the
                // txt_deal_price and strike_line string resources.
                dealOfferPriceTV.text =
                    holder.itemView.context.getString(
                        R.string.txt_deal_price, AppUtils.helpers.toStringValue(
                            AppUtils.helpers.formatTwoDecimals(offerPrice)
                        )
                    )

                dealOrgPriceTV.text = holder.itemView.context.getString(
                    R.string.strike_line, AppUtils.helpers.toStringValue(
                        AppUtils.helpers.formatTwoDecimals(originalPrice)
                    )
                )


                dealPercentTV.text = holder.itemView.context.getString(
                    R.string.percentage_text,
                    listItem.dealDiscount.toInt()
                )

                // The badge text is built as "- " plus the whole-number percent plus the percent
                // string, e.g. "- 15" followed by the percent sign resource.
                dealPercent.text = "- " + AppUtils.helpers.toStringValue(
                    discountPercentInt.toString()
                ) + holder.itemView.context.getString(R.string.percent)

            }

        } else {
            // Any non-Arabic locale uses the same price rules, with the IQD label first and no
            // toStringValue wrapping.
            dealName.text = listItem.name
            if (AppUtils.currencyCode != holder.itemView.context.getString(R.string.usd_currency)) {
                dealOfferPriceTV.text =
                    "${holder.itemView.context.getString(R.string.iqd_currency)} ${
                        AppUtils.formatIqdPrice(holder.itemView.context, offerPrice)
                    }"
                dealOrgPriceTV.text =
                    "${holder.itemView.context.getString(R.string.iqd_currency)} ${
                        AppUtils.formatIqdPrice(holder.itemView.context, originalPrice)
                    }"
                dealPercentTV.text = holder.itemView.context.getString(
                    R.string.percentage_text,
                    listItem.dealDiscount.toInt()
                )
                dealPercent.text = holder.itemView.context.getString(
                    R.string.percentage_text1,
                    discountPercentInt
                )
            } else {

                dealOfferPriceTV.text =
                    holder.itemView.context.getString(
                        R.string.txt_deal_price, AppUtils.helpers.formatTwoDecimals(
                            offerPrice
                        )
                    )

                dealOrgPriceTV.text = holder.itemView.context.getString(
                    R.string.strike_line, AppUtils.helpers.formatTwoDecimals(
                        originalPrice
                    )
                )


                dealPercentTV.text = holder.itemView.context.getString(
                    R.string.percentage_text,
                    listItem.dealDiscount.toInt()
                )

                dealPercent.text = "- $discountPercentInt" +
                        holder.itemView.context.getString(R.string.percent)

            }

        }


        // The strike-through flag is ORed into the existing paint flags, so the other flags stay
        // set; it is applied on every bind.
        dealOrgPriceTV.setPaintFlags(dealOrgPriceTV.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG);

        // The row click listener is built with this row's item and holder.
        holder.itemView.setOnClickListener(DealsDayClickListener(listItem, holder))

        // The heart icon is reset on each bind: a filled heart when isWishlist is "1", otherwise
        // the outline icon, so recycled rows do not keep an old state.
        imgFav.setImageDrawable(
            if (listItem?.isWishlist == "1") mContext!!.resources.getDrawable(R.drawable.ic_baseline_favorite_24)
            else mContext!!.resources.getDrawable(R.drawable.ic_fav)
        )
        // The favourite listener gets the context, the item, the button it may redraw and the
        // fragment callback.
        imgFav.setOnClickListener(
            DealFavoriteClickListener(
                mContext!!,
                listItem,
                imgFav, fragmentHost
            )
        )


    }

    override fun getItemCount() = dealsDayList.size

    /**
     * A holder with no fields of its own; onBindViewHolder finds every view through itemView.
     */
    class DealsDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
