package com.daltalor.findmebaharin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: starts the API stub of stubs/ on this
 * machine, points the app's fixed addresses at it, launches the manifest's MAIN/LAUNCHER
 * activity as Android would and prints the screen that shows with its texts. It asserts
 * nothing, and `mvn test` does not run it: `mvn -q test-compile exec:exec@start` does.
 */
public class Start {
    public static void main(String[] args) {
        // Robolectric sets an app up only for a JUnit run.
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @org.junit.Test
        public void launch() throws Exception {
            TestSupport.useStub();
            Context context = RuntimeEnvironment.getApplication();
            Activity screen = TestSupport.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        }
    }

    /** Prints the texts (or, where empty, the hints) of the views that show. */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (shown != null) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
