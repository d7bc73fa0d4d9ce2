/*
 * Tests the calendar screens through Robolectric: the daily calendar's list and month dots,
 * adding, editing and swiping away events, the province calendar with its program tab, and the
 * feast-day and provincial-program lists with their search. Each test seeds calendar.event records
 * into server's records with addEvent, signs in through HomeTest.home, and opens a screen from
 * Home's tiles or menu. Helpers drive widgets the way a user would: pickDate works the date
 * dialog, tapDay touches the cell the month grid draws, and swipeLeft sends a run of move events.
 * find reads back what the app stored, while rows and the calendar's getEvents read back what it
 * shows.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.selvatra.cristo.activity.HomeActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The daily calendar, creating an event, the province calendar and programs, and feast days. */
public class CalendarsTest extends StandInTestBase {

    /**
     * Read once when the class loads, so every date below hangs on the day the run starts: days 10
     * and 20 of this month and day 5 of next month.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate THIS_MONTH_10 = TODAY.withDayOfMonth(10);
    private static final LocalDate THIS_MONTH_20 = TODAY.withDayOfMonth(20);
    /**
     * plusMonths clamps the day to the target month's length, and withDayOfMonth(5) then picks a
     * day every month has.
     */
    private static final LocalDate NEXT_MONTH = TODAY.plusMonths(1).withDayOfMonth(5);

    @Test
    public void dailyCalendarListsThisMonthsEventsOfTheUsersCalendarWithDotsAndNextMonthsAfterNext() {
        // The third argument becomes calendar_config_type_id; addEvent gives type 9 to the member
        // user's own calendar (member_id 3) and any other type to province id 1. Only the first
        // two events belong in the member's list for this month.
        addEvent("Chapter of faults", THIS_MONTH_10, 9, "calendar");
        addEvent("Parish visit", THIS_MONTH_20, 9, "calendar");
        addEvent("Diocesan synod", NEXT_MONTH, 9, "calendar");
        addEvent("Community picnic", THIS_MONTH_10, 4, "calendar");
        addEvent("Finance meeting", THIS_MONTH_10, 9, "meeting");
        // The member user sees type 9 events, so type 4, the meeting and next month's event test
        // what the list leaves out.
        HomeActivity home = HomeTest.home("member", "member123");
        View screen = openDailyCalendar(home);
        CompactCalendarView calendar = screen.findViewById(R.id.calender_view);

        List<String> listed = rows(screen, R.id.recyclerEventList, R.id.eventName);
        assertTrue(listed.toString(), listed.containsAll(List.of("Chapter of faults", "Parish visit")));
        // another calendar's event, a meeting and next month's are not listed
        assertFalse(listed.contains("Community picnic") || listed.contains("Finance meeting") || listed.contains("Diocesan synod"));
        // Day 10 holds three seeded events but has one dot, so the dots also leave out the type 4
        // event and the meeting. Next month's event gets a dot although the list skips it.
        assertEquals(1, calendar.getEvents(date(THIS_MONTH_10)).size());
        assertEquals(1, calendar.getEvents(date(THIS_MONTH_20)).size());
        assertEquals(1, calendar.getEvents(date(NEXT_MONTH)).size());

        // imgRight moves the shown month forward; the list then holds next month's event and drops
        // this month's.
        screen.findViewById(R.id.imgRight).performClick();
        waitFor(() -> rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Diocesan synod"));
        assertFalse(rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Chapter of faults"));
        assertTrue(text(screen, R.id.txtMonth).startsWith("Event Of "));
    }

    @Test
    public void nextYearsEventsOfThisMonthAreNotListedUnderThisMonth() {
        // Type 2 events belong to the province, which the province user sees; the second event
        // falls in this month of next year, so the list must match the year as well as the month.
        addEvent("Chapter of faults", THIS_MONTH_10, 2, "calendar");
        addEvent("Golden jubilee Mass", TODAY.plusYears(1).withDayOfMonth(9), 2, "calendar");
        HomeActivity home = HomeTest.home("province", "province123");
        View screen = openDailyCalendar(home);
        assertTrue(rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Chapter of faults"));
        assertFalse(rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Golden jubilee Mass"));
        // Going forward and back again rebuilds this month's list, which must still leave out next
        // year's event.
        screen.findViewById(R.id.imgRight).performClick();
        screen.findViewById(R.id.imgLeft).performClick();
        waitFor(() -> rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Chapter of faults"));
        assertFalse(rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Golden jubilee Mass"));

        // Back to Home, then to the province calendar, whose list must also match the year. screen
        // is the window's decor view, so it still finds the new fragment's views.
        screen.findViewById(R.id.idBottomHomeBtn).performClick();
        waitFor(() -> home.findViewById(R.id.idLinProvinceCalBtn) != null);
        home.findViewById(R.id.idLinProvinceCalBtn).performClick();
        waitFor(() -> rows(screen, R.id.recyclerViewCalendar, R.id.program_name).contains("Chapter of faults"));
        assertFalse(rows(screen, R.id.recyclerViewCalendar, R.id.program_name).contains("Golden jubilee Mass"));
    }

    /**
     * Two events on day 10 and one on day 20, so each tap should narrow the list to that day's
     * events.
     */
    @Test
    public void aTappedDayListsOnlyItsEvents() {
        addEvent("Chapter of faults", THIS_MONTH_10, 9, "calendar");
        addEvent("Library duty", THIS_MONTH_10, 9, "calendar");
        addEvent("Parish visit", THIS_MONTH_20, 9, "calendar");
        HomeActivity home = HomeTest.home("member", "member123");
        View screen = openDailyCalendar(home);

        // tapDay needs the widget to be showing this month, which it does on opening.
        tapDay(screen.findViewById(R.id.calender_view), 20);
        waitFor(() -> rows(screen, R.id.recyclerEventList, R.id.eventName).equals(List.of("Parish visit")));

        tapDay(screen.findViewById(R.id.calender_view), 10);
        // The list changes after the tap, so the test waits for two rows before checking both
        // names and their order.
        waitFor(() -> rows(screen, R.id.recyclerEventList, R.id.eventName).size() == 2);
        assertEquals(List.of("Chapter of faults", "Library duty"), rows(screen, R.id.recyclerEventList, R.id.eventName));
        // eventDate shows the day in the form dayText builds, day-month-year.
        assertEquals(dayText(THIS_MONTH_10), rows(screen, R.id.recyclerEventList, R.id.eventDate).get(0));
    }

    /**
     * Fills the add-event form field by field, saves it, and checks both the stored record and the
     * list it returns to.
     */
    @Test
    public void aNewEventWithTitleDatesAndCategoryIsListedAfterwards() {
        HomeActivity home = HomeTest.home("member", "member123");
        View calendar = openDailyCalendar(home);
        // idAddCalendar moves navigation to the add-event destination.
        calendar.findViewById(R.id.idAddCalendar).performClick();
        NavController navController = Navigation.findNavController(home, R.id.nav_host_fragment);
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.nav_addEvent);

        type(home, R.id.eventsTitle, "Novena to St. Joseph");
        pickDate(home, R.id.eventsDate, THIS_MONTH_10);
        pickDate(home, R.id.eventsstopdate, THIS_MONTH_20);
        // The type field opens a choice dialog; its first item shows as "Public" and is stored as
        // "public".
        home.findViewById(R.id.type).performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        types.getListView().performItemClick(null, 0, 0);
        assertEquals("Public", text(home.getWindow().getDecorView(), R.id.type));
        type(home, R.id.category, "Calendar");
        type(home, R.id.eventsLocation, "Chapel");
        // Saving returns navigation to the events screen, whose list is fetched again.
        home.findViewById(R.id.createBtn).performClick();

        waitFor(() -> navController.getCurrentDestination().getId() == R.id.navigation_events);
        View screen = home.getWindow().getDecorView();
        waitFor(() -> rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Novena to St. Joseph"));
        // LocalDate.toString gives year-month-day, the form the stored dates are compared in.
        // calendar_type shows the member user's event went to their own calendar.
        Map<String, Object> created = find("Novena to St. Joseph");
        assertEquals(THIS_MONTH_10.toString(), created.get("start_date"));
        assertEquals(THIS_MONTH_20.toString(), created.get("stop_date"));
        assertEquals("public", created.get("type"));
        assertEquals("member_calendar", created.get("calendar_type"));
        // The new event adds one dot on its start day.
        assertEquals(1, ((CompactCalendarView) screen.findViewById(R.id.calender_view)).getEvents(date(THIS_MONTH_10)).size());
    }

    @Test
    public void anEventWithoutATitleIsRefused() {
        HomeActivity home = HomeTest.home("member", "member123");
        openDailyCalendar(home).findViewById(R.id.idAddCalendar).performClick();
        NavController navController = Navigation.findNavController(home, R.id.nav_host_fragment);
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.nav_addEvent);
        // The count before saving, so the check after shows that no record was added.
        int events = server.records("calendar.event").size();

        type(home, R.id.category, "Calendar");
        type(home, R.id.eventsLocation, "Chapel");
        home.findViewById(R.id.createBtn).performClick();
        // Runs a second of main-thread work, so a request sent on save would have time to reach
        // the server before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // A missing title sets an error on the title field and keeps the form open.
        assertEquals("Please enter Event Title", String.valueOf(((EditText) home.findViewById(R.id.eventsTitle)).getError()));
        assertEquals(R.id.nav_addEvent, navController.getCurrentDestination().getId());
        assertEquals(events, server.records("calendar.event").size());
    }

    /**
     * Renames an event from its row's edit dialog and checks both the stored record and the list.
     */
    @Test
    public void anEditedNameIsShownAndKept() {
        addEvent("Chapter of faults", THIS_MONTH_10, 9, "calendar");
        HomeActivity home = HomeTest.home("member", "member123");
        View screen = openDailyCalendar(home);
        RecyclerView list = screen.findViewById(R.id.recyclerEventList);

        // Tapping a row opens a dialog with the same field ids as the add form.
        row(list, "Chapter of faults").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.eventsTitle)).setText("Chapter of renewal");
        dialog.findViewById(R.id.createBtn).performClick();

        // Both the server record and the list row must carry the new name before the checks.
        waitFor(() -> find("Chapter of renewal") != null
                && rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Chapter of renewal"));
        assertFalse(dialog.isShowing());
        // No record keeps the old name, so the event was renamed, not added again.
        assertNull(find("Chapter of faults"));
    }

    /**
     * A left swipe asks for a confirmation; yes removes the event from the server and from the
     * list.
     */
    @Test
    public void aSwipedAwayEventIsDeletedOnceConfirmed() {
        addEvent("Chapter of faults", THIS_MONTH_10, 9, "calendar");
        addEvent("Parish visit", THIS_MONTH_20, 9, "calendar");
        HomeActivity home = HomeTest.home("member", "member123");
        View screen = openDailyCalendar(home);
        RecyclerView list = screen.findViewById(R.id.recyclerEventList);

        // row fails with an AssertionError if the name isn't a shown row.
        swipeLeft(list, row(list, "Parish visit"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete this Event? ", ((TextView) confirm.findViewById(R.id.txt_message)).getText().toString());
        confirm.findViewById(R.id.btn_yes).performClick();

        // The other event stays listed, so only the swiped one went.
        waitFor(() -> find("Parish visit") == null && !rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Parish visit"));
        assertTrue(rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Chapter of faults"));
    }

    /**
     * After a delete the list must be rebuilt for the month on show, here next month, not the
     * current one.
     */
    @Test
    public void afterADeleteTheShownMonthsEventsAreListed() {
        addEvent("Parish visit", THIS_MONTH_20, 9, "calendar");
        addEvent("Diocesan synod", NEXT_MONTH, 9, "calendar");
        addEvent("Retreat day", NEXT_MONTH.plusDays(1), 9, "calendar");
        HomeActivity home = HomeTest.home("member", "member123");
        View screen = openDailyCalendar(home);
        RecyclerView list = screen.findViewById(R.id.recyclerEventList);
        screen.findViewById(R.id.imgRight).performClick();
        waitFor(() -> rows(screen, R.id.recyclerEventList, R.id.eventName).contains("Retreat day"));
        // The adapter before the delete; a new adapter shows the list was rebuilt after the events
        // were fetched again.
        RecyclerView.Adapter<?> before = list.getAdapter();

        swipeLeft(list, row(list, "Retreat day"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // the list is built anew once the events are fetched again
        waitFor(() -> find("Retreat day") == null && list.getAdapter() != before);
        // %tB is the full month name and %<tY reuses the same argument for the four-digit year, so
        // the title still names next month.
        assertEquals(String.format("Event Of %tB - %<tY", date(NEXT_MONTH)), text(screen, R.id.txtMonth));
        List<String> listed = rows(screen, R.id.recyclerEventList, R.id.eventName);
        assertTrue(listed.toString(), listed.contains("Diocesan synod"));
        // Only next month's remaining event is listed: this month's event and the deleted one are
        // not.
        assertFalse(listed.contains("Parish visit") || listed.contains("Retreat day"));
    }

    /**
     * Province types (2) are listed, meetings included; types 3 and 4 are not. The program tab
     * lists type 3 events and other programmes.
     */
    @Test
    public void provinceCalendarListsTheMonthsProvinceEventsAndItsProgramTabTheProgrammes() {
        addEvent("Provincial visitation", THIS_MONTH_10, 2, "meeting");
        addEvent("Jubilee Mass", THIS_MONTH_20, 2, "calendar");
        addEvent("Vocation camp", THIS_MONTH_10, 3, "calendar");
        addEvent("House blessing", THIS_MONTH_10, 4, "calendar");
        HomeActivity home = HomeTest.home("province", "province123");
        // Home's push message has text once Home has loaded, so the tile is clicked only after
        // that.
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.push_message).isEmpty());
        home.findViewById(R.id.idLinProvinceCalBtn).performClick();
        View screen = home.getWindow().getDecorView();
        waitFor(() -> rows(screen, R.id.recyclerViewCalendar, R.id.program_name).contains("Jubilee Mass"));

        List<String> listed = rows(screen, R.id.recyclerViewCalendar, R.id.program_name);
        assertTrue(listed.toString(), listed.contains("Provincial visitation"));
        assertFalse(listed.contains("Vocation camp") || listed.contains("House blessing"));
        // One dot on day 20, for the province's calendar event.
        assertEquals(1, ((CompactCalendarView) screen.findViewById(R.id.calender_view)).getEvents(date(THIS_MONTH_20)).size());

        // The program tab lists a different recycler. "Annual Retreat" is not seeded here, so it
        // comes from the records the server starts with.
        screen.findViewById(R.id.provinceprogramBtn).performClick();
        waitFor(() -> rows(screen, R.id.provinceProgamRecycler, R.id.program_name).contains("Vocation camp"));
        assertEquals("Province Program", text(screen, R.id.idCalendarTitle));
        List<String> programmes = rows(screen, R.id.provinceProgamRecycler, R.id.program_name);
        assertTrue(programmes.toString(), programmes.contains("Annual Retreat"));
        assertFalse(programmes.contains("Jubilee Mass"));
    }

    /**
     * A province user picks the first calendar type and first event type, and the event must stay
     * out of another province's calendar.
     */
    @Test
    public void anEventAProvinceUserCreatesIsInTheirCalendarAndNotInTheOtherProvinces() {
        HomeActivity home = HomeTest.home("province", "province123");
        openDailyCalendar(home).findViewById(R.id.idAddCalendar).performClick();
        NavController navController = Navigation.findNavController(home, R.id.nav_host_fragment);
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.nav_addEvent);
        type(home, R.id.eventsTitle, "Jubilee Mass");
        pickDate(home, R.id.eventsDate, THIS_MONTH_10);
        pickDate(home, R.id.eventsstopdate, THIS_MONTH_10);
        // The calendar type and event type fields each open a choice dialog; item 0 of each is
        // taken.
        home.findViewById(R.id.calendarType).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        home.findViewById(R.id.type).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        type(home, R.id.category, "Calendar");
        home.findViewById(R.id.createBtn).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.navigation_events
                && rows(home.getWindow().getDecorView(), R.id.recyclerEventList, R.id.eventName).contains("Jubilee Mass"));

        // A second province's user signs in within the same test, and their daily calendar must
        // not list the event.
        HomeActivity other = HomeTest.home("sacredheart", "sacredheart123");
        assertFalse(rows(openDailyCalendar(other), R.id.recyclerEventList, R.id.eventName).contains("Jubilee Mass"));
    }

    /**
     * Feast days of the user's province, in the order of their day in the year, with a search that
     * narrows the list.
     */
    @Test
    public void feastDaysOfTheUsersProvinceAreListedAndSearchNarrowsThem() {
        HomeActivity home = HomeTest.home("province", "province123");
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.push_message).isEmpty());
        shadowOf(home).clickMenuItem(R.id.feastDayFragment);
        View screen = home.getWindow().getDecorView();
        waitFor(() -> rows(screen, R.id.recyclerViewPlanner, R.id.program_name).size() == 3);

        // by date in the year; Sacred Heart Province's members are not listed
        assertEquals(List.of("Fr. Joseph Kurian", "Br. George Varghese", "Fr. Thomas Mathew"),
                rows(screen, R.id.recyclerViewPlanner, R.id.program_name));
        // The date column shows the day, " - ", then the month's name.
        assertEquals("19 - March", rows(screen, R.id.recyclerViewPlanner, R.id.program_date).get(0));

        // A lower-case search matches a name with a capital, so the search ignores case.
        type(home, R.id.editTextSubjectSearch, "george");
        waitFor(() -> rows(screen, R.id.recyclerViewPlanner, R.id.program_name).equals(List.of("Br. George Varghese")));
        assertEquals("23 - April", rows(screen, R.id.recyclerViewPlanner, R.id.program_date).get(0));
    }

    /**
     * The member user's provincial programme list, with a search that narrows it to one row.
     */
    @Test
    public void provincialProgrammesAreListedAndSearchNarrowsThem() {
        HomeActivity home = HomeTest.home("member", "member123");
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.push_message).isEmpty());
        shadowOf(home).clickMenuItem(R.id.provinceProgramFragment);
        View screen = home.getWindow().getDecorView();
        waitFor(() -> rows(screen, R.id.recyclerViewProgram, R.id.program_name).size() == 3);

        assertTrue(rows(screen, R.id.recyclerViewProgram, R.id.program_name).containsAll(
                List.of("Formators' Programme", "Annual Retreat", "Youth Ministry Workshop")));
        assertEquals("Provincial Program", text(screen, R.id.textViewLocation));

        type(home, R.id.editTextSubjectSearch, "retreat");
        waitFor(() -> rows(screen, R.id.recyclerViewProgram, R.id.program_name).equals(List.of("Annual Retreat")));
        // Programme dates show as day/month/four-digit year.
        assertEquals("18/01/2027", rows(screen, R.id.recyclerViewProgram, R.id.program_date).get(0));
    }

    // ---------------------------------------------------------------------------------------------

    /** Home's Daily Calendar tile, then the wait for the first list. */
    private static View openDailyCalendar(HomeActivity home) {
        // Home's push message has text only once Home has loaded, and the tile is tapped after
        // that.
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.push_message).isEmpty());
        home.findViewById(R.id.idLinDailyCalBtn).performClick();
        NavController navController = Navigation.findNavController(home, R.id.nav_host_fragment);
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.navigation_events);
        View screen = home.getWindow().getDecorView();
        // Loading is done once the progress view is hidden and either the list or the no_data view
        // shows, so this also covers a month with no events.
        waitFor(() -> home.findViewById(R.id.progressView).getVisibility() != View.VISIBLE
                && (screen.findViewById(R.id.recyclerEventList).getVisibility() == View.VISIBLE
                || screen.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
        return screen;
    }

    /** A calendar.event as the server keeps it, with the fields its lists read. */
    private void addEvent(String name, LocalDate day, int type, String category) {
        // The event is appended to the list records returns, which the app then reads.
        List<Map<String, Object>> events = server.records("calendar.event");
        Map<String, Object> event = new LinkedHashMap<>();
        // Ids follow the record count, e.g. with two records already held the next event gets
        // 1002.
        event.put("id", 1000 + events.size());
        event.put("name", name);
        event.put("start", day.toString());
        event.put("stop", day.toString());
        event.put("start_date", day.toString());
        // The same day as a timestamp at midnight. With duration 0 and stop equal to start, the
        // event spans one day.
        event.put("start_datetime", day + " 00:00:00");
        event.put("stop_date", day.toString());
        event.put("duration", 0);
        event.put("location", "Chapel");
        event.put("category", category);
        event.put("calendar_config_type_id", type);
        // whose it is: the member user's own calendar, else St. Thomas Province's
        event.put("owner_key", type == 9 ? "member_id" : "rel_province_id");
        // The owner id pairs with owner_key: member 3 for type 9, otherwise province 1.
        event.put("owner_id", type == 9 ? 3 : 1);
        // Copies calendar_type from the config type whose id is type. With no match the key is
        // left out, and with several matches the last one wins.
        for (Map<String, Object> calendar : server.records("calendar.config.type")) {
            if (((Number) calendar.get("id")).intValue() == type) {
                event.put("calendar_type", calendar.get("calendar_type"));
            }
        }
        events.add(event);
    }

    /**
     * The first record with the name, or null; a null result is how deletions are checked.
     */
    private Map<String, Object> find(String name) {
        for (Map<String, Object> event : server.records("calendar.event")) {
            if (name.equals(event.get("name"))) {
                return event;
            }
        }
        return null;
    }

    /**
     * Midnight of the day in the default zone, the Date that getEvents is asked about for that
     * day.
     */
    private static Date date(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Zero-padded day and month, e.g. day 5 of month 9 gives "05-09-" followed by the year.
     */
    private static String dayText(LocalDate day) {
        return String.format("%02d-%02d-%d", day.getDayOfMonth(), day.getMonthValue(), day.getYear());
    }

    /** The texts of one view of each shown row of a list. */
    private static List<String> rows(View screen, int listId, int textId) {
        // Only attached children are read, that is rows on screen, not every adapter item. A
        // missing or hidden list gives an empty list rather than an exception, so waits on it keep
        // polling.
        List<String> texts = new ArrayList<>();
        RecyclerView list = screen.findViewById(listId);
        if (list == null || list.getVisibility() != View.VISIBLE) {
            return texts;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the shown row whose eventName matches, or fails the test naming the missing row.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.eventName)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Opens a date field's picker, sets the day and presses OK. */
    private static void pickDate(HomeActivity home, int fieldId, LocalDate day) {
        home.findViewById(fieldId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's callback write the date into the field before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a day of the shown month where the calendar draws it (weeks start on Monday). */
    private static void tapDay(CompactCalendarView calendar, int dayOfMonth) {
        // Draws onto a throwaway bitmap so the widget has been through a drawing pass before it is
        // touched.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar month = Calendar.getInstance();
        month.setTime(calendar.getFirstDayOfCurrentMonth());
        // Cell index counted from the grid's first Monday cell: a month starting on a Wednesday
        // gives (4 - 2 + 7) % 7 = 2, so day 10 is cell 11, column 4 (Friday) of week 1.
        int cell = (month.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7 + dayOfMonth - 1;
        int widthPerDay = calendar.getWidth() / 7;
        // The height is split into seven rows: the day-name row plus up to six weeks.
        int heightPerDay = calendar.getHeight() / 7;
        // row 0 holds the names of the days
        float x = (cell % 7) * widthPerDay + widthPerDay / 2;
        // The plus one skips the day-name row; cell 11 lands in drawn row 2, and the half cell
        // aims at its centre.
        float y = (cell / 7 + 1) * heightPerDay + heightPerDay / 2;
        long down = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart make a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a row to the left across most of the list's width and lets the swipe settle. */
    private static void swipeLeft(RecyclerView list, View row) {
        // Vertical centre of the row, in the list's coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts 10 px inside the right edge.
        float x = list.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten steps of a twelfth of the width move the finger five sixths of the way across,
            // e.g. width 1200 goes from 1190 to 190.
            x -= list.getWidth() / 12f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 30, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, x, y, 0));
        // A second of main-thread time lets the swipe animation finish and the confirmation dialog
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
