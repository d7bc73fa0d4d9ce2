package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.utils.ApplicationSettings;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends StandInTestBase {

    /** Logs in and starts Home as the login screen does. */
    static HomeActivity home(String user, String password) {
        logIn(user, password, false);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void provinceUserSeesTheirNameCountsAndPublishedProvinceNews() {
        HomeActivity home = home("province", "province123");
        waitFor(() -> text(home.getWindow().getDecorView(), R.id.idLoginUserName).equals("Fr. Thomas Mathew"));
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.push_message).isEmpty());

        assertEquals("Provincial, Superior", text(home.getWindow().getDecorView(), R.id.idLoginUserRole));
        // St. Thomas Province is theirs; Sacred Heart's 3 members are the others
        assertEquals(1, ApplicationSettings.read("own_province", -1));
        assertEquals(3, ApplicationSettings.read("other_members", -1));
        String marquee = text(home.getWindow().getDecorView(), R.id.push_message);
        assertTrue(marquee, marquee.contains("Provincial assembly at Kochi"));
        assertFalse(marquee, marquee.contains("Retreat schedule"));
        assertFalse(marquee, marquee.contains("Sacred Heart Province jubilee"));
    }
}
