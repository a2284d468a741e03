/*
 * Runs a support chat over a Socket.IO connection kept in a static field, so every instance of
 * this screen shares one socket. onCreate resolves a ChatViewModel through a factory provided by
 * Kodein and reads login state from preferences. It then sets up the toolbar, creates the socket
 * if needed and attaches this instance's connect, disconnect, error, timeout and ping listeners.
 * Guests start the session at once through connectChatSocket, which sends an add_user payload and
 * subscribes to server events. Logged-in users first see a progress wheel while the view model is
 * asked to decode their id. onDestroy removes only this instance's listeners, and it disconnects
 * only when no other instance is alive.
 */
package com.shop.ini.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import app.chat.listeners.*;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;

import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.appcompat.app.ActionBar;

public final class ChatDetailsActivity2 extends AppCompatActivity implements KodeinAware {
    /**
     * View lookups by id; findCachedView stores only successful ones.
     */
    public Map<Integer, View> viewCache ;
    public ChatViewModel viewModel;
    public String chatFrom;
    public ArrayList<ChatMessage> messages;
    public boolean isFirstLoad;
    /**
     * Filled from the USER_ID preference in onCreate for logged-in users and passed to
     * getDecodeUserId.
     */
    public String loggedUserId ;
    /**
     * Raw IS_LOGGED_IN preference, compared case-sensitively with "true"; null or any other value
     * counts as a guest.
     */
    public String loggedInFlag;
    public String supportChatId ;
    /**
     * Sent as user_id for logged-in users; it starts empty and nothing in this class assigns it
     * after the constructor.
     */
    public String userId ;
    /**
     * 1 when logged in, 0 otherwise, set in onCreate and sent as is_logged_user; null before
     * onCreate.
     */
    public Integer loggedFlag;
    public boolean isLoadingMore;

    /**
     * With a connected socket and an activity that is not already finishing, asks for
     * confirmation: Yes goes to LeaveChatConfirmListener, Cancel does nothing. Otherwise it closes
     * at once. The socket must be set, because a null socket leaves connected null and
     * checkNotNull throws.
     */
    public final void confirmLeave() {
        Socket currentSocket;
        Boolean connected;
        if (socket != null) {
            currentSocket = socket;
            connected = currentSocket.connected();
        } else {
            connected = null;
        }

        Intrinsics.checkNotNull(connected);
        if (connected && !this.isFinishing()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this, 0);
            String text = this.getString(R.string.leavechattitle);
            builder.setTitle(text);
            text = this.getResources().getString(R.string.leavechatalertdesc);
            builder.setMessage(text);
            builder.setPositiveButton(this.getString(R.string.yes), new LeaveChatConfirmListener(this));
            builder.setNegativeButton(this.getString(R.string.cancel), ChatActivity2NoOpDialogListener.INSTANCE);
            builder.show();
        } else {
            this.finish();
        }
    }

    // Emits right away when connected; otherwise emits once the socket connects
    public final void emitEvent(Object data, String eventName) {


        // Needs a non-null socket, since the fallback path's checkNotNull throws without one.
        // Example: with a disconnected socket, a "connect" handler carrying eventName and data is
        // added and connect() is started; each such call adds one more handler.
        if (socket != null) {
            Socket current = socket;
            Intrinsics.checkNotNull(current);
            if (current.connected()) {
                current = socket;
                Intrinsics.checkNotNull(current);
                current.emit(eventName, data);
                Object loggedData = data;
                String loggedEvent = eventName;
                StringBuilder logText = new StringBuilder();
                logText.append(loggedEvent).append(loggedData);
                Socket connectedSocket = socket;
                Intrinsics.checkNotNull(connectedSocket);
                return;
            }
        }
        io.socket.emitter.Emitter emitter = socket;
        Intrinsics.checkNotNull(emitter);
        emitter.on("connect", new OnceSender(eventName, data));
        Socket connecting = socket;
        Intrinsics.checkNotNull(connecting);
        connecting.connect();
    }

    /**
     * Builds the user payload from preferences and login state, makes sure the shared socket
     * exists, sends the payload as add_user and subscribes this instance to server events. Example
     * for a guest with no stored phone: firstName comes from FIRST_NAME, lastName is "", phone and
     * email are "NA", there is no username or user_id, is_logged_user is 0, device_type is "a" and
     * app_location is chatFrom.
     */
    public final void connectChatSocket() {
        try {
            JSONObject userInfo = new JSONObject();
            Intrinsics.checkNotNull(this);
            userInfo.put("firstName", String.valueOf(PreferenceUtility.getInstance(this).getString("FIRST_NAME", "")));
            userInfo.put("lastName", "");
            // Only logged-in users send username, which is taken from FIRST_NAME, along with their
            // stored email and user_id.
            if (kotlin.text.StringsKt.equals(this.loggedInFlag, "true", false)) {
                userInfo.put("username", String.valueOf(PreferenceUtility.getInstance(this).getString("FIRST_NAME", "")));
            }

            // An empty or absent USER_PHONE is sent as "NA".
            if (!kotlin.text.StringsKt.equals(PreferenceUtility.getInstance(this).getString("USER_PHONE", ""), "", false)) {
                userInfo.put("phone", String.valueOf(PreferenceUtility.getInstance(this).getString("USER_PHONE", "")));
            } else {
                userInfo.put("phone", "NA");
            }

            if (kotlin.text.StringsKt.equals(this.loggedInFlag, "true", false)) {
                userInfo.put("email", String.valueOf(PreferenceUtility.getInstance(this).getString("USER_EMAIL", "")));
            } else {
                userInfo.put("email", "NA");
            }



            if (kotlin.text.StringsKt.equals(this.loggedInFlag, "true", false)) {
                userInfo.put("user_id", this.userId);
            }
            userInfo.put("is_logged_user", this.loggedFlag);


            userInfo.put("device_id", AppUtils.helpers.getAndroidId(this));
            userInfo.put("device_token", String.valueOf(PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", "")));
            userInfo.put("device_type", "a");
            userInfo.put("app_location", this.chatFrom);
            userInfo.toString();

            // Reset to false each time a session is started here.
            connectionEnabled = false;
            // The socket has to exist before emitEvent, which fails on a null socket.
            if (socket == null) {
                socket = this.createSocket();
            }

            // add_user goes out before the server listeners below are attached; if the socket is
            // not connected yet, it is sent from the connect handler that emitEvent adds.
            this.emitEvent(userInfo, "add_user");
            io.socket.emitter.Emitter emitter = socket;
            if (emitter != null) {
                // Each server-event listener passes through trackServerListener, so
                // detachSocketListeners can remove exactly these objects from the shared socket.
                // Calling this method again adds and records a second set.
                emitter.on("no online supportuser", this.trackServerListener("no online supportuser", new Activity2PostUiPoster(this)));
            }

            emitter = socket;
            if (emitter != null) {
                emitter.on("check_online_user", this.trackServerListener("check_online_user", new OnlineUserListener(this)));
            }

            emitter = socket;
            if (emitter != null) {
                emitter.on("new message", this.trackServerListener("new message", new ChatErrorListener(this)));
            }

            emitter = socket;
            if (emitter != null) {
                emitter.on("supportuser_disconnected", this.trackServerListener("supportuser_disconnected", new ChatActivity2SocketListener(this)));
            }

            emitter = socket;
            if (emitter != null) {
                emitter.on("unable_to_connect_admin", this.trackServerListener("unable_to_connect_admin", new ChatActivity2Callback(this)));
            }

            emitter = socket;
            if (emitter != null) {
                emitter.on("end_chat_by_admin", this.trackServerListener("end_chat_by_admin", new Activity2ConnectionFailedPoster(this)));
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Lazy container found through closestKodein; getKodein reads it on demand.
     */
    public final Lazy kodein;
    /**
     * Static, so it is shared across instances; this class only ever writes false to it.
     */
    public static boolean connectionEnabled;

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }


    @Override
    public org.kodein.di.KodeinTrigger getKodeinTrigger() {
        return null;
    }

    /**
     * Index 1 describes the factory property that the view-model factory delegate is bound to.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            new PropertyReference1Impl(ChatDetailsActivity2.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0),
            new PropertyReference1Impl(ChatDetailsActivity2.class, "factory", "getFactory()Lcom/shop/ini/chat/ChatViewModelFactory;", 0)
    };

    /**
     * Lazy Kodein lookup of ChatViewModelFactory, keyed by ChatViewModelTypeRef so that the full
     * generic type is kept.
     */
    public final Lazy viewModelDelegate;

    @Override
    public org.kodein.di.Kodein getKodein() {
        Lazy lazy = this.kodein;
        return (org.kodein.di.Kodein) lazy.getValue();
    }

    /**
     * The four lifecycle listeners are created once per instance and held in fields, so the same
     * objects can later be passed to off().
     */
    public ChatDetailsActivity2() {
        super();
        this.viewCache = new LinkedHashMap<>();
        KProperty<Object>[] kPropertyArr = propertyDelegates;
        this.kodein = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, null);
        ChatViewModelTypeRef chatViewModelTypeRef = new ChatViewModelTypeRef();
        Intrinsics.checkParameterIsNotNull(chatViewModelTypeRef, "ref");
        this.viewModelDelegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(chatViewModelTypeRef.getSuperType()), null).provideDelegate(this, kPropertyArr[1]);
        this.messages = new ArrayList<>();
        this.loggedUserId = "";
        this.supportChatId = "";
        this.userId = "";
        this.connectListener = new ScreenStateListener(this);
        this.disconnectListener = new ChatDetails2SocketUpdateListener(this);
        this.pingListener = new ActivityCallback(this);
        this.errorListener = new ChatDetails2SocketListener(this);
    }

    public io.socket.emitter.Emitter.Listener connectListener;

    public io.socket.emitter.Emitter.Listener disconnectListener;

    public io.socket.emitter.Emitter.Listener pingListener;

    public io.socket.emitter.Emitter.Listener errorListener;

    /**
     * Event-name and listener pairs recorded by trackServerListener; cleared once they are removed
     * from the socket.
     */
    private final ArrayList<Object[]> serverListeners = new ArrayList<>();

    /**
     * Count of instances that have passed onCreate but not yet finished onDestroy; it decides
     * whether detaching may disconnect the shared socket.
     */
    private static int liveInstances;

    /**
     * Returns the listener unchanged, so the call can wrap the argument passed to on().
     */
    private io.socket.emitter.Emitter.Listener trackServerListener(String event, io.socket.emitter.Emitter.Listener listener) {
        this.serverListeners.add(new Object[]{event, listener});
        return listener;
    }

    /**
     * Static and shared by all instances; createSocket sets it at most once while it is non-null.
     */
    public static Socket socket;

    /**
     * Disconnects when no other instance is alive and then removes this instance's own listeners. errorListener is removed from both
     * "connect_error" and "connect_timeout", matching how it was added.
     */
    public final void detachSocketListeners() {
        if (socket != null) {
            Socket current = socket;
            Intrinsics.checkNotNull(current);
            // liveInstances still includes this instance here, because onDestroy decrements only
            // after this call, so a value of 1 means no other instance is alive. Example: if
            // recreateActivity's new instance is created before the old one is destroyed, the
            // count is 2 and the socket stays connected.
            if (liveInstances <= 1) {
                current.disconnect();
            }
            current = socket;
            Intrinsics.checkNotNull(current);
            current.off("connect", this.connectListener);
            current = socket;
            Intrinsics.checkNotNull(current);
            current.off("disconnect", this.disconnectListener);
            current = socket;
            Intrinsics.checkNotNull(current);
            current.off("connect_error", this.errorListener);
            current = socket;
            Intrinsics.checkNotNull(current);
            current.off("connect_timeout", this.errorListener);
            current = socket;
            Intrinsics.checkNotNull(current);
            current.off("ping", this.pingListener);
            // Removal by identity leaves other instances' listeners for the same events in place
            // on the shared socket.
            for (Object[] entry : this.serverListeners) {
                current.off((String) entry[0], (io.socket.emitter.Emitter.Listener) entry[1]);
            }
            this.serverListeners.clear();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_chat_details);
        // The first read of the delegate resolves the factory from Kodein.
        ChatViewModelFactory factory = (ChatViewModelFactory) this.viewModelDelegate.getValue();
        ViewModelStore store = this.getViewModelStore();
        String canonicalName = ChatViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local and anonymous classes, which cannot supply a
        // provider key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            // Reuse the view model stored under the default key, or create and store a new one
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            Class<ChatViewModel> modelClass = ChatViewModel.class;
            ChatViewModel viewModel = null;
            ViewModel model = new androidx.lifecycle.ViewModelProvider(store, factory).get(key, modelClass);

            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026hatViewModel::class.java)");

            ChatViewModel chatViewModel = (ChatViewModel) model;
            Intrinsics.checkNotNullParameter(chatViewModel, "<set-?>");
            this.viewModel = chatViewModel;
            // The extra's key is the text of the chat_from string resource; a missing extra leaves
            // chatFrom null and it is sent that way as app_location.
            this.chatFrom = this.getIntent().getStringExtra(this.getString(R.string.chat_from));
            Integer loggedValue;

            this.loggedInFlag = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");
            // Only the exact string "true" counts as logged in, which sets loggedUserId and a flag
            // of 1; anything else gives 0.
            if (kotlin.text.StringsKt.equals(this.loggedInFlag, "true", false)) {
                this.loggedUserId = String.valueOf(
                        PreferenceUtility.getInstance(this).getString("USER_ID", ""));
                loggedValue = 1;
            } else {
                loggedValue = 0;
            }

            this.loggedFlag = loggedValue;

            // setSupportActionBar must run before getSupportActionBar, which would otherwise
            // return null and fail checkNotNull.
            this.setSupportActionBar((Toolbar) this.findCachedView(R.id.toolbarChat));


            androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            // setDisplayOptions(int) replaces every option with the custom-view flag alone, so
            // home-as-up has to be enabled after it, not before.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setCustomView(R.layout.action_bar_text);
            actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);


            AppUtils.INSTANCE.setupWindow(this);

            ((TextView)this.findCachedView(R.id.toolbarTitle)).setText(this.getString(R.string.supportchat));
            ((Toolbar)this.findCachedView(R.id.toolbarChat)).setNavigationOnClickListener(new ChatDetails2ClickListener(this));
            // Counted before the socket is touched, so the last-instance check in onDestroy
            // includes this instance.
            liveInstances++;
            // Another instance may already have created the static socket, so a new one is made
            // only when it is absent.
            if (this.socket == null) {

                this.socket = this.createSocket();
            }

            // Each instance adds its own listener objects, which detachSocketListeners later
            // removes by identity.
            if (this.socket != null) {
                io.socket.emitter.Emitter emitter = this.socket;
                Intrinsics.checkNotNull(emitter);
                io.socket.emitter.Emitter.Listener listener = this.connectListener;
                emitter.on("connect", listener);
                emitter = this.socket;
                Intrinsics.checkNotNull(emitter);
                listener = this.disconnectListener;
                emitter.on("disconnect", listener);
                emitter = this.socket;
                Intrinsics.checkNotNull(emitter);
                listener = this.errorListener;
                emitter.on("connect_error", listener);
                emitter = this.socket;
                Intrinsics.checkNotNull(emitter);
                listener = this.errorListener;
                emitter.on("connect_timeout", listener);
                emitter = this.socket;
                Intrinsics.checkNotNull(emitter);
                listener = this.pingListener;
                emitter.on("ping", listener);
            }

            // Logged-in users wait for the view model's decode request with the progress wheel
            // showing; guests connect to the chat immediately.
            if (kotlin.text.StringsKt.equals(this.loggedInFlag, "true", false)) {
                ((ProgressWheel)this.findCachedView(R.id.progress_wheel)).setVisibility(View.VISIBLE);
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getDecodeUserId(this.loggedUserId);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                this.connectChatSocket();
            }

            viewModel = this.viewModel;
            if (viewModel != null) {
                // The chat result is observed for this activity's lifecycle, and the send button
                // is wired only after the view model check passes.
                viewModel.getChatResult().observe(this, new Activity2EncodedDataCallback(this));
                ((FloatingActionButton)this.findCachedView(R.id.fabSend)).setOnClickListener(new SendMessageClickListener(this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }


    /**
     * Formats the current time, parses it back with the same pattern, which drops the seconds, and
     * labels it relative to today. Example in an English locale: at 09:05 PM on the current day
     * the result is the todayat string followed by "09:05PM". A date matching yesterday gets
     * yesterdayat plus the time, and any other date gets the full pattern text. Both formatters
     * use the default locale, and a failed parse throws ParseException.
     */
    public final String formatMessageTime() throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE hh:mma MMM d, yyyy");
        String dateTime = sdf.format(Calendar.getInstance().getTime());
        Date date = new SimpleDateFormat("EEE hh:mma MMM d, yyyy").parse(dateTime);

        Calendar inputDate = Calendar.getInstance();
        inputDate.setTime(date);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mma");
        return inputDate.get(Calendar.YEAR) == now.get(Calendar.YEAR) && inputDate.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) ? this.getResources().getString(R.string.todayat) + timeFormat.format(date) : (inputDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && inputDate.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR) ? this.getResources().getString(R.string.yesterdayat) + timeFormat.format(date) : dateTime);
    }

    /**
     * Finishes this screen and starts a fresh one with the same chat_from extra; the old
     * instance's onDestroy then removes its listeners and decrements liveInstances.
     */
    public final void recreateActivity() {
        this.finish();
        Intent intent = new Intent(this, ChatDetailsActivity2.class);
        intent.putExtra(this.getString(R.string.chat_from), this.chatFrom);
        this.startActivity(intent);
    }


    /**
     * Builds the shared socket once, with a 60-second timeout and reconnection enabled; later
     * calls return the existing socket. A malformed address becomes an unchecked RuntimeException.
     */
    public final Socket createSocket() {
        if (this.socket == null) {
            try {
                io.socket.client.IO.Options options = new io.socket.client.IO.Options();
                options.timeout = 60000L;
                options.reconnection = true;
                socket = io.socket.client.IO.socket(app.network.Hosts.url("https://chat.example:3001"), options);
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
        }
        return socket;
    }

    @Override
    public void onBackPressed() {
        this.confirmLeave();
    }

    @Override
    public void onDestroy() {
        // Detaching runs before the decrement, and detachSocketListeners relies on that order for
        // its last-instance check.
        super.onDestroy();
        this.detachSocketListeners();
        liveInstances--;
    }

    public static final class Companion {

    }
    /**
     * Returns the cached view, or finds it through the AppCompat delegate and caches it; a missing
     * id gives null and is searched again next time.
     */
    public View findCachedView(int i) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(i);
        if (view == null) {
            View findViewById = getDelegate().findViewById(i);
            Object obj;
            if (findViewById != null) {
                viewCache.put(i, findViewById);
                obj = findViewById;
            } else {
                obj = null;
            }
            view = (View) obj;
        }
        return view;
    }

    public static final Companion Companion;

    static {
        Companion = new Companion();
    }

    public static int STATE_IDLE;
    public static int STATE_ACTIVE;

    static {
        STATE_IDLE = 1;
        STATE_ACTIVE = 2;
    }
}
