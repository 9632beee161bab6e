// Part of the backend stand-in (see Backend.java): the paths of the Main area's jobs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The drawer's order counts, the order lists and their cancel, the avatar upload and update. An order is done when
 * closed, refunded or completed; an open order awaits the visit until service starts, else it is in treatment.
 * The order-list requests carry no user, so they are answered for the session's user: the one of the latest
 * login or user-info request.
 */
final class MainPaths {
    static final List<String> DONE = Arrays.asList("ORDER_COMPLETED", "PAY_CANCLE", "ORDER_REFUND", "REFUND_SUCCESS");
    static final List<String> AWAITING_VISIT = Arrays.asList("REQ_CREATED", "ORDER_PICKUP", "ORDER_INTRANSIT", "ORDER_CERTIFICATION");
    /** The server's wording of each order status (statusDesc). */
    static final Map<String, String> STATUS = new LinkedHashMap<>();

    static {
        String[] pairs = {"REQ_CREATED", "待接单", "REQ_WAITING_VIDEO", "待视频问诊", "ORDER_PICKUP", "已接单", "ORDER_INTRANSIT", "上门途中",
                "ORDER_CERTIFICATION", "身份核验", "ORDER_COMPLETED", "已完成", "ORDER_REFUND", "退款中", "REFUND_SUCCESS", "退款成功", "PAY_CANCLE", "订单关闭"};
        for (int i = 0; i < pairs.length; i += 2) STATUS.put(pairs[i], pairs[i + 1]);
    }

    static void register(Backend backend) {
        backend.on("order/listOrder", r -> {
            JsonObject user = backend.find("users", "partyId", r.str("partyId"));
            if (user == null || !Backend.str(user, "token").equals(r.str("token"))) return Backend.fail("失效");
            JsonArray door = new JsonArray(), diagnosis = new JsonArray();
            for (JsonObject order : orders(backend, Backend.str(user, "partyId"), "2")) {
                (AWAITING_VISIT.contains(Backend.str(order, "statusId")) ? door : diagnosis).add(order);
            }
            JsonObject out = Backend.ok("查询成功");
            out.add("listDoor", door);
            out.add("listDiagnosis", diagnosis);
            out.addProperty("listDoorCount", door.size());
            out.addProperty("listDiagnosisCount", diagnosis.size());
            return out;
        });
        backend.on("order/queryRequirementOrderList", r -> {
            JsonObject user = sessionUser(backend);
            if (user == null) return Backend.fail("请重新登录");
            String orderType = r.str("orderType");
            int page = Integer.parseInt(r.str("pageNum")), size = Integer.parseInt(r.str("pageSize"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : orders(backend, Backend.str(user, "partyId"), r.str("statusType"))) {
                boolean door = AWAITING_VISIT.contains(Backend.str(order, "statusId"));
                if (orderType == null || orderType.equals("doorCount") == door) list.add(order);
            }
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject order : list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))) {
                JsonObject group = groups.computeIfAbsent(Backend.str(order, "partyIdTo"), id -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("hospitalId", id);
                    g.addProperty("hospitalName", Backend.str(order, "partyNameTo"));
                    g.add("reqOrderList", new JsonArray());
                    return g;
                });
                group.getAsJsonArray("reqOrderList").add(order);
            }
            JsonObject out = Backend.ok("查询成功");
            out.addProperty("totalCount", String.valueOf(list.size()));
            JsonArray groupList = new JsonArray();
            groups.values().forEach(groupList::add);
            out.add("reqOrdList", groupList);
            return out;
        });
        backend.on("order/orderRefund", r -> {
            JsonObject order = backend.find("orders", "orderId", r.str("orderNo"));
            if (order == null) return Backend.fail("订单不存在");
            if (!AWAITING_VISIT.contains(Backend.str(order, "statusId"))) return Backend.fail("订单当前状态不可取消");
            order.addProperty("statusId", "ORDER_REFUND");
            return Backend.ok("取消成功");
        });
        backend.on("ehr-file-service/file/uploads", r -> {
            byte[] file = r.parts.get("file");
            if (file == null || file.length == 0) return Backend.fail("文件不能为空");
            String url = "/upload/" + UUID.randomUUID() + "-" + r.str("file");
            backend.file(url.substring(1), file);
            JsonObject item = new JsonObject();
            item.addProperty("fileurlList", url);
            item.addProperty("absolatePath", url);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject out = Backend.ok("上传成功");
            out.add("fileurlList", items);
            return out;
        });
        backend.on("BosentOrganizational/updatePersonImage", r -> {
            JsonObject user = backend.find("users", "partyId", r.str("partyId"));
            if (user == null) return Backend.fail("用户不存在");
            if (r.str("imageUrl") == null || backend.fileBytes(r.str("imageUrl").replaceFirst("^/+", "")) == null) return Backend.fail("图片不存在");
            user.addProperty("userPhoto", r.str("imageUrl"));
            return Backend.ok("修改成功");
        });
    }

    /** The user of the latest login or user-info request, or null. */
    private static JsonObject sessionUser(Backend backend) {
        List<Backend.Request> all = backend.requests(null);
        for (int i = all.size() - 1; i >= 0; i--) {
            Backend.Request q = all.get(i);
            if (q.path.equals("BosentOrganizational2/getUserLoginInfo2")) return backend.find("users", "userLoginId", q.str("userLoginId"));
            if (q.path.equals("BosentOrganizational/userLoginService")) return backend.user(q.str("phoneNumber"));
        }
        return null;
    }

    /** The party's orders, open ("2") or done ("3"), in the order list's shape (reqOrdId, hospital, product). */
    private static List<JsonObject> orders(Backend backend, String partyId, String statusType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.table("orders")) {
            JsonObject row = e.getAsJsonObject();
            if (!partyId.equals(Backend.str(row, "partyIdFrom")) || DONE.contains(Backend.str(row, "statusId")) != "3".equals(statusType)) continue;
            JsonObject order = row.deepCopy();
            JsonObject product = backend.find("products", "productId", Backend.str(row, "productId"));
            order.addProperty("reqOrdId", Backend.str(row, "orderId"));
            order.addProperty("statusDesc", STATUS.get(Backend.str(row, "statusId")));
            order.addProperty("partyNameTo", Backend.str(row, "storeName"));
            order.addProperty("totalAmount", Backend.str(row, "orderAmount"));
            JsonObject item = new JsonObject();
            item.addProperty("productId", Backend.str(row, "productId"));
            item.addProperty("productName", Backend.str(row, "productName"));
            item.addProperty("productAmount", Backend.str(row, "orderAmount"));
            item.addProperty("productCount", "1");
            if (product != null) {
                order.addProperty("accompanyType", Backend.str(product, "productTypeId"));
                item.addProperty("detailImageUrl", Backend.str(product, "detailImageUrl"));
            }
            JsonArray products = new JsonArray();
            products.add(item);
            order.add("productList", products);
            out.add(order);
        }
        return out;
    }
}
