/*
 * Implements the app's Room database: it defines the SQLite schema for three tables
 * (ParentCatDataPojo, SearchData, ChatMsgPojo), checks an opened file against that schema, and
 * hands out one lazily built DAO per table. Room calls createOpenHelper, and the RoomOpenHelper it
 * builds runs createAllTables on a new file, dropAllTables on a destructive migration,
 * onValidateSchema to compare the file with the expected columns, and onOpen to attach the
 * database and start invalidation tracking. The CREATE statements, the validation maps and the
 * invalidation tracker's table list all name the same three tables and must be changed together.
 * There are no auto-migrations and no type converters.
 */
package com.shop.ini.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.ChatMsgDao;
import app.db.dao.ChatMsgDaoImpl;
import app.db.dao.ParentCategoryDao;
import app.db.dao.ParentCategoryDaoImpl;
import app.db.dao.SearchDataDao;
import app.db.dao.SearchDataDaoImpl;

public final class ShopiniPlusDatabase_Impl extends ShopiniPlusDatabase {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Each DAO field starts null and is filled once by its getter; volatile makes a DAO built on
     * one thread visible to the unlocked first check on other threads.
     */
    public volatile ChatMsgDao _chatMsgDao;
    public volatile ParentCategoryDao _parentCategoryDao;
    public volatile SearchDataDao _searchDataDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 2 is passed to the delegate; the first hash string after the delegate is
        // the one written into room_master_table, and RoomOpenHelper compares the stored value
        // with it on open, so any schema edit here needs new hashes as well.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types, NOT NULL flags and primary keys here must match the
                // TableInfo maps in onValidateSchema, or a freshly created file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ParentCatDataPojo` (`appIcon` TEXT NOT NULL, `appIconHover` TEXT NOT NULL, `countProduct` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `iconImage` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameArabic` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT lets SQLite assign id itself and keeps it from reusing the id of a
                // deleted row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchData` (`title` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMsgPojo` (`chatCount` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `chatMsg` TEXT NOT NULL, `userName` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `msgType` INTEGER NOT NULL, `img` TEXT NOT NULL, `dateForHistoryDel` TEXT NOT NULL)");
                // The master table holds a single row, keyed 42, carrying the identity hash;
                // INSERT OR REPLACE keeps it at one row if creation runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '075759a3afe4f6bcffe12c04a3fcd067')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table stays, and its row
                // is rewritten when the tables are created again.
                _db.execSQL("DROP TABLE IF EXISTS `ParentCatDataPojo`");
                _db.execSQL("DROP TABLE IF EXISTS `SearchData`");
                _db.execSQL("DROP TABLE IF EXISTS `ChatMsgPojo`");
                // mCallbacks may be null, so it is checked before each registered callback is told
                // the data was wiped.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the file is new, after createAllTables, so registered callbacks
                // see the empty tables.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Room's queries and the invalidation tracker work on the database opened here.
                mDatabase = _db;
                // The tracker is set up before the callbacks run, so it is ready if a callback's
                // onOpen touches the database.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(_db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table is checked the same way: build the expected TableInfo from
                // Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom), read
                // the real one with TableInfo.read and compare; the first mismatch returns with
                // both descriptions and later tables go unchecked, so a file whose SearchData
                // lacks title passes ParentCatDataPojo and fails at SearchData.
                HashMap _columnsParentCatDataPojo = new HashMap(9);
                _columnsParentCatDataPojo.put("appIcon", new TableInfo.Column("appIcon", "TEXT", true, 0, null, 1));
                _columnsParentCatDataPojo.put("appIconHover", new TableInfo.Column("appIconHover", "TEXT", true, 0, null, 1));
                _columnsParentCatDataPojo.put("countProduct", new TableInfo.Column("countProduct", "INTEGER", true, 0, null, 1));
                _columnsParentCatDataPojo.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, 1));
                _columnsParentCatDataPojo.put("iconImage", new TableInfo.Column("iconImage", "TEXT", true, 0, null, 1));
                // primaryKeyPosition 1 marks id as the first and only key column; the 0 on every
                // other column means it is not part of the key.
                _columnsParentCatDataPojo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsParentCatDataPojo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsParentCatDataPojo.put("nameArabic", new TableInfo.Column("nameArabic", "TEXT", true, 0, null, 1));
                _columnsParentCatDataPojo.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are expected, so the file must have none for equals
                // to succeed.
                HashSet _foreignKeysParentCatDataPojo = new HashSet(0);
                HashSet _indicesParentCatDataPojo = new HashSet(0);
                TableInfo _infoParentCatDataPojo = new TableInfo("ParentCatDataPojo", _columnsParentCatDataPojo, _foreignKeysParentCatDataPojo, _indicesParentCatDataPojo);
                TableInfo _existingParentCatDataPojo = TableInfo.read(_db, "ParentCatDataPojo");
                if (!_infoParentCatDataPojo.equals(_existingParentCatDataPojo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ParentCatDataPojo(com.shop.ini.webservice.response.category.parentCategory.Data).\n Expected:\n" + _infoParentCatDataPojo + "\n Found:\n" + _existingParentCatDataPojo);
                }
                HashMap _columnsSearchData = new HashMap(2);
                _columnsSearchData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsSearchData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysSearchData = new HashSet(0);
                HashSet _indicesSearchData = new HashSet(0);
                TableInfo _infoSearchData = new TableInfo("SearchData", _columnsSearchData, _foreignKeysSearchData, _indicesSearchData);
                TableInfo _existingSearchData = TableInfo.read(_db, "SearchData");
                if (!_infoSearchData.equals(_existingSearchData)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchData(com.shop.ini.db.entity.SearchData).\n Expected:\n" + _infoSearchData + "\n Found:\n" + _existingSearchData);
                }
                HashMap _columnsChatMsgPojo = new HashMap(8);
                // chatCount is this table's key, matching its AUTOINCREMENT declaration in
                // createAllTables.
                _columnsChatMsgPojo.put("chatCount", new TableInfo.Column("chatCount", "INTEGER", true, 1, null, 1));
                _columnsChatMsgPojo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                _columnsChatMsgPojo.put("chatMsg", new TableInfo.Column("chatMsg", "TEXT", true, 0, null, 1));
                _columnsChatMsgPojo.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                _columnsChatMsgPojo.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, 1));
                _columnsChatMsgPojo.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, 1));
                _columnsChatMsgPojo.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, 1));
                _columnsChatMsgPojo.put("dateForHistoryDel", new TableInfo.Column("dateForHistoryDel", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysChatMsgPojo = new HashSet(0);
                HashSet _indicesChatMsgPojo = new HashSet(0);
                TableInfo _infoChatMsgPojo = new TableInfo("ChatMsgPojo", _columnsChatMsgPojo, _foreignKeysChatMsgPojo, _indicesChatMsgPojo);
                TableInfo _existingChatMsgPojo = TableInfo.read(_db, "ChatMsgPojo");
                if (!_infoChatMsgPojo.equals(_existingChatMsgPojo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChatMsgPojo(com.shop.ini.chat.ChatMsgPojo).\n Expected:\n" + _infoChatMsgPojo + "\n Found:\n" + _existingChatMsgPojo);
                }
                // All three tables matched, so opening goes on.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "075759a3afe4f6bcffe12c04a3fcd067", "a9f290810da80e70aa157d48ce024762");
        Context context = configuration.context;
        // The RoomOpenHelper is installed as the SQLite helper's callback, which routes the
        // framework's create, upgrade and open events to the delegate above; configuration.name
        // picks the database file.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Rejects main-thread calls unless the database allows main-thread queries, since the
        // deletes, checkpoint and VACUUM below do their disk work synchronously.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together: if one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls them all back.
            beginTransaction();
            _db.execSQL("DELETE FROM `ParentCatDataPojo`");
            _db.execSQL("DELETE FROM `SearchData`");
            _db.execSQL("DELETE FROM `ChatMsgPojo`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally even after a failed delete; a full WAL checkpoint writes logged
            // pages back into the main file, and the cursor is closed at once because only the
            // side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when this call ran
            // within an outer transaction that endTransaction did not close.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are mapped; the three names are the tables whose changes
        // observers are told about.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "ParentCatDataPojo", "SearchData", "ChatMsgPojo");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // No DAO needs a type converter, so each maps to an empty list.
        _typeConvertersMap.put(ParentCategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(SearchDataDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChatMsgDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Despite its name, returns the category DAO; the fast path reads the volatile field without
     * locking, and the re-check inside synchronized ensures only one ParentCategoryDaoImpl is
     * built when threads race.
     */
    @Override
    public ParentCategoryDao getSecondDao() {
        if (this._parentCategoryDao != null) {
            return this._parentCategoryDao;
        }
        synchronized (this) {
            if (this._parentCategoryDao == null) {
                this._parentCategoryDao = new ParentCategoryDaoImpl(this);
            }
            return this._parentCategoryDao;
        }
    }

    /**
     * Returns the SearchData DAO, created once with the same double-checked locking as
     * getSecondDao.
     */
    @Override
    public SearchDataDao getThirdDao() {
        if (this._searchDataDao != null) {
            return this._searchDataDao;
        }
        synchronized (this) {
            if (this._searchDataDao == null) {
                this._searchDataDao = new SearchDataDaoImpl(this);
            }
            return this._searchDataDao;
        }
    }

    /**
     * Returns the chat message DAO, built once in the same way as the other two.
     */
    @Override
    public ChatMsgDao getFirstDao() {
        if (this._chatMsgDao != null) {
            return this._chatMsgDao;
        }
        synchronized (this) {
            if (this._chatMsgDao == null) {
                this._chatMsgDao = new ChatMsgDaoImpl(this);
            }
            return this._chatMsgDao;
        }
    }

    /**
     * There are no auto-migrations, so the spec map is ignored and an empty list is returned.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Empty, as no auto-migration needs a spec class.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
