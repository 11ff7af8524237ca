/*
 * Gives each test a new local shop server on a free port and points the app's base-URL system
 * property at it. Afterwards it stops the server and clears the property, so no test sees
 * another's orders or customers. await polls a condition, sleeping 10 ms and draining the main
 * looper on each round. It fails with "timed out" if the condition is still false at the deadline.
 */
package com.ixdelin.freedom_international;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import shop.ShopServer;

/** Runs each test against a fresh shop-server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopServerTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty(ApiUtils.BASE_URL_SETTING, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ApiUtils.BASE_URL_SETTING);
    }

    /** Runs the main looper, where Retrofit posts its callbacks, until done (10 s at most). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        boolean finished;
        while (!(finished = done.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", finished);
    }
}
