package com.telvimex.iihuser.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GsonUtil {
    public static final String TAG = GsonUtil.class.getName();
    public static String getTag() {
        return TAG;
    }
    /**
     * 带有空值的序列化的Gson
     */
    public static final Gson serializeNullsGson = createGson(true);
    /**
     * 不带有空值的Gson
     */
    public static final Gson gson = createGson(false);


    public static Gson defaultGson = null;

    static {
        // defaultGson is always null at this point, so this always assigns a plain new Gson().
        if (defaultGson == null) {
            defaultGson = new Gson();
        }
    }

    /**
     * <p>Description: Creates a Gson, optionally serializing {@code null} values. </p>
     */

    public static final Gson createGson(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder = builder.serializeNulls();
        }
        return builder.create();
    }

    /**
     * <p>Description:
     * Deserializes the Json read from the specified Json formatted string
     * String into an object of the specified type.
     * </p>
     *
     * @param json          the string from which the object is to be deserialized
     * @param class_typeofT The specified object type
     * @return an object of type V from the string. In case of an empty string,
     * null is returned.
     */
    public static final <V> V fromJson(String json, Class<V> class_typeofT) {
        // serializeNulls affects only output, so parsing with this instance behaves like the gson
        // instance.
        return serializeNullsGson.fromJson(json, class_typeofT);
    }

    /**
     * <p>Description: Deserializes the Json read from the specified Json formatted string
     * String into an object of the specified type.</p>
     *
     * @param json    the string from which the object is to be deserialized
     * @param typeOfT its generic type information could be retained by using a
     *                 {@link com.google.gson.reflect.TypeToken}.
     * @return an object of type V from the string. In case of an empty string,
     * null is returned.
     */
    public static final <V> V fromJson(String json, Type typeOfT)
            throws JsonSyntaxException {
        return serializeNullsGson.fromJson(json, typeOfT);
    }


    /**
     * <p>Description: Generates an object of type T into its equivalent Json representation. </p>
     *
     * @param src the object for which Json representation is to be
     *            created
     * @return Json representation of src.
     */
    public static final String toJson3(Object src) {
        return toJson2(src, true);
    }


    /**
     * <p>Description: Generates the Json representation for the specified object of type T. </p>
     *
     * @param src               the object whose Json representation is to
     *                          be created
     * @param serializeNullable <code>true</code> for support {@code null}
     * @return Json representation of src.
     */
    public static final String toJson2(Object src, boolean serializeNullable) {
        // true writes null fields as explicit JSON nulls; false leaves them out.
        Gson serializeGson = serializeNullable ? serializeNullsGson : gson;
        return serializeGson.toJson(src);
    }




    /* ------
       有关于日期的序列化和反序列化的包装类
     ------
    */

    /**
     * 日期对象的转换格式：yyyy-MM-dd HH:mm:ss，时区为 UTC
     */

    public static class DateFormatter implements JsonDeserializer<Date>, JsonSerializer<Date> {
        /**
         * One-element array, so the loop in deserialize tries one pattern. Added patterns would be
         * tried in order.
         */
        public final DateFormat[] formats = new DateFormat[1];


        public DateFormatter() {
            formats[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // "Zulu" resolves to UTC, so the formatted text carries no local offset.
            final TimeZone tz = TimeZone.getTimeZone("Zulu");
            for (final DateFormat format : formats) {
                format.setTimeZone(tz);
            }
        }

        @Override
        public Date deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            final String source = element.getAsString();
            // An empty string or a single-character string becomes null instead of a date.
            if (!TextUtils.isEmpty(source) && source.length() != 1) {
                for (final DateFormat format : formats) {
                    try {
                        // SimpleDateFormat keeps mutable parse state, so one shared instance must
                        // not be used by two threads at once.
                        synchronized (format) {
                            return format.parse(source);
                        }
                    } catch (final ParseException e) {

                        Log.e(GsonUtil.getTag(), "日期转换错误 " + source, e);
                    }
                }
                // Reached only when no pattern parses. The value becomes the epoch (1970-01-01
                // 00:00:00 UTC) instead of an exception.
                return new Date(0);
            } else {

                return null;
            }
        }

        @Override
        public JsonElement serialize(Date src, Type type, JsonSerializationContext context) {
            // Locks on the same object as deserialize, so formatting and parsing never overlap.
            synchronized (formats[0]) {
                return new JsonPrimitive(formats[0].format(src));
            }
        }

    }


}
