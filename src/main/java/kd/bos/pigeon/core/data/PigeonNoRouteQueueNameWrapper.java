/*
 * Serializable pair of an app id and a queue's real name. Equality and hashing cover both fields
 * through null-tolerant Objects helpers, so instances can serve as map keys or set members.
 */
package kd.bos.pigeon.core.data;

import java.io.Serializable;
import java.util.Objects;

public class PigeonNoRouteQueueNameWrapper implements Serializable {

    private String appId;

    private String queueRealName;

    public PigeonNoRouteQueueNameWrapper(String appId, String queueRealName) {
        this.appId = appId;
        this.queueRealName = queueRealName;
    }

    public String getAppId() {
        return appId;
    }

    public String getQueueRealName() {
        return queueRealName;
    }

    @Override
    public String toString() {
        return "PigeonNoRouteQueueNameWrapper{" +
                "appId='" + appId + '\'' +
                ", queueRealName='" + queueRealName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PigeonNoRouteQueueNameWrapper that = (PigeonNoRouteQueueNameWrapper) o;
        return Objects.equals(appId, that.appId) &&
                Objects.equals(queueRealName, that.queueRealName);
    }

    @Override
    public int hashCode() {

        // Built from the same two fields as equals, so equal wrappers always produce the same
        // hash.
        return Objects.hash(appId, queueRealName);
    }
}
