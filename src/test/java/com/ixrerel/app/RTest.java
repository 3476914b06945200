/*
 * Checks by reflection that each field in R's nested classes holds an id whose top byte is 0x7f
 * and whose next byte is shared within its class, unique across classes, with no id repeated.
 */
package com.ixrerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheRules() throws Exception {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // The first field sets the class's type byte; 0x7f0b001c gives 0x0b. An empty nested
            // class makes this index throw.
            int typeByte = fields[0].getInt(null) >> 16 & 0xff;
            assertTrue(type + " shares its type byte", typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                // The unsigned shift keeps ids with the high bit set from comparing as negative.
                assertEquals(field.toString(), 0x7f, id >>> 24);
                assertEquals(field.toString(), typeByte, id >> 16 & 0xff);
                assertTrue(field + " repeats an id", ids.add(id));
            }
        }
    }
}
