package com.shop.ini.place_order

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GiftCategoryAdapter
import app.cart.handlers.CartViewModel
import app.cart.handlers.CartViewModelFactory
import app.checkout.ui.GiftListBackListener
import app.checkout.ui.GiftListObserver
import app.checkout.ui.GiftListScrollListener
import com.shop.ini.R
import com.shop.ini.webservice.response.cart.Good
import com.shop.ini.webservice.response.cart.PaymentWisePrice
import com.shop.ini.webservice.response.cart.SplitOrderSellerShipping
import com.shop.ini.webservice.response.giftlist.Productlist
import com.shop.ini.webservice.response.payment.PaymentDetailsModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Free gifts the order qualifies for (giftlist): category chips over a two-column grid, paged as
 * the list is scrolled. Picking a gift returns to PlaceOrderActivity with the order's extras,
 * which this screen receives from it and passes on unchanged.
 */
class GiftListActivity : AppCompatActivity(), KodeinAware {

    override val kodein by closestKodein()

    private val factory: CartViewModelFactory by instance()

    lateinit var viewModel: CartViewModel

    @JvmField var userId = ""
    @JvmField var page = 1
    @JvmField var pageNumber = 1
    @JvmField var pageSize = 0
    @JvmField var selectedCategory = 0
    @JvmField var amount = 0.0
    @JvmField var totalPrice = 0.0
    @JvmField var isLoading = false
    @JvmField var catImageLink: String? = null
    @JvmField var productList: MutableList<Productlist>? = null
    @JvmField var productAdapter: RecyclerView.Adapter<*>? = null
    @JvmField var categoryAdapter: GiftCategoryAdapter? = null
    // The gift adapter again, under the name the category chips read it by
    @JvmField var paymentViewState: RecyclerView.Adapter<*>? = null

    // The order being placed, as PlaceOrderActivity sent it
    @JvmField var splitOrderSellerShipping: List<SplitOrderSellerShipping>? = null
    @JvmField var goods: List<Good>? = null
    @JvmField var paymentWisePrices: List<PaymentWisePrice>? = null
    @JvmField var paymentDetails: PaymentDetailsModel? = null
    // split_order, additional_shipping_price and additional_shipping_tax
    @JvmField var firstDetail = ""
    @JvmField var secondDetail = ""
    @JvmField var thirdDetail = ""

    // Scroll positions of the gift grid, read by GiftListScrollListener
    @JvmField var unusedIntOne = 0
    @JvmField var unusedIntTwo = 0
    @JvmField var unusedIntThree = 0

    private val viewCache = HashMap<Int, View?>()

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_list)
        viewModel = ViewModelProvider(this, factory)[CartViewModel::class.java]

        totalPrice = intent.getDoubleExtra(getString(R.string.total_price_key), 0.0)
        amount = totalPrice
        splitOrderSellerShipping = intent.getSerializableExtra(getString(R.string.cart_details)) as? List<SplitOrderSellerShipping>
        goods = intent.getSerializableExtra(getString(R.string.good_deatils)) as? List<Good>
        paymentWisePrices = intent.getSerializableExtra(getString(R.string.payment_wise_price_list)) as? List<PaymentWisePrice>
        paymentDetails = intent.getParcelableExtra(getString(R.string.payment_details))
        firstDetail = intent.getStringExtra("split_order").orEmpty()
        secondDetail = intent.getStringExtra("additional_shipping_price").orEmpty()
        thirdDetail = intent.getStringExtra("additional_shipping_tax").orEmpty()
        userId = paymentDetails?.user_id.orEmpty()

        findViewById<ImageView>(R.id.ivGiftBack).setOnClickListener(GiftListBackListener(this))
        findViewById<NestedScrollView>(R.id.nsvGift).setOnScrollChangeListener(GiftListScrollListener(this))
        viewModel.giftlistData.observe(this, GiftListObserver(this))
        viewModel.giftlistData.observe(this) { paymentViewState = productAdapter }

        // First page of all categories, with the category chips
        findViewById<ProgressBar>(R.id.pbGift).visibility = View.VISIBLE
        viewModel.getGiftlist(userId, pageNumber, selectedCategory, 1, totalPrice)
    }

    companion object {
        /** The categories of the last response; the category chips read them. */
        @JvmField
        var categoryList: List<*>? = null
    }
}
