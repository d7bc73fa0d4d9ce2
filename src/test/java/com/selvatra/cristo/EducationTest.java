/*
 * Robolectric tests for a member's education records. They fill the add and edit dialogs through
 * pickers and typed fields, and attach a PDF by answering the chooser's activity-for-result with a
 * temporary file. They check both the rows in educationRecycler and the stored
 * res.member.education records. Every test begins by waiting for the two existing records of
 * GEORGE. One test follows an attachment into DownloadOrViewPdfActivity, and another checks that
 * editing an older record right after an add saves that record's own values.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.selvatra.cristo.module.members.education.DownloadOrViewPdfActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class EducationTest extends MemberRecordsTestBase {

    /**
     * Model name passed to record() and server.records() to find the stored education rows.
     */
    private static final String MODEL = "res.member.education";

    @Test
    public void addWithAPdfFromTheMembersScreenThenEditAndDelete() throws Exception {
        // Reaches the list through the members screen's Education tile; the other tests navigate
        // to the education list directly with GEORGE.
        open(R.id.action_navigation_home_to_MembersFragment, 0);
        home.findViewById(R.id.idClickEducation).performClick();
        // Rows load asynchronously, so the test polls until both existing records are drawn before
        // reading row 0. rowText joins a row's texts with '|', as the expected strings show.
        waitFor(() -> rows(R.id.educationRecycler) == 2);
        assertTrue(rowText(R.id.educationRecycler, 0), rowText(R.id.educationRecycler, 0).contains("Program|Plus Two Science|"));

        home.findViewById(R.id.idAddEducation).performClick();
        // The add dialog is found as the dialog holding edtStudyLevel.
        Dialog add = dialogWith(R.id.edtStudyLevel);
        // One click on the study level leads to two picks: the level, then a program under it,
        // which later fills edtProgram.
        add.findViewById(R.id.edtStudyLevel).performClick();
        pick("Graduation");
        pick("Bachelor of Theology");
        add.findViewById(R.id.edtMode).performClick();
        pick("Regular");
        add.findViewById(R.id.edtState).performClick();
        pick("Completed");
        type(add, R.id.edtIntitution, "St. Joseph Pontifical Seminary");
        type(add, R.id.edtYOP, "2015");
        // Clicking the attachment field starts an activity for result. The test writes a small PDF
        // and answers that started intent with RESULT_OK and the file's Uri, as a document chooser
        // would; the field then shows the file name.
        add.findViewById(R.id.edtAttachment).performClick();
        File pdf = File.createTempFile("degree", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 degree".getBytes());
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertEquals(pdf.getName(), field(add, R.id.edtAttachment));
        save(add);

        // The new record is appended, so the list grows to three and the new row is index 2.
        waitFor(() -> rows(R.id.educationRecycler) == 3);
        Map<String, Object> added = record(MODEL, "institution", "St. Joseph Pontifical Seminary");
        assertEquals(GEORGE, added.get("member_id"));
        // The picked level and program are stored by id (2 and 3), and the status "Completed" is
        // stored as "done".
        assertEquals(2, added.get("study_level_id"));
        assertEquals(3, added.get("program_id"));
        assertEquals("done", added.get("state"));
        // the stand-in keeps the upload and stores the address, on DOMAIN_URL's host and port, that serves it
        String address = (String) added.get("attachment");
        assertTrue(address, address.startsWith(home.getString(R.string.DOMAIN_URL)));
        // served() fetches the stored address over the network, so equal bytes show the upload
        // came back unchanged.
        assertArrayEquals("%PDF-1.4 degree".getBytes(), served(address));
        // The Result field was left empty and shows as "-----".
        assertEquals("Edit / Delete|Study Level|Graduation|Program|Bachelor of Theology|Institution|St. Joseph Pontifical Seminary|"
                + "Year Of Passing|2015|Status|Completed|Mode|Regular|Result|-----|", rowText(R.id.educationRecycler, 2));

        // rowMenu opens row 2's more menu and chooses Edit; the edit dialog is then located
        // through its viewFiles button.
        rowMenu(R.id.educationRecycler, 2, R.id.txtRecordMore, "Edit");
        Dialog edit = dialogWith(R.id.viewFiles);
        assertEquals("Edit Education", field(edit, R.id.idDialogTitle));
        assertEquals("Bachelor of Theology", field(edit, R.id.edtProgram));
        type(edit, R.id.edtYOP, "2016");
        save(edit);
        // Saving reloads the list; the wait ends once row 2 shows the new year.
        waitFor(() -> rowText(R.id.educationRecycler, 2).contains("Year Of Passing|2016|"));
        // the untouched pickers keep the record's own study level and program
        assertEquals(2, added.get("study_level_id"));
        assertEquals(3, added.get("program_id"));

        // Delete asks for confirmation first; after confirming, the list drops back to two rows
        // and no record with that institution remains.
        rowMenu(R.id.educationRecycler, 2, R.id.txtRecordMore, "Delete");
        confirmDelete();
        waitFor(() -> rows(R.id.educationRecycler) == 2);
        assertNull(record(MODEL, "institution", "St. Joseph Pontifical Seminary"));
    }

    @Test
    public void anAttachmentOpensInTheDocumentViewerAndNoneIsRefused() {
        open(R.id.action_nav_members_to_educationFragment, GEORGE);
        waitFor(() -> rows(R.id.educationRecycler) == 2);

        // Row 0 is the record with an attachment and row 1 the one without, as the two halves of
        // this test show.
        rowMenu(R.id.educationRecycler, 0, R.id.txtRecordMore, "Edit");
        Dialog edit = dialogWith(R.id.viewFiles);
        edit.findViewById(R.id.viewFiles).performClick();
        // viewFiles starts the viewer with the record's title under "title" and the file address
        // under "Path"; the key names differ in case.
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(DownloadOrViewPdfActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Higher Secondary", viewer.getStringExtra("title"));
        String path = "https://files.cristo-selvatra.example.org/education/plus-two-certificate.pdf";
        assertEquals(path, viewer.getStringExtra("Path"));

        // The viewer is built from the same intent, so it reads the extras exactly as the list
        // sent them.
        DownloadOrViewPdfActivity document = Robolectric.buildActivity(DownloadOrViewPdfActivity.class, viewer).setup().get();
        assertEquals("Higher Secondary", text(document.getWindow().getDecorView(), R.id.toolbarHome_Title));
        WebView page = document.findViewById(R.id.webView_PdfViewer);
        // The WebView is given the file address itself.
        assertEquals(path, shadowOf(page).getLastLoadedUrl());
        // The download button enqueues one DownloadManager request for that address. Its
        // destination ends in a CristoFiles folder, and the file is named after the title plus
        // .pdf.
        document.findViewById(R.id.imgView_download).performClick();
        DownloadManager downloads = (DownloadManager) document.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(path, request.getUri().toString());
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath().endsWith("/CristoFiles/Higher Secondary.pdf"));
        // The app logo works as the viewer's back button and finishes it.
        document.findViewById(R.id.imgView_app_logo).performClick();
        assertTrue(document.isFinishing());

        // btn_no closes the first edit dialog before the second row's menu is opened.
        edit.findViewById(R.id.btn_no).performClick();
        rowMenu(R.id.educationRecycler, 1, R.id.txtRecordMore, "Edit");
        Dialog withoutFile = dialogWith(R.id.viewFiles);
        withoutFile.findViewById(R.id.viewFiles).performClick();
        // With no file, nothing is started and a toast explains why.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("File path should not be empty, Please upload the file...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studyLevelProgramAndModeAreRequired() {
        open(R.id.action_nav_members_to_educationFragment, GEORGE);
        waitFor(() -> rows(R.id.educationRecycler) == 2);
        home.findViewById(R.id.idAddEducation).performClick();
        Dialog add = dialogWith(R.id.edtStudyLevel);
        // Only the institution is filled, so the first save stops at the study level.
        type(add, R.id.edtIntitution, "Newman College");
        save(add);
        assertEquals("Please select study level", ((EditText) add.findViewById(R.id.edtStudyLevel)).getError().toString());

        add.findViewById(R.id.edtStudyLevel).performClick();
        // Once the level and program are picked, the next save stops at mode. Errors thus surface
        // one field at a time, study level first.
        pick("Post Graduation");
        pick("Master of Social Work");
        save(add);
        assertEquals("Please select mode", ((EditText) add.findViewById(R.id.edtMode)).getError().toString());
        // Letting a second pass runs any delayed work, so the checks after it show the dialog
        // stays open and no record was sent.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(add.isShowing());
        assertNull(record(MODEL, "institution", "Newman College"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.educationRecycler).getVisibility());
    }

    @Test
    public void editingAnotherRecordAfterAnAddKeepsThatRecordsProgramAndFile() throws Exception {
        open(R.id.action_nav_members_to_educationFragment, GEORGE);
        waitFor(() -> rows(R.id.educationRecycler) == 2);
        home.findViewById(R.id.idAddEducation).performClick();
        Dialog add = dialogWith(R.id.edtStudyLevel);
        add.findViewById(R.id.edtStudyLevel).performClick();
        pick("Post Graduation");
        pick("Master of Social Work");
        add.findViewById(R.id.edtMode).performClick();
        pick("Private");
        add.findViewById(R.id.edtAttachment).performClick();
        File pdf = File.createTempFile("msw", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 msw".getBytes());
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        save(add);
        waitFor(() -> rows(R.id.educationRecycler) == 3);

        // Row 1 is the second of the two existing records, not the new one at index 2. Editing it
        // just after an add checks that what is saved comes from this record.
        rowMenu(R.id.educationRecycler, 1, R.id.txtRecordMore, "Edit");
        Dialog edit = dialogWith(R.id.viewFiles);
        assertEquals("Sacred Heart College, Kochi", field(edit, R.id.edtIntitution));
        type(edit, R.id.edtResult, "First Rank");
        save(edit);
        Map<String, Object> edited = server.records(MODEL).get(1);
        waitFor(() -> "First Rank".equals(edited.get("result")));
        // Study level and program stay at 2, and the attachment stays the empty string rather than
        // the file uploaded for the add.
        assertEquals(2, edited.get("study_level_id"));
        assertEquals(2, edited.get("program_id"));
        assertEquals("", edited.get("attachment"));
    }

    /** The bytes served at an address. */
    private static byte[] served(String address) throws IOException {
        // URL.openStream issues a GET, and readAllBytes reads to the end of the stream.
        // Try-with-resources closes the stream even when reading throws.
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }
}
