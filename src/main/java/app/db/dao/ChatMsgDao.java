/*
 * Declares chat message storage: suspending insert and read-all, plus a blocking delete of every
 * message for one user id.
 */
package app.db.dao;

import app.chat.listeners.ChatMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChatMsgDao {
    Object insert(ChatMessage list, Continuation<? super Unit> continuation);

    void deleteByUserId(String userId);

    Object getAll(Continuation<? super List<ChatMessage>> continuation);
}
