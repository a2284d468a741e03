/*
 * Shows a form for filing a ticket: name, email and phone are filled from stored preferences and
 * locked, and the user types the product details and picks a category. onCreate binds every view
 * into public fields, gets TicketViewModel from the Kodein-supplied factory, and attaches listener
 * objects that are each given this activity. The add-link icon is handled by onClick, which adds
 * further product-link rows into productLinkContainer and counts them in linkCount. Results
 * published on viewModel.addResult go to TicketAddResponseObserver. showSuccessDialog opens a
 * fixed-size success dialog that the user cannot cancel.
 */
package com.shop.ini.ticket

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.shop.ini.R
import app.util.AppUtils
import app.util.PreferenceUtility
import app.util.ProgressDialogHelper
import cn.pedant.SweetAlert.SweetAlertDialog
import app.ticket.*
import kotlin.reflect.KProperty
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class TicketAddActivity : AppCompatActivity(), KodeinAware, View.OnClickListener {
    companion object {
        /** Metadata of the delegated properties: 0 is kodein, 1 is the view model factory. */
        @JvmField
        val propertyRefs: Array<KProperty<Any?>> =
            arrayOf<KProperty<Any?>>(TicketAddActivity::kodein, TicketAddActivity::factory)
    }
    override val kodein by closestKodein()
    private val factory: TicketViewModelFactory by instance()
    /**
     * Assigned in onCreate before the observer is registered on it; reading it any earlier throws
     * because it is lateinit.
     */
    lateinit var viewModel: TicketViewModel
    var nameInput: EditText? = null
    var emailInput: EditText? = null
    var phoneInput: EditText? = null
    @JvmField
    var productLinkContainer: LinearLayout? = null
    var addProductLinkButton: ImageView? = null
    var productMessageInput: EditText? = null
    var productQuantityInput: EditText? = null
    var categorySpinner: Spinner? = null
    var submitButton: Button? = null
    var addressInput: EditText? = null
    var productNameInput: EditText? = null
    var backButton: ImageButton? = null
    var titleText: TextView? = null
    lateinit var helper: ProgressDialogHelper
    @JvmField
    var linkCount = 1
    var productLinks = mutableListOf<String>()
    @JvmField
    var navigator: SweetAlertDialog? = null
    /**
     * Returning true without inflating anything gives an empty options menu. onResume calls
     * invalidateOptionsMenu, which runs this again.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_add)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        titleText = findViewById<View>(R.id.tvTitle) as TextView
        titleText!!.setText(R.string.action_ticket)
        backButton = findViewById<View>(R.id.ivBtnBack) as ImageButton
        if(!AppUtils.helpers.isArabicLocale(this))//if language is not arabic
        {
            backButton!!.setImageResource(R.drawable.ic_back)
        }
        else
        {
            backButton!!.setImageResource(R.drawable.ic_back)
        }
        // The factory is resolved from Kodein on first access. ViewModelProvider uses it to build
        // TicketViewModel and then hands back the same instance for this activity across
        // configuration changes.
        viewModel = ViewModelProvider(this, factory).get(TicketViewModel::class.java)
        AppUtils.helpers.isArabicLocale(this)
        helper = ProgressDialogHelper(this)
        PreferenceUtility.getInstance(this)
            .getString("USER_ID", "")
            .toString()
        nameInput = findViewById<View>(R.id.input_name) as EditText
        emailInput = findViewById<View>(R.id.input_email) as EditText
        phoneInput = findViewById<View>(R.id.input_phone) as EditText
        addressInput = findViewById<View>(R.id.input_address) as EditText
        productNameInput = findViewById<View>(R.id.input_product_name) as EditText
        val productLinkInput = findViewById<View>(R.id.input_product_link) as EditText
        productQuantityInput = findViewById<View>(R.id.input_product_quantity) as EditText
        productMessageInput = findViewById<View>(R.id.input_product_message) as EditText
        categorySpinner = findViewById<View>(R.id.spnr) as Spinner
        submitButton = findViewById<View>(R.id.btn_submit) as Button
        addProductLinkButton = findViewById<View>(R.id.iv_add_prod_link) as ImageView
        productLinkContainer = findViewById<View>(R.id.view_product_link_container) as LinearLayout
        // Each of these three fields shows the stored value, or an empty string when nothing is
        // stored, and is disabled so the user cannot edit it.
        nameInput!!.setText(
            PreferenceUtility.getInstance(this)
                .getString("USER_NAME", "")
                .toString()
        )
        nameInput!!.isEnabled = false
        emailInput!!.setText(
            PreferenceUtility.getInstance(this)
                .getString("USER_EMAIL", "")
                .toString()
        )
        emailInput!!.isEnabled = false
        phoneInput!!.setText(
            PreferenceUtility.getInstance(this)
                .getString("USER_PHONE", "")
                .toString()
        )
        phoneInput!!.isEnabled = false
        // The back and submit buttons get separate listener objects built with this activity,
        // while the add-link icon is routed to this class's onClick.
        backButton!!.setOnClickListener(AddTicketBackClickListener(this))
        submitButton!!.setOnClickListener(TicketAddClickListener(this))
        addProductLinkButton!!.setOnClickListener(this)
        // Registered once per activity instance, in onCreate, so each add result is delivered to
        // one observer.
        viewModel.addResult.observe(this, TicketAddResponseObserver(this))
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home/up item behaves like the system back action.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Builds a new dialog on each call. Each text argument is shown as given, and a null argument
     * leaves its TextView empty.
     */
    fun showSuccessDialog(subcontent: String?, content: String?, buttonText: String?) {
        val dialog = Dialog(this, R.style.CustomDialogTheme)

        val window = dialog.window

        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        /** Disable touch outside */
        dialog.setCancelable(false)

        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        // Sizes the dialog to 80% of the screen width and 60% of the screen height; a 1080x1920
        // screen, for example, gives 864x1152 pixels.
        val percentageWidth = 0.8
        val newWidth = (width * percentageWidth).toInt()

        val percentageHeight = 0.6
        val newHeight = (height * percentageHeight).toInt()

        // Set the width and height of the dialog window
        dialog.window!!.setLayout(newWidth, newHeight)

        dialog.setContentView(R.layout.dialog_success)
        val btnDone = dialog.findViewById(R.id.btn_done) as TextView
        val subcontentTV = dialog.findViewById(R.id.subcontent_tv) as TextView
        val contentTV = dialog.findViewById(R.id.content_tv) as TextView

        contentTV.text = content
        subcontentTV.text = subcontent
        btnDone.text = buttonText
        // Because cancelling is turned off, the back key and taps outside leave the dialog open,
        // so closing it relies on the listener set on btn_done.
        btnDone.setOnClickListener(DialogDismissClickListener(dialog, this))
        dialog.setCancelable(false)
        dialog.show()
    }
    override fun onClick(v: View) {
        when (v) {
            addProductLinkButton -> {
                // linkCount goes 1→2 on the first tap and 5→6 on the fifth. From the sixth tap on,
                // the toast is shown instead, so there are at most five added rows next to the
                // static link field.
                if (linkCount < 6) {
                    linkCount++
                    val inflater =
                        getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val dynamicLinkView =
                        inflater.inflate(R.layout.prod_link_edit_item, null)
                    val productLinkInput = dynamicLinkView.findViewById<View>(R.id.input_product_link) as TextInputEditText
                    val deleteIcon =
                        dynamicLinkView.findViewById<View>(R.id.iv_delete) as ImageView
                    // Each delete icon gets a listener bound to its own inflated row, so it acts
                    // on that row only.
                    deleteIcon.setOnClickListener(RemoveViewClickListener(this, dynamicLinkView))
                    productLinkContainer!!.addView(dynamicLinkView)
                } else {
                    Toast.makeText(this, getString(R.string.Max_Product_Links), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Makes the system call onCreateOptionsMenu again on every resume.
        this.invalidateOptionsMenu()
    }
    override fun onPause() {
        super.onPause()
    }
}
