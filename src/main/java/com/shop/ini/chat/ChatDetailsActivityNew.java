/*
 * Runs a support chat screen over one Socket.IO connection that is held in a static field and
 * shared by every instance of the screen. onCreate resolves a ChatViewModel through a factory
 * injected by Kodein, sets up the toolbar, and attaches the connection handlers. Logged-in users
 * then go through the view model's getDecodeUserId, while guests go straight to addUser. addUser
 * builds a JSON profile from preferences, sends it through sendEvent (which emits at once or waits
 * for the next connect), and attaches the chat-event handlers. The static chatActive flag drives
 * the menu, back navigation and the restore on resume, and disconnectSocket, called on destroy and
 * on end chat, detaches the handlers and clears that flag.
 */
package com.shop.ini.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;

import org.kodein.di.TypeReference;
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

import app.adapters.ChatAdapter;
import app.chat.listeners.ChatMessage;
import app.chat.listeners.ChatMessageListener;
import app.chat.listeners.ChatNewNoOpClickListener;
import app.chat.listeners.ChatNewSocketErrorListener;
import app.chat.listeners.ChatNewSocketEventTask;
import app.chat.listeners.ChatNewSocketListener;
import app.chat.listeners.ChatNewSupportDisconnectedListener;
import app.chat.listeners.ChatNewSocketRefreshListener;
import app.chat.listeners.ChatViewModel;
import app.chat.listeners.ChatViewModelFactory;
import app.chat.listeners.NewActivityCallback;
import app.chat.listeners.NewActivityEncodedDataCallback;
import app.chat.listeners.NewActivityFinishTask;
import app.chat.listeners.NewActivityPostUiPoster;
import app.chat.listeners.NewActivitySendMessageClick;
import app.chat.listeners.OnlineUserNewListener;
import app.chat.listeners.ScreenStateCallback;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.appcompat.app.ActionBar;

/**
 * Kodein supplies the view model factory through the lazies that the constructor builds, so
 * getKodein and the factory lookup only work after construction.
 */
public final class ChatDetailsActivityNew extends AppCompatActivity implements KodeinAware {

    /**
     * Assigned in onCreate, and reads further down in onCreate throw an uninitialized-property
     * error if it is still null.
     */
    public ChatViewModel viewModel;
    /**
     * Read from the intent extra keyed by the chat_from string resource and sent as app_location,
     * so it is null when the caller omits the extra.
     */
    public String appLocation;
    /**
     * Holds 1 when the logged-in preference is exactly "true" and 0 otherwise, and is sent
     * unchanged as is_logged_user.
     */
    public Integer isLoggedUser;
    /**
     * Every check compares this to "true" case-sensitively, so "True" or an empty value counts as
     * a guest.
     */
    public String loggedInFlag;
    public String userId;
    public String userName;
    /**
     * Starts empty, and addUser sends it as user_id only for logged-in users.
     */
    public String userIdText;
    /**
     * Makes the next addUser send retry_add_user in place of add_user, and it is reset in that
     * same call so the retry event goes out once.
     */
    public boolean retryAddUser;
    public boolean isChatConnected;
    public boolean connectionHandled;
    /**
     * The constructor passes index 1 to provideDelegate for the factory lookup.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[] {
            new PropertyReference1Impl(ChatDetailsActivityNew.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0),
            new PropertyReference1Impl(ChatDetailsActivityNew.class, "factory", "getFactory()Lcom/shop/ini/chat/ChatViewModelFactory;", 0)
    };

    /**
     * Backs ChatAdapter in onResume, where it is replaced by the copy in preferences, or cleared
     * and saved back while no chat is active.
     */
    public ArrayList<ChatMessage> messages;

    public final ArrayList<ChatMessage> getMessages() {
        return messages;
    }

    /**
     * Because this field is static, one connection outlives each screen instance; onDestroy
     * disconnects it but leaves the field set.
     */
    public static Socket socket;
    /**
     * addUser resets this to false before it sends the profile.
     */
    public static boolean socketConnected;
    /**
     * The handlers are created once per instance in the constructor and kept in fields, so that
     * off() in disconnectSocket receives the same objects that on() received.
     */
    public io.socket.emitter.Emitter.Listener pingListener;
    public io.socket.emitter.Emitter.Listener connectListener;
    public io.socket.emitter.Emitter.Listener disconnectListener;
    public io.socket.emitter.Emitter.Listener errorListener;
    private io.socket.emitter.Emitter.Listener noSupportListener;
    private io.socket.emitter.Emitter.Listener onlineUserListener;
    private io.socket.emitter.Emitter.Listener newMessageListener;
    private io.socket.emitter.Emitter.Listener supportDisconnectedListener;
    private io.socket.emitter.Emitter.Listener unableToConnectListener;
    private io.socket.emitter.Emitter.Listener endChatListener;

    /**
     * Shared by all instances; disconnectSocket and the end-chat menu item set it to false, and it
     * decides menu visibility, the back behaviour and whether onResume restores saved messages.
     */
    public static boolean chatActive;
    public static final Companion Companion;
    public static int STATE_ONE;
    public static int STATE_TWO;

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    /**
     * Checks the map first and otherwise looks up the view through the AppCompat delegate. Only
     * views that were found are cached, so an id missing from the layout is looked up again on
     * each call and returns null.
     */
    public View getCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    // Emits right away when connected, otherwise once the connection is established.
    public final void sendEvent(Object data, String event) {
        // If the socket is null, this check fails and execution drops to the deferred path below.
        Socket current = socket;
        if (current != null) {
            Intrinsics.checkNotNull(current);
            if (current.connected()) {
                Socket connected = socket;
                Intrinsics.checkNotNull(connected);
                connected.emit(event, data);
                String.valueOf(data);
                String message = event + data;
                Socket check = socket;
                Intrinsics.checkNotNull(check);
                boolean stillConnected = check.connected();
                return;
            }
        }
        // On this path the socket must be non-null; otherwise checkNotNull throws a
        // NullPointerException before anything is queued.
        io.socket.emitter.Emitter emitter = socket;
        Intrinsics.checkNotNull(emitter);
        // once() fires the queued emit on the next connect only and then removes itself, so
        // repeated calls while offline each queue their own emit.
        emitter.once("connect", new ChatNewSocketEventTask(event, data));
        Socket pending = socket;
        Intrinsics.checkNotNull(pending);
        // Starting the connection here ensures the connect event that the queued emit waits for
        // will actually be raised.
        pending.connect();
    }

    /**
     * Builds the profile from preferences. For example, a guest with an empty USER_PHONE sends
     * phone "NA" and email "NA", with no username or user_id keys. A logged-in user sends
     * FIRST_NAME as username, USER_EMAIL as email and userIdText as user_id.
     */
    public final void addUser() {
        try {
            JSONObject user = new JSONObject();
            user.put("firstName", String.valueOf(PreferenceUtility.getInstance(this).getString("FIRST_NAME", "")));
            user.put("lastName", "");
            if (kotlin.text.StringsKt.equals(this.loggedInFlag, "true", false)) {
                user.put("username", String.valueOf(PreferenceUtility.getInstance(this).getString("FIRST_NAME", "")));
            }

            // A stored empty phone is replaced by "NA" so that the key is always present.
            if (!kotlin.text.StringsKt.equals(PreferenceUtility.getInstance(this).getString("USER_PHONE", ""), "", false)) {
                user.put("phone", String.valueOf(PreferenceUtility.getInstance(this).getString("USER_PHONE", "")));
            } else {
                user.put("phone", "NA");
            }

            if (kotlin.text.StringsKt.equals(this.loggedInFlag, "true", false)) {
                user.put("email", String.valueOf(PreferenceUtility.getInstance(this).getString("USER_EMAIL", "")));
            } else {
                user.put("email", "NA");
            }

            if (kotlin.text.StringsKt.equals(this.loggedInFlag, "true", false)) {
                user.put("user_id", this.userIdText);
            }

            user.put("is_logged_user", isLoggedUser);
            user.put("device_id", AppUtils.helpers.getAndroidId(this));
            user.put("device_token", String.valueOf(PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", "")));
            user.put("device_type", "a");
            user.put("app_location", appLocation);
            // The server receives "ar" for an Arabic locale and "en" for every other locale.
            user.put("lng", AppUtils.helpers.isArabicLocale(this) ? "ar" : "en");
            user.toString();
            String event = "add_user";
            if (this.retryAddUser) {
                this.retryAddUser = false;
                event = "retry_add_user";
            }

            // The profile is sent only while no chat is active, and this path creates the socket
            // first if onCreate has not done so.
            if (!chatActive) {
                socketConnected = false;
                if (socket == null) {
                    socket = createSocket();
                }

                sendEvent(user, event);
            }

            // The six chat-event handlers are attached even when the emit above was skipped,
            // provided a socket exists.
            io.socket.emitter.Emitter emitter = socket;
            if (emitter != null) {
                emitter.on("no online supportuser", noSupportListener);
            }

            emitter = socket;
            if (emitter != null) {
                emitter.on("check_online_user", onlineUserListener);
            }

            emitter = socket;
            if (emitter != null) {
                emitter.on("new message", newMessageListener);
            }

            emitter = socket;
            if (emitter != null) {
                emitter.on("supportuser_disconnected", supportDisconnectedListener);
            }

            emitter = socket;
            if (emitter != null) {
                emitter.on("unable_to_connect_admin", unableToConnectListener);
            }

            emitter = socket;
            if (emitter != null) {
                emitter.on("end_chat_by_admin", endChatListener);
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the socket only the first time, with a 60000 ms timeout and automatic reconnection
     * enabled; later calls return the same static instance.
     */
    public final Socket createSocket() {
        if (socket == null) {
            try {
                io.socket.client.IO.Options options = new io.socket.client.IO.Options();
                options.timeout = 60000L;
                options.reconnection = true;
                socket = io.socket.client.IO.socket(app.network.Hosts.url("https://chat.example:3001"), options);

            } catch (URISyntaxException exception) {
                // A malformed URI is rethrown unchecked, so it crashes the caller, which can be
                // onCreate.
                throw new RuntimeException(exception);
            }
        }

        return socket;
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * When saved chat details are non-empty and a chat is active, this shows the list and input
     * area and binds a fresh vertical adapter over the saved messages. When no chat is active, it
     * clears the in-memory list and writes the empty list back. An active chat with nothing saved
     * falls through both branches and changes nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PreferenceUtility.getInstance(this).getChatDetails().size() != 0) {
            boolean active = chatActive;
            if (active) {
                RecyclerView messageList = (RecyclerView) this.getCachedView(R.id.reyclerview_message_list);
                messageList.setVisibility(View.VISIBLE);
                LinearLayout chatLayout = (LinearLayout) this.getCachedView(R.id.linearChat);
                chatLayout.setVisibility(View.VISIBLE);
                this.messages = PreferenceUtility.getInstance(this).getChatDetails();
                ((RecyclerView) this.getCachedView(R.id.reyclerview_message_list)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.reyclerview_message_list);
                ChatAdapter adapter = new ChatAdapter(this, this.messages);
                recyclerView.setAdapter(adapter);


                return;
            }
        }

        if (!chatActive) {
            this.messages.clear();
            PreferenceUtility.getInstance(this).setChatDetails(messages);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including configuration changes, so rotating the screen
        // disconnects the shared socket.
        disconnectSocket();

    }

    /**
     * Takes off the same five handler objects that onCreate registered and the six that addUser
     * registered, and clears chatActive. The
     * socket field stays set, so createSocket returns this same instance later.
     */
    public final void disconnectSocket() {
        // When the socket is null this does nothing, which also leaves chatActive unchanged.
        if (socket != null) {
            Socket current = socket;
            Intrinsics.checkNotNull(current);
            current.disconnect();
            io.socket.emitter.Emitter emitter = socket;
            Intrinsics.checkNotNull(emitter);
            emitter.off("connect", connectListener);
            emitter = socket;
            Intrinsics.checkNotNull(emitter);
            emitter.off("disconnect", disconnectListener);
            emitter = socket;
            Intrinsics.checkNotNull(emitter);
            emitter.off("connect_error", errorListener);
            emitter = socket;
            Intrinsics.checkNotNull(emitter);
            emitter.off("connect_timeout", errorListener);
            emitter = socket;
            Intrinsics.checkNotNull(emitter);
            emitter.off("ping", pingListener);
            // The handlers from addUser are removed through the same emitter reference used for
            // ping, which points at the same socket.
            emitter.off("no online supportuser", noSupportListener);
            emitter.off("check_online_user", onlineUserListener);
            emitter.off("new message", newMessageListener);
            emitter.off("supportuser_disconnected", supportDisconnectedListener);
            emitter.off("unable_to_connect_admin", unableToConnectListener);
            emitter.off("end_chat_by_admin", endChatListener);
            chatActive = false;
        }

    }

    /**
     * The steps run in order: resolve the view model, read the login state, set up the toolbar,
     * register the observer and the send button, then connect. The login state must be read before
     * the user branch at the end.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_chat_details);
        String.valueOf(chatActive);
        ChatViewModelFactory factory = (ChatViewModelFactory) viewModelLazy.getValue();
        ViewModelStore store = getViewModelStore();
        String canonicalName = ChatViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // The key matches ViewModelProvider's default key, so this returns the same instance as a
        // plain get(ChatViewModel.class) with this factory.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new androidx.lifecycle.ViewModelProvider(store, factory).get(key, ChatViewModel.class);

        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026hatViewModel::class.java)");
        ChatViewModel chatViewModel = (ChatViewModel) model;
        Intrinsics.checkNotNullParameter(chatViewModel, "<set-?>");
        this.viewModel = chatViewModel;
        this.appLocation = this.getIntent().getStringExtra(this.getString(R.string.chat_from));

        Integer loggedUser;
        this.loggedInFlag = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");
        // USER_ID is read only for logged-in users, so guests keep the empty userId set in the
        // constructor.
        if (kotlin.text.StringsKt.equals(this.loggedInFlag, "true", false)) {
            this.userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
            loggedUser = 1;
        } else {
            loggedUser = 0;
        }

        this.isLoggedUser = loggedUser;
        this.setSupportActionBar((Toolbar) this.getCachedView(R.id.toolbarChat));
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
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
        AppUtils.helpers.isArabicLocale(this);

        ((TextView) this.getCachedView(R.id.toolbarTitle)).setText(this.getString(R.string.supportchat));
        ((Toolbar) this.getCachedView(R.id.toolbarChat)).setNavigationOnClickListener(ChatNewNoOpClickListener.INSTANCE);
        ChatViewModel currentModel = viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // The observer is tied to this activity's lifecycle, so it receives chat results only
        // while the screen is started.
        currentModel.getChatResult().observe(this, new NewActivityEncodedDataCallback(this));
        ((FloatingActionButton) this.getCachedView(R.id.fabSend)).setOnClickListener(new NewActivitySendMessageClick(this));
        if (socket == null) {
            socket = createSocket();
        }

        // connect_error and connect_timeout share one handler object, so turning off either event
        // leaves the other one attached.
        io.socket.emitter.Emitter emitter = socket;
        if (emitter != null) {
            Intrinsics.checkNotNull(emitter);
            emitter.on("connect", connectListener);
            emitter = socket;
            Intrinsics.checkNotNull(emitter);
            emitter.on("disconnect", disconnectListener);
            emitter = socket;
            Intrinsics.checkNotNull(emitter);
            emitter.on("connect_error", errorListener);
            emitter = socket;
            Intrinsics.checkNotNull(emitter);
            emitter.on("connect_timeout", errorListener);
            emitter = socket;
            Intrinsics.checkNotNull(emitter);
            emitter.on("ping", pingListener);
        }

        // Logged-in users need a network connection before their id is handed to the view model,
        // and the progress wheel is shown while that runs. This branch does not call addUser here.
        if (kotlin.text.StringsKt.equals(this.loggedInFlag, "true", false)) {

            if (AppUtils.helpers.isNetworkAvailable(this)) {
                ProgressWheel wheel = (ProgressWheel) this.getCachedView(R.id.progress_wheel);
                wheel.setVisibility(View.VISIBLE);
                ChatViewModel loggedModel = viewModel;
                if (loggedModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                loggedModel.getDecodeUserId(userId);
            } else {
                String message = this.getString(R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.internet_connection)");
                // When offline, only a toast is shown, and the socket handlers stay attached
                // without a profile being sent.
                FileUtils.showToast(this, message);
            }
        } else {
            this.addUser();
        }

    }

    @Override
    public org.kodein.di.KodeinTrigger getKodeinTrigger() {
        return null;
    }

    /**
     * Runs again after invalidateOptionsMenu, so the overflow item follows chatActive: it is
     * hidden when the flag is false and shown when it is true.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuItem overFlow = menu.findItem(R.id.overflowMenu);
        if (!chatActive) {
            overFlow.setVisible(false);

        } else {
            overFlow.setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.endchat_item) {
            // createSocket is used to get the socket, so this creates one if none exists, only to
            // disconnect it.
            Socket current = createSocket();
            if (current != null) {
                current.disconnect();
            }

            LinearLayout chatLayout = (LinearLayout) this.getCachedView(R.id.linearChat);
            chatLayout.setVisibility(View.GONE);
            // The flag is cleared before invalidateOptionsMenu so that the menu refresh hides the
            // overflow item.
            chatActive = false;
            invalidateOptionsMenu();
            this.disconnectSocket();
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * During an active chat, back opens LandingActivity with the home redirection extra and does
     * not finish this screen. Otherwise the screen simply finishes.
     */
    @Override
    public void onBackPressed() {
        if (chatActive) {
            Intent intent = new Intent(this, LandingActivity.class);
            intent.putExtra(this.getString(R.string.redirection), this.getString(R.string.menu_home));
            this.startActivity(intent);


        } else {
            this.finish();
        }
    }

    /**
     * Formats the current time and parses it back, which drops seconds and milliseconds, then
     * labels it by day. For example, at 14:05 today it returns the todayat string plus "02:05PM".
     * If the day matches neither today nor yesterday, the full pattern string is returned.
     */
    public final String formatMessageTime() throws ParseException {
        // The pattern uses the default locale, so day and month names and the AM/PM marker follow
        // the device language, and parsing depends on that same locale.
        SimpleDateFormat dateTime = new SimpleDateFormat("EEE hh:mma MMM d, yyyy");
        String formatted = dateTime.format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "dateTime.format(Calendar.getInstance().time)");
        SimpleDateFormat parser = new SimpleDateFormat("EEE hh:mma MMM d, yyyy");
        Date date = parser.parse(formatted);
        Calendar messageDay = Calendar.getInstance();
        messageDay.setTime(date);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Subtracting one day through Calendar handles month and year boundaries, so on 1 January
        // this gives 31 December of the previous year.
        yesterday.add(Calendar.DATE, -1);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mma");
        String time;
        StringBuilder builder;
        // Both the year and the day-of-year are compared, so the same date in a different year
        // does not match.
        if (messageDay.get(Calendar.YEAR) == today.get(Calendar.YEAR) && messageDay.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            builder = (new StringBuilder()).append(this.getResources().getString(R.string.todayat));
            time = timeFormat.format(date);
            formatted = builder.append(time).toString();
        } else if (messageDay.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && messageDay.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            builder = (new StringBuilder()).append(this.getResources().getString(R.string.yesterdayat));
            time = timeFormat.format(date);
            formatted = builder.append(time).toString();
        }

        return formatted;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "menuInflater");
        inflater.inflate(R.menu.chatmenu, menu);
        Intrinsics.checkNotNull(menu);
        // The overflow item's visibility is set from chatActive when the menu is first built, the
        // same rule that onPrepareOptionsMenu applies on each refresh.
        MenuItem overflowItem = menu.findItem(R.id.overflowMenu);
        boolean active = chatActive;
        overflowItem.setVisible(active);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public org.kodein.di.Kodein getKodein() {
        // Returns the container from the closestKodein delegate, which is built in the constructor
        // and evaluated on first access.
        return (org.kodein.di.Kodein) kodeinLazy.getValue();
    }


    public final Lazy kodeinLazy;
    public final Lazy viewModelLazy;
    /**
     * Uses a LinkedHashMap that is created in the constructor and only filled by getCachedView.
     */
    public Map<Integer, View> viewCache;

    static {
        Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        STATE_ONE = 1;
        STATE_TWO = 2;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * The view cache and the socket handlers are per instance and exist before onCreate
     * registers them.
     */
    public ChatDetailsActivityNew() {
        super();
        this.viewCache = new LinkedHashMap<>();
        Intrinsics.checkParameterIsNotNull(this, "thisRef");
        kodeinLazy = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, null);
        TypeReference factoryRef = new ChatViewModelFactoryRef();
        Intrinsics.checkParameterIsNotNull(factoryRef, "ref");
        // The factory is resolved by the full generic type that the type token captures, and the
        // KProperty at index 1 is bound to this delegate.
        viewModelLazy = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(factoryRef.getSuperType()), null).provideDelegate(this, propertyDelegates[1]);
        messages = new ArrayList<>();
        userId = "";
        userName = "";
        userIdText = "";
        // Each handler receives this activity, so the handlers keep a reference to the instance
        // that created them.
        connectListener = new ScreenStateCallback(this);
        disconnectListener = new ChatNewSocketListener(this);
        pingListener = new ChatNewSocketRefreshListener(this);
        errorListener = new NewActivityFinishTask(this);
        noSupportListener = new NewActivityCallback(this);
        onlineUserListener = new OnlineUserNewListener(this);
        newMessageListener = new ChatMessageListener(this);
        supportDisconnectedListener = new ChatNewSupportDisconnectedListener(this);
        unableToConnectListener = new ChatNewSocketErrorListener(this);
        endChatListener = new NewActivityPostUiPoster(this);
    }

    /** The view cache under the name the screen's listeners call it by. */
    public View findCachedView(int id) {
        return getCachedView(id);
    }
}
