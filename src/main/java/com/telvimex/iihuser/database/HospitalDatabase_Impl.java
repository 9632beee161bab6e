/*
 * Implements HospitalDatabase with Room. createOpenHelper hands the SQLite helper a delegate that
 * creates, drops, validates and opens the label and label_history tables. The opening path stores
 * the connection and starts the invalidation tracker that createInvalidationTracker builds for the
 * same two tables. Registered RoomDatabase callbacks in mCallbacks are notified from the create,
 * open and destructive-migration steps. clearAllTables empties both tables in one transaction and
 * then compacts the file, and the two DAO accessors each build their DAO once under the database
 * lock and return that same instance afterwards.
 */
package com.telvimex.iihuser.database;

import app.label.db.LabelDao;
import app.label.db.LabelDaoImpl;
import app.label.db.LabelHistoryDao;
import app.label.db.LabelHistoryDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Defines label and label_history with identical column lists. The CREATE statements in
 * createAllTables() and the expected maps in onValidateSchema() must always be kept in step.
 */
public final class HospitalDatabase_Impl extends HospitalDatabase {
    /**
     * volatile, so a thread that sees a non-null DAO in the unlocked check of labelDao() or
     * labelHistoryDao() also sees it fully constructed; both fields start null and are set at most
     * once.
     */
    public volatile LabelDao _labelDao;
    public volatile LabelHistoryDao _labelHistoryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration _configuration) {
        // 5 is the schema version stored in the file. When the file holds another version, Room
        // migrates it or, where destructive migration is allowed, calls dropAllTables and then
        // createAllTables. The two strings closing this call are the identity hash and its legacy
        // form, and the first must equal the hash that createAllTables writes.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // A column added here without the same entry in onValidateSchema() makes validation fail for this
                // table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `long_description` TEXT, `last_updated_stamp` INTEGER, `product_category_type_id` TEXT, `detail_screen` TEXT, `created_tx_stamp` INTEGER, `created_stamp` INTEGER, `description` TEXT, `last_updated_tx_stamp` INTEGER, `link_two_image_url` TEXT, `category_name` TEXT, `product_category_id` TEXT, `link_one_image_url` TEXT, `primary_parent_category_id` TEXT, `category_image_url` TEXT, `show_in_select` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `label_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `long_description` TEXT, `last_updated_stamp` INTEGER, `product_category_type_id` TEXT, `detail_screen` TEXT, `created_tx_stamp` INTEGER, `created_stamp` INTEGER, `description` TEXT, `last_updated_tx_stamp` INTEGER, `link_two_image_url` TEXT, `category_name` TEXT, `product_category_id` TEXT, `link_one_image_url` TEXT, `primary_parent_category_id` TEXT, `category_image_url` TEXT, `show_in_select` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single row with id 42 holds the identity hash; on open, Room compares it
                // with the hash passed to RoomOpenHelper and throws on a mismatch, which catches a
                // schema edit made without raising the version.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62dc1f1b0e8164910f629442f7586df1')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Both tables are dropped before each entry of mCallbacks is notified through
                // onDestructiveMigration().
                _db.execSQL("DROP TABLE IF EXISTS `label`");
                _db.execSQL("DROP TABLE IF EXISTS `label_history`");
                if (HospitalDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once, so entries added to mCallbacks while the loop runs
                    // are not visited. When mCallbacks is null, no notification happens.
                    for (int _i = 0, _size = HospitalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) HospitalDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // Each entry of mCallbacks gets onCreate() here, the same null check and
                // fixed-size loop as in dropAllTables().
                if (HospitalDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = HospitalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) HospitalDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The database is stored in mDatabase before the invalidation tracker and the
                // callbacks run, so anything they reach already finds it there.
                HospitalDatabase_Impl.this.mDatabase = _db;
                // Prepares the invalidation tracker on this connection for watching label and
                // label_history, the tables listed in createInvalidationTracker().
                HospitalDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (HospitalDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = HospitalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) HospitalDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // Empty: nothing runs after a migration finishes.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes triggers named with Room's FTS sync prefix before any migration alters
                // the tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // The first table whose expected and actual TableInfo differ yields a failed result
            // carrying both descriptions, and Room then fails with that message. For example, a
            // file whose label table lacks show_in_select reads back 15 columns against the 16
            // expected, so equals fails and label is reported.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Capacity 16 matches the 16 columns put below. Only id is notNull with primary
                // key position 1; the rest are nullable with position 0, matching the CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(16);
                _columnsLabel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLabel.put("long_description", new TableInfo.Column("long_description", "TEXT", false, 0, null, 1));
                _columnsLabel.put("last_updated_stamp", new TableInfo.Column("last_updated_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabel.put("product_category_type_id", new TableInfo.Column("product_category_type_id", "TEXT", false, 0, null, 1));
                _columnsLabel.put("detail_screen", new TableInfo.Column("detail_screen", "TEXT", false, 0, null, 1));
                _columnsLabel.put("created_tx_stamp", new TableInfo.Column("created_tx_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabel.put("created_stamp", new TableInfo.Column("created_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsLabel.put("last_updated_tx_stamp", new TableInfo.Column("last_updated_tx_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabel.put("link_two_image_url", new TableInfo.Column("link_two_image_url", "TEXT", false, 0, null, 1));
                _columnsLabel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
                _columnsLabel.put("product_category_id", new TableInfo.Column("product_category_id", "TEXT", false, 0, null, 1));
                _columnsLabel.put("link_one_image_url", new TableInfo.Column("link_one_image_url", "TEXT", false, 0, null, 1));
                _columnsLabel.put("primary_parent_category_id", new TableInfo.Column("primary_parent_category_id", "TEXT", false, 0, null, 1));
                _columnsLabel.put("category_image_url", new TableInfo.Column("category_image_url", "TEXT", false, 0, null, 1));
                _columnsLabel.put("show_in_select", new TableInfo.Column("show_in_select", "TEXT", false, 0, null, 1));
                // label is expected to have no foreign keys and no indices, like its CREATE
                // statement.
                final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLabel = new TableInfo("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
                // Reads the table's actual columns, foreign keys and indices from the open file.
                final TableInfo _existingLabel = TableInfo.read(_db, "label");
                if (! _infoLabel.equals(_existingLabel)) {
                    return new RoomOpenHelper.ValidationResult(false, "label(com.telvimex.iihuser.entity.LabelTable).\n"
                            + " Expected:\n" + _infoLabel + "\n"
                            + " Found:\n" + _existingLabel);
                }
                // Reached only when label matched, so at most one table is reported per
                // validation.
                final HashMap<String, TableInfo.Column> _columnsLabelHistory = new HashMap<String, TableInfo.Column>(16);
                _columnsLabelHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLabelHistory.put("long_description", new TableInfo.Column("long_description", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("last_updated_stamp", new TableInfo.Column("last_updated_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabelHistory.put("product_category_type_id", new TableInfo.Column("product_category_type_id", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("detail_screen", new TableInfo.Column("detail_screen", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("created_tx_stamp", new TableInfo.Column("created_tx_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabelHistory.put("created_stamp", new TableInfo.Column("created_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabelHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("last_updated_tx_stamp", new TableInfo.Column("last_updated_tx_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabelHistory.put("link_two_image_url", new TableInfo.Column("link_two_image_url", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("product_category_id", new TableInfo.Column("product_category_id", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("link_one_image_url", new TableInfo.Column("link_one_image_url", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("primary_parent_category_id", new TableInfo.Column("primary_parent_category_id", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("category_image_url", new TableInfo.Column("category_image_url", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("show_in_select", new TableInfo.Column("show_in_select", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLabelHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLabelHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLabelHistory = new TableInfo("label_history", _columnsLabelHistory, _foreignKeysLabelHistory, _indicesLabelHistory);
                final TableInfo _existingLabelHistory = TableInfo.read(_db, "label_history");
                if (! _infoLabelHistory.equals(_existingLabelHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "label_history(com.telvimex.iihuser.entity.LabelHistoryTable).\n"
                            + " Expected:\n" + _infoLabelHistory + "\n"
                            + " Found:\n" + _existingLabelHistory);
                }
                // Both tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "62dc1f1b0e8164910f629442f7586df1", "831772c26b6ca1d21c5c499e8fbffa8e");
        // Builds the low-level helper from the caller's configuration, with the same context and
        // file name and the delegate above as its callback, and lets the configured factory create
        // it; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context);
        _builder.name(_configuration.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps: no FTS shadow tables and no views depend on the tracked tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both table names must be listed here. A new table also needs its CREATE statement in
        // createAllTables() and a check in onValidateSchema().
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "label","label_history");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or, if a
            // statement throws, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `label`");
            _db.execSQL("DELETE FROM `label_history`");
            super.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran and rolls back otherwise; because it sits in
            // finally, it also runs when a delete throws.
            super.endTransaction();
            // A full checkpoint moves write-ahead-log content into the main file before VACUUM
            // rebuilds it to release freed space; VACUUM cannot run inside a transaction, so it is
            // skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports needing; Room
     * reads this map at initialization to match them with the converters supplied to the builder.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
        _result.put(LabelDao.class, LabelDaoImpl.getRequiredConverters());
        _result.put(LabelHistoryDao.class, LabelHistoryDaoImpl.getRequiredConverters());
        return _result;
    }

    /**
     * Double-checked locking: the fast path returns the cached DAO without locking, and otherwise
     * the check repeats under the lock. For example, threads A and B both see null; A creates the
     * DAO inside the lock, and B, entering next, finds it set and returns A's instance.
     */
    @Override
    public LabelDao labelDao() {
        if (_labelDao != null) {
            return _labelDao;
        } else {
            synchronized(this) {
                if(_labelDao == null) {
                    _labelDao = new LabelDaoImpl(this);
                }
                return _labelDao;
            }
        }
    }

    /**
     * Same double-checked pattern as labelDao(), with its own field but the same lock on this
     * database.
     */
    @Override
    public LabelHistoryDao labelHistoryDao() {
        if (_labelHistoryDao != null) {
            return _labelHistoryDao;
        } else {
            synchronized(this) {
                if(_labelHistoryDao == null) {
                    _labelHistoryDao = new LabelHistoryDaoImpl(this);
                }
                return _labelHistoryDao;
            }
        }
    }
}
