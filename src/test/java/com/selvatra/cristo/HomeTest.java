/*
 * Robolectric tests for the Home screen after login. Each test logs in, builds HomeActivity, and
 * waits for the asynchronous loads of name, counts and news marquee. It then checks what is shown,
 * what ApplicationSettings holds and what the server logged or stored. Dialogs such as the side
 * menu, change password, logout and exit are reached by clicking, idling the main looper and
 * taking ShadowDialog's latest dialog. Navigation tests read the NavController's current
 * destination. home() is also used by InstitutionsTest.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.activity.LoginActivity;
import com.selvatra.cristo.utils.ApplicationSettings;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends StandInTestBase {

    /** Logs in and starts Home as the login screen does. */
    static HomeActivity home(String user, String password) {
        // Login runs before the activity is built, so Home starts with a logged-in session.
        logIn(user, password, false);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String screen(HomeActivity home, int id) {
        // Searches Home's whole window, so views inside the current fragment are found too.
        return text(home.getWindow().getDecorView(), id);
    }

    /** Home once its counts and its news have come. */
    private static HomeActivity loadedHome(String user, String password) {
        HomeActivity home = home(user, password);
        // A non-empty marquee marks the point after which the menu and navigation tests act.
        waitFor(() -> !screen(home, R.id.push_message).isEmpty());
        return home;
    }

    private static Dialog dialogAfterClicking(View view) {
        view.performClick();
        // Idling runs the posted work that shows the dialog, so getLatestDialog returns the new
        // dialog and not an earlier one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void provinceUserSeesTheirNameCountsAndPublishedProvinceNews() {
        HomeActivity home = home("province", "province123");
        // Name and news arrive separately, so each gets its own wait.
        waitFor(() -> screen(home, R.id.idLoginUserName).equals("Fr. Thomas Mathew"));
        waitFor(() -> !screen(home, R.id.push_message).isEmpty());

        // Both of the user's roles appear, joined with a comma.
        assertEquals("Provincial, Superior", screen(home, R.id.idLoginUserRole));
        // St. Thomas Province is theirs; Sacred Heart's 3 members are the others
        assertEquals(1, ApplicationSettings.read("own_province", -1));
        assertEquals(3, ApplicationSettings.read("other_members", -1));
        String marquee = screen(home, R.id.push_message);
        // The marquee holds the user's province news and leaves out the two other items.
        assertTrue(marquee, marquee.contains("Provincial assembly at Kochi"));
        assertFalse(marquee, marquee.contains("Retreat schedule"));
        assertFalse(marquee, marquee.contains("Sacred Heart Province jubilee"));
    }

    @Test
    public void memberSeesTheirNameHouseAndHouseCounts() {
        HomeActivity home = home("member", "member123");
        // the member's own counts are asked for a moment after the screen opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // For a member, idLoginRole shows the house name instead of a role.
        waitFor(() -> screen(home, R.id.idLoginRole).equals("St. Joseph's House"));

        assertEquals("Br. George Varghese", screen(home, R.id.idLoginUserName));
        // Counts are read with a -1 default, so a key that was never written fails the check
        // instead of passing.
        assertEquals(1, ApplicationSettings.read("own_community", -1));
        assertEquals(2, ApplicationSettings.read("own_members", -1));
        assertEquals(4, ApplicationSettings.read("other_members", -1));
        assertEquals(3, ApplicationSettings.read("other_community", -1));
        waitFor(() -> screen(home, R.id.push_message).contains("General chapter announced"));
    }

    @Test
    public void changePasswordRefusesPasswordsAgainstTheRule() {
        HomeActivity home = loadedHome("province", "province123");
        // The side menu is one dialog, and its Change password item opens a second.
        Dialog menu = dialogAfterClicking(home.findViewById(R.id.idSideMenu));
        Dialog change = dialogAfterClicking(menu.findViewById(R.id.changePassword));
        EditText newPassword = change.findViewById(R.id.new_password);
        EditText confirmPassword = change.findViewById(R.id.confirm_password);

        // "simple12" has eight characters yet is refused, so the rule asks for more than length,
        // and the error sits on the new-password field.
        newPassword.setText("simple12");
        confirmPassword.setText("simple12");
        change.findViewById(R.id.btn_change_password).performClick();
        assertTrue(newPassword.getError().toString().startsWith("Passwords should contain at least 8 letters"));

        // These pass the rule but differ in the last character, so the error moves to the confirm
        // field.
        newPassword.setText("Secret@123");
        confirmPassword.setText("Secret@124");
        change.findViewById(R.id.btn_change_password).performClick();
        assertEquals("New password should be same as Confirm password", confirmPassword.getError().toString());

        // The dialog stays open, and no write to res.users appears in the server log, so neither
        // refusal sent anything.
        assertTrue(change.isShowing());
        assertTrue(server.log().stream().noneMatch(line -> line.contains("write/res.users")));
    }

    @Test
    public void changedPasswordIsStoredAndTheNextLoginNeedsIt() {
        HomeActivity home = loadedHome("province", "province123");
        Dialog menu = dialogAfterClicking(home.findViewById(R.id.idSideMenu));
        Dialog change = dialogAfterClicking(menu.findViewById(R.id.changePassword));
        // a quote and a plus must reach the stand-in as typed
        String password = "N'ew+pass@1";
        ((EditText) change.findViewById(R.id.new_password)).setText(password);
        ((EditText) change.findViewById(R.id.confirm_password)).setText(password);
        change.findViewById(R.id.btn_change_password).performClick();

        // A successful change clears the token and opens Login, ending the session.
        waitFor(() -> ApplicationSettings.read("token", "").isEmpty());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Index 1 of res.users is the province user's record, which now stores the password
        // exactly as typed.
        Map<String, Object> user = server.records("res.users").get(1);
        assertEquals(password, user.get("password"));
        // logIn returns null for the old password and an intent for Home with the new one.
        assertEquals(null, logIn("province", "province123", false));
        assertEquals(HomeActivity.class.getName(), logIn("province", password, false).getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        HomeActivity home = loadedHome("province", "province123");
        Dialog confirm = dialogAfterClicking(home.findViewById(R.id.idLogout));
        // Logout asks first, with this message.
        assertEquals("Do you want to logout?", text(confirm.getWindow().getDecorView(), R.id.txt_message));
        confirm.findViewById(R.id.btn_yes).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The defaults ("x", -1) differ from the expected values, so the checks show the keys were
        // written to "" and 0, not merely left unset.
        assertEquals("", ApplicationSettings.read("token", "x"));
        assertEquals("", ApplicationSettings.read("user_role", "x"));
        assertEquals(0, ApplicationSettings.read("userId", -1));
        assertTrue(ApplicationSettings.read("isLogout", false));
    }

    @Test
    public void backOnHomeLeavesTheAppOnceConfirmed() {
        HomeActivity home = loadedHome("province", "province123");
        // Back on Home asks for confirmation, and only btn_yes finishes the activity.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuButtonOpensTheMenusScreenAndItsHomeButtonComesBack() {
        HomeActivity home = loadedHome("province", "province123");
        NavController navController = Navigation.findNavController(home, R.id.nav_host_fragment);

        // The bottom Menus button moves to menusDashboardFragment; for this user one tile is shown
        // and another hidden.
        home.findViewById(R.id.idBottomMenusBtn).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.menusDashboardFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.idClickNotificationOtherMenu).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.idOCDMenuDashboard).getVisibility());

        home.findViewById(R.id.idBottomHomeBtn).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.navigation_home);
    }

    @Test
    public void settingsOpenFromTheOptionsMenuAndItsBackArrowReturns() {
        HomeActivity home = loadedHome("province", "province123");
        NavController navController = Navigation.findNavController(home, R.id.nav_host_fragment);
        // The options item has the settings destination's id, and choosing it navigates there.
        shadowOf(home).clickMenuItem(R.id.settingFragment);
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.settingFragment);
        assertNotNull(home.findViewById(R.id.imageViewSettingsBack));

        home.findViewById(R.id.imageViewSettingsBack).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.navigation_home);
    }
}
