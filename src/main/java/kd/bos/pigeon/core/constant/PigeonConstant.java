/*
 * Holds the runtime settings of the pigeon component as public static fields. Each field starts
 * from a built-in default and is then overwritten from ConfigurationUtil when the class is first
 * initialised. Static initialisers run in source order, so the first block settles standalone
 * versus cluster debug mode from system properties before the other settings load. Each block also
 * registers a change listener on its key, so the fields can be reassigned while the process runs.
 * Callers should read the field at each use rather than keep a copy.
 */
package kd.bos.pigeon.core.constant;

import kd.bos.util.ConfigurationChangeListener;
import kd.bos.util.ConfigurationUtil;
import kd.bos.util.StringUtils;

public class PigeonConstant {

    public static final String APPID = "pigeon";

    public static final String ELECTOR_SLAVE_NUMBER_KEY = "mq.pigeon.elector.slave.number";

    /**
     * Both flags stay false unless the debug tag is set, and the branch below sets at most one of
     * them to true.
     */
    public static boolean LOCAL_SERVER_STANDALONE = false;
    public static boolean LOCAL_SERVER_CLUSTER = false;
    public static final String LOCAL_SERVER_CLUSTER_KEY = "mq.pigeon.local.cluster.tag";
    /**
     * The default of 1 applies when the key is not configured; standalone debug mode forces 0 and
     * never reads the key.
     */
    public static int ELECTOR_SLAVE_NUMBER_VALUE = 1;

    static{
        // A missing property falls back to the empty string, so only a non-empty tag turns on
        // debug handling; otherwise the else branch loads the configured value.
        String tag = System.getProperty("mq.debug.queue.tag", "");
        if(StringUtils.isNotEmpty(tag)){
            // debug模式
            String cluster = System.getProperty(LOCAL_SERVER_CLUSTER_KEY, "");
            // An empty or absent cluster tag in debug mode means a single local server, so the
            // slave count is fixed rather than configured.
            if(StringUtils.isEmpty(cluster)) {
                // debug 非集群环境
                LOCAL_SERVER_STANDALONE = true;
                ELECTOR_SLAVE_NUMBER_VALUE = 0;
            }else{
                // debug 集群环境
                LOCAL_SERVER_CLUSTER = true;
                // Cluster debug mode loads the value the same way as the non-debug branch below:
                // the configured value, or 1 if the key is not set.
                ELECTOR_SLAVE_NUMBER_VALUE = ConfigurationUtil.getInteger(ELECTOR_SLAVE_NUMBER_KEY, ELECTOR_SLAVE_NUMBER_VALUE);
                ConfigurationUtil.observeChange(ELECTOR_SLAVE_NUMBER_KEY, new ConfigurationChangeListener() {
                    @Override
                    public void onChange(Object key, Object newValue) {
                        ELECTOR_SLAVE_NUMBER_VALUE = Integer.getInteger(ELECTOR_SLAVE_NUMBER_KEY);
                    }
                });
            }

        }else{
            // Outside debug mode the flags stay false and the slave count comes only from
            // configuration.
            ELECTOR_SLAVE_NUMBER_VALUE = ConfigurationUtil.getInteger(ELECTOR_SLAVE_NUMBER_KEY, ELECTOR_SLAVE_NUMBER_VALUE);
            ConfigurationUtil.observeChange(ELECTOR_SLAVE_NUMBER_KEY, new ConfigurationChangeListener() {
                @Override
                public void onChange(Object key, Object newValue) {
                    ELECTOR_SLAVE_NUMBER_VALUE = Integer.getInteger(ELECTOR_SLAVE_NUMBER_KEY);
                }
            });
        }
    }

    private static final String ELECTOR_WAIT_TIME_KEY = "mq.pigeon.elector.wait.time";
    /**
     * This default of 5000 is used when the key has no configured value; no unit is stated here,
     * so check callers before changing it.
     */
    public static int ELECTOR_WAIT_TIME_VALUE = 5000;
    static {
        ELECTOR_WAIT_TIME_VALUE = ConfigurationUtil.getInteger(ELECTOR_WAIT_TIME_KEY, ELECTOR_WAIT_TIME_VALUE);
        ConfigurationUtil.observeChange(ELECTOR_WAIT_TIME_KEY, new ConfigurationChangeListener() {
            @Override
            public void onChange(Object key, Object newValue) {
                ELECTOR_WAIT_TIME_VALUE = Integer.getInteger(ELECTOR_WAIT_TIME_KEY);
            }
        });
    }

    private static final String BROADCAST_BATCH_SIZE_KEY = "mq.pigeon.broadcast.batch.size";
    /**
     * The batch size defaults to 100 entries when the key is not configured.
     */
    public static int BROADCAST_BATCH_SIZE_VALUE = 100;
    static{
        BROADCAST_BATCH_SIZE_VALUE = ConfigurationUtil.getInteger(BROADCAST_BATCH_SIZE_KEY, BROADCAST_BATCH_SIZE_VALUE);
        ConfigurationUtil.observeChange(BROADCAST_BATCH_SIZE_KEY, new ConfigurationChangeListener() {
            @Override
            public void onChange(Object key, Object newValue) {
                BROADCAST_BATCH_SIZE_VALUE = Integer.getInteger(BROADCAST_BATCH_SIZE_KEY);
            }
        });
    }

    private static final String MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_KEY = "mq.pigeon.task.generalmessage.interval";
    /**
     * Each interval below follows the same pattern: a default, then the configured value if
     * present, then a change listener on the same key.
     */
    public static int MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_VALUE = 500;
    static{
        MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_VALUE = ConfigurationUtil.getInteger(MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_KEY, MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_VALUE);
        ConfigurationUtil.observeChange(MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_KEY, new ConfigurationChangeListener() {
            @Override
            public void onChange(Object key, Object newValue) {
               MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_VALUE = Integer.getInteger(MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_KEY);
            }
        });
    }

    private static final String MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_KEY = "mq.pigeon.task.bigmessage.interval";
    public static int MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_VALUE = 5000;
    static{
        MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_VALUE = ConfigurationUtil.getInteger(MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_KEY, MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_VALUE);
        ConfigurationUtil.observeChange(MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_KEY, new ConfigurationChangeListener() {
            @Override
            public void onChange(Object key, Object newValue) {
                MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_VALUE = Integer.getInteger(MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_KEY);
            }
        });
    }

    private static final String MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_KEY = "mq.pigeon.task.clearmessage.interval";
    public static int MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_VALUE = 3600000;
    static{
        MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_VALUE = ConfigurationUtil.getInteger(MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_KEY, MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_VALUE);
        ConfigurationUtil.observeChange(MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_KEY, new ConfigurationChangeListener() {
            @Override
            public void onChange(Object key, Object newValue) {
                MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_VALUE = Integer.getInteger(MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_KEY);
            }
        });
    }

    private static final String MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_KEY = "mq.pigeon.dispatch.serviceinfo.taskqueue.timeout";
    /**
     * Unlike the settings above, this one is a long and is read with getLong, so configured values
     * beyond the int range are kept.
     */
    public static long MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_VALUE = 5000;
    static{
        MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_VALUE = ConfigurationUtil.getLong(MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_KEY, MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_VALUE);
        ConfigurationUtil.observeChange(MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_KEY, new ConfigurationChangeListener() {
            @Override
            public void onChange(Object key, Object newValue) {
                MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_VALUE = Long.getLong(MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_KEY);
            }
        });
    }
}
