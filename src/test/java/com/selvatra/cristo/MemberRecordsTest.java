/*
 * Exercises the add, edit and delete cycle on five record screens for the member GEORGE, checking
 * each step in three places: the list rows, the records the server holds, and the field errors
 * that block a save. Every test follows the same order with MemberRecordsTestBase's helpers: open
 * the screen, wait for the list's starting row count, tap the add button or a row's popup menu,
 * fill the dialog, save, then wait for the list to change. Dates are picked as numbers, shown as
 * day-month-year in rows and dialogs, and stored on the server as year-month-day.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Family, formation, holy orders, health and profession: list, add, edit and delete. */
public class MemberRecordsTest extends MemberRecordsTestBase {

    @Test
    public void familyMemberAddedEditedAndDeleted() {
        // open logs in as the member and navigates with memberId set to GEORGE; the server already
        // holds three family rows for him.
        open(R.id.action_nav_members_to_familyInfoFragment, GEORGE);
        waitFor(() -> rows(R.id.familyInfoRecycler) == 3);
        // rowText joins every visible text of a row with "|", so labels and values alternate. The
        // message argument prints the whole row if the check fails.
        assertTrue(rowText(R.id.familyInfoRecycler, 0), rowText(R.id.familyInfoRecycler, 0).contains("Gender|Male|Relationship|Parent|"));

        home.findViewById(R.id.idAddFamilyInfo).performClick();
        Dialog add = dialogWith(R.id.edtFamilyName);
        assertEquals("Create Family Info", field(add, R.id.idDialogTitle));
        type(add, R.id.edtFamilyName, "Joseph Varghese");
        // The first save has a name but no gender, so it must fail with the gender error and leave
        // the dialog open for the picks that follow.
        save(add);
        assertEquals("Please select gender", ((EditText) add.findViewById(R.id.edtFamilyGender)).getError().toString());
        add.findViewById(R.id.edtFamilyGender).performClick();
        pick("Male");
        add.findViewById(R.id.edtFamilyRelationship).performClick();
        pick("Siblings");
        type(add, R.id.edtFamilyContactNumber, "+91 9447011223");
        type(add, R.id.edtFamilyOcuupation, "Engineer");
        // pickDate takes month 1-12 and subtracts one for the picker, so 7 is July: the row then
        // shows 14-07-1989 and the server stores 1989-07-14.
        pickDate(add, R.id.edtDOB, 1989, 7, 14);
        save(add);

        waitFor(() -> rows(R.id.familyInfoRecycler) == 4);
        Map<String, Object> added = record("res.religious.family", "name", "Joseph Varghese");
        assertEquals(GEORGE, added.get("member_id"));
        assertEquals("1989-07-14", added.get("birth_date"));
        assertEquals("Siblings", added.get("relationship"));
        assertTrue(rowText(R.id.familyInfoRecycler, 3).contains("Name|Joseph Varghese|Gender|Male|Relationship|Siblings|Contact Number|+91 9447011223|Occupation|Engineer|Date of Birth|14-07-1989|"));

        // Row 3 is the new record, appended after the three existing ones. Its txtRecordMore label
        // opens the popup holding Edit and Delete.
        rowMenu(R.id.familyInfoRecycler, 3, R.id.txtRecordMore, "Edit");
        Dialog edit = dialogWith(R.id.edtFamilyName);
        // The edit dialog shows the stored date back in day-month-year form.
        assertEquals("14-07-1989", field(edit, R.id.edtDOB));
        type(edit, R.id.edtFamilyOcuupation, "Architect");
        save(edit);
        waitFor(() -> rowText(R.id.familyInfoRecycler, 3).contains("Occupation|Architect|"));
        // The edit touched only the occupation, so the birth date is still expected in
        // year-month-day form.
        assertEquals("1989-07-14", added.get("birth_date"));

        rowMenu(R.id.familyInfoRecycler, 3, R.id.txtRecordMore, "Delete");
        confirmDelete();
        waitFor(() -> rows(R.id.familyInfoRecycler) == 3);
        // record returns null when no server record matches, which shows the delete reached the
        // server and not just the list.
        assertNull(record("res.religious.family", "name", "Joseph Varghese"));
    }

    @Test
    public void formationAddedWithStageAndSearchedHouseEditedAndDeleted() {
        open(R.id.action_nav_members_to_formationFragment, GEORGE);
        waitFor(() -> rows(R.id.formationRecycler) == 2);

        home.findViewById(R.id.idAddFormation).performClick();
        Dialog add = dialogWith(R.id.edtFormationStage);
        // The house picker is opened only after the res.community search has been answered.
        waitForRequest("search_read/res.community");
        add.findViewById(R.id.edtFormationStage).performClick();
        pick("Juniorate");
        add.findViewById(R.id.edtFormationHouse).performClick();
        Dialog houses = dialogWith(R.id.lst_message_group);
        // Searching "flower" must narrow the house list to a single entry, which is then tapped.
        pickHouse(houses, "Little Flower House", "flower");
        assertEquals("Little Flower House", field(add, R.id.edtFormationHouse));
        type(add, R.id.edtFormationStartYear, "2014");
        type(add, R.id.edtFormationEndYear, "2016");
        add.findViewById(R.id.edtFormationStatus).performClick();
        pick("Completed");
        save(add);

        waitFor(() -> rows(R.id.formationRecycler) == 3);
        Map<String, Object> added = record("res.formation", "start_year", "2014");
        // Stage and house are stored as ids, not names; these checks tie the stored ids to the
        // picked entries.
        assertEquals(4, added.get("formation_stage_id"));
        assertEquals(4, added.get("house_id"));
        // Any Study Done was left empty and shows as "-----".
        assertTrue(rowText(R.id.formationRecycler, 2).contains("Stage|Juniorate|House Name|Little Flower House|Start Year|2014|End Year|2016|Any Study Done|-----|Status|Completed|"));

        rowMenu(R.id.formationRecycler, 2, R.id.txtRecordMore, "Edit");
        Dialog edit = dialogWith(R.id.edtFormationStage);
        assertEquals("Edit Formation", field(edit, R.id.idDialogTitle));
        type(edit, R.id.edtFormationAnyStudies, "Diploma in counselling");
        save(edit);
        waitFor(() -> rowText(R.id.formationRecycler, 2).contains("Any Study Done|Diploma in counselling|"));
        // Filling in the studies field must leave both stored ids as they were.
        assertEquals(4, added.get("formation_stage_id"));
        assertEquals(4, added.get("house_id"));

        rowMenu(R.id.formationRecycler, 2, R.id.txtRecordMore, "Delete");
        confirmDelete();
        waitFor(() -> rows(R.id.formationRecycler) == 2);
        assertNull(record("res.formation", "start_year", "2014"));
    }

    /** Taps a house in the searchable house list. */
    private void pickHouse(Dialog houses, String name, String search) {
        // Typing into the search field filters the list before it is laid out.
        type(houses, R.id.search, search);
        androidx.recyclerview.widget.RecyclerView list = houses.findViewById(R.id.lst_message_group);
        // Measuring and laying out the list creates its row views; without this,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Exactly one match is required, so a looser search term fails here instead of picking
        // another house.
        assertEquals(1, list.getAdapter().getItemCount());
        android.widget.TextView entry = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dropDownTextView);
        assertEquals(name, entry.getText().toString());
        entry.performClick();
    }

    @Test
    public void holyOrderAddedEditedAndDeletedAndADateIsRequired() {
        open(R.id.action_nav_members_to_holyOrderFragment, GEORGE);
        // GEORGE starts with no holy orders, so the no_data view is what shows.
        waitFor(() -> home.findViewById(R.id.no_data).isShown());

        home.findViewById(R.id.idAddHolyOrder).performClick();
        Dialog add = dialogWith(R.id.edtHolyOrder);
        pickDate(add, R.id.edtHolyDate, 2022, 12, 27);
        // A date alone is not enough: this save fails on the missing order.
        save(add);
        assertEquals("Please select order", ((EditText) add.findViewById(R.id.edtHolyOrder)).getError().toString());
        // Clearing the date lets the next save test the date rule by itself, with order and place
        // filled.
        type(add, R.id.edtHolyDate, "");
        add.findViewById(R.id.edtHolyOrder).performClick();
        pick("Deacon");
        type(add, R.id.edtHolyPlace, "St. Mary's Cathedral, Kochi");
        save(add);
        assertEquals("Please select date", ((EditText) add.findViewById(R.id.edtHolyDate)).getError().toString());
        // Neither failed save reached the server: it holds no holy order for GEORGE.
        assertTrue(server.records("res.holyorder").stream().noneMatch(r -> Integer.valueOf(GEORGE).equals(r.get("member_id"))));

        pickDate(add, R.id.edtHolyDate, 2022, 12, 27);
        type(add, R.id.edtHolyMinister, "Bishop Joseph Mar Thomas");
        save(add);
        waitFor(() -> rows(R.id.holyOrderRecycler) == 1);
        Map<String, Object> added = record("res.holyorder", "date", "2022-12-27");
        assertEquals(GEORGE, added.get("member_id"));
        assertEquals("Deacon", added.get("order"));
        // The whole row is compared once the Edit / Delete label text is dropped, so any extra or
        // missing field fails. Status was never picked, yet the row shows Active.
        assertEquals("Order|Deacon|Date|27-12-2022|Place|St. Mary's Cathedral, Kochi|Minister|Bishop Joseph Mar Thomas|Status|Active|",
                rowText(R.id.holyOrderRecycler, 0).replace("Edit / Delete|", ""));

        rowMenu(R.id.holyOrderRecycler, 0, R.id.txtRecordMore, "Edit");
        // Editing opens a different dialog from adding, found by edtValueOne; judging by the
        // picks, its first field takes the order and its fifth the status.
        Dialog edit = dialogWith(R.id.edtValueOne);
        assertEquals("Holy Order", field(edit, R.id.idDialogTitle));
        edit.findViewById(R.id.edtValueOne).performClick();
        pick("Priest");
        edit.findViewById(R.id.edtValueFive).performClick();
        pick("Completed");
        save(edit);
        waitFor(() -> rowText(R.id.holyOrderRecycler, 0).contains("Order|Priest|"));
        // Picking Completed is stored as the state value "done".
        assertEquals("done", added.get("state"));
        assertEquals("2022-12-27", added.get("date"));

        rowMenu(R.id.holyOrderRecycler, 0, R.id.txtRecordMore, "Delete");
        confirmDelete();
        waitFor(() -> home.findViewById(R.id.no_data).isShown());
        assertNull(record("res.holyorder", "date", "2022-12-27"));
    }

    @Test
    public void healthRecordAddedWithItsDiseaseEditedAndDeleted() {
        open(R.id.action_nav_members_to_memberHealthFragment, GEORGE);
        waitFor(() -> rows(R.id.memberHealthRecycler) == 1);

        home.findViewById(R.id.idAddMemberHealth).performClick();
        // The add dialog is found by its disease field, which opens a list of diseases to pick
        // from.
        Dialog add = dialogWith(R.id.edtDisease_disorder);
        add.findViewById(R.id.edtDisease_disorder).performClick();
        pick("Hypertension");
        pickDate(add, R.id.edtStart_date, 2023, 1, 10);
        save(add);
        // With a start date but no end date, the save fails on the end date field.
        assertEquals("Please enter Date", ((EditText) add.findViewById(R.id.edtEnd_date)).getError().toString());
        pickDate(add, R.id.edtEnd_date, 2023, 6, 30);
        type(add, R.id.edtReferred_physician, "Dr. Suresh Menon");
        save(add);

        waitFor(() -> rows(R.id.memberHealthRecycler) == 2);
        Map<String, Object> added = record("res.member.health", "start_date", "2023-01-10");
        // The picked disease is stored by id rather than by name.
        assertEquals(2, added.get("disease_disorder_id"));
        // Here the new row appears at position 0, not appended last as on the other screens.
        assertTrue(rowText(R.id.memberHealthRecycler, 0).contains("Disease / Disorder|Hypertension|Start Date|10-01-2023|End Date|30-06-2023|"));

        rowMenu(R.id.memberHealthRecycler, 0, R.id.txtRecordMore, "Edit");
        Dialog edit = dialogWith(R.id.edtDisease_disorder);
        assertEquals("10-01-2023", field(edit, R.id.edtStart_date));
        type(edit, R.id.edtParticulars, "Under medication");
        save(edit);
        waitFor(() -> rowText(R.id.memberHealthRecycler, 0).contains("Particulars|Under medication|"));
        // Editing only the particulars must leave the stored disease id unchanged.
        assertEquals(2, added.get("disease_disorder_id"));

        rowMenu(R.id.memberHealthRecycler, 0, R.id.txtRecordMore, "Delete");
        confirmDelete();
        waitFor(() -> rows(R.id.memberHealthRecycler) == 1);
        assertNull(record("res.member.health", "start_date", "2023-01-10"));
    }

    @Test
    public void professionAddedEditedAndDeleted() {
        open(R.id.action_nav_members_to_professionFragment, GEORGE);
        // Two profession rows exist before the test adds one.
        waitFor(() -> rows(R.id.professionRecycler) == 2);

        home.findViewById(R.id.idAddProfession).performClick();
        Dialog add = dialogWith(R.id.edtProfessionType);
        add.findViewById(R.id.edtProfessionType).performClick();
        pick("Final");
        pickDate(add, R.id.edtProfessionDate, 2019, 5, 24);
        type(add, R.id.edtProfessionPlace, "St. Joseph's House");
        save(add);
        // Type, date and place are filled, so the missing status alone blocks this save.
        assertEquals("Please select status", ((EditText) add.findViewById(R.id.edtProfessionStatus)).getError().toString());
        add.findViewById(R.id.edtProfessionStatus).performClick();
        pick("Active");
        save(add);

        waitFor(() -> rows(R.id.professionRecycler) == 3);
        Map<String, Object> added = record("res.profession", "profession_date", "2019-05-24");
        assertEquals("Final", added.get("type"));
        // Years was left empty and shows as "-----".
        assertTrue(rowText(R.id.professionRecycler, 2).contains("Type|Final|Date|24-05-2019|Place|St. Joseph's House|Years|-----|Status|Active|"));

        rowMenu(R.id.professionRecycler, 2, R.id.txtRecordMore, "Edit");
        Dialog edit = dialogWith(R.id.edtValueOne);
        assertEquals("Profession", field(edit, R.id.idDialogTitle));
        // The row check below shows that edtValueFour feeds the Years column.
        type(edit, R.id.edtValueFour, "Life");
        save(edit);
        waitFor(() -> rowText(R.id.professionRecycler, 2).contains("Years|Life|"));
        // The stored profession date stays in year-month-day form after the edit.
        assertEquals("2019-05-24", added.get("profession_date"));

        rowMenu(R.id.professionRecycler, 2, R.id.txtRecordMore, "Delete");
        confirmDelete();
        waitFor(() -> rows(R.id.professionRecycler) == 2);
        assertNull(record("res.profession", "profession_date", "2019-05-24"));
    }

    @Test
    public void aFailedWriteShowsTheServersMessageAndKeepsTheDialog() {
        // Tests a write that fails on the server: the record is removed after its edit dialog
        // opens, so the save targets a record that no longer exists.
        open(R.id.action_nav_members_to_familyInfoFragment, GEORGE);
        waitFor(() -> rows(R.id.familyInfoRecycler) == 3);
        rowMenu(R.id.familyInfoRecycler, 2, R.id.txtRecordMore, "Edit");
        Dialog edit = dialogWith(R.id.edtFamilyName);
        // meanwhile someone else deletes the record
        server.records("res.religious.family").removeIf(r -> "Anna Varghese".equals(r.get("name")));
        type(edit, R.id.edtFamilyOcuupation, "Doctor");
        save(edit);
        // String.valueOf turns the null returned before any toast into text, so polling can start
        // before the toast appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Record does not exist"));
        // The dialog stays open on failure, so the entered text is not lost.
        assertTrue(edit.isShowing());
    }

    @Test
    public void aHousePickedForOneFormationIsNotWrittenIntoTheNextEdited() {
        // Checks that a house picked while editing row 1 is not carried into a later edit of row
        // 0, which changes only the end year.
        open(R.id.action_nav_members_to_formationFragment, GEORGE);
        waitFor(() -> rows(R.id.formationRecycler) == 2);
        rowMenu(R.id.formationRecycler, 1, R.id.txtRecordMore, "Edit");
        Dialog first = dialogWith(R.id.edtFormationHouse);
        first.findViewById(R.id.edtFormationHouse).performClick();
        pickHouse(dialogWith(R.id.lst_message_group), "Little Flower House", "flower");
        save(first);
        waitFor(() -> rowText(R.id.formationRecycler, 1).contains("House Name|Little Flower House|"));

        rowMenu(R.id.formationRecycler, 0, R.id.txtRecordMore, "Edit");
        Dialog second = dialogWith(R.id.edtFormationEndYear);
        type(second, R.id.edtFormationEndYear, "2010");
        save(second);
        waitFor(() -> rowText(R.id.formationRecycler, 0).contains("End Year|2010|"));
        // Row 0 must still show its own stage and house, not the house picked for row 1.
        assertTrue(rowText(R.id.formationRecycler, 0).contains("Stage|Aspirancy|House Name|Holy Family House|"));
        // The server's first formation record must keep its original house_id after the second
        // save.
        assertEquals(3, server.records("res.formation").get(0).get("house_id"));
    }
}
