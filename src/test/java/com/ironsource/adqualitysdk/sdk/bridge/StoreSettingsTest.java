/*
 * Tests the settings storage: building a SettingsStore, the SDK init path that writes to it,
 * persistence and prefix reads in PreferenceStorage, and Cryptor round trips. frame is shared with
 * StoreConfigTest to pin where in the stack an expected exception was raised. The init test resets
 * the SdkManager singleton and points SdkConfig at a local server, and restore puts the endpoint
 * back after every test.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

// The settings store: the SettingsStore itself stops at DeviceIdentity's stripped key, so the
// start stops there too; what it rests on (PreferenceStorage, Cryptor) is tested directly.
@RunWith(RobolectricTestRunner.class)
public class StoreSettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final String savedEndpoint = SdkConfig.endpoint;

    @After
    public void restore() {
        SdkConfig.endpoint = savedEndpoint;
    }

    /**
     * Scans from the top of the stack and returns the first frame whose class name ends in "."
     * plus the given name, so the package is ignored, and whose method matches exactly ("<init>"
     * for a constructor); when none matches it fails with the throwable as cause so its trace is
     * shown.
     */
    static StackTraceElement frame(Throwable t, String className, String method) {
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().endsWith("." + className) && e.getMethodName().equals(method)) {
                return e;
            }
        }
        throw new AssertionError(className + "." + method + " not in the stack", t);
    }

    @Test
    public void settingsStoreStopsAtTheAndroidIdKey() {
        // Building the store fails inside DeviceIdentity.getAndroidId.
        Throwable t = assertThrows(ArrayIndexOutOfBoundsException.class, () -> new SettingsStore(app, "s", "user"));
        assertEquals(39, frame(t, "DeviceIdentity", "getAndroidId").getLineNumber());
        // The return value is unused: the call is an assertion that PreferenceStore's constructor
        // is also on the stack, since frame throws when it is not.
        frame(t, "PreferenceStore", "<init>");
    }

    // InitTask writes the app key to the store before the config load: init never reaches it.
    @Test
    public void initStopsAtTheStoreBeforeTheConfigLoad() throws Exception {
        Field instance = SdkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        StandInServer server = new StandInServer("{}");
        SdkConfig.endpoint = server.url();
        // Pausing the worker first means its tasks run only through WorkerSteps.step below: 50
        // steps 20 ms apart.
        WorkerSteps.pause();
        try {
            SdkSettings.getInstance().init(app, "app-key", false, null, null, null);
            for (int i = 0; i < 50; i++) {
                WorkerSteps.step();
                Thread.sleep(20);
            }
            // No request reached the server, so init ended before the config load was sent and the
            // manager never became ready.
            assertEquals(0, server.received().size());
            assertFalse(SdkManager.getInstance().isReady());
        } finally {
            server.stop();
        }
    }

    @Test
    public void storedValuesOutliveTheStorageAndAreReadByPrefix() {
        // Two instances built with the same name see the same values, so writes through the first
        // are read back through the second.
        PreferenceStorage first = new PreferenceStorage(app, "queue");
        first.write("event_a", "1");
        first.write("event_b", "2");
        first.write("other", "3");
        PreferenceStorage second = new PreferenceStorage(app, "queue");
        // Counts only keys starting with "event_": event_a and event_b give 2, and "other" is left
        // out.
        assertEquals(2, second.readInt("event_"));
        assertEquals(Map.of("event_a", "1", "event_b", "2"), second.readAll("event_", 10));
        // The second argument caps the entries returned: a cap of 1 gives one of the two matching
        // keys.
        assertEquals(1, second.readAll("event_", 1).size());
        assertEquals("3", second.readString("other"));
        second.remove("event_a");
        // A fresh instance counts 1 after the removal, so remove reaches the shared storage too.
        assertEquals(1, new PreferenceStorage(app, "queue").readInt("event_"));
    }

    // PreferenceStore reads a value as "" when it does not decrypt under this device's key parts.
    @Test
    public void valuesDecryptOnlyUnderTheSameKeyParts() throws Exception {
        // The same four key parts give the same key: the sealed text differs from the plain value
        // and decrypts back to it; changing only the device part makes decrypt throw
        // CryptoException.
        String sealed = new Cryptor("endpoint", "package", "device", "user").encrypt("value");
        assertNotEquals("value", sealed);
        assertEquals("value", new Cryptor("endpoint", "package", "device", "user").decrypt(sealed));
        assertThrows(Cryptor.CryptoException.class,
                () -> new Cryptor("endpoint", "package", "other device", "user").decrypt(sealed));
    }
}
