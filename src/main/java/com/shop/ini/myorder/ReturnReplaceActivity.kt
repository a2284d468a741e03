/*
 * Collects return requests for the products of one order, showing one ReturnItemFragment per
 * product. onCreate reads the op id, the order id and the product list from the intent. It then
 * fetches the returnable items off the main thread and puts the result into the view model's
 * returnItems, which ReturnReplaceObserver consumes. submitReturn builds the request from the
 * per-product models and hands it to the view model. The returnResponse observer then drops the
 * submitted product and either pops to the previous fragment or closes the screen when none are
 * left.
 */
package com.shop.ini.myorder

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.shop.ini.R
import app.util.AppUtils
import com.shop.ini.util.Coroutines
import app.util.PreferenceUtility
import app.util.ProgressDialogHelper
import com.shop.ini.webservice.response.myorders.Product
import com.shop.ini.webservice.response.myorders.ReturnReplaceDataModel
import org.json.JSONObject
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.io.ByteArrayOutputStream
import java.io.File
import app.myorder.MyOrderViewModelFactory
import app.myorder.MyOrderViewModel
import app.myorder.ReturnReplaceObserver
import app.myorder.getReturnItems

class ReturnReplaceActivity : AppCompatActivity(), KodeinAware {
    lateinit var viewDialog: ProgressDialogHelper
    lateinit var viewModel: MyOrderViewModel
    /**
     * Per-product models: submitReturn reads only replace_or_return from this list, while note,
     * quantity and image come from the list passed in.
     */
    var replaceDataList = ArrayList<ReturnReplaceDataModel>()
    private var opId = ""
    private var orderId = ""
    /**
     * Index that submitReturn uses in imageDataModel, products, replaceDataList and productIds, so
     * all four need an entry here.
     */
    @JvmField var position = 0
    /**
     * Index of the product removed once the server reports success; submitReturn sets it before
     * the request goes out.
     */
    @JvmField var pendingIndex = 0
    @JvmField var networkAvailable: Boolean = false
    var returnItemFragment: ReturnItemFragment? = null
    var extraValues = HashMap<String, String>()

    var products = arrayListOf<Product>()

    // Kodein things
    override val kodein by closestKodein()
    private val factory: MyOrderViewModelFactory by instance()
    var productIds = arrayListOf<String>()
    @JvmField var returnReason = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, factory).get(MyOrderViewModel::class.java)

        setContentView(R.layout.activity_return_replace)

        /*Set custom title toolbar*/
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.action_bar_text)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        toolbarTitle.text = getString(R.string.return_text)

        viewDialog = ProgressDialogHelper(this)

        networkAvailable = AppUtils.helpers.isArabicLocale(this)

        products = arrayListOf()

        if (intent != null) {
            // toString turns a missing extra into the text "null", not a null value.
            opId = intent.getStringExtra("op_id_collection").toString()
            orderId = intent.getStringExtra("order_id").toString()
            // A missing "array" extra makes this cast throw, since the target type is not
            // nullable.
            products = intent.getSerializableExtra("array") as java.util.ArrayList<Product>
        }

        // Load the returnable items of the order
        val model = viewModel
        val requestedOpId = opId
        // The first block's result is passed as it to the second, which sets returnItems and so
        // triggers ReturnReplaceObserver.
        model.job = Coroutines.ioThenMain(
                { model.repository.getReturnItems(requestedOpId) },
                { model.returnItems.value = it }
        )

        viewModel.returnResponse.observe(this, Observer<String> { json ->
            viewDialog.dismiss()

            // An empty reply only closes the progress dialog.
            if (json.isNotEmpty()) {
                val jObject = JSONObject(json)

                // "msg" wins: a reply with both msg and status shows the toast and keeps the
                // product in the list.
                if (jObject.has("msg")) {
                    Toast.makeText(this, jObject.getString("msg"), Toast.LENGTH_SHORT).show()
                } else if (jObject.has("status")) {
                    if (jObject.getString("status") == "success") {
                        // Example: with 2 products and pendingIndex 0, success leaves 1, so the
                        // top fragment is popped; a second success leaves 0 and the activity
                        // finishes.
                        products.removeAt(pendingIndex)
                        if ((products.size) <= 0) {
                            finish()
                        } else {
                            supportFragmentManager.popBackStack()
                        }
                    }
                }
            }

        })

        /*toolbar back arrow click*/
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The stock reply fills extraValues and productIds, adds one empty model per product and
        // shows the first product's fragment.
        viewModel.returnItems.observe(this, ReturnReplaceObserver(this))
    }

    /**
     * Back ends the whole return flow instead of popping one product's fragment, clearing the
     * shared state first.
     */
    override fun onBackPressed() {
        resetReturnState()
        finish()
    }

    fun loadFragment(fragment: ReturnItemFragment?) {
        val transaction = supportFragmentManager.beginTransaction()
        // A null fragment throws here; each fragment goes on the back stack, so the success path's
        // popBackStack removes the one shown.
        transaction.replace(R.id.main_frame, fragment!!)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Compresses the entry's bitmap as JPEG at quality 60 and Base64-encodes it, sends the image
     * path as a File through imageFile, and packs note, damage status, replace_or_return and
     * quantity under the product id; any of these marked !! being null throws.
     */
    fun submitReturn(pendingIndex: Int, imageDataModel: java.util.ArrayList<ReturnReplaceDataModel>) {
        viewDialog.show()
        this.pendingIndex = pendingIndex
        val bos = ByteArrayOutputStream()
        imageDataModel[position].imageToShow!!.compress(Bitmap.CompressFormat.JPEG, 60, bos)
        val bArray = bos.toByteArray()
        val encodedImages = Base64.encodeToString(bArray, Base64.DEFAULT)
        val fileToUpload: File? = File(imageDataModel[position].image!!)

        val map = HashMap<String, Any?>()
        var note = imageDataModel[position].note!!
        var damageStatus1 = products[position].localo_value_for_product_report
        var replaceorReturn1 = replaceDataList[position].replace_or_return!!
        var qty = imageDataModel[position].quantity!!
        map["note"] = note
        map["damage_status"] = damageStatus1
        map["replace_or_return"] = replaceorReturn1
        map["quantity"] = qty
        val mapImage = HashMap<String, String>()
        mapImage["image_file"] = imageDataModel[position].image!!


        viewModel.imageFile.value = fileToUpload
        // Return details keyed by the product id
        var obj = JSONObject(mapOf(Pair(productIds[position], map)))

        viewModel.requestType.value = "a"
        viewModel.deviceToken.value = PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", "").toString()
        viewModel.userId.value = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()

        viewModel.productData.value = orderId
        viewModel.returnJson.value = obj.toString()
        viewModel.returnReason.value = returnReason
        // Every input reaches the view model through the LiveData fields set above, so they must
        // be set before this call.
        viewModel.submitReturnData()
    }

    /** Shows the fragment of the next product, on the back stack like the first one. */
    fun showFragment(fragment: ReturnItemFragment?) {
        loadFragment(fragment)
    }

    /**
     * Clears what this return collected (stock, product ids, per-product models and the fragment's
     * shared lists), so the next return screen starts empty.
     */
    fun resetReturnState() {
        extraValues.clear()
        productIds.clear()
        replaceDataList.clear()
        returnItemFragment = null
        ReturnItemFragment.products = null
        ReturnItemFragment.stockMap = null
        ReturnItemFragment.returnModels = null
        ReturnItemFragment.selectedPosition = 0
    }
}
