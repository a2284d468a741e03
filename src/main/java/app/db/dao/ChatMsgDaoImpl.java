/*
 * Stores ChatMessage rows in the ChatMsgPojo table through Room and reads them back, all through
 * the one database handle given to the constructor. The constructor prepares an insertion adapter
 * and a shared delete statement that later calls reuse. insert and getAll hand a Callable to
 * CoroutinesRoom.execute, which runs it as a suspending call and resumes the given continuation
 * with the result. deleteByUserId instead blocks the calling thread. The column list in the
 * INSERT, the bind() positions and the ChatMessage constructor call in getAll must stay in the
 * same order, so a new column needs edits in all three places.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.chat.listeners.ChatMessage;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatMsgDaoImpl implements ChatMsgDao {
    public final RoomDatabase database;
    /**
     * Holds the INSERT text and the bind() that maps a ChatMessage onto its eight parameters;
     * insert() reuses it for every call.
     */
    public final EntityInsertionAdapter<ChatMessage> insertionAdapter;
    /**
     * Shared so repeated deletes can reuse one compiled statement; each acquire() must be paired
     * with a release().
     */
    public final SharedSQLiteStatement deleteStatement;

    public ChatMsgDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChatMessage>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a chatCount of 0 into NULL, so 0 is stored as NULL while 12
                // is stored as 12. OR ABORT makes a constraint conflict throw instead of replacing
                // a row.
                return "INSERT OR ABORT INTO `ChatMsgPojo` (`chatCount`,`user_id`,`chatMsg`,`userName`,`dateTime`,`msgType`,`img`,`dateForHistoryDel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
                // Bound as a plain long; the nullif in the SQL decides whether it lands as NULL.
                statement.bindLong(1, entity.chatCount);
                String str = entity.userId;
                // An absent String is bound with bindNull; the same pattern repeats for positions
                // 3, 4, 5, 7 and 8.
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String str2 = entity.chatMsg;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                String str3 = entity.userName;
                if (str3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str3);
                }
                String str4 = entity.dateTime;
                if (str4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str4);
                }
                // msgType, like chatCount, is bound with no null check.
                statement.bindLong(6, entity.msgType);
                String str5 = entity.img;
                if (str5 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, str5);
                }
                String str6 = entity.dateForHistoryDel;
                if (str6 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, str6);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so chatmsgpojo names the same table as
                // ChatMsgPojo in the insert.
                return "DELETE FROM chatmsgpojo WHERE user_id = ?";
            }
        };
    }

    /**
     * The nested finally blocks hand the statement back and close out the work even if binding or
     * the insert throws. setTransactionSuccessful() is reached only when the insert succeeded.
     */
    @Override
    public Object insert(final ChatMessage list, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in its transaction context; the explicit
        // begin and end below run inside it.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ChatMsgDaoImpl.this.database.beginTransaction();
                try {
                    EntityInsertionAdapter<ChatMessage> adapter = ChatMsgDaoImpl.this.insertionAdapter;
                    // A conflicting row makes the OR ABORT insert throw, so no existing row is
                    // overwritten and the exception reaches the coroutine caller.
                    adapter.insert(list);
                    ChatMsgDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatMsgDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteByUserId(String userId) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // throws if it is.
        this.database.assertNotSuspendingTransaction();
        // Taken before the transaction and handed back in the finally after endTransaction(),
        // leaving the shared statement free for the next delete.
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        _stmt.bindString(1, userId);
        this.database.beginTransaction();
        try {
            // Removes every row for that user, whether many or none; the affected-row count is
            // discarded.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public Object getAll(Continuation<? super List<ChatMessage>> continuation) {
        // Taken from Room's query pool with zero bind arguments; release() in the finally returns
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chatmsgpojo", 0);
        // Handed to Room so that cancelling the coroutine can also cancel the query.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction is requested for this plain read.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                // The false argument tells DBUtil not to copy the cursor into memory first.
                Cursor _cursor = DBUtil.query(ChatMsgDaoImpl.this.database, _statement, false, null);
                try {
                    // Each column index is looked up by name once, before the loop, so the row
                    // reads use fixed indexes; a missing column throws IllegalArgumentException.
                    int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    int _cursorIndexOfChatMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMsg");
                    int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
                    int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    int _cursorIndexOfDateForHistoryDel = CursorUtil.getColumnIndexOrThrow(_cursor, "dateForHistoryDel");
                    // Sized from the row count; an empty table yields an empty list, never null.
                    List<ChatMessage> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Argument order must match the ChatMessage constructor: chatCount,
                        // user_id, chatMsg, userName, dateTime, msgType, img, dateForHistoryDel. A
                        // String column that holds SQL NULL is read as null, and the two int
                        // columns are read with getInt directly.
                        _result.add(new ChatMessage(_cursor.getInt(_cursorIndexOfChatCount), _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId), _cursor.isNull(_cursorIndexOfChatMsg) ? null : _cursor.getString(_cursorIndexOfChatMsg), _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName), _cursor.isNull(_cursorIndexOfDateTime) ? null : _cursor.getString(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfMsgType), _cursor.isNull(_cursorIndexOfImg) ? null : _cursor.getString(_cursorIndexOfImg), _cursor.isNull(_cursorIndexOfDateForHistoryDel) ? null : _cursor.getString(_cursorIndexOfDateForHistoryDel)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed before release(), and both run on success and failure alike.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
