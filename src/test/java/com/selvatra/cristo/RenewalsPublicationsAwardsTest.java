/*
 * Exercises one member's renewals, publications and awards screens. Each test opens a screen
 * through a navigation action for a member id, fills the latest dialog field by field, saves, and
 * then compares the list rows with the server's records. Helpers such as open, dialogWith,
 * rowText, record and the GEORGE id are inherited from MemberRecordsTestBase. Rows are compared as
 * strings of joined texts, with the menu label stripped where a row carries one.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;

public class RenewalsPublicationsAwardsTest extends MemberRecordsTestBase {

    /**
     * Covers one renewal through add, a refused edit, a successful edit and delete, checking the
     * stored type id at each stage.
     */
    @Test
    public void renewalAddedWithItsDocumentTypeEditedAndDeleted() {
        open(R.id.action_nav_members_to_renewalsFragment, GEORGE);
        waitFor(() -> rows(R.id.renewalsRecycler) == 1);

        home.findViewById(R.id.idAddRenewals).performClick();
        Dialog add = dialogWith(R.id.edtDocumentType);
        add.findViewById(R.id.edtDocumentType).performClick();
        pick("Driving Licence");
        waitForRequest("document_number");
        type(add, R.id.edtDocumentNumber, "KL07 20150012345");
        type(add, R.id.edtAgency, "RTO Ernakulam");
        pickDate(add, R.id.edtValidFrom, 2015, 3, 2);
        pickDate(add, R.id.edtValidTo, 2035, 3, 1);
        save(add);

        waitFor(() -> rows(R.id.renewalsRecycler) == 2);
        // The record is found by its no field; member_id must be the member opened, and Driving
        // Licence is stored as document_type_id 2.
        Map<String, Object> added = record("member.statutory.renewals", "no", "KL07 20150012345");
        assertEquals(GEORGE, added.get("member_id"));
        assertEquals(2, added.get("document_type_id"));
        assertEquals("2035-03-01", added.get("valid_to"));
        // The row's menu label is removed before comparing, and the Next Renewal date, left unset,
        // shows as -----.
        assertEquals("Document Type|Driving Licence|Document Number|KL07 20150012345|Valid From|02-03-2015|Valid To|01-03-2035|Agency|RTO Ernakulam|Next Renewal|-----|",
                rowText(R.id.renewalsRecycler, 1).replace("Edit / Delete|", ""));

        // The arguments are the row index and the id of the view that opens that row's popup, here
        // txtRecordMore.
        rowMenu(R.id.renewalsRecycler, 1, R.id.txtRecordMore, "Edit");
        Dialog edit = dialogWith(R.id.edtDocumentNumber);
        assertEquals("Driving Licence", field(edit, R.id.edtDocumentType));
        type(edit, R.id.edtDocumentNumber, "");
        save(edit);
        // Clearing the number refuses the save; the expected message ends with a space.
        assertEquals("Please enter document Number ", ((EditText) edit.findViewById(R.id.edtDocumentNumber)).getError().toString());
        type(edit, R.id.edtDocumentNumber, "KL07 20150012345");
        pickDate(edit, R.id.edtNextRenewal, 2034, 12, 1);
        save(edit);
        waitFor(() -> rowText(R.id.renewalsRecycler, 1).contains("Next Renewal|01-12-2034|"));
        // The type id is checked again after an edit that only added the next renewal date.
        assertEquals(2, added.get("document_type_id"));

        rowMenu(R.id.renewalsRecycler, 1, R.id.txtRecordMore, "Delete");
        confirmDelete();
        waitFor(() -> rows(R.id.renewalsRecycler) == 1);
        // record returns null once the renewal is gone from the server.
        assertNull(record("member.statutory.renewals", "no", "KL07 20150012345"));
    }

    /**
     * Adds a Driving Licence renewal, then edits only the agency of row 0, the seeded renewal
     * M4821930. Its row must still read Passport, and its stored type must stay 1.
     */
    @Test
    public void aTypePickedForANewRenewalIsNotWrittenIntoTheNextEdited() {
        open(R.id.action_nav_members_to_renewalsFragment, GEORGE);
        waitFor(() -> rows(R.id.renewalsRecycler) == 1);
        home.findViewById(R.id.idAddRenewals).performClick();
        Dialog add = dialogWith(R.id.edtDocumentType);
        add.findViewById(R.id.edtDocumentType).performClick();
        pick("Driving Licence");
        waitForRequest("document_number");
        type(add, R.id.edtDocumentNumber, "KL07 20150012345");
        save(add);
        waitFor(() -> rows(R.id.renewalsRecycler) == 2);

        rowMenu(R.id.renewalsRecycler, 0, R.id.txtRecordMore, "Edit");
        Dialog edit = dialogWith(R.id.edtAgency);
        type(edit, R.id.edtAgency, "Passport Seva Kendra, Kochi");
        save(edit);
        waitFor(() -> rowText(R.id.renewalsRecycler, 0).contains("Agency|Passport Seva Kendra, Kochi|"));
        assertTrue(rowText(R.id.renewalsRecycler, 0).contains("Document Type|Passport|"));
        assertEquals(1, record("member.statutory.renewals", "no", "M4821930").get("document_type_id"));
    }

    @Test
    public void publicationAddedEditedAndDeleted() {
        open(R.id.action_provinceMemberDetailFragment_to_publicationsFragment, GEORGE);
        // The publications list uses the memberHealthRecycler id and starts with one seeded
        // publication.
        waitFor(() -> rows(R.id.memberHealthRecycler) == 1);
        assertTrue(rowText(R.id.memberHealthRecycler, 0).contains("Title|Prayer in Daily Life|Date|19-03-2020|Type|Book|"));

        home.findViewById(R.id.idAddPublication).performClick();
        Dialog add = dialogWith(R.id.edtPublicationTitle);
        // Saving the empty form puts the title error on its field.
        save(add);
        assertEquals("Please enter title", ((EditText) add.findViewById(R.id.edtPublicationTitle)).getError().toString());
        type(add, R.id.edtPublicationTitle, "Youth and the Parish");
        pickDate(add, R.id.edtPublicationDate, 2022, 9, 1);
        add.findViewById(R.id.edtPublicationType).performClick();
        pick("Article");
        type(add, R.id.edtPublisher, "Kerala Catholic Review");
        save(add);

        waitFor(() -> rows(R.id.memberHealthRecycler) == 2);
        Map<String, Object> added = record("res.member.publication", "title", "Youth and the Parish");
        assertEquals(GEORGE, added.get("member_id"));
        // Article is stored as publication_type_id 2.
        assertEquals(2, added.get("publication_type_id"));
        // The new publication is row 0, ahead of the seeded 2020 one, and Royalty, left blank,
        // shows as -----.
        assertEquals("Title|Youth and the Parish|Date|01-09-2022|Type|Article|Publisher|Kerala Catholic Review|Royalty|-----|",
                rowText(R.id.memberHealthRecycler, 0).replace("Edit / Delete|", ""));

        // Publication rows open their menu from profileEdit rather than txtRecordMore.
        rowMenu(R.id.memberHealthRecycler, 0, R.id.profileEdit, "Edit");
        Dialog edit = dialogWith(R.id.edtPublicationTitle);
        assertEquals("Edit Publication", field(edit, R.id.idDialogTitle));
        type(edit, R.id.edtRoyalty, "5%");
        save(edit);
        waitFor(() -> rowText(R.id.memberHealthRecycler, 0).contains("Royalty|5%|"));
        assertEquals(2, added.get("publication_type_id"));
        // The date is stored in ISO form, 2022-09-01, and both it and the type survive an edit
        // that only set the royalty.
        assertEquals("2022-09-01", added.get("publication_date"));

        rowMenu(R.id.memberHealthRecycler, 0, R.id.profileEdit, "Delete");
        confirmDelete();
        waitFor(() -> rows(R.id.memberHealthRecycler) == 1);
        assertNull(record("res.member.publication", "title", "Youth and the Parish"));
    }

    /**
     * Checks that the awards list reloads from the server on refresh, and that the bar's buttons
     * reach the menus, go back and return Home. A member with no awards shows no_data.
     */
    @Test
    public void awardsAreListedAndTheBarLeadsHomeAndToTheMenus() {
        open(R.id.action_nav_members_to_memberAwardFragment, GEORGE);
        waitFor(() -> rows(R.id.memberAwardRecycler) == 2);
        assertEquals("Award|Social Service Award|Date|15-08-2021|Awarded By|Kochi Corporation|Description|Flood relief work|",
                rowText(R.id.memberAwardRecycler, 0));

        // A record is removed straight from the server's list, so only the refresh can make the
        // screen's two rows become one.
        server.records("res.member.award").removeIf(r -> "Best Youth Animator".equals(r.get("name")));
        home.findViewById(R.id.image_refresh).performClick();
        waitFor(() -> rows(R.id.memberAwardRecycler) == 1);

        home.findViewById(R.id.idBottomMenuBtn).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.menusDashboardFragment);
        // Back from the menus returns to the awards screen rather than Home.
        home.onBackPressed();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.memberAwardFragment);
        home.findViewById(R.id.idArrowBack).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.navigation_home);

        // Member 1 has no awards, so the no_data view is the only sign that the load finished.
        open(R.id.action_nav_members_to_memberAwardFragment, 1);
        waitFor(() -> home.findViewById(R.id.no_data).isShown());
        home.findViewById(R.id.idBottomHomeBtn).performClick();
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.navigation_home);
    }

    /**
     * A blank award name is refused without creating a record; once the name is filled in, the
     * save adds an award for the member shown.
     */
    @Test
    public void awardAddedForTheMemberShownAndAnEmptyNameRefused() {
        open(R.id.action_nav_members_to_memberAwardFragment, GEORGE);
        waitFor(() -> rows(R.id.memberAwardRecycler) == 2);

        home.findViewById(R.id.idAddAward).performClick();
        Dialog add = dialogWith(R.id.edtAwardName);
        save(add);
        assertEquals("Please enter award", ((EditText) add.findViewById(R.id.edtAwardName)).getError().toString());
        // The server still holds its two awards after the refused save.
        assertEquals(2, server.records("res.member.award").size());
        type(add, R.id.edtAwardName, "Pro Ecclesia");
        pickDate(add, R.id.edtAwardDate, 2024, 6, 29);
        type(add, R.id.edtAwardedBy, "Archdiocese of Ernakulam");
        type(add, R.id.edtAwardDescription, "Service to the parishes");
        save(add);

        waitFor(() -> rows(R.id.memberAwardRecycler) == 3);
        assertEquals(GEORGE, record("res.member.award", "name", "Pro Ecclesia").get("member_id"));
        // The new award is row 0, above the two seeded ones.
        assertEquals("Award|Pro Ecclesia|Date|29-06-2024|Awarded By|Archdiocese of Ernakulam|Description|Service to the parishes|",
                rowText(R.id.memberAwardRecycler, 0));
    }
}
