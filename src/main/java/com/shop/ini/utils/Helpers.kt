package com.shop.ini.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Small checks the product screens share.
 */
class Helpers {
    companion object {
        /** True when the device has a connected network of any transport. */
        @JvmStatic
        fun isConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = manager.activeNetworkInfo
            return netInfo != null && netInfo.isConnected
        }
    }
}
