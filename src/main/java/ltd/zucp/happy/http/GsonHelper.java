/*
 * Holds one shared Gson instance and thin wrappers around its fromJson and toJson, so every caller
 * serialises with the same settings.
 */
package ltd.zucp.happy.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonHelper
{
    private static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    public static Gson getGson ()
    {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> classOfT)
    {
        return GSON.fromJson(json, classOfT);
    }

    public static String toJson (Object object)
    {
        return GSON.toJson(object);
    }

    public static String toJson (Object object, Type type)
    {
        return GSON.toJson(object, type);
    }
}
