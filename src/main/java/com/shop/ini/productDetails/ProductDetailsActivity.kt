package com.shop.ini.productDetails

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AllReviewAdapter
import app.adapters.VariantAdapter
import app.adapters.AttributeVariantAdapter
import app.productdetails.listeners.AddToCartClickListener
import app.productdetails.listeners.AddToCartResponseCallback
import app.productdetails.listeners.BackPressClickListener
import app.productdetails.listeners.BrandNavigationClickListener
import app.productdetails.listeners.DispatcherBackClickListener
import app.productdetails.listeners.FavoriteResponseCallback
import app.productdetails.listeners.HideProgressRunnable
import app.productdetails.listeners.MenuItemClickListener
import app.productdetails.listeners.NotificationMenuClickListener
import app.productdetails.listeners.OpenCartClickListener
import app.productdetails.listeners.OpenCategoryClickListener
import app.productdetails.listeners.OpenSearchClickListener
import app.productdetails.listeners.PickerValueListener
import app.productdetails.listeners.ProductDetailsBuyClickListener
import app.productdetails.listeners.ProductDetailsClickListener
import app.productdetails.listeners.ProductDetailsOffsetListener
import app.productdetails.listeners.ProductDetailsResponseHandler
import app.productdetails.listeners.ProductDetailsViewModel
import app.productdetails.listeners.ProductTextClickListener
import app.productdetails.listeners.ProductTextCopyClickListener
import app.productdetails.listeners.QuantityPickerDialogListener
import app.productdetails.listeners.RepositoryViewModelFactory
import app.productdetails.listeners.ReviewListClickListener
import app.productdetails.listeners.ScrollToReviewsClickListener
import app.util.AppUtils
import app.util.FileUtils
import app.util.PreferenceUtility
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.shop.ini.R
import com.shop.ini.notification.NotificationListActivity
import com.shop.ini.webservice.response.productDetails.AllReview
import com.shop.ini.webservice.response.productDetails.Data
import com.shop.ini.webservice.response.productDetails.Details
import com.shop.ini.webservice.response.productDetails.Variant
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.KProperty

/**
 * One product: images, prices, stock, variants, reviews, seller, brand and category, with add to
 * cart, the wishlist heart, share, copy and the video and PDF lists. Started with the extras
 * product_id (Int) and type_keyword ("point" from the points screen, a page slug from a push,
 * else ""). ProductDetailsResponseHandler fills the screen from the productdetails answer; the
 * listeners of app.productdetails.listeners read and write the fields below.
 */
class ProductDetailsActivity : AppCompatActivity(), KodeinAware {

    override val kodein by closestKodein()
    private val factory: RepositoryViewModelFactory by instance()

    private lateinit var detailsViewModel: ProductDetailsViewModel
    private val viewCache = HashMap<Int, View>()
    private var typeKeyword = ""
    private var menuCartBadge: TextView? = null
    private var dealTimer: CountDownTimer? = null

    @JvmField var productId: Int? = null
    /** The signed-in user's id, "0" for a guest. */
    @JvmField var userId = "0"
    @JvmField var isArabic = false

    // Figures of the shown product, written by ProductDetailsResponseHandler
    @JvmField var variantId = 0
    @JvmField var originalPrice = 0.0
    @JvmField var salePrice = 0.0
    /** The price the add-to-cart label checks: the sale price once details have loaded. */
    @JvmField var price = 0.0
    /** The seller with the lowest price, who sells the cart's item. */
    @JvmField var shippingId = 0
    @JvmField var minQuantity = 1
    /** The stock: at most this many go in the cart; null until details have loaded. */
    @JvmField var maxQuantity: Int? = null
    /** 1 when the product is bought with points (points flow), sent as purchase_through_point. */
    @JvmField var promoId = 0
    @JvmField var sellerPercentage = "0"
    @JvmField var pointsCalculationValue = "0"
    /** The shown product's page slug: its share link. */
    @JvmField var attributeFilter = ""
    @JvmField var unusedDetail = ""
    /** The text the copy buttons put on the clipboard. */
    @JvmField var productText = ""

    // The seller's store opens when its status is "1" and today lies between from and to
    @JvmField var sellerId = 0
    @JvmField var sellerStatus = ""
    @JvmField var sellerFrom = ""
    @JvmField var sellerTo = ""

    // The cart: the quantity the picker chose, and the badge count from the server's cart
    @JvmField var quantity = 1
    @JvmField var quantityPicked = false
    @JvmField var cartCount = 0
    @JvmField var cartRequestPending = false

    /** The folder that attribute variants' images (attr_img) live in. */
    @JvmField var variant_img_link = ""
    /** The rows of the last variant level shown: tapping one opens that variant's product. */
    @JvmField var thirdLevelVariants: ArrayList<Variant>? = null

    lateinit var menuItemNoti: MenuItem

    // Variants: grouped by field (first flow) or attribute (new flow), in the server's order. At
    // most three levels show; levelChoices holds the value chosen at the first two.
    private var variantGroups: List<List<Variant>> = emptyList()
    private var attributeFlow = false
    private var shownProductId = ""
    private val levelChoices = arrayOfNulls<Variant>(2)
    private val levelRows = arrayOfNulls<ArrayList<Variant>>(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_details)
        detailsViewModel = ViewModelProvider(this, factory)[ProductDetailsViewModel::class.java]

        isArabic = AppUtils.helpers.isArabicLocale(this)
        if (getLoginState() == "true") {
            userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString().ifEmpty { "0" }
        }
        productId = intent.getIntExtra(getString(R.string.product_id), 0)
        typeKeyword = intent.getStringExtra(getString(R.string.type_keyword)) ?: ""

        setupToolbar()
        findViewById<RelativeLayout>(R.id.imageBack).setOnClickListener(DispatcherBackClickListener(this))
        findViewById<AppBarLayout>(R.id.appBarDetails).addOnOffsetChangedListener(ProductDetailsOffsetListener(this))
        findViewById<ImageButton>(R.id.ibSearch).setOnClickListener(OpenSearchClickListener(this))
        findViewById<ImageButton>(R.id.ibCart).setOnClickListener(OpenCartClickListener(this))
        findViewById<ImageButton>(R.id.ibNotification).setOnClickListener(NotificationMenuClickListener(this))
        findViewById<ImageButton>(R.id.ibShare).setOnClickListener { AppUtils.helpers.shareProduct(attributeFilter, this) }
        findViewById<TextView>(R.id.tvProductName).setOnClickListener(ProductTextClickListener(this))
        findViewById<ImageButton>(R.id.ibCopy).setOnClickListener(ProductTextCopyClickListener(this))
        findViewById<TextView>(R.id.tvPdRatings).setOnClickListener(ScrollToReviewsClickListener(this))
        findViewById<TextView>(R.id.tvRetry).setOnClickListener(ProductDetailsClickListener(this))
        // Set before the details arrive: the handler then turns them off for a product that can't
        // be bought
        findViewById<RelativeLayout>(R.id.rlCart).setOnClickListener(ProductDetailsBuyClickListener(this))
        findViewById<TextView>(R.id.cartText).setOnClickListener(AddToCartClickListener(this))

        detailsViewModel.productDetails.observe(this, ProductDetailsResponseHandler(this))
        detailsViewModel.cart.observe(this, AddToCartResponseCallback(this))
        detailsViewModel.wishlist.observe(this, FavoriteResponseCallback(this))
        loadProductDetails()
    }

    override fun onResume() {
        super.onResume()
        cartCount = PreferenceUtility.getInstance(this).getString("CART_COUNT", "0")?.toIntOrNull() ?: 0
        updateCartBadge()
    }

    override fun onDestroy() {
        dealTimer?.cancel()
        super.onDestroy()
    }

    fun getViewModel(): ProductDetailsViewModel = detailsViewModel

    /** "point" when opened from the points screen. */
    fun getComingFrom(): String = typeKeyword

    fun getLoginState(): String = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "").toString()

    /**
     * Asks productdetails for the product. The spinner turns until the answer comes, or 15 s at
     * most, since the view model drops a failed request without a word.
     */
    fun loadProductDetails() {
        if (!AppUtils.helpers.isNetworkAvailable(this)) {
            FileUtils.showToast(this, getString(R.string.internet_connection))
            findViewById<ProgressBar>(R.id.pbDetails).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlNoDetailsView).visibility = View.VISIBLE
            return
        }
        findViewById<RelativeLayout>(R.id.rlNoDetailsView).visibility = View.GONE
        val progress = findViewById<ProgressBar>(R.id.pbDetails)
        progress.visibility = View.VISIBLE
        progress.postDelayed(HideProgressRunnable(this), 15000)
        // The type keyword doubles as the page slug, except for the points flow's "point"
        detailsViewModel.getProductDetails(userId, productId ?: 0, if (typeKeyword == "point") "" else typeKeyword)
    }

    /**
     * The heart (RetryClickListener): addwishlist toggles the shown product in the wishlist, and
     * FavoriteResponseCallback sets the icon from the answer. A guest gets the not_login message.
     */
    fun retry() {
        if (getLoginState() != "true") {
            FileUtils.showMessage(this, getString(R.string.not_login))
            return
        }
        if (!AppUtils.helpers.isNetworkAvailable(this)) {
            FileUtils.showToast(this, getString(R.string.internet_connection))
            return
        }
        detailsViewModel.addtoWishlist(userId, variantId)
    }

    /**
     * The Buy button (ProductDetailsBuyClickListener has checked stock and price): a picker from
     * the product's minimum to its stock, whose OK puts that many in the cart.
     */
    fun validateAndShowQuantityDialog() {
        val max = maxQuantity ?: 0
        val min = minQuantity.coerceAtLeast(1)
        if (max < min) {
            FileUtils.showToast(this, getString(R.string.out_of_stock))
            return
        }
        val dialogView = layoutInflater.inflate(R.layout.number_picker_dialog, null)
        val picker = dialogView.findViewById<NumberPicker>(R.id.dialog_number_picker)
        picker.minValue = min
        picker.maxValue = max
        picker.wrapSelectorWheel = false
        picker.value = quantity.coerceIn(min, max)
        quantity = picker.value
        picker.setOnValueChangedListener(PickerValueListener(this))
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.quantity_select)
            .setView(dialogView)
            .setPositiveButton(R.string.ok, QuantityPickerDialogListener(this, picker))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The add-to-cart label (AddToCartClickListener lets only a signed-in buyer through): adds the
     * picked quantity, or the minimum when the picker was not used.
     */
    fun addToCart() {
        if (!quantityPicked) quantity = minQuantity.coerceAtLeast(1)
        addProductToCart()
    }

    /**
     * Puts quantity of the shown product in the cart: addtocart for a signed-in buyer, else
     * addtocartguest with this device's id and push token. The price goes with the sale price as
     * its discount; AddToCartResponseCallback shows the answer and the new badge count.
     */
    fun addProductToCart() {
        if (!AppUtils.helpers.isNetworkAvailable(this)) {
            FileUtils.showToast(this, getString(R.string.internet_connection))
            return
        }
        cartRequestPending = true
        val cartProgress = findViewById<ProgressBar>(R.id.pbDetails)
        cartProgress.visibility = View.VISIBLE
        // The view model drops a failed request without a word, so as for the details load the
        // bar goes after 15 s at most
        cartProgress.postDelayed(HideProgressRunnable(this), 15000)
        val isRetail = detailsViewModel.productDetails.value?.customerIsRetail?.toIntOrNull() ?: 0
        if (getLoginState() == "true") {
            detailsViewModel.addProductToCart(userId, variantId, quantity, chosenOption(), originalPrice, salePrice,
                shippingId, promoId, isRetail)
        } else {
            val deviceToken = PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", "").toString()
            detailsViewModel.guestAddProductToCart(AppUtils.helpers.getAndroidId(this), "android", deviceToken,
                variantId, quantity, chosenOption(), originalPrice, salePrice, shippingId, promoId, isRetail)
        }
    }

    fun updateCartBadge() {
        for (badge in listOfNotNull(menuCartBadge, findViewById<TextView>(R.id.tvCartBadge))) {
            // The app bar's offset listener calls this at each of its layouts; setting the text,
            // even an unchanged one, asks for another layout
            if (badge.text.toString() != cartCount.toString()) badge.text = cartCount.toString()
            badge.visibility = if (cartCount > 0) View.VISIBLE else View.GONE
        }
    }

    /** The collapsed header's toolbar as the action bar, its arrow pointing the reading direction. */
    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbarProductDetails)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(if (isArabic) R.drawable.ic_back_ar else R.drawable.ic_back)
        toolbar.setNavigationOnClickListener(BackPressClickListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.product_list_menu, menu)
        menuItemNoti = menu.findItem(R.id.action_noti)
        val cartItem = menu.findItem(R.id.action_cart)
        cartItem.actionView?.let {
            it.setOnClickListener(MenuItemClickListener(this, cartItem))
            menuCartBadge = it.findViewById(R.id.cart_badge)
        }
        updateCartBadge()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.action_cart -> OpenCartClickListener(this).onClick(item.actionView)
            R.id.action_search -> OpenSearchClickListener(this).onClick(item.actionView)
            R.id.action_noti -> startActivity(Intent(this, NotificationListActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Adds child's offset within each parent up to mainParent, e.g. to scroll to a nested view. */
    fun getDeepChildOffset(mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point) {
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        if (parentGroup == mainParent) return
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    /** The first three reviews, and the way to all of them (ReviewActivity). */
    fun bindReviews(reviews: List<AllReview>?) {
        val all = reviews.orEmpty()
        findViewById<TextView>(R.id.tvNoReview).visibility = if (all.isEmpty()) View.VISIBLE else View.GONE
        val list = findViewById<RecyclerView>(R.id.rvReviews)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = AllReviewAdapter(this, all.take(3))
        val allReviews = findViewById<TextView>(R.id.tvAllReviews)
        allReviews.visibility = if (all.isEmpty()) View.GONE else View.VISIBLE
        allReviews.setOnClickListener(ReviewListClickListener(all, this))
    }

    fun bindFeatures(details: Details?) {
        val text = if (isArabic) details?.featuresInArabic else details?.features
        val features = if (text.isNullOrBlank()) "" else Html.fromHtml(text).toString().trim()
        findViewById<LinearLayout>(R.id.llFeatures).visibility = if (features.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvFeatures).text = features
    }

    /** The brand and the first category, each opening its product list. */
    fun bindBrandInfo(data: Data?) {
        val brand = data?.brandDetails
        val brandView = findViewById<TextView>(R.id.tvBrandName)
        if (brand == null || brand.brandname.isNullOrEmpty()) {
            brandView.visibility = View.GONE
        } else {
            brandView.visibility = View.VISIBLE
            brandView.text = if (isArabic && !brand.brandnameArabic.isNullOrEmpty()) brand.brandnameArabic else brand.brandname
            brandView.setOnClickListener(BrandNavigationClickListener(this, data))
        }
        val category = data?.categoryDetails?.firstOrNull()
        val categoryView = findViewById<TextView>(R.id.tvCategoryName)
        if (category == null) {
            categoryView.visibility = View.GONE
        } else {
            categoryView.visibility = View.VISIBLE
            categoryView.text = if (isArabic && !category.nameArabic.isNullOrEmpty()) category.nameArabic else category.name
            categoryView.setOnClickListener(OpenCategoryClickListener(data, this))
        }
    }

    /** The copy text, the cart's price, the seller's store and the deal countdown. */
    fun bindDetailsText(data: Data?) {
        val details = data?.details ?: return
        price = salePrice
        val name = if (isArabic && !details.productTitleArabic.isNullOrEmpty()) details.productTitleArabic else details.name
        productText = listOf(name, details.sku).filter { !it.isNullOrBlank() }.joinToString("\n")
        sellerId = data.minPriceSellerid?.toIntOrNull() ?: 0
        sellerStatus = if (sellerId > 0) "1" else "0"
        sellerFrom = ""
        sellerTo = data.contractValidityUpto ?: ""
        startDealTimer(data)
    }

    fun setupVariants(data: Data?) = showVariantGroups(data, false)

    fun setupAttributeVariants(data: Data?) {
        variant_img_link = detailsViewModel.productDetails.value?.imageLink ?: ""
        showVariantGroups(data, true)
    }

    fun selectFirstVariant(position: Int) = chooseVariant(0, position)

    fun selectSecondVariant(position: Int) = chooseVariant(1, position)

    fun selectFirstAttributeVariant(position: Int) = chooseVariant(0, position)

    fun selectSecondAttributeVariant(position: Int) = chooseVariant(1, position)

    fun `_$_findCachedViewById`(id: Int): View? {
        viewCache[id]?.let { return it }
        val view: View? = findViewById(id)
        if (view != null) viewCache[id] = view
        return view
    }

    private fun variantName(variant: Variant): String? =
        if (attributeFlow) variant.attribute_name_eng else variant.fieldName

    private fun variantValue(variant: Variant): String? =
        if (attributeFlow) variant.attribute_value_name_eng else variant.defaultfieldvalue

    private fun showVariantGroups(data: Data?, attributes: Boolean) {
        attributeFlow = attributes
        val groups = data?.variant.orEmpty().groupBy { variantName(it) }.values
        variantGroups = if (attributes) groups.sortedBy { it[0].attribute_priority } else groups.toList()
        findViewById<LinearLayout>(R.id.llVariants).visibility = if (variantGroups.isEmpty()) View.GONE else View.VISIBLE
        // The shown product's own values start chosen, so a variant opened from here keeps them
        shownProductId = data?.details?.id.toString()
        for (level in levelChoices.indices) {
            levelChoices[level] = variantGroups.getOrNull(level)?.firstOrNull { it.productid == shownProductId }
        }
        showVariantLevels(0)
    }

    private fun chooseVariant(level: Int, position: Int) {
        levelChoices[level] = levelRows[level]?.getOrNull(position) ?: return
        // The levels below show what goes with the new choice
        for (below in level + 1 until levelChoices.size) levelChoices[below] = null
        showVariantLevels(level + 1)
    }

    private fun showVariantLevels(from: Int) {
        val lists = intArrayOf(R.id.rvFirstVariant, R.id.rvSecondVariant, R.id.rvThirdVariant)
        val titles = intArrayOf(R.id.tvFirstVariant, R.id.tvSecondVariant, R.id.tvThirdVariant)
        val last = minOf(variantGroups.size, lists.size) - 1
        for (level in from until lists.size) {
            val rows = if (level <= last) rowsOfLevel(level) else ArrayList()
            levelRows[level] = rows
            val list = findViewById<RecyclerView>(lists[level])
            val title = findViewById<TextView>(titles[level])
            list.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
            title.visibility = list.visibility
            if (rows.isEmpty()) continue
            title.text = if (attributeFlow && isArabic) rows[0].attribute_name_ar else variantName(rows[0])
            // A level of the shown product's own options (every row is this product) always has a
            // value chosen, at first the one that goes with the choices above
            val options = isOptionLevel(level)
            if (options && level < levelChoices.size && rows.none { variantValue(it) == levelChoices[level]?.let(::variantValue) }) {
                levelChoices[level] = rows[0]
            }
            val chosen = levelChoices.getOrNull(level)
            for (row in rows) {
                val picked = if (level < last || options) chosen != null && variantValue(row) == variantValue(chosen)
                    else row.productid == shownProductId
                // A colour circle shows its pick by a check mark, a text button by its fill
                row.is_check = picked && isColourRow(row)
                row.is_size_check = picked
            }
            // The click listeners read the marker: "first"/"second" choose, any other opens the row's product
            val marker = if ((level == last && !options) || level >= levelChoices.size) "third" else if (level == 0) "first" else "second"
            if (level == last) thirdLevelVariants = rows
            list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = if (attributeFlow) AttributeVariantAdapter(rows, marker, this, userId)
                else VariantAdapter(rows, marker, this, userId)
        }
    }

    // One row per value of the level, among the products that carry every choice above it
    private fun rowsOfLevel(level: Int): ArrayList<Variant> {
        var products: Set<String>? = null
        for (above in 0 until level) {
            val choice = levelChoices.getOrNull(above) ?: continue
            val carrying = variantGroups[above].filter { variantValue(it) == variantValue(choice) }.map { it.productid }.toSet()
            products = products?.intersect(carrying) ?: carrying
        }
        val carriers = products
        return ArrayList(variantGroups[level].filter { carriers == null || it.productid in carriers }.distinctBy { variantValue(it) })
    }

    // The shown product's variant values, e.g. "Color: Black, Size: M" (the chosen one where the
    // values are options of this product); "" without variants
    private fun chosenOption(): String =
        variantGroups.indices.mapNotNull { level ->
            (if (isOptionLevel(level)) levelChoices.getOrNull(level) else null)
                ?: variantGroups[level].firstOrNull { it.productid == shownProductId }
        }.joinToString(", ") { variantName(it) + ": " + variantValue(it) }

    // True when every value of the level is the shown product itself: options chosen on this
    // page, not other products to open
    private fun isOptionLevel(level: Int): Boolean =
        variantGroups.getOrNull(level)?.all { it.productid == shownProductId } ?: false

    // As the variant adapters decide which rows are drawn as colour circles
    private fun isColourRow(row: Variant): Boolean {
        if (attributeFlow) {
            val name = row.attribute_name_eng.trim()
            return (row.attribute_priority.toString().trim() == "1" && name == "Color") || name == "الالوان" || name == "Colour"
        }
        val name = row.fieldName.trim()
        return row.valueType.trim() == "1" || name == "Color" || name.equals("الالوان", true) || name.equals("اللون", true)
    }

    // Counts down from the server's time to the deal's end while the deal runs
    private fun startDealTimer(data: Data) {
        dealTimer?.cancel()
        val timerView = findViewById<TextView>(R.id.tvDealTimer)
        val now = toSeconds(data.servertime)
            ?: PreferenceUtility.getInstance(this).getString("SERVER_TIMESTAMP", "")?.toLongOrNull()
        val start = toSeconds(data.hdealStart)
        val end = toSeconds(data.hdealEnd)
        if (now == null || end == null || end <= now || (start != null && start > now)) {
            timerView.visibility = View.GONE
            return
        }
        timerView.visibility = View.VISIBLE
        dealTimer = object : CountDownTimer((end - now) * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val s = millisUntilFinished / 1000
                timerView.text = getString(R.string.pd_deal_ends,
                    String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60))
            }

            override fun onFinish() {
                timerView.visibility = View.GONE
            }
        }.start()
    }

    // A time from the server: epoch seconds or "yyyy-MM-dd HH:mm:ss"; null when empty or unreadable
    private fun toSeconds(time: String?): Long? {
        if (time.isNullOrBlank()) return null
        time.trim().toLongOrNull()?.let { return it }
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(time.trim())?.time?.div(1000)
        } catch (e: ParseException) {
            null
        }
    }

    companion object {
        /** The delegated properties (Kodein container, factory), as the listeners' code reads them. */
        @JvmField
        val delegates: Array<KProperty<*>> = arrayOf(ProductDetailsActivity::kodein, ProductDetailsActivity::factory)
    }
}
