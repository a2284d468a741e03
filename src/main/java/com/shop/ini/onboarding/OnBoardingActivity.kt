/*
 * Welcome screen that binds the onboarding layout to an OnBoardingPresenter and gives the register
 * button, language icon and currency image to listeners that start sign-up or open the language
 * and currency dialogs. A language chosen in its dialog reaches changeLanguage, which switches the
 * default locale and resources, saves the code under the ISARABIC preference and opens a fresh
 * copy of this screen. onStart applies the saved language again each time the screen becomes
 * visible, and back presses go through an exit confirmation dialog.
 */
package com.shop.ini.onboarding

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.shop.ini.R
import com.shop.ini.brandlist.base.BaseActivity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import java.util.Locale

import app.databinding.WelcomeBinding
import app.onboarding.DismissDialogListener
import app.onboarding.ShowCurrencyDialogListener
import app.onboarding.ShowLanguageDialogListener
import app.onboarding.StartRegistrationListener
import app.onboarding.presenter.OnBoardingPresenter
import app.onboarding.view.OnBoardingView
import app.util.AppUtils
import app.util.PreferenceUtility

class OnBoardingActivity : BaseActivity(), OnBoardingView {

    /** The language dialog's choice: 0 English, 1 Arabic (the stored ISARABIC language). */
    @JvmField
    var languageIndex = 0
    lateinit var binding: WelcomeBinding
    /**
     * Holds 1 until onCreate sets it from the current locale.
     */
    var isArabic = 1
    lateinit var presenter: OnBoardingPresenter


    companion object {
        const val defaultLangState = 0
    }


    /**
     * Replaces the default back handling without calling super. A non-cancelable dialog asks about
     * exiting: No closes it through DismissDialogListener, and Yes passes this activity to
     * ExitClickListener.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_choice)
        // A transparent window background means only the custom layout's own drawing shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnYes = dialog.findViewById<View>(R.id.btn_yes) as AppCompatButton
        val btnNo = dialog.findViewById<View>(R.id.btn_no) as AppCompatButton
        val msgText = dialog.findViewById<View>(R.id.msg) as TextView
        (msgText as TextView).text = getString(R.string.exit)
        btnNo.setOnClickListener(DismissDialogListener(dialog))


        btnYes.setOnClickListener(ExitClickListener(this))
        dialog.show()
    }

    fun changeLanguage(lang: String, dialog: DialogInterface) {
        // The code is lowercased first, so "EN" becomes locale "en", while the lang string is
        // saved below exactly as given.
        val locale = Locale(lang.lowercase(Locale.getDefault()))
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        // Only the resources of baseContext change here, and views already inflated keep their
        // current text. The activity started below inflates its views with the new locale.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        AppUtils.helpers.setAppLanguage(this, lang)


        PreferenceUtility.getInstance(this)!!.putString("ISARABIC", lang)
        dialog.cancel()
        // A new OnBoardingActivity starts on top of this one, and this instance is not finished
        // here.
        val intent = Intent(this, OnBoardingActivity::class.java)
        this.startActivity(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_onboarding) as WelcomeBinding

        presenter = OnBoardingPresenter(
            this, this
        )
        binding.setPresenter(this.presenter)
        // 0 when the app language is Arabic, 1 otherwise
        isArabic = if (AppUtils.helpers.isArabicLocale(this)) 0 else 1

        findViewById<AppCompatButton>(R.id.btn_register).setOnClickListener(
            StartRegistrationListener(this)
        )

        val ivLang = findViewById<ImageView>(R.id.ivLang)
        ivLang.setOnClickListener(ShowLanguageDialogListener(this))

        binding.currencyImage.setOnClickListener(ShowCurrencyDialogListener(this))
    }

    /**
     * The saved language defaults to "ar" when none is stored. Only the exact value "en" selects
     * English, and every other value, the default included, selects Arabic.
     */
    override fun onStart() {
        super.onStart()
        val ISARABIC =
            PreferenceUtility.getInstance(this)!!.getString("ISARABIC", "ar")!!

        if (ISARABIC.equals("en"))
            AppUtils.helpers.setAppLanguage(this, "en")
        else
            AppUtils.helpers.setAppLanguage(this, "ar")

        binding.placeholder.visibility = View.VISIBLE
        PreferenceUtility.getInstance(this)!!.getString("USER_NAME", "")!!
    }
}
