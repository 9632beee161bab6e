/*
 * Declares one read that returns the stored labels as a list of CheckItem objects.
 */
package app.label.db;

import app.model.entity.CheckItem;

import java.util.List;

public interface LabelDao {
    List<CheckItem> getAllLabels();
}
