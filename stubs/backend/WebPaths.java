// Part of the backend stand-in (see Backend.java): the paths of the Web area's jobs.
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class WebPaths {
    /** The web host's page (HOSPITAL_WEB_URL is its root plus "#/route"): it calls the `cloud` bridge as the real pages do. */
    static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><pre id=\"log\"></pre><script>"
            + "var data={};function log(n,v){document.getElementById('log').textContent+=n+': '+v+'\\n';}"
            + "['locationResult','getFaceResult','videoBack','payBack','onCaptureCallBack','saveImg','dismissLoading']"
            + ".forEach(function(n){window[n]=function(v){log(n,v);};});"
            + "function routeData(v){data=JSON.parse(v);log('routeData',location.hash);}"
            + "function call(m,a){a===undefined?cloud[m]():cloud[m](JSON.stringify(a));}</script>"
            + "<button onclick=\"call('goPay',{businessType:'1',type:'APP',orderNo:data.orderNo,total:data.total,description:data.productName,attach:''})\">支付</button>"
            + "<button onclick=\"call('selectLocation')\">选择位置</button><button onclick=\"call('saveCode')\">保存</button>"
            + "<button onclick=\"call('goBack',{resultStr:'back'})\">返回</button></body></html>";

    static void register(Backend backend) {
        backend.file("", PAGE.getBytes(StandardCharsets.UTF_8));
        // WeChat pay order for an unpaid order: the prepay is kept on the order; the answer carries what the app's
        // WeChat pay request needs, signed as WeChat's MD5 sign (sorted pairs, then &key=).
        backend.on("order/orderWXPay", r -> {
            JsonObject order = backend.find("orders", "orderId", r.str("orderNo"));
            if (order == null) return Backend.fail("订单不存在");
            if (!"REQ_CREATED".equals(Backend.str(order, "statusId"))) return Backend.fail("订单已支付或已关闭");
            JsonObject config = backend.data.getAsJsonObject("config");
            Map<String, String> pay = new TreeMap<>();
            pay.put("appid", Backend.str(config, "wxAppId"));
            pay.put("partnerid", Backend.str(config, "wxMchId"));
            pay.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, String> e : pay.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            pay.put("sign", md5(signed.append("key=").append(Backend.str(config, "wxApiKey")).toString()).toUpperCase());
            order.addProperty("prepayId", pay.get("prepayid"));
            JsonObject data = new JsonObject();
            pay.forEach(data::addProperty);
            JsonObject out = Backend.ok("下单成功");
            out.add("resultData", data);
            return out;
        });
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
