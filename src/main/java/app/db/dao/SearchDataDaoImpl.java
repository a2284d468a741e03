package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.search.SearchData;

import i.v.r_2;
import i.x.l_2;
import i.x.o_2;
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

public final class SearchDataDaoImpl implements SearchDataDao {
    public final v_2 database;
    public final z deleteAllStatement;
    public final z deleteByIdStatement;
    public final p_2<SearchData> insertionAdapter;
    public final o_2<SearchData> updateAdapter;


    public SearchDataDaoImpl(v_2 database) {
        this.database = database;
        this.insertionAdapter = new p_2<SearchData>(database) {
            @Override
            public String c() {
                // An id of 0 becomes NULL through nullif, so 0 means "no id yet". OR REPLACE lets
                // a non-zero id overwrite the row that already holds it.
                return "INSERT OR REPLACE INTO `SearchData` (`title`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void e(f statement, SearchData entity) {
                if (entity.title == null) {
                    statement.A(1);
                } else {
                    statement.p(1, entity.title);
                }
                statement.V(2, entity.id);
            }
        };
        this.updateAdapter = new o_2<SearchData>(database) {
            @Override
            public String c() {
                // id is set to the same value it is matched on, so the key never changes and only
                // title is really updated. OR ABORT fails the statement if the new values clash
                // with another row.
                return "UPDATE OR ABORT `SearchData` SET `title` = ?,`id` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllStatement = new z(database) {
            @Override
            public String c() {
                // There is no WHERE clause, so every row is removed.
                return "DELETE FROM SearchData";
            }
        };
        this.deleteByIdStatement = new z(database) {
            @Override
            public String c() {
                return "DELETE FROM SearchData WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(SearchData setTask, Continuation<? super Unit> continuation) {
        return l_2.b( this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SearchDataDaoImpl.this.database.c();
                try {
                    p_2<SearchData> adapter = SearchDataDaoImpl.this.insertionAdapter;
                    f _stmt = adapter.a();
                    try {
                        adapter.e(_stmt, setTask);
                        _stmt.j0();
                    } finally {
                        adapter.d(_stmt);
                    }
                    SearchDataDaoImpl.this.database.q();
                    return Unit.INSTANCE;
                } finally {
                    SearchDataDaoImpl.this.database.f();
                }
            }
        }, continuation);
    }


    @Override
    public Object update(SearchData searchData, Continuation<? super Unit> continuation) {
        return l_2.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SearchDataDaoImpl.this.database.c();
                try {
                    z adapter = SearchDataDaoImpl.this.updateAdapter;
                    f _stmt = adapter.a();
                    try {
                        // Only title can be null here. Positions 2 and 3 are ints and are always
                        // set.
                        String title = searchData.title;
                        if (title == null) {
                            _stmt.A(1);
                        } else {
                            _stmt.p(1, title);
                        }
                        _stmt.V(2, searchData.id);
                        // the id is bound again for the WHERE clause
                        _stmt.V(3, searchData.id);
                        _stmt.u();
                    } finally {
                        adapter.d(_stmt);
                    }
                    SearchDataDaoImpl.this.database.q();
                    return Unit.INSTANCE;
                } finally {
                    SearchDataDaoImpl.this.database.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById( final int nId, Continuation<? super Unit> continuation) {
        return l_2.b( this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken and bound before c(), and it is handed back in the
                // finally after f(). This means it is released even if the delete throws.
                f _stmt = SearchDataDaoImpl.this.deleteByIdStatement.a();
                _stmt.V(1, nId);
                SearchDataDaoImpl.this.database.c();
                try {
                    _stmt.u();
                    SearchDataDaoImpl.this.database.q();
                    return Unit.INSTANCE;
                } finally {
                    SearchDataDaoImpl.this.database.f();
                    SearchDataDaoImpl.this.deleteByIdStatement.d(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return l_2.b( this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                f _stmt = SearchDataDaoImpl.this.deleteAllStatement.a();
                SearchDataDaoImpl.this.database.c();
                try {
                    _stmt.u();
                    // Reached only when the delete did not throw.
                    SearchDataDaoImpl.this.database.q();
                    return Unit.INSTANCE;
                } finally {
                    SearchDataDaoImpl.this.database.f();
                    SearchDataDaoImpl.this.deleteAllStatement.d(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<SearchData>> continuation) {
        // Highest id first. A row stored with a NULL id sorts last in descending order.
        final x _statement = x.n("SELECT * FROM searchdata ORDER BY id DESC", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return l_2.a( this.database, false, _cancellationSignal, new Callable<List<SearchData>>() {
            @Override
            public List<SearchData> call() throws Exception {
                Cursor _cursor = i.x.d0.a.a( SearchDataDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfTitle = r_2.f(_cursor, "title");
                    int _cursorIndexOfId = r_2.f(_cursor, "id");
                    // An empty table gives an empty list, never null.
                    List<SearchData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // getInt turns a NULL id into 0, and 0 is also the value that insert
                        // treats as "no id yet".
                        _result.add(new SearchData(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfId)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.t();
                }
            }
        }, continuation);
    }
}
