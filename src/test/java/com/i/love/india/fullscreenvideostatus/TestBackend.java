/*
 * Shared test set-up. start launches BackendServer once per JVM on a free loopback port and
 * records its address in the api.base.url system property. await pumps Robolectric's main looper
 * until a condition holds. clearFileProviderRoots empties FileProvider's static root cache.
 */
package com.i.love.india.fullscreenvideostatus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import androidx.core.content.FileProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in once for all tests and points ApiClient at it.
 */
public class TestBackend {

    public static String start() throws IOException {
        // The property also serves as the started flag, so later test classes reuse the first
        // server.
        if (System.getProperty("api.base.url") == null) {
            HttpServer server = BackendServer.start(0);
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        return System.getProperty("api.base.url");
    }

    /**
     * Runs the main looper until the condition holds, as answers arrive from the backend.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up with an AssertionError after 10 s; each pass runs the queued main-thread work,
        // then sleeps 10 ms so that answers from the server's threads can arrive.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * FileProvider keeps its roots for the process, while each test has its own storage folders.
     */
    public static void clearFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
