/*
 * Exercises the pigeon settings, the queue-name key and the store config from a command line. It
 * prints the PigeonConstant values, pushes each key=value argument through
 * ConfigurationUtil.setProperty, and prints the values again, so comparing the two listings shows
 * which values followed a pushed key. It then adds four queue-name pairs to a HashSet, one of them
 * repeated, and prints the route key and business type of a PigeonStoreDbConfig.
 */
import java.util.HashSet;
import java.util.Set;

import kd.bos.pigeon.core.constant.PigeonConstant;
import kd.bos.pigeon.core.data.PigeonNoRouteQueueNameWrapper;
import kd.bos.pigeon.core.store.db.IStoreDbConfig;
import kd.bos.pigeon.core.store.db.PigeonStoreDbConfig;
import kd.bos.util.ConfigurationUtil;

/**
 * Uses the library as a caller would. Settings come from -D system properties, and each key=value
 * argument is pushed as a configuration change.
 */
public class PigeonExample {

    public static void main(String[] args) {
        printSettings();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            // The key is everything before the first '=' and the value is everything after it, so
            // "a=b=c" pushes key a with value "b=c". An argument with no '=' makes indexOf return
            // -1, and substring(0, -1) then throws StringIndexOutOfBoundsException, which ends the
            // run.
            ConfigurationUtil.setProperty(arg.substring(0, eq), arg.substring(eq + 1));
            System.out.println("pushed " + arg);
        }
        printSettings();

        Set<PigeonNoRouteQueueNameWrapper> queues = new HashSet<>();
        queues.add(new PigeonNoRouteQueueNameWrapper("bos", "orders"));
        queues.add(new PigeonNoRouteQueueNameWrapper("bos", "invoices"));
        queues.add(new PigeonNoRouteQueueNameWrapper("fi", "orders"));
        // This is the same pair as the first entry, and the wrapper test expects equal pairs to
        // match, so the set prints a size of 3.
        queues.add(new PigeonNoRouteQueueNameWrapper("bos", "orders"));
        System.out.println(queues.size() + " queues: " + queues);

        IStoreDbConfig dbConfig = new PigeonStoreDbConfig();
        System.out.println("route key=" + dbConfig.getRouteKey() + ", biz type=" + dbConfig.bizType());
    }

    private static void printSettings() {
        System.out.println("LOCAL_SERVER_STANDALONE=" + PigeonConstant.LOCAL_SERVER_STANDALONE
                + ", LOCAL_SERVER_CLUSTER=" + PigeonConstant.LOCAL_SERVER_CLUSTER);
        System.out.println("ELECTOR_SLAVE_NUMBER_VALUE=" + PigeonConstant.ELECTOR_SLAVE_NUMBER_VALUE);
        System.out.println("ELECTOR_WAIT_TIME_VALUE=" + PigeonConstant.ELECTOR_WAIT_TIME_VALUE);
        System.out.println("BROADCAST_BATCH_SIZE_VALUE=" + PigeonConstant.BROADCAST_BATCH_SIZE_VALUE);
        System.out.println("MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_VALUE=" + PigeonConstant.MQ_PIGEON_TASK_GENERALMESSAGE_INTERVAL_VALUE);
        System.out.println("MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_VALUE=" + PigeonConstant.MQ_PIGEON_TASK_BIGMESSAGE_INTERVAL_VALUE);
        System.out.println("MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_VALUE=" + PigeonConstant.MQ_PIGEON_TASK_CLEARMESSAGE_INTERVAL_VALUE);
        System.out.println("MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_VALUE=" + PigeonConstant.MQ_PIGEON_DISPATCH_SERVICEINFO_TASKQUEUE_TIMEOUT_VALUE);
    }
}
