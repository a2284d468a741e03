/*
 * Runnable posted to the UI thread. It stores a batch of chat messages through PreferenceUtility
 * and then asks the help activity to rebuild its options menu.
 */
package app.lanlevex;

import app.chat.listeners.ChatMessage;
import app.util.PreferenceUtility;

import com.shop.ini.help_invite.HelpActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HelpMessagesUpdater implements Runnable {
    public final HelpActivity activity;
    public final ArrayList<ChatMessage> msgPojoList;

    public HelpMessagesUpdater(HelpActivity activity, ArrayList<ChatMessage> msgPojoList) {
        this.activity = activity;
        this.msgPojoList = msgPojoList;
    }

    @Override
    public final void run() {
        HelpActivity this$0 = this.activity;
        ArrayList msgPojoList = this.msgPojoList;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(msgPojoList, "$msgPojoList");
        PreferenceUtility preferenceUtility = PreferenceUtility.instance;
        // The list is saved before invalidateOptionsMenu, so the menu rebuild that follows runs
        // after the new batch is stored.
        PreferenceUtility.getInstance(this$0).setChatDetails(msgPojoList);
        this$0.invalidateOptionsMenu();
    }
}
