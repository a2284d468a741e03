/*
 * Stores Data records in the ParentCatDataPojo table through Room and reads them all back. The
 * constructor builds one insertion adapter whose SQL and bind() together map nine fields to
 * columns. insertAll reuses that adapter for a whole list inside a single transaction, and getAll
 * turns each cursor row back into a new Data. Both methods hand a Callable to
 * CoroutinesRoom.execute and resume the given continuation with the result. The field order in the
 * INSERT, in bind() and in the Data constructor call in getAll must stay aligned.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.shop.ini.webservice.response.category.parentCategory.Data;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ParentCategoryDaoImpl implements ParentCategoryDao {
    public final RoomDatabase database;
    /**
     * The only writer of this table; its SQL and bind() fix the parameter order used by insertAll.
     */
    public final EntityInsertionAdapter<Data> insertionAdapter;

    public ParentCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Data>(database) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict OR REPLACE deletes the existing row and inserts the new
                // one, so saving the same records again overwrites them instead of failing. Unlike
                // the other inserts here, id is bound as given, with no nullif.
                return "INSERT OR REPLACE INTO `ParentCatDataPojo` (`appIcon`,`appIconHover`,`countProduct`,`displayOrder`,`iconImage`,`id`,`name`,`nameArabic`,`slug`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Data entity) {
                // Each String getter is called twice, once for the null test and once to bind;
                // positions 2, 5, 7, 8 and 9 follow the same pattern.
                if (entity.getAppIcon() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAppIcon());
                }
                if (entity.getAppIconHover() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAppIconHover());
                }
                // countProduct, displayOrder and id are bound with bindLong and no null check.
                statement.bindLong(3, entity.getCountProduct());
                statement.bindLong(4, entity.getDisplayOrder());
                if (entity.getIconImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIconImage());
                }
                statement.bindLong(6, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getName());
                }
                if (entity.getNameArabic() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getNameArabic());
                }
                if (entity.getSlug() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSlug());
                }
            }
        };
    }

    @Override
    public Object insertAll(final List<Data> list, Continuation<? super Unit> continuation) {
        // true asks Room to run the callable in its transaction context, and the explicit begin
        // and end below run inside it.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ParentCategoryDaoImpl.this.database.beginTransaction();
                try {
                    EntityInsertionAdapter<Data> adapter = ParentCategoryDaoImpl.this.insertionAdapter;
                    // The adapter binds and executes its single statement once per element; an
                    // empty list inserts nothing and still commits.
                    adapter.insert(list);
                    // Reached only if every row went in. An exception part way through skips this
                    // line, while endTransaction() in the finally still runs.
                    ParentCategoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ParentCategoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<Data>> continuation) {
        // Pooled query with zero bind arguments, returned by release() in the finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM parentcatdatapojo", 0);
        // Lets Room cancel the query when the coroutine is cancelled.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Data>>() {
            @Override
            public List<Data> call() throws Exception {
                // The false argument tells DBUtil not to copy the cursor into memory before
                // returning it.
                Cursor _cursor = DBUtil.query(ParentCategoryDaoImpl.this.database, _statement, false, null);
                try {
                    // All nine indexes are resolved by name before the loop; a column missing from
                    // the table throws IllegalArgumentException.
                    int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "appIcon");
                    int _cursorIndexOfAppIconHover = CursorUtil.getColumnIndexOrThrow(_cursor, "appIconHover");
                    int _cursorIndexOfCountProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "countProduct");
                    int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
                    int _cursorIndexOfIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImage");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfNameArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "nameArabic");
                    int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    // An empty table gives an empty list rather than null.
                    List<Data> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Argument order follows the Data constructor: appIcon, appIconHover,
                        // countProduct, displayOrder, iconImage, id, name, nameArabic, slug. NULL
                        // text becomes null, and the three int columns are read with getInt.
                        _result.add(new Data(_cursor.isNull(_cursorIndexOfAppIcon) ? null : _cursor.getString(_cursorIndexOfAppIcon), _cursor.isNull(_cursorIndexOfAppIconHover) ? null : _cursor.getString(_cursorIndexOfAppIconHover), _cursor.getInt(_cursorIndexOfCountProduct), _cursor.getInt(_cursorIndexOfDisplayOrder), _cursor.isNull(_cursorIndexOfIconImage) ? null : _cursor.getString(_cursorIndexOfIconImage), _cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfNameArabic) ? null : _cursor.getString(_cursorIndexOfNameArabic), _cursor.isNull(_cursorIndexOfSlug) ? null : _cursor.getString(_cursorIndexOfSlug)));
                    }
                    return _result;
                } finally {
                    // Same order as the chat read: the cursor first, then the pooled query.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
