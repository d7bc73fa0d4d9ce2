/*
 * The static helpers read and drive list views: texts collects the visible text of a view tree,
 * groups counts adapter groups, and clickRow clicks the row showing a given text. InstitutionsTest
 * reuses them. waitRunning advances the main looper's clock on each poll, so work posted with a
 * delay comes due. openHouses enters the houses screen as Home's tile does. The tests then page
 * and search a province's houses, open a house user's card and tabs, and follow the other-houses
 * list to another house's card.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.module.house_community.community.CommunityParentBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Houses: the province's paged list, a house's card with its tabs, the other houses and a house's card. */
public class HousesTest extends StandInTestBase {

    /** Logs in, starts Home and follows Home's house tile (the action and bundle HomeFragment's tile uses). */
    static HomeActivity openHouses(String user, String password) {
        logIn(user, password, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("communityType", "Own Community");
        Navigation.findNavController(home, R.id.nav_host_fragment).navigate(R.id.nav_home_to_house_community, bundle);
        // Idling runs the navigation's pending fragment work, so the houses fragment's views exist
        // before the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** waitFor, letting the main looper's clock run on so delayed posts (a 500 ms one here) come due. */
    static void waitRunning(BooleanSupplier condition) {
        waitFor(() -> {
            // The clock moves 100 ms per poll, so a post delayed 500 ms runs by about the fifth
            // poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The texts of the shown TextViews under a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and everything under them add nothing, so a GONE tab reads as an empty
        // list. Texts are gathered depth first, a parent before its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static int groups(ExpandableListView list) {
        // Zero until an adapter is set, that is, before the first load is shown.
        return list.getExpandableListAdapter() == null ? 0 : list.getExpandableListAdapter().getGroupCount();
    }

    /** Clicks the shown row whose text is given (a list row, a group row). */
    static void clickRow(ViewGroup list, String text) {
        // Only laid-out children are searched, so the row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                View row = list.getChildAt(i);
                if (list instanceof ExpandableListView) {
                    ExpandableListView expandable = (ExpandableListView) list;
                    // Child index i counts from the first visible row, so adding
                    // getFirstVisiblePosition gives the adapter position. performItemClick on a
                    // group row expands or collapses it.
                    int position = expandable.getFirstVisiblePosition() + i;
                    expandable.performItemClick(row, position, expandable.getItemIdAtPosition(position));
                } else {
                    row.performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // On failure the message lists the texts that were visible.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void provinceUserPagesSearchesAndExpandsTheProvincesHouses() {
        HomeActivity home = openHouses("sacredheart", "sacredheart123");
        ExpandableListView list = home.findViewById(R.id.expandableHouseCommunity);
        // The first page holds 100 groups.
        waitFor(() -> groups(list) == 100);
        // Sacred Heart Province has 105 houses: a first page of 100, then the rest
        assertTrue(texts(list).contains("Holy Family House"));
        TextView loadMore = home.findViewById(R.id.loadMorePage);
        assertEquals(View.VISIBLE, loadMore.getVisibility());

        // Load more asks for the next page at offset 100, as the log check shows. With all 105
        // loaded, the button is hidden, and index 104 is the last group.
        loadMore.performClick();
        waitFor(() -> groups(list) == 105);
        assertEquals("Mission House 103", ((CommunityParentBean) list.getExpandableListAdapter().getGroup(104)).getName());
        assertEquals(View.GONE, loadMore.getVisibility());
        assertTrue(server.log().stream().anyMatch(line -> line.contains("limit=100&offset=100")));

        // Search text narrows the list to a single group, which is then expanded to show its
        // contact details as child rows.
        type(home, R.id.editTextSubjectSearch, "little flower");
        waitFor(() -> groups(list) == 1);
        clickRow(list, "Little Flower House");
        waitFor(() -> texts(list).contains("littleflower@cristo-selvatra.example.org"));
        assertTrue(texts(list).contains("Fr. Anthony Pinto"));
        assertTrue(texts(list).contains("+91 9447078901"));
    }

    @Test
    public void houseUserSeesTheirHouseAndItsMembersInstitutionsAndFeasts() {
        // A house user lands on their own house card rather than on a list.
        HomeActivity home = openHouses("house", "house123");
        waitFor(() -> text(home.findViewById(R.id.card_Community), R.id.memberTabName).equals("St. Joseph's House"));
        assertEquals("Fr. Thomas Mathew", text(home.findViewById(R.id.card_Community), R.id.superiorName_val));
        assertEquals("stjoseph@cristo-selvatra.example.org", text(home.findViewById(R.id.card_Community), R.id.email));

        // the Members tab loads by itself, half a second after the card
        ExpandableListView tab = home.findViewById(R.id.expandCommunityMember);
        waitRunning(() -> texts(tab).contains("Br. George Varghese"));
        assertTrue(texts(tab).contains("Fr. Thomas Mathew"));
        assertFalse(texts(tab).contains("Fr. Anthony Pinto"));

        // The Feast Dates tab shows only this house's feasts and hides the members list.
        home.findViewById(R.id.FeastDatesTab).performClick();
        RecyclerView feasts = home.findViewById(R.id.feastDateTabRecycle);
        waitFor(() -> texts(feasts).contains("Feast of St. Joseph"));
        assertTrue(texts(feasts).contains("March"));
        assertTrue(texts(feasts).contains("House foundation day"));
        assertFalse(texts(feasts).contains("Annual retreat"));
        assertFalse(texts(feasts).contains("Feast of the Holy Family"));
        assertEquals(View.GONE, tab.getVisibility());

        // The Institutions tab reuses the same ExpandableListView as Members, now filled with
        // institutions, and hides the feasts list.
        home.findViewById(R.id.InstitutionTab).performClick();
        waitFor(() -> texts(tab).contains("St. Joseph's Higher Secondary School"));
        assertTrue(texts(tab).contains("St. Joseph's Boys' Home"));
        assertFalse(texts(tab).contains("Holy Family Hospital"));
        assertFalse(texts(tab).contains("Br. George Varghese"));
        assertEquals(View.GONE, feasts.getVisibility());
    }

    @Test
    public void otherHousesRowOpensThatHousesCardWithLinksToItsInstitutionsAndMembers() {
        HomeActivity home = openHouses("house", "house123");
        NavController navController = Navigation.findNavController(home, R.id.nav_host_fragment);
        waitFor(() -> text(home.findViewById(R.id.card_Community), R.id.memberTabName).equals("St. Joseph's House"));

        // The other-houses tab lists houses other than the user's own; here it holds only one.
        home.findViewById(R.id.otherProvince).performClick();
        RecyclerView others = home.findViewById(R.id.otherCommunity);
        waitFor(() -> texts(others).contains("Generalate House"));
        assertFalse(texts(others).contains("St. Joseph's House"));
        assertFalse(texts(others).contains("Holy Family House"));
        // refresh reloads this tab's list, and only it
        int requests = server.log().size();
        // The log size is taken before the click, so the first request after it must be the
        // house-name list. The wait also needs progressView hidden, so the list is final when
        // read.
        home.findViewById(R.id.image_refresh).performClick();
        waitFor(() -> server.log().size() > requests && home.findViewById(R.id.progressView).getVisibility() != View.VISIBLE);
        assertTrue(server.log().get(requests).contains("api_get_house_name_list"));
        assertEquals(List.of("Generalate House"), texts(others));
        // The province's house list stays hidden on this tab.
        assertEquals(View.GONE, home.findViewById(R.id.expandableHouseCommunity).getVisibility());

        // A row opens the other house's detail destination; the card appears only after its load,
        // so both are awaited.
        clickRow(others, "Generalate House");
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.otherCommunityBasicDetailsFragment
                && home.findViewById(R.id.cardViewDetails).getVisibility() == View.VISIBLE);
        View card = home.findViewById(R.id.cardViewDetails);
        assertEquals("Generalate House", text(home.getWindow().getDecorView(), R.id.textViewLocation));
        assertEquals("Fr. Joseph Kurian", text(card, R.id.superiorName_val));
        assertEquals("generalate.house@cristo-selvatra.example.org", text(card, R.id.email));

        // The institutions link opens the institutions list for that house only.
        home.findViewById(R.id.idHouseInstitutionsView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView institutions = home.findViewById(R.id.expandableMenberList);
        waitFor(() -> texts(institutions).contains("Generalate Library"));
        assertFalse(texts(institutions).contains("St. Joseph's Higher Secondary School"));

        // After going back, the members link opens that house's members card, whose tab loads
        // after a delay, hence waitRunning.
        navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.idHouseMembersView).performClick();
        waitRunning(() -> texts(home.findViewById(R.id.expandCommunityMember)).contains("Fr. Joseph Kurian"));
        assertEquals("Generalate House", text(home.findViewById(R.id.card_Community), R.id.memberTabName));
        assertFalse(texts(home.findViewById(R.id.expandCommunityMember)).contains("Br. George Varghese"));
    }
}
