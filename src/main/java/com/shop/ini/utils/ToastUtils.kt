package com.shop.ini.utils

import android.content.Context
import android.widget.Toast

/**
 * Shows message as a short toast; a null context shows nothing.
 */
fun showToast(context: Context?, message: String?) {
    if (context == null) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Java callers' name for [showToast]. */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context?, message: String?) = com.shop.ini.utils.showToast(context, message)
}
