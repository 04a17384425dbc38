/*
 * Checks that PigeonStoreDbConfig, used through the IStoreDbConfig interface, gives the route key
 * "sys" and the business type "pigeon".
 */
package kd.bos.pigeon.core.store.db;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PigeonStoreDbConfigTest {

    @Test
    void readThroughInterface() {
        IStoreDbConfig config = new PigeonStoreDbConfig();
        assertEquals("sys", config.getRouteKey());
        assertEquals("pigeon", config.bizType());
    }
}
