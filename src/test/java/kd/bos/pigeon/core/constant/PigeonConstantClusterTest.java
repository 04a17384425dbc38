/*
 * Checks that a debug run carrying the cluster flag is in cluster mode, and that its slave count
 * follows both the start-up property and a change pushed later. setUp sets the properties before
 * any assertion reads PigeonConstant.
 */
package kd.bos.pigeon.core.constant;

import kd.bos.util.ConfigurationUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Local debug run with the cluster tag, in a JVM of its own.
 */
class PigeonConstantClusterTest {

    @BeforeAll
    static void setUp() {
        System.setProperty("mq.debug.queue.tag", "dev");
        System.setProperty(PigeonConstant.LOCAL_SERVER_CLUSTER_KEY, "on");
        System.setProperty(PigeonConstant.ELECTOR_SLAVE_NUMBER_KEY, "3");
    }

    @Test
    void clusterReadsAndFollowsSlaveNumber() {
        assertTrue(PigeonConstant.LOCAL_SERVER_CLUSTER);
        assertFalse(PigeonConstant.LOCAL_SERVER_STANDALONE);
        assertEquals(3, PigeonConstant.ELECTOR_SLAVE_NUMBER_VALUE);
        // The pushed change must update the field in place, taking it from 3 to 4.
        ConfigurationUtil.setProperty(PigeonConstant.ELECTOR_SLAVE_NUMBER_KEY, "4");
        assertEquals(4, PigeonConstant.ELECTOR_SLAVE_NUMBER_VALUE);
    }
}
