/*
 * Walks the member screens in Home for several logins: a member's own profile, the searchable list
 * of other members and a member's card, the province members list and a member's summary, and
 * edits to education and ministry records. The static helpers at the top are shared by every test:
 * home logs in and waits for the header, shows and holds are checks for waitFor to poll that allow
 * for views not yet inflated, and rows, laidOut and tapRow force a layout so that list rows exist
 * as child views. Assertions read screen texts and, after a save, the records the server holds.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.activity.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MembersTest extends StandInTestBase {

    /** Logs in and starts Home, and waits for it to show the user. */
    static HomeActivity home(String user, String password) {
        // false here, unlike LoginTest's remembered login, so no login is remembered.
        logIn(user, password, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A filled idLoginUserName in the header shows that Home has loaded the user, so callers
        // can start tapping.
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.idLoginUserName).isEmpty());
        return home;
    }

    /** Whether the screen shows this text in the view with this id (which may not be there yet). */
    static boolean shows(HomeActivity home, int id, String expected) {
        TextView view = home.findViewById(id);
        // The null check lets waitFor poll before the fragment holding the view has been inflated.
        return view != null && view.getText().toString().equals(expected);
    }

    /** Whether the list with this id is there and holds this many rows. */
    static boolean holds(HomeActivity home, int id, int count) {
        RecyclerView list = home.findViewById(id);
        // Both the list and its adapter may be missing while the screen is still loading, and then
        // the answer is false.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    }

    static View screen(HomeActivity home) {
        return home.getWindow().getDecorView();
    }

    static int currentDestination(HomeActivity home) {
        // Reads the destination from the nav host, so tests can tell whether a tap navigated.
        return Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** The texts of a list's rows, laid out as the screen would. */
    static List<String> rows(RecyclerView list) {
        laidOut(list);
        List<String> texts = new ArrayList<>();
        // Reads laid-out children, not adapter positions, so only rows that fit in the 4000-pixel
        // height are counted; each row must contain a textViewItem.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewItem)).getText().toString());
        }
        return texts;
    }

    /** Lays a list out as the screen would, so that its rows exist as views. */
    static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY in both directions gives the list a fixed 1080 by 4000 size, so RecyclerView
        // creates and binds its child views without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static void tapRow(RecyclerView list, String name) {
        // The index found in rows() is also the child index, because rows reads the children in
        // order.
        int index = rows(list).indexOf(name);
        // On failure the message lists every row the list showed.
        assertTrue(name + " in " + rows(list), index >= 0);
        list.getChildAt(index).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void memberOpensMyProfileAndSeesTheirOwnDetails() {
        HomeActivity home = home("member", "member123");
        // idClickMember opens the logged-in user's own member screen.
        home.findViewById(R.id.idClickMember).performClick();
        waitFor(() -> shows(home, R.id.memberName, "Br. George Varghese"));

        View profile = screen(home);
        assertEquals("My Profile", text(profile, R.id.textViewLocation));
        assertEquals("+91 9446033333", text(profile, R.id.phone));
        assertEquals("george.varghese@cristo-selvatra.example.org", text(profile, R.id.email));
        assertEquals("21-11-1990", text(profile, R.id.edt_date_of_birth));
        assertEquals("St. Joseph's House", text(profile, R.id.houseCommunityName));
        assertEquals("Member", text(profile, R.id.roleName));
        // The address is built with a trailing ", " and is compared exactly as shown.
        assertEquals("St. Joseph's House, Church Lane, Ernakulam, Kochi, 682018, ", text(profile, R.id.edt_address));
    }

    @Test
    public void otherMembersListSearchesAndOpensAMembersCard() {
        HomeActivity home = home("admin", "admin123");
        home.findViewById(R.id.idClickMember).performClick();
        waitFor(() -> shows(home, R.id.memberName, "Fr. Joseph Kurian"));
        // otherProvince switches to the list of other members, which holds six rows for this
        // login.
        home.findViewById(R.id.otherProvince).performClick();
        waitFor(() -> holds(home, R.id.otherMemberListRecycler, 6));
        RecyclerView list = home.findViewById(R.id.otherMemberListRecycler);
        assertEquals(List.of("Anthony Pinto", "Francis D'Souza", "George Varghese", "Joseph Kurian", "Paul Fernandes", "Thomas Mathew"), rows(list));

        // Searching "an" keeps four of the six names; one of them matches only through a capital
        // "An", so the filter ignores case.
        type(home, R.id.editTextSubjectSearch, "an");
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("Anthony Pinto", "Francis D'Souza", "Joseph Kurian", "Paul Fernandes"), rows(list));

        tapRow(list, "Paul Fernandes");
        waitFor(() -> shows(home, R.id.houseCommunityName, "Little Flower House"));
        View card = screen(home);
        // Tapping a row opens the member's card inside otherMembersFragment instead of navigating
        // elsewhere.
        assertEquals(R.id.otherMembersFragment, currentDestination(home));
        assertEquals("Paul Fernandes", text(card, R.id.textViewLocation));
        assertEquals("Member", text(card, R.id.roleName));
        assertEquals("+91 9446066666", text(card, R.id.phone));
        assertEquals("paul.fernandes@cristo-selvatra.example.org", text(card, R.id.email));
    }

    @Test
    public void aMembersOtherMembersAreTheMembersOfTheirCongregation() {
        HomeActivity home = home("member", "member123");
        home.findViewById(R.id.idClickMember).performClick();
        waitFor(() -> shows(home, R.id.memberName, "Br. George Varghese"));
        home.findViewById(R.id.otherProvince).performClick();
        waitFor(() -> holds(home, R.id.otherMemberListRecycler, 6));
        // A member sees the same six names as the admin login in the test above.
        assertEquals(List.of("Anthony Pinto", "Francis D'Souza", "George Varghese", "Joseph Kurian", "Paul Fernandes", "Thomas Mathew"),
                rows(home.findViewById(R.id.otherMemberListRecycler)));
    }

    @Test
    public void provinceMembersListOpensAMembersSummary() {
        HomeActivity home = home("admin", "admin123");
        // The drawer menu item shares its id with the destination, so clicking it navigates to the
        // province members list.
        shadowOf(home).clickMenuItem(R.id.provinceMembersListFragment);
        waitFor(() -> holds(home, R.id.memberListRecycler, 6));
        RecyclerView list = home.findViewById(R.id.memberListRecycler);

        tapRow(list, "George Varghese");
        waitFor(() -> shows(home, R.id.houseCommunityName, "St. Joseph's House"));
        View summary = screen(home);
        // Tapping a name in this list opens provinceMemberDetailFragment, unlike the card in the
        // other-members list.
        assertEquals(R.id.provinceMemberDetailFragment, currentDestination(home));
        assertEquals("Br. George Varghese", text(summary, R.id.textViewLocation));
        assertEquals("21-11-1990", text(summary, R.id.edt_date_of_birth));
        assertEquals("Member", text(summary, R.id.roleName));
        assertEquals("+91 9446033333", text(summary, R.id.phone));
        assertEquals("St. Joseph's House, Church Lane, Ernakulam, Kochi, 682018, ", text(summary, R.id.edt_address));
    }

    @Test
    public void anEditInAMembersRecordsIsSavedAndShownAfterReload() {
        HomeActivity home = home("admin", "admin123");
        shadowOf(home).clickMenuItem(R.id.provinceMembersListFragment);
        waitFor(() -> holds(home, R.id.memberListRecycler, 6));
        tapRow(home.findViewById(R.id.memberListRecycler), "George Varghese");
        waitFor(() -> shows(home, R.id.houseCommunityName, "St. Joseph's House"));

        home.findViewById(R.id.memberProfileEdit).performClick();
        // The edit screen opens on the education records, and two are expected for this member.
        waitFor(() -> holds(home, R.id.subMenuDetailRecycler, 2));
        assertEquals(R.id.membersEditFragment, currentDestination(home));
        assertEquals("Br. George Varghese Education", text(screen(home), R.id.textViewLocation));
        RecyclerView records = laidOut(home.findViewById(R.id.subMenuDetailRecycler));
        assertEquals("St. Aloysius Higher Secondary School", text(records.getChildAt(0), R.id.valueThree));

        // subMenuEdit on the first row opens the edit dialog, already filled with the stored
        // institution.
        records.getChildAt(0).findViewById(R.id.subMenuEdit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("St. Aloysius Higher Secondary School", ((TextView) dialog.findViewById(R.id.edtValueThree)).getText().toString());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText("Mar Thoma Higher Secondary School");
        dialog.findViewById(R.id.btn_yes).performClick();
        // The dialog closing marks the save as done, so the server check that follows can run.
        waitFor(() -> !dialog.isShowing());

        assertEquals("Mar Thoma Higher Secondary School", server.records("res.member.education").get(0).get("institution"));
        // The list is laid out again on every poll because it is reloaded after the save.
        waitFor(() -> text(laidOut(home.findViewById(R.id.subMenuDetailRecycler)).getChildAt(0), R.id.valueThree)
                .equals("Mar Thoma Higher Secondary School"));
    }

    @Test
    public void aMinistryEditIsWrittenToTheMembersCurrentPosting() {
        HomeActivity home = home("province", "province123");
        home.findViewById(R.id.idClickMember).performClick();
        waitFor(() -> shows(home, R.id.memberName, "Fr. Thomas Mathew"));
        home.findViewById(R.id.memberProfileEdit).performClick();
        waitFor(() -> holds(home, R.id.subMenuDetailRecycler, 1));
        RecyclerView tabs = home.findViewById(R.id.submenusRecycler);
        // The tab strip is never laid out, so the test creates a view holder itself, binds it to
        // adapter position 5 and clicks it; the wait that follows shows that this position opens
        // the ministry records.
        RecyclerView.ViewHolder ministryTab = tabs.getAdapter().createViewHolder(tabs, 0);
        tabs.getAdapter().bindViewHolder(ministryTab, 5);
        ministryTab.itemView.performClick();
        waitFor(() -> text(laidOut(home.findViewById(R.id.subMenuDetailRecycler)).getChildAt(0), R.id.valueOne).equals("St. Joseph's House"));

        laidOut(home.findViewById(R.id.subMenuDetailRecycler)).getChildAt(0).findViewById(R.id.subMenuEdit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText("01-06-2015");
        dialog.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> !dialog.isShowing());
        // his current posting (id 3, in house 2) changes; his earlier posting (id 2) keeps its dates
        Map<Integer, Map<String, Object>> postings = new HashMap<>();
        // Postings are keyed by numeric id; reading through Number works whichever integer type
        // the server stores.
        server.records("house.member").forEach(posting -> postings.put(((Number) posting.get("id")).intValue(), posting));
        assertEquals("01-06-2015", postings.get(3).get("date_from"));
        assertEquals("2008-06-01", postings.get(2).get("date_from"));
    }

    @Test
    public void provinceUserComesBackFromOwnRecordsToOtherMembersAndCannotOpenThem() {
        HomeActivity home = home("province", "province123");
        home.findViewById(R.id.idClickMember).performClick();
        waitFor(() -> shows(home, R.id.memberName, "Fr. Thomas Mathew"));

        home.findViewById(R.id.memberProfileEdit).performClick();
        waitFor(() -> holds(home, R.id.subMenuDetailRecycler, 1));
        assertEquals("Fr. Thomas Mathew Education", text(screen(home), R.id.textViewLocation));

        // Going back from the member's own records returns to the members screen, not to the
        // previous fragment.
        home.findViewById(R.id.imageViewBackForImage).performClick();
        // the list is asked with args [1], read as the province user's key: St. Thomas Province's members
        waitFor(() -> holds(home, R.id.otherMemberListRecycler, 3));
        assertEquals(R.id.nav_members, currentDestination(home));
        // Only the other-members tab is visible for this login; the province tab stays hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.otherProvinceTab).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.provinceTab).getVisibility());

        tapRow(home.findViewById(R.id.otherMemberListRecycler), "George Varghese");
        // Tapping a member must not navigate: the destination stays nav_members.
        assertEquals(R.id.nav_members, currentDestination(home));
    }

    @Test
    public void aProvinceUsersProvinceMembersAreTheMembersOfTheirProvince() {
        HomeActivity home = home("sacredheart", "sacredheart123");
        shadowOf(home).clickMenuItem(R.id.provinceMembersListFragment);
        waitFor(() -> holds(home, R.id.memberListRecycler, 3));
        // This province login sees three names; the member login in the next test sees the other
        // three of the six.
        assertEquals(List.of("Anthony Pinto", "Francis D'Souza", "Paul Fernandes"), rows(home.findViewById(R.id.memberListRecycler)));
    }

    @Test
    public void aMembersProvinceMembersAreTheMembersOfTheirOwnProvince() {
        HomeActivity home = home("member", "member123");
        shadowOf(home).clickMenuItem(R.id.provinceMembersListFragment);
        waitFor(() -> holds(home, R.id.memberListRecycler, 3));
        // A plain member's province list holds the three names of their own province, including
        // their own.
        assertEquals(List.of("George Varghese", "Joseph Kurian", "Thomas Mathew"), rows(home.findViewById(R.id.memberListRecycler)));
    }
}
