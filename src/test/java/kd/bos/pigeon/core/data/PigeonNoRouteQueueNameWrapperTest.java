/*
 * Checks the wrapper's equality contract as a hash key. A pair matches only another pair with the
 * same two components, nulls included, and never a subclass instance; it must also still match
 * after Java serialization.
 */
package kd.bos.pigeon.core.data;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class PigeonNoRouteQueueNameWrapperTest {

    @Test
    void pairsFindEachOtherAsMapKeys() {
        Map<PigeonNoRouteQueueNameWrapper, String> map = new HashMap<>();
        map.put(new PigeonNoRouteQueueNameWrapper("bos", "orders"), "a");
        // A null in either slot must be hashable and comparable, since these keys are stored and
        // later looked up.
        map.put(new PigeonNoRouteQueueNameWrapper(null, "orders"), "b");
        map.put(new PigeonNoRouteQueueNameWrapper("bos", null), "c");

        assertEquals("a", map.get(new PigeonNoRouteQueueNameWrapper("bos", "orders")));
        assertEquals("b", map.get(new PigeonNoRouteQueueNameWrapper(null, "orders")));
        assertEquals("c", map.get(new PigeonNoRouteQueueNameWrapper("bos", null)));
        // Changing only the first component, or only the second, must miss.
        assertNull(map.get(new PigeonNoRouteQueueNameWrapper("fi", "orders")));
        assertNull(map.get(new PigeonNoRouteQueueNameWrapper("bos", "invoices")));
    }

    @Test
    void subclassIsNeverEqual() {
        PigeonNoRouteQueueNameWrapper plain = new PigeonNoRouteQueueNameWrapper("bos", "orders");
        PigeonNoRouteQueueNameWrapper sub = new PigeonNoRouteQueueNameWrapper("bos", "orders") {
        };
        // Both directions are checked so that equality stays symmetric; the anonymous subclass
        // holds the same pair, so only the class check can tell the two apart.
        assertNotEquals(plain, sub);
        assertNotEquals(sub, plain);
    }

    @Test
    void serializationRoundTripGivesEqualKey() throws Exception {
        PigeonNoRouteQueueNameWrapper key = new PigeonNoRouteQueueNameWrapper("bos", "orders");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(key);
        }
        // The output stream has been closed by this point, so its buffered bytes are flushed into
        // bytes before toByteArray reads them.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(key, in.readObject());
        }
    }
}
