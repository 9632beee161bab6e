// Part of the backend stand-in (see Backend.java): the paths of the Home area's jobs (home page, city and store picker).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomePaths {
    static void register(Backend b) {
        b.on("homePage/getHomePhone", r -> {
            JsonArray items = new JsonArray();
            for (String key : b.data.getAsJsonObject("config").keySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("commonKey", key);
                item.addProperty("commonValue", Backend.str(b.data.getAsJsonObject("config"), key));
                items.add(item);
            }
            JsonObject out = Backend.ok("查询成功");
            out.add("returnList", items);
            return out;
        });
        // The unread (isRead "N") or read tasks of one legal person, paged by from/size.
        b.on("BosentEhrWorkflow/findTaskList", r -> {
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonElement e : b.table("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (eq(r.str("LegalRepCode"), t, "bosentLegalPerson") && (r.str("isRead") == null || eq(r.str("isRead"), t, "isRead"))) tasks.add(t);
            }
            int from = num(r.str("from"), 0), size = num(r.str("size"), tasks.size());
            JsonObject out = Backend.ok("查询成功");
            out.add("data", array(tasks.subList(Math.min(from, tasks.size()), Math.min(from + size, tasks.size()))));
            return out;
        });
        // The hospitals of the city (cooperating or not, by isCooperation) and the chosen one: the company asked
        // for, else the nearest to the given point, with its service entries.
        b.on("storeFilter/listHospital", r -> {
            double[] from = Backend.point(r.str("partyLongitudeTo"), r.str("partyLatitudeTo"));
            List<JsonObject> all = new ArrayList<>(), listed = new ArrayList<>();
            for (JsonElement e : b.table("hospitals")) {
                JsonObject h = e.getAsJsonObject().deepCopy();
                if (!blank(r.str("cityCode")) && !eq(r.str("cityCode"), h, "cityCode")) continue;
                h.addProperty("companyInfoPartyId", Backend.str(h, "storeId"));
                double[] to = Backend.point(Backend.str(h, "partyLongitudeTo"), Backend.str(h, "partyLatitudeTo"));
                if (from != null && to != null) h.addProperty("distance", Backend.meters(from, to));
                all.add(h);
                if (blank(r.str("isCooperation")) || eq(r.str("isCooperation"), h, "isSigning")) listed.add(h);
            }
            all.sort(Comparator.comparingDouble(h -> h.has("distance") ? h.get("distance").getAsDouble() : Double.MAX_VALUE));
            JsonObject chosen = null;
            for (JsonObject h : all) if (eq(r.str("companyInfoPartyId"), h, "storeId")) chosen = h;
            if (chosen == null && blank(r.str("companyInfoPartyId")) && !all.isEmpty()) chosen = all.get(0);
            if (chosen == null) return Backend.fail("暂无医院");
            chosen = chosen.deepCopy();
            chosen.addProperty("cooperation", r.str("isCooperation"));
            chosen.addProperty("isCooperation", r.str("isCooperation"));
            chosen.add("listStoreExtend", extendsOf(b, Backend.str(chosen, "storeId")));
            JsonObject out = Backend.ok("查询成功");
            out.add("storeInfo", chosen);
            out.add("listStore", array(listed));
            return out;
        });
        // The home page of a store (a station uses its hospital's): banners and its sections, each section's
        // categories with their products.
        b.on("product/stratifyQueryCategory", r -> {
            String storeId = catalogOf(b, r.str("productStoreId"));
            JsonArray banners = new JsonArray(), sections = new JsonArray();
            for (JsonElement e : b.table("banners")) {
                if (!eq(storeId, e.getAsJsonObject(), "productStoreId")) continue;
                JsonObject banner = e.getAsJsonObject().deepCopy();
                banner.remove("productStoreId");
                banners.add(banner);
            }
            for (JsonElement e : b.table("homeSections")) {
                JsonObject s = e.getAsJsonObject();
                if (!eq(storeId, s, "productStoreId")) continue;
                JsonObject section = new JsonObject();
                String style = Backend.str(s, "categoryStyle");
                JsonArray ids = s.getAsJsonArray("categoryIds");
                section.addProperty("productCategoryId", ids.get(0).getAsString());
                section.addProperty("productCategoryName", Backend.str(s, "productCategoryName"));
                section.addProperty("categoryStyle", style);
                if ("0".equals(style) || "1".equals(style)) {
                    JsonArray children = new JsonArray();
                    for (JsonElement id : ids) {
                        JsonObject c = b.find("categories", "productCategoryId", id.getAsString());
                        JsonObject child = new JsonObject();
                        child.addProperty("productCategoryId", id.getAsString());
                        child.addProperty("productCategoryName", Backend.str(c, "categoryName"));
                        child.addProperty("categoryImageUrl", Backend.str(c, "categoryImageUrl"));
                        child.add("productList", products(b, storeId, id.getAsString()));
                        children.add(child);
                    }
                    JsonObject child = new JsonObject();
                    child.add("categoryInfo", children);
                    section.add("child", child);
                } else {
                    JsonArray list = new JsonArray();
                    for (JsonElement id : ids) list.addAll(products(b, storeId, id.getAsString()));
                    section.add("productList", list);
                }
                sections.add(section);
            }
            JsonObject out = Backend.ok("查询成功");
            out.add("banner", banners);
            out.add("categoryInfo", sections);
            return out;
        });
        b.on("ecom-product/callServiceByJson/queryProductByCategory", r -> {
            JsonObject out = Backend.ok("查询成功");
            JsonArray list = products(b, catalogOf(b, r.str("productStoreId")), r.str("productCategoryId"));
            out.add("resultList", list);
            out.addProperty("total", list.size());
            return out;
        });
        // The products of a store's category carrying one of labelList; storeId + "_ALFL" stands for every category
        // or label (the clinics map's store detail sends it for both).
        b.on("product/queryProductByCategory", r -> {
            String storeId = r.str("productStoreId"), all = storeId + "_ALFL";
            JsonArray labels = r.body.has("labelList") && r.body.get("labelList").isJsonArray() ? r.body.getAsJsonArray("labelList") : new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("categories")) {
                String categoryId = Backend.str(e.getAsJsonObject(), "productCategoryId");
                if (!all.equals(r.str("productCategoryId")) && !categoryId.equals(r.str("productCategoryId"))) continue;
                for (JsonElement p : products(b, catalogOf(b, storeId), categoryId)) {
                    if (labels.size() == 0 || LabelPaths.carries(labels, storeId, p.getAsJsonObject())) list.add(p);
                }
            }
            JsonObject out = Backend.ok("查询成功");
            out.add("resultList", list);
            out.addProperty("total", list.size());
            return out;
        });
        // The catalogue of a store (a station uses its hospital's): its top categories in order, each with its
        // child categories and its products.
        b.on("product/queryProductCatelog", r -> {
            String storeId = catalogOf(b, r.str("productStoreId"));
            JsonArray top = new JsonArray();
            for (JsonElement e : b.table("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!eq(storeId, c, "productStoreId") || !blank(Backend.str(c, "primaryParentCategoryId"))) continue;
                JsonObject category = catalogEntry(c);
                category.addProperty("categoryImageUrl", Backend.str(c, "categoryImageUrl"));
                category.addProperty("sequenceNum", top.size() + 1);
                JsonArray children = new JsonArray();
                for (JsonElement child : b.table("categories")) {
                    if (eq(Backend.str(c, "productCategoryId"), child.getAsJsonObject(), "primaryParentCategoryId")) children.add(catalogEntry(child.getAsJsonObject()));
                }
                category.add("child", children);
                category.add("productList", products(b, storeId, Backend.str(c, "productCategoryId")));
                top.add(category);
            }
            JsonObject out = Backend.ok("查询成功");
            out.add("resultList", top);
            return out;
        });
        // The hospitals and stations of a city.
        b.on("storeFilter/queryRelStore", r -> {
            JsonObject out = Backend.ok("查询成功");
            out.add("productStoreList", FacePaths.nearby(storesOf(b, r.str("cityCode")), r));
            return out;
        });
        // All cities with their index letter, or with queryRecommendCity "Y" the stores of one city.
        b.on("locateDistricts/districts", r -> {
            JsonObject out = Backend.ok("查询成功");
            if ("Y".equals(r.str("queryRecommendCity"))) {
                out.add("hospital", storesOf(b, r.str("cityCode")));
                return out;
            }
            JsonArray cities = new JsonArray();
            for (JsonElement e : b.table("cities")) {
                JsonObject c = e.getAsJsonObject(), city = new JsonObject();
                city.addProperty("id", Backend.str(c, "cityCode"));
                city.addProperty("cityCode", Backend.str(c, "cityCode"));
                city.addProperty("name", Backend.str(c, "cityName"));
                city.addProperty("tags", Backend.str(c, "tags"));
                cities.add(city);
            }
            out.add("city", cities);
            return out;
        });
    }

    /** The hospitals, then the stations, of a city (all when cityCode is empty), as the app's store rows. */
    private static JsonArray storesOf(Backend b, String cityCode) {
        JsonArray out = new JsonArray();
        for (String table : new String[]{"hospitals", "stores"}) {
            for (JsonElement e : b.table(table)) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                if (!blank(cityCode) && !eq(cityCode, s, "cityCode")) continue;
                if (!s.has("roleTypeId")) s.addProperty("roleTypeId", "");
                s.add("listStoreExtend", extendsOf(b, Backend.str(s, "storeId")));
                out.add(s);
            }
        }
        return out;
    }

    /** A station's catalog is its hospital's; every path that reads a store's catalogue asks here. */
    static String catalogOf(Backend b, String storeId) {
        JsonObject station = b.find("stores", "storeId", storeId);
        return station != null && Backend.str(station, "hospitalId") != null ? Backend.str(station, "hospitalId") : storeId;
    }

    /** The service entries of a store, each with its attributes (SEQUENCE, URL, LABEL). */
    private static JsonArray extendsOf(Backend b, String storeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("storeExtends")) {
            JsonObject x = e.getAsJsonObject();
            if (!eq(storeId, x, "storeId")) continue;
            x = x.deepCopy();
            x.add("listProductStoreExtendAttributeResponse", x.remove("attrs"));
            out.add(x);
        }
        return out;
    }

    /** A category row as the catalogue names it (HomeResponse's ctlg fields); level 1 has no parent. */
    private static JsonObject catalogEntry(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("ctlgId", Backend.str(c, "productCategoryId"));
        o.addProperty("ctlgName", Backend.str(c, "categoryName"));
        o.addProperty("ctlgType", Backend.str(c, "productCategoryTypeId"));
        o.addProperty("parentId", Backend.str(c, "primaryParentCategoryId"));
        o.addProperty("ctlgIdLevel", blank(Backend.str(c, "primaryParentCategoryId")) ? 1 : 2);
        return o;
    }

    /** The products of a store's category; totalPrice is price plus servicePrice. */
    private static JsonArray products(Backend b, String storeId, String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!eq(storeId, p, "productStoreId") || !eq(categoryId, p, "productCategoryId")) continue;
            p = p.deepCopy();
            if (!p.has("totalPrice") && p.has("price")) {
                p.addProperty("totalPrice", p.get("price").getAsDouble() + (p.has("servicePrice") ? p.get("servicePrice").getAsDouble() : 0));
            }
            out.add(p);
        }
        return out;
    }

    private static boolean eq(String value, JsonObject o, String key) {
        return value != null && value.equals(Backend.str(o, key));
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }
}
