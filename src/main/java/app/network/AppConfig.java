/*
 * Keeps process-wide session state as public static fields: tokens, the login flag, cart count and
 * items, and launch and notification switches. Any code can read or assign them directly; only the
 * two Companion setters check their argument.
 */
package app.network;

import app.chat.listeners.ChatMessage;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    /**
     * Starts empty rather than null; setAuthToken keeps it non-null, but direct assignment
     * bypasses that check.
     */
    public static String authToken = "";
    public static boolean isLoggedIn;
    public static int cartCount;
    public static final Companion companion = new Companion(null);
    public static ArrayList<ChatMessage> cartItems = new ArrayList<ChatMessage>();
    public static boolean isFirstLaunch = true;
    public static boolean isNotificationsEnabled = true;
    // Whether the notification list opens on its action tab rather than the promotions tab.
    public static boolean showActionNotifications;
    public static String sessionToken = "";
    public static String fcmToken = "";
    public static String guestCityId = "";

    public static final class Companion {
        /**
         * The marker argument is ignored; the only instance is created with null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
        
        public final void setAuthToken(String token) {
            Intrinsics.checkNotNullParameter(token, "<set-?>");
            authToken = token;
        }
        
        public final void setSessionToken(String token) {
            Intrinsics.checkNotNullParameter(token, "<set-?>");
            sessionToken = token;
        }
    }
}
