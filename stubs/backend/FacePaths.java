// Part of the backend stand-in (see Backend.java): the paths of the Face area's jobs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

final class FacePaths {
    /** Lowest similarity (0–100) taken as the same face. */
    static final double MATCH_SCORE = 80;

    static void register(Backend backend) {
        // Each user's ID photo on file (frontImage) is served; it shows the face the liveness stand-in captures.
        for (JsonElement e : backend.table("users")) {
            String front = Backend.str(e.getAsJsonObject(), "frontImage");
            if (front != null) backend.file(front.replaceFirst("^/+", ""), idPhoto());
        }
        // AMap's keyword place search (REST v3/place/text) over the hospitals and stations: name or address holds
        // the keywords, in the city when one is given; offset places a page, page from 1.
        backend.on("v3/place/text", r -> {
            String keywords = r.str("keywords"), city = r.str("city");
            List<JsonObject> found = new ArrayList<>();
            for (String table : new String[]{"hospitals", "stores"}) {
                for (JsonElement e : backend.table(table)) {
                    JsonObject s = e.getAsJsonObject();
                    if (city != null && !city.isEmpty() && !Backend.str(s, "cityName").startsWith(city)) continue;
                    if (keywords == null || !(Backend.str(s, "storeName") + Backend.str(s, "address")).contains(keywords)) continue;
                    JsonObject poi = new JsonObject();
                    poi.addProperty("id", Backend.str(s, "storeId"));
                    poi.addProperty("name", Backend.str(s, "storeName"));
                    poi.addProperty("address", Backend.str(s, "address"));
                    poi.addProperty("cityname", Backend.str(s, "cityName"));
                    poi.addProperty("location", Backend.str(s, "partyLongitudeTo") + "," + Backend.str(s, "partyLatitudeTo"));
                    found.add(poi);
                }
            }
            JsonObject out = amapAnswer("1", "OK");
            out.addProperty("count", String.valueOf(found.size()));
            out.add("pois", page(found, r.str("page"), r.str("offset")));
            return out;
        });
        // AMap's reverse geocoding (REST v3/geocode/regeo, location "lon,lat"): the city of the nearest known place.
        backend.on("v3/geocode/regeo", r -> {
            String[] lonLat = String.valueOf(r.str("location")).split(",");
            double[] at = lonLat.length == 2 ? Backend.point(lonLat[0], lonLat[1]) : null;
            if (at == null) return amapAnswer("0", "INVALID_PARAMS");
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (String table : new String[]{"hospitals", "stores"}) {
                for (JsonElement e : backend.table(table)) {
                    JsonObject s = e.getAsJsonObject();
                    double[] to = Backend.point(Backend.str(s, "partyLongitudeTo"), Backend.str(s, "partyLatitudeTo"));
                    double meters = to == null ? Double.MAX_VALUE : Backend.meters(at, to);
                    if (meters < best) {
                        best = meters;
                        nearest = s;
                    }
                }
            }
            JsonObject component = new JsonObject(), regeocode = new JsonObject();
            if (nearest != null) {
                component.addProperty("city", Backend.str(nearest, "cityName"));
                component.addProperty("citycode", Backend.str(nearest, "cityCode"));
                regeocode.addProperty("formatted_address", Backend.str(nearest, "storeName") + "附近");
            }
            regeocode.add("addressComponent", component);
            JsonObject out = amapAnswer("1", "OK");
            out.add("regeocode", regeocode);
            return out;
        });
        // homePage/isFace: the platform's setting whether face checks compare against the ID photo ("1").
        backend.on("homePage/isFace", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("commonKey", "IS_FACE");
            data.addProperty("commonValue", Backend.str(backend.data.getAsJsonObject("config"), "IS_FACE"));
            JsonObject out = Backend.ok("查询成功");
            out.add("data", data);
            return out;
        });
        // Real-name check: the person with this ID number and name, and the live face against their ID photo.
        backend.on("BosentOrganizational2/personVerify", r -> {
            JsonObject user = backend.find("users", "idNumber", r.str("idCard"));
            if (user == null || !Backend.str(user, "firstName").equals(r.str("userName"))) return Backend.fail("身份信息不一致");
            String front = Backend.str(user, "frontImage");
            byte[] photo = front == null ? null : backend.fileBytes(front.replaceFirst("^/+", ""));
            return scored(similarity(photo, decode(r.str("imageFile"))));
        });
        // Face match: the first image (ID photo) against the second (live face).
        backend.on("BosentOrganizational2/faceMatchController", r -> {
            JsonArray images = r.body.getAsJsonArray("imageFile");
            if (images == null || images.size() != 2) return Backend.fail("需要两张图片");
            return scored(similarity(decode(Backend.str(images.get(0).getAsJsonObject(), "image")),
                    decode(Backend.str(images.get(1).getAsJsonObject(), "image"))));
        });
    }

    /**
     * The stores nearest first, each with its distance in meters, when the request gives a position
     * (partyLongitudeTo/partyLatitudeTo); one page of them when it gives page (from 1) and pageSize.
     */
    static JsonArray nearby(JsonArray stores, Backend.Request r) {
        double[] from = Backend.point(r.str("partyLongitudeTo"), r.str("partyLatitudeTo"));
        if (from == null) return stores;
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : stores) {
            JsonObject store = e.getAsJsonObject();
            double[] to = Backend.point(Backend.str(store, "partyLongitudeTo"), Backend.str(store, "partyLatitudeTo"));
            if (to != null) store.addProperty("distance", Math.round(Backend.meters(from, to)));
            sorted.add(store);
        }
        sorted.sort(Comparator.comparingDouble(s -> s.has("distance") ? s.get("distance").getAsDouble() : Double.MAX_VALUE));
        return page(sorted, r.str("page"), r.str("pageSize"));
    }

    /** Rows page (from 1) of the given size; all rows when either is missing. */
    static JsonArray page(List<JsonObject> rows, String page, String size) {
        JsonArray out = new JsonArray();
        int from = 0, to = rows.size();
        if (page != null && size != null) {
            from = Math.min(rows.size(), (Integer.parseInt(page) - 1) * Integer.parseInt(size));
            to = Math.min(rows.size(), from + Integer.parseInt(size));
        }
        for (JsonObject row : rows.subList(from, to)) out.add(row);
        return out;
    }

    /** AMap's REST answers carry status "1" (else "0") and info. */
    private static JsonObject amapAnswer(String status, String info) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("info", info);
        return out;
    }

    private static JsonObject scored(double score) {
        JsonObject result = new JsonObject();
        result.addProperty("score", score);
        JsonObject baidu = new JsonObject();
        baidu.addProperty("error_code", 0);
        baidu.add("result", result);
        JsonObject out = score >= MATCH_SCORE ? Backend.ok("认证成功") : Backend.fail("人脸不匹配");
        out.add("resultBaidu", baidu);
        return out;
    }

    private static byte[] decode(String base64) {
        try {
            return base64 == null ? null : Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** 100 for equal pictures, less as their 16×16 grey versions differ; 0 when either is missing or no image. */
    static double similarity(byte[] a, byte[] b) {
        int[] ga = grey(a), gb = grey(b);
        if (ga == null || gb == null) return 0;
        double diff = 0;
        for (int i = 0; i < ga.length; i++) diff += Math.abs(ga[i] - gb[i]);
        return 100 * (1 - diff / ga.length / 255);
    }

    private static int[] grey(byte[] image) {
        try {
            BufferedImage src = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
            if (src == null) return null;
            BufferedImage small = new BufferedImage(16, 16, BufferedImage.TYPE_BYTE_GRAY);
            Graphics2D g = small.createGraphics();
            g.drawImage(src, 0, 0, 16, 16, null);
            g.dispose();
            return small.getRaster().getPixels(0, 0, 16, 16, (int[]) null);
        } catch (IOException e) {
            return null;
        }
    }

    /** The ID photo: a face drawn as the liveness stand-in draws it, on a 120×160 PNG. */
    private static byte[] idPhoto() {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(220, 230, 240));
        g.fillRect(0, 0, 120, 160);
        g.setColor(new Color(240, 200, 170));
        g.fillOval(25, 25, 70, 100);
        g.setColor(Color.DARK_GRAY);
        g.fillOval(41, 60, 10, 10);
        g.fillOval(69, 60, 10, 10);
        g.fillRect(48, 100, 24, 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
