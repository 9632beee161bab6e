/*
 * Declares batch insert, full clear and full read of OrderItem history entries.
 */
package app.label.db;

import app.model.entity.OrderItem;

import java.util.List;

public interface LabelHistoryDao {
    void insertAll(OrderItem... orderItems);

    void deleteAll();

    List<OrderItem> getAll();
}
