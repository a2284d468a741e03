/*
 * Dialog button handler that restarts chat on the newer chat screen. It sets retryAddUser, empties
 * the message list, and then calls addUser.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ClearChatClickListener implements android.content.DialogInterface.OnClickListener {

    public final ChatDetailsActivityNew activity;

    public ClearChatClickListener(ChatDetailsActivityNew $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface it, int it2) {
        ChatDetailsActivityNew activity = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag and the emptied list are set before addUser runs, so addUser sees both.
        activity.retryAddUser = true;
        activity.messages.clear();
        activity.addUser();
    }
}
