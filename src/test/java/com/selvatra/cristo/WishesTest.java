/*
 * Tests the birthday, ordination and obituary screens against the records held by the test server.
 * Each test opens HomeActivity through NewsTest's openFromMenus, or through HomeTest.home and the
 * options menu, and reads the shown rows with rows. A test that needs a date to fall on today
 * first edits that record with today(), before the screen loads its list. The tests check row
 * order, the marker image on today's rows, the dial, SMS and WhatsApp intents, and the search box.
 */
package com.selvatra.cristo;

import static com.selvatra.cristo.NewsTest.openFromMenus;
import static com.selvatra.cristo.NewsTest.rows;
import static com.selvatra.cristo.NewsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.activity.HomeActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Birthdays and ordination anniversaries, and the deceased members' anniversaries. */
public class WishesTest extends StandInTestBase {

    /**
     * Worded the way the rows show dates, for example 27 December gives "27 - December"; it is
     * computed once, when the class loads.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd - MMMM", Locale.ENGLISH));

    /**
     * Runs before every test, so the provider exists before any activity starts.
     */
    @Before
    public void startTedPermissionProvider() {
        // on a phone Android starts the library's provider with the app
        Robolectric.setupContentProvider(TedPermissionProvider.class);
    }

    /** Gives a stand-in record a date whose day and month are today's. */
    private void today(String model, int id, String field, int year) {
        // Values are compared through Number because the stored id may be any numeric type; get()
        // throws if no record has that id, which fails the test.
        Map<String, Object> record = server.records(model).stream()
                .filter(r -> ((Number) r.get("id")).intValue() == id).findFirst().get();
        // Only the year is changed, so the day and month stay today's; for example, 1992 with
        // today 5 March stores "1992-03-05".
        record.put(field, LocalDate.now().withYear(year).toString());
    }

    @Test
    public void todaysBirthdayComesFirstHighlightedWithItsWishes() {
        // Must come before the screen opens, because the list is loaded from the server as it
        // opens.
        today("res.member", 3, "dob", 1992);
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickAnniversary);
        RecyclerView list = home.findViewById(R.id.bitthdayRecycler);

        // Today's birthday sorts to the top of the six rows, ahead of the others.
        assertEquals("Br. George Varghese", rows(list, R.id.textViewBirthDayPersonName).get(0));
        assertEquals(TODAY, rows(list, R.id.textViewBirthDate).get(0));
        assertEquals("St. Joseph's House", rows(list, R.id.belong_to).get(0));
        assertEquals(6, rows(list, R.id.textViewBirthDayPersonName).size());
        // With the list scrolled to the top, child 0 is the row for adapter position 0.
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.idBirthDayWishImg).getVisibility());
        // Only today's row shows the wish image; the next row has it hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.idBirthDayWishImg).getVisibility());

        first.findViewById(R.id.icon_phone).performClick();
        // getNextStartedActivity takes intents in the order they were started, so each click is
        // read straight after it is made.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 9446033333", dial.getDataString());
        first.findViewById(R.id.icon_message).performClick();
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals("sms:+91 9446033333", sms.getDataString());
        // The SMS body is the greeting followed by the person's name.
        assertEquals("Wish you many more happy returns of the day... Dear Br. George Varghese", sms.getStringExtra("sms_body"));
        first.findViewById(R.id.icon_whatsApp).performClick();
        Intent whatsApp = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // WhatsApp is sent the same greeting text as the SMS.
        assertEquals(sms.getStringExtra("sms_body"), whatsApp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void searchNarrowsTheBirthdays() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickAnniversary);
        RecyclerView list = home.findViewById(R.id.bitthdayRecycler);

        ((EditText) home.findViewById(R.id.editTextSubjectSearch)).setText("thomas");
        // The adapter count changes only after the filter has run, so the test polls for it
        // instead of asserting at once.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Fr. Thomas Mathew"), rows(list, R.id.textViewBirthDayPersonName));
    }

    @Test
    public void ordinationTabListsOrdinationAnniversaries() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickAnniversary);
        home.findViewById(R.id.ordinationBtn).performClick();
        // Lets the tab's load finish before its list is read.
        settle(home);

        RecyclerView list = home.findViewById(R.id.ordinationRecycler);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.bitthdayRecycler).getVisibility());
        // Switching tabs also changes the title shown in the location text.
        assertEquals("Ordination Wishes", text(home.getWindow().getDecorView(), R.id.textViewLocation));
        List<String> names = rows(list, R.id.textViewBirthDayPersonName);
        assertEquals(5, names.size());
        // The order of rows not dated today is not checked, so the date is read at this priest's
        // own position.
        int priest = names.indexOf("Fr. Joseph Kurian");
        assertEquals("27 - December", rows(list, R.id.textViewBirthDate).get(priest));
    }

    @Test
    public void todaysOrdinationOnTheOptionsMenuScreenIsHighlightedWithItsWishes() {
        // Holy-order record 3 is moved to today's day and month before the user logs in.
        today("res.holyorder", 3, "date", 1989);
        HomeActivity home = HomeTest.home("member", "member123");
        // A non-empty push message shows that home has finished loading before the menu is used.
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.push_message).isEmpty());
        shadowOf(home).clickMenuItem(R.id.ordinationFragment);
        // Running the main looper lets the menu's screen change complete before settle.
        shadowOf(Looper.getMainLooper()).idle();
        settle(home);

        RecyclerView list = home.findViewById(R.id.ordinationRecycler);
        assertEquals("Fr. Joseph Kurian", rows(list, R.id.textViewBirthDayPersonName).get(0));
        assertEquals(TODAY, rows(list, R.id.textViewBirthDate).get(0));
        View first = list.getChildAt(0);
        // The marker on ordination rows is the ordination drawable, checked through the resource
        // it was created from.
        assertEquals(R.drawable.ic_ordination, shadowOf(((ImageView) first.findViewById(R.id.idBirthDayWishImg)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, first.findViewById(R.id.icon_phone).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.icon_whatsApp).getVisibility());
        first.findViewById(R.id.icon_message).performClick();
        // Ordination rows send a different greeting, again ending with the name.
        assertEquals("Thank you for your loving service to the church. \n May God bless you abundantly in your priestly ministry. Dear Fr. Joseph Kurian",
                shadowOf(home).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void obituaryListsTheDeceasedAndMarksTodaysAnniversary() {
        // Deceased member 1002 gets today's day and month, so that row is marked.
        today("res.member", 1002, "death_date", 2019);
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickObituaryOtherMenu);
        RecyclerView list = home.findViewById(R.id.obituaryRecycler);

        // Today's anniversary comes first, ahead of the other deceased member.
        assertEquals(List.of("Br. Sebastian Rodrigues", "Fr. Augustine Chacko"), rows(list, R.id.textViewDeathDayPersonName));
        assertEquals(TODAY, rows(list, R.id.textViewDeathDate).get(0));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.idDeathSadImg).getVisibility());
        // Only the row dated today shows the sad image.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.idDeathSadImg).getVisibility());
    }

    @Test
    public void searchNarrowsTheDeceased() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickObituaryOtherMenu);
        RecyclerView list = home.findViewById(R.id.obituaryRecycler);
        ((EditText) home.findViewById(R.id.editTextSubjectSearch)).setText("augustine");
        // Filtering runs before the count drops, so the test waits for a single row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Fr. Augustine Chacko"), rows(list, R.id.textViewDeathDayPersonName));
    }
}
