/*
 * Runs the home feed screen: building the view reads login, user and device-token values from
 * preferences, may show a free-shipping scratch coupon dialog, registers the device, requests the
 * first page of home data and attaches observers. Results from the view model's LiveData and from
 * the two Firebase messaging queues go to separate listener and observer classes that receive this
 * fragment and can call its public methods, such as the fetch methods, the two dialog builders and
 * loadHomeData. The review and not-received dialogs read shared fields (orderItems, reasons,
 * reasonLabels), so those must be filled before either dialog is shown.
 */
package com.shop.ini.fragments.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.anupkumarpanwar.scratchview.ScratchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.shop.ini.R
import com.shop.ini.service.MyFirebaseMessagingService
import com.shop.ini.webservice.response.home.Data

import app.dashboard.listeners.CouponCopyListener
import app.dashboard.listeners.DialogDismissListener
import app.dashboard.listeners.DismissDialogClickListener
import app.dashboard.listeners.DialogDismissClickListener
import app.dashboard.listeners.*
import app.ui.listeners.*
import app.adapters.HomeFeedAdapter
import app.adapters.RatingAdapter
import app.login.callback.ResultCallback
import app.network.client.NetworkException
import app.evaluation.model.EvaluationReasonItem
import app.evaluation.model.RatingRequest
import app.model.account.feedback.RatingsItem
import app.model.account.feedback.ReviewQuestionItem
import app.util.AppUtils
import app.util.PreferenceUtility
import com.shop.ini.utils.showToast

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

import java.util.ArrayList
import java.util.HashMap

/**
 * Implementing StringCallback lets a product id passed as a string to onResult become a wishlist
 * request. The Kodein container supplies the view model factory.
 */
class DashboardTestFragment : Fragment(), KodeinAware, StringCallback {

    /**
     * Companion fields are static, so their values outlive any single fragment instance; each
     * lateinit string throws if it is read before something assigns it.
     */
    companion object {

        lateinit var bannerUrl: String
        lateinit var dealTitle: String
        lateinit var dealTitleAr: String
        lateinit var hourlyText: String
        lateinit var hourlyTextAr: String

        /**
         * Cleared at the start of every online loadHomeData call; because it is nullable, the
         * clear is skipped if something sets it to null.
         */
        @JvmField var cachedOrders: MutableList<List<Data>>? = arrayListOf()
    }

    /**
     * The factory is resolved from the nearest Kodein container on first access, so that container
     * must be reachable when onCreateView builds the view model.
     */
    override val kodein by closestKodein()
    val factory: DashboardViewModelFactory by instance()

    lateinit var viewModel: HomeViewModel

    lateinit var orderNotReceivedDialog: Dialog
    lateinit var homeRecyclerView: RecyclerView
    @JvmField var adapter: HomeFeedAdapter? = null
    lateinit var layoutManager: LinearLayoutManager
    lateinit var progressBar: ProgressBar
    lateinit var swipeContainer: SwipeRefreshLayout
    lateinit var reviewDialog: Dialog


    val logTag = "HomeTestFragment"

    /**
     * Filled from the fragment arguments and reset to empty by clearNotifications.
     */
    @JvmField var orderRevId = ""
    /**
     * Both paging values are sent with each home data request together with pageSize, which is 12.
     */
    @JvmField var currentPage = 0
    @JvmField var pageOffset = 0
    val pageLimit = 10

    @JvmField var userId = ""
    lateinit var deviceToken: String

    @JvmField var orderNotRevId = ""
    @JvmField val pageSize = 12

    /**
     * Passed to RatingAdapter in showAddReviewDialog, one row per item to rate.
     */
    @JvmField var orderItems: MutableList<ReviewQuestionItem> = mutableListOf()
    /**
     * Spinner position p (p > 0) maps to reasons[p - 1], so reasonLabels needs a placeholder at
     * index 0 and then labels in the same order as this list.
     */
    @JvmField var reasons: MutableList<EvaluationReasonItem> = mutableListOf()
    @JvmField var reviewItems: MutableList<RatingsItem> = mutableListOf()
    @JvmField var reasonLabels: List<String> = mutableListOf()

    /**
     * A null trigger means injected values resolve lazily on first access rather than at a set
     * point.
     */
    override val kodeinTrigger: KodeinTrigger?
        get() = null

    /**
     * Both queues are observed in onCreateView, so setting them to empty notifies those observers
     * with "". cancelAll removes every notification this app has posted, not only review ones. The
     * LiveData value setter must run on the main thread.
     */
    fun clearNotifications() {
        orderNotRevId = ""
        orderRevId = ""
        MyFirebaseMessagingService.reviewedQueue.value = ""
        MyFirebaseMessagingService.notReviewedQueue.value = ""
        (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDetach() {
        super.onDetach()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Lint's WrongConstant check is suppressed for this method.
     */
    @SuppressLint("WrongConstant")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Scoped to this fragment, so the same view model instance survives a configuration change
        // and its LiveData keeps the last result.
        viewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)

        homeRecyclerView = view.findViewById(R.id.home_rv)

        val args = arguments

        // The keys come from string resources. If arguments exist but lack either key, the !!
        // below throws a NullPointerException.
        if (args != null) {

            orderRevId = args.getString(requireContext().getString(R.string.order_rev_id))!!
            orderNotRevId = args.getString(requireContext().getString(R.string.order_not_rev_id))!!
        }

        swipeContainer = view.findViewById(R.id.swipe_container)
        progressBar = view.findViewById(R.id.progressBar)
        
        // Both views belong to the host activity; this throws if the fragment is detached or the
        // activity layout lacks either id.
        activity!!.findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.VISIBLE

        activity!!.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).visibility = View.VISIBLE

        layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)

        // Only the exact string "true" counts as logged in; otherwise userId stays "" and is sent
        // as empty in later requests.
        val isLoggedIn = PreferenceUtility.getInstance(context!!).getString("IS_LOGGED_IN", "")

        if (isLoggedIn.equals("true")) {

            userId = PreferenceUtility.getInstance(context!!).getString("USER_ID", "").toString()
        }

        deviceToken = PreferenceUtility.getInstance(context!!).getString("DEVICE_TOKEN", "").toString()

        val coupons = PreferenceUtility.getInstance(context!!).getString("free_shipping_coupon_code_is_open", "")

        // The coupon dialog needs a logged-in user and the open flag set to "true".
        if (isLoggedIn.equals("true") && coupons.equals("true")) {

            val wcIsCopied = PreferenceUtility.getInstance(requireActivity()).getString("free_shipping_coupon_code_is_used", "") ?: ""

            // The used flag must be non-empty and not "1": for example "0" continues, while "1" or
            // "" shows no dialog.
            val isCopied = wcIsCopied != "" && (wcIsCopied != "1")

            if (isCopied) {

                val wcValidUpTO = PreferenceUtility.getInstance(requireActivity()).getString("free_shipping_coupon_code_valid_upto", "")

                // An empty validity value skips the dialog; otherwise it appears only when isAfter
                // returns true for the current timestamp against that value, and either !! throws
                // on null.
                if (wcValidUpTO != "") {

                    val currentDated = AppUtils.helpers.currentTimestamp()

                    val validUpTo = AppUtils.helpers.isAfter(currentDated!!, wcValidUpTO!!)

                    if (validUpTo) {

                        // This local shadows the userId field and is read again from preferences
                        // for the scratch listener.
                        val userId = PreferenceUtility.getInstance(context!!).getString("USER_ID", "").toString()

                        val dialog = Dialog(context!!)

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        // Not cancellable, so back press and outside taps do nothing; the close
                        // icon is the only dismissal wired here.
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.dialog_coupon_code)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val scratchView = dialog.findViewById<ScratchView>(R.id.scratch_view)
                        val couponTv = dialog.findViewById<TextView>(R.id.couponTv)
                        val couponCode = dialog.findViewById<AppCompatEditText>(R.id.couponCode)
                        val couponTitleTv = dialog.findViewById<TextView>(R.id.couponTitleTv)
                        val ivBtnClose = dialog.findViewById<AppCompatImageView>(R.id.ivBtnClose)
                        val copyIv = dialog.findViewById<AppCompatImageView>(R.id.copyIv)

                        couponCode.setText(PreferenceUtility.getInstance(requireActivity()).getString("free_shipping_coupon_code", ""))

                        val coupon = PreferenceUtility.getInstance(requireActivity()).getString("free_shipping_coupon_code_is_scratched", "") ?: ""
                        val isScratched = coupon != "" && coupon == "1"

                        scratchView.visibility = View.VISIBLE

                        // The reveal listener gets the fragment, user id and coupon field, so
                        // scratching can act on that coupon.
                        scratchView.setRevealListener(CouponScratchListener(this@DashboardTestFragment, userId, couponCode))

                        copyIv.setOnClickListener( CouponCopyListener(this@DashboardTestFragment, couponCode))

                        ivBtnClose.setOnClickListener(DialogDismissListener(dialog))

                        // Clearing the open flag before showing means later onCreateView calls
                        // skip the dialog until the preference is set to "true" again.
                        PreferenceUtility.getInstance(requireContext()).putString("free_shipping_coupon_code_is_open", "false")

                        dialog.show()
                    }
                }
            }
        }

        // Called for logged-out users too, with an empty userId.
        AppUtils.helpers.registerDevice(context!!, userId)

        // Observers are attached after this request; a LiveData delivers its latest value to a
        // newly active observer, so a result set earlier is not lost.
        loadHomeData()

        swipeContainer.setOnRefreshListener(DashboardRefreshListener(this))

        // Tied to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and re-added when it is recreated.
        MyFirebaseMessagingService.reviewedQueue.observe(viewLifecycleOwner, OrderIdObserver(this))

        MyFirebaseMessagingService.notReviewedQueue.observe(viewLifecycleOwner, SelectedOrderObserver(this))

        homeRecyclerView.addOnScrollListener(DashboardScrollListener(this, layoutManager))

        viewModel.homeData.observe(viewLifecycleOwner, HomeResponseObserver(this))

        viewModel.orderReviewResult.observe(viewLifecycleOwner, DashboardResponseListener(this))

        viewModel.orderReviewNotReceiveResult.observe(viewLifecycleOwner, ReasonsObserver(this))

        viewModel.orderReviewAddResult.observe(viewLifecycleOwner, JsonResultObserver(this))

        viewModel.unusedResult.observe(viewLifecycleOwner, NotificationResponseCallback(this))

        viewModel.wishlistResult.observe(viewLifecycleOwner, DataResponseCallback(this))

        return view
    }

    /**
     * Only NetworkException is caught; a non-numeric productId makes toInt throw
     * NumberFormatException, which propagates out of this method.
     */
    override fun onResult(productId: String) {

        if (AppUtils.helpers.isNetworkAvailable(context)) {

            try {

                viewModel.addtoWishlist(userId, productId.toInt())
            } catch (e: NetworkException) {
                e.printStackTrace()
            }

        } else {

            showToast(context!!, context!!.getString(R.string.internet_connection))
        }
    }

    /**
     * Sends a review request only for a logged-in user and an id that is non-empty and not the
     * literal "null"; the answer comes back through the orderReviewResult observer.
     */
    fun fetchRevOrderDetails(ordRevId: String) {

        val isLoggedIn = PreferenceUtility.getInstance(context!!).getString("IS_LOGGED_IN", "")

        if (isLoggedIn.equals("true")) {

            if (ordRevId != "" && ordRevId.isNotEmpty() && ordRevId != "null") {

                val queryMap = HashMap<String, String>()
                queryMap["user_id"] = userId
                queryMap["ord_rev_id"] = ordRevId

                queryMap.toString()


                viewModel.getOrderReview(queryMap)
            }
        }
    }

    /**
     * Same guards as fetchRevOrderDetails; the answer comes back through the
     * orderReviewNotReceiveResult observer.
     */
    fun fetchNotReceivedOrderDetails(ordRevId: String) {

        val isLoggedIn = PreferenceUtility.getInstance(context!!).getString("IS_LOGGED_IN", "")

        if (isLoggedIn.equals("true")) {

            if (ordRevId != "" && ordRevId.isNotEmpty() && ordRevId != "null") {

                val queryMap = HashMap<String, String>()
                queryMap["user_id"] = userId
                queryMap["ord_rev_id"] = ordRevId

                queryMap.toString()


                viewModel.getOrderReviewNotReceive(queryMap)
            }
        }
    }

    /**
     * Status "0" gives an editable form with the approve button. Any other status shows a
     * read-only view with close buttons and the formatted evaluation date, and status "1" also
     * preselects the saved reason.
     */
    fun showOrderNotReceivedDialog(
            orderId: String,
            status: String,
            note: String,
            evaluationDate: String,
            reasonId: String
    ) {

        // The dialog is stored in a field so the dismiss listeners, which get only the fragment,
        // can close it.
        orderNotReceivedDialog = Dialog(requireActivity())
        orderNotReceivedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        orderNotReceivedDialog.setCancelable(false)
        orderNotReceivedDialog.setCanceledOnTouchOutside(false)
        val lp = WindowManager.LayoutParams()
        orderNotReceivedDialog.setContentView(R.layout.add_order_not_received_popup)

        lp.copyFrom(orderNotReceivedDialog.window?.attributes)
        // Sizes come from the screen: on a 2000 by 1080 pixel display the dialog is 1120 pixels
        // high and 972 wide.
        lp.height = (resources.displayMetrics.heightPixels * 0.56).toInt() // Here is the param to set your dialog height
        lp.width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        lp.gravity = Gravity.CENTER
        orderNotReceivedDialog.window?.attributes = lp

        orderNotReceivedDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivClose = orderNotReceivedDialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnClose = orderNotReceivedDialog.findViewById<AppCompatButton>(R.id.btn_close)
        val btnApprove = orderNotReceivedDialog.findViewById<AppCompatButton>(R.id.btn_approve)
        val etAddNote = orderNotReceivedDialog.findViewById<AppCompatEditText>(R.id.et_addNote)
        val spinner = orderNotReceivedDialog.findViewById<Spinner>(R.id.sp_select_reason)
        val llNote = orderNotReceivedDialog.findViewById<LinearLayout>(R.id.ll_note)
        val llBtn = orderNotReceivedDialog.findViewById<LinearLayout>(R.id.llBtn)
        val tvEvaluationDate = orderNotReceivedDialog.findViewById<TextView>(R.id.tvEvaluationDate)
        val tvOrderNo = orderNotReceivedDialog.findViewById<TextView>(R.id.tvOrderNo)
        val tvErrorMessage = orderNotReceivedDialog.findViewById<TextView>(R.id.tvErrorMessage)
        val llReplyDate = orderNotReceivedDialog.findViewById<LinearLayout>(R.id.llReplyDate)

        val applyTv = orderNotReceivedDialog.findViewById<AppCompatTextView>(R.id.apply_tv)

        llNote!!.visibility = View.VISIBLE
        llBtn!!.visibility = View.VISIBLE

        // Held by reference so the spinner listener and the submit listener share the selection
        val ansVal = Ref.ObjectRef<String>()
        ansVal.element = ""

        val ansId = Ref.ObjectRef<String>()
        ansId.element = ""

        val postAns = JSONArray()

        val isArb = AppUtils.helpers.isArabicLocale(requireActivity())

        applyTv.text = HtmlCompat.fromHtml(getString(R.string.order_not_received), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Labels come from reasonLabels, while ids are read from reasons, so both lists must stay
        // in step.
        spinner.adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, reasonLabels )


        // Finds the reason whose id matches reasonId and selects index + 1 to skip the
        // placeholder: with reason ids [4, 7] and reasonId "7", the match is at index 1 and the
        // spinner shows position 2.
        if (status == "1") {

            for( index in 0 until reasons.size) {

                val id = reasons[index].id.toString()

                if (reasonId == id) {

                    spinner.setSelection(index + 1)

                    spinner.isEnabled = true
                }
            }
        }

        // Spinner reports its current selection after layout, so this listener, though set after
        // setSelection, still receives the preselected position.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Position 0 is the placeholder and clears both shared values, so submitting after
                // it sees an empty id.
                if (position > 0) {

                    val adjustedPosition = position - 1
                    ansId.element = reasons[adjustedPosition].id.toString()

                    ansVal.element =  reasons[adjustedPosition].reasonEn.toString()

                    tvErrorMessage.visibility = View.GONE
                } else {

                    ansId.element = ""
                    ansVal.element = ""
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        tvOrderNo.text = orderId
        // The same status switch is used in showAddReviewDialog; only "0" shows the approve
        // button.
        if (status == "0") {

            btnApprove.visibility = View.VISIBLE

            ivClose.visibility = View.GONE

            btnClose.visibility = View.GONE

            llReplyDate.visibility = View.GONE
        } else {

            ivClose.visibility = View.VISIBLE

            btnClose.visibility = View.VISIBLE

            llReplyDate.visibility = View.VISIBLE

            btnApprove.visibility = View.GONE

            tvEvaluationDate.text = AppUtils.helpers.formatDate(evaluationDate)
        }

        etAddNote.setText(note)


        // The listener gets the ansId reference, not a copy of its value, so it reads whatever
        // reason is selected at click time.
        btnApprove.setOnClickListener(ReasonSubmitClickListener(ansId, tvErrorMessage, this, etAddNote))


        ivClose.setOnClickListener(DismissDialogClickListener(this))

        btnClose.setOnClickListener(ConditionalDismissClickListener(this))

        // Overrides the earlier setCancelable(false) so back press dismisses the dialog, while
        // outside touches still do not.
        orderNotReceivedDialog.setCancelable(true)
        orderNotReceivedDialog.show()

    }

    /**
     * Ratings are collected in postAns, indexed by adapter position, and rebuilt into the ratings
     * list on every change. Submit reads both through SubmitRatingClickListener.
     */
    fun showAddReviewDialog(
            orderNo: String?,
            status: String?,
            note: String?,
            evaluationDate: String?
    ) {
        val postAns = JSONArray()

        val itemPositions = JSONArray()

        var ratings: ArrayList<RatingRequest> = ArrayList()

        // Kept in a field so the close listeners, which get only the fragment, can dismiss it.
        reviewDialog = Dialog(requireActivity())
        reviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reviewDialog.setCancelable(false)
        reviewDialog.setCanceledOnTouchOutside(false)

        val lp = WindowManager.LayoutParams()
        reviewDialog.setContentView(R.layout.add_review_popup)

        lp.copyFrom(reviewDialog.window?.attributes)
        // Taller than the not-received dialog: 85% of screen height, for example 1700 pixels on a
        // 2000 pixel display.
        lp.height = (resources.displayMetrics.heightPixels * 0.85).toInt() // Here is the param to set your dialog height
        lp.width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        lp.gravity = Gravity.CENTER
        reviewDialog.window?.attributes = lp

        reviewDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivClose = reviewDialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnClose = reviewDialog.findViewById<AppCompatButton>(R.id.btn_close)
        val btnApprove = reviewDialog.findViewById<AppCompatButton>(R.id.btn_approve)
        val etAddNote = reviewDialog.findViewById<AppCompatEditText>(R.id.et_addNote)
        val rvMyReview = reviewDialog.findViewById<RecyclerView>(R.id.rvMyReview)
        val llNote = reviewDialog.findViewById<LinearLayout>(R.id.ll_note)
        val llBtn = reviewDialog.findViewById<LinearLayout>(R.id.llBtn)
        val tvEvaluationDate = reviewDialog.findViewById<TextView>(R.id.tvEvaluationDate)
        val tvOrderNo = reviewDialog.findViewById<TextView>(R.id.tvOrderNo)
        val tvErrorMessage = reviewDialog.findViewById<TextView>(R.id.tvErrorMessage)
        val llReplyDate = reviewDialog.findViewById<LinearLayout>(R.id.llReplyDate)

        llNote!!.visibility = View.VISIBLE
        llBtn!!.visibility = View.VISIBLE


        val layoutManager222 = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        rvMyReview.adapter = RatingAdapter(requireActivity(), orderItems, AppUtils.helpers.isArabicLocale(requireActivity()), status,
                object : ResultCallback {

                    // Runs on every rating change from the adapter and clears any shown error
                    // first.
                    override fun onResult(position: Int, id: String, ratingValue: String) {

                        tvErrorMessage.visibility = View.GONE


                        try {

                            val getPostAnswerObj = JSONObject()
                            getPostAnswerObj.put("id", id)
                            getPostAnswerObj.put("rating_val", ratingValue)

                            // An entry is stored only when its id is non-empty. JSONArray.put at
                            // an index past the end pads with nulls, and rating the same position
                            // again replaces its entry.
                            if (getPostAnswerObj.getString("id") != null && getPostAnswerObj.getString("id").length > 0)
                                postAns.put(position, getPostAnswerObj)

                            // Rebuilt from scratch so ratings holds exactly one request per rated
                            // position. For example, rating position 2 first gives [null, null,
                            // {...}] and a single RatingRequest.
                            ratings.clear()

                            for (index in 0 until postAns.length()) {

                                // Slots not rated yet are empty padding in the array
                                if (!postAns.isNull(index)) {

                                    val ratingRequest = RatingRequest()

                                    val jsonObject = postAns.getJSONObject(index)

                                    // jsonObject ids must be numeric; toInt throws
                                    // NumberFormatException, which the JSONException catch below
                                    // does not handle.
                                    ratingRequest.setItemId(jsonObject.getString("id").toInt())
                                    ratingRequest.setRatingVal(jsonObject.getString("rating_val"))

                                    ratings.add(ratingRequest)
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                })

        rvMyReview.setHasFixedSize(true)
        rvMyReview.layoutManager = layoutManager222

        tvOrderNo.text = orderNo

        if (status == "0") {

            btnApprove.visibility = View.VISIBLE

            ivClose.visibility = View.GONE

            btnClose.visibility = View.GONE

            llReplyDate.visibility = View.GONE

        } else {

            ivClose.visibility = View.VISIBLE

            btnClose.visibility = View.VISIBLE

            llReplyDate.visibility = View.VISIBLE

            btnApprove.visibility = View.GONE

            tvEvaluationDate.text = AppUtils.helpers.formatDate(evaluationDate)

        }

        etAddNote.setText(note)


        // Receives the same ratings list and postAns that the adapter callback mutates, so a click
        // sees every rating made before it.
        btnApprove.setOnClickListener(SubmitRatingClickListener(this, ratings, tvErrorMessage, etAddNote, postAns))

        ivClose.setOnClickListener(DialogDismissClickListener(this))
        btnClose.setOnClickListener(DialogCloseClickListener(this))

        // Re-enables back-press dismissal after the earlier setCancelable(false); outside touches
        // stay disabled.
        reviewDialog.setCancelable(true)
        reviewDialog.show()
    }


    /**
     * progressBar must already be set by onCreateView. When online, the progress bar is shown,
     * cachedOrders is emptied and one page is requested using pageSize, currentPage and
     * pageOffset. The !! on the Android id throws if the helper returns null. Offline, the spinner
     * is hidden and a toast is shown instead.
     */
    fun loadHomeData() {


        if (AppUtils.helpers.isNetworkAvailable(context!!)) {

            progressBar.visibility = View.VISIBLE

            cachedOrders?.clear()

            val androidId = AppUtils.helpers.getAndroidId(context!!)!!

            viewModel.getHomeData(pageSize, currentPage, pageOffset, "android", androidId, userId, deviceToken)

        } else {

            progressBar.visibility = View.GONE

            Toast.makeText(context, R.string.internet_connection, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Shows a message with a single OK button whose shared listener handles dismissal.
     */
    fun showMessageDialog(message: String) {

        val builder = MaterialAlertDialogBuilder(requireContext())

        builder.setMessage(message)

        builder.setPositiveButton(getString(R.string.ok), DismissClickListener.INSTANCE)

        builder.show()
    }

}
