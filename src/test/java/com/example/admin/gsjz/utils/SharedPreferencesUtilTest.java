/*
 * Exercises SharedPreferencesUtil against Robolectric's preferences: typed values, serialized
 * objects, corrupt object data, the cookie entry and the singleton accessor. Each test writes
 * through the utility, then reads back through it or through Context directly. Together they fix
 * how stored types map to the types read back and what a failed read looks like.
 */
package com.example.admin.gsjz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typedValuesRoundTripAndOtherTypesAreStrings() {
        // Each row holds a key, the value to store, and a read default of the type the value
        // should come back as. A double has no typed slot, so 1.5 is stored as the string "1.5"
        // and read with a string default.
        Object[][] cases = {{"s", "v", ""}, {"i", 7, 0}, {"b", true, false}, {"f", 1.5f, 0f}, {"l", 9L, 0L}, {"d", 1.5, ""}};
        for (Object[] c : cases) {
            SharedPreferencesUtil.saveKeyValue(context, "f", (String) c[0], c[1]);
        }
        for (Object[] c : cases) {
            Object expected = c[0].equals("d") ? "1.5" : c[1];
            assertEquals(expected, SharedPreferencesUtil.getValueByKey(context, "f", (String) c[0], c[2]));
        }
    }

    @Test
    public void objectsRoundTripAsBase64() throws Exception {
        ArrayList<String> user = new ArrayList<>(Arrays.asList("a", "b"));
        SharedPreferencesUtil.saveUser(context, "u", "user", user);
        assertEquals(user, SharedPreferencesUtil.getUser(context, "u", "user"));
        // Serializing a plain Object fails with NotSerializableException. The next two checks show
        // nothing was written under bad, so reading that key yields null.
        assertThrows(NotSerializableException.class,
                () -> SharedPreferencesUtil.saveUser(context, "u", "bad", new Object()));
        assertFalse(context.getSharedPreferences("u", Context.MODE_PRIVATE).contains("bad"));
        assertNull(SharedPreferencesUtil.getUser(context, "u", "bad"));
    }

    @Test
    public void corruptObjectGivesNullAndLeavesATrace() {
        // Any string that is not a valid serialized stream works here; the read must return null
        // rather than throw.
        SharedPreferencesUtil.saveKeyValue(context, "u", "corrupt", "AAAAAAAA");
        PrintStream err = System.err;
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        // The failure is only reported as a printed stack trace, so System.err is captured with
        // autoflush. The finally block restores the real stream even if the assertion fails.
        System.setErr(new PrintStream(trace, true));
        try {
            assertNull(SharedPreferencesUtil.getUser(context, "u", "corrupt"));
        } finally {
            System.setErr(err);
        }
        assertTrue(trace.toString().contains("StreamCorruptedException"));
    }

    @Test
    public void cookieRoundTripsAndIsEmptyWhenUnset() {
        // Before any save, the cookie reads as "" and not as null.
        assertEquals("", SharedPreferencesUtil.getCookiePreference(context));
        SharedPreferencesUtil.saveCookiePreference(context, "sid=1");
        assertEquals("sid=1", SharedPreferencesUtil.getCookiePreference(context));
    }

    @Test
    public void oneSharedInstance() {
        // Repeated calls must return the very same object.
        assertSame(SharedPreferencesUtil.getInstance(), SharedPreferencesUtil.getInstance());
    }
}
