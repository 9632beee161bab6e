package app.model.entity;

/**
 * A row of the label table. Fields pair with the columns by position, as OrderItem's do with
 * label_history: id with id, name with long_description, amount with last_updated_stamp, and so on
 * up to note with show_in_select.
 */
public class CheckItem {
    public int id;

    public String name;
    public String code;

    public Long amount;
    public Long count;
    public Long weight;

    public String title;
    public String unit;
    public String size;
    public String model;
    public String brand;
    public Long stock;
    public String tag;
    public String color;
    public String remark;
    public String note;
}
