/*
 * Plain order-line record; copyFrom builds one from a CheckItem by copying fields one by one.
 */
package app.model.entity;

public class OrderItem {
    public String name;
    public String code;

    public Long amount;
    public Long count;
    public Long weight;
    public int index;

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

    /**
     * Copies each listed field by reference. index is not copied and stays 0, and a null item
     * throws NullPointerException.
     */
    public static OrderItem copyFrom(CheckItem item) {
        OrderItem orderItem = new OrderItem();

        orderItem.name = item.name;
        orderItem.amount = item.amount;
        orderItem.code = item.code;
        orderItem.remark = item.remark;
        orderItem.count = item.count;
        orderItem.weight = item.weight;
        orderItem.title = item.title;
        orderItem.stock = item.stock;
        orderItem.unit = item.unit;
        orderItem.tag = item.tag;
        orderItem.color = item.color;
        orderItem.size = item.size;
        orderItem.brand = item.brand;
        orderItem.model = item.model;
        orderItem.note = item.note;

        return orderItem;
    }
}
