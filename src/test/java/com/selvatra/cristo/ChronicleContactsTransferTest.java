/*
 * Tests three list screens opened from Home's options menu: chronicle, contacts and transfer. Each
 * test signs in as the member user, clicks the menu item, waits for the matching destination, then
 * lays the list out by hand so its rows exist as children. It then checks the adapter's count and
 * row texts, a swipe that removes a chronicle row, and the download request a contact row hands to
 * DownloadManager.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.activity.HomeActivity;

import java.lang.reflect.Field;

import org.junit.Test;

public class ChronicleContactsTransferTest extends StandInTestBase {

    /** Opens a screen from Home's options menu and returns its list once laid out. */
    private static RecyclerView openFromMenu(HomeActivity home, int destination, int list) {
        NavController navController = Navigation.findNavController(home, R.id.nav_host_fragment);
        shadowOf(home).clickMenuItem(destination);
        waitFor(() -> navController.getCurrentDestination().getId() == destination);
        return layOut(home.findViewById(list));
    }

    /**
     * A measure and a fixed 1000 by 2000 layout give the list attached children for getChildAt.
     */
    private static RecyclerView layOut(RecyclerView recyclerView) {
        waitFor(() -> true);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        return recyclerView;
    }

    @Test
    public void chronicleListsItsRowsAndASwipeRemovesOne() throws Exception {
        HomeActivity home = HomeTest.home("member", "member123");
        RecyclerView list = openFromMenu(home, R.id.chroniclerFragment, R.id.recyclerViewChronicler);
        assertEquals(6, list.getAdapter().getItemCount());

        // The swipe handler is the list's first item decoration. Its private callback is read by
        // reflection and onSwiped is called directly, with no touch gesture.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper))
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // The count drops from 6 to 5, and after a new layout the first row is the former second.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("2.Chennai - Ayanavaram", text(layOut(list).getChildAt(0), R.id.textViewItem));
    }

    @Test
    public void contactsRowHandsADownloadToTheDownloadManager() {
        HomeActivity home = HomeTest.home("member", "member123");
        RecyclerView list = openFromMenu(home, R.id.contactsFragment, R.id.recyclerViewContacts);
        assertEquals(4, list.getAdapter().getItemCount());

        // Clicking the first contact queues exactly one download request.
        list.getChildAt(0).performClick();
        DownloadManager manager = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    @Test
    public void transferListsItsPlaces() {
        HomeActivity home = HomeTest.home("member", "member123");
        RecyclerView list = openFromMenu(home, R.id.transferFragment, R.id.recyclerViewTransfer);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Ayanavaram", text(list.getChildAt(3), R.id.textViewItem));
    }
}
