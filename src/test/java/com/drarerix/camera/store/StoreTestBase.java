/*
 * Shared setup for the store tests. Each test starts a StoreServer serving stubs/data, points
 * store.url at its port and builds a plain host activity. tearDown drains the main looper, clears
 * the property and stops the server. The static helpers poll with waitFor, pop the next started
 * intent with started, and build the activity an intent names with open.
 */
package com.drarerix.camera.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.common.StoreServer;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Runs the store stand-in on 127.0.0.1 with store.url pointing at it. */
abstract class StoreTestBase {
    StoreServer server = new StoreServer(new File("stubs/data"));
    String url;
    Activity host;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Built after start so that the URL carries the port the server reports once it is
        // running.
        url = "http://127.0.0.1:" + server.getPort();
        System.setProperty("store.url", url);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's debounced clicks (a static flag) enable again before the next test.
        ShadowLooper.idleMainLooper();
        // Clearing the property keeps a test's own override, such as port 1, from reaching the
        // next test.
        System.clearProperty("store.url");
        server.stop();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // Runs at most 500 rounds. Each round sleeps 10 ms for background threads and runs
        // main-looper tasks due within 20 ms. The final assert fails if the condition was never
        // met.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    static Intent started() {
        ShadowLooper.idleMainLooper();
        // The application's shadow sees intents started from any activity. It returns null when
        // none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The cast is unchecked, so a wrong expected type fails only where the caller assigns the
        // result.
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }
}
