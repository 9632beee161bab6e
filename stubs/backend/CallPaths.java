// Part of the backend stand-in (see Backend.java): the paths of the Call area's jobs (doctor list, RTC signature,
// pushes, video orders) and the RTC signalling service the bundled artvc SDK talks to over a web socket (/artvc).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CallPaths {
    private static final Map<Backend, CallPaths> ALL = new HashMap<>();
    private static final String MINUTE = "yyyy-MM-dd HH:mm";

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    /** Signatures issued by aliyun/getSignature, with the uid each was issued to. */
    private final Map<String, String> signatures = new HashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Member> sessions = new HashMap<>();
    private int ids;

    /** A call room of the signalling service. */
    public static final class Room {
        public final String roomId, rtoken;
        public final List<Member> members = new ArrayList<>();
        /** The "msg" of every message sent in the room, oldest first. */
        public final List<String> messages = new ArrayList<>();

        Room(String roomId, String rtoken) {
            this.roomId = roomId;
            this.rtoken = rtoken;
        }

        public List<String> uids() {
            List<String> out = new ArrayList<>();
            for (Member m : members) out.add(m.uid);
            return out;
        }
    }

    /** One user's session in a room; socket is null for a member that the server side adds (the remote doctor). */
    public static final class Member {
        public final String uid, session;
        final Room room;
        final WebSocket socket;
        /** Published feeds: feedId to tag. */
        public final Map<String, String> feeds = new LinkedHashMap<>();
        /** Subscriptions: streamId to feedId. */
        final Map<String, String> subscriptions = new HashMap<>();

        Member(String uid, String session, Room room, WebSocket socket) {
            this.uid = uid;
            this.session = session;
            this.room = room;
            this.socket = socket;
        }
    }

    private CallPaths(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        CallPaths paths = new CallPaths(backend);
        ALL.put(backend, paths);
        backend.data.add("pushes", new JsonArray());
        backend.on("storeFilter/queryHospDoc", paths::doctors);
        backend.on("storeFilter/findDoctors", paths::storeDoctors);
        backend.on("aliyun/getSignature", paths::signature);
        backend.on("EhrUmeng/beingPushed", paths::push);
        backend.on("order/isVideoCall", paths::videoOrder);
        backend.on("order/requirementOrderProcess", paths::processOrder);
        backend.whenSockets(() -> backend.sockets.on("/artvc", new Sockets.Handler() {
            @Override
            public void onOpen(WebSocket socket, String path) {
            }

            @Override
            public void onMessage(WebSocket socket, String path, String message) {
                synchronized (backend) {
                    paths.signal(socket, JsonParser.parseString(message).getAsJsonObject());
                }
            }
        }));
    }

    public static CallPaths of(Backend backend) {
        return ALL.get(backend);
    }

    // ---------------------------------------------------------------- HTTP paths

    /**
     * The doctors of a store (storeId; all when empty) carrying one of the labels (all when none, or when one is the
     * store's all-labels key storeId + "_ALFL"), by store.
     */
    private JsonObject doctors(Backend.Request r) {
        String storeId = r.str("storeId");
        JsonArray labels = r.body.has("labelList") ? r.body.getAsJsonArray("labelList") : new JsonArray();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : backend.table("doctors")) {
            JsonObject doctor = e.getAsJsonObject();
            if (storeId != null && !storeId.isEmpty() && !storeId.equals(Backend.str(doctor, "storeId"))) continue;
            if (labels.size() > 0 && !LabelPaths.carries(labels, Backend.str(doctor, "storeId"), doctor)) continue;
            JsonObject group = groups.computeIfAbsent(Backend.str(doctor, "storeId"), id -> {
                JsonObject g = new JsonObject();
                g.addProperty("partyId", id);
                g.addProperty("groupName", Backend.str(doctor, "storeName"));
                g.add("personList", new JsonArray());
                return g;
            });
            group.getAsJsonArray("personList").add(doctor);
        }
        JsonObject out = Backend.ok("查询成功");
        JsonArray data = new JsonArray();
        groups.values().forEach(data::add);
        out.add("data", data);
        return out;
    }

    /** The doctors of a store a page at a time (DoctorModel's resultList), each with its labels' names as "docTab". */
    private JsonObject storeDoctors(Backend.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : backend.table("doctors")) {
            JsonObject doctor = e.getAsJsonObject().deepCopy();
            if (r.str("storeId") == null || !r.str("storeId").equals(Backend.str(doctor, "storeId"))) continue;
            JsonArray tabs = new JsonArray();
            for (JsonElement key : doctor.getAsJsonArray("labels")) tabs.add(Backend.str(backend.find("labels", "labelKey", key.getAsString()), "labelName"));
            JsonObject tab = new JsonObject();
            tab.addProperty("attrName", "docTab");
            tab.add("attrValue", tabs);
            JsonArray attrs = new JsonArray();
            attrs.add(tab);
            doctor.add("attrList", attrs);
            found.add(doctor);
        }
        JsonObject out = Backend.ok("查询成功");
        out.addProperty("total", found.size());
        out.add("resultList", FacePaths.page(found, r.str("pageNum"), r.str("pageSize")));
        return out;
    }

    private JsonObject signature(Backend.Request r) {
        String uid = r.str("uid");
        if (backend.find("users", "userLoginId", uid) == null) return Backend.fail("用户不存在");
        JsonObject out = Backend.ok("获取成功");
        JsonObject data = new JsonObject();
        data.addProperty("signature", sign(uid));
        out.add("data", data);
        return out;
    }

    /** Stores the push for its receiver (a user or doctor, by partyId or else by phone number) in table "pushes". */
    private JsonObject push(Backend.Request r) {
        JsonObject business = r.body.getAsJsonObject("businessContent");
        if (business == null) return Backend.fail("推送内容为空");
        String partyId = Backend.str(business, "partyId");
        String phone = Backend.str(business, "phoneNumber");
        JsonObject to = partyId != null ? person("partyId", partyId) : person("mobilePhone", phone);
        if (to == null) return Backend.fail("推送对象不存在");
        JsonObject push = new JsonObject();
        push.addProperty("partyId", Backend.str(to, "partyId"));
        push.addProperty("messageContent", r.str("messageContent"));
        push.addProperty("displayType", Backend.str(business, "displayType"));
        String data = Backend.str(business, "data");
        push.add("data", data == null ? new JsonObject() : JsonParser.parseString(data));
        backend.table("pushes").add(push);
        return Backend.ok("推送成功");
    }

    private JsonObject person(String key, String value) {
        JsonObject user = backend.find("users", key, value);
        return user != null ? user : backend.find("doctors", key, value);
    }

    /** The order with the server's time ("date") and whether a video call can be held now. */
    private JsonObject videoOrder(Backend.Request r) {
        JsonObject order = backend.find("orders", "orderId", r.str("reqOrdId"));
        if (order == null) return Backend.fail("订单不存在");
        JsonObject out = Backend.ok("查询成功");
        for (Map.Entry<String, JsonElement> e : order.entrySet()) out.add(e.getKey(), e.getValue());
        JsonObject doctor = backend.find("doctors", "partyId", Backend.str(order, "partyIdProcess"));
        if (doctor != null) {
            out.addProperty("partyNameProcess", Backend.str(doctor, "firstName"));
            out.addProperty("partyImgProcess", Backend.str(doctor, "userPhoto"));
        }
        out.addProperty("partyNameTo", Backend.str(order, "storeName"));
        Date now = new Date();
        out.addProperty("date", new SimpleDateFormat(MINUTE).format(now));
        String status = Backend.str(order, "statusId");
        boolean open = "REQ_WAITING_VIDEO".equals(status) || "REQ_IN_VIDEO".equals(status);
        try {
            Date end = new SimpleDateFormat(MINUTE).parse(Backend.str(order, "appointmentDate") + " "
                    + Backend.str(order, "appointmentEndTime"));
            out.addProperty("isVideoCall", open && now.before(end));
        } catch (ParseException | NullPointerException e) {
            out.addProperty("isVideoCall", false);
        }
        return out;
    }

    /** Moves a video order on: waiting, then in the call, then completed. */
    private JsonObject processOrder(Backend.Request r) {
        JsonObject order = backend.find("orders", "orderId", r.str("reqOrdId"));
        if (order == null) return Backend.fail("订单不存在");
        String status = Backend.str(order, "statusId");
        if ("REQ_WAITING_VIDEO".equals(status)) order.addProperty("statusId", "REQ_IN_VIDEO");
        else if ("REQ_IN_VIDEO".equals(status)) order.addProperty("statusId", "ORDER_COMPLETED");
        else return Backend.fail("订单状态不可变更");
        return Backend.ok("处理成功");
    }

    // ---------------------------------------------------------------- signalling

    /** Issues a signature for the uid, as aliyun/getSignature does (the RTC demo screen takes one typed in). */
    public String sign(String uid) {
        synchronized (backend) {
            String signature = "SIG-" + uid + "-" + Long.toHexString(random.nextLong());
            signatures.put(signature, uid);
            return signature;
        }
    }

    public Room room(String roomId) {
        synchronized (backend) {
            return rooms.get(roomId);
        }
    }

    /** A room created by a user outside the app (e.g. the doctor calling in); returns it. */
    public Room openRoom(String uid) {
        synchronized (backend) {
            Room room = newRoom();
            room.members.add(newMember(uid, room, null));
            return room;
        }
    }

    /** A user outside the app joins the room (e.g. the doctor answering); the others are told. */
    public void join(String roomId, String uid) {
        synchronized (backend) {
            Room room = rooms.get(roomId);
            Member member = newMember(uid, room, null);
            room.members.add(member);
            entered(member);
        }
    }

    private Room newRoom() {
        Room room = new Room("R" + (++ids), Long.toHexString(random.nextLong()));
        rooms.put(room.roomId, room);
        return room;
    }

    private Member newMember(String uid, Room room, WebSocket socket) {
        Member member = new Member(uid, "SS" + (++ids), room, socket);
        sessions.put(member.session, member);
        return member;
    }

    private void signal(WebSocket socket, JsonObject m) {
        int op = m.get("opcmd").getAsInt();
        if (op == 1019) return; // ack of a notification
        JsonObject reply = new JsonObject();
        reply.addProperty("opcmd", op + 1);
        reply.add("requestId", m.get("requestId"));
        List<Runnable> after = new ArrayList<>();
        String error = handle(socket, op, m, reply, after);
        reply.addProperty("code", error == null ? 0 : 1);
        reply.addProperty("msg", error == null ? "ok" : error);
        socket.send(reply.toString());
        for (Runnable notify : after) notify.run();
    }

    /** Fills the reply of one request; notifications to send after it go to after. Returns the error, or null. */
    private String handle(WebSocket socket, int op, JsonObject m, JsonObject reply, List<Runnable> after) {
        if (op == 1001 || op == 1003) {
            String uid = Backend.str(m, "uid");
            if (uid == null || !uid.equals(signatures.get(Backend.str(m, "signature")))) return "签名无效";
            Room room = op == 1001 ? newRoom() : rooms.get(Backend.str(m, "roomId"));
            if (room == null || (op == 1003 && !room.rtoken.equals(Backend.str(m, "rtoken")))) return "房间不存在";
            Member member = newMember(uid, room, socket);
            room.members.add(member);
            reply.addProperty("roomId", room.roomId);
            reply.addProperty("rtoken", room.rtoken);
            reply.addProperty("sessionId", member.session);
            if (op == 1003) after.add(() -> {
                JsonArray participants = new JsonArray();
                for (Member other : room.members) {
                    if (other == member) continue;
                    JsonObject p = new JsonObject();
                    p.addProperty("uid", other.uid);
                    p.addProperty("userType", 0);
                    JsonArray publish = new JsonArray();
                    other.feeds.forEach((feedId, tag) -> publish.add(feed(other, feedId)));
                    p.add("publish", publish);
                    p.add("subscribe", new JsonArray());
                    participants.add(p);
                }
                JsonObject n = new JsonObject();
                n.add("participants", participants);
                notify(member, 1222, n);
                entered(member);
            });
            return null;
        }
        Member member = sessions.get(Backend.str(m, "sessionId"));
        if (member == null) return "会话不存在";
        Room room = member.room;
        String streamId = Backend.str(m, "streamId");
        switch (op) {
            case 1005:
                room.members.remove(member);
                sessions.remove(member.session);
                after.add(() -> {
                    for (String feedId : member.feeds.keySet()) others(member, 1230, one("feed", feed(member, feedId)));
                    JsonObject n = new JsonObject();
                    n.addProperty("participant", member.uid);
                    n.addProperty("exitType", 0);
                    n.addProperty("userType", 0);
                    others(member, 1234, n);
                });
                return null;
            case 1007: {
                String feedId = "F" + (++ids);
                member.feeds.put(feedId, Backend.str(m, "tag"));
                reply.addProperty("streamId", feedId);
                reply.addProperty("tag", Backend.str(m, "tag"));
                reply.add("iceServers", new JsonArray());
                after.add(() -> others(member, 1226, one("feed", feed(member, feedId))));
                return null;
            }
            case 1009: {
                String feedId = Backend.str(m, "feedId");
                Member owner = owner(room, feedId);
                if (owner == null) return "流不存在";
                String sub = "S" + (++ids);
                member.subscriptions.put(sub, feedId);
                reply.addProperty("feedId", feedId);
                reply.addProperty("streamId", sub);
                reply.add("iceServers", new JsonArray());
                JsonObject n = one("feed", feed(owner, feedId));
                n.addProperty("subscriber", member.uid);
                after.add(() -> notify(owner, 1232, n));
                return null;
            }
            case 1011:
                reply.addProperty("streamId", streamId);
                if ("offer".equals(Backend.str(m, "type"))) {
                    // the service's end of the peer connection answers the client's offer
                    JsonObject n = new JsonObject();
                    n.addProperty("streamId", streamId);
                    n.addProperty("type", "answer");
                    n.addProperty("sdp", Backend.str(m, "sdp").replace("a=setup:actpass", "a=setup:active"));
                    after.add(() -> notify(member, 1228, n));
                }
                return null;
            case 1013: {
                String tag = member.feeds.remove(streamId);
                if (tag == null) return "流不存在";
                reply.addProperty("streamId", streamId);
                JsonObject f = feed(member, streamId);
                f.addProperty("tag", tag);
                after.add(() -> others(member, 1230, one("feed", f)));
                return null;
            }
            case 1015: {
                String feedId = member.subscriptions.remove(streamId);
                if (feedId == null) return "流不存在";
                reply.addProperty("streamId", streamId);
                Member owner = owner(room, feedId);
                if (owner != null) {
                    JsonObject n = one("feed", feed(owner, feedId));
                    n.addProperty("unsubscriber", member.uid);
                    after.add(() -> notify(owner, 1236, n));
                }
                return null;
            }
            case 1017:
                return null;
            case 1021:
            case 1023:
                reply.addProperty("streamId", streamId);
                return null;
            case 1029: {
                room.messages.add(Backend.str(m, "msg"));
                JsonObject n = new JsonObject();
                n.addProperty("uid", member.uid);
                n.add("msg", m.get("msg"));
                n.add("msgId", m.get("msgId"));
                n.add("timestamp", m.get("timestamp"));
                after.add(() -> others(member, 1242, n));
                return null;
            }
            default:
                return "不支持的命令 " + op;
        }
    }

    private void entered(Member member) {
        JsonObject n = new JsonObject();
        n.addProperty("participant", member.uid);
        n.addProperty("userType", 0);
        others(member, 1224, n);
    }

    private static Member owner(Room room, String feedId) {
        for (Member m : room.members) if (m.feeds.containsKey(feedId)) return m;
        return null;
    }

    private static JsonObject feed(Member owner, String feedId) {
        JsonObject f = new JsonObject();
        f.addProperty("uid", owner.uid);
        f.addProperty("feedId", feedId);
        f.addProperty("tag", owner.feeds.get(feedId));
        f.addProperty("userType", 0);
        return f;
    }

    private static JsonObject one(String key, JsonObject value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private void others(Member from, int op, JsonObject body) {
        for (Member m : new ArrayList<>(from.room.members)) if (m != from) notify(m, op, body.deepCopy());
    }

    /** A notification to one member, addressed to its session; members without a socket get nothing. */
    private void notify(Member to, int op, JsonObject body) {
        if (to.socket == null || !to.socket.isOpen()) return;
        body.addProperty("opcmd", op);
        body.addProperty("requestId", ++ids);
        body.addProperty("sessionId", to.session);
        to.socket.send(body.toString());
    }
}
