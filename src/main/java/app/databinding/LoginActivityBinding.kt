/*
 * Binds the login layout's views to four variables (presenter, phone number, email address,
 * activity) held in the base binding class. Each setter stores its value, sets a dirty bit under
 * the object lock and requests a rebind. executeBindings then takes and clears those bits in one
 * locked step and updates only the views whose bits are set. The first pass, marked by bit 16,
 * attaches the two-way text watchers and the click listeners. Clicks come back through onItemClick
 * with a source id, which reads the presenter at click time and starts the matching flow.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.auth.flow.SocialLoginPresenter
import app.ui.listener.PositionClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.shop.ini.R
import com.shop.ini.forgotpassword.ForgotPasswordActivity
import com.shop.ini.login.LoginActivity

/**
 * Receives the array filled by mapBindings, where slots 7 to 25 are the views matched through
 * viewsWithIds; the casts hand the base class its view references, which stay nullable because a
 * slot is null when the layout lacks that view.
 */
open class LoginActivityBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : LoginActivityBaseBinding(
    component, view, 0,
    bindings[16] as AppCompatButton?,
    bindings[8] as ImageView?,
    bindings[14] as RadioButton?,
    bindings[18] as LinearLayout?,
    bindings[25] as ProgressBar?,
    bindings[3] as RadioGroup?,
    bindings[20] as RelativeLayout?,
    bindings[15] as RadioButton?,
    bindings[9] as ScrollView?,
    bindings[7] as Toolbar?,
    bindings[4] as AppCompatTextView?,
    bindings[19] as AppCompatTextView?,
    bindings[17] as AppCompatTextView?,
    bindings[11] as AppCompatTextView?,
    bindings[10] as AppCompatTextView?,
    bindings[23] as TextView?,
    bindings[21] as TextView?,
    bindings[12] as TextInputLayout?,
    bindings[13] as TextInputLayout?,
    bindings[22] as TextView?,
    bindings[24] as TextView?
), PositionClickListener.ItemClickCallback {

    /**
     * Public entry point: mapBindings walks the view tree into an array of 26 slots, using
     * viewsWithIds for the id-matched views.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 26, null, viewsWithIds))

    /**
     * Attached to the type group so that a change of checked button updates the host activity's
     * loginType; one instance is reused across rebinds and only its loginActivity is swapped.
     */
    class SexSelectionListener : RadioGroup.OnCheckedChangeListener {
        var loginActivity: LoginActivity? = null
        @Override
        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            // loginActivity must already be set; executeBindings assigns it before it attaches
            // this listener to the group.
            var loginActivityVar = loginActivity!!
            loginActivityVar.radioSexButton = loginActivityVar.findViewById<View>(loginActivityVar.binding.typeGroup.getCheckedRadioButtonId()) as RadioButton
            // The raw label is stored first and then replaced by a code when it matches a known
            // label, so "Customer" becomes "1", "Seller" becomes "2", and any other label stays as
            // its text.
            loginActivityVar.loginType = loginActivityVar.radioSexButton.getText() as String

            if(loginActivityVar.radioSexButton.getText().toString().equals("Customer")) {
                loginActivityVar.loginType = "1"
            }
            else if(loginActivityVar.radioSexButton.getText().toString().equals("Seller")) {
                loginActivityVar.loginType = "2"
            }
        }
    }

    /**
     * Created the first time a non-null activity is bound in executeBindings, then kept for later
     * passes.
     */
    var sexSelectionListener: SexSelectionListener? = null

    val rootLayout: ConstraintLayout
    val phoneNumberInput: TextInputEditText
    val emailAddressInput: TextInputEditText
    val activityLoginLayout: LinearLayout
    val loginHelperLayout: LinearLayout
    /**
     * These three wrap this binding with a source id, so each click lands in onItemClick with that
     * id.
     */
    val activityLoginClickListener: View.OnClickListener
    val loginHelperClickListener: View.OnClickListener
    val forgotPasswordClickListener: View.OnClickListener

    // Two-way binding: pushes the edited text back into phoneNumber
    var phoneNumberInputListener: InverseBindingListener = object : InverseBindingListener {
        @Override
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(phoneNumberInput)
            // setPhone sets bit 2 and rebinds, which writes the same text back into the field; the
            // library's setText returns early when the text equals the current one, so the typed
            // edit is left as it is.
            setPhone(text)
        }
    }

    // Two-way binding: pushes the edited text back into emailAddress
    var emailAddressInputListener: InverseBindingListener = object : InverseBindingListener {
        @Override
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(emailAddressInput)
            // Routes the email field through setCode, which sets bit 4, the bit executeBindings
            // tests before writing emailAddressInput.
            setCode(text)
        }
    }

    // Dirty bits: 1 presenter, 2 phone number, 4 email address, 8 activity, 16 initial binding
    var dirtyFlags: Long = -1L

    /**
     * Pulls the tagged views out of the array and clears their binding tags, then registers this
     * binding on the root view under R.id.dataBinding so it can be found from that view.
     */
    init {
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        phoneNumberInput = bindings[1] as TextInputEditText
        phoneNumberInput.setTag(null)
        emailAddressInput = bindings[2] as TextInputEditText
        emailAddressInput.setTag(null)
        activityLoginLayout = bindings[5] as LinearLayout
        activityLoginLayout.setTag(null)
        loginHelperLayout = bindings[6] as LinearLayout
        loginHelperLayout.setTag(null)
        typeGroup.setTag(null)
        forgotPasswordText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The numbers 2, 3 and 1 are source ids and must match the branches in onItemClick.
        activityLoginClickListener = PositionClickListener(this, 2)
        loginHelperClickListener = PositionClickListener(this, 3)
        forgotPasswordClickListener = PositionClickListener(this, 1)
        // Flags are always read and written under this lock, because executeBindings() clears them in one locked
        // step.
        synchronized(this) {
            // Replaces the starting -1 with only bit 16; because 0x12, 0x14 and 0x18 all contain
            // 16, the first pass also writes both text fields and sets the type group listener.
            dirtyFlags = 16L
        }
        // Schedules the first executeBindings.
        requestRebind()
    }

    @Override
    final override fun onItemClick(sourceId: Int, view: View?) {
        // A click that arrives before setPresenter finds a null presenter and does nothing, in
        // every branch.
        when (sourceId) {
            1 -> {
                val currentPresenter = presenter
                if (currentPresenter != null) {
                    val hostActivity = currentPresenter.activity
                    hostActivity!!.startActivity(Intent(hostActivity, ForgotPasswordActivity::class.java))
                }
            }
            2 -> {
                val currentPresenter = presenter
                if (currentPresenter != null) {
                    val helper = currentPresenter.authHelper
                    if (helper != null) {
                        // The presenter becomes the helper's callback before logIn starts, so the
                        // result goes to the presenter that is current at click time.
                        helper.callback = currentPresenter
                    }
                    if (helper != null) {
                        helper.logIn(currentPresenter.activity)
                    }
                }
            }
            3 -> {
                val currentPresenter = presenter
                if (currentPresenter != null) {
                    val helper = currentPresenter.googleSignInHelper
                    if (helper != null) {
                        helper.callback = currentPresenter
                    }
                    if (helper != null) {
                        helper.launchSignIn()
                    }
                }
            }
        }
    }

    @Override
    public override fun executeBindings() {
        // Bits are read and cleared in one locked step; a setter that runs after this sets fresh
        // bits and triggers another pass instead of being lost.
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val phoneNumberValue = phoneNumber
        val emailAddressValue = emailAddress
        // No mask tests bit 1: the presenter changes no view and is read directly in onItemClick.
        val activityValue = activity
        // Each mask joins one variable's bit with bit 16; after setPhone alone flags is 2, so 0x12
        // and 2 gives 2 and the phone text is written, while 0x14 and 2 gives 0 and the email
        // field is left alone.
        val phoneNumberDirty = 0x12L and flags
        val emailAddressDirty = 0x14L and flags
        val activityDirty = 0x18L and flags
        // With a null activity the listener stays null, so the group's listener is removed below
        // instead of keeping a reference to the old activity.
        var listener: SexSelectionListener?
        if (activityDirty != 0L && activityValue != null) {
            listener = sexSelectionListener
            if (listener == null) {
                listener = SexSelectionListener()
                sexSelectionListener = listener
            }
            listener.loginActivity = activityValue
        } else {
            listener = null
        }
        if (phoneNumberDirty != 0L) {
            TextViewBindingAdapter.setText(phoneNumberInput, phoneNumberValue)
        }
        // Bit 16 is set only in init, so watchers and click listeners are attached once per
        // binding.
        if ((flags and 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(phoneNumberInput, null, null, null, phoneNumberInputListener)
            TextViewBindingAdapter.setTextWatcher(emailAddressInput, null, null, null, emailAddressInputListener)
            activityLoginLayout.setOnClickListener(activityLoginClickListener)
            loginHelperLayout.setOnClickListener(loginHelperClickListener)
            forgotPasswordText.setOnClickListener(forgotPasswordClickListener)
        }
        if (emailAddressDirty != 0L) {
            TextViewBindingAdapter.setText(emailAddressInput, emailAddressValue)
        }
        if (activityDirty != 0L) {
            // Runs only when bit 8 or 16 is set; passing null detaches any earlier listener.
            typeGroup.setOnCheckedChangeListener(listener)
        }
    }

    @Override
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the initial 16, means a pass is still due.
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    @Override
    override fun setPhone(phone: String?) {
        // The field is stored before the bit is set, so the pass that sees bit 2 reads the new
        // number; requestRebind then schedules executeBindings.
        phoneNumber = phone
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    @Override
    override fun setLoginActivity(activity: LoginActivity?) {
        // Bit 8 makes the next pass reattach the type group listener with this activity, or detach
        // it when the activity is null.
        this.activity = activity
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    @Override
    override fun setCode(code: String?) {
        // Bit 4 makes the next pass write this value into emailAddressInput.
        emailAddress = code
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    @Override
    override fun setPresenter(presenter: SocialLoginPresenter?) {
        // Bit 1 changes no view in executeBindings; onItemClick reads this field when a click
        // arrives.
        this.presenter = presenter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        /**
         * Maps each id-matched view to its slot in the bindings array; these slots, 7 to 25, must
         * agree with the indices the constructor casts.
         */
        init {
            viewsWithIds.put(R.id.toolbar, 7)
            viewsWithIds.put(R.id.cartBack, 8)
            viewsWithIds.put(R.id.sv, 9)
            viewsWithIds.put(R.id.tv_welcome, 10)
            viewsWithIds.put(R.id.tv_sign_in_to_continue, 11)
            viewsWithIds.put(R.id.txt_input_email, 12)
            viewsWithIds.put(R.id.txt_input_password, 13)
            viewsWithIds.put(R.id.cust_rb, 14)
            viewsWithIds.put(R.id.seller_rb, 15)
            viewsWithIds.put(R.id.btn_login, 16)
            viewsWithIds.put(R.id.tv_or_login_with, 17)
            viewsWithIds.put(R.id.ll_social_login, 18)
            viewsWithIds.put(R.id.tv_new_user, 19)
            viewsWithIds.put(R.id.rl_terms_conditions, 20)
            viewsWithIds.put(R.id.txt_by_clicking, 21)
            viewsWithIds.put(R.id.txt_privacy_click, 22)
            viewsWithIds.put(R.id.txt_and, 23)
            viewsWithIds.put(R.id.txt_terms_click, 24)
            viewsWithIds.put(R.id.pbHelp, 25)
        }
    }
}
