/*
 * Returns a per-install device id cached in the "uuid" SharedPreferences. It reads the stored
 * value first, and when that is empty it gets UTDevice.getUtdid, Base64-encodes it, stores it, and
 * returns it with line breaks removed.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.telvimex.iihuser.HospitalApplication;
import com.ut.device.UTDevice;

public class UuidUtils {


    public static String getUuid() {
        SharedPreferences share = HospitalApplication.instance().getSharedPreferences("uuid", Context.MODE_PRIVATE);
        if (share != null) {
            uuid = share.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UTDevice.getUtdid(HospitalApplication.instance());
            // Base64.DEFAULT wraps lines and adds a trailing newline, so the stored value keeps
            // "\n" characters that only the returned copy strips.
            uuid = Base64.encodeToString(uuid.getBytes(), Base64.DEFAULT);
            share.edit().putString("uuid", uuid).apply();
        }
        return uuid.replace("\n", "").trim();
    }

    /**
     * Overwritten on every getUuid call, so concurrent calls share this field.
     */
    public static String uuid;
}
