package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.chat.listeners.ChatMessage;

import i.v.r_2;
import i.x.l_2;
import i.x.p_2;
import i.x.v_2;
import i.x.x;
import i.x.z;
import i.z.a.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatMsgDaoImpl implements ChatMsgDao {
    public final v_2 database;
    public final p_2<ChatMessage> insertionAdapter;
    public final z deleteStatement;

    public ChatMsgDaoImpl(v_2 database) {
        this.database = database;
        this.insertionAdapter = new p_2<ChatMessage>(database) {
            @Override
            public String c() {
                // A chatCount of 0 is turned into NULL by nullif, so 0 means "not set" and is
                // never stored as 0. OR ABORT makes a clash on an existing key fail this insert
                // instead of overwriting the row.
                return "INSERT OR ABORT INTO `ChatMsgPojo` (`chatCount`,`user_id`,`chatMsg`,`userName`,`dateTime`,`msgType`,`img`,`dateForHistoryDel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f statement, ChatMessage entity) {
                // Positions 1 to 8 must follow the column order in the INSERT string above.
                // chatCount and msgType are primitives, so they need no null branch.
                statement.V(1, entity.chatCount);
                String str = entity.userId;
                if (str == null) {
                    statement.A(2);
                } else {
                    statement.p(2, str);
                }
                String str2 = entity.chatMsg;
                if (str2 == null) {
                    statement.A(3);
                } else {
                    statement.p(3, str2);
                }
                String str3 = entity.userName;
                if (str3 == null) {
                    statement.A(4);
                } else {
                    statement.p(4, str3);
                }
                String str4 = entity.dateTime;
                if (str4 == null) {
                    statement.A(5);
                } else {
                    statement.p(5, str4);
                }
                statement.V(6, entity.msgType);
                String str5 = entity.img;
                if (str5 == null) {
                    statement.A(7);
                } else {
                    statement.p(7, str5);
                }
                String str6 = entity.dateForHistoryDel;
                if (str6 == null) {
                    statement.A(8);
                } else {
                    statement.p(8, str6);
                }
            }
        };
        // The lower-case chatmsgpojo is the same table as `ChatMsgPojo`, because SQLite ignores
        // case in table names.
        this.deleteStatement = new z(database) {
            @Override
            public String c() {
                return "DELETE FROM chatmsgpojo WHERE user_id = ?";
            }
        };
    }

    /**
     * The nested finally blocks hand the statement back and close out the work even if binding or
     * the insert throws. q() is reached only when the insert succeeded.
     */
    @Override
    public Object insert(final ChatMessage list, Continuation<? super Unit> continuation) {
        return l_2.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ChatMsgDaoImpl.this.database.c();
                try {
                    p_2<ChatMessage> adapter = ChatMsgDaoImpl.this.insertionAdapter;
                    f _stmt = adapter.a();
                    try {
                        adapter.e(_stmt, list);
                        _stmt.j0();
                    } finally {
                        adapter.d(_stmt);
                    }
                    ChatMsgDaoImpl.this.database.q();
                    return Unit.INSTANCE;
                } finally {
                    ChatMsgDaoImpl.this.database.f();
                }
            }
        }, continuation);
    }

    /**
     * Runs on the calling thread. Every row with this user_id is removed, and having no matching
     * row is not an error.
     */
    @Override
    public void deleteByUserId(String userId) {
        this.database.b();
        f _stmt = this.deleteStatement.a();
        _stmt.p(1, userId);
        this.database.c();
        try {
            _stmt.u();
            this.database.q();
        } finally {
            this.database.f();
            this.deleteStatement.d(_stmt);
        }
    }

    @Override
    public Object getAll(Continuation<? super List<ChatMessage>> continuation) {
        // The query has no bind arguments, so the count is 0.
        final x _statement = x.n("SELECT * FROM chatmsgpojo", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return l_2.a(this.database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                Cursor _cursor = i.x.d0.a.a(ChatMsgDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order that SELECT * returns
                    // does not matter.
                    int _cursorIndexOfChatCount = r_2.f(_cursor, "chatCount");
                    int _cursorIndexOfUserId = r_2.f(_cursor, "user_id");
                    int _cursorIndexOfChatMsg = r_2.f(_cursor, "chatMsg");
                    int _cursorIndexOfUserName = r_2.f(_cursor, "userName");
                    int _cursorIndexOfDateTime = r_2.f(_cursor, "dateTime");
                    int _cursorIndexOfMsgType = r_2.f(_cursor, "msgType");
                    int _cursorIndexOfImg = r_2.f(_cursor, "img");
                    int _cursorIndexOfDateForHistoryDel = r_2.f(_cursor, "dateForHistoryDel");
                    // getCount sizes the list. An empty table gives an empty list, never null.
                    List<ChatMessage> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // chatCount and msgType are read with getInt and no null check, so a NULL
                        // stored there reads back as 0.
                        _result.add(new ChatMessage(_cursor.getInt(_cursorIndexOfChatCount), _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId), _cursor.isNull(_cursorIndexOfChatMsg) ? null : _cursor.getString(_cursorIndexOfChatMsg), _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName), _cursor.isNull(_cursorIndexOfDateTime) ? null : _cursor.getString(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfMsgType), _cursor.isNull(_cursorIndexOfImg) ? null : _cursor.getString(_cursorIndexOfImg), _cursor.isNull(_cursorIndexOfDateForHistoryDel) ? null : _cursor.getString(_cursorIndexOfDateForHistoryDel)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed before t(), and both run on success and failure alike.
                    _cursor.close();
                    _statement.t();
                }
            }
        }, continuation);
    }
}
