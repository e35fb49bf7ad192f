/*
 * Base class for Robolectric tests that talk to an in-process stub bank server, signed in as
 * "sita". Before each test it starts the server if it is not yet running, resets it, points
 * NetworkUtil.BASE_URL at it and signs in. waitFor and waitForNetwork let tests drive the main
 * looper until background Retrofit calls and their callbacks have finished, which tests use before
 * reading screens filled from the server.
 */
package com.nornerix.microbanking.support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.stubbank.BankServer;
import com.nornerix.stubbank.SignInStandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** Robolectric test against the stub bank server, signed in as "sita". */
@RunWith(RobolectricTestRunner.class)
public abstract class BankTest {
    /**
     * Static, so a single server is started once per class loader and reused across tests.
     */
    private static BankServer server;

    @Before
    public void startBank() throws Exception {
        if (server == null) {
            server = new BankServer();
            server.start(0);
        }
        // The reset runs before every test, the first one included, so each test starts from the
        // same server state.
        server.reset();
        // Set before sign-in and before any activity is built, so every request the test causes
        // goes to this server.
        NetworkUtil.BASE_URL = server.url();
        signIn("sita", "sita@123");
    }

    protected BankServer bank() {
        return server;
    }

    protected void signIn(String username, String password) throws Exception {
        SignInStandIn.signIn(MoboScanApplication.get(), server.url(), username, password);
    }

    protected void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) MoboScanApplication.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, connectivity checks that read it see the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked right after each idle and before the deadline test, so a
        // condition that becomes true on the last pass still succeeds; between passes the thread
        // sleeps 10 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption becomes an AssertionError, so callers need no throws clause.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every Retrofit call has answered and its callback has run on the main looper. */
    protected static void waitForNetwork() {
        // Reads the OkHttp dispatcher behind the app's Retrofit client; the cast holds only while
        // Retrofit is built on an OkHttpClient.
        OkHttpClient client = (OkHttpClient) NetworkUtil.getInstance().getRetrofit().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0);
        // Idling after the dispatcher empties runs the callbacks, which may start new calls; any
        // call then running makes the method wait again.
        shadowOf(Looper.getMainLooper()).idle();
        if (client.dispatcher().runningCallsCount() > 0) {
            waitForNetwork();
        }
    }
}
