/*
 * Shows the signed-in user's order history in a paged grid, loaded one page at a time through
 * MyOrderViewModel. onCreate reads the user id from preferences, requests page 1, and attaches a
 * scroll listener that asks for the next page when the last row is visible, using isLoading and
 * isListEnd as gates. A 30-minute CountDownTimer writes the elapsed time into every order's
 * extraTime each second and refreshes the adapter. Order and cancel results arrive through
 * MyOrderObserver and MyOrderCancelResponseCallback, which are given this activity.
 */
package com.shop.ini.myorder

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.AbsListView
import android.widget.GridView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.adapters.ProductReturnAdapter
import app.evaluation.model.EvaluationReasonItem
import app.myorder.BackPressListener
import app.myorder.HomeNavigationListener
import app.myorder.MyOrderCancelResponseCallback
import app.myorder.MyOrderObserver
import app.myorder.MyOrderViewModel
import app.myorder.MyOrderViewModelFactory
import app.myorder.PositionListener
import app.util.AppUtils
import app.util.FileUtils
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.webservice.response.myorders.Data
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty

class MyOrderActivity : AppCompatActivity(),KodeinAware,PositionListener {

    @JvmField var loadingDialog: Dialog? = null

    @JvmField var userId = ""
    /**
     * Read by the timer and the scroll listener; the timer dereferences it with !!, so it must not
     * become null while the timer runs.
     */
    @JvmField var orders: ArrayList<Data>? = ArrayList()

    @JvmField var  items: ArrayList<EvaluationReasonItem> = arrayListOf()
    @JvmField var  orderIds: ArrayList<String> = arrayListOf()
    @JvmField var adapter:ProductReturnAdapter?=null
    /**
     * Page number sent to fetchOrderHistoryData; onCreate sets it to 1, each scroll request raises
     * it by one, and loadOrders lowers it again when that request cannot be sent.
     */
    var pages = 0
    /**
     * True while a scroll-triggered page request is pending; it blocks further page requests and
     * pauses the timer's updates.
     */
    var isLoading = false
    /**
     * Set to true in onCreate; while true, reaching the bottom requests another page, and while
     * false it checks for an empty order list instead.
     */
    var isListEnd = false
    @JvmField var isNetworkAvailable = false

    var countDownTimer: CountDownTimer? = null

    /**
     * 30 minutes in milliseconds, used both as the timer's length and as the base for the elapsed
     * time on each tick.
     */
    val millisInFuture: Long = 1800000
    var PrePos = -1
    /** Index of the order card whose cancel link was tapped; set by ProductReturnAdapter. */
    @JvmField var selectedPosition = -1
    lateinit var filter: String
    lateinit var sortOrder: String

    override val kodein: Kodein by closestKodein()

    /**
     * Resolved from the closest Kodein container on first access, which happens in onCreate once
     * the activity has a context.
     */
    private val factory: MyOrderViewModelFactory by instance()
    lateinit var viewModel: MyOrderViewModel

    @SuppressLint("InflateParams", "NewApi", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_myorder)
        viewModel = ViewModelProvider(this,factory).get(MyOrderViewModel::class.java)
        filter=""
        sortOrder=""

        val pb = findViewById<View>(R.id.progressWheel) as ProgressBar
        pb.visibility =  View.INVISIBLE
        val listview=findViewById<GridView>(R.id.myOrderList)
        listview.visibility = View.INVISIBLE

        isNetworkAvailable=AppUtils.helpers.isArabicLocale(this)
        pages = 1
        isListEnd = true
        // userId stays empty unless the stored flag is exactly the text "true".
        if (PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "").equals(
                "true")){
            userId = PreferenceUtility.getInstance(this).getString(
                "USER_ID", "").toString()
        }
        findViewById<ImageView>(R.id.ivBtnBack).setOnClickListener(BackPressListener(this))


        // Requests page 1 before the scroll listener is attached.
        loadOrders()
        findViewById<GridView>(R.id.myOrderList).setOnScrollListener(object : AbsListView.OnScrollListener{
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // True when the last loaded row is on screen; the zero check ignores calls made
                // while the grid has no items.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (!isLoading) {
                        if (isListEnd) {
                            isLoading = true
                            // For example, with page 2 shown, this raises pages to 3 before
                            // loadOrders sends the request.
                            pages++

                            loadOrders()
                        }else{
                           // With paging off and no orders, the adapter is removed and a no-orders
                           // message is shown, again on every later callback that reaches the
                           // bottom.
                           if (orders?.size==0){
                               val listviews=findViewById<GridView>(R.id.myOrderList)
                               listviews.adapter=null
                               AppUtils.helpers.showSnackbar(findViewById(android.R.id.content), getString(R.string.no_order_found),1,null)
                           }
                        }

                    }
                }

            }
        })


        val milliSecondsInFuture = millisInFuture

        // create a CountDownTimer object
        countDownTimer = object : CountDownTimer(milliSecondsInFuture, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                if (!isLoading) {
                    // Elapsed time since the timer started: after 5 seconds millisUntilFinished is
                    // 1795000, so durationLeft is 5000.
                    val durationLeft = millisInFuture - millisUntilFinished
                    for (item in 0 until orders!!.size) {
                        orders!![item].extraTime = durationLeft
                    }
                    adapter?.notifyDataSetChanged()
                }

            }

            override fun onFinish() {
            }
        }
        (countDownTimer as CountDownTimer).start()


        // Both observers are bound to this activity's lifecycle and stop receiving once it is
        // destroyed.
        viewModel.orderResponse.observe(this, MyOrderObserver(this))
        viewModel.returnResult.observe(this, MyOrderCancelResponseCallback(this))

        findViewById<AppCompatButton>(R.id.btn_continue).setOnClickListener(HomeNavigationListener(this))

    }

    override fun onRestart() {
        super.onRestart()
        // Clears the flag first, so the activity restarts itself only once; the zero transitions
        // make the relaunch appear without animation.
        if (PreferenceUtility.isFirstRun){
            PreferenceUtility.isFirstRun=false
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }

    }
    /**
     * Sends the current pages value; with no network it shows a toast and, for a scroll request,
     * gives the page back: pages 3 returns to 2 and isLoading becomes false, so the next scroll
     * retries.
     */
    fun loadOrders(){
        if(AppUtils.helpers.isNetworkAvailable(this)) {
            findViewById<ProgressBar>(R.id.progressWheel).visibility = View.VISIBLE
            viewModel.fetchOrderHistoryData(
                userId,
                pages
            )
        }else{
            FileUtils.showToast(this,getString(R.string.internet_connection))
            // A page request from scrolling was not sent, so paging can be retried.
            if (isLoading) {
                isLoading = false
                pages--
            }
        }
    }

    override fun onPositionSelected(Pos: Int){
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks, which would otherwise keep writing into orders and refreshing the
        // adapter after destroy; onCreate creates the timer, which the !! relies on.
        countDownTimer!!.cancel()
    }

    @SuppressLint("RestrictedApi")
    override fun onPause() {
        super.onPause()

    }


    /**
     * getOrPut treats a stored null as absent, so ids that find no view are looked up again on
     * every call.
     */
    private val viewCache = HashMap<Int, View?>()

    /** Looks a view up once and keeps it, as the Java listeners expect. */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    companion object {
        /** The delegated properties in declaration order: kodein, factory. */
        @JvmField
        val propertyRefs: Array<KProperty<Any>> = arrayOf(MyOrderActivity::kodein, MyOrderActivity::factory)
    }
}
