/*
 * Fills the top-offer product cards from a list of TopOfferData. For each card it sets a "used"
 * tag when is_new() is 0 and loads the image through Glide from productimagelink plus imgname. It
 * also sets the star rating, a filled or outline heart from the wishlist flag, and a localised
 * name and price. The locale check and AppUtils.currencyCode together decide whether the price
 * text is written as number then currency or currency then number. The heart and the whole row are
 * wired to TopOfferFavClickListener and TopOfferRowClickListener, which get this adapter, the
 * position and, for the heart, the holder.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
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
import app.dashboard.listeners.StringCallback
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.fragments.home.DashboardTestFragment
import com.shop.ini.webservice.response.home.TopOfferData

class TopOfferAdapter(
    @JvmField
    var context: Context,
    @JvmField
    var productArr: List<TopOfferData>,
    var productimagelink: String,
    var homeTestFragment: DashboardTestFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment passed in as homeTestFragment, exposed under its StringCallback type.
     */
    @JvmField
    var homeFragmentCallback: StringCallback = homeTestFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.topoffer_product_row, parent, false)
        return TopOfferViewHolder(itemView)
    }
    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast can't fail.
        val prodholder: TopOfferViewHolder = holder as TopOfferViewHolder
        productArr.get(position)?.is_new()
        //tag showing
        if (AppUtils.helpers.isArabicLocale(holder!!.itemView.context)) {
            // In both locales a value of 0 shows the tinted tag with the used label. Any other
            // value, including null from the safe call, hides the tag.
            if (productArr.get(position)?.is_new() == 0) {
                prodholder!!.itemView.findViewById<FrameLayout>(R.id.topTagFl).setVisibility(View.VISIBLE)
                prodholder!!.itemView.findViewById<ImageView>(R.id.topProdTagIv)
                    .setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.passwordToggleColor
                        )
                    )
                val topprodtag = holder!!.itemView.findViewById<TextView>(R.id.topProdtagTv)
                topprodtag.text = context.getString(R.string.usedtxt)



            } else {

                // The tag must be hidden explicitly, or a recycled card would keep showing it.
                prodholder!!.itemView.findViewById<FrameLayout>(R.id.topTagFl).setVisibility(View.GONE)
            }
        } else {
            if (productArr.get(position)?.is_new() == 0) {
                prodholder!!.itemView.findViewById<FrameLayout>(R.id.topTagFl).setVisibility(View.VISIBLE)
                prodholder!!.itemView.findViewById<ImageView>(R.id.topProdTagIv)
                    .setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.passwordToggleColor
                        )
                    )
                val topprodtag = holder!!.itemView.findViewById<TextView>(R.id.topProdtagTv)
              topprodtag.text = context.getString(R.string.usedtxt)
            } else {
                prodholder!!.itemView.findViewById<FrameLayout>(R.id.topTagFl).setVisibility(View.GONE)
            }
        }
        val productDiscout: Int = 0
        if (productDiscout.equals(0)) {
            val discountTag = holder!!.itemView.findViewById<FrameLayout>(R.id.topFrameTag)
            discountTag.setVisibility(View.GONE)
        } else {
            val discountTag = holder!!.itemView.findViewById<FrameLayout>(R.id.topFrameTag)
            discountTag.setVisibility(View.VISIBLE)
        }
        prodholder!!.ratingBar.setVisibility(View.VISIBLE)
        prodholder!!.wishlistButton.setVisibility(View.VISIBLE)


        // The prefix and imgname are joined directly, so any separator between them must already
        // be part of productimagelink.
        var ProductImageUrl = productimagelink + productArr[position].imgname
        ProductImageUrl.toString()
        Glide.with(context).load(ProductImageUrl)
            .placeholder(R.drawable.image_placeholder).into(prodholder!!.productImage)


        // A null currencyvalue falls back to 0.0, so the card shows a zero price rather than
        // failing.
        val currency1 = productArr[position].currencyvalue?.toDouble() ?: 0.0

        // The rating is written from totalreview when present, and reset to zero otherwise.
        if (productArr[position].totalreview != null) {
            val starValue1 = productArr[position].totalreview?.toFloat()
            prodholder!!.ratingBar.rating = starValue1!!
        } else {
            prodholder!!.ratingBar.rating = 0f
        }
        // Only the exact string "1" gives the filled heart. A null or any other value gives the
        // outline icon.
        if (productArr[position].wishlist.equals("1"))  {
            prodholder!!.wishlistButton.setImageDrawable(context.resources.getDrawable(R.drawable.ic_baseline_favorite_24))
        } else {
            prodholder!!.wishlistButton.setImageDrawable(context.resources.getDrawable(R.drawable.ic_fav))
        }
        // In Arabic only the Arabic title is written. The price puts the number first and the
        // currency label after it.
        if (AppUtils.helpers.isArabicLocale(context)) {
            prodholder!!.nameText.text = productArr[position].productTitleArabic
            var currencySymbol = AppUtils.currencyCode

            // The current currency code is compared with the USD label resource. Only USD gets
            // formatTwoDecimals; every other code is treated as IQD.
            if (holder.itemView.context.getString(R.string.usd_currency) == currencySymbol) {
                prodholder!!.priceText.text = AppUtils.helpers.formatTwoDecimals(currency1) + " " +
                    holder.itemView.context.getString(R.string.usd_currency)
                holder!!.itemView.findViewById<TextView>(R.id.topTagDiscount).text =
                    holder!!.itemView.context.getString(
                        R.string.percentage_text1,
                        productDiscout
                    )
            } else {
                // In the Arabic IQD case, the formatted price goes through toStringValue before
                // the IQD label is appended.
                prodholder!!.priceText.text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(context, currency1).toString()) + " " +
                    holder.itemView.context.getString(R.string.iqd_currency)
                holder!!.itemView.findViewById<TextView>(R.id.topTagDiscount).text =
                    holder!!.itemView.context.getString(
                        R.string.percentage_text1,
                        productDiscout
                    )

            }
        } else {
            // Outside Arabic, the card shows the English name and the short description.
            prodholder!!.nameText.text = productArr[position].name

            prodholder!!.descriptionText.text = productArr[position].descriptionshort

            var currencySymbol = AppUtils.currencyCode
            if (holder.itemView.context.getString(R.string.usd_currency) == currencySymbol) {
                // For USD the currency label comes before the amount, the reverse of the Arabic
                // layout.
                prodholder!!.priceText.text = holder.itemView.context.getString(R.string.usd_currency) + " " +
                    AppUtils.helpers.formatTwoDecimals(currency1)
                // This case builds the discount text by hand as "- N" plus the percent string,
                // unlike the other branches, which use the percentage_text1 format.
                holder!!.itemView.findViewById<TextView>(R.id.topTagDiscount).text =
                    "- " + productDiscout.toString() + holder.itemView.context.getString(R.string.percent)
            } else {
                // For non-USD the formatted price is used as returned, with the IQD label after
                // it.
                prodholder!!.priceText.text =
                    AppUtils.helpers.formatPriceWithCurrency(context, currency1) + " " +
                        holder.itemView.context.getString(R.string.iqd_currency)

                holder!!.itemView.findViewById<TextView>(R.id.topTagDiscount).text =
                    holder!!.itemView.context.getString(
                        R.string.percentage_text1,
                        productDiscout
                    )


            }


        }

        //onclick of wishlist item
        prodholder.wishlistButton.setOnClickListener(TopOfferFavClickListener( this, position, prodholder  ))

        //onclick of product item
        prodholder!!.itemView.setOnClickListener(TopOfferRowClickListener( this, position ))

    }
    override fun getItemCount(): Int {
        return productArr.size
    }
    /**
     * A nested class that doesn't hold the adapter, so it only looks up its views once at
     * inflation.
     */
    class  TopOfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView = itemView.findViewById(R.id.topofferprod_name_tv)
        var productImage: ImageView = itemView.findViewById(R.id.topofferprod_img)
        var priceText: TextView = itemView.findViewById(R.id.topofferprod_price_tv)
        var descriptionText: TextView = itemView.findViewById(R.id.topofferDesc_tv)
        val ratingBar: RatingBar = itemView.findViewById(R.id.cardHomerating)
        /**
         * Exposed as a plain field so that Java callers can reach it directly.
         */
        @JvmField
        val wishlistButton: ImageButton = itemView.findViewById(R.id.btnProdFav)


    }
}
