// Part of the backend stand-in (see Backend.java): the paths of the Label area's jobs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Labels are the "labels" rows (labelKey, labelName); a product carries the keys of its labels. The app names a
 * label by productCategoryId, and storeId + "_ALFL" stands for all labels of that store.
 */
final class LabelPaths {
    static void register(Backend backend) {
        // Body "{}" asks for the LabelResponse shape (resultList); a queryFlag for NewLabelResponse (category), led by
        // the store's all-labels entry.
        backend.on("product/labelQuery", r -> {
            String store = r.str("productStoreId");
            JsonArray labels = new JsonArray();
            if (store != null && !store.isEmpty()) labels.add(label(store + "_ALFL", "全部"));
            for (JsonElement e : backend.table("labels")) labels.add(label(e.getAsJsonObject()));
            JsonObject out = Backend.ok("查询成功");
            out.add(r.str("queryFlag") == null ? "resultList" : "category", labels);
            return out;
        });
        backend.on("product/labelLookUp", r -> {
            String name = r.str("name");
            JsonArray labels = new JsonArray();
            for (JsonElement e : backend.table("labels")) {
                JsonObject row = e.getAsJsonObject();
                if (name != null && !name.trim().isEmpty() && Backend.str(row, "labelName").contains(name.trim())) labels.add(label(row));
            }
            JsonObject out = Backend.ok("查询成功");
            out.add("resultList", labels);
            return out;
        });
        // The labels grouped by the catalogue category whose products carry them (VideoLabelModel's returnList).
        backend.on("product/searchLabelQuery", r -> {
            JsonArray groups = new JsonArray();
            for (JsonElement c : backend.table("categories")) {
                String categoryId = Backend.str(c.getAsJsonObject(), "productCategoryId");
                JsonArray labels = new JsonArray();
                for (JsonElement e : backend.table("labels")) {
                    JsonObject row = e.getAsJsonObject();
                    for (JsonElement p : backend.table("products")) {
                        JsonObject product = p.getAsJsonObject();
                        if (categoryId.equals(Backend.str(product, "productCategoryId")) && product.getAsJsonArray("labels").contains(row.get("labelKey"))) {
                            labels.add(label(row));
                            break;
                        }
                    }
                }
                if (labels.size() == 0) continue;
                JsonObject group = new JsonObject();
                group.addProperty("labelKey", categoryId);
                group.addProperty("labelName", Backend.str(c.getAsJsonObject(), "categoryName"));
                group.add("list", labels);
                groups.add(group);
            }
            JsonObject out = Backend.ok("查询成功");
            out.add("returnList", groups);
            return out;
        });
        // The products of the store's catalogue (a station's is its hospital's, as on its home page) carrying any of
        // labelList (all of them for the asked store's all-labels key), a page at a time.
        backend.on("product/labelFilter", r -> {
            String asked = r.str("productStoreId"), store = HomePaths.catalogOf(backend, asked);
            String type = r.str("productTypeId");
            JsonArray wanted = r.body.has("labelList") && r.body.get("labelList").isJsonArray() ? r.body.getAsJsonArray("labelList") : new JsonArray();
            int pageNum, pageSize;
            try {
                pageNum = Integer.parseInt(r.str("pageNum"));
                pageSize = Integer.parseInt(r.str("pageSize"));
            } catch (NumberFormatException e) {
                return Backend.fail("分页参数错误");
            }
            JsonArray found = new JsonArray();
            for (JsonElement e : backend.table("products")) {
                JsonObject product = e.getAsJsonObject();
                if (store != null && !store.isEmpty() && !store.equals(Backend.str(product, "productStoreId"))) continue;
                if (type != null && !type.isEmpty() && !type.equals(Backend.str(product, "productTypeId"))) continue;
                if (carries(wanted, asked != null && !asked.isEmpty() ? asked : Backend.str(product, "productStoreId"), product)) found.add(product);
            }
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, (pageNum - 1) * pageSize); i < found.size() && page.size() < pageSize; i++) page.add(found.get(i));
            JsonObject out = Backend.ok("查询成功");
            out.addProperty("pageNum", pageNum);
            out.addProperty("pageSize", pageSize);
            out.addProperty("total", found.size());
            out.add("resultList", page);
            return out;
        });
    }

    /** True when one of wanted is the store's all-labels key (storeId + "_ALFL") or one of the row's labels. */
    static boolean carries(JsonArray wanted, String storeId, JsonObject row) {
        for (JsonElement w : wanted) {
            if (w.getAsString().equals(storeId + "_ALFL") || row.has("labels") && row.getAsJsonArray("labels").contains(w)) return true;
        }
        return false;
    }

    private static JsonObject label(JsonObject row) {
        return label(Backend.str(row, "labelKey"), Backend.str(row, "labelName"));
    }

    /** A label in the LabelResponse.ResultListBean shape. */
    private static JsonObject label(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("productCategoryId", id);
        o.addProperty("categoryName", name);
        o.addProperty("description", name);
        o.addProperty("productCategoryTypeId", "LABEL");
        return o;
    }
}
