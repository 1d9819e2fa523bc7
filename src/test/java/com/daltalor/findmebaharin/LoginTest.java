/*
 * Robolectric tests of the login and registration screens against the API stub, which matches
 * users on name and password and keeps new accounts in memory. A passed login shows as the login
 * screen finishing, MainActivity starting and the login_details preferences holding YES and the
 * user's id; a refused one shows as a field error or a toast.
 */
package com.daltalor.findmebaharin;

import static com.daltalor.findmebaharin.TestSupport.launch;
import static com.daltalor.findmebaharin.TestSupport.started;
import static com.daltalor.findmebaharin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.daltalor.findmebaharin.Activity.Login_Activity;
import com.daltalor.findmebaharin.Activity.MainActivity;
import com.daltalor.findmebaharin.Activity.Registration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.useStub();
    }

    private Activity start() {
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER activity into an intent
        // with a component, which launch needs to load the class.
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static void logIn(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.et_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_login_mobilnumer)).setText(password);
        // The password goes into et_login_mobilnumer.
        login.findViewById(R.id.bt_login_button).performClick();
    }

    private static void waitForToast(String text) {
        // The toast comes only after the API answers, so the looper runs until the latest toast
        // has the text.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The manifest's launcher activity shows the login screen. */
    @Test
    public void startShowsLogin() {
        Activity login = start();
        assertTrue(login instanceof Login_Activity);
        assertEquals("Login", ((TextView) login.findViewById(R.id.tv_login)).getText().toString());
    }

    @Test
    public void startWithSavedLoginGoesHome() {
        // A YES value under the key YES in login_details is what the login screen takes as a saved
        // login; commit writes it before launch reads it.
        context.getSharedPreferences("login_details", Context.MODE_PRIVATE).edit().putString("YES", "YES").commit();
        Activity login = start();
        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    /** A user of the stub's records logs in. */
    @Test
    public void knownUserLogsIn() {
        Activity login = start();
        // sara with sara123 is a user row the stub matches on both columns; its user_id, 2, is
        // what the screen saves as userid.
        logIn(login, "sara", "sara123");
        waitFor(login::isFinishing);
        started(login, MainActivity.class);
        SharedPreferences saved = context.getSharedPreferences("login_details", Context.MODE_PRIVATE);
        assertEquals("YES", saved.getString("YES", null));
        assertEquals("2", saved.getString("userid", null));
    }

    @Test
    public void emptyFieldsGetTheirErrorInOrder() {
        Activity login = start();
        EditText username = login.findViewById(R.id.et_login_username);
        EditText password = login.findViewById(R.id.et_login_mobilnumer);
        // The username is checked first: with both fields empty, only the username gets an error
        // and the focus, and the password field stays without one.
        logIn(login, "", "");
        assertEquals("Please enter your Username", username.getError().toString());
        assertTrue(username.hasFocus());
        assertNull(password.getError());

        logIn(login, "ali", "");
        assertEquals("Please enter your Password", password.getError().toString());
        assertTrue(password.hasFocus());
        // Neither failed check reached the API, so no screen has started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheInvalidToast() {
        Activity login = start();
        // The stub answers status false when no row matches both username and password, and the
        // screen shows the invalid toast and stays open.
        logIn(login, "ali", "wrong");
        waitForToast("Invalid username or Password");
        assertTrue(!login.isFinishing());
    }

    @Test
    public void unreachableApiSaysSomethingWentWrong() throws Exception {
        // The proxy now points at a closed port, so the login call fails to connect instead of
        // getting an answer.
        TestSupport.useNoServer();
        Activity login = start();
        logIn(login, "ali", "ali123");
        waitForToast("Something went wrong");
    }

    /** An account created through Registration logs in. */
    @Test
    public void createdAccountLogsIn() {
        Activity login = start();
        login.findViewById(R.id.tv_login_createaccount).performClick();
        // Registration is launched from the intent that the create-account link started.
        Activity registration = launch(started(login, Registration.class));
        ((EditText) registration.findViewById(R.id.et_register_username)).setText("noor");
        ((EditText) registration.findViewById(R.id.et_register_password)).setText("noor123");
        // The stub appends the new user to its users table, which lasts for the whole JVM run, so
        // a second registration of noor in the same run would be refused as taken.
        registration.findViewById(R.id.bt_register_button).performClick();
        waitFor(registration::isFinishing);

        // Registration finishes and starts Login_Activity, where a login with the new account now
        // finds its row.
        Activity again = launch(started(registration, Login_Activity.class));
        logIn(again, "noor", "noor123");
        waitFor(again::isFinishing);
        started(again, MainActivity.class);
    }

    @Test
    public void registrationRefusesATakenUsernameAndEmptyFields() {
        Intent intent = new Intent(context, Registration.class);
        Activity registration = launch(intent);
        EditText username = registration.findViewById(R.id.et_register_username);
        EditText password = registration.findViewById(R.id.et_register_password);
        registration.findViewById(R.id.bt_register_button).performClick();
        assertEquals("Please enter your Username", username.getError().toString());
        username.setText("ali");
        registration.findViewById(R.id.bt_register_button).performClick();
        assertEquals("Please enter your Password", password.getError().toString());

        // ali is already among the stub's users, so once both fields pass, user_register answers
        // status false and the screen toasts and stays open.
        password.setText("other");
        registration.findViewById(R.id.bt_register_button).performClick();
        waitForToast("This username is taken");
        assertTrue(!registration.isFinishing());
    }
}
