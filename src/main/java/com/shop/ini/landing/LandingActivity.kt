package com.shop.ini.landing

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cart.handlers.CartViewModel
import app.cart.handlers.CartViewModelFactory
import app.landing.LandingNavReselectListener
import app.landing.LandingNavSelectListener
import app.landing.ResetFlagRunnable
import app.landing.ShippingAddressCallback
import app.landing.callback.ErrorCallback
import app.landing.signin.SocialLoginPresenter
import app.util.AppUtils
import app.util.PreferenceUtility
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.shop.ini.R
import com.shop.ini.fragments.CartFragment
import com.shop.ini.fragments.CategoriesFragment
import com.shop.ini.fragments.ProfileFragment
import com.shop.ini.fragments.home.DashboardTestFragment
import com.shop.ini.notification.NotificationListActivity
import com.shop.ini.offer.OfferFragment
import com.shop.ini.splash.SplashActivity
import com.shop.ini.webservice.response.shipping_address.Data
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty

/**
 * The main screen: a toolbar with the notification and chat menu over one of the five tabs
 * (home, categories, offers, cart, profile), switched by the bottom navigation or by the
 * `redirection` extra its starters put (menu_home … menu_profile). Back twice within two seconds
 * leaves the app. A logged-in user's first saved address is remembered for the cart.
 */
class LandingActivity : AppCompatActivity(), KodeinAware, ErrorCallback {

    companion object {
        /** Metadata of the delegated properties: 0 is kodein, 1 is the cart factory. */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<Any?>> =
            arrayOf<KProperty<Any?>>(LandingActivity::kodein, LandingActivity::cartFactory)
    }

    override val kodein: Kodein by closestKodein()
    private val cartFactory: CartViewModelFactory by instance()

    private var presenter: SocialLoginPresenter? = null

    @JvmField
    var menuItemNoti: MenuItem? = null

    @JvmField
    var exitPressed: Boolean = false

    @JvmField
    var addresses: List<Data>? = null

    /** The text "true" when a user is logged in, as the preferences keep it. */
    @JvmField
    var isLoggedIn: String = "false"

    private lateinit var bottomNavigation: BottomNavigationView

    fun getPresenter(): SocialLoginPresenter {
        return presenter ?: SocialLoginPresenter(this, this).also { presenter = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        isLoggedIn = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "").toString()

        bottomNavigation = findViewById(R.id.bottom_navigation)
        bottomNavigation.setOnNavigationItemSelectedListener(LandingNavSelectListener(this))
        bottomNavigation.setOnNavigationItemReselectedListener(LandingNavReselectListener(this))

        val tabId = when (intent.getStringExtra(getString(R.string.redirection))) {
            getString(R.string.menu_categories) -> R.id.menu_categories
            getString(R.string.menu_offer) -> R.id.menu_offer
            getString(R.string.menu_cart) -> R.id.menu_cart
            getString(R.string.menu_profile) -> R.id.menu_profile
            else -> R.id.menu_home
        }
        // Selecting the item calls the listener, which shows the tab.
        bottomNavigation.selectedItemId = tabId

        if (isLoggedIn == "true") {
            val userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()
            val cartViewModel = ViewModelProvider(this, cartFactory).get(CartViewModel::class.java)
            cartViewModel.loadShippingAddresses(userId)
            cartViewModel.shippingAddressData.observe(this, ShippingAddressCallback(this))
        }
    }

    fun showTab(itemId: Int): Boolean {
        val fragment: Fragment = when (itemId) {
            R.id.menu_categories -> CategoriesFragment()
            R.id.menu_offer -> OfferFragment()
            R.id.menu_cart -> CartFragment()
            R.id.menu_profile -> ProfileFragment()
            R.id.menu_home -> DashboardTestFragment().also { home ->
                // a push of type 25 or 26 names the order the home screen asks about, once
                val rev = getString(R.string.order_rev_id)
                val notRev = getString(R.string.order_not_rev_id)
                if (intent.hasExtra(rev) || intent.hasExtra(notRev)) {
                    home.arguments = Bundle().apply {
                        putString(rev, intent.getStringExtra(rev).orEmpty())
                        putString(notRev, intent.getStringExtra(notRev).orEmpty())
                    }
                    intent.removeExtra(rev)
                    intent.removeExtra(notRev)
                }
            }
            else -> return false
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.landing_container, fragment)
            .commit()
        return true
    }

    /** Opens the cart for the saved address (a user's) or city and province (a guest's). */
    fun openCart() {
        val prefs = PreferenceUtility.getInstance(this)
        val loggedIn = prefs.getString("IS_LOGGED_IN", "") == "true"
        val intent = Intent(this, com.shop.ini.brandlist.cart.CartActivity::class.java)
        // "0" stands for none yet
        intent.putExtra(getString(R.string.cityId), (if (loggedIn) prefs.getUserCityId() else prefs.getGuestCityId()).orEmpty().ifEmpty { "0" })
        intent.putExtra(getString(R.string.provinceCode), (if (loggedIn) prefs.getUserProvinceId() else prefs.getGuestProvinceId()).orEmpty().ifEmpty { "0" })
        intent.putExtra(getString(R.string.address_info_id), if (loggedIn) prefs.getUserAddressId().orEmpty().ifEmpty { "0" } else "0")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.landing_menu, menu)
        menuItemNoti = menu.findItem(R.id.action_noti)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_noti -> {
                startActivity(Intent(this, NotificationListActivity::class.java))
                true
            }
            // The toolbar's search opens the type-ahead search with nothing typed yet.
            R.id.action_search -> {
                startActivity(Intent(this, com.shop.ini.search.SearchActivity::class.java).putExtra(getString(R.string.search_text), ""))
                true
            }
            // The toolbar's chat opens the live chat with support (a guest gives a name first).
            R.id.action_chat -> {
                AppUtils.helpers.startChat(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The login sheet's Google and Facebook sign-ins answer here.
        val presenter = getPresenter()
        presenter.socialSignInHelper.onActivityResult(requestCode, resultCode, data)
        presenter.googleSignInHelper.onActivityResult(requestCode, data)
    }

    override fun onBackPressed() {
        if (exitPressed) {
            finishAffinity()
            return
        }
        exitPressed = true
        Toast.makeText(this, getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed(ResetFlagRunnable(this), 2000)
    }

    /** Stores the chosen language and starts the app again from the splash in it. */
    fun setLanguage(language: String) {
        AppUtils.helpers.setAppLanguage(this, language)
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /** Opens this screen again on the profile tab, so prices show in the newly chosen currency. */
    fun restartToProfile() {
        val intent = Intent(this, LandingActivity::class.java)
        intent.putExtra(getString(R.string.redirection), getString(R.string.menu_profile))
        intent.putExtra(getString(R.string.order_rev_id), "")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun showError(errorMsg: String) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
    }
}
