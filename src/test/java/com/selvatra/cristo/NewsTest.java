/*
 * Drives the news screen under Robolectric. Each test logs in as the province, house or member
 * user and opens the screen from the menus dashboard. It then checks the rows shown against the
 * res.news records that the test server holds. The helpers wait for the progress overlay to drop
 * before reading the list, render every adapter item through its own view holder, and fake a left
 * swipe with raw touch events. The tests cover the tabs, title search, creating, editing,
 * swipe-to-delete with confirmation, and refusing an item without a title. The server's records
 * and request log are read afterwards to show what reached it.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.activity.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewsTest extends StandInTestBase {

    /** Logs in, waits for Home, opens the menus screen with Home's menu button and clicks a tile there. */
    static HomeActivity openFromMenus(String user, String password, int tile) {
        HomeActivity home = HomeTest.home(user, password);
        // Waits for Home's push message text to be non-empty before touching the bottom menu, so
        // the clicks below act on a loaded Home.
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.push_message).isEmpty());
        NavController navController = Navigation.findNavController(home, R.id.nav_host_fragment);
        home.findViewById(R.id.idBottomMenusBtn).performClick();
        // Waits for the menus dashboard to be the current destination before looking up the tile
        // id among Home's views.
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.menusDashboardFragment);
        home.findViewById(tile).performClick();
        // Runs the main looper's queued tasks so whatever the tile click posted has happened
        // before settle starts checking the overlay.
        shadowOf(Looper.getMainLooper()).idle();
        settle(home);
        return home;
    }

    /** Waits until the screen's request has been answered (the progress overlay is gone). */
    static void settle(HomeActivity home) {
        // The condition is met by both GONE and INVISIBLE, and it is met at once if the overlay
        // was never shown.
        waitFor(() -> home.findViewById(R.id.progressView).getVisibility() != View.VISIBLE);
    }

    /** The texts that each row of a list shows in the view with this id, top to bottom. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static List<String> rows(RecyclerView list, int id) {
        // Each adapter position is bound into a freshly created holder instead of reading
        // on-screen children. The result therefore includes rows scrolled out of view and follows
        // the adapter's current, possibly filtered, data. A null adapter yields an empty list.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(text(holder.itemView, id));
        }
        return texts;
    }

    /** The row on screen that shows this title. */
    private static View row(RecyclerView list, String title) {
        // Only laid-out children are searched, unlike rows(), so a title that is off screen ends
        // in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.newsTitleVal).equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Drags the first row from the right edge to the left edge, as a finger would. */
    private static void swipeFirstRowLeft(RecyclerView list) {
        long down = SystemClock.uptimeMillis();
        // Touch height is the vertical middle of the first child: for a row with top 0 and height
        // 120, y is 60.
        float y = list.getChildAt(0).getTop() + list.getChildAt(0).getHeight() / 2f;
        float x = list.getWidth() - 5;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // The drag runs from 5 pixels inside the right edge to 5 pixels inside the left edge.
            // With a width of 1000, step 1 gives 995 - 990/10 = 896, and step 10 gives 995 - 990 =
            // 5.
            x = list.getWidth() - 5 - step * (list.getWidth() - 10) / 10f;
            // Ten move events 10 ms apart make a steady leftward drag before the up event at 110
            // ms.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y, 0));
        // Idling for two seconds lets the delayed main-thread work started by the swipe run before
        // the caller looks for a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Map<String, Object> news(String title) {
        // Returns the first res.news record whose name equals the title, or null when none does,
        // so a deleted or renamed item reads as null.
        return server.records("res.news").stream().filter(r -> title.equals(r.get("name"))).findFirst().orElse(null);
    }

    @Test
    public void provinceUserSeesTheCongregationsThenTheirProvincesPublishedNews() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickNews1);
        RecyclerView list = home.findViewById(R.id.recyclerViewNews);
        // The screen opens on the congregation-wide list of four items, with the second tab
        // labelled Province News.
        assertEquals(List.of("General chapter announced", "Feast of St. Thomas celebrated",
                "Sacred Heart Province jubilee", "Provincial assembly at Kochi"), rows(list, R.id.newsTitleVal));
        assertEquals("Province News", text(home.getWindow().getDecorView(), R.id.provinceprogramBtn));

        // Switching to the province tab narrows the list to this user's two items, and each row's
        // state column then shows a date.
        home.findViewById(R.id.provinceprogramBtn).performClick();
        settle(home);
        assertEquals(List.of("Feast of St. Thomas celebrated", "Provincial assembly at Kochi"), rows(list, R.id.newsTitleVal));
        assertEquals(List.of("03-07-2024", "10-05-2024"), rows(list, R.id.newsStateVal));
        // Trimmed so that whitespace around the rendered description does not fail the comparison.
        assertEquals("The province celebrated its patron's feast.", rows(list, R.id.newsDescVal).get(0).trim());
        // The add button is visible to the province user on this tab.
        assertEquals(View.VISIBLE, home.findViewById(R.id.fltBtnNewsAdd).getVisibility());
    }

    @Test
    public void searchNarrowsTheNewsByTitle() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickNews1);
        RecyclerView list = home.findViewById(R.id.recyclerViewNews);
        ((EditText) home.findViewById(R.id.editTextSubjectSearch)).setText("feast");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Feast of St. Thomas celebrated"), rows(list, R.id.newsTitleVal));

        // a house opens on the congregation-wide list, which the search narrows too
        HomeActivity house = openFromMenus("house", "house123", R.id.idClickNews1);
        RecyclerView houseList = house.findViewById(R.id.recyclerViewNews);
        // The house user starts on the full four-item congregation list.
        assertEquals(4, houseList.getAdapter().getItemCount());
        ((EditText) house.findViewById(R.id.editTextSubjectSearch)).setText("chapter");
        waitFor(() -> houseList.getAdapter().getItemCount() == 1);
        assertEquals(List.of("General chapter announced"), rows(houseList, R.id.newsTitleVal));
    }

    @Test
    public void memberSeesTheCongregationsNewsWithoutTabsOrAdding() {
        HomeActivity home = openFromMenus("member", "member123", R.id.idClickNews1);
        RecyclerView list = home.findViewById(R.id.recyclerViewNews);
        assertEquals(4, rows(list, R.id.newsTitleVal).size());
        // For the member user, both the tab bar and the add button are GONE, not merely hidden.
        assertEquals(View.GONE, home.findViewById(R.id.LinearTab).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fltBtnNewsAdd).getVisibility());
    }

    @Test
    public void createdNewsIsListedUnderTheAuthorsProvince() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickNews1);
        // The item is created from the province tab, and the saved record's type is later expected
        // to be Province.
        home.findViewById(R.id.provinceprogramBtn).performClick();
        settle(home);
        home.findViewById(R.id.fltBtnNewsAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Create News", text(home.getWindow().getDecorView(), R.id.newsToolbarTitle));

        type(home, R.id.newsTitle, "Youth camp #2 at Kochi");
        home.findViewById(R.id.newsState).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        type(home, R.id.newsDescription, "Forty young people took part.");
        home.findViewById(R.id.newsBtn).performClick();
        // Saving leaves the form, so the test waits until the list view exists again before
        // settling.
        waitFor(() -> home.findViewById(R.id.recyclerViewNews) != null);
        settle(home);

        Map<String, Object> created = news("Youth camp #2 at Kochi");
        assertEquals("publish", created.get("state"));
        assertEquals("Province", created.get("type"));
        // Reopening the province tab reloads the list, which shows the new item where the author's
        // province news is listed.
        home.findViewById(R.id.provinceprogramBtn).performClick();
        settle(home);
        assertTrue(rows(home.findViewById(R.id.recyclerViewNews), R.id.newsTitleVal).contains("Youth camp #2 at Kochi"));
    }

    @Test
    public void editingANewsItemChangesItsTitle() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickNews1);
        home.findViewById(R.id.provinceprogramBtn).performClick();
        settle(home);
        // Clicking a row opens the form in edit mode, prefilled with that item's title.
        row(home.findViewById(R.id.recyclerViewNews), "Provincial assembly at Kochi").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Edit News", text(home.getWindow().getDecorView(), R.id.newsToolbarTitle));
        assertEquals("Provincial assembly at Kochi", text(home.getWindow().getDecorView(), R.id.newsTitle));

        type(home, R.id.newsTitle, "Provincial assembly moved to Aluva");
        home.findViewById(R.id.newsBtn).performClick();
        waitFor(() -> home.findViewById(R.id.recyclerViewNews) != null);
        settle(home);

        assertNull(news("Provincial assembly at Kochi"));
        // The renamed record still has id 1 and the old title is gone, so the save changed the
        // existing record instead of adding one.
        assertEquals(1, ((Number) news("Provincial assembly moved to Aluva").get("id")).intValue());
        assertTrue(rows(home.findViewById(R.id.recyclerViewNews), R.id.newsTitleVal).contains("Provincial assembly moved to Aluva"));
    }

    @Test
    public void swipingANewsItemAwayAndConfirmingDeletesIt() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickNews1);
        // On this tab the province user can swipe to delete, and the first row there is "General
        // chapter announced".
        home.findViewById(R.id.provinceCalBtn).performClick();
        settle(home);
        RecyclerView list = home.findViewById(R.id.recyclerViewNews);
        assertEquals("General chapter announced", rows(list, R.id.newsTitleVal).get(0));

        swipeFirstRowLeft(list);
        // The swipe must open a confirmation dialog, and the record is only removed after Yes is
        // clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete this? ", text(dialog.getWindow().getDecorView(), R.id.txt_message));
        dialog.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> news("General chapter announced") == null);
        settle(home);
        assertFalse(rows(list, R.id.newsTitleVal).contains("General chapter announced"));
    }

    @Test
    public void aSwipeAfterASearchDeletesTheSwipedItem() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickNews1);
        home.findViewById(R.id.provinceCalBtn).performClick();
        settle(home);
        RecyclerView list = home.findViewById(R.id.recyclerViewNews);
        ((EditText) home.findViewById(R.id.editTextSubjectSearch)).setText("assembly");
        // getChildCount counts laid-out rows, so the single match sits at child 0, which is where
        // swipeFirstRowLeft drags.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Provincial assembly at Kochi", text(list.getChildAt(0), R.id.newsTitleVal));

        // Swipes the only visible row of the filtered list. The assertions below check that this
        // item is deleted and not the item at the same position in the unfiltered list.
        swipeFirstRowLeft(list);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_yes).performClick();
        // Waits until the server log shows an unlink request on res.news.
        waitFor(() -> server.log().stream().anyMatch(line -> line.contains("unlink/res.news")));
        settle(home);
        assertNull(news("Provincial assembly at Kochi"));
        assertNotNull(news("General chapter announced"));
        ((EditText) home.findViewById(R.id.editTextSubjectSearch)).setText("");
        // Clearing the search restores the full list minus the deleted item: three of the original
        // four rows.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("General chapter announced", "Feast of St. Thomas celebrated", "Sacred Heart Province jubilee"),
                rows(list, R.id.newsTitleVal));
    }

    @Test
    public void aTabWithoutSwipeToDeleteOffersNone() {
        HomeActivity home = openFromMenus("house", "house123", R.id.idClickNews1);
        // For the house user, the tab opened second offers no swipe-to-delete, so the drag must
        // neither show a dialog nor remove any record.
        home.findViewById(R.id.provinceprogramBtn).performClick();
        settle(home);
        home.findViewById(R.id.provinceCalBtn).performClick();
        settle(home);

        swipeFirstRowLeft(home.findViewById(R.id.recyclerViewNews));
        // A null latest dialog means no dialog was shown at any point in the test.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(news("General chapter announced"));
    }

    @Test
    public void newsWithoutATitleIsRefused() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickNews1);
        home.findViewById(R.id.provinceprogramBtn).performClick();
        settle(home);
        home.findViewById(R.id.fltBtnNewsAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        type(home, R.id.newsDescription, "No title given.");
        home.findViewById(R.id.newsBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The title is refused on the client with an error on the field. The server log shows that
        // no create request was sent.
        assertEquals("Please Enter News Title", ((EditText) home.findViewById(R.id.newsTitle)).getError().toString());
        assertNull(news(""));
        assertTrue(server.log().stream().noneMatch(line -> line.contains("create/res.news")));
    }
}
