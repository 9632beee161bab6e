// Stand-in for AMap's keyword place search (com.amap.api.services.poisearch.PoiSearch, AMap search SDK 7.9.0), which
// asks AMap's servers. It sends the same keyword/city/page request to the REST place-search path v3/place/text, on
// the host the app's other services use (ApiConstants.url), and hands the places back on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.telvimex.iihuser.data.api.ApiConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class PoiSearch {
    private Query query;
    private OnPoiSearchListener listener;

    /**
     * The context is not used in this stub, unlike AMap's PoiSearch, which needs it to set up the
     * SDK before searching.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = search(q);
            } catch (Exception e) {
                // Every failure reports this one client I/O code in this stub, including a server
                // answer whose status is not "1", whereas AMap's SDK passes on distinct error
                // codes for server-side failures.
                code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
            }
            final PoiResult found = result;
            final int rCode = code;
            main.post(() -> {
                if (listener != null) listener.onPoiSearched(found, rCode);
            });
        }, "poi-search").start();
    }

    private static PoiResult search(Query q) throws Exception {
        String url = Uri.parse(ApiConstants.url("https://restapi.amap.com/v3/place/text")).buildUpon()
                .appendQueryParameter("keywords", q.keyword).appendQueryParameter("types", q.category)
                .appendQueryParameter("city", q.city).appendQueryParameter("offset", String.valueOf(q.pageSize))
                .appendQueryParameter("page", String.valueOf(q.pageNum)).build().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        } finally {
            connection.disconnect();
        }
        JSONObject answer = new JSONObject(body.toString("UTF-8"));
        if (!"1".equals(answer.optString("status"))) throw new Exception(answer.optString("info"));
        JSONArray pois = answer.optJSONArray("pois");
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = 0; pois != null && i < pois.length(); i++) {
            JSONObject poi = pois.getJSONObject(i);
            String[] lonLat = poi.getString("location").split(",");
            PoiItem item = new PoiItem(poi.optString("id"),
                    new LatLonPoint(Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0])),
                    poi.optString("name"), poi.optString("address"));
            item.setProvinceName(poi.optString("pname"));
            item.setCityName(poi.optString("cityname"));
            item.setAdName(poi.optString("adname"));
            items.add(item);
        }
        return new PoiResult(items);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
