// Part of the backend stand-in (see Backend.java): the paths of the share, settings, update and order-status jobs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MinePaths {
    static void register(Backend backend) {
        // The share ranking of the user whose phone is partyIdFrom: how many people they brought in (this month
        // too), the orders those people placed this month, and the five who brought in the most.
        backend.on("http-service-engine/callServiceByJson/queryEventRegistInfo", r -> {
            JsonObject user = backend.user(r.str("partyIdFrom"));
            if (user == null) return Backend.fail("用户不存在");
            String partyId = Backend.str(user, "partyId");
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            int count = 0, newUsers = 0, newOrders = 0;
            Map<String, Integer> byParty = new LinkedHashMap<>();
            for (JsonElement e : backend.table("shares")) {
                JsonObject share = e.getAsJsonObject();
                String from = Backend.str(share, "partyId");
                byParty.merge(from, 1, Integer::sum);
                if (!from.equals(partyId)) continue;
                count++;
                if (Backend.str(share, "createdDate").startsWith(month)) {
                    newUsers++;
                    newOrders += share.get("orderCount").getAsInt();
                }
            }
            List<Map.Entry<String, Integer>> ranking = new ArrayList<>(byParty.entrySet());
            ranking.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray top = new JsonArray();
            for (Map.Entry<String, Integer> entry : ranking) {
                JsonObject sharer = backend.find("users", "partyId", entry.getKey());
                JsonObject item = new JsonObject();
                item.addProperty("partyId", entry.getKey());
                item.addProperty("firstName", sharer == null ? "" : Backend.str(sharer, "firstName"));
                item.addProperty("mobilePhone", sharer == null ? "" : Backend.str(sharer, "mobilePhone"));
                item.addProperty("topCount", String.valueOf(entry.getValue()));
                top.add(item);
            }
            JsonObject out = Backend.ok("查询成功");
            out.addProperty("count", String.valueOf(count));
            out.addProperty("sonListCount", String.valueOf(count));
            out.addProperty("currentAddUser", String.valueOf(newUsers));
            out.addProperty("currentAddOrder", String.valueOf(newOrders));
            out.add("topList", top);
            return out;
        });

        // The published version; a download path is answered with this server's own address.
        backend.on("ehr/appVersionGetInfo", r -> {
            JsonObject out = backend.data.getAsJsonObject("appVersion").deepCopy();
            String url = Backend.str(out, "appDownloadUrl");
            if (url.startsWith("/")) out.addProperty("appDownloadUrl", backend.baseUrl() + url);
            out.addProperty("RetCode", "000000");
            return out;
        });
        String apk = Backend.str(backend.data.getAsJsonObject("appVersion"), "appDownloadUrl").substring(1);
        backend.onFile(apk, "application/vnd.android.package-archive",
                ("install package " + Backend.str(backend.data.getAsJsonObject("appVersion"), "versionCode")).getBytes(StandardCharsets.UTF_8));

        // Order-status sockets, ws://…/websocket/<partyId>: heartbeats are only read.
        backend.whenSockets(() -> backend.sockets.on("/websocket/", new Sockets.Handler() {
            @Override
            public void onOpen(WebSocket socket, String path) {
            }

            @Override
            public void onMessage(WebSocket socket, String path, String message) {
            }
        }));
    }

    /**
     * The service side of an order changing (a nurse takes it, finishes it, …): stores the new status and tells the
     * order's party over its sockets, as {"type": event, "list": [partyId]}.
     */
    public static void orderChanged(Backend backend, String orderId, String statusId, String event) {
        JsonObject order = backend.find("orders", "orderId", orderId);
        order.addProperty("statusId", statusId);
        String partyId = Backend.str(order, "partyIdFrom");
        JsonObject message = new JsonObject();
        message.addProperty("type", event);
        JsonArray list = new JsonArray();
        list.add(partyId);
        message.add("list", list);
        for (WebSocket socket : backend.sockets.open("/websocket/" + partyId)) socket.send(message.toString());
    }
}
