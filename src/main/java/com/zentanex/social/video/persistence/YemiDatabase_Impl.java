/*
 * Implements the Room database behind two tables, yemi_user and yemi_hobby, together with their
 * DAOs. createOpenHelper wraps a RoomOpenHelper delegate, at schema version 1, in the configured
 * SQLite open helper. That delegate creates, drops and validates both tables and records an
 * identity hash in room_master_table. When the database opens, the delegate stores it in mDatabase
 * and starts the invalidation tracker built by createInvalidationTracker, which watches the same
 * two tables. The DAO accessors share this instance as their lock and lazily create one
 * implementation each.
 */
package com.zentanex.social.video.persistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.HobbyDao;
import dao.HobbyDao_Impl;
import dao.UserDao;
import dao.UserDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every table name here must match across createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, or opening and validation will disagree.
 */
public final class YemiDatabase_Impl extends YemiDatabase {
    /**
     * Stays null until profileDao first runs and is then never reassigned, so callers share one
     * instance.
     */
    public volatile UserDao _userDao;

    public volatile HobbyDao _hobbyDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The same identity hash passed as the first string below is written into
        // room_master_table by createAllTables. The helper uses that stored hash to recognise a
        // database built with this schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The user table's primary key is the text userid, and every column is NOT NULL.
                // onValidateSchema expects exactly these ten columns, so they must change
                // together.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `yemi_user` (`userid` TEXT NOT NULL, `yxId` TEXT NOT NULL, `name` TEXT NOT NULL, `male` INTEGER NOT NULL, `age` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `signature` TEXT NOT NULL, `hobby` TEXT NOT NULL, `follow` INTEGER NOT NULL, `block` INTEGER NOT NULL, PRIMARY KEY(`userid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `yemi_hobby` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row uses the fixed key 42, and INSERT OR REPLACE overwrites it if
                // createAllTables runs again, so the table keeps one hash row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cfa135b6ce14fb9cbee5c4d0bc66bcc')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped, and room_master_table is kept.
                // Registered callbacks then learn of the destructive migration through
                // onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `yemi_user`");
                _db.execSQL("DROP TABLE IF EXISTS `yemi_hobby`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null when no callbacks were registered, so each loop checks
                // before it iterates.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and the tracker initialised before user callbacks run, so a
                // callback that queries or observes tables finds the database ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Compares the schema found in the database with the one the entities expect.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Each Column gives the name, the SQL type, NOT NULL, the primary-key position and
                // no default. Only userid has position 1, matching PRIMARY KEY(`userid`).
                final HashMap<String, TableInfo.Column> _columnsYemiUser = new HashMap<String, TableInfo.Column>(10);
                _columnsYemiUser.put("userid", new TableInfo.Column("userid", "TEXT", true, 1, null, 1));
                _columnsYemiUser.put("yxId", new TableInfo.Column("yxId", "TEXT", true, 0, null, 1));
                _columnsYemiUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsYemiUser.put("male", new TableInfo.Column("male", "INTEGER", true, 0, null, 1));
                _columnsYemiUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
                _columnsYemiUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                _columnsYemiUser.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
                _columnsYemiUser.put("hobby", new TableInfo.Column("hobby", "TEXT", true, 0, null, 1));
                _columnsYemiUser.put("follow", new TableInfo.Column("follow", "INTEGER", true, 0, null, 1));
                _columnsYemiUser.put("block", new TableInfo.Column("block", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysYemiUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesYemiUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoYemiUser = new TableInfo("yemi_user", _columnsYemiUser, _foreignKeysYemiUser, _indicesYemiUser);
                final TableInfo _existingYemiUser = TableInfo.read(db, "yemi_user");
                // TableInfo.read returns what the database actually holds. Any difference, such as
                // a missing column or a nullable one, fails validation with a message that shows
                // both the expected and the found layout.
                if (!_infoYemiUser.equals(_existingYemiUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "yemi_user(com.zentanex.social.video.persistence.YemiUser).\n"
                            + " Expected:\n" + _infoYemiUser + "\n"
                            + " Found:\n" + _existingYemiUser);
                }
                final HashMap<String, TableInfo.Column> _columnsYemiHobby = new HashMap<String, TableInfo.Column>(3);
                _columnsYemiHobby.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsYemiHobby.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsYemiHobby.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysYemiHobby = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesYemiHobby = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoYemiHobby = new TableInfo("yemi_hobby", _columnsYemiHobby, _foreignKeysYemiHobby, _indicesYemiHobby);
                final TableInfo _existingYemiHobby = TableInfo.read(db, "yemi_hobby");
                if (!_infoYemiHobby.equals(_existingYemiHobby)) {
                    return new RoomOpenHelper.ValidationResult(false, "yemi_hobby(com.zentanex.social.video.persistence.YemiHobby).\n"
                            + " Expected:\n" + _infoYemiHobby + "\n"
                            + " Found:\n" + _existingYemiHobby);
                }
                // Success is reported only after both tables have matched; the first mismatch
                // returns at once.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7cfa135b6ce14fb9cbee5c4d0bc66bcc", "8f1caa325afbf998a8b00e7ba161876e");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The context is required to build the SupportSQLiteOpenHelper configuration, so a missing
        // one fails here rather than later when the helper is first used.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name comes from the configuration unchanged. The factory in the configuration
        // decides which SQLite implementation backs the helper.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views; only the
        // two named tables are observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "yemi_user","yemi_hobby");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to an empty list, so neither one needs a type converter to be supplied.
        _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HobbyDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so the returned set stays empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations, so moving to another version depends on migrations
        // supplied through the configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public void clearAllTables() {
        // Deleting on the main thread is refused; assertNotMainThread enforces that before any
        // write begins.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or, if one
            // statement throws, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `yemi_user`");
            _db.execSQL("DELETE FROM `yemi_hobby`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failure, so the transaction is always closed before
            // the checkpoint and VACUUM.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // on this connection is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read see only a fully built
     * instance, so each database object creates at most one UserDao_Impl, and it is returned as
     * the UserDao.
     */
    @Override
    public UserDao profileDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public HobbyDao hobbyDao() {
        // This uses the same double-checked pattern as profileDao on the same lock, so creating
        // one DAO briefly blocks the other's first creation.
        if (_hobbyDao != null) {
            return _hobbyDao;
        } else {
            synchronized(this) {
                if(_hobbyDao == null) {
                    _hobbyDao = new HobbyDao_Impl(this);
                }
                return _hobbyDao;
            }
        }
    }
}
