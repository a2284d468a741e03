/*
 * Binds a list of TrendNowData products into topoffer_product_row cards that show name, short
 * description, image, rating, price, a used-item tag and a wishlist heart. Text order and the
 * price format switch on AppUtils.helpers.isArabicLocale and AppUtils.currencyCode. A tap on the
 * heart flips that item's wishlist field in productArr, swaps the icon and reports the new value
 * to homeListener. A tap on the card reports the product id and position to the same listener.
 * productArr is read by position on every bind and click, so it must match what the RecyclerView
 * was last told.
 */
package app.adapters

import android.content.Context
import android.util.Log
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
import com.shop.ini.webservice.response.home.TrendNowData

class TrendingProductAdapter(
    @JvmField var context: Context,
    @JvmField var productArr: List<TrendNowData>,
    private var productimagelink: String,
    private var homeTestFragment: DashboardTestFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This starts as the fragment passed to the constructor, which must therefore implement
     * StringCallback; it receives both wishlist and product-click events.
     */
    @JvmField var homeListener: StringCallback = homeTestFragment

    /**
     * Holds the views that are looked up once when the row is created; the tag and discount views
     * are found again through itemView.findViewById on each bind.
     */
    class TopOfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productName: TextView = itemView.findViewById(R.id.topofferprod_name_tv)
        var productImage: ImageView = itemView.findViewById(R.id.topofferprod_img)
        var priceText: TextView = itemView.findViewById(R.id.topofferprod_price_tv)
        var descriptionText: TextView = itemView.findViewById(R.id.topofferDesc_tv)
        val ratingBar: RatingBar = itemView.findViewById<View>(R.id.cardHomerating) as RatingBar
        @JvmField
        val favoriteButton: ImageButton = itemView.findViewById<View>(R.id.btnProdFav) as ImageButton
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) { val holder = holder as TopOfferViewHolder
        productArr[position].is_new
        if (AppUtils.helpers.isArabicLocale(holder.itemView.context)) {
            // The used tag shows only when is_new is exactly 0: is_new = 0 makes topTagFl visible
            // with the usedtxt label and a passwordToggleColor tint, while 1 or null hides it.
            if (productArr[position].is_new != null && productArr[position].is_new == 0) {
                holder.itemView.findViewById<FrameLayout>(R.id.topTagFl).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.topProdTagIv)
                    .setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor))

                holder.itemView.findViewById<TextView>(R.id.topProdtagTv).text = context.getString(R.string.usedtxt)
            } else {
                holder.itemView.findViewById<FrameLayout>(R.id.topTagFl).visibility = View.GONE

            }
        } else {
            if (productArr[position].is_new != null && productArr[position].is_new == 0) {
                holder.itemView.findViewById<FrameLayout>(R.id.topTagFl).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.topProdTagIv)
                    .setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor))

                holder.itemView.findViewById<TextView>(R.id.topProdtagTv).text = context.getString(R.string.usedtxt)
            } else {
                holder.itemView.findViewById<FrameLayout>(R.id.topTagFl).visibility = View.GONE

            }
        }

// Show discount layout if discount exists
        val discount = 0
        // discount is the constant 0 here, so topFrameTag is always set GONE and the discount
        // labels below show 0.
        holder.itemView.findViewById<FrameLayout>(R.id.topFrameTag).visibility =
            if (discount != 0) View.VISIBLE else View.GONE
        holder.ratingBar.visibility = View.VISIBLE
        holder.favoriteButton.visibility = View.VISIBLE
        // The URL is plain concatenation with no separator added, so productimagelink has to
        // supply any trailing slash before imgname.
        val imageUrl = productimagelink + productArr[position].imgname
        imageUrl.toString()
        // Glide shows image_placeholder in productImage until the load completes, so a recycled
        // row does not keep showing the previous item's picture.
        Glide.with(context)
            .load(imageUrl)
            .placeholder(R.drawable.image_placeholder)  // Placeholder image while loading
            .into(holder.productImage)
        // A null currencyvalue is priced as 0.0, so the price text shows zero.
        val actualPrice = productArr[position].currencyvalue ?: 0.0
        // Runs only for a non-null is_new and applies the same used-tag rule again, so the final
        // tag state still depends only on whether is_new equals 0.
        productArr[position].is_new?.let { isNew ->
            when (isNew) {
                1 -> {
                }
            }
            if (AppUtils.helpers.isArabicLocale(holder.itemView.context)) {
                if (productArr[position].is_new != null && productArr[position].is_new == 0) {
                    holder.itemView.findViewById<FrameLayout>(R.id.topTagFl).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.topProdTagIv)
                        .setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor))

                    holder.itemView.findViewById<TextView>(R.id.topProdtagTv).text = context.getString(R.string.usedtxt)
                } else {
                    holder.itemView.findViewById<FrameLayout>(R.id.topTagFl).visibility = View.GONE

                }
            } else {
                if (productArr[position].is_new != null && productArr[position].is_new == 0) {
                    holder.itemView.findViewById<FrameLayout>(R.id.topTagFl).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.topProdTagIv)
                        .setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor))

                    holder.itemView.findViewById<TextView>(R.id.topProdtagTv).text = context.getString(R.string.usedtxt)
                } else {
                    holder.itemView.findViewById<FrameLayout>(R.id.topTagFl).visibility = View.GONE

                }
            }
        }
        // The rating is reset to 0 first so a recycled row does not keep the previous item's stars
        // when totalreview is null; a totalreview of 4 becomes 4.0f.
        holder.ratingBar.rating = 0f
        productArr[position].totalreview?.let {
            holder.ratingBar.rating = it.toFloat()
        }
        // The heart is filled when the wishlist string contains the character 1 anywhere, for
        // example "1" or "10"; "0" shows the outline icon.
        if(productArr[position].wishlist.contains("1")){
            holder.favoriteButton.setImageDrawable(context.resources.getDrawable(R.drawable.ic_baseline_favorite_24))
        }else{
            holder.favoriteButton.setImageDrawable(context.resources.getDrawable(R.drawable.ic_fav))
        }

        // Determine language-based title
        val isArabic = AppUtils.helpers.isArabicLocale(context)
        // In an Arabic locale the card uses productTitleArabic and puts the currency label after
        // the amount; otherwise it uses name and puts the label before the amount.
        if (isArabic) {
            holder.productName.text = productArr[position].productTitleArabic
            holder.descriptionText.text = productArr[position].descriptionshort
// Determine currency format
            val currencyCode = AppUtils.currencyCode

            // USD is detected only when AppUtils.currencyCode equals the localized usd_currency
            // string exactly; any other code takes the IQD branch.
            if (currencyCode == holder.itemView.context.getString(R.string.usd_currency)) {
                holder.priceText.text =
                    "${AppUtils.helpers.formatTwoDecimals(actualPrice)} ${holder.itemView.context.getString(R.string.usd_currency)}"


                holder.itemView.findViewById<TextView>(R.id.topTagDiscount).text =
                    holder.itemView.context.getString(R.string.percentage_text1, discount)
            } else {
                // The IQD amount comes from formatPriceWithCurrency and, in this branch only, also
                // goes through toStringValue before the iqd_currency label is appended.
                holder.priceText.text =
                    "${
                        AppUtils.helpers.toStringValue(
                            AppUtils.helpers.formatPriceWithCurrency(
                                context,
                                actualPrice
                            ).toString()
                        )
                    } ${holder.itemView.context.getString(R.string.iqd_currency)}"

                holder.itemView.findViewById<TextView>(R.id.topTagDiscount).text =
                    holder.itemView.context.getString(R.string.percentage_text1, discount)

            }

        } else {
            holder.productName.text = productArr[position].name
            holder.descriptionText.text = productArr[position].descriptionshort

// Determine currency format
            val currencyCode = AppUtils.currencyCode

            if (currencyCode == holder.itemView.context.getString(R.string.usd_currency)) {
                // Gives the usd_currency label, a space, then the formatTwoDecimals amount, the
                // reverse of the Arabic layout above.
                holder.priceText.text = "${holder.itemView.context.getString(R.string.usd_currency)} ${AppUtils.helpers.formatTwoDecimals(actualPrice)}"

                // The discount label is built here as "- ", the discount value and the percent
                // string, while the Arabic branch uses the percentage_text1 resource.
                holder.itemView.findViewById<TextView>(R.id.topTagDiscount).text =
                    "- $discount${holder.itemView.context.getString(R.string.percent)}"
            } else {
                holder.priceText.text = "${holder.itemView.context.getString(R.string.iqd_currency)} ${AppUtils.helpers.formatPriceWithCurrency(
                    context,
                    actualPrice)}"

                holder.itemView.findViewById<TextView>(R.id.topTagDiscount).text =
                    "- $discount${holder.itemView.context.getString(R.string.percent)}"

            }


        }
        // position is captured when the row is bound, and this handler reads and writes productArr
        // at that captured index.
        holder.favoriteButton.setOnClickListener {
            val currentFavoriteIcon = it as ImageButton
            val currentDrawable = currentFavoriteIcon.drawable
            Log.d("Current Favorite Icon", "Current Icon: $currentDrawable")


            // The label is fetched on each tap from getLableData with the lbl_add_to_wishlist
            // string and the key add_to_wishlist_label, and the same label goes with both toggle
            // directions.
            val addLable = AppUtils.helpers.getLableData(
                context,
                context.getString(R.string.lbl_add_to_wishlist),
                "add_to_wishlist_label"
            )


            // The model field and the icon are both changed at once without rebinding the row, so
            // the next bind shows the same state. wishListType carries the new wishlist value, so
            // tapping a filled heart sends "0" and tapping an outline heart sends "1", both with
            // productViewType 2.
            if ( productArr[position].wishlist.contains("1")
            ) {
                // Change to an empty heart icon
                productArr[position].wishlist = "0"
                currentFavoriteIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_fav))

                homeListener.onClickToWishListMethod(
                    wishListType = "0",
                    productId = productArr[position].id.toString(),
                    productPosition = position,
                    productViewType = 2,
                    label = addLable
                )

            } else {
                // Change to a filled heart icon
                currentFavoriteIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_baseline_favorite_24))
                productArr[position].wishlist = "1"

                homeListener.onClickToWishListMethod(
                    wishListType = "1",
                    productId = productArr[position].id.toString(),
                    productPosition = position,
                    productViewType = 2,
                    label = addLable
                )


            }
        }

// Handle product click
        holder.itemView.setOnClickListener {
            // Card taps send the id as a string together with the captured position and the same
            // productViewType 2 used by the wishlist calls.
            homeListener.onProductClicked(
                productId = productArr[position].id.toString(),
                productPosition = position,
                productViewType = 2
            )
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself; every view
        // type yields TopOfferViewHolder, which the cast in onBindViewHolder depends on.
        val view = LayoutInflater.from(parent.context).inflate( R.layout.topoffer_product_row,parent,false)
        return TopOfferViewHolder(view)
    }

    /**
     * The row count reads productArr.size on each call, so a reassigned productArr appears only
     * after the adapter is notified.
     */
    override fun getItemCount() = productArr.size
}
