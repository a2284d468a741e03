/*
 * A seller wallet screen that shows the available balance and the saved cards, and offers a button
 * to add a card. When a connection exists, onCreateView reads the user id from preferences and
 * calls loadWalletDetails with the device's Android id and the "android" platform.
 * loadWalletDetails shows a progress dialog, enqueues the wallet-details request and hands both
 * the fragment and the dialog to WalletDetailsCallback, which reaches the balance label through
 * getCardBalanceView. registerDevice and sendDeviceInfo repeat the same load, so they depend on
 * userId having been set first.
 */
package com.shop.ini.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiService
import app.network.RetrofitClient
import app.ui.listeners.AddCardClickListener
import app.ui.listeners.WalletDetailsCallback
import app.util.AppUtils
import app.util.PreferenceUtility
import com.shop.ini.R
import cn.pedant.SweetAlert.SweetAlertDialog

class SellerRegWalletFragment : Fragment() {
    private val tag = "SellerWalletFragment"
    lateinit var cardDetailsRcv: RecyclerView
    lateinit var avlblBalanceAmt: AppCompatTextView
    lateinit var btnAddCard: AppCompatButton
    /**
     * Set only in the connected branch of onCreateView; any wallet load before that reads an unset
     * lateinit and throws.
     */
    lateinit var userId: String

    /**
     * Each call builds a fresh dialog and a fresh Retrofit service and sends the device id,
     * platform and userId in that order.
     */
    fun loadWalletDetails(deviceId: String, platform: String) {
        val alert = SweetAlertDialog(context!!, SweetAlertDialog.PROGRESS_TYPE)

        val loaderConfig = alert.progressHelper
        loaderConfig.barColor = Color.parseColor("#0000FF")

        alert.setTitleText(context!!.getString(R.string.please_wait))
        alert.show()
        val apiService = RetrofitClient.companion.createRetrofit().create(ApiService::class.java)
        val call = apiService.getWalletDetails(deviceId, platform, userId)
        // The dialog travels with the callback, which is therefore the only holder left that can
        // close it.
        call.enqueue(WalletDetailsCallback(this, alert))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_seller_wallet, container, false)
        cardDetailsRcv = view.findViewById(R.id.card_details_rcv)
        avlblBalanceAmt = view.findViewById(R.id.avlbl_balance_amt)
        btnAddCard = view.findViewById(R.id.btn_add_card)

        if (AppUtils.helpers.isConnected(context!!)) {
            userId = PreferenceUtility.getInstance(context!!)
                .getString(
                    "SHOP_USER_ID", ""
                )!!
            userId = PreferenceUtility.getInstance(context!!)
                .getString(
                    "SELLER_ID", ""
                )!!
            // Each read replaces the one before, so the id sent with the request is the one stored
            // under "USER_ID".
            userId = PreferenceUtility.getInstance(context!!)
                .getString(
                    "USER_ID", ""
                ).toString()
            val deviceId = AppUtils.helpers.getAndroidId(context!!)!!
            val platform = "android"
            loadWalletDetails(deviceId, platform)
        } else {
            showToast(getString(R.string.error_msg_no_internet))
        }

        // The add-card button is wired whether or not the wallet load ran, so AddCardClickListener
        // can be reached without a connection.
        btnAddCard.setOnClickListener(
            AddCardClickListener(this)
        )
        return view
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** A short message for the user, as a toast. */
    fun showMessage(message: String) {
        showToast(message)
    }

    /** The available-balance label that WalletDetailsCallback fills. */
    fun getCardBalanceView(): TextView = avlblBalanceAmt

    /** After a card was added: the wallet details are loaded again for this device. */
    fun registerDevice(deviceId: String, platform: String) {
        loadWalletDetails(deviceId, platform)
    }

    /** WalletShareDialogListener's name for loading the wallet details again. */
    fun sendDeviceInfo(deviceId: String, platform: String) {
        loadWalletDetails(deviceId, platform)
    }

    /** The tag the fragment is added under. */
    fun getTAG(): String = tag

    companion object {
        const val DEFAULT_INT = 0
    }
}
