/*
 * Shows the invite-friends screen, with a toolbar, an invite button and a terms link. onCreate
 * builds the ProfileViewModel through the Kodein-injected factory and reads the device's Android
 * ID. It then hands the activity itself to the back, send and load click listeners, so they can
 * reach viewModel, device_id and getCachedView. Terms and conditions are requested for this device
 * only when a network is available; otherwise a toast is shown. A result for request code 0 is
 * passed to AppInviteInvitation to read the invitation ids.
 */
package com.shop.ini.help_invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.appinvite.AppInviteInvitation
import com.shop.ini.R
import app.lanlevex.InviteBackClickListener
import app.lanlevex.InviteLoadClickListener
import app.lanlevex.InviteSendClickListener
import app.profile.ProfileViewModel
import com.shop.ini.myProfile.ProfileViewModelFactory
import app.util.AppUtils
import app.util.FileUtils
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty

class InviteActivity : AppCompatActivity(), KodeinAware {

    companion object {
        /** Metadata of the delegated properties: 0 is kodein, 1 is the profile factory. */
        @JvmField
        val properties: Array<KProperty<Any?>> =
            arrayOf<KProperty<Any?>>(InviteActivity::kodein, InviteActivity::factory)
    }

    /**
     * Views are kept per id. getOrPut treats a stored null as missing, so an id with no matching
     * view is looked up again on every call.
     */
    private val viewCache = HashMap<Int, View?>()

    /** findViewById through a cache, for the listeners (the spinner pbInvite). */
    fun getCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override val kodein by kodein()

    /**
     * Resolved from the kodein container when first read, which happens in onCreate when the view
     * model is built.
     */
    private val factory: ProfileViewModelFactory by instance()

    lateinit var viewModel: ProfileViewModel
    var inviteButton: Button? = null
    var termsView: TextView? = null
    /**
     * Set in onCreate and passed to the terms request; as a lateinit, reading it earlier throws.
     */
    lateinit var device_id: String

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 0 with RESULT_OK is handled; data is asserted non-null there, so a
        // successful result without an Intent throws.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            AppInviteInvitation.getInvitationIds(resultCode, data!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite)
        // Scoping the provider to this activity gives back the same ProfileViewModel across
        // configuration changes.
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        // The !! makes onCreate throw if the helper returns null.
        device_id = AppUtils.helpers.getAndroidId(this)!!
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(R.string.action_invite_your_friends)
        ivBtnInvite.setOnClickListener(InviteBackClickListener(this))
        inviteButton = findViewById<View>(R.id.btnInvite) as Button
        termsView = findViewById<View>(R.id.txtTerms) as TextView
        inviteButton!!.setOnClickListener(InviteSendClickListener(this))
        termsView!!.setOnClickListener(InviteLoadClickListener(this))

        if (AppUtils.helpers.isNetworkAvailable(this))
        {
            viewModel.getTermsConditions(device_id)
        }

        else
        {
            val message = getString(R.string.internet_connection)
            FileUtils.showToast(this, message)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Returning true shows the options menu even though nothing is inflated into it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Makes onCreateOptionsMenu run again each time the screen comes back.
        invalidateOptionsMenu()
    }
}
