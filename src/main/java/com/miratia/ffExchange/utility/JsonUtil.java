/*
 * Wraps one shared Jackson ObjectMapper to turn objects into pretty-printed JSON and to turn JSON
 * text back into a single object or a typed List. Each helper catches its exceptions, logs them
 * under the JsonUtil tag and returns null, so callers check for null rather than catching.
 */
package com.miratia.ffExchange.utility;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.List;

public class JsonUtil {

    static final String LOG_TAG = "JsonUtil";


    /**
     * Jackson's ObjectMapper and ObjectWriter can be shared across threads once configured, which
     * is what lets these single static instances serve every call.
     */
    public static final ObjectMapper objectMapper = new ObjectMapper();
    public static final ObjectWriter ow = objectMapper.writer().withDefaultPrettyPrinter();

    // OBJECT TO JSON
    public static String objectToJson(final Object object) {
        try {
            return ow.writeValueAsString(object);
        } catch (final JsonProcessingException jpe) {
            Log.e(JsonUtil.LOG_TAG, "Exception in converting Object to Json: " + jpe);
        }
        return null;
    }

    // JSON TO OBJECT
    public static Object jsonToObject(final String jsonText, final Class wantedClass) {
        try {
            // An empty string returns null before parsing; a null jsonText skips this check and
            // fails at getBytes, and the catch turns that into null as well.
            if (jsonText != null && jsonText.equalsIgnoreCase(""))
                return null;
            final byte[] jsonData = jsonText.getBytes("UTF-8");
            return objectMapper.readValue(jsonData, wantedClass);
        } catch (final Exception ex) {
            Log.e(JsonUtil.LOG_TAG, "Exception in converting Json to Object: " + ex);
            return null;
        }
    }

    // JSON TO OBJECT LIST
    public static List jsonToList(final String jsonText, final Class wantedClass) {
        try {
            if (jsonText != null && jsonText.equalsIgnoreCase(""))
                return null;
            final byte[] jsonData = jsonText.getBytes("UTF-8");
            // Building the List type with wantedClass as its element type makes Jackson create
            // wantedClass instances rather than plain maps for each element.
            final CollectionLikeType clt = TypeFactory.defaultInstance().constructCollectionType(List.class, wantedClass);
            return objectMapper.readValue(jsonData, clt);
        } catch (final Exception ex) {
            Log.e(JsonUtil.LOG_TAG, "Exception in converting Json to List: " + ex);
            return null;
        }
    }

}
