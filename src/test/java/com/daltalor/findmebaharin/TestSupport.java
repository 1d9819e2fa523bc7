package com.daltalor.findmebaharin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.ApiStub;

/**
 * Runs the screens against the API stub of stubs/, which the app's fixed addresses reach
 * through the JVM's HTTP proxy setting.
 */
public final class TestSupport {
    private static ApiStub stub;

    private TestSupport() {
    }

    /** Starts the stub once for the whole run and points the proxy setting at it. */
    public static void useStub() throws IOException {
        if (stub == null) {
            stub = new ApiStub(Paths.get("stubs"), 0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.port()));
    }

    /** Points the proxy setting at a loopback port where nothing listens. */
    public static void useNoServer() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    /** Starts nothing that no app can take, and has no maps app but a browser for web links. */
    public static void withoutTheMapsApp(Activity activity) throws PackageManager.NameNotFoundException {
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        links.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, links);
    }

    /** Runs the main looper, where the API's answers arrive, until condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity of intent as Android does and makes it visible. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that activity started last, checked to be of the given class. */
    public static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps view and returns the intent that the screen then starts. */
    public static Intent tap(Activity activity, View view) {
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Intent tap(Activity activity, int id) {
        return tap(activity, activity.findViewById(id));
    }
}
