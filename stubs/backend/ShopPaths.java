// Part of the backend stand-in (see Backend.java): the paths of the Shop area's jobs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

final class ShopPaths {
    static void register(Backend backend) {
        // The smart-doctor call (it sends productCategoryId, a symptom label): the store's categories (a station's
        // are its hospital's), each with its products carrying that label (all of them without one). Other calls
        // (the home page) go to the handler registered before.
        Backend.Handler home = backend.handler("product/stratifyQueryCategory");
        backend.on("product/stratifyQueryCategory", r -> {
            if (!r.body.has("productCategoryId") && home != null) return home.handle(r);
            String storeId = HomePaths.catalogOf(backend, r.str("productStoreId"));
            String label = r.str("productCategoryId");
            JsonArray categories = new JsonArray();
            for (JsonElement c : backend.table("categories")) {
                JsonObject category = c.getAsJsonObject();
                String id = Backend.str(category, "productCategoryId");
                if (storeId == null || !storeId.equals(Backend.str(category, "productStoreId"))) continue;
                JsonArray products = new JsonArray();
                for (JsonElement p : backend.table("products")) {
                    JsonObject product = p.getAsJsonObject().deepCopy();
                    if (!id.equals(Backend.str(product, "productCategoryId"))) continue;
                    if (label != null && !label.isEmpty() && (!product.has("labels") || !product.getAsJsonArray("labels").contains(new JsonPrimitive(label)))) continue;
                    product.addProperty("totalPrice", price(product));
                    products.add(product);
                }
                if (products.size() == 0) continue;
                JsonObject info = new JsonObject();
                info.addProperty("productCategoryId", id);
                info.addProperty("productCategoryName", Backend.str(category, "categoryName"));
                info.addProperty("categoryImageUrl", Backend.str(category, "categoryImageUrl"));
                info.add("productList", products);
                categories.add(info);
            }
            JsonObject out = Backend.ok("查询成功");
            out.add("categoryInfo", categories);
            return out;
        });
        // Totals the selected items of every group from the products' own prices.
        backend.on("shoppingCart/accountShoppingCart", r -> {
            JsonElement groups = r.body.get("shoppingListItems");
            if (groups == null || !groups.isJsonArray()) return Backend.fail("购物车为空");
            BigDecimal total = BigDecimal.ZERO;
            JsonArray ids = new JsonArray();
            for (JsonElement g : groups.getAsJsonArray()) {
                JsonElement items = g.getAsJsonObject().get("products");
                if (items == null || !items.isJsonArray()) continue;
                for (JsonElement i : items.getAsJsonArray()) {
                    JsonObject item = i.getAsJsonObject();
                    if (!item.has("selected") || !item.get("selected").getAsBoolean()) continue;
                    JsonObject product = backend.find("products", "productId", Backend.str(item, "name"));
                    if (product == null) return Backend.fail("产品不存在");
                    total = total.add(BigDecimal.valueOf(price(product)));
                    ids.add(Backend.str(item, "name"));
                }
            }
            JsonObject out = Backend.ok("计算成功");
            out.addProperty("totalPrice", total);
            out.addProperty("productPrice", total.toPlainString());
            out.add("productId", ids);
            return out;
        });
        backend.on("coupon/queryCouponList", r -> coupons(backend, r.str("partyId"), true));
        backend.on("coupon/queryCanReceiveCouponList", r -> coupons(backend, r.str("partyId"), false));
        // A coupon is claimed once per party; the claim is kept.
        backend.on("coupon/receiveCoupon", r -> {
            String partyId = r.str("partyId");
            JsonObject coupon = backend.find("coupons", "productPromoId", r.str("productPromoId"));
            if (coupon == null) return Backend.fail("优惠券不存在");
            if (partyId == null || backend.find("users", "partyId", partyId) == null) return Backend.fail("用户不存在");
            JsonArray claimedBy = coupon.getAsJsonArray("claimedBy");
            for (JsonElement p : claimedBy) if (partyId.equals(p.getAsString())) return Backend.fail("已领取过该优惠券");
            claimedBy.add(partyId);
            return Backend.ok("领取成功");
        });
        // The owner's accounts of the type asked for.
        backend.on("finaccount/queryPartyAccount", r -> {
            String owner = r.str("ownerPartyId");
            String type = r.str("finAccountTypeId");
            JsonArray accounts = new JsonArray();
            for (JsonElement a : backend.table("accounts")) {
                JsonObject account = a.getAsJsonObject();
                if (owner != null && owner.equals(Backend.str(account, "partyId")) && (type == null || type.equals(Backend.str(account, "finAccountTypeId")))) {
                    JsonObject row = account.deepCopy();
                    row.addProperty("ownerPartyId", owner);
                    accounts.add(row);
                }
            }
            JsonObject out = Backend.ok("查询成功");
            out.add("accountList", accounts);
            return out;
        });
    }

    /** A product's price to pay: price plus servicePrice. */
    private static double price(JsonObject product) {
        return (product.has("price") ? product.get("price").getAsDouble() : 0) + (product.has("servicePrice") ? product.get("servicePrice").getAsDouble() : 0);
    }

    /** The coupons the party has claimed (RECEIVED) or can still claim (NOT_RECEIVED). */
    private static JsonObject coupons(Backend backend, String partyId, boolean claimed) {
        JsonArray list = new JsonArray();
        for (JsonElement c : backend.table("coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            boolean mine = false;
            for (JsonElement p : coupon.getAsJsonArray("claimedBy")) mine |= p.getAsString().equals(partyId);
            if (mine != claimed) continue;
            JsonObject row = coupon.deepCopy();
            row.remove("claimedBy");
            row.addProperty("couponStatus", claimed ? "RECEIVED" : "NOT_RECEIVED");
            list.add(row);
        }
        JsonObject out = Backend.ok("查询成功");
        out.add("couponList", list);
        return out;
    }
}
