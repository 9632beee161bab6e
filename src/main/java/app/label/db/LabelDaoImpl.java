/*
 * Maps CheckItem objects to and from rows of the label table through a Room database. The
 * constructor builds statement adapters for insert-or-replace, delete by id and update-or-replace,
 * and each binds CheckItem fields to placeholders in a fixed column order. getAllLabels reads
 * every row with a pooled query and copies each column into a new CheckItem. All SQL runs against
 * the database passed to the constructor, and the read must run off the main thread.
 */
package app.label.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.entity.CheckItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelDaoImpl implements LabelDao {
  public final RoomDatabase database;

  public LabelDaoImpl(RoomDatabase database) {
    this.database = database;
    // Binds a CheckItem to the 16 insert placeholders. Index 1 is id. Indexes 2 to 16 take, in
    // order, name, amount, code, remark, count, weight, title, stock, unit, tag, color, size,
    // brand, model and note, matching the column list in createQuery.
    new EntityInsertionAdapter<CheckItem>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, CheckItem value) {
        // id is a primitive and is always bound; the insert query wraps this placeholder in
        // nullif, so an id of 0 reaches SQLite as NULL.
        statement.bindLong(1, value.id);
        // Every boxed or String field goes through this same check. A null value is written with
        // bindNull, because unboxing a null Long for bindLong would throw and bindString needs a
        // real value, so a null Java field becomes SQL NULL in its column.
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

      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that conflicts on a unique key instead of rejecting the
        // insert. nullif(?, 0) turns an id of 0 into NULL, which for an integer primary key lets
        // SQLite pick a new id. For example, id 0 adds a new row, while id 7 takes the place of an
        // existing row 7 if id is the key.
        return "INSERT OR REPLACE INTO `label` (`id`,`long_description`,`last_updated_stamp`,`product_category_type_id`,`detail_screen`,`created_tx_stamp`,`created_stamp`,`description`,`last_updated_tx_stamp`,`link_two_image_url`,`category_name`,`product_category_id`,`link_one_image_url`,`primary_parent_category_id`,`category_image_url`,`show_in_select`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletes one row by key: only the id of the passed CheckItem is bound, so its other fields
    // play no part.
    new EntityDeletionOrUpdateAdapter<CheckItem>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `label` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CheckItem value) {
        statement.bindLong(1, value.id);
      }
    };
    // Rewrites every column of the row whose id matches. It binds the same 16 values in the same
    // order as the insert adapter, plus the id once more for the WHERE clause.
    new EntityDeletionOrUpdateAdapter<CheckItem>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with another row's unique key, that row is
        // removed instead of the update failing.
        return "UPDATE OR REPLACE `label` SET `id` = ?,`long_description` = ?,`last_updated_stamp` = ?,`product_category_type_id` = ?,`detail_screen` = ?,`created_tx_stamp` = ?,`created_stamp` = ?,`description` = ?,`last_updated_tx_stamp` = ?,`link_two_image_url` = ?,`category_name` = ?,`product_category_id` = ?,`link_one_image_url` = ?,`primary_parent_category_id` = ?,`category_image_url` = ?,`show_in_select` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CheckItem value) {
        // Indexes 1 to 16 follow the insert binding exactly, so a field moved in one adapter must
        // also move in the other and in getAllLabels.
        statement.bindLong(1, value.id);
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
        // Placeholder 17 feeds WHERE id. Binding the same id as index 1 keeps the key unchanged
        // while the other columns are overwritten.
        statement.bindLong(17, value.id);
      }
    };
  }

  // Reports that no type converters are needed, since every CheckItem field here is bound as a
  // long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns one CheckItem per row of label, in whatever order SQLite yields them, since the query
  // has no ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<CheckItem> getAllLabels() {
    final String sql = "SELECT * FROM label";
    // Takes a query object from Room's pool with zero bind arguments; the finally block hands it
    // back with release.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    // Throws if called on the main thread, unless the database was built to allow main-thread
    // queries.
    database.assertNotMainThread();
    // Runs the SELECT without copying the cursor and with no cancellation signal, so this method
    // owns the cursor and must close it.
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of the loop reading the wrong index.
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
      final List<CheckItem> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckItem _item;
        _item = new CheckItem();
        // id is read with getInt and stored as is. Every other column is checked with isNull
        // first, so SQL NULL becomes a null field rather than the 0 that getLong would return.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Columns map back to fields in the insert order: long_description to name,
        // last_updated_stamp to amount, product_category_type_id to code, detail_screen to remark,
        // created_tx_stamp to count, created_stamp to weight, description to title,
        // last_updated_tx_stamp to stock, link_two_image_url to unit, category_name to tag,
        // product_category_id to color, link_one_image_url to size, primary_parent_category_id to
        // brand, category_image_url to model, and show_in_select to note.
        if (_cursor.isNull(_cursorIndexOfLongDescription)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfLongDescription);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatedStamp)) {
          _item.amount = null;
        } else {
          // Example: a row whose last_updated_stamp is NULL leaves amount null, while a stored 5
          // gives amount 5.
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
      // Runs whether the loop finishes or throws, so the cursor is closed and the pooled query is
      // released on every path.
      _cursor.close();
      statement.release();
    }
  }
}
