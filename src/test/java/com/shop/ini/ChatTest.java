/*
 * Drives the app's live chat screens under Robolectric against a local ChatServer, checking both
 * what the screens show and what the server records. Class setup starts a fresh app server and the
 * chat server once. Each test reaches chat from a chat menu entry, either after a login, as a
 * guest, or from the help screen. chatScreen runs ChatService by hand and registers its binder, so
 * the screen's bind succeeds. After each test, endApp destroys that service, clears the static
 * chat and login flags and resets the chat server, so tests share only the running servers.
 */
package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.chat.ChatDetailsActivityFinal;
import com.shop.ini.chat.ChatService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import chat.ChatServer;
import chat.Desk;

/** The live chat jobs, from the app's start against the chat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Shared by every test: started once in startServers, reset after each test in endApp and
     * stopped in stopChatServer.
     */
    static ChatServer chat;

    /** The chat service of this test's app, as the system runs it. */
    ServiceController<ChatService> service;

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.freshServer();
        chat = ChatServer.start(ChatServer.PORT);
    }

    @AfterClass
    public static void stopChatServer() {
        chat.stop();
    }

    @After
    public void endApp() {
        // the app's process ends with the test: its service and the chat flag with it
        if (service != null) {
            // Setting the field to null makes a second call harmless:
            // olderChatsComeBackAfterARestart calls endApp itself mid-test, and the @After run
            // then skips the destroy.
            service.destroy();
            service = null;
        }
        // These static flags live as long as the test JVM, not the activity, so without clearing
        // them the next test would open the app as if a chat were running or a user were logged
        // in.
        ChatDetailsActivityFinal.chatStarted = false;
        app.network.AppConfig.isLoggedIn = false;
        // The server is shared across the class and noAgentOnline switches its agents off, so its
        // state is reset between tests.
        chat.reset();
    }

    /**
     * Opens the chat screen the app asked for. The screen starts and binds ChatService, which
     * Robolectric does not run: it runs here as the system would, its binder handed to the screen.
     */
    Activity chatScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created before the screen is taken from AppHost.next, so its binder is
        // registered before the screen tries to bind ChatService.
        service = Robolectric.buildService(ChatService.class).create();
        // Maps ChatService's component to the binder from onBind, so a bindService call for that
        // component gets this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ChatService.class),
                service.get().onBind(new Intent(app, ChatService.class)));
        Activity screen = AppHost.next();
        // Delivers the start the screen asked for, with flags 0 and start id 1, after the screen
        // exists.
        service.startCommand(0, 1);
        return screen;
    }

    /** Waits for a line of the chat that starts with text. */
    static void awaitLine(Activity chatScreen, String text) {
        View list = chatScreen.findViewById(R.id.reyclerview_message_list);
        // Each poll settles the main looper before reading, so messages posted to the list since
        // the last poll are drawn first.
        AppHost.await("\"" + text + "\" in the chat", () -> {
            AppHost.settle();
            // Matching by prefix lets callers wait for only the fixed opening of a line, as the
            // restart test does with the greeting.
            return AppHost.texts(list).stream().anyMatch(line -> line.startsWith(text));
        });
    }

    /** Logs in (in English) and opens the chat from the main screen's chat entry. */
    Activity openChatLoggedIn() {
        // Stores English as the chosen language before the app starts, so the texts compared below
        // are the English ones.
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
        Activity main = AppHost.logIn();
        shadowOf(main).clickMenuItem(R.id.action_chat);
        return chatScreen();
    }

    static Desk.Chat lastChat() {
        List<Desk.Chat> chats = chat.chats();
        // The server's most recent chat is the one this test opened. With no chats, size 0 gives
        // get(-1), which throws.
        return chats.get(chats.size() - 1);
    }

    @Test
    public void chatWithSupport() throws Exception {
        Activity screen = openChatLoggedIn();
        assertEquals(ChatDetailsActivityFinal.class, screen.getClass());
        awaitLine(screen, "Hello Demo, this is Sara from customer support.");
        // the user's id as serv_dc_call encoded it
        assertTrue(lastChat().userKey.length() > 0 && !lastChat().userKey.startsWith("guest:"));

        ((EditText) screen.findViewById(R.id.etComment)).setText("Where is my order?");
        // The box is refilled right after the send and read back once the reply has arrived, which
        // checks that the reply does not overwrite what the user is typing.
        screen.findViewById(R.id.fabSend).performClick();
        // the next message, typed while the agent answers, stays in the box
        ((EditText) screen.findViewById(R.id.etComment)).setText("And my refund?");
        awaitLine(screen, "Where is my order?");
        awaitLine(screen, "Thanks, we got your message: \"Where is my order?\". Sara is looking into it.");
        assertEquals("And my refund?", ((EditText) screen.findViewById(R.id.etComment)).getText().toString());

        // Uses the photo picking from OrdersTest, aimed at the upload icon; only the reply's fixed
        // opening is matched.
        OrdersTest.pickPhoto(screen, screen.findViewById(R.id.imguploadIv));
        awaitLine(screen, "Thanks, we got your picture (");

        shadowOf(screen).clickMenuItem(R.id.endchat_item);
        // Polls the server's record of who ended the chat rather than the screen, then checks that
        // the input row is hidden.
        AppHost.await("the chat to end", () -> "user left".equals(lastChat().endedBy()));
        assertEquals(View.GONE, screen.findViewById(R.id.linearChat).getVisibility());
    }

    @Test
    public void olderChatsComeBackAfterARestart() throws Exception {
        Activity screen = openChatLoggedIn();
        awaitLine(screen, "Hello Demo");
        ((EditText) screen.findViewById(R.id.etComment)).setText("My parcel is late");
        screen.findViewById(R.id.fabSend).performClick();
        awaitLine(screen, "Thanks, we got your message");
        shadowOf(screen).clickMenuItem(R.id.endchat_item);
        // Ends the service and clears the static flags and login flag mid-test, as a process end
        // would; the @After run repeats this harmlessly.
        endApp();

        // the app starts again: the chat is saved on the device (Room)
        Activity main = AppHost.startToMainScreen();
        shadowOf(main).clickMenuItem(R.id.action_chat);
        screen = chatScreen();
        awaitLine(screen, "Hello Demo");
        View older = screen.findViewById(R.id.olderChatBtn);
        // The button appears only after the saved chats are loaded, so the test waits for it
        // instead of asserting at once.
        AppHost.await("the older chat button", older::isShown);
        older.performClick();
        awaitLine(screen, "My parcel is late");
    }

    @Test
    public void noAgentOnline() throws Exception {
        // Marks every agent the desk knows offline before the chat opens.
        for (Desk.Agent agent : chat.desk().agents()) {
            chat.setAgentOnline(agent.id, false);
        }
        Activity screen = openChatLoggedIn();
        View noAdmin = screen.findViewById(R.id.noAdmin);
        AppHost.await("the no-agent message", noAdmin::isShown);
        assertEquals(View.GONE, screen.findViewById(R.id.linearChat).getVisibility());
    }

    /** Opens the guest details screen from the main screen's chat entry, without logging in. */
    static Activity guestScreen() {
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
        // No login here, so the chat entry leads to the guest details screen rather than the chat.
        Activity main = AppHost.startToMainScreen();
        shadowOf(main).clickMenuItem(R.id.action_chat);
        return AppHost.next();
    }

    @Test
    public void guestGivesDetailsThenChats() throws Exception {
        Activity guest = guestScreen();
        // The country code spinner starts on +964 without any user choice.
        assertEquals("+964", ((Spinner) guest.findViewById(R.id.spCountryCode)).getSelectedItem());
        AppHost.type(guest, R.id.etfName, "Layla");
        AppHost.type(guest, R.id.tvGuestPhNo, "07701234567");
        guest.findViewById(R.id.btnGuestSubmit).performClick();

        // After a valid submit, the next started activity is the chat screen, bound by chatScreen
        // like the logged-in path.
        Activity screen = chatScreen();
        assertTrue(guest.isFinishing());
        awaitLine(screen, "Hello Layla, this is Sara from customer support.");
        // The phone is stored as typed, without the country code, and the app location names the
        // landing screen.
        assertEquals("07701234567", lastChat().user.get("phone"));
        assertEquals("LandingActivity", lastChat().user.get("app_location"));
    }

    @Test
    public void guestDetailsMessages() throws Exception {
        Activity guest = guestScreen();
        // An empty form fails on the name first: a toast and the field's error show the same
        // string.
        guest.findViewById(R.id.btnGuestSubmit).performClick();
        assertEquals(AppHost.str(R.string.enter_name), ShadowToast.getTextOfLatestToast());
        assertEquals(AppHost.str(R.string.enter_name), ((TextInputLayout) guest.findViewById(R.id.etfName)).getError());

        AppHost.type(guest, R.id.etfName, "Layla");
        // A four-digit number fails the mobile check while the name passes, so only the phone
        // field keeps an error.
        AppHost.type(guest, R.id.tvGuestPhNo, "0770");
        guest.findViewById(R.id.btnGuestSubmit).performClick();
        assertEquals(AppHost.str(R.string.enter_mobile), ((TextInputLayout) guest.findViewById(R.id.tvGuestPhNo)).getError());
        assertEquals(null, ((TextInputLayout) guest.findViewById(R.id.etfName)).getError());
        // No activity is started while any field fails.
        assertEquals(null, shadowOf(guest).getNextStartedActivity());
    }

    @Test
    public void helpScreenChatOpensMessenger() {
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
        Activity help = AddressWishlistPointsTest.openFromProfile(AppHost.startToMainScreen(), R.id.help_center_ll);
        // no app here answers fb-messenger:// links, as on a device without Messenger
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(help).clickMenuItem(R.id.action_chat);
        assertEquals(AppHost.str(R.string.nofbmsngrfound), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(help).getNextStartedActivity());
    }
}
