/*
 * Stand-in for the platform's kd.bos.util.ConfigurationUtil, which this project does not hold. The
 * configuration is the JVM's system properties, and setProperty plays the configuration centre
 * that pushes a change to the listeners observed on its key.
 */
package kd.bos.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationUtil {

    private static final Map<String, List<ConfigurationChangeListener>> LISTENERS = new HashMap<>();

    public static int getInteger(String key, int defaultValue) {
        return Integer.getInteger(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return Long.getLong(key, defaultValue);
    }

    public static void observeChange(String key, ConfigurationChangeListener listener) {
        LISTENERS.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
    }

    /**
     * Sets the system property, then tells each listener observed on the key.
     */
    public static void setProperty(String key, String value) {
        System.setProperty(key, value);
        for (ConfigurationChangeListener listener : LISTENERS.getOrDefault(key, Collections.emptyList())) {
            listener.onChange(key, value);
        }
    }
}
