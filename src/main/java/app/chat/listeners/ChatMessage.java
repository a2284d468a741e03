/*
 * Mutable chat entry holding a counter, sender id, text, sender name, time text, type code, image
 * reference and history-deletion date, plus a display-only seen status. Equality, hashing and the
 * text form all cover the eight data fields and leave the seen status out. Every constructor ends
 * in the eight-argument one, which rejects null strings; the mask constructor first swaps chosen
 * arguments for defaults. The string setters also reject null, but direct writes to the public
 * fields are not checked.
 */
package app.chat.listeners;

public final class ChatMessage {
    public int chatCount;
    public int msgType;

    @Override
    public java.lang.String toString() {
        // The text form labels the id user_id and starts with ChatMsgPojo, so log lines use those
        // names rather than the field names here.
        return new StringBuilder(
                "ChatMsgPojo(chatCount=").append(this.chatCount).append(", user_id=").append(
                this.userId).append(", chatMsg=").append(this.chatMsg).append(", userName=").append(
                this.userName).append(", dateTime=").append(this.dateTime).append(", msgType=").append(
                this.msgType).append(", img=").append(this.img).append(", dateForHistoryDel=")
                .append(this.dateForHistoryDel).append(')').toString();
    }

    /**
     * Builds an all-default message. Mask 255 sets all eight low bits, so every argument passed
     * here is replaced: both ints become 0 and every string becomes "".
     */
    public ChatMessage() {
        this(0,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                255);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ChatMessage(int chatCount,
            java.lang.String user_id,
            java.lang.String chatMsg,
            java.lang.String userName,
            java.lang.String dateTime,
            int msgType,
            java.lang.String img,
            java.lang.String dateForHistoryDel,
            int mask) {
        // Bits run from 1 for chatCount up to 0x80 for dateForHistoryDel, in parameter order.
        // Example: mask 0x22 keeps every argument except user_id, which becomes "", and msgType,
        // which becomes 0. Unmasked arguments still go through the target constructor's null
        // checks, so a null string needs its bit set.
        this((mask & 1) != 0 ? 0 : chatCount,
                (mask & 2) != 0 ? "" : user_id,
                (mask & 4) != 0 ? "" : chatMsg,
                (mask & 8) != 0 ? "" : userName,
                (mask & 0x10) != 0 ? "" : dateTime,
                (mask & 0x20) == 0 ? msgType : 0,
                (mask & 0x40) != 0 ? "" : img,
                (mask & 0x80) == 0 ? dateForHistoryDel : "");
    }

    public java.lang.String img;
    public java.lang.String userId;
    public java.lang.String chatMsg;
    public java.lang.String userName;

    /**
     * Like the other string setters except setMsgSeenStatus, this throws when given null. The
     * field therefore stays non-null as long as it is only written through setters.
     */
    public final void setUserName(@org.jetbrains.annotations.NotNull()
            java.lang.String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        userName = value;
    }

    public java.lang.String dateTime;

    public final void setDateTime(@org.jetbrains.annotations.NotNull()
            java.lang.String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        dateTime = value;
    }

    public java.lang.String dateForHistoryDel;

    public final void setDateForHistoryDel(@org.jetbrains.annotations.NotNull()
            java.lang.String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        dateForHistoryDel = value;
    }

    /** Whether the other side has seen a sent message; shown only, neither stored nor compared. */
    public transient java.lang.String msgSeenStatus = "";

    /**
     * Accepts null, unlike the other string setters. The field starts as "" on every new message.
     */
    public final void setMsgSeenStatus(java.lang.String msgSeenStatus) {
        this.msgSeenStatus = msgSeenStatus;
    }

    public final void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public final void setChatMsg(@org.jetbrains.annotations.NotNull()
            java.lang.String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        chatMsg = value;
    }

    public final void setImg(@org.jetbrains.annotations.NotNull()
            java.lang.String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        img = value;
    }

    public final void setUserId(@org.jetbrains.annotations.NotNull()
            java.lang.String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        userId = value;
    }

    public ChatMessage(int chatCount,
            @org.jetbrains.annotations.NotNull()
            java.lang.String user_id,
            @org.jetbrains.annotations.NotNull()
            java.lang.String chatMsg,
            @org.jetbrains.annotations.NotNull()
            java.lang.String userName,
            @org.jetbrains.annotations.NotNull()
            java.lang.String dateTime,
            int msgType,
            @org.jetbrains.annotations.NotNull()
            java.lang.String img,
            @org.jetbrains.annotations.NotNull()
            java.lang.String dateForHistoryDel) {
        // Every string argument is checked before any field is assigned, so a null argument makes
        // the constructor fail before anything is set.
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user_id, "user_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMsg, "chatMsg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "userName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(img, "img");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateForHistoryDel, "dateForHistoryDel");
        this.chatCount = chatCount;
        this.userId = user_id;
        this.chatMsg = chatMsg;
        this.userName = userName;
        this.dateTime = dateTime;
        this.msgType = msgType;
        this.img = img;
        this.dateForHistoryDel = dateForHistoryDel;
    }

    @Override
    public int hashCode() {
        // Folds the eight fields with the multiply-by-31 scheme, treating null in the null-checked
        // fields as 0; int overflow wraps silently. Example: the no-arg message has 0 in both ints
        // and "" (hash 0) in every string, so each step stays 0 and the result is 0.
        int withChatCount = this.chatCount * 31;
        int withUserId = (withChatCount + (this.userId == null ? 0 : this.userId.hashCode())) * 31;
        int withChatMsg = (withUserId + (this.chatMsg == null ? 0 : this.chatMsg.hashCode())) * 31;
        int withUserName = (withChatMsg + (this.userName == null ? 0 : this.userName.hashCode())) * 31;
        // dateTime and msgType share one step: dateTime is added, the sum is scaled by 31, msgType
        // is added, and the result is scaled again.
        int withMsgType = ((withUserName + (this.dateTime == null ? 0 : this.dateTime.hashCode())) * 31 + this.msgType) * 31;
        int withImg = (withMsgType + (this.img == null ? 0 : this.img.hashCode())) * 31;
        return this.dateForHistoryDel.hashCode() + withImg;
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable()
            java.lang.Object other) {
        // Compares the same eight fields that hashCode uses, so equal messages always hash alike.
        // Two entries that differ only in seen status count as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatMessage)) {
            return false;
        }
        ChatMessage message = (ChatMessage) other;
        if (this.chatCount != message.chatCount) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userId, (java.lang.Object) message.userId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chatMsg, (java.lang.Object) message.chatMsg)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userName, (java.lang.Object) message.userName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dateTime, (java.lang.Object) message.dateTime)) {
            return false;
        }
        if (this.msgType != message.msgType) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.img, (java.lang.Object) message.img)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dateForHistoryDel, (java.lang.Object) message.dateForHistoryDel)) {
            return false;
        }
        return true;
    }
}
