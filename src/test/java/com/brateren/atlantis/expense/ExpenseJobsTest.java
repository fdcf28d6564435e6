/*
 * Robolectric tests that drive a shift's expense screens as a user would, against the in-process
 * test server. Before each test a real login stores the session and resets the tap guards. Each
 * test then seeds a worked shift, and sometimes an expense, into the server's State under its lock
 * and opens the shift's detail screen. From there it taps through the form, menus, dialogs and the
 * picker, crop and clean-up screens, handing each finished screen's result back by hand. Checks
 * read both the State records the app's calls changed and the rows the detail screen redraws.
 */
package com.brateren.atlantis.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.EODR.View.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Activity.Expenses.ExpenseViewActivity;
import com.brateren.atlantis.UI.Activity.Expenses.ExpensesActivity;
import com.brateren.atlantis.UI.Activity.Expenses.FullScreenActivity;
import com.brateren.atlantis.UI.Custom_Widget.MlKit.Binarization;
import com.brateren.atlantis.eodr.OnShift;
import com.brateren.atlantis.server.State;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

/** A shift's expenses with receipt images, added, edited, deleted and viewed, and the receipt reader. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpenseJobsTest {

    /**
     * Set by openForm and read when the form's result is handed back to the detail screen;
     * editFromTheRowMenu uses a local of the same name because it reaches the form through the row
     * menu instead.
     */
    private Intent toForm;

    /**
     * Runs before every test, so each one starts logged in with a fresh token, reopened tap guards
     * and camera and storage permissions granted.
     */
    @Before
    public void logIn() throws Exception {
        OnShift.logIn();
    }

    @Test
    public void addWithAReceiptImage() throws Exception {
        State.Shift shift = OnShift.workedShift();
        ActivityController<ShiftDetailActivity> detail = OnShift.openShift(shift.id);
        ExpensesActivity form = openForm(detail);
        choose(form.spCategory, "Materials");
        choose(form.spPayment, "Company Credit Card");
        form.etDescription.setText("Cat6A patch cables");
        form.etAmount.setText("86.40");
        OnShift.tap(form.btnImageNumber);
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.listview_camera);
        // Row 0 of the source dialog leads to the camera picker, which takePhoto expects: it
        // asserts the picker asks for ACTION_IMAGE_CAPTURE.
        sources.performItemClick(sources.getAdapter().getView(0, null, sources), 0, 0);
        OnShift.takePhoto(form, Color.GREEN);
        save(form);
        OnShift.returnTo(detail.get(), toForm, form);

        State.Expense added = expenseOf(shift);
        assertEquals("Cat6A patch cables", added.description);
        // The form shows labels ("Materials", "Company Credit Card") but the server stores
        // lower-case keys.
        assertEquals("materials", added.category);
        assertEquals("company_cc", added.paymentMethod);
        assertEquals("86.40", added.amount);
        assertEquals(1, added.files.size());
        // The row shows the amount with a dollar sign, so "86.40" appears as "$86.40".
        assertTrue(Screens.texts(row(detail, "Cat6A patch cables")).contains("$86.40"));
    }

    @Test
    public void editFromTheRowMenu() throws Exception {
        State.Shift shift = OnShift.workedShift();
        State.Expense expense = expense(shift, "Parking at the site", "18.00");
        // Not the lead: the expense list and "Add" show all the same.
        shift.lead = false;
        ActivityController<ShiftDetailActivity> detail = OnShift.openShift(shift.id);
        assertTrue(row(detail, "Parking at the site").isShown() && detail.get().tvAdd.isShown());
        // ft_detail is the row's "more" view; pick opens its popup and clicks the item titled
        // "Edit".
        OnShift.pick(row(detail, "Parking at the site").findViewById(R.id.ft_detail), "Edit");
        // Peeked, not taken, so started() can still take the same intent off the queue; returnTo
        // needs it to deliver the form's result.
        Intent toForm = shadowOf(detail.get()).peekNextStartedActivity();
        ExpensesActivity form = OnShift.started(detail.get(), ExpensesActivity.class);
        assertEquals("Parking at the site", form.etDescription.getText().toString());
        // The seeded category "transportation" comes back as the label "Transportation".
        assertEquals("Transportation", form.spCategory.getText().toString());
        form.etDescription.setText("Parking garage on Battery Place");
        form.etAmount.setText("22.00");
        save(form);
        OnShift.returnTo(detail.get(), toForm, form);

        // Asserts on the very record that was seeded, since the server's update writes into that
        // State.Expense.
        assertEquals("Parking garage on Battery Place", expense.description);
        assertEquals("22.00", expense.amount);
        assertTrue(Screens.texts(row(detail, "Parking garage on Battery Place")).contains("$22.00"));
    }

    @Test
    public void deleteFromTheRowMenu() throws Exception {
        State.Shift shift = OnShift.workedShift();
        expense(shift, "Coffee for the crew", "12.00");
        ActivityController<ShiftDetailActivity> detail = OnShift.openShift(shift.id);
        OnShift.pick(row(detail, "Coffee for the crew").findViewById(R.id.ft_detail), "Delete");
        // Confirms the delete dialog with its positive button.
        OnShift.answer(DialogInterface.BUTTON_POSITIVE);
        // Lets delayed main-thread work run so the toast and the list refresh are in place before
        // the checks.
        OnShift.pass(50);
        // expenseOf returns null once no expense is left on the shift.
        assertNull(expenseOf(shift));
        assertEquals("Expense deleted successfully.", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(detail.get().recycleviewExpenses).contains("Coffee for the crew"));
    }

    @Test
    public void viewFromARowTapAndItsReceipt() throws Exception {
        State.Shift shift = OnShift.workedShift();
        State.Expense expense = expense(shift, "Ladder rental", "45.00");
        ActivityController<ShiftDetailActivity> detail = OnShift.openShift(shift.id);
        // Tapping the row body, not its menu, opens the read-only view.
        OnShift.tap(row(detail, "Ladder rental"));
        ExpenseViewActivity view = OnShift.started(detail.get(), ExpenseViewActivity.class);
        assertEquals("Ladder rental", view.etDescription.getText().toString());
        assertEquals("45.00", view.etAmount.getText().toString());
        assertEquals("Transportation", view.spCategory.getText().toString());
        assertFalse(view.etAmount.isEnabled());
        OnShift.tap(view.imgExpenses);
        Intent full = shadowOf(view).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen viewer receives the first file's stored path,
        // "/storage/project-harbor.png" as seeded, in the "BitmapImage" extra.
        assertEquals(expense.files.get(0).path, full.getStringExtra("BitmapImage"));
    }

    @Test
    public void receiptReaderFillsTheAmountFromTheTotalLine() throws Exception {
        ActivityController<ShiftDetailActivity> detail = OnShift.openShift(OnShift.workedShift().id);
        ExpensesActivity form = openForm(detail);
        // Tapping the overlay makes the form start the camera for the receipt reader.
        OnShift.tap(form.mGraphicOverlay);
        Intent source = shadowOf(form).getNextStartedActivity();
        // The camera app writes the photo to the output file the screen set up.
        try (OutputStream out = new FileOutputStream(form.createImageFile())) {
            receipt().compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // No data intent, since the camera result lives in the file the form created.
        shadowOf(form).receiveResult(source, android.app.Activity.RESULT_OK, null);
        Screens.settle();
        Intent toCrop = shadowOf(form).peekNextStartedActivity();
        // The crop intent was peeked first so returnTo can answer it after started() consumes it.
        OnShift.returnTo(form, toCrop, OnShift.started(form, CropImageActivity.class));
        Intent toCleanUp = shadowOf(form).peekNextStartedActivity();
        Binarization cleanUp = OnShift.started(form, Binarization.class);
        // The clean-up screen is saved through its menu, which finishes it with a result for the
        // form.
        shadowOf(cleanUp).clickMenuItem(R.id.action_save);
        OnShift.returnTo(form, toCleanUp, cleanUp);
        // Polls up to 1800 times at 100 ms, about three minutes, while the amount still reads
        // "0.00", idling the main looper so work posted back from the reader can reach the field;
        // it stops as soon as the amount changes.
        for (int i = 0; i < 1800 && form.etAmount.getText().toString().equals("0.00"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The largest number after "total" on its line; the subtotal line and the cash line don't count.
        assertEquals("42.5", form.etAmount.getText().toString());
    }

    @Test
    public void requiredFieldsAndTheMileageAmount() throws Exception {
        ActivityController<ShiftDetailActivity> detail = OnShift.openShift(OnShift.workedShift().id);
        ExpensesActivity form = openForm(detail);
        choose(form.spCategory, "Materials");
        form.etDescription.setText("Tape");
        form.etAmount.setText("5.00");
        save(form);
        // "Tape" has 4 characters, under the minimum of 5; the message is matched exactly as the
        // app writes it, double space included.
        assertEquals("description  must be at least 5 characters.", String.valueOf(form.etDescription.getError()));
        form.etDescription.setText("Electrical tape");
        save(form);
        // No payment method is chosen yet, so saving marks that field.
        assertTrue(form.spPayment.getError() != null);
        choose(form.spPayment, "Cash");
        form.etAmount.setText("0.00");
        save(form);
        assertEquals("Amount should be greater than 0.", ShadowToast.getTextOfLatestToast());
        // Cleared so the next check cannot pass on the toast already shown for "0.00".
        ShadowToast.reset();
        form.etAmount.setText("0");
        save(form);
        assertEquals("Amount should be greater than 0.", ShadowToast.getTextOfLatestToast());

        // Mileage: the amount follows the miles past the first 40 of each leg, at 0.58 a mile.
        choose(form.spCategory, "Mileage");
        // For mileage the amount is computed, not typed.
        assertFalse(form.etAmount.isEnabled());
        form.etTilTravelToJobSite.setText("55");
        // 55 miles to the site: (55 - 40) × 0.58 = 8.70.
        assertEquals("8.70", form.etAmount.getText().toString());
        form.etTravelToHome.setText("50");
        // 50 miles home adds (50 - 40) × 0.58 = 5.80, so 8.70 + 5.80 = 14.50.
        assertEquals("14.50", form.etAmount.getText().toString());
        form.etTilTravelToJobSite.setText("30");
        form.etTravelToHome.setText("20");
        // 30 and 20 are both within the first 40 miles, so nothing is paid and the note explaining
        // the amount shows.
        assertEquals("0.00", form.etAmount.getText().toString());
        assertEquals(View.VISIBLE, form.txt_amount_note.getVisibility());
        form.etTilTravelToJobSite.setText("55");
        save(form);
        // With 55 miles the amount is above zero again, so save now stops on the missing map
        // screenshot.
        assertEquals("Image/Screenshot of the trip on Google/Apple Map is required.", ShadowToast.getTextOfLatestToast());
    }

    /** The detail screen's "Add"; toForm keeps the intent, for the result the form gives back. */
    ExpensesActivity openForm(ActivityController<ShiftDetailActivity> detail) throws InterruptedException {
        OnShift.tap(detail.get().tvAdd);
        // Peeked so started() still finds the intent; kept in the field for the later returnTo.
        toForm = shadowOf(detail.get()).peekNextStartedActivity();
        return OnShift.started(detail.get(), ExpensesActivity.class);
    }

    /** Opens the dropdown and taps the row with the name. */
    static void choose(SingleSpinnerSearch field, String name) throws InterruptedException {
        OnShift.tap(field);
        // The dropdown's search dialog holds the rows; each one is built through the adapter and
        // matched on its visible text.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.alertSearchListView);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (Screens.texts(row).contains(name)) {
                OnShift.tap(row);
                return;
            }
        }
        // Fails the test when no row carries the name, so a renamed option shows up here rather
        // than as a later wrong value.
        throw new AssertionError("no " + name);
    }

    static void save(ExpensesActivity form) throws InterruptedException {
        // A second after the last tap, so the app's double-tap guard lets the save through.
        OnShift.pass(1100);
        shadowOf(form).clickMenuItem(R.id.action_save);
        Screens.settle();
    }

    static View row(ActivityController<ShiftDetailActivity> detail, String description) {
        // Lets the list's pending work run so the rows reflect the latest data before they are
        // searched.
        OnShift.pass(50);
        for (int i = 0; i < detail.get().recycleviewExpenses.getChildCount(); i++) {
            View row = detail.get().recycleviewExpenses.getChildAt(i);
            if (Screens.texts(row).contains(description)) {
                return row;
            }
        }
        throw new AssertionError("no row " + description + " in " + Screens.texts(detail.get().recycleviewExpenses));
    }

    static State.Expense expenseOf(State.Shift shift) {
        State state = TestServer.get().state();
        // Reads under the same State lock that seeding and OnShift use; returns the shift's first
        // expense, or null if it has none.
        synchronized (state) {
            return state.expenses.stream().filter(e -> e.shiftId == shift.id).findFirst().orElse(null);
        }
    }

    /** A transportation expense paid in cash, with a receipt image, added earlier. */
    static State.Expense expense(State.Shift shift, String description, String amount) {
        State state = TestServer.get().state();
        synchronized (state) {
            State.Expense e = new State.Expense();
            e.id = state.newId();
            e.shiftId = shift.id;
            // Owned by the shift's technician (2), the user logIn signs in, so the app lists it as
            // theirs.
            e.userId = shift.technicianId;
            e.description = description;
            e.category = "transportation";
            e.paymentMethod = "cash";
            e.amount = amount;
            State.StoredFile receipt = new State.StoredFile();
            receipt.id = state.newId();
            receipt.name = "receipt.png";
            // The stored name and path are what the view screen passes to the full-screen viewer.
            receipt.stored = "project-harbor.png";
            receipt.path = "/storage/project-harbor.png";
            receipt.mime = "image/png";
            e.files.add(receipt);
            state.expenses.add(e);
            return e;
        }
    }

    /** A till receipt printed in a machine font. */
    static Bitmap receipt() {
        Bitmap bitmap = Bitmap.createBitmap(640, 420, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(30);
        // SUBTOTAL 40.00 plus TAX 2.50 gives TOTAL 42.50, which the form shows as "42.5"; CASH
        // 50.00 is larger but sits on a line without "total", and SUBTOTAL's line is excluded too.
        String[] lines = {"HARBOR HARDWARE", "CABLE TIES     12.00", "CAT6A JACKS    28.00", "SUBTOTAL       40.00",
                "TAX             2.50", "TOTAL 42.50", "CASH           50.00"};
        for (int i = 0; i < lines.length; i++) {
            // Baselines step 50 px from 60, so the seven lines end at 360, inside the 420 px
            // height.
            canvas.drawText(lines[i], 40, 60 + i * 50, paint);
        }
        return bitmap;
    }
}
