/*
 * Runs a started and bound Android service that ties the shared MyApplication.socket to the app's
 * chat screens. onCreate registers listeners for connect, disconnect, connect_error,
 * connect_timeout and message, onStartCommand opens the connection, and onDestroy removes the same
 * listeners and disconnects. Every listener hands its work to the main looper rather than running
 * on the socket's thread. The companion instance is set in onStartCommand and cleared in
 * onDestroy, and a service created while it is still set skips all socket setup.
 */
package com.shop.ini.chat

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.chat.listeners.ChatServiceConnectTask
import app.chat.listeners.ChatServiceConnectionErrorTask
import app.chat.listeners.ChatServiceDisconnectedTask
import app.chat.listeners.NoOpRunnable
import com.shop.ini.application.MyApplication
import org.json.JSONObject
import io.socket.emitter.Emitter.Listener

class ChatService : Service() {
    private val binder: IBinder = LocalBinder()
    private var myApplication: MyApplication? = null
    lateinit var activity: ChatCallback

    override fun onCreate() {
        // When instance is already set, super.onCreate and listener registration are skipped and
        // myApplication stays null, so this service's onStartCommand and onDestroy then make no
        // socket calls.
        if (instance != null) {
            return
        } else {
            super.onCreate()
            myApplication = application as MyApplication
            if (MyApplication.socket != null) {
                MyApplication.socket?.on("connect_error", onConnectErrorListener)
            }
            // connect_timeout reuses the connect-error listener, so a timeout and a connect error
            // both post the same error task.
            MyApplication.socket?.on("connect_timeout", onConnectErrorListener)
            MyApplication.socket?.on("connect", onConnectListener)
            MyApplication.socket?.on("disconnect", onDisconnectListener)
            MyApplication.socket?.on("message", onMessageListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Socket calls run only for a service that passed the early return in onCreate. The same
        // listener fields given to on are handed to off here.
        if (myApplication != null) MyApplication.socket?.off("connect", onConnectListener)
        if (myApplication != null) MyApplication.socket?.off("disconnect", onDisconnectListener)
        if (myApplication != null) MyApplication.socket?.off("connect_error", onConnectErrorListener)
        if (myApplication != null) MyApplication.socket?.off("connect_timeout", onConnectErrorListener)
        if (myApplication != null) MyApplication.socket?.off("message", onMessageListener)
        // Cleared whether or not this service did the socket setup, so a later service can
        // register listeners again.
        instance = null
        if (myApplication != null) MyApplication.socket?.disconnect()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Set on every start command, not in onCreate, so the guard in onCreate only applies once
        // a start has been handled.
        instance = this
        if (myApplication != null) MyApplication.socket?.connect()
        // START_STICKY asks the system to recreate the service after it is killed, and the intent
        // passed in then may be null.
        return START_STICKY
    }

    /**
     * Each listener posts its task to the main looper, so the task runs on the UI thread whichever
     * thread calls call.
     */
    private val onConnectListener = object : Listener {
        override fun call(vararg args: Any?) {
            Handler(Looper.getMainLooper()).post(ChatServiceConnectTask(this@ChatService))
        }
    }

    private val onDisconnectListener = object : Listener {
        override fun call(vararg args: Any?) {
            Handler(Looper.getMainLooper()).post(ChatServiceDisconnectedTask(this@ChatService))
        }
    }

    private val onConnectErrorListener = object : Listener {
        override fun call(vararg args: Any?) {
            Handler(Looper.getMainLooper()).post(ChatServiceConnectionErrorTask(this@ChatService))
        }
    }

    private val onMessageListener = object : Listener {
        override fun call(vararg args: Any?) {
            // Throws if the event has no arguments or if the first one is not a JSONObject.
            val data = args[0] as JSONObject
            Handler(mainLooper).post(NoOpRunnable.INSTANCE)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    inner class LocalBinder : Binder() {
        /** The running service, for the screen that binds to it. */
        val chatService: ChatService
            get() = this@ChatService
    }

    interface ChatCallback {
        fun onMessage(message: String?)
    }

    companion object {
        var instance: ChatService? = null
            private set
    }
}
