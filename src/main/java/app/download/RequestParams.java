/*
 * Holds request fields in insertion-ordered maps, with plain values in params and file lists in
 * fileParams. Construction calls init, which creates both maps and seeds params with a fixed set
 * of common fields. put overwrites an existing key, so a caller can replace any common field.
 * remove deletes a key from both maps, and toString joins every entry as "&"-separated key=value
 * pairs.
 */
package app.download;

import com.zhouyou.http.model.HttpParams;

import app.util.UuidUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    public LinkedHashMap<String, Object> params;
    public LinkedHashMap<String, List<HttpParams.FileWrapper>> fileParams;
    //是否使用公共参数
    public boolean useCommonParams = true;


    public RequestParams() {
        init();
    }

    /**
     * Calling init again replaces both maps, so everything put or added so far is lost.
     */
    public final void init() {
        params = new LinkedHashMap<>();
        fileParams = new LinkedHashMap<>();

        // Field initializers run before the constructor body, so this is true on construction.
        // Setting it to false only affects a later init call.
        if (useCommonParams) {
            addCommonParams(params);
        }
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    /**
     * Does nothing for a null map. Otherwise it overwrites any same-named keys: imeiCode comes
     * from UuidUtils.getUuid() on each call, and the rest are fixed literals.
     */
    public final void addCommonParams(LinkedHashMap<String, Object> params) {
        if (params == null) {
            return;
        }
        params.put("LegalRepCode", "A999999");
        params.put("SourceSysId", "11");
        params.put("ConsumerId", "11");
        params.put("Mac", "11");
        params.put("KeyId", "11");
        params.put("ServiceCode", "11");
        params.put("ServiceName", "11");
        params.put("TranCode", "11");
        params.put("GlobalSeq", "11");
        params.put("TranSeq", "11");
        params.put("Channel", "00");
        params.put("TerminalCode", "11");
        params.put("BranchId", "11");
        params.put("TranTeller", "11");
        params.put("AuthrTeller", "11");
        params.put("AuthrPwd", "11");
        params.put("AuthFlag", "1");
        params.put("TranDate", "11");
        params.put("TranTime", "11");
        params.put("LocalLang", "11");
        params.put("pgupdownFalg", "11");
        params.put("totalNum", "11");
        params.put("currentNum", "11");
        params.put("pageStart", "11");
        params.put("pageEnd", "11");
        params.put("ExtendContent", "11");
        params.put("RetMsg", "11");
        params.put("imeiCode", UuidUtils.getUuid());
        params.put("appChannel", "android");
        params.put("versionStatus", "1");
    }

    /**
     * A key may exist in both maps, so it is cleared from each.
     */
    public void remove(String key) {
        removeParam(key);
        removeFile(key);
    }

    public void removeFile(String key) {
        fileParams.remove(key);
    }

    public void removeParam(String key) {
        params.remove(key);
    }

    @Override
    public String toString() {
        StringBuilder results = new StringBuilder();
        // add the params
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // The separator goes before every entry but the first, e.g. a=1&b=2. Values are
            // appended as-is, without URL encoding.
            if (results.length() > 0) results.append("&");
            results.append(entry.getKey()).append("=").append(params.get(entry.getKey()));
        }
        //  add the fileparams
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : fileParams.entrySet()) {
            if (results.length() > 0) results.append("&");
            // File entries come after all plain values and print the list's own toString.
            results.append(entry.getKey()).append("=").append(fileParams.get(entry.getKey()));
        }
        return results.toString();
    }
}
