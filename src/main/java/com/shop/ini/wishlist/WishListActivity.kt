/*
 * Builds the wishlist screen around a two-page ViewPager joined to a TabLayout. Page and tab 0
 * hold products and page and tab 1 hold sellers, and showCounts and buildRemoveDialog share that
 * index order. Tab titles take their counts from stored preferences, not from the ViewModel. The
 * clear control's click listener is re-bound whenever a tab is selected, so TabDialogClickListener
 * always receives the current tab.
 */
package com.shop.ini.wishlist

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.util.PreferenceUtility
import app.wishlist.BackClickListener
import app.wishlist.DismissDialogListener
import app.wishlist.TabDialogClickListener
import app.wishlist.WishListConfirmDialogListener
import app.wishlist.WishListViewModel
import app.wishlist.WishListViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.shop.ini.R
import com.shop.ini.fragments.wishlist.ProductsWishlistFragment
import com.shop.ini.fragments.wishlist.SellerWishlistFragment
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty

/**
 * The user's wishlist: a products tab and a followed-sellers tab, each with its count in the tab
 * title, and "clear" that empties the current tab after a confirm dialog.
 */
class WishListActivity : AppCompatActivity(), KodeinAware {

    override val kodein by closestKodein()

    /**
     * Resolved lazily through kodein, so it is first read when onCreate builds the ViewModel.
     */
    private val factory: WishListViewModelFactory by instance()

    lateinit var viewModel: WishListViewModel

    @JvmField
    var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wish_list)
        // The ViewModel is scoped to this activity, so it survives configuration changes.
        viewModel = ViewModelProvider(this, factory)[WishListViewModel::class.java]
        userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()

        findViewById<ImageView>(R.id.ivWishlistBack).setOnClickListener(BackClickListener(this))
        setupTabsAndPager()
    }

    /** Builds both tabs and their pages again, so the lists and counts are reloaded. */
    fun setupTabsAndPager() {
        val tabLayout = findViewById<TabLayout>(R.id.wishlistTabs)
        val pager = findViewById<ViewPager>(R.id.wishlistPager)
        // Only the page on screen is resumed; page 0 is products and page 1 is sellers, matching
        // the tab indexes used elsewhere.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): Fragment =
                if (position == 0) ProductsWishlistFragment() else SellerWishlistFragment()
        }
        // setupWithViewPager rebuilds the tabs from the adapter, replacing earlier titles, so
        // showCounts must run after this call.
        tabLayout.setupWithViewPager(pager)
        showCounts()
        // If no tab is selected, getTabAt returns null and the method returns here, before the
        // selection listener is added.
        showClearFor(tabLayout.getTabAt(tabLayout.selectedTabPosition) ?: return)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showClearFor(tab)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** The counts in the tab titles, as the last answers stored them. */
    fun showCounts() {
        val tabLayout = findViewById<TabLayout>(R.id.wishlistTabs)
        val prefs = PreferenceUtility.getInstance(this)
        // Counts are the stored strings, defaulting to "0", giving titles such as "Products (3)".
        tabLayout.getTabAt(0)?.text = "${getString(R.string.products)} (${prefs.getString("WISHLIST_COUNT", "0")})"
        tabLayout.getTabAt(1)?.text = "${getString(R.string.sellers)} (${prefs.getString("SELLER_WISHLIST_COUNT", "0")})"
    }

    /**
     * getOrPut treats a stored null like a missing entry, so an id whose lookup returned null is
     * looked up again on the next call.
     */
    private val viewCache = HashMap<Int, android.view.View?>()

    /** Views of this screen by id, each looked up once (the wishlist adapters' callbacks use it). */
    fun findCachedViewById(id: Int): android.view.View? = viewCache.getOrPut(id) { findViewById(id) }

    private fun showClearFor(tab: TabLayout.Tab) {
        // Each call replaces the previous click listener, so clear always acts on the tab passed
        // here.
        findViewById<TextView>(R.id.tvClearWishlist).setOnClickListener(TabDialogClickListener(this, tab))
    }

    /**
     * buildRemoveDialog is static for Java callers, and its cancel button uses the shared
     * DismissDialogListener.INSTANCE.
     */
    companion object {
        @JvmField
        val properties: Array<KProperty<Any>> = emptyArray()

        /** Asks before clearing: action 0 clears the products, any other the followed sellers. */
        @JvmStatic
        fun buildRemoveDialog(activity: WishListActivity, action: Int): MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.remove_cnfm))
                .setMessage(activity.getString(if (action == 0) R.string.remove_all_products else R.string.remove_all_sellers))
                .setPositiveButton(activity.getString(R.string.remove), WishListConfirmDialogListener(action, activity))
                .setNegativeButton(activity.getString(R.string.cancel), DismissDialogListener.INSTANCE)
    }
}
