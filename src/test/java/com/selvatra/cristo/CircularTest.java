/*
 * Tests the circulars screen, a ListView tree of years, months under an open year and circulars
 * under an open month, reached through NewsTest.openFromMenus as the province user. rows builds
 * every adapter row with getView rather than reading attached children, so it sees rows that have
 * not been laid out. tap clicks a row and waits until the adapter's count changes, which is how an
 * opened or closed branch shows. Viewing a circular starts DownloadOrViewPdfActivity with its
 * path; downloading goes through the storage permission screen to a DownloadManager request.
 */
package com.selvatra.cristo;

import static com.selvatra.cristo.NewsTest.openFromMenus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.module.members.education.DownloadOrViewPdfActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

public class CircularTest extends StandInTestBase {

    /** The texts of the tree's rows that show now: years, the months of open years, the circulars of open months. */
    private static List<String> rows(ListView tree) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = tree.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, tree);
            // Year and month rows carry textView and circular rows carry circularTitle, so
            // whichever is present gives the row's text.
            TextView text = row.findViewById(R.id.textView) != null ? row.findViewById(R.id.textView) : row.findViewById(R.id.circularTitle);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Taps a row of the tree and waits until the rows below it are shown or hidden. */
    private static void tap(ListView tree, String text) {
        int position = rows(tree).indexOf(text);
        int count = tree.getAdapter().getCount();
        tree.performItemClick(tree.getAdapter().getView(position, null, tree), position, 0);
        // A branch that opens or closes changes the adapter's count.
        waitFor(() -> tree.getAdapter().getCount() != count);
    }

    @Test
    public void circularsShowUnderTheirYearAndMonth() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickCircularMenu);
        ListView tree = home.findViewById(R.id.listView1);
        assertEquals(List.of("2025", "2024"), rows(tree));

        tap(tree, "2024");
        assertEquals(List.of("2025", "2024", "March", "February"), rows(tree));
        tap(tree, "March");
        // A month's circulars appear between that month and the next month row.
        assertEquals(List.of("2025", "2024", "March", "Easter Greetings", "Chapter Preparation", "February"), rows(tree));
    }

    @Test
    public void openingACircularShowsItsDocument() {
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickCircularMenu);
        ListView tree = home.findViewById(R.id.listView1);
        tap(tree, "2024");
        tap(tree, "February");

        // getView builds a new row for the circular, and its viewDocument button is clicked.
        View circular = tree.getAdapter().getView(rows(tree).indexOf("Lenten Letter"), null, tree);
        circular.findViewById(R.id.viewDocument).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DownloadOrViewPdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://files.cristo.example.org/circulars/lent2024.pdf", intent.getStringExtra("Path"));
        // Starts the activity from the captured intent to check that its title comes from the
        // circular.
        DownloadOrViewPdfActivity document = Robolectric.buildActivity(DownloadOrViewPdfActivity.class, intent).setup().get();
        assertEquals("Lenten Letter", text(document.getWindow().getDecorView(), R.id.toolbarHome_Title));
    }

    @Test
    public void downloadingACircularQueuesItsDocumentOnceStorageIsAllowed() {
        // Sets up the permission library's provider and grants both storage permissions before the
        // tap, so the permission screen finds them granted.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = openFromMenus("province", "province123", R.id.idClickCircularMenu);
        ListView tree = home.findViewById(R.id.listView1);
        tap(tree, "2024");
        tap(tree, "March");

        tree.getAdapter().getView(rows(tree).indexOf("Easter Greetings"), null, tree).findViewById(R.id.downloadDocument).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Android starts the permission screen the library asks for; it finds the permissions granted
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first queued request must point at the circular's document and save it under
        // CristoFiles, named after its title.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals("https://files.cristo.example.org/circulars/easter2024.pdf", request.getUri().toString());
        assertTrue(request.getDestination().toString().endsWith("/CristoFiles/Easter Greetings.pdf"));
    }
}

