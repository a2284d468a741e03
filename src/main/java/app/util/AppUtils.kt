package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.shop.ini.R

import app.filter.FilterGroup

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Process-wide mutable state that lives as long as the process and is shared by every screen.
 */
object AppUtils {
    @JvmField
    var languageName: String = ""
    @JvmField
    var cartCount: String = ""
    @JvmField
    var wishlistCount: String = ""
    @JvmField
    var displayName: String = ""
    @JvmField
    var shippingCost: String = ""
    @JvmField
    var currencyCode: String = ""
    @JvmField
    var userId: String = ""
    @JvmField
    var tokenValue: String = ""
    @JvmField
    var priceText: String = "0.00"
    @JvmField
    var placeholderText: String = ""
    @JvmField
    var cartItems = ArrayList<FilterGroup>()
    @JvmField
    var jsonListMap: HashMap<String, List<String>> = hashMapOf()
    @JvmField
    var productListMap: HashMap<String, List<String>> = hashMapOf()
    @JvmField
    var searchHistory = ArrayList<String>()

    // The filter screens' state, cleared when their filters are reset.
    @JvmField
    var categoryId: String = ""
    @JvmField
    var filterFlag: String = ""
    @JvmField
    var exchangeRate: String = ""
    @JvmField
    var selectedFilters = ArrayList<String>()
    @JvmField
    var selectedFilterItems = ArrayList<String>()
    @JvmField
    var filterItems = ArrayList<String>()
    @JvmField
    var checkedFilterIds = ArrayList<String>()
    @JvmField
    var checkedFilterNames = ArrayList<String>()
    @JvmField
    var checkedFilterValues = ArrayList<String>()

    /** The preference the dinar exchange rate is stored under. */
    const val exchangeRateKey = "SHARED_PREF_CURRENCY_IQD"

    @JvmField
    val helpers = AppHelpers()

    /**
     * These setters write the fields of the enclosing AppUtils object.
     */
    class AppHelpers {

        fun setCurrencyCode(code: String) {
            currencyCode = code
        }

        fun setExchangeRate(rate: String) {
            exchangeRate = rate
        }

        fun setPriceText(text: String) {
            priceText = text
        }

        fun setDisplayName(name: String) {
            displayName = name
        }

        fun setLanguageName(name: String) {
            languageName = name
        }

        // DecimalFormat uses the default locale. Under Arabic it writes "٫" as the decimal
        // separator, so only that case is rewritten to use ".".
        fun formatTwoDecimals(d: Double): String {
            val df = DecimalFormat("0.00")
            var formattedValue = df.format(d)
            if (formattedValue.contains("٫")) {
                formattedValue = df.format(d)
                try {
                    val format: NumberFormat = NumberFormat.getInstance(Locale.US)
                    formattedValue = if (formattedValue.contains("٫")) {
                        // The integer part is parsed with a US parser and the fraction's digits
                        // are made Latin, keeping a leading zero, and both are joined with ".".
                        // If parsing fails, the locale-formatted text is returned unchanged.
                        format.parse(formattedValue.split("٫").toTypedArray()[0])
                            .toString() + "." + normalizeDigits(formattedValue.split("٫")
                            .toTypedArray()[1])
                    } else {
                        format.parse(formattedValue).toString()
                    }
                } catch (px: ParseException) {
                    px.printStackTrace()
                }
            }
            return formattedValue
        }

        // Returns a fixed fallback string if the package lookup fails.
        fun getVersionCode(context: Context): String {
            return try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                "7"
            }
        }

        fun hideKeyboard(appCompatActivity: AppCompatActivity) {
            val inputMethodManager: InputMethodManager =
                appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(appCompatActivity.currentFocus?.windowToken, 0)
        }

        // On M and above, only Wi-Fi or cellular transports count. Below M, any connected network
        // counts. A null context counts as offline.
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context == null) return false
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork ?: return false
                // Throws if the system has no capabilities for the active network.
                val activeNetwork = connectivityManager.getNetworkCapabilities(network)!!
                val result = when {
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    else -> false
                }
                return result
            } else {
                for (networkInfo in connectivityManager.allNetworkInfo) {
                    if (networkInfo.isConnected) {
                        return true
                    }
                }
                return false
            }
        }

        fun isArabicLocale(context: Context?): Boolean {
            val locale: Locale? = if (context != null) {
                val config = context.resources.configuration
                if (config != null) config.locale else null
            } else null
            // A null context or configuration is treated as Arabic.
            return if (locale != null) locale.language.equals("ar", true) else true
        }

        // Unlike isNetworkAvailable, any connected transport counts here.
        fun isConnected(context: Context): Boolean {
            val manager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = manager.activeNetworkInfo
            return netInfo != null && netInfo.isConnected
        }

        // With a null context nothing is shown.
        fun shareProduct(pageslug: String, context: Context?) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val shareBody = "https://www.store.example/products/details/" + pageslug
            intent.putExtra(Intent.EXTRA_SUBJECT, context?.getString(R.string.share_product))
            intent.putExtra(Intent.EXTRA_TEXT, shareBody)

            if (context != null) {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)))
            }
        }

        // Puts text on the clipboard and says so.
        fun copyText(text: String?, context: Context) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText(context.getString(R.string.app_name), text ?: ""))
            Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
        }

        // True when now lies between from and to ("yyyy-MM-dd HH:mm:ss"); an empty or unreadable
        // bound leaves that side open.
        fun isInRange(from: String, to: String): Boolean {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val now = Date()
            val start = try { sdf.parse(from) } catch (e: ParseException) { null }
            val end = try { sdf.parse(to) } catch (e: ParseException) { null }
            return (start == null || !now.before(start)) && (end == null || !now.after(end))
        }

        // Lays a screen's title out from the side its language reads from.
        fun setTitleAccLang(activity: Activity) {
            activity.window.decorView.layoutDirection =
                if (isArabicLocale(activity)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }

        // Opens the live chat, telling it which screen it was opened from. A guest first gives a
        // name and phone on the guest screen, which stores "true" under the key "false" and calls
        // this again.
        fun startChat(activity: Activity) {
            val key = activity.getString(R.string.chat_from)
            val from = activity.intent?.getStringExtra(key) ?: activity.javaClass.simpleName
            val prefs = PreferenceUtility.getInstance(activity)
            val guest = prefs.getString("IS_LOGGED_IN", "") != "true" && prefs.getString("false", "") != "true"
            val screen = if (guest) com.shop.ini.chat.AddGuestUserInfoActivity::class.java else com.shop.ini.chat.ChatDetailsActivityFinal::class.java
            activity.startActivity(Intent(activity, screen).putExtra(key, from))
        }

        fun stopChatService(context: Context) {
            context.stopService(Intent(context, com.shop.ini.chat.ChatService::class.java))
        }

        // Opens the app's main page on its home tab.
        fun openPage(context: Context) {
            DeepLinkRouter.openLanding(context, context.getString(R.string.menu_home))
        }

        // Opens the sign-in screen.
        fun openLogin(context: Context) {
            context.startActivity(Intent(context, com.shop.ini.login.LoginActivity::class.java))
        }

        // getString turns non-string values into text, so a JSON number 1 gives "1".
        fun getStringOrEmpty(obj: JSONObject, s: String): String {
            return if (obj.has(s) && !obj.isNull(s)) obj.getString(s) else ""
        }

        // A value of "0" is treated like a missing key and gives an empty array. A non-array value
        // makes getJSONArray throw.
        @Throws(JSONException::class)
        fun getJsonArraySafe(obj: JSONObject?, s: String): JSONArray {
            return if (obj != null && !obj.isNull(s) && obj.has(s) && obj.getString(s) != "0") {
                obj.getJSONArray(s)
            } else {
                val jsonArray = JSONArray("[]")
                jsonArray
            }
        }

        // A missing, null or empty value gives "0".
        fun getStringOrZero(obj: JSONObject, s: String): String {
            return if (obj.has(s) && !obj.isNull(s) && !obj.getString(s)
                    .equals("", ignoreCase = true)
            ) obj.getString(s) else "0"
        }

        // A missing or null key gives a new empty object on every call. A non-object value throws.
        fun getJsonObjectSafe(obj: JSONObject?, s: String): JSONObject {
            return if (obj != null && obj.has(s) && !obj.isNull(s)) obj.getJSONObject(s) else JSONObject("{}")
        }

        @SuppressLint("MissingPermission")
        fun getAndroidId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // Text inputs are left alone so they can still take focus. Every other view in the tree
        // gets TouchHideKeyboardListener, including containers.
        @SuppressLint("ClickableViewAccessibility")
        fun hideKeyboardOnTouch(view: View?, activity: AppCompatActivity) {
            // If the view is not an EditText, set the touch listener to hide the keyboard
            if (view !is TextInputEditText) {
                view!!.setOnTouchListener(TouchHideKeyboardListener(activity))
            }

            // If the view is a group (like a container) recursively call this method for its children
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val nestedChild = view.getChildAt(i)
                    hideKeyboardOnTouch(nestedChild, activity)
                }
            }
        }

        // Shows a toast instead of crashing when no app can open the link.
        fun openMessenger(context: Context) {
            val uri = Uri.parse("fb-messenger://user/0000000000000000")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.nofbmsngrfound),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Fire-and-forget: the result is not returned and parse errors are only logged. A new
        // Retrofit instance is built on every call.
        fun fetchBanners(bannerId: Int, pageBlock: Int, banner_type: String) {

            val retrofit = retrofit2.Retrofit.Builder()
                .baseUrl(app.network.Hosts.url("https://www.store.example/api/v2/sini/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build()

            val service = retrofit.create(app.network.ApiService::class.java)

            val call = service.updateClicks(bannerId, pageBlock, banner_type)

            call.enqueue(object : retrofit2.Callback<com.google.gson.JsonObject> {
                override fun onResponse(
                    call: retrofit2.Call<com.google.gson.JsonObject>,
                    response: retrofit2.Response<com.google.gson.JsonObject>
                ) {
                    try {
                        val mainJson = JSONObject(response.body().toString())

                        response.body().toString()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }

                override fun onFailure(call: retrofit2.Call<com.google.gson.JsonObject>, t: Throwable) {
                    t.toString()
                    call.cancel()
                }
            })
        }


        // A value of 3 selects FireBrick, 2 selects ForestGreen, and any other value selects
        // CornflowerBlue.
        fun showSnackbar(v: View, msg: String, colorType: Int, callback: Snackbar.Callback?) {
            val snackbar = Snackbar.make(v, msg, Snackbar.LENGTH_LONG)
            snackbar.view.setBackgroundColor(
                ContextCompat.getColor(
                    v.context,
                    when (colorType) {
                        3 -> R.color.FireBrick
                        2 -> R.color.ForestGreen
                        else -> R.color.CornflowerBlue
                    }
                )
            )
            snackbar.addCallback(callback)
            snackbar.show()
        }

        // Defaults to "light" when nothing has been saved. A null context throws.
        fun getThemeMode(context: Context?): String {
            // Retrieve saved preference for theme mode
            return PreferenceUtility.getInstance(context!!)
                .getString("ISDARKMODE", "light")!!
        }

        fun formatPriceWithCurrency(context: Context?, price: Double): String {
            // Falls back to a rate of 1500 only when the key is missing. A stored empty string
            // gives rate 0 and a result of "0".
            val currencyRate = PreferenceUtility.getInstance(context!!)
                .getString("SHARED_PREF_CURRENCY_IQD", "1500")!!
            var rate = 0.0
            if (!currencyRate.equals("", ignoreCase = true)) {
                try {
                    rate = currencyRate.toDouble()
                } catch (e: NumberFormatException) {
                    // a stored rate that is not a number counts as 0
                }
            }
            // toInt truncates toward zero, so a rate of 1500 and a price of 2.999 give 4498.5 and
            // then 4498.
            val amount = (rate * price).toInt()

            val formattedPrice = if (amount != 0) {
                if (amount >= 100) {
                    // Rounds up to the next 250 within the thousand. For 4498 the last three
                    // digits are 498 and the thousands are 4, so the result is "4" + "500", which
                    // is 4500.
                    val last3Digits = amount % 1000
                    val thousands = amount / 1000
                    val thousandsStr = thousands.toString()

                    when {
                        // When an amount is below 1000, the thousands string is "0". For 120 this
                        // gives "0250", and toLong later reads it as 250.
                        last3Digits in 1..299 -> thousandsStr + "250"
                        last3Digits in 300..599 -> thousandsStr + "500"
                        // The when takes the first match, so exactly 750 stays at x750. Only 751
                        // to 999 reach the next branch, so 12751 becomes 13000.
                        last3Digits in 600..750 -> thousandsStr + "750"
                        last3Digits >= 750 -> (1000 - last3Digits + amount).toString()
                        else -> amount.toString()
                    }
                } else {
                    // Handle amounts less than 100
                    when {
                        // A negative amount matches neither range and prints as "0".
                        amount in 1..50 -> "50"
                        amount in 51..99 -> "100"
                        else -> "0"
                    }
                }
            } else ""

            // An empty result only comes from a zero amount and is shown as "0". The US grouping
            // pattern turns 1234567 into "1,234,567".
            val formattedWithCommas = formattedPrice.takeIf { it.isNotEmpty() }?.let {
                it.toLong().let { num ->
                    val formatter =
                        java.text.NumberFormat.getNumberInstance(Locale.US) as java.text.DecimalFormat
                    formatter.applyPattern("#,###,###")
                    formatter.format(num)
                }
            } ?: "0"

            return formattedWithCommas
        }

        // Returns true when dt2 is later than dt1. Both strings must match the pattern, and a
        // parse failure returns false.
        fun isAfter(dt1: String, dt2: String): Boolean {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date1 = sdf.parse(dt1)
                val date2 = sdf.parse(dt2)
                return date2.after(date1)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return false
        }

        // Character.isDigit accepts every Unicode decimal digit, and getNumericValue appends its
        // 0–9 value. So "١٢٫٥" becomes "12.5".
        fun arabicToEnglishDigits(arabicStr: String): String {
            val arabicDigits = arabicStr.toCharArray()
            val englishDigits = StringBuilder()
            for (ch in arabicDigits) {
                if (Character.isDigit(ch)) {
                    englishDigits.append(Character.getNumericValue(ch))
                } else {
                    if (ch == '٫') {
                        englishDigits.append(".")
                    } else {
                        englishDigits.append(ch)
                    }
                }
            }
            return englishDigits.toString()
        }

        /** A label the store may have renamed, kept under its key, else the app's own text. */
        fun getLableData(context: Context, label: String, key: String): String =
            PreferenceUtility.getInstance(context).getString(key, label) ?: label

        fun toStringValue(value: String): String {
            return "$value"
        }

        fun convertArabicNumerals(value: String): String {
            val convertedText = "$value"
                .replace("١".toRegex(), "1")
                .replace("٢".toRegex(), "2")
                .replace("٣".toRegex(), "3")
                .replace("٤".toRegex(), "4")
                .replace("٥".toRegex(), "5")
                .replace("٦".toRegex(), "6")
                .replace("٧".toRegex(), "7")
                .replace("٨".toRegex(), "8")
                .replace("٩".toRegex(), "9")
                .replace("٠".toRegex(), "0")
                .replace(",".toRegex(), ",")
            return convertedText
        }

        // Only Arabic-Indic digits 0–9 are mapped here, and the decimal separator is left as it
        // is, unlike in arabicToEnglishDigits.
        fun normalizeDigits(hmss: String): String {
            var hmss1 = hmss
            if (hmss1.contains("٠")) hmss1 = hmss1.replace("٠", "0")
            if (hmss1.contains("١")) hmss1 = hmss1.replace("١", "1")
            if (hmss1.contains("٢")) hmss1 = hmss1.replace("٢", "2")
            if (hmss1.contains("٣")) hmss1 = hmss1.replace("٣", "3")
            if (hmss1.contains("٤")) hmss1 = hmss1.replace("٤", "4")
            if (hmss1.contains("٥")) hmss1 = hmss1.replace("٥", "5")
            if (hmss1.contains("٦")) hmss1 = hmss1.replace("٦", "6")
            if (hmss1.contains("٧")) hmss1 = hmss1.replace("٧", "7")
            if (hmss1.contains("٨")) hmss1 = hmss1.replace("٨", "8")
            if (hmss1.contains("٩")) hmss1 = hmss1.replace("٩", "9")
            return hmss1
        }

        // Turns yyyy-MM-dd into dd MMM yyyy, with the month name in the default locale.
        // Unparseable text, or none, gives "".
        fun formatDate(s: String?): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val formatter2 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            var strDate: String = ""
            try {
                strDate = formatter2.format(formatter.parse(s ?: ""))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return strDate
        }

        // Uses the same pattern as isAfter, so its output can be passed back to isAfter.
        fun currentTimestamp(): String {
            val date = Date()
            val ft = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return ft.format(date).toString()
        }

        // Keys are lowercased with the default locale, so two keys that differ only in case
        // collapse into one entry and the later one wins. Non-array values are skipped.
        fun parseListMap(json: JSONObject): HashMap<String, List<String>> {
            val result = HashMap<String, List<String>>()
            for (key in json.keys()) {
                try {
                    if (json.get(key) is JSONArray) {
                        val jsonArray = json.get(key) as JSONArray
                        val list = ArrayList<String>(jsonArray.length())
                        var i = 0
                        val count = jsonArray.length()
                        while (i < count) {
                            // getString turns numbers and booleans into their text form.
                            val element = jsonArray.getString(i)
                            list.add(element)
                            i++
                        }
                        result[key.lowercase(Locale.getDefault())] = list
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return result
        }

        // The header values are read once, when the client is built. Preference changes made after
        // this call do not reach this request.
        fun registerDevice(context: Context?, id: String) {
            val preferenceUtil =
                PreferenceUtility.getInstance(context!!).getString("", "")!!

            val versionCode = getVersionCode(context)

            val retrofit = retrofit2.Retrofit.Builder()
                .baseUrl(app.network.Hosts.url("https://www.store.example/api/v2/sini/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(object : Interceptor {
                            @Throws(IOException::class)
                            override fun intercept(chain: Interceptor.Chain): Response {
                                val request = chain.request()
                                val builder: Request.Builder = request.newBuilder()
                                // Every request sent through this client carries both headers.
                                builder.addHeader("version", versionCode)
                                builder.addHeader("Authorizationheader", preferenceUtil)
                                return chain.proceed(builder.build())
                            }
                        }).build()
                ).build()

            val publisher = getAndroidId(context)
            val publisherId = PreferenceUtility.getInstance(context).getString("DEVICE_TOKEN", "").toString()
            val service2 = retrofit.create(app.network.ApiService::class.java)
            val call = service2.getUserWishlist(id, publisher, "android", publisherId)

            call.enqueue(object : retrofit2.Callback<com.google.gson.JsonObject> {
                override fun onResponse(
                    call: retrofit2.Call<com.google.gson.JsonObject>,
                    response: retrofit2.Response<com.google.gson.JsonObject>
                ) {
                    try {
                        val mainJson = JSONObject(response.body().toString())

                        response.body().toString()

                        // Any success value starting with "1" counts, and nothing is stored
                        // otherwise. The cart count is saved as received, and may be empty.
                        if (helpers.getStringOrEmpty(mainJson, "success").startsWith("1")) {
                            val cartCount = helpers.getStringOrEmpty(mainJson, "cartcount")

                            PreferenceUtility.getInstance(context)
                                .putString("CART_COUNT", cartCount)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                // A failed request is only cancelled and is not retried.
                override fun onFailure(call: retrofit2.Call<com.google.gson.JsonObject>, t: Throwable) {
                    t.toString()
                    call.cancel()
                }
            })
        }

        fun setAppLanguage(context: Context, lang: String) {

            val locale = Locale(lang.lowercase(Locale.getDefault()))

            // Changes the process-wide default locale, which every later Locale.getDefault() call
            // in this file then uses.
            Locale.setDefault(locale)

            val config: Configuration = android.content.res.Configuration()

            config.locale = locale

            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            // The raw language code is stored, not a boolean.
            PreferenceUtility.getInstance(context).putString("ISARABIC", lang)
        }

    }

    /** A push arrived: one more unread notification for the badge. */
    @JvmStatic
    fun onNotificationReceived(context: Context) {
        val prefs = PreferenceUtility.getInstance(context)
        val count = prefs.getString("NOTIFICATIONCOUNT", "0")?.toIntOrNull() ?: 0
        prefs.putString("NOTIFICATIONCOUNT", (count + 1).toString())
    }

    /** Lets a chat screen's window shrink above the keyboard. */
    @JvmStatic
    fun setupWindow(activity: Activity) {
        activity.window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    @JvmStatic
    fun formatIqdPrice(context: Context, price: Double): String {
        var currencyRate = PreferenceUtility.getInstance(context)
            .getString("SHARED_PREF_CURRENCY_IQD", "")!!
        // Unlike formatPriceWithCurrency, a missing key gives rate 0, while a stored "0" is
        // replaced by 1500.
        if (currencyRate == "0") currencyRate = "1500"
        var rate = 0.0
        if (!currencyRate.equals("", ignoreCase = true)) {
            try {
                rate = currencyRate.toDouble()
            } catch (e: NumberFormatException) {
                // a stored rate that is not a number counts as 0
            }
        }
        val amount = (rate * price).toInt()

        val formattedPrice = when {
            amount == 0 -> ""
            amount >= 100 -> {
                val last3Digits = amount % 1000
                val thousands = amount / 1000
                val thousandsStr = thousands.toString()

                when {
                    last3Digits in 1..299 -> thousandsStr + "250"
                    last3Digits in 300..599 -> thousandsStr + "500"
                    last3Digits in 600..750 -> thousandsStr + "750"
                    last3Digits >= 750 -> (1000 - last3Digits + amount).toString()
                    else -> amount.toString()
                }
            }

            else -> {
                when {
                    amount in 1..50 -> "50"
                    amount in 51..99 -> "100"
                    else -> "0"
                }
            }
        }

        val formattedWithCommas = if (formattedPrice.isNotEmpty()) {
            val number = formattedPrice.toLong()
            val formatter =
                java.text.NumberFormat.getNumberInstance(Locale.US) as java.text.DecimalFormat
            formatter.applyPattern("#,###,###")
            formatter.format(number)
        } else {
            formattedPrice
        }

        // A zero amount leaves formattedPrice empty, and that is returned as "0".
        return formattedWithCommas.ifEmpty { "0" }
    }

    @JvmStatic
    fun asString(value: String): String {
        return "$value"
    }

    @JvmStatic
    fun formatDecimal(d: Double): String {
        return helpers.formatTwoDecimals(d)
    }
}
