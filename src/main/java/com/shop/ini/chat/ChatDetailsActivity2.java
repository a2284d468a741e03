package com.shop.ini.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import app.di.provider.f;
import app.di.provider.m_2;
import app.di.provider.q_2;

import i.b.c.h_2;
import i.q.a0;
import i.q.v_2;
import i.q.x;
import i.q.z;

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

import p.a.b.i_2;

import r.e;
import r.s.c.j_2;
import r.s.c.p_2;
import r.v.g_2;

/**
 * Support chat screen. The socket and connectionEnabled are static, so every instance and a
 * recreated screen all share one connection.
 */
public final class ChatDetailsActivity2 extends h_2 implements m_2 {
    public Map<Integer, View> viewCache ;
    public ChatViewModel viewModel;
    public String chatFrom;
    public ArrayList<ChatMessage> messages;
    public boolean isFirstLoad;
    public String loggedUserId ;
    public String loggedInFlag;
    public String supportChatId ;
    public String userId ;
    public Integer loggedFlag;
    public boolean isLoadingMore;

    /**
     * Asks for confirmation only while the socket reports connected and the screen is not already
     * finishing. In every other case it closes at once.
     */
    public final void confirmLeave() {
        i_2 currentSocket;
        Boolean connected;
        if (socket != null) {
            currentSocket = socket;
            connected = currentSocket.b;
        } else {
            connected = null;
        }

        j_2.c(connected);
        // isFinishing() keeps a dialog from being built on a screen that is already closing.
        if (connected && !this.isFinishing()) {
            m.h.a.e.p.b builder = new m.h.a.e.p.b(this, 0);
            String text = this.getString(R.string.leavechattitle);
            builder.a_4.e = text;
            text = this.getResources().getString(R.string.leavechatalertdesc);
            builder.a_4.g = text;
            builder.h(this.getString(R.string.yes), new LeaveChatConfirmListener(this));
            builder.g(this.getString(R.string.cancel), ChatActivity2NoOpDialogListener.INSTANCE);
            builder.f();
        } else {
            this.finish();
        }
    }

    // Emits right away when connected; otherwise emits once the socket connects
    public final void emitEvent(Object data, String eventName) {


        if (socket != null) {
            i_2 current = socket;
            j_2.c(current);
            if (current.b) {
                current = socket;
                j_2.c(current);
                current.a(eventName, data);
                Object loggedData = data;
                String loggedEvent = eventName;
                StringBuilder logText = new StringBuilder();
                logText.append(loggedEvent).append(loggedData);
                i_2 connectedSocket = socket;
                j_2.c(connectedSocket);
                return;
            }
        }
        // When not connected, the event waits in a "connect" handler. The handler is added before
        // o() so it is already in place for the next "connect".
        p.a.c.a emitter = socket;
        j_2.c(emitter);
        emitter.c("connect", new OnceSender(eventName, data));
        i_2 connecting = socket;
        j_2.c(connecting);
        connecting.o();
    }

    /**
     * Sends "add_user" with the user's details, then registers handlers for server chat events. A
     * JSONException is only printed, and the rest of the method is skipped.
     */
    public final void connectChatSocket() {
        try {
            JSONObject userInfo = new JSONObject();
            PreferenceUtility preferences = PreferenceUtility.NULL_INSTANCE;
            j_2.c(this);
            userInfo.put("firstName", String.valueOf(PreferenceUtility.getInstance(this).getString2("FIRST_NAME", "")));
            userInfo.put("lastName", "");
            // username is added only when loggedInFlag is tested against "true" and passes. Guests
            // get no username and no user_id.
            if (r.x.e.f(this.loggedInFlag, "true", false, 2)) {
                userInfo.put("username", String.valueOf(PreferenceUtility.getInstance(this).getString2("FIRST_NAME", "")));
            }

            // phone is "NA" when the stored value tests equal to "". For example, a stored ""
            // sends "NA", while a stored number is sent as is.
            if (!r.x.e.f(PreferenceUtility.getInstance(this).getString2("USER_PHONE", ""), "", false, 2)) {
                userInfo.put("phone", String.valueOf(PreferenceUtility.getInstance(this).getString2("USER_PHONE", "")));
            } else {
                userInfo.put("phone", "NA");
            }

            // Guests always send email as "NA", even if an email is stored.
            if (r.x.e.f(this.loggedInFlag, "true", false, 2)) {
                userInfo.put("email", String.valueOf(PreferenceUtility.getInstance(this).getString2("USER_EMAIL", "")));
            } else {
                userInfo.put("email", "NA");
            }



            if (r.x.e.f(this.loggedInFlag, "true", false, 2)) {
                userInfo.put("user_id", this.userId);
            }
            // loggedFlag is set in onCreate to 1 for logged-in users and 0 otherwise, and is sent
            // as is.
            userInfo.put("is_logged_user", this.loggedFlag);


            userInfo.put("device_id", AppUtils.INSTANCE.getDeviceId(this));
            userInfo.put("device_token", String.valueOf(PreferenceUtility.getInstance(this).getString2("DEVICE_TOKEN", "")));
            userInfo.put("device_type", "a");
            userInfo.put("app_location", this.chatFrom);
            userInfo.toString();

            // Static flag, so this reset applies to every instance.
            connectionEnabled = false;
            if (socket == null) {
                socket = this.createSocket();
            }

            // Emitted before the handlers below are added. If the socket is not connected yet,
            // emitEvent defers it until "connect".
            this.emitEvent(userInfo, "add_user");
            p.a.c.a emitter = socket;
            if (emitter != null) {
                emitter.c("no online supportuser", new Activity2PostUiPoster(this));
            }

            emitter = socket;
            if (emitter != null) {
                emitter.c("check_online_user", new OnlineUserListener(this));
            }

            emitter = socket;
            if (emitter != null) {
                emitter.c("new message", new ChatErrorListener(this));
            }

            emitter = socket;
            if (emitter != null) {
                emitter.c("supportuser_disconnected", new ChatActivity2SocketListener(this));
            }

            emitter = socket;
            if (emitter != null) {
                emitter.c("unable_to_connect_admin", new ChatActivity2Callback(this));
            }

            emitter = socket;
            if (emitter != null) {
                emitter.c("end_chat_by_admin", new Activity2ConnectionFailedPoster(this));
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

    }

    public final e kodein;
    public static boolean connectionEnabled;

    @Override
    public q_2<?> L() {
        return f.a;
    }


    @Override
    public g.a.a.v_2 J() {
        return null;
    }

    public static final g_2<Object>[] propertyDelegates = new g_2[]{
            new p_2(ChatDetailsActivity2.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0),
            new p_2(ChatDetailsActivity2.class, "factory", "getFactory()Lcom/shop/ini/chat/ChatViewModelFactory;", 0)
    };

    public final e viewModelDelegate;

    @Override
    public g.a.a.j_2 s() {
        e lazy = this.kodein;
        return (g.a.a.j_2) lazy.getValue();
    }

    /**
     * The four listeners are kept in fields so that detachSocketListeners removes exactly the
     * instances onCreate added.
     */
    public ChatDetailsActivity2() {
        super();
        this.viewCache = new LinkedHashMap<>();
        g_2<Object>[] kPropertyArr = propertyDelegates;
        this.kodein = i.u.a.a_2.o(new g.a.a.k0.a(this));
        ChatViewModelTypeRef chatViewModelTypeRef = new ChatViewModelTypeRef();
        j_2.g(chatViewModelTypeRef, "ref");
        this.viewModelDelegate = m.v.a.a.b(this, g.a.a.a.a(chatViewModelTypeRef.a), null).a(this, kPropertyArr[1]);
        this.messages = new ArrayList<>();
        this.loggedUserId = "";
        this.supportChatId = "";
        this.userId = "";
        this.connectListener = new ScreenStateListener(this);
        this.disconnectListener = new ChatDetails2SocketUpdateListener(this);
        this.pingListener = new ActivityCallback(this);
        this.errorListener = new ChatDetails2SocketListener(this);
    }

    public p.a.c.a.a_2 connectListener;

    public p.a.c.a.a_2 disconnectListener;

    public p.a.c.a.a_2 pingListener;

    public p.a.c.a.a_2 errorListener;

    /**
     * Static, so it outlives each activity instance. Only createSocket assigns it, and only while
     * it is null.
     */
    public static i_2 socket;

    /**
     * Calls g() and then removes this instance's own listeners. errorListener is removed from both
     * "connect_error" and "connect_timeout", matching how it was added.
     */
    public final void detachSocketListeners() {
        if (socket != null) {
            i_2 current = socket;
            j_2.c(current);
            current.g();
            current = socket;
            j_2.c(current);
            current.b("connect", this.connectListener);
            current = socket;
            j_2.c(current);
            current.b("disconnect", this.disconnectListener);
            current = socket;
            j_2.c(current);
            current.b("connect_error", this.errorListener);
            current = socket;
            j_2.c(current);
            current.b("connect_timeout", this.errorListener);
            current = socket;
            j_2.c(current);
            current.b("ping", this.pingListener);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_chat_details);
        ChatViewModelFactory factory = (ChatViewModelFactory) this.viewModelDelegate.getValue();
        a0 store = this.H();
        String canonicalName = ChatViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            // Reuse the view model stored under the default key, or create and store a new one
            String key = m.b.a.a.a.M("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
            Class<ChatViewModel> modelClass = ChatViewModel.class;
            ChatViewModel viewModel = null;
            v_2 model = (v_2) store.a.get(key);
            if (modelClass.isInstance(model)) {
                if ((Object) factory instanceof z) {
                    Objects.requireNonNull((z) (Object) factory);
                }
            } else {
                if ((Object) factory instanceof x) {
                    model = ((x) (Object) factory).b(key, modelClass);
                } else {
                    model = factory.a(modelClass);
                }

                v_2 oldModel = (v_2) store.a.put(key, model);
                if (oldModel != null) {
                    oldModel.a();
                }
            }

            j_2.e(model, "ViewModelProvider(this, \u2026hatViewModel::class.java)");

            ChatViewModel chatViewModel = (ChatViewModel) model;
            j_2.f(chatViewModel, "<set-?>");
            this.viewModel = chatViewModel;
            this.chatFrom = this.getIntent().getStringExtra(this.getString(R.string.chat_from));
            Integer loggedValue;
            PreferenceUtility preferences = PreferenceUtility.NULL_INSTANCE;

            // loggedUserId stays "" for guests. It is read from USER_ID only on the "true" branch.
            this.loggedInFlag = PreferenceUtility.getInstance(this).getString2("IS_LOGGED_IN", "");
            if (r.x.e.f(this.loggedInFlag, "true", false, 2)) {
                this.loggedUserId = String.valueOf(
                        PreferenceUtility.getInstance(this).getString2("USER_ID", ""));
                loggedValue = 1;
            } else {
                loggedValue = 0;
            }

            this.loggedFlag = loggedValue;

            this.b0((Toolbar) this.findCachedView(R.id.toolbarChat));


            i.b.c.a actionBar = this.W();
            j_2.c(actionBar);
            actionBar.o(16);
            actionBar = this.W();
            j_2.c(actionBar);
            actionBar.l(R.layout.action_bar_text);
            actionBar = this.W();
            j_2.c(actionBar);
            actionBar.n(true);
            actionBar = this.W();
            j_2.c(actionBar);
            actionBar.s(R.drawable.ic_back);


            AppUtils.INSTANCE.setupWindow(this);

            ((TextView)this.findCachedView(R.id.toolbarTitle)).setText(this.getString(R.string.supportchat));
            ((Toolbar)this.findCachedView(R.id.toolbarChat)).setNavigationOnClickListener(new ChatDetails2ClickListener(this));
            // The socket is created only once per process, but listeners are added on every
            // onCreate. detachSocketListeners in onDestroy has to balance them.
            if (this.socket == null) {

                this.socket = this.createSocket();
            }

            if (this.socket != null) {
                p.a.c.a emitter = this.socket;
                j_2.c(emitter);
                p.a.c.a.a_2 listener = this.connectListener;
                emitter.c("connect", listener);
                emitter = this.socket;
                j_2.c(emitter);
                listener = this.disconnectListener;
                emitter.c("disconnect", listener);
                emitter = this.socket;
                j_2.c(emitter);
                listener = this.errorListener;
                emitter.c("connect_error", listener);
                emitter = this.socket;
                j_2.c(emitter);
                listener = this.errorListener;
                emitter.c("connect_timeout", listener);
                emitter = this.socket;
                j_2.c(emitter);
                listener = this.pingListener;
                emitter.c("ping", listener);
            }

            // Logged-in users see the progress wheel and load their history. Guests connect
            // straight away through connectChatSocket.
            if (r.x.e.f(this.loggedInFlag, "true", false, 2)) {
                ((ProgressWheel)this.findCachedView(R.id.progress_wheel)).setVisibility(0);
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loadChatHistory(this.loggedUserId);
                } else {
                    j_2.m("viewModel");
                    throw null;
                }
            } else {
                this.connectChatSocket();
            }

            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.chatResult.e(this, new Activity2EncodedDataCallback(this));
                ((FloatingActionButton)this.findCachedView(R.id.fabSend)).setOnClickListener(new SendMessageClickListener(this));
            } else {
                j_2.m("viewModel");
                throw null;
            }
        }
    }


    /**
     * Formats the current time and parses it back, which drops the seconds. For example, at
     * 9:05:42 PM today this returns the todayat text followed by "09:05PM". Both patterns use the
     * default locale, and parse can throw ParseException.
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
     * finish() comes first and the new instance gets the same chatFrom extra. The static socket
     * carries over to it.
     */
    public final void recreateActivity() {
        this.finish();
        Intent intent = new Intent(this, ChatDetailsActivity2.class);
        intent.putExtra(this.getString(R.string.chat_from), this.chatFrom);
        this.startActivity(intent);
    }


    /**
     * Returns the shared socket if one exists. Otherwise it builds one with r set to 60000L and q
     * set to true. A bad URI is rethrown unchecked.
     */
    public final i_2 createSocket() {
        if (this.socket == null) {
            try {
                p.a.b.b.a options = new p.a.b.b.a();
                options.r = 60000L;
                options.q = true;
                socket = p.a.b.b.a("https://chat.example:3001", options);
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
        }
        return socket;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the leave confirmation instead of closing directly.
        this.confirmLeave();
    }

    @Override
    public void onDestroy() {
        // Only listeners are removed. The static socket stays assigned for later instances.
        super.onDestroy();
        this.detachSocketListeners();
    }

    public static final class Companion {

    }
    public View findCachedView(int i) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(i);
        if (view == null) {
            View findViewById = V().f(i);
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
