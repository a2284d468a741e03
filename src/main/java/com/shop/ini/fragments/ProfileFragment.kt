/*
 * Builds the account screen: it inflates the profile layout, reads login state, name, score,
 * wallet balance and profile image from PreferenceUtility, and shows or hides the menu rows to
 * match. Every row gets a listener object from app.ui.listeners that is handed this fragment,
 * which is why several fields are public or marked @JvmField. HomeViewModel is built from a
 * Kodein-injected factory in onCreateView, before the scratch-coupon result is observed and before
 * any coupon dialog can open. A logged-in user whose stored free-shipping coupon data passes the
 * checks gets a scratch-card dialog, and revealing it posts the user id and code through the view
 * model. Open dialogs are dismissed in onPause, onStop and onDestroyView.
 */
package com.shop.ini.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.anupkumarpanwar.scratchview.ScratchView
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.shop.ini.R
import app.dashboard.listeners.HomeViewModel
import app.ui.listeners.*
import app.dashboard.listeners.DashboardViewModelFactory
import app.util.AppUtils
import app.util.PreferenceUtility
import de.hdodenhof.circleimageview.CircleImageView
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty

/**
 * Profile tab fragment; it takes its dependencies from the nearest Kodein container, so it must be
 * attached to a context that provides one.
 */
class ProfileFragment : Fragment(), KodeinAware {

    companion object {
        /** Metadata of the delegated properties, read by the Java row listeners: 0 is kodein, 1 the factory. */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<Any?>> =
            arrayOf<KProperty<Any?>>(ProfileFragment::kodein, ProfileFragment::factory)
    }
    @JvmField val tag = "ProfileFragment"

    // Obtain Kodein instance
    override val kodein by closestKodein()

    // No trigger
    override val kodeinTrigger: KodeinTrigger?
        get() = null

    // View model factory injected by Kodein
    private val factory: DashboardViewModelFactory by instance()

    // View model
    private lateinit var viewModel: HomeViewModel

    // UI elements
    lateinit var signInLl: LinearLayout
    lateinit var myProfileLl: LinearLayout
    lateinit var shippingAddressLl: LinearLayout
    lateinit var reviewLl: LinearLayout
    lateinit var walletLl: LinearLayout
    lateinit var inviteLl: LinearLayout
    lateinit var myOrdersLl: LinearLayout
    lateinit var ticketLl: LinearLayout
    lateinit var barcodeLl: LinearLayout
    lateinit var helpCenterLl: LinearLayout
    lateinit var suggestionLl: LinearLayout
    lateinit var langChange: LinearLayout
    lateinit var logout: LinearLayout
    lateinit var userBadge: LinearLayout
    lateinit var userName1: TextView
    lateinit var scoreCount: TextView
    lateinit var userMembership: TextView
    lateinit var userImg: CircleImageView
    lateinit var couponHead: TextView
    lateinit var couponSubhead: TextView
    lateinit var tvCurrency: TextView
    lateinit var llShopiniTube: LinearLayout
    lateinit var appearance_change: LinearLayout
    lateinit var currencyChange: LinearLayout
    lateinit var llAdditionalCoupon: RelativeLayout
    lateinit var acIvCouponCode: AppCompatImageView
    lateinit var acIvCouponCodeEn: AppCompatImageView

    // Variables
    @JvmField var isLoggedIn = ""
    private var userId = ""
    private var profileImage: String? = ""
    /**
     * Kept as the raw preference string; only the exact value "0" hides the balance label.
     */
    private var walletAmount = "0"
    private var isDarkMode = false
    /**
     * 0 when the stored theme mode is "light", 1 for any other value.
     */
    @JvmField var themeIndex = 0

    lateinit var rootView: View
    /**
     * Dismissed in both onPause and onStop when non-null; calling dismiss on a dialog that is
     * already closed does nothing.
     */
    @JvmField var dialog: AlertDialog? = null
    /**
     * Held so onDestroyView can close the scratch card and drop the reference once the view is
     * gone.
     */
    private var scratchDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_profile, container, false)
        // Scoped to this fragment, so the same HomeViewModel instance is returned while the
        // fragment lives; the injected factory constructs it.
        viewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)

        // Initialize views
        signInLl = rootView.findViewById(R.id.sign_in_ll) as LinearLayout
        myProfileLl = rootView.findViewById(R.id.my_profile_ll) as LinearLayout
        shippingAddressLl = rootView.findViewById(R.id.shipping_address_ll) as LinearLayout
        reviewLl = rootView.findViewById(R.id.reviewLl) as LinearLayout
        walletLl = rootView.findViewById(R.id.wallet_ll) as LinearLayout
        inviteLl = rootView.findViewById(R.id.invite_ll) as LinearLayout
        myOrdersLl = rootView.findViewById(R.id.my_orders_ll) as LinearLayout
        ticketLl = rootView.findViewById(R.id.ticket_ll) as LinearLayout
        barcodeLl = rootView.findViewById(R.id.barcode_ll) as LinearLayout
        helpCenterLl = rootView.findViewById(R.id.help_center_ll) as LinearLayout
        suggestionLl = rootView.findViewById(R.id.suggestion_ll) as LinearLayout
        langChange = rootView.findViewById(R.id.lang_change) as LinearLayout
        logout = rootView.findViewById(R.id.logout) as LinearLayout
        val llProfile: LinearLayout = rootView.findViewById(R.id.llProfile) as LinearLayout
        appearance_change = rootView.findViewById(R.id.appearance_change) as LinearLayout
        userBadge = rootView.findViewById(R.id.user_badge) as LinearLayout
        userName1 = rootView.findViewById(R.id.user_name) as TextView
        scoreCount = rootView.findViewById(R.id.scoreCount) as TextView
        userMembership = rootView.findViewById(R.id.user_membership) as TextView
        userImg = rootView.findViewById(R.id.user_img) as CircleImageView
        couponHead = rootView.findViewById(R.id.coupon_head) as TextView
        couponSubhead = rootView.findViewById(R.id.coupon_subhead) as TextView
        tvCurrency = rootView.findViewById(R.id.tv_currency) as TextView
        val couponLl: LinearLayout = rootView.findViewById(R.id.coupon_ll) as LinearLayout
        llShopiniTube = rootView.findViewById(R.id.llShopiniTube) as LinearLayout
        currencyChange = rootView.findViewById(R.id.currency_change) as LinearLayout

        llAdditionalCoupon =
            rootView.findViewById(R.id.llAdditionalCoupon) as RelativeLayout
        acIvCouponCodeEn =
            rootView.findViewById(R.id.acIvCouponCodeEn) as AppCompatImageView
        acIvCouponCode =
            rootView.findViewById(R.id.acIvCouponCode) as AppCompatImageView

        appearance_change.visibility = View.GONE

        // The host activity's layout must contain both views; if either lookup returns null,
        // setting visibility throws.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
            View.VISIBLE
        requireActivity().findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE

        // Get shared preferences
        isLoggedIn =
            PreferenceUtility.getInstance(requireContext()).getString("IS_LOGGED_IN", "") ?: ""
        userId = PreferenceUtility.getInstance(requireContext()).getString("USER_ID", "").toString()
        profileImage =
            PreferenceUtility.getInstance(requireContext()).getString("PROFILE_IMAGE", "")
        // The !! throws if the preference store returns null for this key.
        val name: String = PreferenceUtility.getInstance(requireContext()).getString("USER_NAME", "")!!
        val score: String = PreferenceUtility.getInstance(requireContext()).getString("score_point", "")!!
        // Defaulting to "0" makes the score counter show 0 when no score has been saved yet.
        val score1: String = PreferenceUtility.getInstance(requireContext()).getString("score_point", "0")!!
        scoreCount.setText(score1)

        walletAmount = PreferenceUtility.getInstance(requireContext()).getString("WALLET_AMOUNT", "0")!!
        // String comparison: a missing value or "0" hides the label, while "12.50" is shown as
        // written; "0.00" would also be shown, since it is not equal to "0".
        if (walletAmount != "0") {
            rootView.findViewById<TextView>(R.id.tvWalletBalance).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.tvWalletBalance).text = walletAmount
        } else {
            rootView.findViewById<TextView>(R.id.tvWalletBalance).visibility = View.GONE
        }

        // Set profile image
        if (profileImage != "") {
            // Glide ties the request to this fragment's lifecycle; the placeholder is shown while
            // loading and again if loading fails.
            Glide.with(this)
                .load(profileImage)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(rootView.findViewById<CircleImageView>(R.id.user_img))
        }

        // Set visibility based on login status
        userBadge.visibility = View.VISIBLE
        userName1.visibility = View.VISIBLE
        userMembership.visibility = View.VISIBLE
        userImg.visibility = View.VISIBLE
        couponHead.visibility = View.VISIBLE
        couponSubhead.visibility = View.VISIBLE
        signInLl.visibility = View.GONE
        myProfileLl.visibility = View.VISIBLE
        shippingAddressLl.visibility = View.VISIBLE
        reviewLl.visibility = View.VISIBLE
        walletLl.visibility = View.VISIBLE
        inviteLl.visibility = View.VISIBLE
        myOrdersLl.visibility = View.VISIBLE
        ticketLl.visibility = View.GONE
        barcodeLl.visibility = View.GONE
        helpCenterLl.visibility = View.VISIBLE
        suggestionLl.visibility = View.VISIBLE
        langChange.visibility = View.VISIBLE
        logout.visibility = View.VISIBLE

        // Logged-in layout: account rows, the support ticket row and the user header are shown;
        // the scan row stays hidden.
        if (isLoggedIn == "true") {
            signInLl.visibility = View.GONE
            myProfileLl.visibility = View.VISIBLE
            shippingAddressLl.visibility = View.VISIBLE
            reviewLl.visibility = View.VISIBLE
            walletLl.visibility = View.VISIBLE
            inviteLl.visibility = View.VISIBLE
            myOrdersLl.visibility = View.VISIBLE
            ticketLl.visibility = View.VISIBLE
            barcodeLl.visibility = View.GONE
            helpCenterLl.visibility = View.VISIBLE
            suggestionLl.visibility = View.VISIBLE
            langChange.visibility = View.VISIBLE
            logout.visibility = View.VISIBLE
            userBadge.visibility = View.VISIBLE
            userName1.visibility = View.VISIBLE
            userMembership.visibility = View.VISIBLE
            userImg.visibility = View.VISIBLE
            couponHead.visibility = View.VISIBLE
            couponSubhead.visibility = View.VISIBLE

            if (AppUtils.helpers.isArabicLocale(requireContext())) {
                acIvCouponCode.visibility = View.GONE
                acIvCouponCodeEn.visibility = View.GONE
            } else {
                acIvCouponCodeEn.visibility = View.GONE
                acIvCouponCode.visibility = View.GONE
            }

            // The name comes from the USER_NAME preference read above, and the membership label
            // gets its fixed string.
            userName1.text = name
            userMembership.text = getString(R.string.membership)

            if (isLoggedIn == "true") {
                val isUsed = PreferenceUtility.getInstance(requireActivity()).getString(
                    "free_shipping_coupon_code_is_used",
                    ""
                )
                // Coupon gating, traced: is_used "" or "1" hides the panel; is_used "0" with an
                // empty valid_upto hides it; otherwise the current timestamp is checked against
                // valid_upto with isAfter.
                if (isUsed.isNullOrEmpty() || isUsed == "1") {
                    llAdditionalCoupon.visibility = View.GONE
                } else {
                    val expired = PreferenceUtility.getInstance(requireActivity()).getString(
                        "free_shipping_coupon_code_valid_upto",
                        ""
                    )
                    if (expired == "") {
                        llAdditionalCoupon.visibility = View.GONE
                    } else {
                        // The !! throws if the helper returns null; both values are passed to
                        // isAfter as they are.
                        val currentDate = AppUtils.helpers.currentTimestamp()!!
                        if (AppUtils.helpers.isAfter(currentDate, expired!!)) {
                            llAdditionalCoupon.visibility = View.VISIBLE
                            // Runs on every onCreateView while the conditions hold, so the card
                            // opens again each time this view is rebuilt.
                            showScratchCouponDialog()
                        } else {
                            llAdditionalCoupon.visibility = View.GONE
                        }
                    }
                }
            }

        } else {
            // Logged-out layout: the sign-in row replaces the account rows, and invite, help,
            // suggestion and language stay usable.
            acIvCouponCode.visibility = View.GONE
            acIvCouponCodeEn.visibility = View.GONE

            signInLl.visibility = View.VISIBLE
            myProfileLl.visibility = View.GONE
            shippingAddressLl.visibility = View.GONE
            reviewLl.visibility = View.GONE
            walletLl.visibility = View.GONE
            inviteLl.visibility = View.VISIBLE
            myOrdersLl.visibility = View.GONE
            ticketLl.visibility = View.GONE
            barcodeLl.visibility = View.GONE
            helpCenterLl.visibility = View.VISIBLE
            suggestionLl.visibility = View.VISIBLE
            langChange.visibility = View.VISIBLE
            logout.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the header's badge, name and image space reserved,
            // so the header keeps its size.
            userBadge.visibility = View.INVISIBLE
            userName1.visibility = View.INVISIBLE
            userMembership.visibility = View.VISIBLE
            userImg.visibility = View.INVISIBLE
            couponHead.visibility = View.VISIBLE
            couponSubhead.visibility = View.VISIBLE

            // The membership label becomes a greeting; setTextSize with a float uses sp units, so
            // this is 30sp.
            userMembership.text = getString(R.string.hello)
            userMembership.textSize = 30f
        }

        // Set dark/light theme
        AppUtils.helpers.isArabicLocale(requireContext())
        // A null or unknown mode falls into the non-light index 1.
        val appearance = AppUtils.helpers.getThemeMode(activity)
        themeIndex = if (appearance == "light") 0 else 1

        // Set OnClickListeners
        logout.setOnClickListener(ProfileLogoutClickListener(this))
        langChange.setOnClickListener(LanguageDialogClickListener(this))
        appearance_change.setOnClickListener(ThemeDialogClickListener(this))
        currencyChange.setOnClickListener(CurrencyChooserClickListener(this))

        // Called on every view creation with whatever USER_ID holds, including an empty id when
        // nobody is logged in.
        AppUtils.helpers.registerDevice(requireContext(), userId)
        // Only an exact match with the USD string shows the USD label; any other currency code
        // shows the IQD label.
        tvCurrency.text =
            if (AppUtils.currencyCode == getString(R.string.usd_currency)) {
                getString(R.string.usd_currency)
            } else {
                getString(R.string.iqd_currency)
            }

        // Free shipping coupon click listener
        llAdditionalCoupon.setOnClickListener(FreeShippingCouponClickListener(this))

        // Observe scratch coupon result
        viewModel.scratchCouponResult.observe(viewLifecycleOwner, ProfileScratchCallback(this))

        llShopiniTube.setOnClickListener(ProfileYoutubeClickListener(this))
        shippingAddressLl.setOnClickListener(ShippingAddressClickListener(this))
        userBadge.setOnClickListener(ProfilePointsClickListener(this))
        walletLl.setOnClickListener(ProfileWalletClickListener(this))
        barcodeLl.setOnClickListener(ProfileScanClickListener(this))
        inviteLl.setOnClickListener(InviteClickListener(this))
        helpCenterLl.setOnClickListener(HelpClickListener(this))
        suggestionLl.setOnClickListener(SuggestionClickListener(this))
        couponLl.setOnClickListener(ProfileCouponClickListener(this))
        // These rows are looked up again by id; my_orders_ll, my_profile_ll, reviewLl, ticket_ll
        // and sign_in_ll are the same views held in the fields above.
        rootView.findViewById<LinearLayout>(R.id.llWishlist)
            .setOnClickListener(WishListClickListener(this))
        rootView.findViewById<LinearLayout>(R.id.my_orders_ll)
            .setOnClickListener(MyOrderClickListener(this))
        rootView.findViewById<LinearLayout>(R.id.llSearchHistory)
            .setOnClickListener(ProfileSearchClickListener(this))
        rootView.findViewById<LinearLayout>(R.id.my_profile_ll)
            .setOnClickListener(ProfileAddressClickListener(this))
        rootView.findViewById<LinearLayout>(R.id.reviewLl)
            .setOnClickListener(ProfileReviewClickListener(this))
        rootView.findViewById<LinearLayout>(R.id.ticket_ll)
            .setOnClickListener(ProfileTicketClickListener(this))
        rootView.findViewById<LinearLayout>(R.id.sign_in_ll)
            .setOnClickListener(ProfileOnboardingClickListener(this))
        return rootView
    }

    override fun onPause() {
        // Dismissed before calling super, while the window is still active.
        dialog?.dismiss()
        super.onPause()
    }

    override fun onDestroyView() {
        // Cleared after dismiss, so a later onDestroyView with no new card does nothing.
        scratchDialog?.dismiss()
        scratchDialog = null
        super.onDestroyView()
    }

    override fun onStop() {
        dialog?.dismiss()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        isDarkMode = AppUtils.helpers.isArabicLocale(requireContext())
    }

    /**
     * Public so FreeShippingCouponClickListener, through showFreeShippingCoupon, and onCreateView
     * can both open it; each call builds a new Dialog and replaces scratchDialog.
     */
    public fun showScratchCouponDialog() {
        val dialog = Dialog(requireContext())
        scratchDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back presses and outside taps are ignored; the close icon's listener
        // is the way out.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_coupon_code)
        // A transparent window lets the rounded or shaped background of dialog_coupon_code show;
        // window is non-null once content is set on a Dialog.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val scratchView = dialog.findViewById(R.id.scratch_view) as ScratchView
        val couponTv = dialog.findViewById(R.id.couponTv) as TextView
        val couponCode = dialog.findViewById(R.id.couponCode) as AppCompatEditText
        val couponTitleTv = dialog.findViewById(R.id.couponTitleTv) as TextView
        val ivBtnClose = dialog.findViewById(R.id.ivBtnClose) as AppCompatImageView
        val copyIv = dialog.findViewById(R.id.copyIv) as AppCompatImageView

        // The stored code fills the field under the scratch layer, and the reveal listener and
        // copy button read it back from this field.
        couponCode.setText(PreferenceUtility.getInstance(requireActivity()).getString("free_shipping_coupon_code", ""))

        // Check if the coupon has already been scratched
        val isScratched = PreferenceUtility.getInstance(requireActivity()).getString(
            "free_shipping_coupon_code_is_scratched",
            ""
        )
        if (isScratched.isNullOrEmpty() || isScratched == "1") {
            scratchView.visibility = View.VISIBLE
        } else {
            scratchView.visibility = View.VISIBLE
        }

        // Revealing the card hides the scratch layer and, with a network connection, sends user_id
        // and couponcode to mScratchCouponCode; the answer arrives through scratchCouponResult,
        // which ProfileScratchCallback observes.
        scratchView.setRevealListener(object : ScratchView.IRevealListener {
            override fun onRevealed(scratchView: ScratchView) {
                scratchView.visibility = View.GONE
                // On scratch complete, call API
                if (AppUtils.helpers.isNetworkAvailable(requireContext())) {
                    val postParam = HashMap<String, Any>().apply {
                        put("user_id", userId)
                        put("couponcode", couponCode.text.toString())
                    }
                    viewModel.mScratchCouponCode(postParam)
                } else {
                    // Without a connection, only a toast is shown; the scratch layer is already
                    // gone, so this listener does not send the request again.
                    Toast.makeText(context, R.string.internet_connection, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onRevealPercentChangedListener(scratchView: ScratchView, percent: Float) {
                if (percent > 0.5) {
                }
            }
        })

        // The copy listener receives the code field itself, so it copies whatever text the field
        // holds when tapped.
        copyIv.setOnClickListener(CouponCopyListener(this, couponCode))
        // The close icon is the only way to dismiss this non-cancelable dialog.
        ivBtnClose.setOnClickListener(app.dashboard.listeners.DialogDismissListener(dialog))
        dialog.show()
    }

    /**
     * The free-shipping panel's gate for FreeShippingCouponClickListener: as in onCreateView, the
     * coupon is offered only to a logged-in user ("true").
     */
    fun getFreeShipping(): String = isLoggedIn

    /** Opens the free-shipping scratch card (showScratchCouponDialog). */
    fun showFreeShippingCoupon() {
        showScratchCouponDialog()
    }
}
