/*
 * Checks the notification list screen and how incoming push messages are handled. The first test
 * opens the notifications screen from the menus dashboard and builds the activity that Home asked
 * to start. It reads titles from laid-out rows, adds a push.notification record on the server,
 * refreshes, and then opens the top row's detail screen. The second test feeds RemoteMessages to
 * PushNotification and reads what the shadow NotificationManager holds, before and after isLogin
 * is set to false.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.firebase.PushNotification;
import com.selvatra.cristo.module.notification.NotificationActivity;
import com.selvatra.cristo.module.notification.NotificationView;
import com.selvatra.cristo.utils.ApplicationSettings;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NotificationTest extends StandInTestBase {

    private static String row(RecyclerView list, int position) {
        // Reads the title of the laid-out child at this position, so only rows on screen can be
        // read.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tNTitle)).getText().toString();
    }

    @Test
    public void notificationsTileListsTheProvinceNotificationsRefreshesAndOpensOne() {
        HomeActivity home = HomeTest.home("province", "province123");
        home.findViewById(R.id.idBottomMenusBtn).performClick();
        waitFor(() -> home.findViewById(R.id.idClickNotificationOtherMenu) != null);
        home.findViewById(R.id.idClickNotificationOtherMenu).performClick();
        // Robolectric only records the start request, so the intent is taken here and the activity
        // is built from it by hand.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());

        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        RecyclerView list = notifications.findViewById(R.id.recycle_notification);
        // Two province notifications are expected, and waitFor covers the list loading after
        // setup.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Annual retreat registrations open", row(list, 0));
        assertEquals("Provincial council meeting", row(list, 1));

        // After the refresh, this new record for province 1 is expected at the top of the list.
        Map<String, Object> added = new LinkedHashMap<>(Map.of("id", 4, "title", "Ordination on Sunday", "date", "2024-09-01",
                "rel_province_id", 1, "description", "Two deacons are ordained priests."));
        server.records("push.notification").add(added);
        notifications.findViewById(R.id.image_refresh).performClick();
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Ordination on Sunday", row(list, 0));

        // Clicking the row header starts NotificationView with this item, and its title and
        // description are read from that screen.
        list.getChildAt(0).findViewById(R.id.tNHeader).performClick();
        Intent shown = shadowOf(notifications).getNextStartedActivity();
        NotificationView view = Robolectric.buildActivity(NotificationView.class, shown).setup().get();
        assertEquals("Ordination on Sunday", text(view.getWindow().getDecorView(), R.id.nTitle));
        assertEquals("Two deacons are ordained priests.", text(view.getWindow().getDecorView(), R.id.nDescription));
    }

    private static List<Notification> deliver(String title) {
        Bundle data = new Bundle();
        // Fills the data bundle that RemoteMessage reads, putting the title and body under the
        // keys that Firebase Messaging uses for a notification payload.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", "Body of " + title);
        Robolectric.setupService(PushNotification.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted so far, not only the one from this call, so the logout
        // check searches by title.
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void pushMessageIsPostedWhileLoggedInAndDroppedAfterLogout() {
        logIn("province", "province123", true);
        List<Notification> posted = deliver("Council tonight");
        assertEquals(1, posted.size());
        assertEquals("Council tonight", shadowOf(posted.get(0)).getContentTitle().toString());

        // what logging out leaves in the settings
        ApplicationSettings.write("isLogin", false);
        assertTrue(deliver("After logout").stream().noneMatch(n -> "After logout".equals(String.valueOf(shadowOf(n).getContentTitle()))));
    }
}
