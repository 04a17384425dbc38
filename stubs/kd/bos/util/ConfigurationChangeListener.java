/*
 * Stand-in for the platform's kd.bos.util.ConfigurationChangeListener, which this project does not
 * hold. Only the member that PigeonConstant calls.
 */
package kd.bos.util;

/**
 * Told when a configuration key observed through ConfigurationUtil changes.
 */
public interface ConfigurationChangeListener {

    void onChange(Object key, Object newValue);
}
