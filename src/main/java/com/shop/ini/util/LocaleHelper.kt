package com.shop.ini.util

import android.content.Context
import app.util.AppUtils
import app.util.PreferenceUtility

/**
 * Puts the language the user chose (stored under ISARABIC, Arabic unless set) on a screen's
 * resources.
 */
object LocaleHelper {
    @JvmStatic
    fun applyLocale(context: Context) {
        val language = PreferenceUtility.getInstance(context).getString("ISARABIC", "ar")
        AppUtils.helpers.setAppLanguage(context, if (language.isNullOrEmpty()) "ar" else language)
    }
}
