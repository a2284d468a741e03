package com.shop.ini.myorder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.myorder.MyOrderViewModel
import app.myorder.MyOrderViewModelFactory
import app.myorder.ProductAttribute
import app.myorder.ReplaceCloseClickListener
import app.myorder.ReplaceResponseCallback
import app.myorder.ReplaceResponseHandler
import app.util.AppUtils
import app.util.PreferenceUtility
import app.util.ProgressDialogHelper
import com.pnikosis.materialishprogress.ProgressWheel
import com.shop.ini.R
import com.shop.ini.webservice.response.myorders.Product
import com.shop.ini.webservice.response.myorders.ReturnReplaceDataModel
import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty

@Suppress("unused")
class ReplaceActivity : AppCompatActivity(),KodeinAware {
    lateinit var pendingItems: ArrayList<ProductAttribute>
    lateinit var selectedItems: ArrayList<ProductAttribute>
    lateinit var items: ArrayList<ProductAttribute>
    lateinit var requestParams : HashMap<String, JSONObject>
     lateinit var products:ArrayList<Product>
    var mainObjectReplace: JSONObject? = null
    lateinit var replaceData:ArrayList<ReturnReplaceDataModel>
    var replaceFragment: ReplaceItemFragment? = null
    lateinit var viewDialog: ProgressDialogHelper
    @JvmField var  isArabic = false
    lateinit var returnItems: ArrayList<ProductAttribute>
    var replaceReason = ""
    @JvmField var selectedVariant = -1
    var selectedQuantity = ""
    var selectedReturnType = ""
    @JvmField
    var selectedPosition = -1
    var variantPosition = -1
    var quantityPosition = -1
    var opIdCollection = ""
    var orderId = ""
    var userId = ""

    // The rest of the state ReplaceItemFragment and the variant adapters share: the pick in the
    // second row, the optional attributes as "field : value" text, and the three rows' labels,
    // which the fragment writes through setSearchQuery, setFilterType and setSortOrder and reads
    // as filterQuery, sortOrder and typeQuery.
    @JvmField var selectedSubPosition = -1
    @JvmField var userQuery = ""
    @JvmField var filterQuery = ""
    @JvmField var sortOrder = ""
    @JvmField var typeQuery = ""

    fun setSearchQuery(label: String) {
        filterQuery = label
    }

    fun setFilterType(label: String) {
        sortOrder = label
    }

    fun setSortOrder(label: String) {
        typeQuery = label
    }

    override val kodein: Kodein by closestKodein()

    private val factory: MyOrderViewModelFactory by instance()
    lateinit var viewModel: MyOrderViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        // The product fragment is built again from the server's answer below, and the lists it
        // reads live only in memory, so a saved one is not restored.
        super.onCreate(null)
        viewModel = ViewModelProvider(this,factory).get(MyOrderViewModel::class.java)
        setContentView(R.layout.activity_replace)

           @Suppress("DEPRECATION")
        setSupportActionBar(findViewById(R.id.toolbar))
        // setDisplayOptions overwrites every display flag. The home-as-up call must come after it,
        // or that flag would be cleared.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.action_bar_text)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        // toolbarTitle belongs to the custom view set just above, so this lookup must follow
        // setCustomView.
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.replace_text)

        isArabic= AppUtils.helpers.isArabicLocale(this)
        userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()
        products = ArrayList()
        pendingItems = ArrayList()
        selectedItems = ArrayList()
        items = ArrayList()
        returnItems = ArrayList()
        requestParams = HashMap()
        replaceData = ArrayList()
        viewDialog = ProgressDialogHelper(this)
         var extras = intent
        if (extras != null) {
            opIdCollection =extras.getStringExtra("op_id_collection").toString()
            orderId= getIntent().getStringExtra("order_id").toString()
           var unSerializedArray = getIntent().getSerializableExtra("array")
            // The "array" extra must hold an ArrayList of Product. The cast cannot check the
            // element type.
            products = unSerializedArray as ArrayList<Product>
        }

            findViewById<ProgressWheel>(R.id.progresswheel).visibility = View.VISIBLE
        viewModel.fetchProductsData(
            opIdCollection,
            userId
        )





            viewModel.submitResult.observe(this, ReplaceResponseCallback(this))
            viewModel.replaceResult.observe(this,
                ReplaceResponseHandler(this)

            )





        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ReplaceCloseClickListener(this))


    }


 @Suppress("DEPRECATION")
fun showFragment(fragment: ReplaceItemFragment?) {
        val fm: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
        // Throws if fragment is null. Each call pushes a back-stack entry, but onBackPressed below
        // finishes the activity without popping it.
        fragmentTransaction.replace(R.id.main_frame, fragment!!, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }



    /**
     * Builds a map from op_id to that product's choices. For example,
     * {"12":{"return_or_replace":"replace","selected_item_replace":"red","quantity":"2"}}. Entries
     * with a null op_id are skipped, and a repeated op_id keeps only the last entry.
     */
    fun submitReturnRequest(imageMap: ArrayList<ReturnReplaceDataModel>) {
        viewDialog.show()

        val returnData = HashMap<String, HashMap<String, String>>()
        for (i in imageMap.indices) {
            if (imageMap.get(i).op_id != null) {
                var childNode = HashMap<String, String>()
                childNode.put("return_or_replace", imageMap.get(i).replace_or_return)
                childNode.put("selected_item_replace", imageMap.get(i).variantSelect)
                childNode.put("quantity", imageMap.get(i).quantity)
                returnData.put(imageMap.get(i).op_id, childNode)
            }
        }
        val productArray = JSONObject(returnData)

        // These LiveData fields carry values whose names differ from the keys sent. orderIdData
        // carries device_type, reasonData the device token, commentData the user id, productData
        // the order id, and typeData the JSON. Setting value must happen on the main thread.
        viewModel.orderIdData.value = "a"
        viewModel.reasonData.value = PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", "").toString()
        viewModel.commentData.value = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()
        viewModel.productData.value = orderId
        viewModel.typeData.value = productArray.toString()

        val model = viewModel
        val params = HashMap<String, String>()
        params.put("device_type", model.orderIdData.value.toString())
        params.put("device_token", model.reasonData.value.toString())
        params.put("userid", model.commentData.value.toString())
        params.put("order_id", model.productData.value.toString())
        params.put("return", model.typeData.value.toString())
        model.submitReturnDataMap(params)
    }


      @Suppress("DEPRECATION")
      override fun onBackPressed() {
            // super is not called, so back always closes the screen rather than stepping through
            // fragments.
            resetReplaceSelection()
            finish()
        }
    
    /**
     * Clears the choices collected for this replace (models, options and the fragment's shared
     * lists), so the next replace screen starts empty.
     */
    fun resetReplaceSelection() {
        replaceData.clear()
        requestParams.clear()
        mainObjectReplace = null
        replaceFragment = null
        ReplaceItemFragment.products = null
        ReplaceItemFragment.returnReplaceData = null
        ReplaceItemFragment.productJsonMap = null
        ReplaceItemFragment.selectedPosition = 0
    }

    companion object {
        /** The delegated properties in declaration order: kodein, factory. */
        @JvmField
        val propertyRefs: Array<KProperty<Any>> = arrayOf(ReplaceActivity::kodein, ReplaceActivity::factory)
    }
}
