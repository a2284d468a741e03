/*
 * Keeps SearchData entries, each a title and an int id, in the SearchData table through Room, with
 * insert, update, delete by id, delete all and a read that returns the highest id first. The
 * constructor prepares four reusable statements: an insertion adapter, an update adapter and two
 * shared delete statements. Every method hands a Callable to CoroutinesRoom.execute and resumes
 * the caller's continuation. The four writes ask Room for a transaction and also open their own,
 * so an exception skips setTransactionSuccessful() and the change is rolled back. Each statement
 * taken with acquire() goes back through release() in a finally block.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.search.SearchData;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class SearchDataDaoImpl implements SearchDataDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Used by insert(); its bind() writes the title first, then the id.
     */
    public final EntityInsertionAdapter<SearchData> insertionAdapter;
    /**
     * update() uses this only as its SharedSQLiteStatement supertype and binds by hand, so its own
     * bind() is not called there.
     */
    public final EntityDeletionOrUpdateAdapter<SearchData> updateAdapter;


    public SearchDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchData>(database) {
            @Override
            public String createQuery() {
                // An id of 0 goes in as NULL through nullif. With OR REPLACE, a non-zero id that
                // already exists overwrites that row, so inserting ("shoes", 4) over a stored id 4
                // replaces its title.
                return "INSERT OR REPLACE INTO `SearchData` (`title`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchData entity) {
                if (entity.title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.title);
                }
                statement.bindLong(2, entity.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SearchData>(database) {
            @Override
            public String createQuery() {
                // id is set to its own value and also matched in the WHERE clause, so an update
                // changes only the title; OR ABORT makes a constraint conflict throw.
                return "UPDATE OR ABORT `SearchData` SET `title` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchData entity) {
                if (entity.title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.title);
                }
                statement.bindLong(2, entity.id);
                statement.bindLong(3, entity.id);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SearchData";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SearchData WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(SearchData setTask, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute( this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SearchDataDaoImpl.this.database.beginTransaction();
                try {
                    EntityInsertionAdapter<SearchData> adapter = SearchDataDaoImpl.this.insertionAdapter;
                    // Under OR REPLACE a repeated id replaces the stored row rather than throwing.
                    adapter.insert(setTask);
                    SearchDataDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchDataDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }


    @Override
    public Object update(SearchData searchData, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SearchDataDaoImpl.this.database.beginTransaction();
                try {
                    // Only the shared statement is used here; the three binds below must keep the
                    // SET, SET, WHERE order of the adapter's SQL.
                    SharedSQLiteStatement adapter = SearchDataDaoImpl.this.updateAdapter;
                    SupportSQLiteStatement _stmt = adapter.acquire();
                    try {
                        String title = searchData.title;
                        if (title == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, title);
                        }
                        _stmt.bindLong(2, searchData.id);
                        // the id is bound again for the WHERE clause
                        _stmt.bindLong(3, searchData.id);
                        // For title "bags" and id 9 this sets title='bags' and id=9 where id=9; if
                        // no row has id 9, nothing changes and no error is raised. The changed-row
                        // count is ignored.
                        _stmt.executeUpdateDelete();
                    } finally {
                        // The inner finally returns the statement before the transaction is marked
                        // successful, so it is released even when execution throws.
                        adapter.release(_stmt);
                    }
                    SearchDataDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchDataDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById( final int nId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute( this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken and bound before beginTransaction(), and it is handed back
                // in the finally after endTransaction(). This means it is released even if the delete throws.
                SupportSQLiteStatement _stmt = SearchDataDaoImpl.this.deleteByIdStatement.acquire();
                // An id that is not stored removes zero rows, and the transaction still commits.
                _stmt.bindLong(1, nId);
                SearchDataDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    SearchDataDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchDataDaoImpl.this.database.endTransaction();
                    SearchDataDaoImpl.this.deleteByIdStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute( this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Nothing is bound; the statement empties the whole table.
                SupportSQLiteStatement _stmt = SearchDataDaoImpl.this.deleteAllStatement.acquire();
                SearchDataDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    SearchDataDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchDataDaoImpl.this.database.endTransaction();
                    SearchDataDaoImpl.this.deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<SearchData>> continuation) {
        // ORDER BY id DESC puts the highest id first, so stored ids 2, 7 and 5 come back as 7, 5,
        // 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM searchdata ORDER BY id DESC", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction is requested for this read.
        return CoroutinesRoom.execute( this.database, false, _cancellationSignal, new Callable<List<SearchData>>() {
            @Override
            public List<SearchData> call() throws Exception {
                // The false argument tells DBUtil not to copy the cursor into memory first.
                Cursor _cursor = DBUtil.query( SearchDataDaoImpl.this.database, _statement, false, null);
                try {
                    // Both indexes are resolved before the loop; a missing column throws
                    // IllegalArgumentException.
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // An empty table yields an empty list, not null.
                    List<SearchData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Constructor order is title, then id; a NULL title is read as null.
                        _result.add(new SearchData(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfId)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released whether the loop finishes
                    // or throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
