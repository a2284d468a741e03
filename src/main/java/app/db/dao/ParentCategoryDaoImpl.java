package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.shop.ini.webservice.response.category.parentCategory.Data;

import i.v.r_2;
import i.x.l_2;
import i.x.p_2;
import i.x.v_2;
import i.x.x;
import i.z.a.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ParentCategoryDaoImpl implements ParentCategoryDao {
    public final v_2 database;
    public final p_2<Data> insertionAdapter;

    public ParentCategoryDaoImpl(v_2 database) {
        this.database = database;
        this.insertionAdapter = new p_2<Data>(database) {
            @Override
            public String c() {
                // OR REPLACE deletes any row that clashes on a unique or key column before
                // inserting. Loading the same categories again therefore overwrites them instead
                // of failing.
                return "INSERT OR REPLACE INTO `ParentCatDataPojo` (`appIcon`,`appIconHover`,`countProduct`,`displayOrder`,`iconImage`,`id`,`name`,`nameArabic`,`slug`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f statement, Data entity) {
                // Positions 1 to 9 must follow the column order in the INSERT string.
                // countProduct, displayOrder and id are primitives, so they need no null branch.
                if (entity.getAppIcon() == null) {
                    statement.A(1);
                } else {
                    statement.p(1, entity.getAppIcon());
                }
                if (entity.getAppIconHover() == null) {
                    statement.A(2);
                } else {
                    statement.p(2, entity.getAppIconHover());
                }
                statement.V(3, entity.getCountProduct());
                statement.V(4, entity.getDisplayOrder());
                if (entity.getIconImage() == null) {
                    statement.A(5);
                } else {
                    statement.p(5, entity.getIconImage());
                }
                statement.V(6, entity.getId());
                if (entity.getName() == null) {
                    statement.A(7);
                } else {
                    statement.p(7, entity.getName());
                }
                if (entity.getNameArabic() == null) {
                    statement.A(8);
                } else {
                    statement.p(8, entity.getNameArabic());
                }
                if (entity.getSlug() == null) {
                    statement.A(9);
                } else {
                    statement.p(9, entity.getSlug());
                }
            }
        };
    }

    @Override
    public Object insertAll(final List<Data> list, Continuation<? super Unit> continuation) {
        return l_2.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ParentCategoryDaoImpl.this.database.c();
                try {
                    p_2<Data> adapter = ParentCategoryDaoImpl.this.insertionAdapter;
                    f _stmt = adapter.a();
                    try {
                        // One statement is reused for every entity. Each pass sets all nine
                        // positions, the null case included, so no value carries over from the
                        // previous entity.
                        for (Data entity : list) {
                            adapter.e(_stmt, entity);
                            _stmt.j0();
                        }
                    } finally {
                        adapter.d(_stmt);
                    }
                    // Reached only if every row went in. An exception part way through skips this
                    // line, while f() in the finally still runs.
                    ParentCategoryDaoImpl.this.database.q();
                    return Unit.INSTANCE;
                } finally {
                    ParentCategoryDaoImpl.this.database.f();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<Data>> continuation) {
        // parentcatdatapojo is the same table as `ParentCatDataPojo`, because SQLite ignores case
        // in table names.
        final x _statement = x.n("SELECT * FROM parentcatdatapojo", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return l_2.a(this.database, false, _cancellationSignal, new Callable<List<Data>>() {
            @Override
            public List<Data> call() throws Exception {
                Cursor _cursor = i.x.d0.a.a(ParentCategoryDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfAppIcon = r_2.f(_cursor, "appIcon");
                    int _cursorIndexOfAppIconHover = r_2.f(_cursor, "appIconHover");
                    int _cursorIndexOfCountProduct = r_2.f(_cursor, "countProduct");
                    int _cursorIndexOfDisplayOrder = r_2.f(_cursor, "displayOrder");
                    int _cursorIndexOfIconImage = r_2.f(_cursor, "iconImage");
                    int _cursorIndexOfId = r_2.f(_cursor, "id");
                    int _cursorIndexOfName = r_2.f(_cursor, "name");
                    int _cursorIndexOfNameArabic = r_2.f(_cursor, "nameArabic");
                    int _cursorIndexOfSlug = r_2.f(_cursor, "slug");
                    // There is no ORDER BY, so rows come back in whatever order SQLite returns
                    // them, not sorted by displayOrder.
                    List<Data> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new Data(_cursor.isNull(_cursorIndexOfAppIcon) ? null : _cursor.getString(_cursorIndexOfAppIcon), _cursor.isNull(_cursorIndexOfAppIconHover) ? null : _cursor.getString(_cursorIndexOfAppIconHover), _cursor.getInt(_cursorIndexOfCountProduct), _cursor.getInt(_cursorIndexOfDisplayOrder), _cursor.isNull(_cursorIndexOfIconImage) ? null : _cursor.getString(_cursorIndexOfIconImage), _cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfNameArabic) ? null : _cursor.getString(_cursorIndexOfNameArabic), _cursor.isNull(_cursorIndexOfSlug) ? null : _cursor.getString(_cursorIndexOfSlug)));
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
