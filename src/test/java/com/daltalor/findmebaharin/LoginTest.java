package com.daltalor.findmebaharin;

import static com.daltalor.findmebaharin.TestSupport.launch;
import static com.daltalor.findmebaharin.TestSupport.started;
import static com.daltalor.findmebaharin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.daltalor.findmebaharin.Activity.Login_Activity;
import com.daltalor.findmebaharin.Activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.useStub();
    }

    /** Job 1: the manifest's launcher activity shows the login screen. */
    @Test
    public void startShowsLogin() {
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity login = launch(start);
        assertTrue(login instanceof Login_Activity);
        assertEquals("Login", ((TextView) login.findViewById(R.id.tv_login)).getText().toString());
    }
}
