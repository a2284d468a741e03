/*
 * Shows, edits or adds one user's review of a product, with the mode taken from the "pageSource"
 * extra. "orderlist" reads the product from a serialized Product, "reviewlistView" locks the text
 * and stars and hides submit, and "reviewListEdit" hides the admin comment and relabels submit.
 * Both list modes take the id, title and image from separate extras. When online, onCreate fetches
 * the saved review into reviewData, whose observer fills the stars and text. Submit and back go
 * through the listener classes, and results come back through reviewStatus and submitResult.
 */
package com.shop.ini.myorder

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.shop.ini.R
import app.util.AppUtils
import com.shop.ini.util.Coroutines
import app.util.FileUtils
import app.util.PreferenceUtility
import app.util.ProgressDialogHelper
import com.shop.ini.webservice.response.myorders.Product
import com.shop.ini.webservice.response.profile.ReviewDataResponsePojo
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import app.myorder.MyOrderViewModelFactory
import app.myorder.MyOrderViewModel
import app.myorder.ReviewBackClickListener
import app.myorder.ReviewSubmitClickListener
import app.myorder.getReviewData
import kotlin.reflect.KProperty

class ReviewTakerActivity:AppCompatActivity(), KodeinAware {

    private lateinit var productData: Product
    lateinit var viewModel: MyOrderViewModel
    lateinit var viewDialog: ProgressDialogHelper
    @JvmField var userId = ""
    @JvmField var productId = ""
    @JvmField var opId = ""
    @JvmField var isArabic = false
    private var productTitle = ""
    private var productImage = ""
    private var pageSource = ""
    /**
     * Stays unset until a non-null review arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reviewDataResponsePojo:ReviewDataResponsePojo

    // Kodein things
    override val kodein by closestKodein()
    private val factory: MyOrderViewModelFactory by instance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reviewtaker)

        viewModel = ViewModelProvider(this, factory).get(MyOrderViewModel::class.java)

        isArabic = AppUtils.helpers.isArabicLocale(this)
        viewDialog = ProgressDialogHelper(this)
        userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()
        // Kept on the view model too, since the review request below reads the user id from there.
        viewModel.userId.value = userId

        /*Set custom title toolbar*/
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.action_bar_text)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        toolbarTitle.text = getString(R.string.add_review)
        supportActionBar!!.setElevation(5.0F)

        // No extras at all throws here; an absent key yields the text "null", which matches no
        // mode, so only the shared setup runs.
        pageSource = intent.extras!!.getString("pageSource").toString()
        if (pageSource == "orderlist") {
            var extra = intent.extras
            productData = extra?.getSerializable("productData") as(Product)
            // The title follows the locale, e.g. the Arabic title when isArabic is true.
            productTitle = if (isArabic) productData.producttitleArabic else productData.title
            productImage = productData.image
            productId = productData.prid.toString()
            opId = productData.opid.toString()

        } else if(pageSource == "reviewlistView") {
            //reviewlist From My Order
            reviewDescEdt.setShowClearButton(false)
            // A null key listener stops typing, and alpha 1 keeps the field looking enabled.
            reviewDescEdt.setKeyListener(null)
            reviewDescEdt.setAlpha(1f)

            // The rating is read-only here
            rating_bar_product.setOnTouchListener { _, _ -> true }

            rate_the_product_tv.visibility=View.GONE
            submitBtn.visibility = View.GONE
        }
        else if(pageSource == "reviewListEdit") {
            //UpdateReview From My Order
            admincmmnt.visibility = View.GONE
            admincmmnt_tv.visibility = View.GONE
            submitBtn.setText(getResources().getString(R.string.update))
        }
        if ((pageSource == "reviewListEdit")
                || pageSource == "reviewlistView") {
            // Only the list modes overwrite these; with an unknown pageSource productId stays
            // empty and the request still goes out with it.
            productId = intent.extras!!.getString("product_id").toString()
            productTitle = intent.extras!!.getString("product_title").toString()
            productImage = intent.extras!!.getString("prodImage").toString()
        }
        Glide.with(this).load(productImage).into(productIv)

        productTitleTv.text = productTitle

        // Dismissed by the reviewData or reviewStatus observers, or at once when offline.
        viewDialog.show()


        if (AppUtils.helpers.isNetworkAvailable(this)) {
            // Load the user's review of this product
            val model = viewModel
            val requestedProductId = productId.toString()
            val map = HashMap<String, String>()
            map["user_id"] = model.userId.value.toString()
            map["product_id"] = requestedProductId
            // The observer is attached later in onCreate; LiveData still delivers the latest value
            // once the activity is active.
            model.job = Coroutines.ioThenMain(
                    { model.repository.getReviewData(map) },
                    { model.reviewData.value = it }
            )
        } else {
            viewDialog.dismiss()
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }


        /**Data Loaded**/
        viewModel.reviewData.observe(this, Observer<ReviewDataResponsePojo> { response ->
            viewDialog.dismiss()
            // A null reply leaves the fields and reviewDataResponsePojo as they were.
            if(response!=null) {
                reviewDataResponsePojo = response
                // Fields are cleared first, so only edit and view modes show the saved stars and text.
                rating_bar_product.rating = 0.0F
                reviewDescEdt.setText("")
                if (pageSource == "reviewListEdit" || pageSource == "reviewlistView") {
                    // A missing rating shows 0 stars; a rating of 4 shows four.
                    rating_bar_product.rating = reviewDataResponsePojo.rating?.toFloat() ?: 0.0F
                    reviewDescEdt.setText(reviewDataResponsePojo.review)
                }

            }

        })

        viewModel.reviewStatus.observe(this, Observer<String> { statuspojo ->
            viewDialog.dismiss()


            // Any non-empty status text is shown as is; an empty one shows a generic error.
            if(statuspojo!="") {
                Toast.makeText(this, statuspojo, Toast.LENGTH_SHORT).show()
            }
            else{
                Toast.makeText(this, "Error..", Toast.LENGTH_SHORT).show()
            }
        })




        // The add-review reply: its message, then the screen closes.
        viewModel.submitResult.observe(this, app.myorder.ReviewResponseCallback(this))

        /*Set Button Listner*/
            submitBtn.setOnClickListener(ReviewSubmitClickListener(this))



        //Toolbar Back Button click
        toolbar.setNavigationOnClickListener(ReviewBackClickListener(this))
    }


    /**
     * Found views are kept per id; a null lookup is not cached, since getOrPut treats a stored
     * null as absent and searches again.
     */
    private val viewCache = HashMap<Int, View?>()

    /** Looks a view up once and keeps it, as the Java listeners expect. */
    fun `_$_findCachedViewById`(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    companion object {
        /** The delegated properties in declaration order: kodein, factory. */
        @JvmField
        val propertyRefs: Array<KProperty<Any>> = arrayOf(ReviewTakerActivity::kodein, ReviewTakerActivity::factory)
    }
}
