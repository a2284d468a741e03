/*
 * Second step of seller registration: a fragment that builds the form, loads the sign-up data, and
 * hands validation and submission to listener classes. On creation it binds the views, hides the
 * company-name field when the "inputText" argument is 0, shows a progress dialog and enqueues the
 * sign-up data request, then wires the spinners, terms box, submit button and category list.
 * Spinner choices write cityId and countryId, and category ticks go through updateSelection into
 * selectedCategories. The listeners read this state back through the public fields and getters.
 * Messages reach the user as toasts, and failures as an alert dialog built in the companion.
 */
package com.shop.ini.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import app.network.ApiServiceFactory
import app.ui.listeners.DialogDismissListener
import app.ui.listeners.SellerGroupClickListener
import app.ui.listeners.SellerRegSubmitListener
import app.ui.listeners.SignUpDataCallback
import app.ui.listeners.TermsClickListener
import app.util.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.shop.ini.R
import com.shop.ini.webservice.response.sellerRegistration.Data
import androidx.appcompat.app.AlertDialog
import cn.pedant.SweetAlert.SweetAlertDialog

/**
 * Every lateinit view below is assigned in onCreateView, so the getters and listeners may touch
 * them only after the view exists.
 */
class SellerRegStepTwoFragment : Fragment() {
    private val tag = "SellerRegStepTwoFragment"
    lateinit var spSelectCityMerchant: Spinner
    lateinit var spCountryCodeMerchant: Spinner
    lateinit var btnSubmit: AppCompatButton
    lateinit var sellerRegCategory: ExpandableListView
    lateinit var seller_name_edt: TextInputEditText
    lateinit var email_edt: TextInputEditText
    lateinit var address_edt: TextInputEditText
    lateinit var mob_no_edt: TextInputEditText
    lateinit var company_name_edt: TextInputEditText
    lateinit var password_edt: TextInputEditText
    lateinit var sellerName: TextInputLayout
    lateinit var txtEmailAddress: TextInputLayout
    lateinit var txtAddress: TextInputLayout
    lateinit var txtMobileNo: TextInputLayout
    lateinit var sellerCompanyName: TextInputLayout
    lateinit var txtPassword: TextInputLayout
    lateinit var cbTerms: CheckBox
    @JvmField var categoryList: MutableList<Data>? = null
    lateinit var alert: SweetAlertDialog
    /**
     * Maps the city names shown in the city spinner to their ids; the spinner listener looks the
     * selected name up here.
     */
    val cityIdMap = HashMap<String, Int>()
    /**
     * Stays "-1" until a city is picked in the spinner.
     */
    @JvmField var cityId: String = "-1"
    val cityNames: HashMap<String, String> = HashMap()
    /**
     * Stays "-1" until a country code is picked; it then holds the code without its plus sign.
     */
    @JvmField var countryId: String = "-1"
    var selectedPosition: Int = 0
    @JvmField val selectedCategories = ArrayList<String>()
    var savedText: String = ""
    var savedNote: String = ""
    /** Company name sent with the registration; SellerRegSubmitListener fills it from the form. */
    @JvmField var companyName: String = ""

    // The form's fields and selections are kept under the names the Java listeners read
    // (seller_name_edt, cityId, selectedCategories, ...); these are their Kotlin names.
    var sellerNameEdt: TextInputEditText
        get() = seller_name_edt
        set(value) { seller_name_edt = value }
    var emailEdt: TextInputEditText
        get() = email_edt
        set(value) { email_edt = value }
    var addressEdt: TextInputEditText
        get() = address_edt
        set(value) { address_edt = value }
    var mobNoEdt: TextInputEditText
        get() = mob_no_edt
        set(value) { mob_no_edt = value }
    var companyNameEdt: TextInputEditText
        get() = company_name_edt
        set(value) { company_name_edt = value }
    var passwordEdt: TextInputEditText
        get() = password_edt
        set(value) { password_edt = value }
    var selectedCityId: String
        get() = cityId
        set(value) { cityId = value }
    var selectedCountryCode: String
        get() = countryId
        set(value) { countryId = value }
    val selectedIds: ArrayList<String>
        get() = selectedCategories

    /** The terms text the sign-up data request loads (SellerCategoryCallback); TermsClickListener shows it. */
    @JvmField var termsCondition: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_seller_registration_part_two, container, false)
        // A new view is inflated on each call, so views cached from an earlier one are dropped
        // before any lookup.
        cachedViews.clear()
        spSelectCityMerchant = view.findViewById(R.id.sp_select_city_merchant)
        spCountryCodeMerchant = view.findViewById(R.id.sp_country_code_merchant)
        btnSubmit = view.findViewById(R.id.btn_submit)
        sellerRegCategory = view.findViewById(R.id.seller_reg_category)
        sellerNameEdt = view.findViewById(R.id.seller_name_edt)
        emailEdt = view.findViewById(R.id.email_edt)
        addressEdt = view.findViewById(R.id.address_edt)
        mobNoEdt = view.findViewById(R.id.mob_no_edt)
        companyNameEdt = view.findViewById(R.id.company_name_edt)
        passwordEdt = view.findViewById(R.id.password_edt)
        sellerName = view.findViewById(R.id.seller_name)
        txtEmailAddress = view.findViewById(R.id.txt_email_address)
        txtAddress = view.findViewById(R.id.txt_address)
        txtMobileNo = view.findViewById(R.id.txt_mobile_no)
        sellerCompanyName = view.findViewById(R.id.seller_company_name)
        txtPassword = view.findViewById(R.id.txt_password)
        cbTerms = view.findViewById(R.id.cbTerms)

        // TermsClickListener receives the fragment itself, so it can read termsCondition and the
        // check box through the public members.
        cbTerms.setOnClickListener(TermsClickListener(this))

        val argument = arguments?.getString("inputText")

        // A null argument compares as unequal to 0 and leaves the company field visible; for
        // example "0" hides it and "1" shows it.
        if (argument?.toInt() == DEFAULT_INT) {
            sellerCompanyName.visibility = View.GONE
        } else {
            sellerCompanyName.visibility = View.VISIBLE
        }
        // The progress dialog is created even without a connection, so getLoadingHelper never
        // hands out an unset lateinit after this point.
        alert = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        if (AppUtils.helpers.isConnected(context!!)) {
            alert.setTitleText(context!!.getString(R.string.please_wait))
            // The dialog cannot be cancelled by the user; it stays up until code that holds it
            // through getLoadingHelper closes it.
            alert.setCancelable(false)
            alert.show()
            ApiServiceFactory.createApiService().getSignUpDataCall().enqueue(SignUpDataCallback(this))
        } else {
            showToast(context!!.getString(R.string.internet_connection))
        }

        spSelectCityMerchant.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Safely access the selected item
                val selectedCity = parent?.selectedItem
                // The spinner shows names, so the name is turned back into its id through
                // cityIdMap.
                selectedCityId = cityIdMap[selectedCity.toString()].toString()
                selectedPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        spCountryCodeMerchant.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The display text loses its plus sign before it is stored, so "+44" becomes "44".
                selectedCountryCode = spCountryCodeMerchant.selectedItem.toString().replace("+", "")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The raw "inputText" argument goes to the submit listener, which can tell from it whether
        // the company field is part of the form.
        btnSubmit.setOnClickListener(SellerRegSubmitListener(this, argument))

        // Keeps at most one category group open: expanding group 2 and then group 5 collapses 2
        // and records 5 as lastExpanded.
        sellerRegCategory.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            private var lastExpanded = -1

            override fun onGroupExpand(groupPosition: Int) {
                // Expanding the group that is already recorded skips the collapse, so it is not
                // closed again straight away.
                if (groupPosition != lastExpanded) {
                    sellerRegCategory.collapseGroup(lastExpanded)
                }
                lastExpanded = groupPosition
            }
        })

        sellerRegCategory.setOnGroupClickListener(SellerGroupClickListener(this))

        return view
    }

    /**
     * Keeps selectedIds free of duplicates: ticking "7" twice stores it once, and unticking an id
     * that is absent changes nothing.
     */
    fun updateSelection(id: String, isChecked: Boolean) {
        if (!selectedIds.contains(id) && isChecked) {
            selectedIds.add(id)
        }
        if (!isChecked && selectedIds.contains(id)) {
            selectedIds.remove(id)
        }
        // Comma-separated list of the selected ids
        val selectedIntsString = TextUtils.join(",", selectedIds)
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** A short message for the user, as a toast (validation and server messages). */
    fun showMessage(message: String) {
        showToast(message)
    }

    /** A tick on a category row (SellerParentCategoryAdapter and its children) selects or drops its id. */
    fun setCategoryChecked(id: String, isChecked: Boolean) {
        updateSelection(id, isChecked)
    }

    /** Opening a parent category selects it. */
    fun selectCategory(id: String, isChecked: Boolean) {
        updateSelection(id, isChecked)
    }

    /**
     * These getters expose the input layouts and the terms box, so outside code can reach them,
     * for example to show field errors.
     */
    fun getNameLayout(): TextInputLayout = sellerName
    fun getEmailLayout(): TextInputLayout = txtEmailAddress
    fun getAddressLayout(): TextInputLayout = txtAddress
    fun getMobileLayout(): TextInputLayout = txtMobileNo
    fun getCompanyLayout(): TextInputLayout = sellerCompanyName
    fun getPasswordLayout(): TextInputLayout = txtPassword
    fun getTermsCheckBox(): CheckBox = cbTerms

    /** The progress dialog shown while the sign-up data and the categories load. */
    fun getLoadingHelper(): SweetAlertDialog = alert

    /**
     * Cache for findCachedViewById, keyed by view id and cleared in onCreateView.
     */
    private val cachedViews = HashMap<Int, View?>()

    /** findViewById on the fragment's view, with a cache, for the listeners that look views up by id. */
    fun findCachedViewById(id: Int): View? {
        // Kotlin's getOrPut treats a stored null as missing, so an id not found, or asked for
        // before the view exists, is looked up again on the next call.
        return cachedViews.getOrPut(id) { view?.findViewById(id) }
    }

    companion object {
        /**
         * The "inputText" value that hides the company-name field.
         */
        const val DEFAULT_INT = 0

        /** The callbacks' way to show a message on the fragment (see showMessage). */
        @JvmStatic
        fun showMessage(fragment: SellerRegStepTwoFragment, message: String) {
            fragment.showMessage(message)
        }

        /** A failed request: the message goes into an alert (showAlert). */
        @JvmStatic
        fun showErrorMessage(fragment: SellerRegStepTwoFragment, message: String) {
            showAlert(fragment, message)
        }
        fun showAlert(fragment: SellerRegStepTwoFragment, message: String) {
            // With no activity attached the builder is null, and every later step is skipped
            // through the safe calls, so no alert appears.
            val builder = fragment.activity?.let { AlertDialog.Builder(it) }
            builder?.setMessage(message)
            val alertDialog = builder?.create()
            // The positive button carries the platform "yes" label, and its listener is given the
            // dialog it belongs to.
            alertDialog?.setButton(AlertDialog.BUTTON_POSITIVE, fragment.getString(android.R.string.yes), DialogDismissListener(alertDialog))
            alertDialog?.show()
        }
    }
}
