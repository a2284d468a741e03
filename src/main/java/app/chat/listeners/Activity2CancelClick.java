/*
 * Dialog button handler that rebuilds the chat screen by calling recreateActivity on the
 * ChatDetailsActivity2 it was given. It ignores both the dialog and the index of the pressed
 * button.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import com.shop.ini.chat.ChatDetailsActivity2;

public final class Activity2CancelClick implements DialogInterface.OnClickListener {

    public final ChatDetailsActivity2 activity;

    public Activity2CancelClick(ChatDetailsActivity2 chatDetailsActivity2) {
        this.activity = chatDetailsActivity2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatDetailsActivity2 chatDetailsActivity2 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        // Kotlin null check: throws NullPointerException if the activity passed to the constructor
        // was null, before anything is recreated.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivity2, "this$0");
        chatDetailsActivity2.recreateActivity();
    }
}
