/*
 * Receives Firebase data messages, copies their payload into the service's mutable fields, saves
 * each message as a PromotionalNotification in a list kept by PreferenceUtility, and posts a
 * system notification whose tap target depends on the numeric type. onMessageReceived first clears
 * every field, then parses either a flat payload marked by an isFCM key or a payload whose values
 * are each a JSON object. It then builds and stores the record, posts review ids of types 25 and
 * 26 to the companion LiveData queues, and calls showNotification. showNotification reads
 * imageUrl, productId, slug, groupName, reviewQsId and currentServerTime from the fields, so it
 * depends on onMessageReceived having filled them for the same message just before. onNewToken
 * saves the registration token in preferences.
 */
package com.shop.ini.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import app.network.AppConfig
import app.notification.PromotionalNotification
import app.util.AppUtils
import app.util.PreferenceUtility
import com.google.firebase.messaging.FirebaseMessagingService
import com.shop.ini.R
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity
import com.shop.ini.group.GroupListAlgoliaDetailsActivity
import com.shop.ini.landing.LandingActivity
import com.shop.ini.my_points.PointProductActivity
import com.shop.ini.productDetails.ProductDetailsActivity
import com.shop.ini.productList.ProductListActivity
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity
import androidx.core.text.HtmlCompat
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

/**
 * Per-message values are kept as instance state shared by onMessageReceived and showNotification;
 * an empty string or -1 means the key did not arrive.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    var title: String = ""
    var body: String = ""
    var type: String = ""
    var slug: String = ""
    /**
     * Default when pid is absent; "-000".toInt() parses to 0, so a message without pid is stored
     * with product id 0, and type 1 opens product 0.
     */
    var productId: String = "-000"
    var subCatId: Int = -1
    var subCatName: String = ""
    var subCatNameAr: String = ""
    private var parentCatName: String = ""
    private var parentCatNameAr: String = ""
    var parentId: Int = -1
    var groupName: String = ""
    var groupNameAr: String = ""
    var imageUrl: String = ""
    var sellerId: String = ""
    var sellerName: String = ""
    var sellerNameAr: String = ""
    var brandId: String = ""
    var brandName: String = ""
    var brandNameAr: String = ""
    /**
     * Only the value 1 selects the parent category values (parentId, parentCatName,
     * parentCatNameAr) over the sub-category ones, both while parsing and when the record is
     * built.
     */
    var parentFlag: Int = -1

    // for Review notifications
    private var currentServerTime: String = ""
    private var reviewQsId: String = ""
    private var titleEn: String = ""
    private var titleAr: String = ""
    private var msgAr: String = ""
    private var msgEn: String = ""


    /**
     * Kept on the companion so screens can observe the queues without a reference to the service,
     * which the system creates.
     */
    companion object {
        val instance: MyFirebaseMessagingService? = null

        // Review Queues
        val reviewedQueue = MutableLiveData<String>()// review ids of incoming type 25 notifications
        val notReviewedQueue = MutableLiveData<String>()// review ids of incoming type 26 notifications
    }

    /**
     * postValue may be called from the messaging worker thread; LiveData delivers on the main
     * thread and keeps only the latest value, so two ids posted before observers run leave only
     * the second one visible.
     */
    fun queueReviewed(data: String?) {
        if (data != null)
            reviewedQueue.postValue(data)
    }

    /**
     * Same rules as queueReviewed, but for the queue that collects type 26 review ids.
     */
    fun queueNotReviewed(data: String?) {
        if (data != null)
            notReviewedQueue.postValue(data)
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The system may reuse one service instance for several messages, so every field is reset
        // first; otherwise a key missing from this message would keep the previous message's
        // value.
        title = ""; body = ""; type = ""; slug = ""; productId = "-000"
        subCatId = -1; subCatName = ""; subCatNameAr = ""; parentCatName = ""; parentCatNameAr = ""
        parentId = -1; groupName = ""; groupNameAr = ""; imageUrl = ""; parentFlag = -1
        sellerId = ""; sellerName = ""; sellerNameAr = ""; brandId = ""; brandName = ""; brandNameAr = ""
        currentServerTime = ""; reviewQsId = ""; titleEn = ""; titleAr = ""; msgAr = ""; msgEn = ""

        println("RemoteMessage ==>>$remoteMessage")
        remoteMessage.data.toString()

        val mPrefs = PreferenceUtility.getInstance(this)
        // The raw map text is saved before any parsing, so it is kept even when parsing fails;
        // each message overwrites the one before.
        mPrefs.putString("notidata", remoteMessage.data.toString())
        AppUtils.onNotificationReceived(this)
        val data: Map<String, String> = remoteMessage.data

        // Data values are all strings, but org.json getInt converts numeric strings, so
        // "parent":"1" reads as 1; a non-numeric value throws JSONException, which jumps to the
        // catch below and leaves later keys unread.
        var json: JSONObject = JSONObject(data)
        var messageType = ""
        try {
            // Only the presence of isFCM matters, not its value; with it, the whole data map is
            // treated as one flat object.
            if (json.has("isFCM")){
                          if (json.has("title")) {
                title = json["title"].toString()
            }
            if (json.has("body")) {
                body = json["body"].toString()
            }
            if (json.has("type")) {
                type = json["type"].toString()
            }
            if (json.has("slug")) {
                slug = json["slug"].toString()
            }
            if (json.has("pid")) {
                productId = json["pid"].toString()
            }

            if (json.has("review_qs_id")) {
                reviewQsId = json["review_qs_id"].toString()
            }
            if (json.has("title_en")) {
                titleEn = json["title_en"].toString()
            }
            if (json.has("title_ar")) {
                titleAr = json["title_ar"].toString()
            }
            if (json.has("msg_ar")) {
                msgAr = json["msg_ar"].toString()
            }
            if (json.has("msg_en")) {
                msgEn = json["msg_en"].toString()
            }

                          if (json.has("parent"))
                // Must be read before the branch below, because it decides whether parent_id or
                // sub_cat_id is taken.
                parentFlag = json.getInt("parent")
            if (json.has("parent_cat_name")) {
                parentCatName = json["parent_cat_name"].toString()
            }
            if (json.has("parent_cat_name_ar")) {
                parentCatNameAr = json["parent_cat_name_ar"].toString()
            }
            // Example: parent "1" and parent_id "12" give parentId 12 with subCatId left at -1;
            // parent "0" and sub_cat_id "7" give subCatId 7.
            if (parentFlag == 1) {
                if (json.has("parent_id")) {
                    parentId = json.getInt("parent_id")
                }
            } else {
                if (json.has("sub_cat_id")) {
                    subCatId = json.getInt("sub_cat_id")
                }
            }

            if (json.has("parent_slug")) {
                val parentSlug = json["parent_slug"].toString()
            }

            if (json.has("sub_cat_name")) {
                subCatName = json["sub_cat_name"].toString()
            }
            if (json.has("sub_cat_name_ar")) {
                subCatNameAr = json["sub_cat_name_ar"].toString()
            }
            if (json.has("sub_cat_slug")) {
                val slug = json["sub_cat_slug"].toString()
            }

            if (json.has("deal_title")) {
                val dealTile = json["deal_title"].toString()
            }
            if (json.has("deal_title_ar")) {
                val dealTitleAr = json["deal_title_ar"].toString()
            }
            if (json.has("product_id")) {
                val productId = json["product_id"].toString()
            }
            if (json.has("pr_name")) {
                val productName = json["pr_name"].toString()
            }
            if (json.has("pr_name_ar")) {
                val productNameAr = json["pr_name_ar"].toString()
            }
            if (json.has("group_name")) {
                groupName = json["group_name"].toString()
            }
            if (json.has("group_name_ar")) {
                groupNameAr = json["group_name_ar"].toString()
            }

            if (json.has("image")) {
                imageUrl = json["image"].toString()
            }
            if (json.has("seller_id")) {
                sellerId = json["seller_id"].toString()
            }
            if (json.has("seller_name")) {
                sellerName = json["seller_name"].toString()
            }
            if (json.has("seller_name_ar")){
                sellerNameAr =json["seller_name_ar"].toString()
            }
            if (json.has("brand_id")) {
                brandId = json["brand_id"].toString()
            }

            if (json.has("brand_name")) {
                brandName = json["brand_name"].toString()
            }
            if (json.has("brand_name_ar")) {
                brandNameAr = json["brand_name_ar"].toString()
            }
            if (json.has("ticket_id")) {
                val dealTicket = json["ticket_id"].toString()
            }

            }else {

                // In this form each data value must itself be a JSON object; keys found in later
                // entries overwrite those from earlier ones, and a value that is not valid JSON
                // throws JSONException, ending the parse with messageType still "".
                for (entry: Map.Entry<String?, String?> in remoteMessage.data.entries) {
                    val key: String? = entry.key
                    val `val`: String? = entry.value
                    json = JSONObject(`val`)

                    if (json.has("title")) {
                        // Only this branch passes title and body through HtmlCompat.fromHtml(..., 0); flat
                        // payloads keep them exactly as sent.
                        title = HtmlCompat.fromHtml(json["title"].toString(), 0).toString()
                    }
                    if (json.has("body")) {
                        body = HtmlCompat.fromHtml(json["body"].toString(), 0).toString()
                    }
                    if (json.has("type")) {
                        type = json["type"].toString()
                    }
                    if (json.has("slug")) {
                        slug = json["slug"].toString()
                    }
                    if (json.has("pid")) {
                        productId = json["pid"].toString()
                    }
                    // parentFlag persists across entries, so a parent key in one entry steers how
                    // parent_id or sub_cat_id are read in later entries.
                    if (json.has("parent"))
                        parentFlag = json.getInt("parent")
                    if (json.has("parent_cat_name")) {
                        parentCatName = json["parent_cat_name"].toString()
                    }
                    if (json.has("parent_cat_name_ar")) {
                        parentCatNameAr = json["parent_cat_name_ar"].toString()
                    }
                    if (parentFlag == 1) {
                        if (json.has("parent_id")) {
                            parentId = json.getInt("parent_id")
                        }
                    } else {
                        if (json.has("sub_cat_id")) {
                            subCatId = json.getInt("sub_cat_id")
                        }
                    }

                    if (json.has("parent_slug")) {
                        val parentSlug = json["parent_slug"].toString()
                    }

                    // Here sub_cat_id is read whatever parentFlag holds; when parentFlag is 1 the
                    // record still uses the parent values, so this only changes subCatId itself.
                    if (json.has("sub_cat_id")) {
                        subCatId = json.getInt("sub_cat_id")
                    }
                    if (json.has("sub_cat_name")) {
                        subCatName = json["sub_cat_name"].toString()
                    }
                    if (json.has("sub_cat_name_ar")) {
                        subCatNameAr = json["sub_cat_name_ar"].toString()
                    }
                    if (json.has("sub_cat_slug")) {
                        val slug = json["sub_cat_slug"].toString()
                    }

                    if (json.has("deal_title")) {
                        val dealTile = json["deal_title"].toString()
                    }
                    if (json.has("deal_title_ar")) {
                        val dealTitleAr = json["deal_title_ar"].toString()
                    }
                    if (json.has("product_id")) {
                        val productId = json["product_id"].toString()
                    }
                    if (json.has("pr_name")) {
                        val productName = json["pr_name"].toString()
                    }
                    if (json.has("pr_name_ar")) {
                        val productNameAr = json["pr_name_ar"].toString()
                    }
                    if (json.has("group_name")) {
                        groupName = json["group_name"].toString()
                    }
                    if (json.has("group_name_ar")) {
                        groupNameAr = json["group_name_ar"].toString()
                    }

                    if (json.has("image")) {
                        imageUrl = json["image"].toString()
                    }
                    if (json.has("seller_id")) {
                        sellerId = json["seller_id"].toString()
                    }
                    if (json.has("seller_name")) {
                        sellerName = json["seller_name"].toString()
                    }
                    if (json.has("seller_name_ar")){
                        sellerNameAr =json["seller_name_ar"].toString()
                    }
                    if (json.has("brand_id")) {
                        brandId = json["brand_id"].toString()
                    }

                    if (json.has("brand_name")) {
                        brandName = json["brand_name"].toString()
                    }
                    if (json.has("brand_name_ar")) {
                        brandNameAr = json["brand_name_ar"].toString()
                    }
                    if (json.has("ticket_id")) {
                        val dealTicket = json["ticket_id"].toString()
                    }

                }
            }

            // json is the whole map in the flat form but only the last entry's object in the
            // nested form, so messageType can differ from the type field: entries {type:"1"} then
            // {title:"x"} give type "1" but messageType "".
            messageType = if (json.has("type")) {
                json["type"].toString()
            } else {
                ""
            }
            // currentServerTime is only used as an extra for type 4; a failure here is caught
            // separately so messageType, already set, survives.
            try {
                if (json.has("current_server_time")) {
                    currentServerTime = json["current_server_time"].toString()
                }
            }catch(e: JSONException) {
                e.printStackTrace()
                e.toString()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            e.toString()
        }

        // Runs even when parsing failed, so a partly filled record can still be stored and shown,
        // for example with only title and body set.
        try {

            val promotions = ArrayList<PromotionalNotification>()
            val mPrefs = PreferenceUtility.getInstance(this)
            // The stored list is read, extended at its end and written back as a whole, so entries
            // stay in arrival order.
            var PSG_CACHE: ArrayList<PromotionalNotification> =
                mPrefs.childCategoryBrands
            val promotionalNotification = PromotionalNotification()
            promotionalNotification.notiTitle = title
            promotionalNotification.notiDesc = body
            promotionalNotification.notiImg = imageUrl
            promotionalNotification.ordRevId = reviewQsId

            // Adding review strings
            if (messageType == "25" || messageType == "26"){
                promotionalNotification.titleAr = titleAr
                promotionalNotification.titleEn = titleEn
                promotionalNotification.msgAr = msgAr
                promotionalNotification.msgEn = msgEn
            }

            // Example: with parentFlag 1 and parentId 12 the record gets catId 12 and the parent
            // names; otherwise it gets subCatId, which may be -1.
            if (parentFlag == 1) {
                promotionalNotification.catId = parentId
                promotionalNotification.catNameEng = parentCatName
                promotionalNotification.catNameAr = parentCatNameAr
            } else {
                promotionalNotification.catId = subCatId
                promotionalNotification.catNameEng = subCatName
                promotionalNotification.catNameAr = subCatNameAr
            }


            promotionalNotification.productType = ""
            // A non-numeric pid throws NumberFormatException here, which skips saving, both queues
            // and the notification for this message.
            if (productId != "")
            promotionalNotification.productId = productId.toInt()
            promotionalNotification.groupName = groupName
            promotionalNotification.groupNameAr = groupNameAr
            if (sellerId != "") {
                promotionalNotification.sellerId = sellerId.toInt()
            }
            promotionalNotification.sellerName = sellerName
            promotionalNotification.sellerNameAr = sellerNameAr
            // redirectionType comes from the type field, while showNotification is given
            // messageType; in the nested form these can differ.
            if (type != ""){
            promotionalNotification.redirectionType = type.toInt()
            }
            if (brandId != ""){
            promotionalNotification.brandId = brandId.toInt()
            }
            promotionalNotification.brandName = brandName
            promotionalNotification.brandNameAr = brandNameAr

            // The date is the device clock at receipt, not current_server_time from the payload.
            val cal: Calendar = Calendar.getInstance()
            val currentdate = cal.time
            promotionalNotification.notiDate = currentdate
            currentdate.toString()
            PSG_CACHE.add(promotionalNotification)

            // Saved before the queues and the notification, so an exception from showNotification
            // is caught below without losing the record.
            PreferenceUtility.getInstance(this).setChildCategoryBrands(PSG_CACHE)
            // A review id is queued only when the message carried review_qs_id; an empty id is
            // never posted.
            if (messageType == "25" && reviewQsId != "") {
                queueReviewed(reviewQsId)
            }
            if (messageType == "26" && reviewQsId != "") {
                queueNotReviewed(reviewQsId)
            }
            showNotification(messageType, promotionalNotification)


        } catch (e: java.lang.Exception) {
            e.toString()
            e.printStackTrace()
        }

    }

    /**
     * Runs on the caller's thread and downloads the image synchronously, so the notification
     * appears only after the download finishes or fails.
     */
    fun showNotification(type: String?, promotionalNotiPojo: PromotionalNotification) {

        // Download the notification image
        var mIcon: Bitmap? = null
        // Any download or decode failure is printed and leaves mIcon null; the picture layout
        // below is still chosen, because the check is on imageUrl, not on mIcon.
        if (imageUrl != "") {
            var con: HttpURLConnection? = null
            try {
                val img_value = URL(imageUrl)
                con = img_value.openConnection() as HttpURLConnection
                con.doInput = true
                con.connect()
                val input = con.inputStream
                // use closes the input stream even if decoding throws; disconnect in finally
                // releases the connection either way.
                mIcon = input.use { BitmapFactory.decodeStream(it) }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                con?.disconnect()
            }
        }
        // Set to false on every call, before the notification is built, whatever the type.
        AppConfig.isNotificationsEnabled = false
        var intent: Intent? = null

        // An empty type leaves intent null, which leads to a notification that opens nothing; a
        // non-numeric type makes parseInt throw, and the caller's catch then drops the
        // notification.
        if (type != "") {

        when (Integer.parseInt(type)) {
            1 -> {
                intent = Intent(this, ProductDetailsActivity::class.java)
                // Parsed again from the field, so the default "-000" gives 0 here as well.
                intent.putExtra(getString(R.string.product_id), productId.toInt())
                intent.putExtra(getString(R.string.type_keyword), slug)
            }
            2 -> {
                intent = Intent(this, ProductListActivity::class.java)
                // Category values come from the record, so parentFlag has already chosen between
                // parent and sub-category id and names.
                intent.putExtra(getString(R.string.category_id), promotionalNotiPojo.catId.toString())
                intent.putExtra(getString(R.string.product_name), promotionalNotiPojo.catNameEng)
                intent.putExtra(getString(R.string.product_arabic_name), promotionalNotiPojo.catNameAr)
                intent.putExtra(getString(R.string.filterData), null as String?)
                intent.putExtra(getString(R.string.filterValue), null as String?)
                intent.putExtra(getString(R.string.filterArabicValue), null as String?)
            }
            // Seller screen: the record's seller id, 0 when seller_id was absent, is sent as text
            // with an empty category id.
            19 -> {
                intent = Intent(this, SellerListAlgoliaDetailsActivity::class.java)
                intent.putExtra(getString(R.string.seller_id), promotionalNotiPojo.sellerId.toString())
                intent.putExtra(getString(R.string.product_name), promotionalNotiPojo.sellerName)
                intent.putExtra(getString(R.string.product_arabic_name), promotionalNotiPojo.sellerNameAr)
                intent.putExtra(getString(R.string.category_id),
                    "")
                intent.putExtra(getString(R.string.filterData), null as String?)
                intent.putExtra(getString(R.string.filterValue), null as String?)
                intent.putExtra(getString(R.string.filterArabicValue), null as String?)

            }
            // Types 4 and 6 open the same screen and differ by the coming_from value; only type 4
            // also passes the server time.
            4 -> {
                intent = Intent(this, PointProductActivity::class.java)
                intent.putExtra(getString(R.string.coming_from), "home_hour")
                intent.putExtra("current_server_time", currentServerTime)

            }
            5 -> {
                intent = Intent(this, LandingActivity::class.java)
                intent.putExtra(
                    getString(R.string.redirection),
                    resources.getString(R.string.menu_home))
            }
            6 -> {
                intent = Intent(this, PointProductActivity::class.java)
                intent.putExtra(getString(R.string.coming_from), "home_deal")
            }
            // Group screen: only the group names from the fields are passed, with the filter
            // extras set to null.
            8 -> {
                intent = Intent(this, GroupListAlgoliaDetailsActivity::class.java)
                intent.putExtra(getString(R.string.product_name), groupName)
                intent.putExtra(getString(R.string.product_arabic_name), groupNameAr)
                intent.putExtra(getString(R.string.filterData), null as String?)
                intent.putExtra(getString(R.string.filterValue), null as String?)
                intent.putExtra(getString(R.string.filterArabicValue), null as String?)

            }
            // Brand screen: the brand names come from the record, with an empty category value;
            // the brand id is not passed.
            20 -> {
                intent = Intent(this, BrandListAlgoliaDetailsActivity::class.java)
                intent.putExtra(getString(R.string.product_name), promotionalNotiPojo.brandName)
                intent.putExtra(getString(R.string.product_arabic_name), promotionalNotiPojo.brandNameAr)
                intent.putExtra(getString(R.string.catValue), "")
                intent.putExtra(getString(R.string.filterData), null as String?)
                intent.putExtra(getString(R.string.filterValue), null as String?)
                intent.putExtra(getString(R.string.filterArabicValue), null as String?)
            }
            // Besides opening the categories tab of the landing screen, this type sets the shared
            // PreferenceUtility.isFlagL flag.
            21 -> {
                PreferenceUtility.isFlagL = true
                intent = Intent(this, LandingActivity::class.java)
                intent.putExtra(getString(R.string.redirection),
                    resources.getString(R.string.menu_categories))
            }
            // Types 25 and 26 both open the home tab and differ only in the extra key that carries
            // reviewQsId.
            25 -> {
                intent = Intent(this, LandingActivity::class.java)
                intent.putExtra(getString(R.string.order_rev_id),
                    reviewQsId)
                intent.putExtra(getString(R.string.redirection),
                    resources.getString(R.string.menu_home))
            }
            26 -> {
                intent = Intent(this, LandingActivity::class.java)
                intent.putExtra(getString(R.string.order_not_rev_id),
                    reviewQsId)
                intent.putExtra(getString(R.string.redirection),
                    resources.getString(R.string.menu_home))
            }

            else -> System.out.print("Nothing")
        }
        }


        if (intent != null) {
            // CLEAR_TOP brings an existing instance of the target screen to the top and closes the
            // screens above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 is shared by every notification and FLAG_CANCEL_CURRENT cancels the
            // earlier pending intent, so only the newest notification's tap target stays valid.
            val pendingIntent = PendingIntent.getActivity(this,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT)

            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


            if (imageUrl != "") {
                val CHANNEL_ID = getString(R.string.default_notification_channel_id)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from Android O; creating a channel whose id already exists
                // does not make a second one, so repeating this on every message is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val mChannel = NotificationChannel(CHANNEL_ID, "shopini_android", importance)
                    mNotificationManager.createNotificationChannel(mChannel)
                }

                val notificationBuilder =
                    NotificationCompat.Builder(this, CHANNEL_ID)
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                notificationBuilder.setLargeIcon(
                        BitmapFactory.decodeResource(resources,
                            R.mipmap.ic_launcher))
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setContentText(body)
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setSound(defaultSoundUri)
                notificationBuilder.setContentIntent(pendingIntent)
                notificationBuilder.setChannelId(CHANNEL_ID)
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                // When the download failed mIcon is null and no picture is shown, but the summary
                // text still appears when expanded.
                bigPictureStyle.bigPicture(mIcon)
                bigPictureStyle.setSummaryText(body)
                notificationBuilder.setStyle(bigPictureStyle)

                // Priority only takes effect below Android O; from O on, the channel importance
                // governs.
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH)
                // All four paths use id 1, so each new notification replaces the one before and
                // only one is shown at a time.
                val id = 1
                mNotificationManager.notify(id, notificationBuilder.build())


            } else {

                val CHANNEL_ID = getString(R.string.default_notification_channel_id)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val mChannel = NotificationChannel(CHANNEL_ID, "shopini_android", importance)
                    mNotificationManager.createNotificationChannel(mChannel)
                }

                val notificationBuilder =
                    NotificationCompat.Builder(this, CHANNEL_ID)
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                notificationBuilder.setLargeIcon(
                        BitmapFactory.decodeResource(resources,
                            R.mipmap.ic_launcher))
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setContentText(body)
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setSound(defaultSoundUri)
                notificationBuilder.setContentIntent(pendingIntent)
                notificationBuilder.setChannelId(CHANNEL_ID)
                // Without an image, the big text style lets a long body expand beyond one line.
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(body)
                notificationBuilder.setStyle(bigTextStyle)
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH)
                val id = 1
                mNotificationManager.notify(id, notificationBuilder.build())



            }

        } else {
            // No screen matched, so the notification below is built without a content intent and
            // tapping it opens nothing; otherwise it matches the two builds above.
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


            if (imageUrl != "") {

                val CHANNEL_ID = getString(R.string.default_notification_channel_id)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val mChannel = NotificationChannel(CHANNEL_ID, "shopini_android", importance)
                    mNotificationManager.createNotificationChannel(mChannel)
                }

                val notificationBuilder =
                    NotificationCompat.Builder(this, CHANNEL_ID)
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                notificationBuilder.setLargeIcon(
                        BitmapFactory.decodeResource(resources,
                            R.mipmap.ic_launcher))
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setContentText(body)
                notificationBuilder.setSound(defaultSoundUri)
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setChannelId(CHANNEL_ID)
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                bigPictureStyle.bigPicture(mIcon)
                bigPictureStyle.setSummaryText(body)
                notificationBuilder.setStyle(bigPictureStyle)

                notificationBuilder.setPriority(Notification.PRIORITY_HIGH)
                val id = 1
                mNotificationManager.notify(id, notificationBuilder.build())


            } else {
                val CHANNEL_ID = getString(R.string.default_notification_channel_id)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val mChannel = NotificationChannel(CHANNEL_ID, "shopini_android", importance)
                    mNotificationManager.createNotificationChannel(mChannel)
                }

                val notificationBuilder =
                    NotificationCompat.Builder(this, CHANNEL_ID)
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                notificationBuilder.setLargeIcon(
                        BitmapFactory.decodeResource(resources,
                            R.mipmap.ic_launcher))
                notificationBuilder.setContentTitle(title)
                notificationBuilder.setSound(defaultSoundUri)
                notificationBuilder.setContentText(body)
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setChannelId(CHANNEL_ID)
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(body)
                notificationBuilder.setStyle(bigTextStyle)
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH)


                val id = 1
                mNotificationManager.notify(id, notificationBuilder.build())

            }


        }
    }

    /**
     * The token is only saved under DEVICE_TOKEN, replacing any earlier one; nothing here sends it
     * to a server.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val mPrefs = PreferenceUtility.getInstance(this)
                mPrefs.putString("DEVICE_TOKEN", token)

    }
}
