/*
 * The first seller-registration step. On creation it hides the plan toggle, details panel and next
 * button, and, when a connection exists, shows a blocking progress dialog while it requests the
 * seller groups; MerchantGroupCallback receives both the call result and that dialog.
 * fetchMembershipPlans requests the plans for one merchant type, fills the toggle, price, plan
 * name and feature list from the response, and saves the chosen plan id. Outside listeners reach
 * the views through the getters, so onCreateView must have run before any of them is called.
 */
package com.shop.ini.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import belka.us.androidtoggleswitch.widgets.ToggleSwitch

import com.shop.ini.R
import com.shop.ini.webservice.response.MembershipPlanDataResponse

import app.adapters.MembershipPlanAdapter
import app.network.ApiService
import app.network.RetrofitClient
import app.ui.listeners.MerchantGroupCallback
import app.ui.listeners.ScrollPartitionRunnable
import app.ui.listeners.SellerRegMembershipPlanHolder
import app.ui.listeners.SellerRegNextClickListener
import app.util.AppUtils
import app.util.PreferenceUtility

import java.util.TreeMap

import cn.pedant.SweetAlert.SweetAlertDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SellerRegStepOneFragment : Fragment() {

    private lateinit var planToggle : ToggleSwitch
    lateinit var planText: TextView
    lateinit var monthlyPriceText : TextView
    private lateinit var nextButton: AppCompatButton
    private lateinit var detailsLayout : LinearLayout
    private lateinit var packageRecycler: RecyclerView
    private lateinit var toggleLayout: LinearLayout
    private lateinit var  merchantSpinner: Spinner
    lateinit var scrollView: HorizontalScrollView

    companion object {
        const val DEFAULT_ZERO = 0
    }

    val TAG =  "SellerStepOneFragment"
    var selectedPosition = 0
    var pendingPosition = 0
    var selectedPlan: Int? = null

    lateinit var planId: String

    var selectedMerchantId = "-1"
    var merchantIds: TreeMap<String, Int> = TreeMap()
    var labelIds: TreeMap<String, Int> = TreeMap()
    var labelNames: ArrayList<String> = ArrayList()

    var stepNumber = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_seller_registration_part_one, container , false)

        toggleLayout = view.findViewById(R.id.toggle_ll)
        detailsLayout = view.findViewById(R.id.details_ll)
        nextButton  = view.findViewById(R.id.btn_next)
        packageRecycler = view.findViewById(R.id.package_item)
        merchantSpinner = view.findViewById(R.id.spn_merchant)
        planToggle = view.findViewById(R.id.plan_toggle)
        monthlyPriceText = view.findViewById(R.id.monthly_price_tv)
        planText = view.findViewById(R.id.plan_txt)
        scrollView = view.findViewById(R.id.scrollPartition)

        // Hide the views initially
        toggleLayout.visibility = View.GONE
        detailsLayout.visibility = View.GONE
        nextButton.visibility = View.GONE

        // Attaching layout
        packageRecycler.layoutManager = LinearLayoutManager(context)

        // Click Listener to Next
        nextButton.setOnClickListener(SellerRegNextClickListener(this))

        // The groups request is made only when a connection exists; offline, a toast is shown and
        // the step views stay hidden.
        if (AppUtils.helpers.isConnected(context!!)) {

            // The `!!` means a null Android id throws here, before the dialog is shown.
            val androidId: String = AppUtils.helpers.getAndroidId(context!!)!!

            val dialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
            dialog.setTitleText(context!!.getString(R.string.please_wait))

            // The dialog is not cancellable, so back presses and outside taps don't close it; it
            // stays until code holding it closes it.
            dialog.setCancelable(false)
            dialog.show()

            // The language comes from the "ISARABIC" preference and defaults to "ar"; it is forced
            // non-null when passed to the request.
            val language: String? = PreferenceUtility.getInstance(context!!)
                .getString("ISARABIC", "ar")

            val client = RetrofitClient.companion.createRetrofit()
                .create(ApiService::class.java)
                .getSellerGroups(androidId, language!!, "android")

            client.enqueue(
                    MerchantGroupCallback(this,dialog)
            )
        } else {
            val networkErrorMessage = context!!.resources.getString(R.string.internet_connection)
            Toast.makeText(context, networkErrorMessage, Toast.LENGTH_SHORT)
                .show()
        }
        return view
    }

    fun getNextButton() : AppCompatButton { return nextButton}

    fun getDetailsLayout() : LinearLayout { return detailsLayout}

    fun getPackageRecycler() : RecyclerView { return packageRecycler}

    fun getPlanToggle(): ToggleSwitch { return planToggle }

    fun getMerchantSpinner(): Spinner  { return  merchantSpinner }

    fun getToggleLayout(): LinearLayout { return toggleLayout }

    /** The merchant type chosen in the spinner ("-1" while none is). */
    fun getMerchantId(): String = selectedMerchantId

    /** Handed to step two as "inputText": the merchant type, which decides the company field. */
    fun getInputText(): String = selectedMerchantId

    /** The plans' horizontal scroll view. */
    fun getScrollPartition(): HorizontalScrollView = scrollView

    /**
     * Step 1 shows the toggle row, details panel and next button together. Any other value hides
     * all three; this file passes 0 on every failure path.
     */
    fun setStepVisibility(step: Int) {

        when (step) {

            1 -> {
                getToggleLayout().visibility = View.VISIBLE
                getDetailsLayout().visibility = View.VISIBLE
                getNextButton().visibility = View.VISIBLE
            }

            else -> {
                getToggleLayout().visibility = View.GONE
                getDetailsLayout().visibility = View.GONE
                getNextButton().visibility = View.GONE
            }
        }
    }

    /**
     * The flow is a progress dialog, then the plans request, then filling the step views on
     * success. Only an HTTP 200 whose body has success == 1 fills them.
     */
    @SuppressLint("SetTextI18n")
    fun fetchMembershipPlans(type_of_marchent : String, device_id : String,device_type : String) {

        val dialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        dialog.setTitleText(context!!.getString(R.string.please_wait))

        dialog.setCancelable(false)
        dialog.show()

        val language: String? = PreferenceUtility.getInstance(context!!)
            .getString("ISARABIC", "ar")

        val call = RetrofitClient.companion.createRetrofit().create(ApiService::class.java).getMembershipPlans(
            type_of_marchent, device_id , device_type, language!!)

        call.enqueue(object : Callback<MembershipPlanDataResponse> {

            override fun onResponse(call: Call<MembershipPlanDataResponse>, response: Response<MembershipPlanDataResponse>) {

                if (response.code() == 200) {

                    // A 200 with any other success value hides the step and cancels the dialog
                    // without showing an error.
                    if (response.body()!!.success != null && response.body()!!.success == 1) {

                        setStepVisibility(1)

                        val membershipPlanData: MembershipPlanDataResponse = response.body()!!

                        if(AppUtils.helpers.isArabicLocale(context)) {
                            // In an Arabic locale the scroll adjustment is posted 100 ms later,
                            // after the toggle has its labels and layout.
                            scrollView.postDelayed(ScrollPartitionRunnable(this@SellerRegStepOneFragment), 100)
                        }

                        val planNames: ArrayList<String> = arrayListOf()

                        // Every plan and its name are forced non-null, so one null entry throws
                        // and leaves the dialog showing.
                        for (model in membershipPlanData.dataPlan!!) {
                            planNames.add(model!!.name!!)
                        }

                        planToggle.labels = planNames
                        detailsLayout.visibility = View.VISIBLE
                        nextButton.visibility = View.VISIBLE

                        // selectedPosition indexes both dataPlan and data. With 0, the first
                        // plan's balance, name, features and id are shown. If either list has no
                        // entry at that index, the lookup throws.
                        planToggle.checkedTogglePosition = selectedPosition
                        monthlyPriceText.text = getString(R.string.demo_price, membershipPlanData.dataPlan!![selectedPosition]!!.balance)
                        planText.text = membershipPlanData.dataPlan!![selectedPosition]!!.name.toString()
                        packageRecycler.adapter = MembershipPlanAdapter(context!!, membershipPlanData.data!![selectedPosition])
                        planId = membershipPlanData.dataPlan!![selectedPosition]!!.id.toString()
                        // The plan id is written to preferences under "PLAN_ID", so the choice is
                        // stored beyond this fragment's fields.
                        PreferenceUtility
                            .getInstance(context!!)
                            .putString("PLAN_ID", planId)
                        // The listener keeps the whole response, so a toggle change can switch
                        // plans without a new request.
                        planToggle.onToggleSwitchChangeListener = SellerRegMembershipPlanHolder(this@SellerRegStepOneFragment, membershipPlanData)
                        dialog.dismiss()

                    } else {
                        setStepVisibility(0)
                        dialog.cancel()
                    }

                } else {
                    // On a non-200 response the still-open dialog becomes an error message in
                    // place. Since it can't be cancelled, it stays on screen.
                    setStepVisibility(0)
                    dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                    dialog.setTitleText(context!!.getString(R.string.something_went_wrong))
                }
            }

            // A network failure takes the same error path as a non-200 response: the step is
            // hidden and the dialog shows the error.
            override fun onFailure(call: Call<MembershipPlanDataResponse>, t: Throwable) {
                call.cancel()
                setStepVisibility(0)
                dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                dialog.setTitleText(context!!.getString(R.string.something_went_wrong))
            }
        })
    }
}
