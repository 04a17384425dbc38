/*
 * Stand-in for the platform's kd.bos.util.StringUtils, which this project does not hold. Only the
 * members that PigeonConstant calls.
 */
package kd.bos.util;

public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
