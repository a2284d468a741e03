/*
 * Fills the product details screen of the host activity each time a product-details response is
 * observed. A response whose success flag is "0" shows only the no-details view and stops. Any
 * other response computes the sale price and reward points, stores them with several ids and
 * quantities on the activity, and then sets texts, prices, tags, click listeners, the image pager
 * and the product lists. The cart button's state is set in up to three places in turn: stock, zero
 * price and, for products on the updated new flow, a validity date checked against a stored server
 * timestamp. The last of these to run decides the result.
 */
package app.productdetails.listeners

import android.graphics.Paint
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.shop.ini.R
import com.shop.ini.productDetails.ProductDetailsActivity
import com.shop.ini.webservice.response.productDetails.ProductDeatilsResponse
import com.tmall.ultraviewpager.UltraViewPager
import de.hdodenhof.circleimageview.CircleImageView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import app.adapters.ProductImagePagerAdapter
import app.adapters.SimilarProductAdapter
import app.adapters.SimilarProductListAdapter
import app.util.AppUtils
import app.util.PreferenceUtility

/**
 * Holds nothing but the activity and looks up every view with findViewById each time it is used,
 * so the activity's layout must already be set when a response arrives; as a LiveData Observer it
 * is called on the main thread for each emitted value.
 */
class ProductDetailsResponseHandler(private val activity: ProductDetailsActivity) : Observer<ProductDeatilsResponse> {

    /**
     * Each call resets the visibility of the main sections, so a later response replaces what an
     * earlier one showed rather than adding to it.
     */
    override fun onChanged(response: ProductDeatilsResponse?) {
        // Hidden before the branch so the spinner goes away on both the failure and the success
        // path.
        activity.findViewById<ProgressBar>(R.id.pbDetails).visibility = View.GONE
        // Only the literal string "0" counts as failure; any other value of success is treated as
        // a loaded product.
        if (response?.success == "0") {
            activity.findViewById<RelativeLayout>(R.id.rlNoDetailsView).visibility = View.VISIBLE
            activity.findViewById<AppBarLayout>(R.id.appBarDetails).visibility = View.GONE
            activity.findViewById<NestedScrollView>(R.id.nvDetails).visibility = View.GONE
            activity.findViewById<RelativeLayout>(R.id.rlBottomView).visibility = View.GONE
            return
        }
        val pdResponse = response!!

        activity.unusedDetail = pdResponse.imageLinkSmall

        val data = pdResponse.data
        // Reverses the four visibilities of the failure branch, so a screen that earlier showed
        // the no-details view returns to normal.
        activity.findViewById<RelativeLayout>(R.id.rlBottomView).visibility = View.VISIBLE
        activity.findViewById<NestedScrollView>(R.id.nvDetails).visibility = View.VISIBLE
        activity.findViewById<AppBarLayout>(R.id.appBarDetails).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.rlNoDetailsView).visibility = View.GONE

        val details = data?.details
        details?.purchasePoints
        // These values are stored on the activity rather than kept locally; originalPrice and
        // shippingId are parsed from strings, so a non-numeric minPrice or minPriceSellerid throws
        // here.
        activity.variantId = details?.id!!
        activity.originalPrice = data?.minPrice!!.toDouble()
        activity.shippingId = data.minPriceSellerid.toInt()
        activity.minQuantity = data.minQuantity
        activity.maxQuantity = data.getdefaultqty

        // A null or empty genDiscount counts as 0 percent; the other three discounts are used as
        // numbers directly.
        val genDiscount = if (details.genDiscount != null && details.genDiscount.isNotEmpty())
            details.genDiscount.toDouble() else 0.0
        // With genDiscount 10, deal 5, user 2 and userExtra 3, discountCal is 20 and
        // userDiscountCal is 5; for an original price of 100 the sale price below is 95 × (80 ×
        // 100) / 10000 = 76.
        val discountCal = genDiscount + details.dealDiscount + details.userDiscount + details.userExtraDiscount
        val userDiscountCal = details.userDiscount + details.userExtraDiscount
        // Product discounts apply first, the user's own discounts on the reduced price
        activity.salePrice = (100.0 - userDiscountCal) * ((100.0 - discountCal) * activity.originalPrice) / 10000.0

        activity.sellerPercentage = pdResponse.sellerPercentage
        activity.pointsCalculationValue = pdResponse.pointsCalculationValue
        if (pdResponse.sellerPercentage == "")
            activity.sellerPercentage = "0"
        if (pdResponse.pointsCalculationValue == "")
            activity.pointsCalculationValue = "0"

        val newSum = if (activity.sellerPercentage.toDouble().toInt() > 0) {
            val points = activity.pointsCalculationValue.toInt() * (activity.salePrice * activity.sellerPercentage.toDouble() / 100.0)
            if (points.toString().equals("", true)) 0 else points.toInt()
        } else {
            details.costperunit
            // With no positive seller percentage, points come from the margin over costperunit:
            // value 2, sale 76, cost 70 give 12; a cost of 80 gives -8, which is then hidden
            // because only positive sums are shown. Without a cost the result is 0.
            if (details.costperunit != null && details.costperunit.length > 0 && details.costperunit != "") {
                val points = activity.pointsCalculationValue.toInt() * (activity.salePrice - details.costperunit.toDouble())
                if (points.toString().equals("", true)) 0 else points.toInt()
            } else
                0
        }

        // Fades from transparent to opaque over 300 ms after a 20 ms offset and reverses without
        // end, so the points text blinks for as long as it is shown.
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 300
        animation.startOffset = 20
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE

        // The points label is filled and animated only when the sum is positive; otherwise it is
        // hidden.
        if (activity.isArabic) {
            if (newSum > 0) {
                activity.findViewById<TextView>(R.id.tvPoints).text = activity.getString(R.string.points_string) + " " + newSum + " " + activity.getString(R.string.points)
                activity.findViewById<TextView>(R.id.tvPoints).startAnimation(animation)
            } else activity.findViewById<TextView>(R.id.tvPoints).visibility = View.GONE
        } else {
            if (newSum > 0) {
                activity.findViewById<TextView>(R.id.tvPoints).text = activity.getString(R.string.points_string) + " " + newSum + " " + activity.getString(R.string.points)
                activity.findViewById<TextView>(R.id.tvPoints).startAnimation(animation)
            } else activity.findViewById<TextView>(R.id.tvPoints).visibility = View.GONE
        }

        // promoId is set only for a product available as points that is opened from the point
        // flow; in every other case it keeps its current value.
        if (details.isAvailableAsPoint == 1 && activity.getComingFrom() == "point") {
            activity.promoId = 1
        }

        // maxQuantity comes from getdefaultqty, and a value below 1 means out of stock: the cart
        // is labelled out of stock, made unclickable and greyed. The zero-price and validity
        // checks further down can overwrite this state.
        if (activity.maxQuantity!! < 1) {
            activity.findViewById<TextView>(R.id.cartText).text = activity.getString(R.string.out_of_stock)
            activity.findViewById<RelativeLayout>(R.id.rlCart).isClickable = false
            activity.findViewById<TextView>(R.id.cartText).isClickable = false
            activity.findViewById<RelativeLayout>(R.id.rlCart).setBackgroundColor(ContextCompat.getColor(activity, R.color.productListbg))
        } else {
            // A variant in stock, opened on this screen after one that was not, can be bought again
            activity.findViewById<TextView>(R.id.cartText).text = activity.getString(R.string.add_your_card)
            activity.findViewById<RelativeLayout>(R.id.rlCart).isClickable = true
            activity.findViewById<TextView>(R.id.cartText).isClickable = true
            activity.findViewById<RelativeLayout>(R.id.rlCart).setBackgroundColor(ContextCompat.getColor(activity, R.color.colorFab1))
        }

        // toInt truncates, so 20.7 gives 20 and a total such as 0.5 gives 0. In that case the
        // discount tag is hidden, but the check below uses the unrounded 0.5 and keeps the
        // struck-through original price visible.
        val discount = discountCal.toInt()

        activity.findViewById<FrameLayout>(R.id.detailsFrameTag).visibility = if (discount != 0) View.VISIBLE else View.GONE

        val df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.CEILING

        // attributeFilter takes the product's pageslug.
        activity.attributeFilter = details.pageslug

        // Hides the description section when the full description is null or blank.
        if (details.descriptionfull == null || details.descriptionfull.isBlank()) {
            activity.findViewById<LinearLayout>(R.id.llProductDes).visibility = View.GONE
        }

        activity.findViewById<TextView>(R.id.pdOriginalPrice).visibility = if (discountCal == 0.0) View.GONE else View.VISIBLE

        // The Arabic-locale path sets the static labels in code, shows the Arabic title and
        // description, and places the currency text after the number. The other path shows the
        // default name and description and places the currency text before the number.
        if (AppUtils.helpers.isArabicLocale(activity)) {
            activity.findViewById<TextView>(R.id.cartText).text = activity.getString(R.string.add_your_card)
            activity.findViewById<TextView>(R.id.tvPurchase).text = activity.getString(R.string.purchased_product)
            activity.findViewById<TextView>(R.id.tvSimilar).text = activity.getString(R.string.similar_product)
            activity.findViewById<TextView>(R.id.tvNoReview).text = activity.getString(R.string.no_review)
            activity.findViewById<TextView>(R.id.tvAddReview).text = activity.getString(R.string.add_review)
            activity.findViewById<TextView>(R.id.tvRate).text = activity.getString(R.string.review_rating)
            activity.findViewById<TextView>(R.id.tvChat).text = (activity.getString(R.string.chat))

            // The toolbar is set up only on this branch.
            activity.setupToolbar()
            activity.findViewById<TextView>(R.id.tvProductName).setText(details.productTitleArabic)
            // Html.fromHtml turns the HTML description into plain text, and trim drops the
            // whitespace that block tags leave at the start and end.
            activity.findViewById<TextView>(R.id.pdDes).setText(Html.fromHtml(details.largeDescriptionArabic).toString().trim())
            activity.findViewById<TextView>(R.id.tvPdSellerName).setText(data.sellername)

            // The Arabic seller name replaces the default one only when it is non-empty.
            if (data.sellernameAr != "")
                activity.findViewById<TextView>(R.id.tvPdSellerName).setText(data.sellernameAr)

            // Opened from the point flow, a product available as points shows its purchase points
            // as the offer price and hides the original price; any other product shows money
            // prices.
            if (activity.getComingFrom() == "point") {
                if (details.isAvailableAsPoint != 0) {
                    activity.findViewById<TextView>(R.id.pdOfferPrice).text = AppUtils.helpers.toStringValue(details.purchasePoints.toString()) + " " + activity.getString(R.string.points)
                    activity.findViewById<TextView>(R.id.pdOriginalPrice).visibility = View.GONE
                } else {
                    // A non-USD currency goes through formatPriceWithCurrency with the IQD label,
                    // while USD prints the Double's own toString, so 76.0 appears as "76.0".
                    if (AppUtils.currencyCode != activity.getString(R.string.usd_currency)) {
                        activity.findViewById<TextView>(R.id.pdOriginalPrice).text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(activity, data.minPrice.toDouble()).toString()) + " " + activity.getString(R.string.iqd_currency)
                        activity.findViewById<TextView>(R.id.pdOfferPrice).text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(activity, activity.salePrice).toString()) + " " + activity.getString(R.string.iqd_currency)
                    } else {
                        activity.findViewById<TextView>(R.id.pdOriginalPrice).text = AppUtils.helpers.toStringValue(data.minPrice.toDouble().toString()) + " " + activity.getString(R.string.usd_currency)
                        activity.findViewById<TextView>(R.id.pdOfferPrice).text = AppUtils.helpers.toStringValue(activity.salePrice.toString()) + " " + activity.getString(R.string.usd_currency)
                    }
                }
            } else {
                if (AppUtils.currencyCode != activity.getString(R.string.usd_currency)) {
                    activity.findViewById<TextView>(R.id.pdOriginalPrice).text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(activity, data.minPrice.toDouble()).toString()) + " " + activity.getString(R.string.iqd_currency)
                    activity.findViewById<TextView>(R.id.pdOfferPrice).text = AppUtils.helpers.toStringValue(AppUtils.helpers.formatPriceWithCurrency(activity, activity.salePrice).toString()) + " " + activity.getString(R.string.iqd_currency)
                } else {
                    activity.findViewById<TextView>(R.id.pdOriginalPrice).text = AppUtils.helpers.toStringValue(data.minPrice.toDouble().toString()) + " " + activity.getString(R.string.usd_currency)
                    activity.findViewById<TextView>(R.id.pdOfferPrice).text = AppUtils.helpers.toStringValue(activity.salePrice.toString()) + " " + activity.getString(R.string.usd_currency)
                }
            }
            // The discount percentage is the truncated integer worked out above.
            activity.findViewById<TextView>(R.id.detailsTagDiscount).text = activity.getString(R.string.percentage_text1, discount)

        } else {
            activity.findViewById<TextView>(R.id.tvProductName).text = details.name
            activity.findViewById<TextView>(R.id.tvPdSellerName).text = data.sellername
            activity.findViewById<TextView>(R.id.pdDes).text = Html.fromHtml(details.descriptionfull).toString().trim()

            // Follows the same point-flow rule as the Arabic branch, but with the non-Arabic
            // formatting.
            if (activity.getComingFrom() == "point") {
                if (details.isAvailableAsPoint != 0) {
                    activity.findViewById<TextView>(R.id.pdOfferPrice).text = details.purchasePoints.toString() + " " + activity.getString(R.string.points)
                    activity.findViewById<TextView>(R.id.pdOriginalPrice).visibility = View.GONE
                } else {
                    // USD prices go through formatTwoDecimals inside the txt_deal_price format;
                    // other currencies put the IQD label in front of formatPriceWithCurrency.
                    if (AppUtils.currencyCode == activity.getString(R.string.usd_currency)) {
                        activity.findViewById<TextView>(R.id.pdOriginalPrice).setText(activity.getString(R.string.txt_deal_price, AppUtils.helpers.formatTwoDecimals(data.minPrice.toDouble())))
                        activity.findViewById<TextView>(R.id.pdOfferPrice).setText(activity.getString(R.string.txt_deal_price, AppUtils.helpers.formatTwoDecimals(activity.salePrice)))
                    } else {
                        activity.findViewById<TextView>(R.id.pdOriginalPrice).text = activity.getString(R.string.iqd_currency) + " " + AppUtils.helpers.formatPriceWithCurrency(activity, data.minPrice.toDouble())
                        activity.findViewById<TextView>(R.id.pdOfferPrice).text = activity.getString(R.string.iqd_currency) + " " + activity.getString(R.string.txt_deal_price, AppUtils.helpers.formatPriceWithCurrency(activity, activity.salePrice))
                    }
                }
            } else {
                if (AppUtils.currencyCode == activity.getString(R.string.usd_currency)) {
                    activity.findViewById<TextView>(R.id.pdOriginalPrice).setText(activity.getString(R.string.txt_deal_price, AppUtils.helpers.formatTwoDecimals(data.minPrice.toDouble())))
                    activity.findViewById<TextView>(R.id.pdOfferPrice).setText(activity.getString(R.string.txt_deal_price, AppUtils.helpers.formatTwoDecimals(activity.salePrice)))
                } else {
                    activity.findViewById<TextView>(R.id.pdOriginalPrice).text = activity.getString(R.string.iqd_currency) + " " + AppUtils.helpers.formatPriceWithCurrency(activity, data.minPrice.toDouble())
                    activity.findViewById<TextView>(R.id.pdOfferPrice).text = activity.getString(R.string.iqd_currency) + " " + AppUtils.helpers.formatPriceWithCurrency(activity, activity.salePrice).toString()
                }
            }
            // The tag reads as a minus sign, the truncated discount and the percent string.
            if (AppUtils.currencyCode == activity.getString(R.string.usd_currency))
                activity.findViewById<TextView>(R.id.detailsTagDiscount).text = "- " + discount + activity.getString(R.string.percent)
            else
                activity.findViewById<TextView>(R.id.detailsTagDiscount).text = "- " + discount + activity.getString(R.string.percent)
        }

        // The rating count is the number of entries in allReviews, and avgReview is converted to a
        // float for the bar.
        activity.findViewById<TextView>(R.id.tvPdRatings).text = data.allReviews.size.toString() + " " + activity.getString(R.string.ratings)
        activity.findViewById<RatingBar>(R.id.pdRating).rating = data.avgReview.toFloat()

        // ORs the strike-through flag into the existing paint flags, so other flags are kept and
        // repeated calls have no further effect.
        activity.findViewById<TextView>(R.id.pdOriginalPrice).paintFlags = activity.findViewById<TextView>(R.id.pdOriginalPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        activity.findViewById<FrameLayout>(R.id.tagFl).visibility = View.GONE

        // A new value of 1 gives the grey "new" tag; any other value gives the "used" tag.
        if (data.details.new == 1) {
            activity.findViewById<AppCompatImageView>(R.id.prodTagIv)
                    .setColorFilter(ContextCompat.getColor(activity, R.color.cart_gray1))
            activity.findViewById<TextView>(R.id.prodtagTv)
                    .text = activity.resources.getString(R.string.newtxt)
        } else {
            activity.findViewById<AppCompatImageView>(R.id.prodTagIv)
                    .setColorFilter(ContextCompat.getColor(activity, R.color.passwordToggleColor))
            activity.findViewById<TextView>(R.id.prodtagTv)
                    .text = activity.resources.getString(R.string.usedtxt)
        }

        // A zero original price runs after the stock check and overrides it: the cart is disabled
        // and both price texts are hidden whatever the stock.
        if (activity.originalPrice == 0.0) {
            activity.findViewById<TextView>(R.id.cartText).text = activity.getString(R.string.not_applicable_for_cart)
            activity.findViewById<RelativeLayout>(R.id.rlCart).isClickable = false
            activity.findViewById<TextView>(R.id.cartText).isClickable = false
            activity.findViewById<RelativeLayout>(R.id.rlCart).setBackgroundColor(ContextCompat.getColor(activity, R.color.productListbg))

            activity.findViewById<TextView>(R.id.pdOriginalPrice).visibility = View.GONE
            activity.findViewById<TextView>(R.id.pdOfferPrice).visibility = View.GONE
        }

        // The seller row's listener receives the whole data object.
        activity.findViewById<LinearLayout>(R.id.llSellerView)
                .setOnClickListener(OpenSellerClickListener(activity, data))

        // Only the string "1" shows the filled heart; anything else, including null data, shows
        // the outline icon.
        if (pdResponse.data?.isWishlist == "1")
            activity.findViewById<ImageButton>(R.id.ibFav)
                    .setImageDrawable(activity.resources.getDrawable(R.drawable.ic_baseline_favorite_24))
        else
            activity.findViewById<ImageButton>(R.id.ibFav)
                    .setImageDrawable(activity.resources.getDrawable(R.drawable.ic_fav))

        activity.findViewById<RelativeLayout>(R.id.btnProdDetailsFav)
                .setOnClickListener(ProductDetailsClickListener(activity))

        activity.findViewById<ImageButton>(R.id.ibFav).setOnClickListener(RetryClickListener(activity))

        // The PDF and video buttons are only ever made visible here, never hidden, so their layout
        // default applies when a flag is not 1; their listeners are attached either way.
        if (pdResponse.have_pdf == 1) {
            activity.findViewById<RelativeLayout>(R.id.btnProdDetailspdf).visibility = View.VISIBLE
        }
        if (pdResponse.have_video == 1) {
            activity.findViewById<RelativeLayout>(R.id.btnProdDetailsVideo).visibility = View.VISIBLE
        }
        activity.findViewById<RelativeLayout>(R.id.btnProdDetailsVideo)
                .setOnClickListener(OpenVideoClickListener(activity))

        activity.findViewById<ImageButton>(R.id.ibVideo).setOnClickListener(ProductDetailsVideoClickListener(activity))

        activity.findViewById<RelativeLayout>(R.id.btnProdDetailspdf)
                .setOnClickListener(OpenPdfClickListener(activity))

        activity.findViewById<ImageButton>(R.id.ibPdf).setOnClickListener(ProductDetailsPdfClickListener(activity))

        // imgname is a comma-separated list. A name starting with f400_ loses those five
        // characters and goes under the 400x400 folder, so "f400_a.jpg" becomes "a.jpg" there;
        // f200_ names are treated the same way with the 200x200 folder, and any other name goes to
        // 200x200 unchanged.
        if (pdResponse.data != null && pdResponse.data.details != null) {
            val str = pdResponse.data.details.imgname
            val pdList = ArrayList<String>()

            // Splitting an empty string gives one empty element, so items[0] below always exists.
            val items = str.split(",").toTypedArray()
            for (i in items.indices) {
                var imageUrl = StringBuilder(items[i])
                if (items[i].startsWith("f400_")) {
                    imageUrl.delete(0, 5)
                    var url = imageUrl.toString()
                    pdList.add("http://images.example/imageupload/productimages/400x400/$url")
                } else if (items[i].startsWith("f200_")) {
                    imageUrl.delete(0, 5)
                    var url = imageUrl.toString()
                    pdList.add("http://images.example/imageupload/productimages/200x200/$url")
                } else {
                    pdList.add("http://images.example/imageupload/productimages/200x200/${items[i]}")
                }
            }
            // The adapter gets both the resolved URL list and the raw comma-separated string.
            val pagerAdapter = ProductImagePagerAdapter(pdList, activity, str)
            val ultraViewPager = activity.findViewById<UltraViewPager>(R.id.detailsUltraViewpager)
            ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
            activity.findViewById<UltraViewPager>(R.id.detailsUltraViewpager)
                    .adapter = pagerAdapter
            activity.findViewById<UltraViewPager>(R.id.detailsUltraViewpager).initIndicator()
            activity.findViewById<UltraViewPager>(R.id.detailsUltraViewpager)
                    .indicator.build()
            // Loops endlessly, auto-scrolls every 4000 ms and moves one page right away.
            activity.findViewById<UltraViewPager>(R.id.detailsUltraViewpager).setInfiniteLoop(true)
            activity.findViewById<UltraViewPager>(R.id.detailsUltraViewpager).setAutoScroll(4000)
            activity.findViewById<UltraViewPager>(R.id.detailsUltraViewpager).scrollNextPage()
            // Converts 5 dp to pixels for the indicator dot radius, so the dots keep the same
            // physical size on every screen density.
            val normalWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, activity.resources.displayMetrics).toInt()
            activity.findViewById<UltraViewPager>(R.id.detailsUltraViewpager).indicator
                    .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(activity.resources.getColor(R.color.colorFab1))
                    .setNormalColor(activity.resources.getColor(R.color.colorGrey))
                    .setRadius(normalWidth)
            activity.findViewById<UltraViewPager>(R.id.detailsUltraViewpager).indicator.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            activity.findViewById<UltraViewPager>(R.id.detailsUltraViewpager).setItemMargin(0, 0, 0, 40)

            val testChar = items[0]
            // Shuffles the array itself, so the seller image below is a random one
            Collections.shuffle(items.asList())
            // The circle image loads the first name after the shuffle from the 200x200 folder, and
            // shows the placeholder both while loading and on error.
            Glide.with(activity).load("http://images.example/imageupload/productimages/200x200/" + items[0]).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(activity.findViewById<CircleImageView>(R.id.circleImg))
        }

        // A null seller-product list leaves the section unchanged; an empty one hides it, and a
        // non-empty one shows it as a horizontal list.
        val productsOnly = pdResponse.data?.sellerProduct
        if (productsOnly != null) {
            if (productsOnly.size == 0)
                activity.findViewById<LinearLayout>(R.id.llMerchant).visibility = View.GONE
            else {
                activity.findViewById<LinearLayout>(R.id.llMerchant).visibility = View.VISIBLE
                activity.findViewById<RecyclerView>(R.id.rvPurchasedProd).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                activity.findViewById<RecyclerView>(R.id.rvPurchasedProd).adapter = SimilarProductAdapter(activity, productsOnly, activity.getViewModel(), activity.userId)
            }
        }


        // An empty list hides the section but still gets an adapter; this block never sets the
        // section to visible.
        val similarProducts = pdResponse.data?.similarProduct
        if (similarProducts != null) {
            if (similarProducts.size == 0)
                activity.findViewById<LinearLayout>(R.id.llSimilarproduct).visibility = View.GONE

            activity.findViewById<RecyclerView>(R.id.rvSimilarProd).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            activity.findViewById<RecyclerView>(R.id.rvSimilarProd).adapter = SimilarProductListAdapter(activity, similarProducts, activity.getViewModel(), activity.userId)
        }

        // The rest of the binding is handed to the activity's own methods in this order, each
        // receiving values that may be null.
        activity.bindReviews(pdResponse.data?.allReviews)
        activity.bindFeatures(pdResponse.data?.details)
        activity.bindBrandInfo(pdResponse.data)
        activity.bindDetailsText(pdResponse.data)

        // A null or 0 updatedNewFlow uses setupVariants, and 1 runs the validity check before
        // setupAttributeVariants; any other value runs neither.
        val updatedNewFlow = pdResponse.data?.details?.updatedNewFlow ?: 0

        if (updatedNewFlow == 0)
            activity.setupVariants(pdResponse.data)
        else if ((pdResponse.data?.details?.updatedNewFlow ?: 0) == 1) {
            try {
                // The stored server timestamp is read as seconds and compared with
                // productvalidupto, whose milliseconds are divided by 1000. A stored 1000000001
                // against a parsed 1000000000 means the offer has expired and the cart is
                // disabled.
                val currentDate = PreferenceUtility.getInstance(activity).getString("SERVER_TIMESTAMP", "")!!
                // SimpleDateFormat parses with the device's default locale and time zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
                val newStartDate = pdResponse.data?.details?.productvalidupto
                val mDate = sdf.parse(newStartDate)
                val timestampmil = mDate.time / 1000
                val timeStamp = timestampmil.toString()

                // An expired offer or a zero price disables the cart, and otherwise it is enabled;
                // this result replaces the cart state set by the stock and price checks above.
                if (currentDate.toLong() > timestampmil || activity.originalPrice == 0.0) {
                    activity.findViewById<TextView>(R.id.cartText).text = activity.getString(R.string.not_applicable_for_cart)
                    activity.findViewById<RelativeLayout>(R.id.rlCart).isClickable = false
                    activity.findViewById<TextView>(R.id.cartText).isClickable = false
                    activity.findViewById<RelativeLayout>(R.id.rlCart).setBackgroundColor(ContextCompat.getColor(activity, R.color.productListbg))
                } else {
                    activity.findViewById<TextView>(R.id.cartText).text = activity.getString(R.string.add_your_card)
                    activity.findViewById<RelativeLayout>(R.id.rlCart).isClickable = true
                    activity.findViewById<TextView>(R.id.cartText).isClickable = true
                    activity.findViewById<RelativeLayout>(R.id.rlCart).setBackgroundColor(ContextCompat.getColor(activity, R.color.colorFab1))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs whether or not the date check succeeded, because it sits outside the try.
            activity.setupAttributeVariants(pdResponse.data)
        }
    }
}
