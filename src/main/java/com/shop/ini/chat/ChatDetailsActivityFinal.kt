/*
 * Runs the support-chat screen, talking to support staff over the socket held by MyApplication. On
 * a fresh chat, onCreate starts and binds ChatService, and connectUser sends an "add_user" payload
 * built from stored preferences, then registers socket listeners whose handler classes call back
 * into this activity. History lives in messages, mirrored to PreferenceUtility.chatDetails and
 * saved through ChatViewModel; onResume rebuilds the list from that stored copy and replays
 * connection states flagged while the screen was away. The shared chatStarted flag decides whether
 * the service is started, what Back does and whether the end-chat menu shows, and onDestroy
 * removes every listener that listenOnSocket registered.
 */
package com.shop.ini.chat

import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.provider.MediaStore
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pnikosis.materialishprogress.ProgressWheel
import com.shop.ini.R
import app.adapters.ChatAdapter
import app.chat.listeners.*
import com.shop.ini.application.MyApplication
import app.network.AppConfig
import com.shop.ini.landing.LandingActivity
import app.util.AppUtils
import com.shop.ini.utils.Coroutines
import app.util.PreferenceUtility
import com.shop.ini.utils.showToast
import io.socket.emitter.Emitter
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import androidx.appcompat.app.ActionBar

/**
 * ChatService reports connection status back through ChatCallback.onMessage once it holds this
 * activity.
 */
class ChatDetailsActivityFinal : AppCompatActivity(), KodeinAware, ChatService.ChatCallback {
    override val kodein: Kodein by closestKodein()
    /**
     * Injected through Kodein and used once in onCreate to build viewModel, which must exist
     * before the observers there are attached.
     */
    private val factory: ChatViewModelFactory by instance()
    lateinit var viewModel: ChatViewModel
    /**
     * Refilled in place with clear/addAll rather than replaced, and this same list is handed to
     * every ChatAdapter created below.
     */
    @JvmField
    val messages = ArrayList<ChatMessage>()
    private var chatFrom: String? = null
    @JvmField
    var isLoggedInValue : String? = null
    var userId: String? = ""
    @JvmField
    var userIdValue: String? = ""
    /**
     * Sent as is_logged_user: 1 when IS_LOGGED_IN contains "true", otherwise 0.
     */
    var isLoggedUser : Int? = null
    @JvmField
    var connected = false
    @JvmField
    var initialized = false
    @JvmField
    var myApplication: MyApplication? = null
    /**
     * Assigned only when the bind connects, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatService: ChatService
    lateinit var serviceIntent: Intent
    @JvmField
    var isArabic = false

    /**
     * While a chat is active, Back resets the AppConfig launch and cart state and opens
     * LandingActivity on the home redirection; only when no chat is running does it finish this
     * screen.
     */
    override fun onBackPressed() {
        if (chatStarted) {

            AppConfig.guestCityId = ""
            AppConfig.isFirstLaunch = true
            AppConfig.cartCount = 0
            val intent = Intent(this, LandingActivity::class.java)
            intent.putExtra(getString(R.string.redirection), getString(R.string.menu_home))
            startActivity(intent)

        } else {

            finish()
        }
    }

    /**
     * Builds the user payload from preferences; guests get no username or user_id and the email
     * "NA", and anyone without a stored phone gets "NA". Only when chatStarted is false does it
     * reset the pending flags, clear messages and emit "add_user". The eight listeners are
     * registered on every call while the socket exists, so a second call adds a second set;
     * onDestroy removes all of them.
     */
    fun connectUser() {
        try {
            val data = JSONObject()

            data.put("firstName", PreferenceUtility.getInstance(this).getString("FIRST_NAME", "").toString())
            data.put("lastName", "")
            if (isLoggedInValue!!.contains("true")) {
                data.put("username", PreferenceUtility.getInstance(this).getString("FIRST_NAME", "").toString())
            }
            if (!PreferenceUtility.getInstance(this).getString("USER_PHONE", "").isNullOrEmpty()) {
                data.put("phone", PreferenceUtility.getInstance(this).getString("USER_PHONE", "").toString())
            } else {
                data.put("phone", "NA")
            }
            if (isLoggedInValue!!.contains("true")) {
                data.put("email", PreferenceUtility.getInstance(this).getString("USER_EMAIL", "").toString())
            } else {
                data.put("email", "NA")
            }

            if (isLoggedInValue!!.contains("true")) {
                data.put("user_id", userIdValue)
            }
            data.put("is_logged_user", isLoggedUser)
            data.put("device_id", AppUtils.helpers.getAndroidId(this))
            data.put("device_token", PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", "").toString())
            data.put("device_type", "a")
            data.put("app_location", chatFrom)
            data.put("lng", if (AppUtils.helpers.isArabicLocale(this)) "ar" else "en")

            // The pending flags are cleared before connecting so that onResume does not replay
            // states left over from an earlier session.
            if (!chatStarted) {
                PreferenceUtility.pendingConnectionFailed = false
                PreferenceUtility.pendingHideError = false
                PreferenceUtility.pendingDisconnected = false
                messages.clear()
                myApplication?.login("add_user", data)
                isArabic = AppUtils.helpers.isArabicLocale(this)
            }
            if (myApplication != null) {
                if (MyApplication.socket != null) {
                    listenOnSocket("no online supportuser", ChatFinalSocketListener(this))
                }
            }
            if (myApplication != null) {
                if (MyApplication.socket != null) {
                    listenOnSocket("check_online_user", OnlineUserFinalListener(this))

                }
            }

            if (myApplication != null) {
                if (MyApplication.socket != null) {
                    listenOnSocket("new message", ChatFinalMessageListener(this))
                }
            }
            if (myApplication != null) {
                if (MyApplication.socket != null) {
                    listenOnSocket("file_send_byadmin", ChatFinalSessionListener(this))
                }
            }
            if (myApplication != null) {
                if (MyApplication.socket != null) {
                    listenOnSocket("supportuser_disconnected", FinalActivityCallback(this))
                }
            }
            if (myApplication != null) {
                if (MyApplication.socket != null) {
                    listenOnSocket("unable_to_connect_admin", FinalActivityUiPoster(this))
                }
            }
            if (myApplication != null) {
                if (MyApplication.socket != null) {
                    listenOnSocket("retry_add_user", ChatFinalUiCallback(this))
                }
            }

            if (myApplication != null) {
                if (MyApplication.socket != null) {
                    listenOnSocket("end_chat_by_admin", FinalActivityPostAgentTask(this))
                }
            }

        } catch (ex: JSONException) {
            // Only the JSONObject.put calls throw this; the payload is then dropped and nothing is
            // emitted.
            ex.printStackTrace()
            ex.toString()
        }
    }

    /**
     * Order matters here: isLoggedInValue and myApplication are set before connectUser reads them,
     * and serviceIntent is set before onStart binds with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_chat_details)

        AppConfig.isFirstLaunch = false

        viewModel = ViewModelProvider(this, factory).get(ChatViewModel::class.java)

        chatFrom = intent.getStringExtra(getString(R.string.chat_from))

        isLoggedInValue = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "")
        if (isLoggedInValue!!.contains("true")) {

            userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()
            isLoggedUser = 1
        }else{
            isLoggedUser = 0

        }

        serviceIntent = Intent(baseContext, ChatService::class.java)
        myApplication = application as MyApplication

        // A chat that is already running keeps its service; only a new one starts and binds it
        // here, and onStart binds again after this.
        if (!chatStarted) {

            AppConfig.cartItems.clear()
            AppConfig.isNotificationsEnabled = false

            startService(serviceIntent)
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)

        }

        setSupportActionBar(findViewById(R.id.toolbarChat))
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.action_bar_text)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)

        AppUtils.helpers.isArabicLocale(this)

        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.supportchat)

        findViewById<Toolbar>(R.id.toolbarChat).setNavigationOnClickListener(FinalActivityBackClick(this))

        // Loads the stored history on the main coroutine; the chatList observer below then
        // receives the result.
        Coroutines.main {
            getAllChatMsgList(viewModel)
        }

        viewModel.chatList.observe(this, ChatMsgListObserver(this))

        findViewById<AppCompatButton>(R.id.olderChatBtn).setOnClickListener(ChatFinalOlderChatClickListener(this))

        viewModel.chatResult.observe(this, ChatDataCallback(this))
        findViewById<ImageView>(R.id.imguploadIv).setOnClickListener(CameraPermissionClickListener(this))

        findViewById<FloatingActionButton>(R.id.fabSend).setOnClickListener(ChatSendClickListener(this))

        // Logged-in users do not connect here: the progress wheel is shown and their user id is
        // sent to getDecodeUserId, while guests connect at once.
        if (isLoggedInValue!!.contains("true")) {

            findViewById<ProgressWheel>(R.id.progress_wheel).setVisibility(View.VISIBLE)

            if (AppUtils.helpers.isNetworkAvailable(this@ChatDetailsActivityFinal)) {
                viewModel.getDecodeUserId(userId!!)
            } else {
                showToast(this@ChatDetailsActivityFinal, getString(R.string.internet_connection))
            }

        } else {

            connectUser()
        }

    }

    /**
     * The overflow item shows only while a chat is running; onPrepareOptionsMenu applies the same
     * rule again after each invalidateOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.chatmenu, menu)
        menu.findItem(R.id.overflowMenu).isVisible = chatStarted
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.overflowMenu)
        if (!chatStarted) {
            item.isVisible = false
        } else {
            item.isVisible = true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Ending a chat disconnects the socket, hides the input row, clears chatStarted, refreshes
        // the menu and stops the service; the stored history is then wiped by the next onResume,
        // which sees chatStarted false.
        if (item.itemId == R.id.endchat_item) {
            if (myApplication != null) {
                if (MyApplication.socket != null) {
                    MyApplication.socket!!.disconnect()
                }
            }

            findViewById<LinearLayout>(R.id.linearChat).visibility = View.GONE
            chatStarted = false
            invalidateOptionsMenu()

            stopService(serviceIntent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStart() {
        super.onStart()
        // Binding is paired across onStart and onStop so that the number of binds matches the
        // number of unbinds.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        unbindService(serviceConnection)
    }

    override fun onPause() {
        super.onPause()
        // Records in PreferenceUtility that the screen is no longer in front.
        PreferenceUtility.isChatPaused = true
    }

    /**
     * With a running chat and stored history, the list is rebuilt from chatDetails. When
     * notifications are enabled, AppConfig.cartItems go first: cart [A, B] and stored [C] give [A,
     * B, C]. With no running chat the stored history is cleared. Connection states flagged while
     * away are then replayed on the UI thread.
     */
    override fun onResume() {
        super.onResume()

        val chatList: ArrayList<ChatMessage>
        if (PreferenceUtility.getInstance(this).chatDetails.size != 0 && chatStarted) {

            findViewById<RecyclerView>(R.id.reyclerview_message_list).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.linearChat).visibility = View.VISIBLE

            if (AppConfig.isNotificationsEnabled) {

                updateOlderChatButton(false)
                messages.clear()
                messages.addAll(PreferenceUtility.getInstance(this).chatDetails)
                chatList = ArrayList()
                chatList.addAll(messages)
                messages.clear()
                if (AppConfig.cartItems.size > 0) {
                    messages.addAll(AppConfig.cartItems)
                }
                messages.addAll(chatList)
            } else {
                messages.clear()
                messages.addAll(PreferenceUtility.getInstance(this).chatDetails)
            }

            val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // stackFromEnd keeps the newest messages anchored at the bottom of the list.
            mLayoutManager.stackFromEnd = true
            findViewById<RecyclerView>(R.id.reyclerview_message_list).layoutManager = mLayoutManager
            try {
                findViewById<RecyclerView>(R.id.reyclerview_message_list).adapter = ChatAdapter(this, messages)
                findViewById<RecyclerView>(R.id.reyclerview_message_list).adapter?.notifyItemInserted(messages.size)
                findViewById<RecyclerView>(R.id.reyclerview_message_list).scrollToPosition(messages.size - 1)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            if (!chatStarted) {

                messages.clear()
                PreferenceUtility.getInstance(this).setChatDetails(messages)
            }
        }

        if (PreferenceUtility.pendingConnectionFailed) {

            runOnUiThread(ConnectionFailedRunnable(this))

        }

        if (PreferenceUtility.pendingHideError) {
            runOnUiThread(FinalActivityHideErrorTask(this))
        }
        if (PreferenceUtility.pendingDisconnected) {
            runOnUiThread(DisconnectedRunnable(this))
        }
    }

    /**
     * With flag true and pendingMessages not empty, the button is shown if a logged-in user has a
     * message whose userId is neither "guest" nor empty. It is also shown for any message tagged
     * "guest", because contains("") holds for every string. If nothing matches, its visibility is
     * left as it was; with flag false or no pending messages it is hidden.
     */
    fun updateOlderChatButton(flag: Boolean) {
        if (pendingMessages.size > 0 && flag) {
            val valLoggedInma = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "").orEmpty()
            for (i in 0 until pendingMessages.size) {
                if (valLoggedInma.contains("true") && !(pendingMessages[i].userId == "guest" || pendingMessages[i].userId == "")) {
                    findViewById<AppCompatButton>(R.id.olderChatBtn).visibility = View.VISIBLE

                }
                if (valLoggedInma.contains("") && pendingMessages[i].userId == "guest") {
                    findViewById<AppCompatButton>(R.id.olderChatBtn).visibility = View.VISIBLE

                }
            }
        } else {

            findViewById<AppCompatButton>(R.id.olderChatBtn).visibility = View.GONE

        }
    }

    /**
     * Request code matched in onActivityResult to recognise the image-pick result.
     */
    val imagePickRequest = 100
    @JvmField
    var pendingMessages = ArrayList<ChatMessage>()
    /**
     * The picked image's Uri comes from the "path" extra. Its file is compressed to JPEG at
     * quality 100 and the bytes are emitted as "file_send_byuser" to selectedUserId. A local
     * message pointing at the file path is then appended, stored, rendered and saved through
     * viewModel. Only IOException is caught here, so a cancelled pick or a non-OK result sends
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var img: Bitmap? = null
        if (requestCode == imagePickRequest) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.getParcelableExtra<Uri>("path")
                try {
                    img = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                    var mImageBytes: ByteArray? = null
                    val myFile = File(uri?.path)
                    val json = JSONObject()
                    json.put("selected_user_id", selectedUserId)
                    json.put("filename", "test.png")
                    json.put("type", "IMAGE")
                    val bitmap = BitmapFactory.decodeFile(uri?.path)
                    val baos = ByteArrayOutputStream()
                    val base64Image: String
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                        mImageBytes = baos.toByteArray()
                        base64Image = Base64.encodeToString(mImageBytes, Base64.DEFAULT)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    // If compression threw, mImageBytes is still null, and org.json removes a key
                    // that is put with null, so the event goes out without a "file" entry.
                    json.put("file", mImageBytes)

                    myApplication?.login("file_send_byuser", json)
                    val m = ChatMessage()
                    m.chatMsg = ""
                    m.msgType = typeUser
                    m.dateTime = formatTimestamp().toString()
                    m.userName = resources.getString(R.string.you)
                    m.img = myFile.absolutePath
                    if (isLoggedInValue!!.contains("true")){
                        m.userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()
                    }else{
                        m.userId = "guest"

                    }

                    // Tags the message with the date sum so that history can later be matched by
                    // day.
                    m.dateForHistoryDel = sumDateDigits()

                    messages.add(m)
                    PreferenceUtility.getInstance(this).setChatDetails(messages)

                    findViewById<EditText>(R.id.etComment).setText("")
                    val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    mLayoutManager.stackFromEnd = true
                    findViewById<RecyclerView>(R.id.reyclerview_message_list).layoutManager = mLayoutManager
                    findViewById<RecyclerView>(R.id.reyclerview_message_list).adapter = ChatAdapter(this, messages)
                    findViewById<RecyclerView>(R.id.reyclerview_message_list).adapter?.notifyItemInserted(messages.size - 1)
                    findViewById<RecyclerView>(R.id.reyclerview_message_list).scrollToPosition(messages.size - 1)
                    viewModel.saveChatToLocal(m)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Maps the service's three status strings to UI work on the main thread; only "connected" also
     * sets connected to true, and any other status is ignored.
     */
    override fun onMessage(status: String?) {
        if (status == "connection_error") {
            runOnUiThread(ServiceDisconnectRunnable(this))
        } else if (status == "connected") {
            val keyguardManager: KeyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.inKeyguardRestrictedInputMode()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                val myPM = getSystemService(Context.POWER_SERVICE) as PowerManager
                val isScreenOn: Boolean = myPM.isInteractive
            } else {
                val myPM = getSystemService(Context.POWER_SERVICE) as PowerManager
                val isScreenOn: Boolean = myPM.isScreenOn
            }

            runOnUiThread(HideConnectionErrorFinalRunnable(this))
            connected = true
        } else if (status == "disconnected") {
            runOnUiThread(DisconnectedRunnable(this))
        }
    }

    /**
     * Clears the running flag and the stored history, stops the service, and relaunches this
     * screen with the same chat_from; since chatStarted is now false, the new instance starts the
     * service and sends "add_user" again.
     */
    fun restartChat() {
        chatStarted = false
        messages.clear()
        PreferenceUtility.getInstance(this).setChatDetails(messages)
        stopService(serviceIntent)
        finish()
        val intent = Intent(this, ChatDetailsActivityFinal::class.java)
        intent.putExtra(getString(R.string.chat_from), chatFrom)
        startActivity(intent)
    }

    /**
     * Static state shared by every instance and by the Java listener classes; msgType uses
     * typeAgent (1) and typeUser (2), and selectedUserId is the target of image uploads.
     */
    companion object {
        @JvmField
        var chatStarted = false
        @JvmField
        var typeAgent = 1
        @JvmField
        var typeUser = 2
        @JvmField
        var selectedUserId = ""
        @JvmField
        var chatStore: MessageListenerHolder = MessageListenerHolder()

        /** The companion itself, as the chat's Java listeners read it. */
        @JvmField
        val companion: Companion = this
    }

    /**
     * Caches findViewById results for the content layout and is never cleared; getOrPut treats a
     * stored null as missing, so a failed lookup is repeated on the next call.
     */
    private val viewCache = HashMap<Int, View?>()

    /** Views of this screen by id, each looked up once. */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * Another name for findCachedView that returns the same cached view.
     */
    fun getCachedView(id: Int): View? = findCachedView(id)

    /** Shows or hides the progress wheel over the chat. */
    fun showLoader(show: Boolean) {
        findViewById<ProgressWheel>(R.id.progress_wheel).visibility = if (show) View.VISIBLE else View.GONE
    }

    // Sum of the day, month and year of today's date
    fun sumDateDigits(): String? {
        val currentTime = Calendar.getInstance().time
        println("Current time => $currentTime")
        // Formats today's date as dd-MM-yyyy, so the result is the year plus between 2 (day 1 and
        // month 1) and 43 (day 31 and month 12).
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val formattedDate = df.format(currentTime).toString()
        val nums = formattedDate.split("-").toTypedArray()
        var sum = 0
        for (num in nums) sum += num.toInt()

        return sum.toString()
    }

    /**
     * The player frees itself when playback completes; if creating or starting it fails, the error
     * is only logged.
     */
    fun playSound() {
        try {
            val player = MediaPlayer.create(this, R.raw.quite_imress)
            player.setOnCompletionListener { it.release() }
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every event and listener pair recorded by listenOnSocket is removed before super.onDestroy,
     * so later socket events do not reach the handlers of a destroyed screen.
     */
    override fun onDestroy() {
        for ((event, listener) in socketListeners) MyApplication.socket?.off(event, listener)
        socketListeners.clear()
        super.onDestroy()
    }

    private val socketListeners = ArrayList<Pair<String, Emitter.Listener>>()

    /**
     * Needs a non-null socket, which is why each caller checks MyApplication.socket first; the
     * pair is recorded so that onDestroy can remove it.
     */
    private fun listenOnSocket(event: String, listener: Emitter.Listener) {
        MyApplication.socket!!.on(event, listener)
        socketListeners.add(Pair(event, listener))
    }

    /**
     * Formats the current time and parses it back, which drops the seconds. A result on today's
     * date returns the todayat string followed by the hh:mma time, such as 09:05PM. A result on
     * yesterday's date returns the yesterdayat string with that time, and anything else returns
     * the full formatted date.
     */
    fun formatTimestamp(): String? {

        // Today
        val date = SimpleDateFormat("EEE hh:mma MMM d, yyyy")
            .format(Calendar.getInstance().time)
        val dateFormat = SimpleDateFormat("EEE hh:mma MMM d, yyyy")
        val d = dateFormat.parse(date)
        val cal = Calendar.getInstance()
        cal.time = d
        val today = Calendar.getInstance()

        // Yesterday
        val yesterdayCal = Calendar.getInstance()
        yesterdayCal.add(Calendar.DATE, -1)
        val simpleDate = SimpleDateFormat("hh:mma")
        val time = simpleDate.format(d)
        if (cal[Calendar.YEAR] == today[Calendar.YEAR] && cal[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]) {
            return resources.getString(R.string.todayat) + time
        } else if (cal[Calendar.YEAR] == yesterdayCal[Calendar.YEAR]) {
            if (cal[Calendar.DAY_OF_YEAR] == yesterdayCal[Calendar.DAY_OF_YEAR]) {
                return resources.getString(R.string.yesterdayat) + time
            }
        }
        return date
    }

    /**
     * On connect, this activity is handed to the service through its activity field; a disconnect
     * changes nothing, so chatService keeps its last value.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder) {
            val localBinder = iBinder as ChatService.LocalBinder
            chatService = localBinder.chatService
            chatService.activity = this@ChatDetailsActivityFinal
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
        }
    }

}
