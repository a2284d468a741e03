/*
 * Builds a home-screen list whose shape comes entirely from a MainResponse given through
 * setResponse. The response sets the row count through totalLength and each row's view type
 * through the text of the dataRank entry at the same position, parsed as an integer.
 * onCreateViewHolder turns each type code into one of the nested holder classes, which look up
 * their child views once, at construction. setResponse does not notify RecyclerView, so the caller
 * has to trigger a refresh after it.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.shop.ini.R
import com.shop.ini.utils.ProportionalImageView
import com.shop.ini.webservice.response.MainResponse
import com.tmall.ultraviewpager.UltraViewPager

class HomeAdapter( mContext: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Starts as an empty MainResponse so the adapter can be attached before data arrives;
     * getItemCount then reports zero rows unless totalLength is set.
     */
    private var response = MainResponse()

    /**
     * Turns a type code from getItemViewType into a holder. Codes 9, 55 and 66 all build a
     * DealsHeaderLinearHolder, and every listed code except 11, 15 and 16 inflates
     * layout_simple_list_rv, differing only in the wrapping class. For example, a rank text of
     * "15" gives code 15, which builds a SquareBannerHolder over layout_square_banner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh : RecyclerView.ViewHolder
        when (viewType) {
            9 -> {
                vh =DealsHeaderLinearHolder((
                        (LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_simple_list_rv, parent,
                                    false))))
            }
            11 -> {
                vh =  AutoBannerHolder((
                    (LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_auto_sliding_banner, parent, false))))
            }
            12 -> {
                vh = GenListHolder((
                        (LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_simple_list_rv, parent,
                                    false))))
            }
            13 -> {
                vh = GenListHeaderHolder((
                        (LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_simple_list_rv, parent,
                                    false))))
            }
            14 -> {
                vh = GenListAltHolder((LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false)))
            }
            15 -> {
                vh =  SquareBannerHolder((
                    (LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_square_banner, parent,
                    false))))
            }
            16 -> {
                vh = CollectionBannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_collection_banner, parent, false))
            }
            22 -> {
                vh = DealsHeaderHolder((
                        (LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_simple_list_rv, parent,
                                    false))))
            }
            33 -> {
                vh = DealsHeaderAltHolder((
                        (LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_simple_list_rv, parent,
                                    false))))
            }
            44 -> {
                vh = DealsHeaderPlainHolder((
                        (LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_simple_list_rv, parent,
                                    false))))
            }
            55 -> {
                vh = DealsHeaderLinearHolder((
                        (LayoutInflater.from(parent.context)
                                .inflate(R.layout.layout_simple_list_rv, parent,
                                        false))))
            }
            66 -> {
                vh = DealsHeaderLinearHolder((
                        (LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_simple_list_rv, parent,
                                    false))))
            }
            else -> {
                // Any unlisted code, such as 10 or 0, gets a blank row instead of an exception.
                vh = BlankHolder((
                        (LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_row_blank_layout, parent,
                                    false))))
            }
        }
        return vh;
    }

    override fun getItemCount(): Int {
        // A null totalLength, as in the initial empty MainResponse, gives zero rows, so
        // getItemViewType is never asked for a position.
        return response.totalLength ?: 0
    }

    override fun getItemId(position: Int): Long {
        // After passing the position to AdapterPositions.check, the method returns NO_ID, so rows
        // carry no stable ids and RecyclerView tracks them by position.
        AdapterPositions.check(position, 1)
        return RecyclerView.NO_ID
    }

    override fun getItemViewType(position: Int): Int {
        // Precondition: for every position below totalLength, dataRank must hold a non-null entry
        // with non-null text that parses as an Int. A missing list, entry or text makes the !!
        // throw NullPointerException, and text such as "abc" makes toInt throw
        // NumberFormatException.
        return response.dataRank?.get(position)?.text!!.toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast yields null for every holder type other than BlankHolder, so this line
        // never throws whatever holder arrives.
        val holder1 = holder as? BlankHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Replaces the response as a whole; count and types change on screen only once RecyclerView is
     * told, for example through notifyDataSetChanged from the caller.
     */
    fun setResponse (dataResults: MainResponse ){
        response = dataResults
    }


    /**
     * Created for code 11; the !! fails creation at once if the layout has no ultra_viewpager.
     */
    class AutoBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bannerviewpager = itemView.findViewById<UltraViewPager>(R.id.ultra_viewpager)!!
    }

    /**
     * GenListHolder, GenListHeaderHolder and GenListAltHolder find the same two views in
     * layout_simple_list_rv for codes 12, 13 and 14; only the class differs, so a type check on
     * the holder tells these rows apart.
     */
    class GenListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.gen_rv)!!
        val header = itemView.findViewById<LinearLayout>(R.id.header_ll)!!

    }

    class GenListHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.gen_rv)!!
        val header = itemView.findViewById<LinearLayout>(R.id.header_ll)!!

    }
    class GenListAltHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.gen_rv)!!
        val header = itemView.findViewById<LinearLayout>(R.id.header_ll)!!

    }


    /**
     * SquareBannerHolder for code 15 and CollectionBannerHolder for code 16 read the same four
     * image ids from different layouts, so both layout_square_banner and layout_collection_banner
     * must define banner1_img to banner4_img.
     */
    class SquareBannerHolder(itemView: View)  : RecyclerView.ViewHolder(itemView) {
        val bannerBig = itemView.findViewById<ProportionalImageView>(R.id.banner1_img)!!
        val bannerSmall1 = itemView.findViewById<ProportionalImageView>(R.id.banner2_img)!!
        val bannerSmall2 = itemView.findViewById<ProportionalImageView>(R.id.banner3_img)!!
        val bannerSmall3 = itemView.findViewById<ProportionalImageView>(R.id.banner4_img)!!
    }

    class CollectionBannerHolder(itemView: View)  : RecyclerView.ViewHolder(itemView) {
        val bannerBig = itemView.findViewById<ProportionalImageView>(R.id.banner1_img)!!
        val bannerSmall1 = itemView.findViewById<ProportionalImageView>(R.id.banner2_img)!!
        val bannerSmall2 = itemView.findViewById<ProportionalImageView>(R.id.banner3_img)!!
        val bannerSmall3 = itemView.findViewById<ProportionalImageView>(R.id.banner4_img)!!
    }

    /**
     * DealsHeaderHolder, DealsHeaderAltHolder and DealsHeaderPlainHolder read seven identical
     * views for codes 22, 33 and 44; layout_simple_list_rv must contain every one of these ids or
     * the row fails as it is created.
     */
    class DealsHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val recyclerView = itemView.findViewById<RecyclerView>(R.id.gen_rv)!!
        val headerImage = itemView.findViewById<ImageView>(R.id.header_title_img)!!
        val headerTitle = itemView.findViewById<TextView>(R.id.header_title)!!
        val dealsImage = itemView.findViewById<ImageView>(R.id.deals_day_icon)!!
        val dealTimer =itemView.findViewById<TextView>(R.id.deal_timer)!!
        val dealsDayTitle = itemView.findViewById<TextView>(R.id.subheader_title)!!
        val show_more_btn = itemView.findViewById<AppCompatButton>(R.id.deal_show_more)!!

    }
    class DealsHeaderAltHolder(itemView: View)  : RecyclerView.ViewHolder(itemView) {

        val recyclerView = itemView.findViewById<RecyclerView>(R.id.gen_rv)!!
        val headerImage = itemView.findViewById<ImageView>(R.id.header_title_img)!!
        val headerTitle = itemView.findViewById<TextView>(R.id.header_title)!!
        val dealsImage = itemView.findViewById<ImageView>(R.id.deals_day_icon)!!
        val dealTimer =itemView.findViewById<TextView>(R.id.deal_timer)!!
        val dealsDayTitle = itemView.findViewById<TextView>(R.id.subheader_title)!!
        val show_more_btn = itemView.findViewById<AppCompatButton>(R.id.deal_show_more)!!
    }

    class DealsHeaderPlainHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {

        val recyclerView = itemView.findViewById<RecyclerView>(R.id.gen_rv)!!
        val headerImage = itemView.findViewById<ImageView>(R.id.header_title_img)!!
        val headerTitle = itemView.findViewById<TextView>(R.id.header_title)!!
        val dealsImage = itemView.findViewById<ImageView>(R.id.deals_day_icon)!!
        val dealTimer =itemView.findViewById<TextView>(R.id.deal_timer)!!
        val dealsDayTitle = itemView.findViewById<TextView>(R.id.subheader_title)!!
        val show_more_btn = itemView.findViewById<AppCompatButton>(R.id.deal_show_more)!!

    }

    /**
     * Adds header_ll to the seven deal views and backs codes 9, 55 and 66, so
     * layout_simple_list_rv also needs that id for these rows.
     */
    class DealsHeaderLinearHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.gen_rv)!!
        val headerImage = itemView.findViewById<ImageView>(R.id.header_title_img)!!
        val headerTitle = itemView.findViewById<TextView>(R.id.header_title)!!
        val dealsImage = itemView.findViewById<ImageView>(R.id.deals_day_icon)!!
        val dealTimer =itemView.findViewById<TextView>(R.id.deal_timer)!!
        val dealsDayTitle = itemView.findViewById<TextView>(R.id.subheader_title)!!
        val show_more_btn = itemView.findViewById<AppCompatButton>(R.id.deal_show_more)!!
        val header = itemView.findViewById<LinearLayout>(R.id.header_ll)!!
    }


    /**
     * Looks up no child views, so it accepts any layout; here it wraps view_row_blank_layout.
     */
    class BlankHolder(view: View) : RecyclerView.ViewHolder(view)
}
