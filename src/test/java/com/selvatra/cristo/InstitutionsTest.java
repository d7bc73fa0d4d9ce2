/*
 * Robolectric tests for the institutions screens, reached from Home with "Own Institution" or
 * through a member's My Institute button. The own and other tabs (ownProvince, otherProvince)
 * refill one ExpandableListView. The institutions helper reads names from the adapter, so unlike
 * HousesTest.texts it also counts rows scrolled out of sight; clickRow and texts come from
 * HousesTest. A house user's list is its house's institutions, a province user's is its
 * province's, and "other" leaves out one's own.
 */
package com.selvatra.cristo;

import static com.selvatra.cristo.HousesTest.clickRow;
import static com.selvatra.cristo.HousesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.module.institutions.institute.InstituteParentBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Institutions: the house's own and the other institutions, and one institution with its members. */
public class InstitutionsTest extends StandInTestBase {

    /** Logs in, starts Home and follows Home's institutions tile (the action and bundle HomeFragment's tile uses). */
    static HomeActivity openInstitutions(String user, String password) {
        logIn(user, password, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("instituteType", "Own Institution");
        Navigation.findNavController(home, R.id.nav_host_fragment).navigate(R.id.action_home_to_institutions, bundle);
        // Idling runs the navigation's fragment work, so the list view exists when the test looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The institutions the list holds, shown or scrolled out of sight. */
    static List<String> institutions(ExpandableListView list) {
        List<String> names = new ArrayList<>();
        // The null check sits in the loop condition, so a list with no adapter yields an empty
        // list. Each group is an InstituteParentBean.
        for (int i = 0; list.getExpandableListAdapter() != null && i < list.getExpandableListAdapter().getGroupCount(); i++) {
            names.add(((InstituteParentBean) list.getExpandableListAdapter().getGroup(i)).getName());
        }
        return names;
    }

    @Test
    public void myAndOtherInstitutionsTabsShowTheHousesAndTheOthers() {
        HomeActivity home = openInstitutions("house", "house123");
        ExpandableListView list = home.findViewById(R.id.expandableMenberList);
        // The wait uses on-screen text; the check after it compares the full list in adapter
        // order.
        waitFor(() -> texts(list).contains("St. Joseph's Higher Secondary School"));
        assertEquals(List.of("St. Joseph's Boys' Home", "St. Joseph's Higher Secondary School"), institutions(list));
        // The house card stays hidden on the list screen.
        assertEquals(View.GONE, home.findViewById(R.id.card_Community).getVisibility());

        home.findViewById(R.id.otherProvince).performClick();
        waitFor(() -> institutions(list).contains("Holy Family Hospital"));
        assertTrue(institutions(list).contains("Generalate Library"));
        assertTrue(institutions(list).contains("Little Flower College"));
        assertFalse(institutions(list).contains("St. Joseph's Boys' Home"));

        // Switching back restores exactly the first list, in the same order.
        home.findViewById(R.id.ownProvince).performClick();
        waitFor(() -> institutions(list).equals(List.of("St. Joseph's Boys' Home", "St. Joseph's Higher Secondary School")));
    }

    @Test
    public void aMembersOtherInstitutionsAreThoseOutsideTheirHouse() {
        HomeActivity home = HomeTest.home("member", "member123");
        // a member's Home asks for its counts and institution ids a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.idLoginRole).isEmpty());
        // A member reaches institutions through My Institute rather than the tile action.
        home.findViewById(R.id.idLinMyInstituteBtn).performClick();
        // The card's view exists only once the institutions fragment is inflated, so it is
        // null-checked before its text is read.
        waitFor(() -> home.findViewById(R.id.community_val) != null && text(home.getWindow().getDecorView(), R.id.community_val).equals("St. Joseph's House"));

        home.findViewById(R.id.otherProvince).performClick();
        ExpandableListView list = home.findViewById(R.id.expandableMenberList);
        waitFor(() -> institutions(list).contains("Holy Family Hospital"));
        assertFalse(institutions(list).contains("St. Joseph's Boys' Home"));
    }

    @Test
    public void aProvinceUsersInstitutionsAreThoseOfTheirProvince() {
        HomeActivity home = openInstitutions("sacredheart", "sacredheart123");
        ExpandableListView list = home.findViewById(R.id.expandableMenberList);
        // Waits for any rows, then checks the exact list.
        waitFor(() -> !institutions(list).isEmpty());
        assertEquals(List.of("Holy Family Hospital", "Little Flower College"), institutions(list));
    }

    @Test
    public void anInstitutionOpensWithItsCardAndMembers() {
        HomeActivity home = openInstitutions("house", "house123");
        NavController navController = Navigation.findNavController(home, R.id.nav_host_fragment);
        ExpandableListView list = home.findViewById(R.id.expandableMenberList);
        waitFor(() -> texts(list).contains("St. Joseph's Higher Secondary School"));

        // Expanding the row shows its details. viewProfile in the expanded row pushes a second
        // institutions destination, so the back stack holds two entries for it.
        clickRow(list, "St. Joseph's Higher Secondary School");
        waitFor(() -> texts(list).contains("school.stjoseph@cristo-selvatra.example.org"));
        list.findViewById(R.id.viewProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, navController.getBackStack().stream().filter(entry -> entry.getDestination().getId() == R.id.institutions).count());

        View card = home.findViewById(R.id.card_Community);
        // The institution card appears only after its load, with its superior, house, category,
        // ministry and diocese.
        waitFor(() -> card.getVisibility() == View.VISIBLE && text(card, R.id.superior_val).equals("Fr. Thomas Mathew"));
        assertEquals("St. Joseph's House", text(card, R.id.community_val));
        assertEquals("School", text(card, R.id.category_val));
        assertEquals("Education", text(card, R.id.ministry_val));
        assertEquals("Archdiocese of Verapoly", text(card, R.id.diocese_val));

        // The member list holds only that institution's members.
        RecyclerView members = home.findViewById(R.id.instituteMemberRecycle);
        waitFor(() -> texts(members).contains("Br. George Varghese"));
        assertTrue(texts(members).contains("Fr. Thomas Mathew"));
        assertFalse(texts(members).contains("Fr. Joseph Kurian"));
    }
}
