/*
 * Wraps the app's default SharedPreferences behind one shared instance, which getInstance creates
 * on the first call and returns on every later one. Typed getters and setters store city, province
 * and address ids for users and guests, and putString and getString serve any key. Two lists, chat
 * messages and promotional notifications, are stored as Gson JSON strings. The companion object
 * also holds process-wide static flags and positions that screens read and write directly. These
 * exist only in memory and are never written to preferences.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.chat.listeners.ChatMessage
import app.notification.PromotionalNotification
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PreferenceUtility(context: Context) {

    /**
     * Only the application context is kept, so the shared instance holds no activity.
     */
    val appContext: Context? = context.applicationContext

    /**
     * The preferences are looked up again on each access rather than stored in a field.
     */
    val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(appContext)

    /**
     * An unset id reads as an empty string, not null.
     */
    fun getUserCityId(): String? = prefs.getString("USER_CITY_ID", "")

    fun getUserProvinceId(): String? = prefs.getString("USER_PROVINCE_ID", "")

    fun getGuestCityId(): String? = prefs.getString("GUEST_CITY_ID", "")

    fun getGuestProvinceId(): String? = prefs.getString("GUEST_PROVINCE_ID", "")

    /**
     * apply updates memory at once and writes to disk in the background. Any exception is only
     * printed, so callers never see a failure.
     */
    fun setUserCityId(cityId: String?) {
        try {
            val editor = prefs.edit()
            editor.putString("USER_CITY_ID", cityId)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setUserProvinceId(provinceId: String?) {
        try {
            val editor = prefs.edit()
            editor.putString("USER_PROVINCE_ID", provinceId)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setGuestCityId(cityId: String?) {
        try {
            val editor = prefs.edit()
            editor.putString("GUEST_CITY_ID", cityId)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setGuestProvinceId(provinceId: String?) {
        try {
            val editor = prefs.edit()
            editor.putString("GUEST_PROVINCE_ID", provinceId)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setUserAddressId(addressId: String?) {
        try {
            val editor = prefs.edit()
            editor.putString("USER_ADDRESS_ID", addressId)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getUserAddressId(): String? = prefs.getString("USER_ADDRESS_ID", "")

    /**
     * Unlike the typed setters, this has no try/catch, so any exception reaches the caller.
     */
    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String, defValue: String): String? = prefs.getString(key, defValue)

    /**
     * Serialises the list with Gson and stores it under CHILD_CATEGORY_BRANDS, replacing any
     * earlier value. An empty list is stored as "[]", and commit writes synchronously.
     */
    fun setChildCategoryBrands(promoNotiList: ArrayList<PromotionalNotification>) {
        val gson = Gson()
        val json = gson.toJson(promoNotiList)
        val editor = prefs.edit()
        editor.remove("CHILD_CATEGORY_BRANDS").commit()
        editor.putString("CHILD_CATEGORY_BRANDS", json)
        editor.commit()
    }

    /**
     * With nothing saved, the default "[]" parses to an empty list. Gson builds an ArrayList for
     * the List type, which matches the declared return type.
     */
    val childCategoryBrands: ArrayList<PromotionalNotification>
        get() {
            val gson = Gson()
            val json = prefs.getString("CHILD_CATEGORY_BRANDS", "[]")
            return gson.fromJson(json.toString(), object : TypeToken<List<PromotionalNotification>>() {}.type)
        }

    /**
     * Works the same way as the brands setter, under the CHATDETAILS key.
     */
    fun setChatDetails(msgList: ArrayList<ChatMessage>) {
        val gson = Gson()
        val json = gson.toJson(msgList)
        val editor = prefs.edit()
        editor.remove("CHATDETAILS").commit()
        editor.putString("CHATDETAILS", json)
        editor.commit()
    }

    val chatDetails: ArrayList<ChatMessage>
        get() {
            val gson = Gson()
            val json = prefs.getString("CHATDETAILS", "[]")
            return gson.fromJson(json.toString(), object : TypeToken<List<ChatMessage>>() {}.type)
        }

    /**
     * These statics last for the whole process and start again at the values shown each time the
     * process starts.
     */
    companion object {

        @JvmField
        var isCacheDirty: Boolean = false
        @JvmField
        var isFirstRun: Boolean = true
        @JvmField
        var cache: HashMap<String, Boolean> = HashMap()
        @JvmField
        var selectedIndex = -1
        @JvmField
        var isOptionEnabled: Boolean = false
        @JvmField
        var isFeatureEnabled: Boolean = false
        @JvmField
        var isModeEnabled: Boolean = false
        @JvmField
        var isToggleEnabled: Boolean = false
        @JvmField
        var isSwitchEnabled: Boolean = false
        @JvmField
        var pendingCount: Int? = null

        // Process-wide flags of the chat, category and list screens.
        @JvmField
        var agentConnected: Boolean = false
        @JvmField
        var agentUnavailable: Boolean = false
        @JvmField
        var chatInProgress: Boolean = false
        @JvmField
        var chatOngoing: Boolean = false
        @JvmField
        var chatRequested: Boolean = false
        @JvmField
        var connectionError: Boolean = false
        @JvmField
        var connectionFailed: Boolean = false
        @JvmField
        var isAgentJoined: Boolean = false
        @JvmField
        var isCategoriesSelected: Boolean = false
        @JvmField
        var isChatConnected: Boolean = false
        @JvmField
        var isChatPaused: Boolean = false
        @JvmField
        var isChatRequested: Boolean = false
        @JvmField
        var isChatStarted: Boolean = false
        @JvmField
        var isFlagL: Boolean = false
        @JvmField
        var isOffline: Boolean = false
        @JvmField
        var isOnline: Boolean = false
        @JvmField
        var openNewlyArrivedTab: Boolean = false
        @JvmField
        var pendingConnectionFailed: Boolean = false
        @JvmField
        var pendingDisconnected: Boolean = false
        @JvmField
        var pendingHideError: Boolean = false
        @JvmField
        var waitingForAgent: Boolean = false

        // The new-product mark of the item last bound, and the list positions last picked.
        @JvmField
        var isNewProduct: Int? = null
        @JvmField
        var isPendingCount: Int? = null
        @JvmField
        var value_isFromProduct: Int? = null
        @JvmField
        var selectedPosition: Int = -1
        @JvmField
        var lastSelectedPosition: Int = -1

        /**
         * The lint warning about a static context is suppressed because the instance keeps only
         * the application context.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: PreferenceUtility? = null

        /**
         * Once the instance exists, the context passed on later calls is ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): PreferenceUtility {
            if (instance == null) {
                instance = PreferenceUtility(context)
            }
            return instance as PreferenceUtility
        }
    }
}
