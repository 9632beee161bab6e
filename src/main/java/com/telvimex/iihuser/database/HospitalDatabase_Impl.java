package com.telvimex.iihuser.database;

import app.label.db.LabelDao;
import app.label.db.LabelDaoImpl;
import app.label.db.LabelHistoryDao;
import app.label.db.LabelHistoryDaoImpl;
import b.w.g0;
import b.w.o0;
import b.w.q0;
import b.w.z;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Defines label and label_history with identical column lists. The CREATE statements in a() and
 * the expected maps in g() must always be kept in step.
 */
public final class HospitalDatabase_Impl extends HospitalDatabase {
    /**
     * These are volatile so that the double-checked reads in the DAO getters see a fully built
     * instance from another thread.
     */
    public volatile LabelDao _labelDao;
    public volatile LabelHistoryDao _labelHistoryDao;

    @Override
    public b.y.a.c_2 f(final z _configuration) {
        final q0 _openCallback = new q0(_configuration, new q0.a(5) {
            @Override
            public void a(final b.y.a.b_2 _db) {
                // A column added here without the same entry in g() makes validation fail for this
                // table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `long_description` TEXT, `last_updated_stamp` INTEGER, `product_category_type_id` TEXT, `detail_screen` TEXT, `created_tx_stamp` INTEGER, `created_stamp` INTEGER, `description` TEXT, `last_updated_tx_stamp` INTEGER, `link_two_image_url` TEXT, `category_name` TEXT, `product_category_id` TEXT, `link_one_image_url` TEXT, `primary_parent_category_id` TEXT, `category_image_url` TEXT, `show_in_select` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `label_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `long_description` TEXT, `last_updated_stamp` INTEGER, `product_category_type_id` TEXT, `detail_screen` TEXT, `created_tx_stamp` INTEGER, `created_stamp` INTEGER, `description` TEXT, `last_updated_tx_stamp` INTEGER, `link_two_image_url` TEXT, `category_name` TEXT, `product_category_id` TEXT, `link_one_image_url` TEXT, `primary_parent_category_id` TEXT, `category_image_url` TEXT, `show_in_select` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62dc1f1b0e8164910f629442f7586df1')");
            }

            @Override
            public void b(final b.y.a.b_2 _db) {
                // Both tables are dropped before each entry of g is notified through b().
                _db.execSQL("DROP TABLE IF EXISTS `label`");
                _db.execSQL("DROP TABLE IF EXISTS `label_history`");
                if (HospitalDatabase_Impl.this.g != null) {
                    // The size is read once, so entries added to g while the loop runs are not
                    // visited. When g is null, no notification happens.
                    for (int _i = 0, _size = HospitalDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        ((o0.b_2) HospitalDatabase_Impl.this.g.get(_i)).b(_db);
                    }
                }
            }

            @Override
            public void c(final b.y.a.b_2 _db) {
                // Each entry of g gets a() here, the same null check and fixed-size loop as in
                // b().
                if (HospitalDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = HospitalDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        ((o0.b_2) HospitalDatabase_Impl.this.g.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(final b.y.a.b_2 _db) {
                // The database is stored in a_4 before p and the callbacks run, so anything they
                // reach already finds it there.
                HospitalDatabase_Impl.this.a_4 = _db;
                HospitalDatabase_Impl.this.p(_db);
                if (HospitalDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = HospitalDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        ((o0.b_2) HospitalDatabase_Impl.this.g.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(final b.y.a.b_2 _db) {
            }

            @Override
            public void f(final b.y.a.b_2 _db) {
                b.w.x0.c_2.a(_db);
            }

            @Override
            public q0.b_2 g(final b.y.a.b_2 _db) {
                // Holds 16 entries, one per column in the CREATE statement for label.
                final HashMap<String, b.w.x0.f_2.a> _columnsLabel = new HashMap<String, b.w.x0.f_2.a>(16);
                // Only id is built with true and 1, matching its NOT NULL PRIMARY KEY. Every other
                // column uses false and 0.
                _columnsLabel.put("id", new b.w.x0.f_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsLabel.put("long_description", new b.w.x0.f_2.a("long_description", "TEXT", false, 0, null, 1));
                _columnsLabel.put("last_updated_stamp", new b.w.x0.f_2.a("last_updated_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabel.put("product_category_type_id", new b.w.x0.f_2.a("product_category_type_id", "TEXT", false, 0, null, 1));
                _columnsLabel.put("detail_screen", new b.w.x0.f_2.a("detail_screen", "TEXT", false, 0, null, 1));
                _columnsLabel.put("created_tx_stamp", new b.w.x0.f_2.a("created_tx_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabel.put("created_stamp", new b.w.x0.f_2.a("created_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabel.put("description", new b.w.x0.f_2.a("description", "TEXT", false, 0, null, 1));
                _columnsLabel.put("last_updated_tx_stamp", new b.w.x0.f_2.a("last_updated_tx_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabel.put("link_two_image_url", new b.w.x0.f_2.a("link_two_image_url", "TEXT", false, 0, null, 1));
                _columnsLabel.put("category_name", new b.w.x0.f_2.a("category_name", "TEXT", false, 0, null, 1));
                _columnsLabel.put("product_category_id", new b.w.x0.f_2.a("product_category_id", "TEXT", false, 0, null, 1));
                _columnsLabel.put("link_one_image_url", new b.w.x0.f_2.a("link_one_image_url", "TEXT", false, 0, null, 1));
                _columnsLabel.put("primary_parent_category_id", new b.w.x0.f_2.a("primary_parent_category_id", "TEXT", false, 0, null, 1));
                _columnsLabel.put("category_image_url", new b.w.x0.f_2.a("category_image_url", "TEXT", false, 0, null, 1));
                _columnsLabel.put("show_in_select", new b.w.x0.f_2.a("show_in_select", "TEXT", false, 0, null, 1));
                // These are empty because neither CREATE statement declares foreign keys or
                // indices. An index added to the table later makes the comparison fail.
                final HashSet<b.w.x0.f_2.b_2> _foreignKeysLabel = new HashSet<b.w.x0.f_2.b_2>(0);
                final HashSet<b.w.x0.f_2.d_2> _indicesLabel = new HashSet<b.w.x0.f_2.d_2>(0);
                final b.w.x0.f_2 _infoLabel = new b.w.x0.f_2("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
                // The expected schema is compared with what the open database actually holds. On
                // the first mismatch this returns false with both descriptions, and label_history
                // is not checked.
                final b.w.x0.f_2 _existingLabel = b.w.x0.f_2.a(_db, "label");
                if (! _infoLabel.equals(_existingLabel)) {
                    return new b.w.q0.b_2(false, "label(com.telvimex.iihuser.entity.LabelTable).\n"
                            + " Expected:\n" + _infoLabel + "\n"
                            + " Found:\n" + _existingLabel);
                }
                // The map for label_history mirrors the one for label entry for entry. A change to
                // one table's columns needs the same change here.
                final HashMap<String, b.w.x0.f_2.a> _columnsLabelHistory = new HashMap<String, b.w.x0.f_2.a>(16);
                _columnsLabelHistory.put("id", new b.w.x0.f_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsLabelHistory.put("long_description", new b.w.x0.f_2.a("long_description", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("last_updated_stamp", new b.w.x0.f_2.a("last_updated_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabelHistory.put("product_category_type_id", new b.w.x0.f_2.a("product_category_type_id", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("detail_screen", new b.w.x0.f_2.a("detail_screen", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("created_tx_stamp", new b.w.x0.f_2.a("created_tx_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabelHistory.put("created_stamp", new b.w.x0.f_2.a("created_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabelHistory.put("description", new b.w.x0.f_2.a("description", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("last_updated_tx_stamp", new b.w.x0.f_2.a("last_updated_tx_stamp", "INTEGER", false, 0, null, 1));
                _columnsLabelHistory.put("link_two_image_url", new b.w.x0.f_2.a("link_two_image_url", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("category_name", new b.w.x0.f_2.a("category_name", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("product_category_id", new b.w.x0.f_2.a("product_category_id", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("link_one_image_url", new b.w.x0.f_2.a("link_one_image_url", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("primary_parent_category_id", new b.w.x0.f_2.a("primary_parent_category_id", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("category_image_url", new b.w.x0.f_2.a("category_image_url", "TEXT", false, 0, null, 1));
                _columnsLabelHistory.put("show_in_select", new b.w.x0.f_2.a("show_in_select", "TEXT", false, 0, null, 1));
                final HashSet<b.w.x0.f_2.b_2> _foreignKeysLabelHistory = new HashSet<b.w.x0.f_2.b_2>(0);
                final HashSet<b.w.x0.f_2.d_2> _indicesLabelHistory = new HashSet<b.w.x0.f_2.d_2>(0);
                final b.w.x0.f_2 _infoLabelHistory = new b.w.x0.f_2("label_history", _columnsLabelHistory, _foreignKeysLabelHistory, _indicesLabelHistory);
                final b.w.x0.f_2 _existingLabelHistory = b.w.x0.f_2.a(_db, "label_history");
                if (! _infoLabelHistory.equals(_existingLabelHistory)) {
                    return new b.w.q0.b_2(false, "label_history(com.telvimex.iihuser.entity.LabelHistoryTable).\n"
                            + " Expected:\n" + _infoLabelHistory + "\n"
                            + " Found:\n" + _existingLabelHistory);
                }
                // This reports success only after both tables have matched.
                return new b.w.q0.b_2(true, null);
            }
        }, "62dc1f1b0e8164910f629442f7586df1", "831772c26b6ca1d21c5c499e8fbffa8e");
        final b.y.a.c_2.b_2.a _builder = b.y.a.c_2.b_2.a(_configuration.b);
        _builder.c(_configuration.c);
        _builder.b(_openCallback);
        final b.y.a.c_2.b_2 _sqliteConfig = _builder.a();
        final b.y.a.c_2 _helper = _configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public g0 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both table names must be listed here. A new table also needs its CREATE statement in a()
        // and a check in g().
        return new g0(this, _shadowTablesMap, _viewTables, "label","label_history");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> k() {
        final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO interface maps to the converter list from its implementation.
        _result.put(LabelDao.class, LabelDaoImpl.getRequiredConverters());
        _result.put(LabelHistoryDao.class, LabelHistoryDaoImpl.getRequiredConverters());
        return _result;
    }

    @Override
    public LabelDao labelDao() {
        // The fast path skips the lock. The second check inside the lock makes sure only one
        // LabelDaoImpl is ever created per database instance, even under concurrent first calls.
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

    @Override
    public LabelHistoryDao labelHistoryDao() {
        // This uses the same double-checked scheme as labelDao(), guarded by the same monitor.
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
