/*
 * Checks that PigeonConstant reads seven numeric settings at load and that a change pushed for one
 * key updates only the matching field. KEYS and values() must list the settings in the same order,
 * because both tests compare arrays index by index. The Order annotations make the read-at-load
 * test run before the pushes change the values.
 */
package kd.bos.pigeon.core.constant;

import kd.bos.util.ConfigurationUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * Normal run, no debug tag. Surefire gives this class its own JVM, so PigeonConstant loads after
 * setUp has set its properties.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PigeonConstantTest {

    private static final String[] KEYS = {
            PigeonConstant.ELECTOR_SLAVE_NUMBER_KEY,
            "mq.pigeon.elector.wait.time",
            "mq.pigeon.broadcast.batch.size",
            "mq.pigeon.task.generalmessage.interval",
            "mq.pigeon.task.bigmessage.interval",
            "mq.pigeon.task.clearmessage.interval",
            "mq.pigeon.dispatch.serviceinfo.taskqueue.timeout"
    };

    @BeforeAll
    static void setUp() {
        // Only indexes 1 and 6 are set, so the first test can tell the set keys (3000 and 7000)
        // apart from the defaults the other five keep.
        System.setProperty(KEYS[1], "3000");
        System.setProperty(KEYS[6], "7000");
    }

    /**
     * The seven settings, in the order of KEYS.
     */
    private static long[] values() {
        return new long[]{
                PigeonConstant.ELECTOR_SLAVE_NUMBER_VALUE,
                PigeonConstant.ELECTOR_WAIT_TIME_VALUE,
                PigeonConstant.BROADCAST_BATCH_SIZE_VALUE,
                PigeonConstant.MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_VALUE,
                PigeonConstant.MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_VALUE,
                PigeonConstant.MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_VALUE,
                PigeonConstant.MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_VALUE
        };
    }

    @Test
    @Order(1)
    void loadReadsSetKeysAndKeepsDefaults() {
        assertArrayEquals(new long[]{1, 3000, 100, 500, 5000, 3600000, 7000}, values());
        assertFalse(PigeonConstant.LOCAL_SERVER_STANDALONE);
        assertFalse(PigeonConstant.LOCAL_SERVER_CLUSTER);
    }

    @Test
    @Order(2)
    void pushedChangeReachesOnlyItsOwnField() {
        for (int i = 0; i < KEYS.length; i++) {
            // expected is taken before each push, so earlier pushes carry forward: at i = 2 it
            // already holds 10 and 11 in slots 0 and 1, and only slot 2 becomes 12. Comparing
            // whole arrays catches a push that also moved another field, and the key is passed as
            // the failure message.
            long[] expected = values();
            expected[i] = 10 + i;
            ConfigurationUtil.setProperty(KEYS[i], String.valueOf(10 + i));
            assertArrayEquals(expected, values(), KEYS[i]);
        }
    }
}
