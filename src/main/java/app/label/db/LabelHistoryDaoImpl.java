/*
 * Stores OrderItem objects as rows of the label_history table through Room, using the same 16
 * columns as the label table, with the item's index field as the id. insertAll writes a batch
 * inside one transaction using the kept insertion adapter. deleteAll empties the table through a
 * reusable compiled statement, and getAll reads every row, highest id first, into fresh OrderItem
 * objects. Each of these three methods refuses to run on the main thread.
 */
package app.label.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.entity.OrderItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelHistoryDaoImpl implements LabelHistoryDao {
  // Source of every transaction, statement and query in this class.
  public final RoomDatabase database;

  // Kept so that insertAll can reuse it; it binds OrderItem fields into the insert-or-replace
  // statement below.
  public final EntityInsertionAdapter<OrderItem> insertionAdapter;

  // Holds the compiled DELETE FROM label_history that deleteAll runs.
  public final SharedSQLiteStatement clearAdapter;

  public LabelHistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    // OrderItem.index fills the id column. The other fifteen fields follow the same order as
    // CheckItem's: name, amount, code, remark, count, weight, title, stock, unit, tag, color,
    // size, brand, model, note.
    this.insertionAdapter = new EntityInsertionAdapter<OrderItem>(database) {
      @Override
      public String createQuery() {
        // An index of 0 becomes NULL through nullif. A row that conflicts on a unique key is
        // replaced rather than rejected, so re-inserting an entry with an existing id takes the
        // old row's place.
        return "INSERT OR REPLACE INTO `label_history` (`id`,`long_description`,`last_updated_stamp`,`product_category_type_id`,`detail_screen`,`created_tx_stamp`,`created_stamp`,`description`,`last_updated_tx_stamp`,`link_two_image_url`,`category_name`,`product_category_id`,`link_one_image_url`,`primary_parent_category_id`,`category_image_url`,`show_in_select`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderItem value) {
        // index is a primitive and is always bound. Each later field is bound as NULL when null,
        // because unboxing a null Long for bindLong would throw and bindString needs a value.
        statement.bindLong(1, value.index);
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        if (value.amount == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.amount);
        }
        if (value.code == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.code);
        }
        if (value.remark == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.remark);
        }
        if (value.count == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.count);
        }
        if (value.weight == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.weight);
        }
        if (value.title == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.title);
        }
        if (value.stock == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.stock);
        }
        if (value.unit == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.unit);
        }
        if (value.tag == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.tag);
        }
        if (value.color == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.color);
        }
        if (value.size == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.size);
        }
        if (value.brand == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.brand);
        }
        if (value.model == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.model);
        }
        if (value.note == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.note);
        }
      }
    };
    // Deletes by key, binding only the item's index as the id.
    new EntityDeletionOrUpdateAdapter<OrderItem>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `label_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderItem value) {
        statement.bindLong(1, value.index);
      }
    };
    // Overwrites all 16 columns of the row whose id equals the item's index. OR REPLACE drops
    // another row, instead of failing, if the new values clash with its unique key.
    new EntityDeletionOrUpdateAdapter<OrderItem>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `label_history` SET `id` = ?,`long_description` = ?,`last_updated_stamp` = ?,`product_category_type_id` = ?,`detail_screen` = ?,`created_tx_stamp` = ?,`created_stamp` = ?,`description` = ?,`last_updated_tx_stamp` = ?,`link_two_image_url` = ?,`category_name` = ?,`product_category_id` = ?,`link_one_image_url` = ?,`primary_parent_category_id` = ?,`category_image_url` = ?,`show_in_select` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderItem value) {
        // Indexes 1 to 16 follow the insert binding, and keeping this order in step with getAll is
        // what lets fields round-trip.
        statement.bindLong(1, value.index);
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        if (value.amount == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.amount);
        }
        if (value.code == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.code);
        }
        if (value.remark == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.remark);
        }
        if (value.count == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.count);
        }
        if (value.weight == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.weight);
        }
        if (value.title == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.title);
        }
        if (value.stock == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.stock);
        }
        if (value.unit == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.unit);
        }
        if (value.tag == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.tag);
        }
        if (value.color == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.color);
        }
        if (value.size == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.size);
        }
        if (value.brand == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.brand);
        }
        if (value.model == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.model);
        }
        if (value.note == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.note);
        }
        // Index 17 feeds WHERE id, so the row keeps its key.
        statement.bindLong(17, value.index);
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // SQLite treats == like =, so the single placeholder takes a product_category_id value and
        // every history row with that value matches.
        return "DELETE FROM label_history WHERE product_category_id == ?";
      }
    };
    this.clearAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Has no placeholders, so one compiled statement can serve every deleteAll call without
        // rebinding.
        final String query = "DELETE FROM label_history";
        return query;
      }
    };
  }

  // No type converters are needed: each OrderItem field maps to a long or a string column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Example: three items are inserted one by one inside a single transaction. If the second fails,
  // endTransaction runs without the success mark and the first is rolled back too. An empty call
  // commits an empty transaction.
  @Override
  public void insertAll(OrderItem... orderItems) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertionAdapter.insert(orderItems);
      // Marked successful only after every row is written; without this mark, endTransaction rolls
      // the whole batch back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotMainThread();
    // Acquired before the transaction begins and released in finally after endTransaction, so the
    // shared compiled statement is returned on every path.
    final SupportSQLiteStatement stmt = clearAdapter.acquire();
    database.beginTransaction();
    try {
      // Removes every row of label_history; the returned row count is ignored.
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearAdapter.release(stmt);
    }
  }

  // Returns every history row as a new OrderItem, ordered by id from highest to lowest: ids 1, 2
  // and 5 come back as 5, 2, 1. An empty table yields an empty list.
  @Override
  public List<OrderItem> getAll() {
    final String sql = "SELECT * FROM label_history ORDER BY id DESC";
    // Pooled query with zero arguments, released in finally after the cursor is closed.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    database.assertNotMainThread();
    // Reads without a cursor copy or a cancellation signal; the cursor is closed in finally even
    // if mapping throws.
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      // A renamed or missing column makes this lookup throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
      final int _cursorIndexOfLastUpdatedStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_stamp");
      final int _cursorIndexOfProductCategoryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_category_type_id");
      final int _cursorIndexOfDetailScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_screen");
      final int _cursorIndexOfCreatedTxStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_tx_stamp");
      final int _cursorIndexOfCreatedStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_stamp");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLastUpdatedTxStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_tx_stamp");
      final int _cursorIndexOfLinkTwoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "link_two_image_url");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_category_id");
      final int _cursorIndexOfLinkOneImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "link_one_image_url");
      final int _cursorIndexOfPrimaryParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_parent_category_id");
      final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "category_image_url");
      final int _cursorIndexOfShowInSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_select");
      // Presized from the row count. Rows are appended in cursor order, so the id DESC ordering is
      // kept.
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        _item = new OrderItem();
        // The id column goes back into index, the inverse of the insert binding, so an item read
        // here keeps the same id if it is passed to insertAll.
        _item.index = _cursor.getInt(_cursorIndexOfId);
        // Each remaining column is null-checked first, so SQL NULL stays null instead of becoming
        // 0 from getLong. Columns map to fields in the same order as the insert binding, from
        // long_description to name through show_in_select to note.
        if (_cursor.isNull(_cursorIndexOfLongDescription)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfLongDescription);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatedStamp)) {
          _item.amount = null;
        } else {
          _item.amount = _cursor.getLong(_cursorIndexOfLastUpdatedStamp);
        }
        if (_cursor.isNull(_cursorIndexOfProductCategoryTypeId)) {
          _item.code = null;
        } else {
          _item.code = _cursor.getString(_cursorIndexOfProductCategoryTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfDetailScreen)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfDetailScreen);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTxStamp)) {
          _item.count = null;
        } else {
          _item.count = _cursor.getLong(_cursorIndexOfCreatedTxStamp);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedStamp)) {
          _item.weight = null;
        } else {
          _item.weight = _cursor.getLong(_cursorIndexOfCreatedStamp);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTxStamp)) {
          _item.stock = null;
        } else {
          _item.stock = _cursor.getLong(_cursorIndexOfLastUpdatedTxStamp);
        }
        if (_cursor.isNull(_cursorIndexOfLinkTwoImageUrl)) {
          _item.unit = null;
        } else {
          _item.unit = _cursor.getString(_cursorIndexOfLinkTwoImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(_cursorIndexOfCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfProductCategoryId)) {
          _item.color = null;
        } else {
          _item.color = _cursor.getString(_cursorIndexOfProductCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfLinkOneImageUrl)) {
          _item.size = null;
        } else {
          _item.size = _cursor.getString(_cursorIndexOfLinkOneImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryParentCategoryId)) {
          _item.brand = null;
        } else {
          _item.brand = _cursor.getString(_cursorIndexOfPrimaryParentCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
          _item.model = null;
        } else {
          _item.model = _cursor.getString(_cursorIndexOfCategoryImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfShowInSelect)) {
          _item.note = null;
        } else {
          _item.note = _cursor.getString(_cursorIndexOfShowInSelect);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run on every exit, including an exception thrown by a column lookup.
      _cursor.close();
      statement.release();
    }
  }
}
