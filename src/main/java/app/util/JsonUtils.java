/*
 * Two fastjson helpers: one serialises an object keeping only named properties, the other
 * shallow-merges two JSON object strings.
 */
package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.support.spring.PropertyPreFilters;

public final class JsonUtils
{
    /**
     * Only the property names in fields are written, because the filter works by inclusion; output
     * is pretty-printed, and null-valued entries are written as null instead of dropped.
     */
    public static String toJsonWithFilter(Object object, String[] fields)
    {
        PropertyPreFilters filters = new PropertyPreFilters();
        PropertyPreFilters.MySimplePropertyPreFilter simpleFilter = filters.addFilter();
        simpleFilter.addIncludes(fields);
        return JSON.toJSONString(object, simpleFilter,
                SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue);
    }
    
    /**
     * Keys of the second object overwrite equal keys of the first at the top level only, so nested
     * objects are replaced rather than merged. For example, {"a":1,"b":2} and {"b":3} give
     * {"a":1,"b":3}. Text that is not a JSON object throws JSONException, and the method then
     * returns null.
     */
    public static String mergeJsonStrings(String jsonString1, String jsonString2)
    {
        try {
            com.alibaba.fastjson.JSONObject jsonObject1 = JSON.parseObject(jsonString1);
            com.alibaba.fastjson.JSONObject jsonObject2 = JSON.parseObject(jsonString2);
            if (jsonObject1 == null) {
                jsonObject1 = new com.alibaba.fastjson.JSONObject();
            }
            if (jsonObject2 != null) {
                jsonObject1.fluentPutAll(jsonObject2);
            }
            // false turns pretty formatting off, so the merged string is compact.
            String jsonString = JSON.toJSONString(jsonObject1, false);
            return jsonString;
        } catch (com.alibaba.fastjson.JSONException e) {
            return null;
        }
    }
}
