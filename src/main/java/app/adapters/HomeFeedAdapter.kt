/*
 * Builds the home feed as a RecyclerView of rows. Each row is a List<Data>, and the type of its
 * first element picks both the view holder and the binding branch. onCreateViewHolder maps that
 * type to a holder class, and onBindViewHolder casts the holder back to that class and fills it,
 * mostly by giving a nested RecyclerView a layout manager and a child adapter built from fields of
 * the first Data. Deal rows are filled asynchronously: searchDeals sends an Algolia query, and a
 * response handler holding this adapter and the holder fills the row later. Square and collection
 * banner rows share loadBanners, and every bind first reapplies the app language read from
 * preferences.
 */
package app.adapters

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.GridItemLayoutParams
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.fragments.home.DashboardTestFragment
import com.shop.ini.utils.ProportionalImageView
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem
import com.shop.ini.webservice.response.home.Data
import com.tmall.ultraviewpager.UltraViewPager
import com.tmall.ultraviewpager.UltraViewPagerIndicator
import com.algolia.search.saas.Client
import com.algolia.search.saas.CompletionHandler
import com.algolia.search.saas.Query
import com.bumptech.glide.Glide
import common.dimen.DimenUtils

/**
 * imageBaseUrl must be non-null before rows of type 11 to 14 bind, since those branches unwrap it
 * with !!. loadBanners also builds image URLs from it for types 15 and 16.
 */
class HomeFeedAdapter(mContext: Context, homeMainDataList: List<List<Data>>, var imageBaseUrl: String?, @JvmField var secondaryBaseUrl: String?, @JvmField var thumbnailBaseUrl: String?, @JvmField var videoBaseUrl: String?, @JvmField var brandBaseUrl: String?, algoliaResultsInit: List<HomeAlgoliaResponseItem>?, algoliaHitsInit: List<HomeAlgoliaResponseItem>?, homeTestFragment: DashboardTestFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable, but onBindViewHolder unwraps it with !! in every row branch and in the language
     * step, so it must stay non-null while rows are bound.
     */
    @JvmField
    var context: Context? = mContext
    /**
     * The outer list holds one entry per feed row, and each inner list must be non-empty because
     * every read goes through index 0. Reassigning this field does not redraw the list by itself;
     * RecyclerView needs a notify call afterwards.
     */
    @JvmField
    var dataList: List<List<Data>> = homeMainDataList
    /**
     * Passed into the product, favourite-seller, top-offer and trending child adapters. Its
     * pageLimit also sets hitsPerPage for deal searches.
     */
    @JvmField
    var homeFragment: DashboardTestFragment = homeTestFragment

    @JvmField
    var algoliaResults: ArrayList<HomeAlgoliaResponseItem> = ArrayList()
    @JvmField
    var algoliaHits: ArrayList<HomeAlgoliaResponseItem> = ArrayList()

    /**
     * Counts rows, not products: a row whose first Data holds 20 products still adds 1 to the
     * count.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Ids equal positions, so an id follows the slot and not the content. After an insertion at
     * position 0, every later row's id shifts by one.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * The first Data's type is the only thing that selects a holder, so onCreateViewHolder and
     * onBindViewHolder must use the same numbers. An empty inner list throws
     * IndexOutOfBoundsException here.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position][0].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type not listed, for example 10, gets a BlankHolder with view_row_blank_layout, and
        // the else branch in onBindViewHolder binds nothing into it. Views are inflated with
        // attachToRoot false, as RecyclerView requires.
        return when (viewType) {
            // Many types share layout_simple_list_rv. RecyclerView pools holders by view type, so
            // each type only ever reuses holders it created, and the casts in onBindViewHolder
            // match.
            9 -> ProductsHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            11 -> BannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_auto_sliding_banner, parent, false))
            12 -> SimpleListHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            13 -> SimpleListAltHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            14 -> SimpleListThirdHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            15 -> SquareBannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_square_banner, parent, false))
            16 -> CollectionBannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_collection_banner, parent, false))
            22 -> CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            33 -> BrandHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            44 -> SellerHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            // Types 55 and 66 both use DealsHolder. Their bind branches differ only in the
            // deal_type filter value and the response handler.
            55 -> DealsHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            66 -> DealsHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            77 -> FavSellerHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            88 -> TopOfferHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            91 -> GenRvHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            99 -> TrendingHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_list_rv, parent, false))
            else -> BlankHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_row_blank_layout, parent, false))
        }
    }

    /**
     * Binding reads only dataList[position][0], apart from type 9, which hands the whole row to
     * its child adapter. Listeners and child adapters are replaced on every bind, so a recycled
     * holder always points at the row it currently shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The stored value falls back to "ar" when the key is missing. Any value other than "en"
        // also selects "ar", so "fr" gives "ar".
        val languageCode = PreferenceUtility.getInstance(context!!).getString("ISARABIC", "ar")!!
        if(languageCode=="en"){
            AppUtils.helpers.setAppLanguage(context!!,"en")
        }else{
            AppUtils.helpers.setAppLanguage(context!!,"ar")
        }

        // holder.itemViewType is the value getItemViewType returned for this position, so each
        // cast below matches the class onCreateViewHolder created.
        when (holder.itemViewType) {
            9 -> {
                /*
               Products
               */
                if (dataList[position][0].products.data.isEmpty()) return

                // Rows with no products leave the holder as it was. Otherwise the header is
                // hidden, and the whole row list, not just its first element, goes to
                // HomeTestAdapter.
                val productsHolder = holder as ProductsHolder
                productsHolder.headerLayout.visibility = View.GONE

                val productAdapter = HomeTestAdapter(context, dataList[position], homeFragment)
                // The product list scrolls vertically inside the vertical feed.
                productsHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                productsHolder.recyclerView.adapter = productAdapter

                // The banner grid appears only when categoryAppBanners has data; otherwise the
                // whole banner list is hidden.
                if (!dataList[position][0].categoryAppBanners.data.isEmpty()) {
                    productsHolder.bannerRecyclerView.visibility = View.VISIBLE

                    // Old decorations are removed first. The holder is recycled, and each bind
                    // adds a new GridItemLayoutParams; two binds without this loop would stack two
                    // decorations and double the gaps.
                    while (productsHolder.bannerRecyclerView.itemDecorationCount > 0) productsHolder.bannerRecyclerView.removeItemDecorationAt(0)
                    // "0" gives a 3-column grid, "1" a vertical list with no decoration, and "2"
                    // or any other value a 2-column grid. For example, "5" gives 2 columns with
                    // 8dp spacing.
                    when (dataList[position][0].categoryAppBanners.showType) {
                        "0" -> {
                            // The decoration is given the same span count as the grid it
                            // decorates, so the two numbers must change together.
                            productsHolder.bannerRecyclerView.layoutManager = GridLayoutManager(context, 3)
                            productsHolder.bannerRecyclerView.addItemDecoration(GridItemLayoutParams(3, DimenUtils.dpToPx(8), true))
                        }
                        "1" -> {
                            productsHolder.bannerRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        }
                        "2" -> {
                            productsHolder.bannerRecyclerView.layoutManager = GridLayoutManager(context, 2)
                            productsHolder.bannerRecyclerView.addItemDecoration(GridItemLayoutParams(2, DimenUtils.dpToPx(8), true))
                        }
                        else -> {
                            productsHolder.bannerRecyclerView.layoutManager = GridLayoutManager(context, 2)
                            productsHolder.bannerRecyclerView.addItemDecoration(GridItemLayoutParams(2, DimenUtils.dpToPx(8), true))

                        }

                    }

                    // The adapter receives the whole categoryAppBanners object, not just its data
                    // list.
                    val slideAdapter = SliderBannerAdapter(dataList[position][0].categoryAppBanners)
                    productsHolder.bannerRecyclerView.adapter = slideAdapter
                } else productsHolder.bannerRecyclerView.visibility = View.GONE

            }

            11 -> {
                // Only bannerData is checked here; an empty list leaves the pager as it was.
                val data = dataList[position][0]
                if (data.bannerData.isEmpty()) return

                /*
                Auto Sliding Banner
                 */
                val bannerHolder = holder as BannerHolder

                // The adapter is set before the indicator is created and built. Then looping and
                // auto-scroll every 4000 ms are switched on, and refresh() applies them.
                bannerHolder.viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
                // Throws if imageBaseUrl is null.
                val pagerAdapter = BannerPagerAdapter(data.bannerData, imageBaseUrl!!)
                bannerHolder.viewPager.adapter = pagerAdapter
                bannerHolder.viewPager.initIndicator()
                (bannerHolder.viewPager.indicator as UltraViewPagerIndicator).build()
                bannerHolder.viewPager.setInfiniteLoop(true)
                bannerHolder.viewPager.setAutoScroll(4000)
                bannerHolder.viewPager.refresh()

                // This is the same indicator object built above, fetched again so the styling
                // below applies to it.
                val indicator = bannerHolder.viewPager.indicator as UltraViewPagerIndicator

                val focusResId = R.color.colorFab
                val normalResId = R.color.colorGrey

                // dot indicator style: orientation, focus and normal colours, 5dp size
                indicator.setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                // Both colours are resolved through the adapter's context.
                indicator.setFocusColor(context!!.resources.getColor(focusResId))
                indicator.setNormalColor(context!!.resources.getColor(normalResId))
                // 5dp becomes pixels through the display density and is truncated by toInt(); at
                // density 2.625, 5 × 2.625 = 13.125 gives a radius of 13.
                indicator.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    5F,holder.itemView.context.resources.displayMetrics).toInt())
                (bannerHolder.viewPager.indicator as UltraViewPagerIndicator).setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)

                // Only the last of the four margins is non-zero, so 40 is added below each page.
                bannerHolder.viewPager.setItemMargin(0, 0, 0, 40)
            }

            // The banners show as a horizontal strip with the header hidden; an empty bannerData
            // leaves the holder as it was.
            12 -> {
                if (dataList[position][0].bannerData.isEmpty()) return

                /*
                Banner Simple List
                 */
                val simpleBannerListHolder = holder as SimpleListHolder
                simpleBannerListHolder.headerLayout.visibility = View.GONE

                val bannerListAdapter = BannerListAdapter(dataList[position][0].bannerData, imageBaseUrl!!)
                simpleBannerListHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                simpleBannerListHolder.recyclerView.adapter = bannerListAdapter

            }

            13 -> {
                if (dataList[position][0].bannerData.isEmpty()) return

                /*
                Banner Simple List 2
                 */
                val simpleBannerListAltHolder = holder as SimpleListAltHolder
                simpleBannerListAltHolder.headerLayout.visibility = View.GONE

                // toMutableList passes a new list, so changes BottomBannerAdapter makes to it
                // leave dataList unchanged.
                val bannerListAdapter5 = BottomBannerAdapter(dataList[position][0].bannerData.toMutableList(), imageBaseUrl!!)
                simpleBannerListAltHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                simpleBannerListAltHolder.recyclerView.adapter = bannerListAdapter5
            }

            14 -> {
                if (dataList[position][0].bannerData.isEmpty()) return

                /*
                Banner Simple List 3
                 */
                val simpleBannerListAltHolder = holder as SimpleListThirdHolder
                simpleBannerListAltHolder.headerLayout.visibility = View.GONE

                // Same horizontal strip as types 12 and 13, drawn by LineBannerAdapter.
                val bannerAdapter4 = LineBannerAdapter(dataList[position][0].bannerData, imageBaseUrl!!)
                simpleBannerListAltHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                simpleBannerListAltHolder.recyclerView.adapter = bannerAdapter4
            }

            15 -> {
                // The empty check covers only bannerMultiArr. bannerData itself must be non-empty;
                // squares past the end of bannerMultiArr are hidden.
                if (dataList[position][0].bannerData[0].bannerMultiArr.isEmpty()) return

                /*
                 Square Banner
                 */
                val squareBannerHolder = holder as SquareBannerHolder

                // Images 1 to 4 are passed in order, so image i shows bannerMultiArr[i].
                loadBanners(holder, position, squareBannerHolder.banner1Image, squareBannerHolder.banner2Image, squareBannerHolder.banner3Image, squareBannerHolder.banner4Image)

                // Each square gets its own listener class, built with this adapter and the row
                // position at bind time. They are re-set on every bind, so a recycled holder never
                // keeps a listener for an older position.
                squareBannerHolder.banner1Image.setOnClickListener(BannerDealClickListener(this, position))
                squareBannerHolder.banner2Image.setOnClickListener(SecondSquareBannerClickListener(this, position))
                squareBannerHolder.banner3Image.setOnClickListener(ThirdSquareBannerClickListener(this, position))
                squareBannerHolder.banner4Image.setOnClickListener(FourthBannerClickListener(this, position))
            }

            16 -> {
                // Same precondition as type 15: bannerData must be non-empty.
                if (dataList[position][0].bannerData[0].bannerMultiArr.isEmpty()) return

                /*
                 Square Collection Banner
                 */
                val squareBannerHolder = holder as CollectionBannerHolder

                // Same loading as type 15. The collection layout uses different view ids, so it
                // needs its own holder class, and its squares get a separate set of listener
                // classes.
                loadBanners(holder, position, squareBannerHolder.banner1Image, squareBannerHolder.banner2Image, squareBannerHolder.banner3Image, squareBannerHolder.banner4Image)

                squareBannerHolder.banner1Image.setOnClickListener(BannerMultiClickListener(this, position))
                squareBannerHolder.banner2Image.setOnClickListener(SecondCollectionBannerClickListener(this, position))
                squareBannerHolder.banner3Image.setOnClickListener(ThirdCollectionBannerClickListener(this, position))
                squareBannerHolder.banner4Image.setOnClickListener(FourthCollectionBannerClickListener(this, position))
            }

            22 -> {
                if (dataList[position][0].categoryData.isEmpty()) return

                /*
                Category
                 */
                val categoryHolder = holder as CategoryHolder

                // The category icon and title show; the deals icon, subheader and show-more are
                // removed. The timer is INVISIBLE rather than GONE, so it keeps its space in the
                // header.
                categoryHolder.headerTitleImage.visibility = View.VISIBLE
                categoryHolder.headerTitle.visibility = View.VISIBLE
                categoryHolder.dealsDayIcon.visibility = View.GONE
                categoryHolder.dealTimer.visibility = View.INVISIBLE
                categoryHolder.subheaderTitle.visibility = View.GONE
                categoryHolder.dealShowMore.visibility = View.GONE

                categoryHolder.bannerRecyclerView.visibility = View.GONE

                categoryHolder.headerTitleImage.setImageResource(R.drawable.ic_category)
                categoryHolder.headerTitle.text = context!!.getString(R.string.txt_category)

                // The adapter pairs the row's categoryData with its categoryImage.
                val categoryAdapter = CategoryAdapter(context!!, dataList[position][0].categoryData, dataList[position][0].categoryImage)
                categoryHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                categoryHolder.recyclerView.adapter = categoryAdapter

            }

            33 -> {
                if (dataList[position][0].brandData.isEmpty()) return

                /*
                Brands
                 */
                val brandHolder = holder as BrandHolder

                brandHolder.headerTitleImage.visibility = View.VISIBLE
                brandHolder.headerTitle.visibility = View.VISIBLE
                brandHolder.dealsDayIcon.visibility = View.GONE
                brandHolder.bannerRecyclerView.visibility = View.GONE
                brandHolder.dealTimer.visibility = View.INVISIBLE
                // Unlike the category row, brands show the subheader and the show-more link.
                brandHolder.subheaderTitle.visibility = View.VISIBLE
                brandHolder.dealShowMore.visibility = View.VISIBLE

                brandHolder.headerTitleImage.setImageResource(R.drawable.ic_brand)
                brandHolder.headerTitle.text = context!!.getString(R.string.txt_popular_brand)
                brandHolder.subheaderTitle.text = context!!.getString(R.string.txt_popular_brand_subtitle)

                if(!dataList[position][0].brandData.isEmpty()) {
                    // toList passes a new list rather than the row's own collection.
                    val popularBrandAdapter = PopularBrandAdapter(context!!, dataList[position][0].brandData.toList(), dataList[position][0].brandImage)
                    brandHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    brandHolder.recyclerView.adapter = popularBrandAdapter
                }

                // The show-more listener gets only the adapter, not the position.
                brandHolder.dealShowMore.setOnClickListener(HomeBrandClickListener(this))
            }

            44 -> {
                if (dataList[position][0].sellerData.isEmpty()) return

                /*
                Seller
                 */
                val sellerHolder = holder as SellerHolder

                sellerHolder.headerTitleImage.visibility = View.VISIBLE
                sellerHolder.headerTitle.visibility = View.VISIBLE
                sellerHolder.dealsDayIcon.visibility = View.GONE
                sellerHolder.dealTimer.visibility = View.INVISIBLE
                sellerHolder.subheaderTitle.visibility = View.GONE
                sellerHolder.dealShowMore.visibility = View.VISIBLE
                // The seller show-more link gets its listener as soon as it is made visible,
                // before the list is filled.
                sellerHolder.dealShowMore.setOnClickListener(SellerListClickListener(this))

                sellerHolder.headerTitleImage.setImageResource(R.drawable.ic_seller)
                sellerHolder.headerTitle.text = context!!.getString(R.string.txt_seller)

                // SellerListAdapter takes its arguments in the order data, image, context, unlike
                // the other adapters here, which take context first.
                val trendingAdapter = SellerListAdapter(dataList[position][0].sellerData, dataList[position][0].sellerImage, context!!)
                sellerHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                sellerHolder.recyclerView.adapter = trendingAdapter

            }

            55 -> {
                /*
                Deals App
                 */
                val dealHolder = holder as DealsHolder

                // The stored server timestamp falls back to "0" when missing, and it is pasted
                // into the filter as a number.
                val serverTimestamp = PreferenceUtility.getInstance(context!!).getString("SERVER_TIMESTAMP", "0")!!

                // With a stored value of 100, the filter matches deals whose window contains 100
                // (deal_start<=100 and deal_end>=100), with a positive discount and deal_type 0, a
                // product flag of 1, validity up to at least 100, and a positive minimum price.
                var filterString = "deal_start<=" + serverTimestamp + " AND deal_end>=" + serverTimestamp + " AND deal_discount > 0 AND deal_type = 0"
                filterString += " AND is_shopini_product=1 AND product_valid_upto >= $serverTimestamp AND minprice > 0"

                // There is no emptiness check: the row's content comes only from the search. The
                // handler receives the holder itself, not the position, and fills it when the
                // response arrives.
                searchDeals(filterString, DealsDayResponseHandler(this, dealHolder))
            }

            66 -> {
                /*
                Deals App
                 */
                val dealHolder = holder as DealsHolder

                val serverTimestamp = PreferenceUtility.getInstance(context!!).getString("SERVER_TIMESTAMP", "0")!!

                // The filter is the same as type 55 except deal_type = 1, and the results go to
                // DealsResponseHandler.
                var filterString = "deal_start<=$serverTimestamp AND deal_end>=$serverTimestamp AND deal_discount > 0 AND deal_type = 1"
                filterString += " AND is_shopini_product=1 AND product_valid_upto >= $serverTimestamp AND minprice > 0"

                searchDeals(filterString, DealsResponseHandler(this, dealHolder))
            }

            77 -> {
                // A null list ends the bind. An empty list still builds an adapter with no items.
                val favSellerList = dataList[position][0].favSellerDataList ?: return


                /*
                Favourite Seller List
                 */
                val favSellerHolder = holder as FavSellerHolder

                favSellerHolder.headerTitleImage.visibility = View.VISIBLE
                favSellerHolder.headerTitle.visibility = View.VISIBLE
                favSellerHolder.dealsDayIcon.visibility = View.GONE
                favSellerHolder.dealTimer.visibility = View.INVISIBLE
                favSellerHolder.subheaderTitle.visibility = View.GONE
                // The show-more link is visible, and HomeSellerClick is attached at the end of
                // this branch.
                favSellerHolder.dealShowMore.visibility = View.VISIBLE

                favSellerHolder.headerTitle.text = context!!.getString(R.string.fav_seller_product_list)
                favSellerHolder.headerTitleImage.setImageResource(R.drawable.ic_baseline_star_24)

                // Favourite sellers, top offers and trending rows all pass the row's
                // productImgLink and homeFragment to their child adapters.
                val favSellerAdapter = FavSellerAdapter(context!!, favSellerList, dataList[position][0].productImgLink, homeFragment)
                favSellerHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                favSellerHolder.recyclerView.adapter = favSellerAdapter

                favSellerHolder.dealShowMore.setOnClickListener(HomeSellerClick(this))

            }

            88 -> {
                val topOfferList = dataList[position][0].topOfferDataList ?: return

                /*
                 Top Offers List
                 */
                val topOfferHolder = holder as TopOfferHolder

                // The top-offers header hides its icon as well, leaving only the title.
                topOfferHolder.headerTitleImage.visibility = View.GONE
                topOfferHolder.headerTitle.visibility = View.VISIBLE
                topOfferHolder.dealsDayIcon.visibility = View.GONE
                topOfferHolder.dealTimer.visibility = View.INVISIBLE
                topOfferHolder.subheaderTitle.visibility = View.GONE
                topOfferHolder.dealShowMore.visibility = View.GONE

                topOfferHolder.headerTitle.text = context!!.getString(R.string.txt_top_offers)

                val topOfferAdapter = TopOfferAdapter(context!!, topOfferList, dataList[position][0].productImgLink, homeFragment)
                topOfferHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                topOfferHolder.recyclerView.adapter = topOfferAdapter

            }

            99 -> {
                // A null trendNowDataList ends the bind; any non-null list, even an empty one, is
                // shown.
                val trendNowList = dataList[position][0].trendNowDataList ?: return

                /*
                 Trending Products List
                 */
                val trendingHolder = holder as TrendingHolder

                trendingHolder.headerTitleImage.visibility = View.VISIBLE
                trendingHolder.headerTitle.visibility = View.VISIBLE
                trendingHolder.dealsDayIcon.visibility = View.GONE
                trendingHolder.dealTimer.visibility = View.INVISIBLE
                trendingHolder.subheaderTitle.visibility = View.GONE
                trendingHolder.dealShowMore.visibility = View.GONE

                trendingHolder.headerTitleImage.setImageResource(R.drawable.ic_trend)
                trendingHolder.headerTitle.text = context!!.getString(R.string.txt_trending_now)

                // This builds a TrendingProductAdapter.
                val trendingAdapter = TrendingProductAdapter(context!!, trendNowList, dataList[position][0].productImgLink, homeFragment)
                trendingHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                trendingHolder.recyclerView.adapter = trendingAdapter

            }

            else -> {
                /*
                Default: nothing to bind
                 */
            }
        }
    }

    /** Loads bannerMultiArr[0..3] of the row's first banner into the four images, with the placeholder; an image past its end is hidden. */
    private fun loadBanners(holder: RecyclerView.ViewHolder, position: Int, vararg images: ImageView) {
        // With 2 entries in bannerMultiArr, images 0 and 1 load, and images 2 and 3 become
        // INVISIBLE without a Glide request.
        val banners = dataList[position][0].bannerData[0].bannerMultiArr
        images.forEachIndexed { i, image ->
            // A square with no banner of its own is hidden, so it can't be tapped
            image.visibility = if (i < banners.size) View.VISIBLE else View.INVISIBLE
            // The URL is imageBaseUrl, "/", then the banner name: base b and banner a.jpg give
            // b/a.jpg. The placeholder shows while loading and replaces the image if the load
            // fails.
            if (i < banners.size) Glide.with(holder.itemView.context).load(imageBaseUrl+"/"+banners[i].banner)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(image)
        }
    }

    /** Asks the deals index for the first page of deals under filterString; the handler fills the row. */
    private fun searchDeals(filterString: String, handler: CompletionHandler) {
        // Every call creates a new Query, Client and Index, then starts one asynchronous search.
        val query = Query()
        val client = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
        val index = client.getIndex("shopini_deal_random")

        // Caches responses on this Index object, with 300 as the expiry in seconds and 20 as the
        // maximum number of cached requests.
        index.enableSearchCache(300, 20)

        // The query text is "*", and the filters string does the narrowing.
        query.setQuery("*")
        // Only the first page is fetched, with its size taken from homeFragment.pageLimit.
        query.set("page", 0)
        query.set("hitsPerPage", homeFragment.pageLimit)
        query.set("filters", filterString)
        // Returns at once; the handler is called when the response arrives.
        index.searchAsync(query, handler)
    }

    /**
     * view!! throws on null. onCreateViewHolder always passes a freshly inflated view.
     */
    class BlankHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    /**
     * ultra_viewpager must exist in layout_auto_sliding_banner. Each property is declared
     * non-null, so a missing id throws when the holder is built.
     */
    class BannerHolder (view: View?) : RecyclerView.ViewHolder(view!!) {
        val viewPager: UltraViewPager = itemView.findViewById(R.id.ultra_viewpager)
    }

    /**
     * Looks up gen_rv_banner, so layout_simple_list_rv must contain it; CategoryHolder and
     * BrandHolder look it up as well.
     */
    class ProductsHolder (view: View?) : RecyclerView.ViewHolder (view!!) {
        val headerLayout: LinearLayout = itemView.findViewById(R.id.header_ll)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)
        val bannerRecyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv_banner)

        private val headerTitleImage: ImageView = itemView.findViewById(R.id.header_title_img)
        private val headerTitle: TextView = itemView.findViewById(R.id.header_title)
        private val dealsDayIcon: ImageView = itemView.findViewById(R.id.deals_day_icon)
        private val dealTimer: TextView = itemView.findViewById(R.id.deal_timer)
        private val subheaderTitle: TextView = itemView.findViewById(R.id.subheader_title)
        private val dealShowMore: TextView = itemView.findViewById(R.id.deal_show_more)

    }

    /**
     * Types 12, 13 and 14 use holders with identical lookups. The separate classes tie each cast
     * in onBindViewHolder to exactly one view type.
     */
    class SimpleListHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val headerLayout: LinearLayout = itemView.findViewById(R.id.header_ll)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)

    }

    class SimpleListAltHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val headerLayout: LinearLayout = itemView.findViewById(R.id.header_ll)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)

    }

    class SimpleListThirdHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val headerLayout: LinearLayout = itemView.findViewById(R.id.header_ll)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)

    }

    /**
     * layout_collection_banner uses camel-case ids such as banner1Img, while layout_square_banner
     * uses banner1_img. Renaming an id in either layout throws here.
     */
    class CollectionBannerHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val banner1Image: ProportionalImageView = itemView.findViewById(R.id.banner1Img)
        val banner2Image: ProportionalImageView = itemView.findViewById(R.id.banner2Img)
        val banner3Image: ProportionalImageView = itemView.findViewById(R.id.banner3Img)
        val banner4Image: ProportionalImageView = itemView.findViewById(R.id.banner4Img)
    }

    /**
     * The four squares are ProportionalImageView, but loadBanners sees them only as ImageView.
     */
    class SquareBannerHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val banner1Image: ProportionalImageView = itemView.findViewById(R.id.banner1_img)
        val banner2Image: ProportionalImageView = itemView.findViewById(R.id.banner2_img)
        val banner3Image: ProportionalImageView = itemView.findViewById(R.id.banner3_img)
        val banner4Image: ProportionalImageView = itemView.findViewById(R.id.banner4_img)
    }

    /**
     * Looks up the same gen_rv and header_ll as the other list holders.
     */
    class GenRvHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)
        val headerLayout: LinearLayout = itemView.findViewById(R.id.header_ll)
    }

    /**
     * Exposes every header view, so the bind branch can set each one's visibility on every bind.
     */
    class CategoryHolder (view: View?) : RecyclerView.ViewHolder(view!!) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)
        val bannerRecyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv_banner)

        val headerTitleImage: ImageView = itemView.findViewById(R.id.header_title_img)
        val headerTitle: TextView = itemView.findViewById(R.id.header_title)
        val dealsDayIcon: ImageView = itemView.findViewById(R.id.deals_day_icon)
        val dealTimer: TextView = itemView.findViewById(R.id.deal_timer)
        val subheaderTitle: TextView = itemView.findViewById(R.id.subheader_title)
        val dealShowMore: TextView = itemView.findViewById(R.id.deal_show_more)
    }

    /**
     * Has the same view set as CategoryHolder; the brand row additionally shows the subheader and
     * the show-more link.
     */
    class BrandHolder (view: View?) : RecyclerView.ViewHolder(view!!) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)
        val bannerRecyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv_banner)

        val headerTitleImage: ImageView = itemView.findViewById(R.id.header_title_img)
        val headerTitle: TextView = itemView.findViewById(R.id.header_title)
        val dealsDayIcon: ImageView = itemView.findViewById(R.id.deals_day_icon)
        val dealTimer: TextView = itemView.findViewById(R.id.deal_timer)
        val subheaderTitle: TextView = itemView.findViewById(R.id.subheader_title)
        val dealShowMore: TextView = itemView.findViewById(R.id.deal_show_more)
    }

    /**
     * Has no banner list, since the seller bind branch never touches one.
     */
    class SellerHolder (view: View?) : RecyclerView.ViewHolder(view!!) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)

        val headerTitleImage: ImageView = itemView.findViewById(R.id.header_title_img)
        val headerTitle: TextView = itemView.findViewById(R.id.header_title)
        val dealsDayIcon: ImageView = itemView.findViewById(R.id.deals_day_icon)
        val dealTimer: TextView = itemView.findViewById(R.id.deal_timer)
        val subheaderTitle: TextView = itemView.findViewById(R.id.subheader_title)
        val dealShowMore: TextView = itemView.findViewById(R.id.deal_show_more)
    }

    class DealsHolder (view: View?) : RecyclerView.ViewHolder(view!!) {
        @JvmField
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)
        @JvmField
        val headerLayout: LinearLayout = itemView.findViewById(R.id.header_ll)

        @JvmField
        val headerTitleImage: ImageView = itemView.findViewById(R.id.header_title_img)
        @JvmField
        val headerTitle: TextView = itemView.findViewById(R.id.header_title)
        @JvmField
        val dealsDayIcon: ImageView = itemView.findViewById(R.id.deals_day_icon)
        @JvmField
        val dealTimer: TextView = itemView.findViewById(R.id.deal_timer)
        @JvmField
        val subheaderTitle: TextView = itemView.findViewById(R.id.subheader_title)
        @JvmField
        val dealShowMore: TextView = itemView.findViewById(R.id.deal_show_more)
    }

    /**
     * Has the same header views as SellerHolder; the favourite-seller bind sets each one's
     * visibility.
     */
    class FavSellerHolder (view: View?) : RecyclerView.ViewHolder(view!!) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)

        val headerTitleImage: ImageView = itemView.findViewById(R.id.header_title_img)
        val headerTitle: TextView = itemView.findViewById(R.id.header_title)
        val dealsDayIcon: ImageView = itemView.findViewById(R.id.deals_day_icon)
        val dealTimer: TextView = itemView.findViewById(R.id.deal_timer)
        val subheaderTitle: TextView = itemView.findViewById(R.id.subheader_title)
        val dealShowMore: TextView = itemView.findViewById(R.id.deal_show_more)
    }

    /**
     * Has the same view set; the top-offer bind hides the icon and show-more, and shows only the
     * title.
     */
    class TopOfferHolder (view: View?) : RecyclerView.ViewHolder(view!!) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)

        val headerTitleImage: ImageView = itemView.findViewById(R.id.header_title_img)
        val headerTitle: TextView = itemView.findViewById(R.id.header_title)
        val dealsDayIcon: ImageView = itemView.findViewById(R.id.deals_day_icon)
        val dealTimer: TextView = itemView.findViewById(R.id.deal_timer)
        val subheaderTitle: TextView = itemView.findViewById(R.id.subheader_title)
        val dealShowMore: TextView = itemView.findViewById(R.id.deal_show_more)
    }

    /**
     * Has the same view set; the trending bind shows the icon and title and hides the rest.
     */
    class TrendingHolder (view: View?) : RecyclerView.ViewHolder(view!!) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.gen_rv)

        val headerTitleImage: ImageView = itemView.findViewById(R.id.header_title_img)
        val headerTitle: TextView = itemView.findViewById(R.id.header_title)
        val dealsDayIcon: ImageView = itemView.findViewById(R.id.deals_day_icon)
        val dealTimer: TextView = itemView.findViewById(R.id.deal_timer)
        val subheaderTitle: TextView = itemView.findViewById(R.id.subheader_title)
        val dealShowMore: TextView = itemView.findViewById(R.id.deal_show_more)
    }

}
