/*
 * Drives the member history and ministry screens through the UI and checks what the rows show and
 * what the server's house.member and house.member.detail records hold afterwards. Each test enters
 * through ownRecord (the member's own profile) or recordOf (the admin picking a member from the
 * province list). Both keep the HomeActivity in the home field and return the view of the screen
 * that a record tile opens. Forms are read as the latest dialog and filled by clicking fields and
 * choosing in the dialog or popup each click opens. Rows are read by flattening visible TextViews
 * into "text|" strings, so assertions match on those joined strings.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.activity.HomeActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A member's postings, their detail lines and the current ministry, opened as the member screens open them. */
public class PostingsTest extends StandInTestBase {

    /**
     * Set by ownRecord or recordOf; tap and current read it, so one of those must run first.
     */
    private HomeActivity home;

    /** Logs in as the member, opens My Profile from Home and taps one of their records. */
    private View ownRecord(int row) {
        // The member account's Home activity is kept so later lookups and menu clicks go through
        // it.
        home = MembersTest.home("member", "member123");
        home.findViewById(R.id.idClickMember).performClick();
        // The tile is tapped only once memberName shows the member's name, which means the profile
        // has loaded.
        waitFor(() -> MembersTest.shows(home, R.id.memberName, "Br. George Varghese"));
        return tap(row);
    }

    /** Logs in as the congregation, opens a member's summary from the members list and taps one of their records. */
    private View recordOf(String member, int row) {
        home = MembersTest.home("admin", "admin123");
        // The click goes through the activity shadow's menu handling, which opens the province
        // members list.
        shadowOf(home).clickMenuItem(R.id.provinceMembersListFragment);
        // MembersTest.holds is given 6 for the list recycler, and the row is tapped only after
        // that wait.
        waitFor(() -> MembersTest.holds(home, R.id.memberListRecycler, 6));
        MembersTest.tapRow(home.findViewById(R.id.memberListRecycler), member);
        // The null check comes first because findViewById returns null until the summary is
        // inflated, and text() would throw on a null view; empty text means the data has not
        // arrived yet.
        waitFor(() -> home.findViewById(R.id.houseCommunityName) != null && !text(home.getWindow().getDecorView(), R.id.houseCommunityName).isEmpty());
        return tap(row);
    }

    /**
     * Clicks the tile and idles the main looper once: with a condition that is already true,
     * waitFor skips its loop and runs only its final idle. It then returns the view of whatever
     * fragment navigation made current.
     */
    private View tap(int row) {
        home.findViewById(row).performClick();
        waitFor(() -> true);
        return current().requireView();
    }

    /**
     * The nav host's child manager tracks the primary navigation fragment, which is the
     * destination on screen; callers call requireView on it.
     */
    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * RecyclerView creates row views only during layout, so the list is measured and laid out on a
     * fixed 1080x1920 area before its children are read. Rows that fall below that height are
     * never created, so they are not seen.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The texts of a list's rows, each row's texts joined with "|". */
    private static String rows(View root, int id) {
        RecyclerView list = list(root, id);
        // Returns an empty string rather than throwing while the list is hidden or has no adapter
        // yet, so waitFor conditions built on contains keep polling.
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(texts(list.getChildAt(i))).append("\n");
        }
        return out.toString();
    }

    /**
     * Walks the tree depth-first. A visible TextView gives its text plus "|", a visible group
     * gives its children's results in order, and a hidden view gives nothing for its whole
     * subtree. The TextView test comes first, so a TextView's own children are never walked.
     */
    private static String texts(View view) {
        if (view instanceof TextView text) {
            return view.getVisibility() == View.VISIBLE ? text.getText() + "|" : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup group && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Taps the row menu of the list row showing the text and picks an item of the popup. */
    private static void rowMenu(View root, int listId, String rowText, String item) {
        // The first row whose joined texts contain rowText is the one used, so rowText must be
        // distinct among the laid-out rows. That row's member_history_menu_list view opens the
        // popup.
        RecyclerView list = list(root, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(rowText)) {
                list.getChildAt(i).findViewById(R.id.member_history_menu_list).performClick();
                pick(item);
                return;
            }
        }
        // The message includes every row's text, so a failure shows what the list held.
        throw new AssertionError("no row with " + rowText + " in\n" + rows(root, listId));
    }

    /** Picks an item of the popup menu shown last. */
    private static void pick(String item) {
        // Idles first so the popup opened by the click is showing before it is fetched.
        waitFor(() -> true);
        // The application shadow keeps the most recently shown PopupWindow; its content view is
        // then searched for the ListView holding the items.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = findList(popup.getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Items match on String.valueOf of the adapter item, so its text must equal the label
            // exactly, case included.
            if (String.valueOf(menu.getAdapter().getItem(i)).equals(item)) {
                // Passing a null view and using the position as the id is enough to fire the
                // list's item-click listener.
                menu.performItemClick(null, i, i);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /**
     * Depth-first search for the first ListView at or under the view; returns null when there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView list) {
            return list;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * The last dialog that ShadowDialog recorded. Forms, pickers and confirmations are all fetched
     * this way right after the click that opens them.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a date field and picks the date in the date picker it opens. */
    private static void pickDate(Dialog form, int field, int year, int month, int day) {
        // The click is expected to open a DatePickerDialog, which becomes the latest dialog; the
        // cast fails if it opens anything else.
        form.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // The month argument is 1-based and the picker's is 0-based. For example, (2016, 6, 1)
        // sets June 1, 2016, which the rows then show as 01-06-2016.
        picker.updateDate(year, month - 1, day);
        // The positive button hands the chosen date to the picker's listener, which writes it into
        // the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Taps a picker field and, once the search picker is open, the row with the name. */
    private static void pickFromSearch(Dialog form, int field, String name) {
        form.findViewById(field).performClick();
        // Polls until the latest dialog is a different, showing one, because the search picker is
        // not up yet at the moment of the click.
        waitFor(() -> dialog() != form && dialog().isShowing());
        Dialog picker = dialog();
        RecyclerView list = picker.findViewById(R.id.lst_message_group);
        // A height of AT_MOST 1920 lets the list wrap its content; the layout call then creates
        // the row views the loop reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is looked up by its dropDownTextView, and the name must equal that text
            // exactly.
            TextView row = list.getChildAt(i).findViewById(R.id.dropDownTextView);
            if (row.getText().toString().equals(name)) {
                row.performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no " + name + " in the picker");
    }

    /** Taps the roles field, marks the roles in the multi-select picker it opens and taps its save icon. */
    private static void pickRoles(Dialog form, String... names) {
        // The picker is opened and found the same way pickFromSearch finds its picker.
        form.findViewById(R.id.mRoles).performClick();
        waitFor(() -> dialog() != form && dialog().isShowing());
        Dialog picker = dialog();
        RecyclerView list = picker.findViewById(R.id.lst_message_group);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (String name : names) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // A row matches only when its sole visible text is the name; for example, a row
                // showing Superior renders as "Superior|". The click goes to the row's card_view,
                // and every matching row is clicked, not only the first.
                if (texts(list.getChildAt(i)).equals(name + "|")) {
                    list.getChildAt(i).findViewById(R.id.card_view).performClick();
                }
            }
        }
        // Saving the picker writes the marked roles into the field. The add test then expects them
        // joined by ", " in the order they were picked.
        picker.findViewById(R.id.idSave).performClick();
        waitFor(() -> true);
    }

    /** Taps Save a while after the form opened (the forms ignore a tap within a second of the last). */
    private static void save(Dialog form) {
        // idleFor moves the main looper's clock ahead one second and runs whatever is due, so the
        // Save click lands outside the guard window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.btn_yes).performClick();
    }

    /**
     * The server's house.member records, read again on every call.
     */
    private List<Map<String, Object>> postings() {
        return server.records("house.member");
    }

    /**
     * Compares ids by intValue, so the match works whatever Number type the record holds; returns
     * null when no record has that id.
     */
    private Map<String, Object> posting(int id) {
        return postings().stream().filter(p -> ((Number) p.get("id")).intValue() == id).findFirst().orElse(null);
    }

    /**
     * Adds a posting for member 3 at St. Joseph's House, shortens seeded posting 1's end date,
     * then deletes the new posting. The rows and the server records are checked after each step.
     */
    @Test
    public void addAPostingThenEditADateAndDeleteIt() {
        View screen = ownRecord(R.id.idClickMemberHistory);
        waitFor(() -> rows(screen, R.id.memberHistoryRecycler).contains("Generalate House"));

        screen.findViewById(R.id.idAddMemberHistory).performClick();
        waitFor(() -> true);
        Dialog form = dialog();
        pickFromSearch(form, R.id.houseName, "St. Joseph's House");
        pickDate(form, R.id.from, 2016, 6, 1);
        pickDate(form, R.id.to, 2019, 5, 31);
        save(form);
        waitFor(() -> rows(screen, R.id.memberHistoryRecycler).contains("St. Joseph's House"));
        // The row shows the category, the house and both dates in day-month-year form.
        assertTrue(rows(screen, R.id.memberHistoryRecycler).contains("Province|House|St. Joseph's House|From|01-06-2016|To|31-05-2019|"));
        // The new posting is taken to be the last record. house_id 2 is what the picked St.
        // Joseph's House saved as, and the posting's status is completed.
        Map<String, Object> added = postings().get(postings().size() - 1);
        assertEquals(2, added.get("house_id"));
        assertEquals("completed", added.get("status"));

        // the older posting keeps its own house when only its end date is edited
        rowMenu(screen, R.id.memberHistoryRecycler, "Generalate House", "Edit");
        Dialog edit = dialog();
        pickDate(edit, R.id.to, 2016, 5, 31);
        save(edit);
        waitFor(() -> rows(screen, R.id.memberHistoryRecycler).contains("31-05-2016"));
        // Posting 1 keeps house_id 1, and the end date is stored in ISO form, 2016-05-31, while
        // the row shows 31-05-2016.
        assertEquals(1, posting(1).get("house_id"));
        assertEquals("2016-05-31", posting(1).get("date_to"));
        assertTrue(rows(screen, R.id.memberHistoryRecycler).contains("Generalate House|Roles|Teacher|From|01-06-2012|To|31-05-2016|"));

        rowMenu(screen, R.id.memberHistoryRecycler, "St. Joseph's House", "Delete");
        // Delete first shows a confirmation dialog; its btn_yes carries out the delete.
        dialog().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> !rows(screen, R.id.memberHistoryRecycler).contains("St. Joseph's House"));
        // One posting of member 3 remains after the delete.
        assertEquals(1, postings().stream().filter(p -> p.get("member_id").equals(3)).count());
    }

    /**
     * A house alone is not enough to save. Each missing date sets an error on its field in turn,
     * the form stays open, and no create request is sent.
     */
    @Test
    public void savingAPostingWithoutItsDatesIsRefused() {
        View screen = ownRecord(R.id.idClickMemberHistory);
        waitFor(() -> rows(screen, R.id.memberHistoryRecycler).contains("Generalate House"));
        screen.findViewById(R.id.idAddMemberHistory).performClick();
        waitFor(() -> true);
        Dialog form = dialog();
        pickFromSearch(form, R.id.houseName, "St. Joseph's House");

        save(form);
        // The from date is checked first; only once it is set does the to field report its own
        // error.
        assertEquals("Please select from date", String.valueOf(((EditText) form.findViewById(R.id.from)).getError()));
        pickDate(form, R.id.from, 2016, 6, 1);
        save(form);
        assertEquals("Please select to date", String.valueOf(((EditText) form.findViewById(R.id.to)).getError()));
        waitFor(() -> true);

        assertTrue(form.isShowing());
        // The seeded data holds three postings, so the count shows nothing was added; the server
        // log confirms the create call never went out.
        assertEquals(3, postings().size());
        assertTrue(server.log().stream().noneMatch(line -> line.contains("api_create_member_history")));
    }

    /**
     * Opens posting 1's detail lines through View, then adds a line with two roles, gives it an
     * end date, and deletes it.
     */
    @Test
    public void addEditAndDeleteADetailLineOfAPosting() {
        View history = ownRecord(R.id.idClickMemberHistory);
        waitFor(() -> rows(history, R.id.memberHistoryRecycler).contains("Generalate House"));
        // View navigates to the detail screen, so current() now returns that screen's fragment
        // rather than the history list.
        rowMenu(history, R.id.memberHistoryRecycler, "Generalate House", "View");
        View screen = current().requireView();
        waitFor(() -> rows(screen, R.id.memberHistoryViewRecycler).contains("Teacher"));
        // The exact string pins the single seeded line, its Options label included.
        assertEquals("Options|Roles|Teacher|Institution|Cristo Selvatra College|From|01-06-2012|To|31-05-2015|\n", rows(screen, R.id.memberHistoryViewRecycler));

        screen.findViewById(R.id.idAddMemberHistory).performClick();
        waitFor(() -> true);
        Dialog form = dialog();
        pickRoles(form, "Superior", "Bursar");
        assertEquals("Superior, Bursar", ((EditText) form.findViewById(R.id.mRoles)).getText().toString());
        pickFromSearch(form, R.id.mInstitution, "Cristo Selvatra College");
        pickDate(form, R.id.mFrom, 2013, 6, 1);
        save(form);
        waitFor(() -> rows(screen, R.id.memberHistoryViewRecycler).contains("Superior, Bursar"));
        // A line with no end date shows ----- in the To column.
        assertTrue(rows(screen, R.id.memberHistoryViewRecycler).contains("Roles|Superior, Bursar|Institution|Cristo Selvatra College|From|01-06-2013|To|-----|"));
        // The newest detail record is the added line; it belongs to posting 1, and role_ids holds
        // 71 and 72 for the two picked roles.
        Map<String, Object> line = server.records("house.member.detail").get(server.records("house.member.detail").size() - 1);
        assertEquals(1, line.get("house_member_id"));
        assertEquals(List.of(71, 72), line.get("role_ids"));

        rowMenu(screen, R.id.memberHistoryViewRecycler, "Superior, Bursar", "Edit");
        Dialog edit = dialog();
        pickDate(edit, R.id.mTo, 2014, 5, 31);
        save(edit);
        waitFor(() -> rows(screen, R.id.memberHistoryViewRecycler).contains("Superior, Bursar|Institution|Cristo Selvatra College|From|01-06-2013|To|31-05-2014|"));
        // The roles are checked again after an edit that changed only the end date.
        assertEquals(List.of(71, 72), line.get("role_ids"));

        rowMenu(screen, R.id.memberHistoryViewRecycler, "Superior, Bursar", "Delete");
        dialog().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> !rows(screen, R.id.memberHistoryViewRecycler).contains("Superior"));
        // After the delete, posting 1 is back to its one seeded line.
        assertEquals(1, server.records("house.member.detail").stream().filter(l -> l.get("house_member_id").equals(1)).count());
    }

    /**
     * Member 3 starts with no current ministry. Adding one fills the screen, and the edit then
     * changes only its house.
     */
    @Test
    public void addTheCurrentMinistryThenChangeItsHouse() {
        View screen = ownRecord(R.id.idClickMemberMinistry);
        // The empty screen shows no other sign that it has loaded, so the test waits for the log
        // line of the ministry request for member 3 answered with 200.
        waitFor(() -> server.log().stream().anyMatch(line -> line.contains("args=[3,'ministry'] -> 200")));
        // The house name is empty before any ministry is added.
        assertEquals("", text(screen, R.id.idHouseName));

        screen.findViewById(R.id.idAddMinistry).performClick();
        waitFor(() -> true);
        Dialog form = dialog();
        // The shared dialog layout takes its title from the form that opened it.
        assertEquals("Add Member Ministry", ((TextView) form.findViewById(R.id.idDialogTitle)).getText().toString());
        pickFromSearch(form, R.id.houseName, "St. Joseph's House");
        pickDate(form, R.id.from, 2020, 6, 1);
        save(form);
        waitFor(() -> text(screen, R.id.idHouseName).equals("St. Joseph's House"));
        assertEquals("01-06-2020", text(screen, R.id.idDateFrom));
        // The category shows Province after the save.
        assertEquals("Province", text(screen, R.id.idMemberCategory));

        // The ministry screen has a single menu for the record, not one per row, so pick chooses
        // Edit from its popup.
        screen.findViewById(R.id.member_ministry_menu_list).performClick();
        pick("Edit");
        Dialog edit = dialog();
        // The edit form's house field is edtHouseName, while the add form's is houseName.
        pickFromSearch(edit, R.id.edtHouseName, "Holy Family House");
        save(edit);
        waitFor(() -> text(screen, R.id.idHouseName).equals("Holy Family House"));
        // The ministry is stored as the last house.member record, with house_id 3 for Holy Family
        // House. Its status is active, and the from date survives the house edit.
        Map<String, Object> ministry = postings().get(postings().size() - 1);
        assertEquals(3, ministry.get("member_id"));
        assertEquals(3, ministry.get("house_id"));
        assertEquals("active", ministry.get("status"));
        assertEquals("2020-06-01", ministry.get("date_from"));
    }

    /**
     * Opened from the admin side for a member who already has a current ministry. Its View screen
     * lists the existing line, and adding one brings the lines of house.member 3 to two.
     */
    @Test
    public void theCurrentMinistrysViewListsItsLinesAndAddsOne() {
        View ministry = recordOf("Thomas Mathew", R.id.idClickMemberMinistry);
        waitFor(() -> text(ministry, R.id.idHouseName).equals("St. Joseph's House"));
        assertEquals("Superior, Bursar", text(ministry, R.id.idRole));

        ministry.findViewById(R.id.member_ministry_menu_list).performClick();
        pick("View");
        View screen = current().requireView();
        assertEquals("Member Ministry Detail", text(screen, R.id.memberLocation));
        waitFor(() -> rows(screen, R.id.memberHistoryViewRecycler).contains("Superior, Bursar"));

        screen.findViewById(R.id.idAddMemberHistory).performClick();
        waitFor(() -> true);
        Dialog form = dialog();
        assertEquals("Add Member Ministry Detail", ((TextView) form.findViewById(R.id.idDialogTitle)).getText().toString());
        pickRoles(form, "Parish Priest");
        pickDate(form, R.id.mFrom, 2021, 1, 1);
        save(form);
        waitFor(() -> rows(screen, R.id.memberHistoryViewRecycler).contains("Parish Priest"));
        assertEquals(2, server.records("house.member.detail").stream().filter(l -> l.get("house_member_id").equals(3)).count());
    }
}
