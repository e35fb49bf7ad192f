/*
 * Runs as one JUnit test under Robolectric: start() keeps the server up until its finally block,
 * and print() walks the decor view depth-first, skipping a view that is not VISIBLE and all its
 * children.
 */
package com.nornerix.stubbank;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.network.NetworkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: the stub bank server on the base_url setting's port, a
 * sign-in by the stand-in, then MainActivity from its launcher intent; prints the texts the home screen shows.
 * Run: mvn -q test -Dtest=HomeScreenStart -Dsurefire.failIfNoSpecifiedTests=false [-Duser=sita -Dpassword=sita@123]
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStart {

    @Test
    public void start() throws Exception {
        BankServer server = new BankServer();
        server.start(Integer.parseInt(NetworkUtil.BASE_URL.replaceAll(".*:(\\d+)/?$", "$1")));
        try {
            SignInStandIn.signIn(MoboScanApplication.get(), server.url(),
                    System.getProperty("user", "sita"), System.getProperty("password", "sita@123"));
            Intent launcher = MoboScanApplication.get().getPackageManager()
                    .getLaunchIntentForPackage(MoboScanApplication.get().getPackageName());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== " + activity.getClass().getSimpleName() + " ==");
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
