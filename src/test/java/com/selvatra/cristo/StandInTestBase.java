package com.selvatra.cristo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.selvatra.cristo.activity.LoginActivity;
import com.selvatra.cristo.stub.StandInServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the stand-in server with fresh data and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {
    protected StandInServer server;

    @Before
    public void startStandIn() {
        server = StandInServer.shared();
        server.reset();
        // As Android starts the manifest's content providers: TedPermission's keeps the app context it hands out
        Robolectric.setupContentProvider(TedPermissionProvider.class, "com.selvatra.cristo.tedpermissionprovider");
    }

    /** Runs the main looper until the condition holds (the stand-in answers on Volley's thread). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs in through the login screen; returns the intent it started (HomeActivity's on success). */
    protected static Intent logIn(String username, String password, boolean remember) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_username, username);
        type(login, R.id.edt_password, password);
        if (remember) {
            login.<TextView>findViewById(R.id.rememberSwitch).performClick();
        }
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.isFinishing() || login.findViewById(R.id.progressView).getVisibility() != View.VISIBLE);
        return shadowOf(login).getNextStartedActivity();
    }
}
