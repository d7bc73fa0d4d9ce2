/*
 * Checks the congregation's structure screens reached from Home's tiles: provinces, houses,
 * councils, congregation details, institutions, vice provinces, delegations, regions and parishes.
 * Most are ExpandableListViews that a search box filters and that expand to show details. Each
 * test logs in through HomeTest.home, keeps the activity in home, and waits on the texts shown.
 * groups() asks the adapter for every group title, so assertions can also cover groups the list
 * has not laid out. Some tests change the server's records and tap refresh to check that the
 * screens reload.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.selvatra.cristo.activity.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The congregation's structure, opened from Home's tiles as a user would. */
public class StructureTest extends StandInTestBase {

    /**
     * Set by openList or directly from HomeTest.home; every helper below reads it, so it must be
     * set first.
     */
    private HomeActivity home;

    /** Logs in, clicks a Home tile and waits for the screen's expandable list to fill. */
    private ExpandableListView openList(String user, String password, int tile, int list) {
        // The login runs again on each call, so a test can reopen a list from a fresh Home.
        home = HomeTest.home(user, password);
        home.findViewById(tile).performClick();
        return filled(list);
    }

    /**
     * Waits until the list exists, has an adapter and holds at least one group, then looks it up
     * again and returns it.
     */
    private ExpandableListView filled(int list) {
        waitFor(() -> {
            ExpandableListView view = home.findViewById(list);
            return view != null && view.getExpandableListAdapter() != null && view.getExpandableListAdapter().getGroupCount() > 0;
        });
        return home.findViewById(list);
    }

    /** The texts shown under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Every group's title, drawn by the list's adapter (the list shows only those that fit). */
    private static List<String> groups(ExpandableListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            // getGroupView is called with no convertView, so each title is inflated fresh from the
            // adapter, collapsed, and read from its textViewItem.
            names.add(text(list.getExpandableListAdapter().getGroupView(i, false, null, list), R.id.textViewItem));
        }
        return names;
    }

    private void search(String text) {
        // The text is set directly on the field; one idle then lets the list react before the
        // caller waits on the result.
        type(home, R.id.editTextSubjectSearch, text);
        waitFor(() -> true);
    }

    /** Expands the group showing this name and returns the list's texts once its details show. */
    private List<String> expand(ExpandableListView list, String group, String detail) {
        // Only laid-out children are searched. The click uses the flat position, the first visible
        // position plus the child's index, and an id of 0. If no child shows the group, nothing is
        // clicked and the wait for the detail times out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(group)) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                break;
            }
        }
        waitFor(() -> texts(list).contains(detail));
        return texts(list);
    }

    private int destination() {
        // The id of the destination the nav host currently shows.
        return Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * Lists the provinces, expands Sacred Heart to check its details, and then filters the list by
     * search, first to one province and then to none.
     */
    @Test
    public void provincesFromHomeListSearchAndExpand() {
        ExpandableListView list = openList("admin", "admin123", R.id.idClickProvince1, R.id.expandableMemberList);
        waitFor(() -> texts(list).contains("Sacred Heart Province SHP"));
        assertTrue(texts(list).toString(), texts(list).contains("St. Thomas Province STP"));

        List<String> shown = expand(list, "Sacred Heart Province SHP", "Fr. Francis D'Souza");
        assertTrue(shown.toString(), shown.contains("Holy Family House"));
        assertTrue(shown.toString(), shown.contains("1972"));
        assertTrue(shown.toString(), shown.contains("sacredheart@cristo-selvatra.example.org"));

        search("thomas");
        waitFor(() -> !texts(list).contains("Sacred Heart Province SHP"));
        assertTrue(texts(list).contains("St. Thomas Province STP"));
        // the expanded Sacred Heart group keeps its expansion to itself: St. Thomas, now first, stays closed
        assertFalse(list.isGroupExpanded(0));

        // A query that matches nothing leaves the adapter with zero groups and raises a toast.
        search("carmelite");
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 0);
        assertEquals("No Result Found !!!", ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the link with this id inside the expanded province's details. */
    private void clickInList(ExpandableListView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View link = list.getChildAt(i).findViewById(id);
            if (link != null && link.isShown()) {
                link.performClick();
                return;
            }
        }
        throw new AssertionError("no link shown");
    }

    /**
     * Opens Sacred Heart's houses and checks that another province's house is not listed. It then
     * goes back, opens Sacred Heart's members, and opens one member's card.
     */
    @Test
    public void aProvincesHousesAndMembersAreItsOwnAndAMemberOpensTheirCard() {
        ExpandableListView list = openList("admin", "admin123", R.id.idClickProvince1, R.id.expandableMemberList);
        expand(list, "Sacred Heart Province SHP", "Fr. Francis D'Souza");
        clickInList(list, R.id.provinceHouse);
        ExpandableListView houses = filled(R.id.expandableHouseList);
        waitFor(() -> texts(houses).contains("Little Flower House"));
        assertTrue(groups(houses).contains("Holy Family House"));
        // The check runs against every adapter group, not only the laid-out ones.
        assertFalse(groups(houses).contains("St. Joseph's House"));
        List<String> house = expand(houses, "Little Flower House", "Health care");
        // The address text includes its trailing separator exactly as the row shows it.
        assertTrue(house.toString(), house.contains("Beach Road, Udupi, 576101, "));

        // Back returns to the provinces list, which has to be filled and expanded again before the
        // members link is shown.
        home.onBackPressed();
        ExpandableListView provinces = filled(R.id.expandableMemberList);
        expand(provinces, "Sacred Heart Province SHP", "Fr. Francis D'Souza");
        clickInList(provinces, R.id.idProvinceMembers);
        waitFor(() -> texts(home.findViewById(R.id.delegationMembersRecyclerView)).contains("Br. Paul Fernandes"));
        View members = home.findViewById(R.id.delegationMembersRecyclerView);
        assertEquals("Province Members", text(home.getWindow().getDecorView(), R.id.textViewLocation));
        assertTrue(texts(members).contains("Fr. Anthony Pinto"));
        // Members of other provinces are not shown.
        assertFalse(texts(members).contains("Fr. Thomas Mathew"));

        // Clicks the onClick view of each row showing the name.
        for (int i = 0; i < ((ViewGroup) members).getChildCount(); i++) {
            if (texts(((ViewGroup) members).getChildAt(i)).contains("Fr. Anthony Pinto")) {
                ((ViewGroup) members).getChildAt(i).findViewById(R.id.onClick).performClick();
            }
        }
        // The card counts as open once roleName exists.
        waitFor(() -> home.findViewById(R.id.roleName) != null);
        View card = home.getWindow().getDecorView();
        assertEquals("+91 9446055555", text(card, R.id.phone));
        assertEquals("anthony.pinto@cristo-selvatra.example.org", text(card, R.id.email));
        assertEquals("Sacred Heart Province", text(card, R.id.belong_to));
        assertEquals("Priest", text(card, R.id.category));
    }

    @Test
    public void aProvincesCouncilLinkOpensTheHeadsOfTheCongregationInThisBuild() {
        // The province's own council endpoint is gated on another build's package name, so this build
        // shows the congregation's heads under the province council title.
        ExpandableListView list = openList("admin", "admin123", R.id.idClickProvince1, R.id.expandableMemberList);
        // St. Thomas is expanded here, and its details are visible once Fr. Thomas Mathew shows.
        expand(list, "St. Thomas Province STP", "Fr. Thomas Mathew");
        clickInList(list, R.id.provinceCouncil);
        ExpandableListView heads = filled(R.id.expandableProvinceHeadList);
        waitFor(() -> texts(heads).contains("Br. Paul Fernandes (General Secretary)"));
        assertEquals("Province Council", text(home.getWindow().getDecorView(), R.id.textViewLocation));
        assertTrue(texts(heads).contains("Fr. Joseph Kurian (Superior General)"));
        assertFalse(groups(heads).toString(), groups(heads).toString().contains("Provincial"));
        List<String> head = expand(heads, "Br. Paul Fernandes (General Secretary)", "+91 9446066666");
        // Expanding a head shows the phone number and email address.
        assertTrue(head.contains("paul.fernandes@cristo-selvatra.example.org"));
    }

    /**
     * Uses the member account, opens the congregation details, goes to its heads, comes back, and
     * then opens its institutions.
     */
    @Test
    public void congregationDetailsLeadToItsHeadsAndInstitutions() {
        home = HomeTest.home("member", "member123");
        home.findViewById(R.id.idClickCongregation).performClick();
        View screen = home.getWindow().getDecorView();
        // The null check comes first because the detail views do not exist until the screen is
        // inflated.
        waitFor(() -> home.findViewById(R.id.name_val) != null && text(screen, R.id.name_val).equals("Missionaries of Cristo Selvatra"));
        assertEquals("MCS", text(screen, R.id.code_val));
        assertEquals("Fr. Joseph Kurian", text(screen, R.id.superior_val));
        assertEquals("1921", text(screen, R.id.year_val));
        assertEquals("Founded in 1921 to serve the poor of the coast.", text(screen, R.id.idHistory).trim());

        home.findViewById(R.id.idCongregationHeads).performClick();
        ExpandableListView heads = filled(R.id.expandableProvinceHeadList);
        waitFor(() -> texts(heads).contains("Fr. Joseph Kurian (Superior General)"));
        assertEquals("General Administration", text(screen, R.id.textViewLocation));

        home.onBackPressed();
        // After Back, the institutions link has to exist again before it can be clicked.
        waitFor(() -> home.findViewById(R.id.idCongregationInstitution) != null);
        home.findViewById(R.id.idCongregationInstitution).performClick();
        ExpandableListView institutions = filled(R.id.expandableInstituionList);
        waitFor(() -> texts(institutions).contains("Cristo Selvatra College"));
        assertTrue(texts(institutions).contains("Cristo Selvatra Hospital"));
    }

    /**
     * Lists the congregation's institutions, checks that a parish is not among them, expands the
     * college, and narrows the list by search.
     */
    @Test
    public void congregationInstitutionsFromHomeListSearchAndExpand() {
        ExpandableListView list = openList("admin", "admin123", R.id.idClickInstitution, R.id.expandableInstituionList);
        waitFor(() -> texts(list).contains("Cristo Selvatra Hospital"));
        assertTrue(texts(list).contains("Cristo Selvatra College"));
        assertFalse(groups(list).contains("St. Antony's Parish"));
        List<String> shown = expand(list, "Cristo Selvatra College", "Fr. Joseph Kurian");
        assertTrue(shown.contains("+91 9447093003"));
        assertTrue(shown.contains("college@cristo-selvatra.example.org"));
        search("hosp");
        waitFor(() -> !texts(list).contains("Cristo Selvatra College"));
        assertTrue(texts(list).contains("Cristo Selvatra Hospital"));
    }

    /** Opens a unit screen from its Home tile, narrows it by a search, expands a unit and opens its members. */
    private List<String> unitScreen(int tile, String unit, String other, String superior, String query) {
        ExpandableListView list = openList("admin", "admin123", tile, listOf(tile));
        waitFor(() -> texts(list).contains(unit) && texts(list).contains(other));
        search(query);
        waitFor(() -> !texts(list).contains(other));
        List<String> shown = expand(list, unit, superior);
        clickInList(list, R.id.idDelegationAndViceProvinceMembers);
        waitFor(() -> home.findViewById(R.id.delegationMembersRecyclerView) != null
                && !texts(home.findViewById(R.id.delegationMembersRecyclerView)).isEmpty());
        return texts(home.findViewById(R.id.delegationMembersRecyclerView));
    }

    /**
     * Any tile other than the delegation tile maps to the vice province list id; the regions and
     * parishes screens use that id as well.
     */
    private static int listOf(int tile) {
        return tile == R.id.idClickDelegation ? R.id.expandableDelegationList : R.id.expandableViceProvinceList;
    }

    /**
     * Carmel is narrowed to Mount Carmel, and its members screen shows its own members only.
     */
    @Test
    public void viceProvincesFromHomeShowTheirSuperiorAndMembers() {
        List<String> members = unitScreen(R.id.idClickViceProvince, "Mount Carmel Vice Province", "Bethany Vice Province",
                "Fr. John Peter", "carmel");
        assertEquals("Vice Province Members", text(home.getWindow().getDecorView(), R.id.textViewLocation));
        assertTrue(members.contains("Br. Mark Antony"));
        assertFalse(members.contains("Fr. Luke Xavier"));
    }

    /**
     * Europe has exactly one member, Fr. Marco Rossi.
     */
    @Test
    public void delegationsFromHomeShowTheirSuperiorAndMembers() {
        List<String> members = unitScreen(R.id.idClickDelegation, "Europe Delegation", "West Africa Delegation",
                "Fr. Marco Rossi", "europe");
        assertEquals("Delegation Members", text(home.getWindow().getDecorView(), R.id.textViewLocation));
        assertEquals(List.of("Fr. Marco Rossi"), members);

        // a refresh that finds members again after an empty answer shows them
        List<Map<String, Object>> europe = server.records("res.member").stream().filter(m -> Integer.valueOf(84).equals(m.get("delegation_id"))).toList();
        // The members with delegation_id 84 are taken out so the first refresh gets an empty
        // answer and shows noData. Putting them back and refreshing again must list them and hide
        // noData.
        server.records("res.member").removeAll(europe);
        home.findViewById(R.id.image_refresh).performClick();
        waitFor(() -> home.findViewById(R.id.noData).isShown());
        server.records("res.member").addAll(europe);
        home.findViewById(R.id.image_refresh).performClick();
        waitFor(() -> texts(home.findViewById(R.id.delegationMembersRecyclerView)).contains("Fr. Marco Rossi"));
        assertFalse(home.findViewById(R.id.noData).isShown());
    }

    @Test
    public void regionsAndParishesFromHomeListSearchAndExpand() {
        // The regions screen opens from the idClickNews1 tile and reuses the vice province list
        // id, so no vice province may appear in it.
        ExpandableListView regions = openList("admin", "admin123", R.id.idClickNews1, R.id.expandableViceProvinceList);
        waitFor(() -> texts(regions).contains("Northern Region") && texts(regions).contains("Southern Region"));
        assertFalse(groups(regions).contains("Mount Carmel Vice Province"));
        search("south");
        waitFor(() -> !texts(regions).contains("Northern Region"));
        List<String> region = expand(regions, "Southern Region", "Fr. Anthony Pinto");
        assertTrue(region.contains("south.region@cristo-selvatra.example.org"));

        // The Home button leaves the regions screen before the parishes are opened with a fresh
        // login.
        home.findViewById(R.id.idBottomHomeBtn).performClick();
        ExpandableListView parishes = openList("admin", "admin123", R.id.idClickAnniversary, R.id.expandableViceProvinceList);
        waitFor(() -> texts(parishes).contains("St. Antony's Parish") && texts(parishes).contains("Our Lady of Lourdes Parish"));
        search("lourdes");
        waitFor(() -> !texts(parishes).contains("St. Antony's Parish"));
        List<String> parish = expand(parishes, "Our Lady of Lourdes Parish", "+91 9447092002");
        assertTrue(parish.contains("lourdes@cristo-selvatra.example.org"));
    }

    /**
     * The province account's list leaves out St. Thomas while Sacred Heart is shown.
     */
    @Test
    public void aProvinceUserSeesTheOtherProvincesOnly() {
        ExpandableListView list = openList("province", "province123", R.id.idClickProvince1, R.id.expandableMemberList);
        waitFor(() -> texts(list).contains("Sacred Heart Province SHP"));
        assertFalse(groups(list).contains("St. Thomas Province STP"));
    }

    /**
     * Checks that refresh picks up a new delegation from the server, then that the bar's back
     * arrow returns Home and its menu button opens the menus dashboard.
     */
    @Test
    public void theBarRefreshesFromTheStandInGoesBackAndOpensTheMenus() {
        ExpandableListView list = openList("admin", "admin123", R.id.idClickDelegation, R.id.expandableDelegationList);
        waitFor(() -> texts(list).contains("Europe Delegation"));
        // The first community record is copied, and its id, name and is_delegation are overridden
        // so it appears as a new delegation.
        Map<String, Object> added = new HashMap<>(server.records("res.community").get(0));
        added.putAll(Map.of("id", 89, "name", "Brazil Delegation", "is_delegation", true));
        server.records("res.community").add(added);
        home.findViewById(R.id.image_refresh).performClick();
        waitFor(() -> texts(home.findViewById(R.id.expandableDelegationList)).contains("Brazil Delegation"));

        // The bar's back arrow leads to Home; reopening the delegations tile and tapping the menu
        // button then reach the menus dashboard.
        home.findViewById(R.id.imageViewBackForImage).performClick();
        waitFor(() -> destination() == R.id.navigation_home);
        home.findViewById(R.id.idClickDelegation).performClick();
        waitFor(() -> destination() == R.id.delegation_fragment);
        home.findViewById(R.id.idBottomMenuBtn).performClick();
        waitFor(() -> destination() == R.id.menusDashboardFragment);
    }
}
