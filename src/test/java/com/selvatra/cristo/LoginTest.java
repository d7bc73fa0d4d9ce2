/*
 * Drives the login flow under Robolectric: the splash screen routes either to login or straight to
 * Home, a successful login writes the session into ApplicationSettings, and bad or missing
 * credentials store nothing. Each test reads the activity that would start next from Robolectric's
 * shadow, so no second activity is launched. The remembered-login test builds a second
 * SplashActivity only after logIn has written the settings, and its check depends on that order.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.activity.LoginActivity;
import com.selvatra.cristo.activity.SplashActivity;
import com.selvatra.cristo.utils.ApplicationSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends StandInTestBase {

    /**
     * Turns a started intent into its target class name. A null intent, meaning nothing was
     * started, maps to null so assertEquals can compare it directly.
     */
    private static String nextActivity(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashWithoutRememberedLoginOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextActivity(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void loginStoresTheSessionAndRememberedLoginSkipsTheLoginScreen() {
        // Passing true here, where the other tests pass false, is what lets the later
        // SplashActivity skip the login screen.
        Intent next = logIn("province", "province123", true);
        assertEquals(HomeActivity.class.getName(), nextActivity(next));
        String token = ApplicationSettings.read("token", "");
        assertFalse(token.isEmpty());
        assertEquals("Religious Province", ApplicationSettings.read("user_role", ""));
        assertEquals("rel_province_id", ApplicationSettings.read("user_key", ""));
        assertTrue(ApplicationSettings.read("user_prov_id", 0) > 0);
        // For this role userId is expected to carry the same value as user_prov_id.
        assertEquals(ApplicationSettings.read("user_prov_id", 0), ApplicationSettings.read("userId", 0));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextActivity(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        // A failed login yields no next intent, so the user stays on the login screen.
        assertNull(logIn("province", "wrong", false));
        assertEquals("Check username & password...!", ShadowToast.getTextOfLatestToast());
        // Reading with an empty default means the token key is either unwritten or written empty.
        assertEquals("", ApplicationSettings.read("token", ""));
    }

    @Test
    public void emptyUsernameSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_password, "province123");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter your username", ((EditText) login.findViewById(R.id.edt_username)).getError().toString());
        // No get_token line in the server's request log shows that validation stopped the click
        // before any request went out.
        assertTrue(server.log().stream().noneMatch(line -> line.contains("get_token")));
    }
}
