/*
 * Reads Android system properties through reflection on android.os.SystemProperties.get(String),
 * which is resolved once when the class loads. getSystemProperty returns the trimmed value. It
 * falls back to the given default when the class or method was not found, when the call throws, or
 * when the value is null or blank.
 */
package ltd.zucp.happy.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemPropertyUtils {
    private static final Method systemGetMethod = findGetMethod(loadClass("android.os.SystemProperties"));

    /**
     * Tries Class.forName first, then the system class loader, and returns null when neither finds
     * the class, which leaves systemGetMethod null.
     */
    private static Class<?> loadClass(String name) {
        Class<?> cls;
        try {
            cls = Class.forName(name);
            if (cls != null) {
                return cls;
            }
            throw new ClassNotFoundException();
        } catch (ClassNotFoundException e) {
            try {
                return ClassLoader.getSystemClassLoader().loadClass(name);
            } catch (ClassNotFoundException e2) {
                return null;
            }
        }
    }

    public static String getSystemProperty(String key, String defaultValue) {
        if (systemGetMethod == null) {
            return defaultValue;
        }
        try {
            // Example: a property value of "  abc " yields "abc", while a value of "   " trims to
            // empty, becomes null and returns defaultValue.
            return valueOrDefault(getNonEmptyProperty((String) systemGetMethod.invoke(null, new Object[]{key})), defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private static String getNonEmptyProperty(String value) {
        String trimmed = trimToNull(value);
        return !TextUtils.isEmpty(trimmed) ? trimmed : null;
    }

    private static Method findGetMethod(Class<?> clazz) {
        Method method = null;
        if (clazz != null) {
            try {
                method = clazz.getMethod("get", new Class[]{String.class});
            } catch (Exception e) {
            }
        }
        return method;
    }

    private static String trimToNull(String value) {
        return value != null ? value.trim() : null;
    }

    private static String valueOrDefault(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }
}
