/*
 * Sign-up screen. onCreate binds the registration layout to a SocialLoginPresenter, blanks the
 * form fields and turns the sign-in prompt into a tappable span. It also hands the switches,
 * spinners and buttons to registration.ui listeners that receive this activity. When connected, it
 * queues the sign-up data request with CitiesCallback behind a blocking progress dialog, and
 * showProvinces and showCitiesAndCountries fill the spinners and keep the name-to-id maps. Kodein
 * supplies the ProfileViewModelFactory, and viewModel and device_id are set only at the end of
 * onCreate, so requestVerification needs onCreate to have finished.
 */
package com.shop.ini.registration

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.shop.ini.R
import com.shop.ini.brandlist.base.BaseActivity
import com.suke.widget.SwitchButton

import app.databinding.SignUpBinding
import app.profile.ProfileViewModel
import com.shop.ini.myProfile.ProfileViewModelFactory
import app.network.ApiServiceFactory
import app.login.social.CitiesCallback
import app.login.social.LoginClickSpan
import app.login.social.SocialLoginPresenter
import app.signup.view.SignUpView
import app.util.AppUtils
import app.util.FileUtils
import app.util.PreferenceUtility

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.android.closestKodein
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.pedant.SweetAlert.SweetAlertDialog

import java.util.TreeSet
import registration.ui.*
import app.util.NextResult

class RegistrationActivity : BaseActivity(), SignUpView, KodeinAware {

    private val kodeinLazy: Kodein by closestKodein()
    /**
     * Kodein resolves this on first read, which is the ViewModelProvider call in onCreate. The
     * null argument asks for the untagged binding.
     */
    private val factory: ProfileViewModelFactory by Instance(
        TT(ProfileFactoryTypeToken()), null
    )


    @JvmField
    var retryCount = 0
    /**
     * Maps each display name to its id. showProvinces or showCitiesAndCountries replaces each map
     * whole, and the spinner positions come from the sorted keys rather than from these ids.
     */
    @JvmField
    var provinceHash = HashMap<String, Int>()
    @JvmField
    var cityHash = HashMap<String, Int>()
    /**
     * Set from the Android ID as the last step of onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device_id: String
    @JvmField
    var cityName: String = ""
    /**
     * Starts at "-1" and becomes "964", without the plus sign, once showCitiesAndCountries runs.
     */
    @JvmField
    var countryCode: String = "-1"
    @JvmField
    var selectedCountry: String = ""
    @JvmField
    var selectedProvince: String = "-1"
    @JvmField
    var selectedCity: String = "-1"

    lateinit var binding: SignUpBinding
    lateinit var presenter: SocialLoginPresenter
    lateinit var viewModel: ProfileViewModel
    /**
     * With a network, this shows a non-cancelable progress dialog and asks viewModel for
     * help-centre details for device_id and the given type. It then observes helpDetails through
     * NextResult with a HelpCentreResponseCallback that is handed the dialog. Without a network it
     * only shows a toast.
     */
    fun requestVerification(type: Int) {
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            val loadingDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
            val progressHelper = loadingDialog.getProgressHelper()
            progressHelper.setBarColor(Color.parseColor("#0000FF"))
            loadingDialog.setTitleText(getString(R.string.please_wait))
            loadingDialog.setCancelable(false)
            loadingDialog.show()
            viewModel.loadHelpCentreDetails(device_id, type)
            NextResult.observe(viewModel.helpDetails, this, HelpCentreResponseCallback(loadingDialog, this))
        } else {
            val message = getString(R.string.internet_connection)
            FileUtils.showToast(
                this,
                message
            )
        }
    }

    /**
     * The returned view is the one onCreate fills with the spanned sign-in prompt through
     * presenter.view.
     */
    override fun getMessageView(): AppCompatTextView {
        return binding.tvNewUser;
    }

    override fun showError(message: String) {
        val snackbar = Snackbar
            .make(binding.root, message, Snackbar.LENGTH_LONG)

        snackbar.show()
    }

    /**
     * Passes the result to both social sign-in helpers, and skips either one when the presenter
     * holds null for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.socialSignIn?.onActivityResult(requestCode, resultCode, data)
        presenter.facebookSignIn?.onActivityResult(requestCode, data)

    }

    /**
     * There is no trigger, so Kodein resolves bindings lazily on first access.
     */
    override val kodeinTrigger: KodeinTrigger? get() {
        return null
    }

    /**
     * Routes the press through the dispatcher so that any registered OnBackPressedCallback handles
     * it first.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_registration) as SignUpBinding

        presenter = SocialLoginPresenter(
            this,
            this
        )
        binding.setViewModel(this.presenter)
        binding.setZipCode("")
        binding?.setCity("")
        binding?.setAddress("")
        binding?.setFirstName("")
        binding?.setState("")
        binding?.setPhone("")
        binding?.setCountry("")
        binding?.setLastName("")
        binding?.setEmail("")


        val message = presenter.activity.resources
            .getString(R.string.i_m_already_a_member_sign_in)

        val lineSpannableString = SpannableString(message)
        // Colours the text from index 22 to the end, while the click span below starts at 21, one
        // character earlier. Both offsets are fixed, so a string shorter than 22 characters makes
        // setSpan throw IndexOutOfBoundsException.
        lineSpannableString.setSpan(
            ForegroundColorSpan(
                presenter.activity.resources
                    .getColor(R.color.colorAccent)
            ),
            22, lineSpannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        lineSpannableString.setSpan(
            LoginClickSpan(
                presenter
            ), 21, lineSpannableString.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView does not pass taps to clickable spans.
        presenter.view.getMessageView().movementMethod = LinkMovementMethod.getInstance()
        presenter.view.getMessageView().text = lineSpannableString
        // The delegate code field stays hidden when the screen opens.
        findViewById<TextInputLayout>(R.id.txt_delegate_code).visibility = View.GONE


        findViewById<SwitchButton>(R.id.sbEmail).setOnCheckedChangeListener(
            EmailSwitchListener(this)
        )
        findViewById<SwitchButton>(R.id.switch_button).setOnCheckedChangeListener(
            DelegateSwitchListener(
                this
            )
        )
        // This check uses isConnected, while requestVerification checks isNetworkAvailable.
        // Offline, only a snackbar is shown and no request is made, so the spinners get no
        // adapters.
        if (AppUtils.helpers.isConnected(this)) {
            // loading dialog shown while the cities are fetched
            val loadingDialog = SweetAlertDialog(presenter.activity, SweetAlertDialog.PROGRESS_TYPE)
            val progressHelper = loadingDialog.getProgressHelper()
            progressHelper.setBarColor(Color.parseColor("#0000FF"))
            loadingDialog.setTitleText(presenter.activity.getString(R.string.please_wait))
            loadingDialog.setCancelable(false)
            loadingDialog.show()
            // Queues the request and hands CitiesCallback the dialog and the presenter. The rest
            // of onCreate runs without waiting for the response.
            val call = ApiServiceFactory.createApiService().getSignUpDataCall()
            call.enqueue(CitiesCallback(loadingDialog, presenter))
        } else {
            val message = resources.getString(R.string.internet_connection)
            showError(message)
        }

        findViewById<Spinner>(R.id.sp_select_city)
            .setOnItemSelectedListener(
                CitySelectedListener(
                    this
                )
            )
        findViewById<Spinner>(R.id.sp_country_code).setOnItemSelectedListener(
            CountrySelectedListener(this)
        )
        findViewById<AppCompatButton>(R.id.btn_register).setOnClickListener(
            SubmitClickListener(this)
        )

        binding.formLayout.setOnClickListener(DobPickerClickListener(this))
        binding.avatarImage.setOnClickListener(HomeClickListener(this))
        binding.chkDelegateConditions.setOnClickListener(
            DelegateConditionsClickListener(
                this
            )
        )
        binding.chkPrivacyPolicy.setOnClickListener(
            PrivacyPolicyClickListener(this)
        )
        // The factory is first read here, and ViewModelProvider keeps the same ProfileViewModel
        // for this activity across configuration changes.
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        device_id = AppUtils.helpers.getAndroidId(this)!!
    }

    /**
     * Besides the snackbar, this sets the message as the email field's error and moves focus to
     * that field.
     */
    override fun showMessage(message: String) {
        showError(message)
        findViewById<TextInputLayout>(R.id.txt_email_address).error = message
        findViewById<TextInputLayout>(R.id.txt_email_address).requestFocus()
    }

    override val kodeinContext: KodeinContext<*> get() {
        return org.kodein.di.AnyKodeinContext
    }

    /**
     * Keeps the map for name-to-id lookups and lists its keys sorted through a TreeSet, so {"b":
     * 2, "a": 1} shows as a, b. A null key would make the TreeSet throw NullPointerException.
     */
    override fun showProvinces(provinceHash: HashMap<String, Int>) {

        this.provinceHash = provinceHash
        val treeMap = TreeSet<String?>(provinceHash.keys)
        val provinceArray = treeMap.toTypedArray()
        val provinceSpinner = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, provinceArray)
        findViewById<Spinner>(R.id.sp_select_province).adapter = provinceSpinner
    }

    /**
     * Colours the spinner's child 0, the shown item, black when the ISDARKMODE preference starts
     * with "light", which is also its default, and white otherwise. A null spinner, or one with no
     * child view, throws.
     */
    fun styleSpinnerItem(it: AdapterView<*>?) {
        val ISDARKMODE =
            PreferenceUtility.getInstance(this)!!.getString("ISDARKMODE", "light")
        val textView = it!!.getChildAt(0) as TextView

        val isLight = ISDARKMODE!!.startsWith("light")
        textView?.setTextColor(Color.parseColor(if (isLight) "#000000" else "#FFFFFF"))
    }

    override val kodein: Kodein get() {
        return kodeinLazy
    }

    /**
     * Only cityHash is stored, and countryHash supplies just its sorted keys. countryCode becomes
     * "964" in every case, even when getPosition finds no "+964" entry and returns -1.
     */
    override fun showCitiesAndCountries(
        cityHash: HashMap<String, Int>,
        countryHash: HashMap<String, String>
    ) {
        this.cityHash = cityHash

        val cityArray = TreeSet<String?>(cityHash.keys)
        val countryArray = TreeSet<String?>(countryHash.keys)

        val citySpinner = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            cityArray.toTypedArray()
        )

        val countrySpinner = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            countryArray.toTypedArray()
        )

        findViewById<Spinner>(R.id.sp_select_city).adapter = citySpinner
        findViewById<Spinner>(R.id.sp_country_code).adapter = countrySpinner
        val selectedCountry =
            countrySpinner.getPosition("+964")
        findViewById<Spinner>(R.id.sp_country_code).setSelection(selectedCountry)
        this.countryCode = "964"

    }

    /**
     * Found views stay here for the activity's lifetime, and the map is never cleared. getOrPut
     * treats a stored null as absent, so an id with no view is looked up again on every call.
     */
    private val viewCache = HashMap<Int, View?>()

    /** Looks a view up once and keeps it, as the registration.ui listeners expect. */
    fun findViewCached(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
}
