package app.label.db;

import android.database.Cursor;

import b.w.b0;
import b.w.c0;
import b.w.o0;
import b.w.r0;
import b.y.a.f_2;

import app.model.entity.CheckItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelDaoImpl implements LabelDao {
  public final o0 database;

  // The insert binder fills placeholders 1 to 16 in the same order as its column list; reordering
  // either side stores fields in the wrong columns.
  public LabelDaoImpl(o0 database) {
    this.database = database;
    new c0<CheckItem>(database) {
      @Override
      public void g(f_2 statement, CheckItem value) {
        // id is a primitive and is always bound. A null field is bound as SQL NULL rather than
        // skipped, because every placeholder must be filled.
        statement.bindLong(1, value.id);
        if (value.longDescription == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.longDescription);
        }
        if (value.lastUpdatedStamp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.lastUpdatedStamp);
        }
        if (value.productCategoryTypeId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.productCategoryTypeId);
        }
        if (value.detailScreen == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.detailScreen);
        }
        if (value.createdTxStamp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.createdTxStamp);
        }
        if (value.createdStamp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.createdStamp);
        }
        if (value.description == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.description);
        }
        if (value.lastUpdatedTxStamp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.lastUpdatedTxStamp);
        }
        if (value.linkTwoImageUrl == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.linkTwoImageUrl);
        }
        if (value.categoryName == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.categoryName);
        }
        if (value.productCategoryId == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.productCategoryId);
        }
        if (value.linkOneImageUrl == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.linkOneImageUrl);
        }
        if (value.primaryParentCategoryId == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.primaryParentCategoryId);
        }
        if (value.categoryImageUrl == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.categoryImageUrl);
        }
        if (value.showInSelect == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.showInSelect);
        }
      }

      @Override
      public String d() {
        // INSERT OR REPLACE overwrites an existing row that has the same id. nullif(?, 0) writes
        // an id of 0 as NULL, so no row is stored under the key 0.
        return "INSERT OR REPLACE INTO `label` (`id`,`long_description`,`last_updated_stamp`,`product_category_type_id`,`detail_screen`,`created_tx_stamp`,`created_stamp`,`description`,`last_updated_tx_stamp`,`link_two_image_url`,`category_name`,`product_category_id`,`link_one_image_url`,`primary_parent_category_id`,`category_image_url`,`show_in_select`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    new b0<CheckItem>(database) {
      @Override
      public String d() {
        // Removes only the row whose id equals the bound value.
        return "DELETE FROM `label` WHERE `id` = ?";
      }
    };
    new b0<CheckItem>(database) {
      @Override
      public String d() {
        // The last placeholder is the id being matched, and the first one can set a new id. OR
        // REPLACE replaces a row that already holds that new id instead of failing on the
        // conflict.
        return "UPDATE OR REPLACE `label` SET `id` = ?,`long_description` = ?,`last_updated_stamp` = ?,`product_category_type_id` = ?,`detail_screen` = ?,`created_tx_stamp` = ?,`created_stamp` = ?,`description` = ?,`last_updated_tx_stamp` = ?,`link_two_image_url` = ?,`category_name` = ?,`product_category_id` = ?,`link_one_image_url` = ?,`primary_parent_category_id` = ?,`category_image_url` = ?,`show_in_select` = ? WHERE `id` = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a plain string or number.
    return Collections.emptyList();
  }

  @Override
  public List<CheckItem> getAllLabels() {
    // There is no WHERE or ORDER BY, so callers get every row and must not rely on their order.
    final String sql = "SELECT * FROM label";
    final r0 statement = r0.c(sql, 0);
    database.b();
    final Cursor _cursor = b.w.x0.c_2.b(database, statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the column order of SELECT * does
      // not matter.
      final int _cursorIndexOfId = b.w.x0.b_2.e(_cursor, "id");
      final int _cursorIndexOfLongDescription = b.w.x0.b_2.e(_cursor, "long_description");
      final int _cursorIndexOfLastUpdatedStamp = b.w.x0.b_2.e(_cursor, "last_updated_stamp");
      final int _cursorIndexOfProductCategoryTypeId = b.w.x0.b_2.e(_cursor, "product_category_type_id");
      final int _cursorIndexOfDetailScreen = b.w.x0.b_2.e(_cursor, "detail_screen");
      final int _cursorIndexOfCreatedTxStamp = b.w.x0.b_2.e(_cursor, "created_tx_stamp");
      final int _cursorIndexOfCreatedStamp = b.w.x0.b_2.e(_cursor, "created_stamp");
      final int _cursorIndexOfDescription = b.w.x0.b_2.e(_cursor, "description");
      final int _cursorIndexOfLastUpdatedTxStamp = b.w.x0.b_2.e(_cursor, "last_updated_tx_stamp");
      final int _cursorIndexOfLinkTwoImageUrl = b.w.x0.b_2.e(_cursor, "link_two_image_url");
      final int _cursorIndexOfCategoryName = b.w.x0.b_2.e(_cursor, "category_name");
      final int _cursorIndexOfProductCategoryId = b.w.x0.b_2.e(_cursor, "product_category_id");
      final int _cursorIndexOfLinkOneImageUrl = b.w.x0.b_2.e(_cursor, "link_one_image_url");
      final int _cursorIndexOfPrimaryParentCategoryId = b.w.x0.b_2.e(_cursor, "primary_parent_category_id");
      final int _cursorIndexOfCategoryImageUrl = b.w.x0.b_2.e(_cursor, "category_image_url");
      final int _cursorIndexOfShowInSelect = b.w.x0.b_2.e(_cursor, "show_in_select");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<CheckItem> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckItem _item;
        _item = new CheckItem();
        // id is read without a NULL check because the field is a primitive int.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Each nullable column is checked with isNull first, so a NULL stays null instead of being
        // read as 0 or some other value.
        if (_cursor.isNull(_cursorIndexOfLongDescription)) {
          _item.longDescription = null;
        } else {
          _item.longDescription = _cursor.getString(_cursorIndexOfLongDescription);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatedStamp)) {
          _item.lastUpdatedStamp = null;
        } else {
          _item.lastUpdatedStamp = _cursor.getLong(_cursorIndexOfLastUpdatedStamp);
        }
        if (_cursor.isNull(_cursorIndexOfProductCategoryTypeId)) {
          _item.productCategoryTypeId = null;
        } else {
          _item.productCategoryTypeId = _cursor.getString(_cursorIndexOfProductCategoryTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfDetailScreen)) {
          _item.detailScreen = null;
        } else {
          _item.detailScreen = _cursor.getString(_cursorIndexOfDetailScreen);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTxStamp)) {
          _item.createdTxStamp = null;
        } else {
          _item.createdTxStamp = _cursor.getLong(_cursorIndexOfCreatedTxStamp);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedStamp)) {
          _item.createdStamp = null;
        } else {
          _item.createdStamp = _cursor.getLong(_cursorIndexOfCreatedStamp);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTxStamp)) {
          _item.lastUpdatedTxStamp = null;
        } else {
          _item.lastUpdatedTxStamp = _cursor.getLong(_cursorIndexOfLastUpdatedTxStamp);
        }
        if (_cursor.isNull(_cursorIndexOfLinkTwoImageUrl)) {
          _item.linkTwoImageUrl = null;
        } else {
          _item.linkTwoImageUrl = _cursor.getString(_cursorIndexOfLinkTwoImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item.categoryName = null;
        } else {
          _item.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfProductCategoryId)) {
          _item.productCategoryId = null;
        } else {
          _item.productCategoryId = _cursor.getString(_cursorIndexOfProductCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfLinkOneImageUrl)) {
          _item.linkOneImageUrl = null;
        } else {
          _item.linkOneImageUrl = _cursor.getString(_cursorIndexOfLinkOneImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPrimaryParentCategoryId)) {
          _item.primaryParentCategoryId = null;
        } else {
          _item.primaryParentCategoryId = _cursor.getString(_cursorIndexOfPrimaryParentCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
          _item.categoryImageUrl = null;
        } else {
          _item.categoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfShowInSelect)) {
          _item.showInSelect = null;
        } else {
          _item.showInSelect = _cursor.getString(_cursorIndexOfShowInSelect);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run even if reading a row throws.
      _cursor.close();
      statement.h();
    }
  }
}
