/*
 * Fills the two-page New Project form as a logged-out guest, opened from the dashboard's
 * logged-out grid, and checks what the test server records and the dialogs around submission. Page
 * one holds project, address and contact fields, with a zip lookup that fills city and state; page
 * two collects scope-of-work lines into a list; the Next button moves between them and reads
 * "Submit" on the last page. The second test checks page-one validation and that a form left
 * unfinished makes the dashboard ask before starting a new one. click and clickDialog idle the
 * main looper after each tap so posted work runs before the next assertion; TicketJobTest reuses
 * click.
 */
package com.brateren.atlantis.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.ClientNewProject.NewProjectActivity;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A guest sends a Build-a-Crew inquiry from the dashboard's "New Project". */
@RunWith(RobolectricTestRunner.class)
public class NewProjectJobTest {

    /**
     * Both pages use R.id.et_title, so lookups go through the page's own root view rather than the
     * activity, which would find only one of them.
     */
    private static View page(NewProjectActivity activity, int index) {
        return activity.adapter.getItem(index).getView();
    }

    /** A tap; the looper then runs what the tap posted (ButterKnife re-enables clicks that way). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * which is a DialogInterface.BUTTON_* constant; the newest dialog is the one tapped, and the
     * looper is idled so its listener's posted work runs.
     */
    private static void clickDialog(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dashboard (logged out) → New Project → the form's screen. */
    static NewProjectActivity openForm() throws InterruptedException {
        // Built without logging in, so the New Project row is in simpleGrid1.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Screens.settle();
        Screens.tapRow(dashboard.simpleGrid1, "New Project");
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // Building the form from the dashboard's own intent gives it whatever extras the dashboard
        // passed.
        NewProjectActivity form = Robolectric.buildActivity(NewProjectActivity.class, next).setup().get();
        Screens.settle();
        return form;
    }

    /** Page 1 as a user fills it: the zip lookup fills city and state; the pickers keep their first values. */
    private static void fillPageOne(View one, String zip, String email) throws InterruptedException {
        type(one, R.id.et_title, "Warehouse Wi-Fi Survey");
        // Each picker is opened and confirmed with OK, so date and technician count stay at their
        // first values.
        click(one.findViewById(R.id.et_datepicker));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        click(one.findViewById(R.id.et_no_of_technicians));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        type(one, R.id.et_address_title, "North Warehouse");
        type(one, R.id.et_update_addressline1, "88 Pier Road");
        type(one, R.id.et_register_pincode, zip);
        // The lookup's answer arrives after setText returns; the 600 ms real wait gives it time
        // before settling fills city and state.
        Thread.sleep(600);
        Screens.settle();
        type(one, R.id.et_country, "USA");
        type(one, R.id.et__contact_name, "Chris Vega");
        type(one, R.id.et_contact_number, "2015550123");
        type(one, R.id.et__email, email);
    }

    @Test
    public void aGuestInquiryIsStoredAndLeadsBackToTheDashboard() throws Exception {
        NewProjectActivity form = openForm();
        View one = page(form, 0);
        // Zip 07302 resolves to city "Jersey City, New Jersey" and state "New Jersey": the city
        // field holds both.
        fillPageOne(one, "07302", "chris@warehouse.test");
        // Overwrites "USA"; the stored inquiry holds "United States", so the last text typed is
        // what is sent.
        type(one, R.id.et_country, "United States");
        assertEquals("Jersey City, New Jersey", ((EditText) one.findViewById(R.id.et_register_city)).getText().toString());
        assertEquals("New Jersey", ((EditText) one.findViewById(R.id.et_state)).getText().toString());
        click(form.btnNext);
        Screens.settle();
        // Valid page one moves the pager to index 1 and relabels the button.
        assertEquals(1, form.viewpager.getCurrentItem());
        assertEquals("Submit", form.btnNext.getText().toString());

        View two = page(form, 1);
        // On page two et_title is the scope line's input, and each tap of btn adds its text as a
        // row; two taps give two rows.
        type(two, R.id.et_title, "Survey the Wi-Fi coverage");
        click(two.findViewById(R.id.btn));
        type(two, R.id.et_title, "Place four access points");
        click(two.findViewById(R.id.btn));
        Screens.settle();
        assertEquals(2, ((RecyclerView) two.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Counting first makes the check independent of inquiries earlier tests stored.
        int before = TestServer.get().state().inquiries.size();
        // Submit asks for confirmation first; only the positive button sends.
        click(form.btnNext);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Screens.settle();

        JsonObject inquiry;
        // Read under the state's monitor, the same lock draft, eodrOf and ticket take.
        synchronized (TestServer.get().state()) {
            assertEquals(before + 1, TestServer.get().state().inquiries.size());
            inquiry = TestServer.get().state().inquiries.get(before);
        }
        assertEquals("Warehouse Wi-Fi Survey", inquiry.get("name").getAsString());
        assertEquals("07302", inquiry.get("zip").getAsString());
        assertEquals("United States", inquiry.get("country").getAsString());
        assertEquals("chris@warehouse.test", inquiry.get("email_id").getAsString());
        // Scope lines are sent as a JSON array in the order they were added.
        assertEquals("[\"Survey the Wi-Fi coverage\",\"Place four access points\"]", inquiry.get("sow").toString());
        // A guest inquiry carries no user_id.
        assertFalse(inquiry.has("user_id"));

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(done.getWindow().getDecorView()).contains("Inquiry submitted"));
        // OK on the success dialog starts the dashboard, and the kept form data is cleared.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(DashboardActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ClientProjectDataParam.getInstance().dataIsExits());
    }

    @Test
    public void page1RefusesMissingOrWrongFieldsAndAKeptDraftIsOfferedForDiscard() throws Exception {
        NewProjectActivity form = openForm();
        View one = page(form, 0);
        type(one, R.id.et_title, "Shed");
        click(form.btnNext);
        // "Shed" has 4 characters, under the 5 required, so Next shows the error and the pager
        // stays on page 0.
        assertEquals("Project name must be at least 5 characters.", ((EditText) one.findViewById(R.id.et_title)).getError().toString());
        assertEquals(0, form.viewpager.getCurrentItem());

        type(one, R.id.et_register_pincode, "99999");
        Thread.sleep(600);
        Screens.settle();
        // An unknown zip leaves the city empty.
        assertEquals("", ((EditText) one.findViewById(R.id.et_register_city)).getText().toString());

        // "chris@warehouse" has no domain suffix, so it fails the email check while the other
        // fields pass; zip 10004 fills "New York, New York".
        fillPageOne(one, "10004", "chris@warehouse");
        assertEquals("New York, New York", ((EditText) one.findViewById(R.id.et_register_city)).getText().toString());
        click(form.btnNext);
        // The email error sits on the TextInputLayout, not on the EditText.
        assertEquals("Please enter proper email", ((TextInputLayout) one.findViewById(R.id.til_email)).getError().toString());
        assertEquals(0, form.viewpager.getCurrentItem());
        type(one, R.id.et__email, "chris@warehouse.test");
        click(form.btnNext);
        assertEquals(1, form.viewpager.getCurrentItem());

        // A fresh dashboard while page one's data is still kept: New Project now shows the
        // project_error dialog instead of opening the form.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Screens.settle();
        Screens.tapRow(dashboard.simpleGrid1, "New Project");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains(dashboard.getString(R.string.project_error)));
        // Confirming discards the kept data and then starts the form.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(ClientProjectDataParam.getInstance().dataIsExits());
        assertEquals(NewProjectActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
