/*
 * Fills a list of deal rows with image, name, discounted and struck-through original prices,
 * discount tags and rating, plus a live countdown when the adapter is built for "home_hour".
 * onCreateViewHolder inflates a row and onBindViewHolder fills it from the item at that position.
 * Each holder keeps its own SaleCountdownTimer, so a recycled row can stop the previous deal's
 * countdown before starting the next. The constructor's activity is stored both as
 * pointProductActivity and as the StringCallback handed to every row's wishlist listener. Prices
 * follow AppUtils.currencyCode: usd_currency gets two-decimal formatting, and any other code gets
 * IQD formatting with a currency suffix.
 */
package app.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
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
import com.shop.ini.my_points.PointProductActivity
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * comingFrom is only compared against "home_hour", which switches on the countdown. The activity
 * must also be a StringCallback, since init assigns it to favoriteController.
 */
class DealsDayListAdapter(private  val dealsDayList:List<HomeAlgoliaResponseItem>,private val comingFrom:String,homeTestFragment: PointProductActivity) :
    RecyclerView.Adapter<DealsDayListAdapter.DealsDayViewHolder>() {
    var pointProductActivity: PointProductActivity ?=null
    var favoriteController: StringCallback? = null

    /**
     * Both fields hold the same activity, one typed for activity use and one typed as the callback
     * that the wishlist listener needs.
     */
    init {
        pointProductActivity = homeTestFragment
        favoriteController = homeTestFragment

    }

    /**
     * The holder caches no views, because every bind looks them up with findViewById. It only
     * carries the running countdown.
     */
    class DealsDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The countdown of the deal this row shows now
        var timer: SaleCountdownTimer? = null
    }

    /**
     * Sets every view of the row on each bind, including hiding tags, so a recycled row never
     * keeps the previous item's tag visibility. Price texts depend on both the locale and
     * AppUtils.currencyCode.
     */
    override fun onBindViewHolder(holder: DealsDayViewHolder, position: Int) {
        val currentItem = dealsDayList[position]
        val imageView = holder.itemView.findViewById<ImageView>(R.id.deals_day_img)
         val deal_name_tv  = holder.itemView.findViewById<TextView>(R.id.deal_name_tv)
        val deal_offer_price_tv  = holder.itemView.findViewById<TextView>(R.id.deal_offer_price_tv)
        val deal_orgnl_price_tv  = holder.itemView.findViewById<TextView>(R.id.deal_orgnl_price_tv)
        val deal_percent_tv  = holder.itemView.findViewById<TextView>(R.id.deal_percent_tv)
        val tagDiscount  = holder.itemView.findViewById<TextView>(R.id.tagDiscount)

        val cardHomeProductRatingBar = holder.itemView.findViewById<RatingBar>(R.id.cardHomerating)
        val percentage = currentItem.dealDiscount
        val numeroff = currentItem.discount

        // The combined discount decides whether frameTag shows. toInt drops any fraction, so
        // dealDiscount 10.5 plus discount 0.4 gives 10, and a total of 0.6 counts as 0 and hides
        // the tag.
        val totalofferamt = percentage + numeroff
        val totaloffer: Int = totalofferamt.toInt()
        if (totaloffer == 0){
            holder.itemView.findViewById<FrameLayout>(R.id.frameTag).setVisibility(View.GONE)
        } else {
            holder.itemView.findViewById<FrameLayout>(R.id.frameTag).setVisibility(View.VISIBLE)
        }
        // When is_new_product is null, tagFl is hidden.
        if (currentItem.is_new_product != null) {

            val typ: Int = currentItem.is_new_product!!.toInt()
            // Both locale branches apply the same rule. A value of 0 shows the tag tinted with
            // passwordToggleColor and labelled usedtxt, and any other value hides it.
            if (AppUtils.helpers.isArabicLocale(holder.itemView.context)) {
                if (currentItem.is_new_product?.toInt() == 0) {
                    holder.itemView.findViewById<FrameLayout>(R.id.tagFl)
                        .setVisibility(View.VISIBLE)

                    holder.itemView.findViewById<ImageView>(R.id.prodTagIv)
                        .setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.passwordToggleColor
                            )
                        )
                    holder.itemView.findViewById<TextView>(R.id.prodtagTv)
                        .setText(holder.itemView.context.resources.getString(R.string.usedtxt))
                } else {
                    holder.itemView.findViewById<FrameLayout>(R.id.tagFl)
                        .setVisibility(View.GONE)
                }
            } else {
                if (currentItem.is_new_product?.toInt() == 0) {
                    holder.itemView.findViewById<FrameLayout>(R.id.tagFl)
                        .setVisibility(View.VISIBLE)

                    holder.itemView.findViewById<ImageView>(R.id.prodTagIv)
                        .setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.passwordToggleColor
                            )
                        )
                    holder.itemView.findViewById<TextView>(R.id.prodtagTv)
                        .setText(holder.itemView.context.resources.getString(R.string.usedtxt))
                } else {
                    holder.itemView.findViewById<FrameLayout>(R.id.tagFl)
                        .setVisibility(View.GONE)
                }
            }
        } else {
            holder.itemView.findViewById<FrameLayout>(R.id.tagFl).visibility = View.GONE
        }

        val placeholderDrawable = R.drawable.image_placeholder
        // The cover image name is appended to a fixed 200x200 product-image path. A missing or
        // failed image shows image_placeholder.
        Glide.with(holder.itemView.context)
            .load("https://images.example/imageupload/productimages/200x200/${currentItem.coverimage}")
            .placeholder(placeholderDrawable) // Set the placeholder image
            .error(R.drawable.image_placeholder) // Set an error image if load fails
            .into(imageView)
        var getprice = currentItem.price
        // rate is the deal discount as an amount. For price 200 and dealDiscount 15, rate is 30
        // and the offer price shown below is 170.
        var rate = currentItem.dealDiscount * getprice / 100


        // ratings must be non-null here, because the !! throws otherwise.
        val rating = currentItem.ratings!!.toFloat()
        cardHomeProductRatingBar.rating = rating
        //set data
        if(comingFrom.equals("home_hour")){
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            try {
                // Formatting now and parsing it back with the same pattern drops the milliseconds,
                // so both dates compared below are whole seconds.
                val timestamp = format.format(Date())

                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var date1: Date? = null
                var date2: Date?

                date1 = formatter.parse(timestamp)

                // dealEnd is in seconds since the epoch and is scaled to milliseconds before
                // formatting.
                val date = Date(currentItem.dealEnd.toLong() * 1000)
                date2 = formatter.parse(AppUtils.helpers.normalizeDigits(formatter.format(date )))

                // Remaining time in milliseconds. A deal ending 90 seconds from now gives about
                // 90000, and the value is negative once the end has passed.
                val diffInMillisec = date2!!.time - date1!!.time
                holder.itemView.findViewById<Chronometer>(R.id.chronometer).setVisibility(View.VISIBLE)
                val dif = Date(diffInMillisec)

                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val dateString = simpleDateFormat.format(dif)

                // Each bind stops the row's earlier countdown and starts the new deal's.
                holder.timer?.cancel()
                holder.timer = SaleCountdownTimer(holder,diffInMillisec).apply {
                    start()
                }

            }

            catch (e: ParseException) {
                // On a ParseException the countdown is neither cancelled nor restarted, so the row
                // keeps the timer and chronometer state it had before.
                e.printStackTrace()
            }
        }




        //set data

        if(AppUtils.helpers.isArabicLocale(holder.itemView.context)){
            // In the Arabic locale the title comes from productTitleArabic, and the numbers are
            // passed through toStringValue.
            deal_name_tv.setText(currentItem.productTitleArabic);
            // The currency is matched against the usd_currency string resource. Any other code is
            // converted with formatIqdPrice and shown with the IQD suffix.
            if(AppUtils.currencyCode == holder.itemView.context.getString(R.string.usd_currency)){
                // Offer price is price minus rate at two decimals. For price 200 and rate 30 it
                // formats 170.
                deal_offer_price_tv.setText(holder.itemView.context.getString(R.string.txt_deal_price, AppUtils.helpers.toStringValue(AppUtils.helpers.formatTwoDecimals(getprice.minus(rate)))));
                deal_orgnl_price_tv.setText(holder.itemView.context.getString(R.string.strike_line,AppUtils.helpers.toStringValue(AppUtils.helpers.formatTwoDecimals(getprice))))
                deal_percent_tv.setText(holder.itemView.context.getString(R.string.percentage_text,currentItem!!.dealDiscount.toInt()))
                // The tag shows the combined discount, so dealDiscount 15 plus discount 5 reads "-
                // 20" followed by the percent string.
                val fullMessage = "- " +
                        AppUtils.helpers.toStringValue(totaloffer.toString()) +
                        holder.itemView.context.getString(R.string.percent)
                tagDiscount.setText(fullMessage)
            }else{
                // For a non-USD currency the price goes through formatIqdPrice, then a space and
                // the iqd_currency label are appended.
                deal_offer_price_tv.setText(StringBuilder().apply {
                    append(AppUtils.helpers.toStringValue(AppUtils.formatIqdPrice(holder.itemView.context, getprice.minus(rate)))).append(" ").append(holder.itemView.context.getString(R.string.iqd_currency))
                })
                deal_orgnl_price_tv.setText(StringBuilder().apply {
                    append(AppUtils.helpers.toStringValue(AppUtils.formatIqdPrice(holder.itemView.context, getprice))).append(" ")
                    append(holder.itemView.context.getString(R.string.iqd_currency))
                })
                deal_percent_tv.setText(holder.itemView.context.getString(R.string.percentage_text,currentItem!!.dealDiscount.toInt()))
                // deal_percent_tv shows dealDiscount alone, while this tag shows the truncated
                // combined total. With 15 and 5 they read 15 and 20.
                tagDiscount.setText(holder.itemView.context.getString(R.string.percentage_text1,totaloffer))
            }
        }else{
            // Outside the Arabic locale the plain name is used, and the numbers go in without
            // toStringValue.
            deal_name_tv.setText(currentItem.name);
            if(AppUtils.currencyCode == holder.itemView.context.getString(R.string.usd_currency)){
                deal_offer_price_tv.setText(holder.itemView.context.getString(R.string.txt_deal_price, AppUtils.helpers.formatTwoDecimals(getprice.minus(rate))));
                deal_orgnl_price_tv.setText(holder.itemView.context.getString(R.string.strike_line,AppUtils.helpers.formatTwoDecimals(getprice)))
                deal_percent_tv.setText(holder.itemView.context.getString(R.string.percentage_text,currentItem!!.dealDiscount.toInt()))
                val fullMessage = "- " +
                        totaloffer +
                        holder.itemView.context.getString(R.string.percent)
                tagDiscount.setText(fullMessage)
            }else{
                deal_offer_price_tv.setText(StringBuilder().apply {
                    val formattedPrice = AppUtils.formatIqdPrice(holder.itemView.context, getprice.minus(rate))
                    append(AppUtils.helpers.toStringValue(formattedPrice)).append(" ")
                    append(holder.itemView.context.getString(R.string.iqd_currency))
                })
                deal_orgnl_price_tv.setText(StringBuilder().apply {
                    val formattedPrice = AppUtils.formatIqdPrice(holder.itemView.context, getprice)
                    append(AppUtils.helpers.toStringValue(formattedPrice)).append(" ")
                    append(holder.itemView.context.getString(R.string.iqd_currency))
                })



                deal_percent_tv.setText(holder.itemView.context.getString(R.string.percentage_text,currentItem!!.dealDiscount.toInt()))
                tagDiscount.setText(holder.itemView.context.getString(R.string.percentage_text1,totaloffer))
            }
        }

        // OR-ing the flag onto the existing paint flags keeps repeated binds idempotent, so a
        // recycled row stays struck through.
        deal_orgnl_price_tv.setPaintFlags(deal_orgnl_price_tv.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)


        //set click listner

        holder.itemView.setOnClickListener(DealsDayListClickListener(currentItem, holder))


        //set click listner
        holder.itemView.findViewById<ImageButton>(R.id.btnProdFav).setOnClickListener(
            DealWishlistClickListener(holder, currentItem, favoriteController!!)
        )




    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The parent is still
     * passed so the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealsDayViewHolder {
        // Inflate your item layout here
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_row_deals_day_new, parent, false)

        return DealsDayViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // One row per deal, and an empty list shows no rows.
        return dealsDayList.size
    }
}
