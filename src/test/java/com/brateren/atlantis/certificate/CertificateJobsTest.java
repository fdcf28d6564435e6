/*
 * UI tests for the certificate list and its add and edit screen, run under Robolectric as the
 * seeded technician against the in-process test server. openList signs in and opens the list from
 * the drawer, keeping the dashboard controller in home for openAdd and the list reload. Some tests
 * first create a certificate directly through RestClient with certificate, then find its card with
 * row. Results are checked in toasts, the list's texts and the server's State, which is always
 * accessed under its lock. missingFieldsShowTheMessage adds a category on the server for one test
 * and removes it afterwards.
 */
package com.brateren.atlantis.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.Pick;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.SignIn;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.Certificate.AddCertificateActivityKotlin;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.UI.Activity.Expenses.FullScreenActivity;
import com.brateren.atlantis.UI.Custom_Widget.SavviDatePicker.CalendarPickerView;
import com.brateren.atlantis.UI.Fragment.Certificate.CertificateListFragmentKotlin;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.server.State;
import com.brateren.atlantis.webapi.RestClient;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Certificates from the drawer, as the seeded technician. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CertificateJobsTest {

    @After
    public void asANewProcess() throws Exception {
        SignIn.releaseTapGuards();
    }

    /**
     * Dashboard controller of the current test, set by openList or directly. It is needed before
     * openAdd or the list reload.
     */
    ActivityController<EmployeeDashboardActivity> home;

    CertificateListFragmentKotlin openList() throws Exception {
        home = SignIn.technicianHome();
        return (CertificateListFragmentKotlin) SignIn.drawerTo(home.get(), R.id.certificate_list);
    }

    AddCertificateActivityKotlin openAdd(CertificateListFragmentKotlin list) throws Exception {
        return SignIn.addFrom(home.get(), list, AddCertificateActivityKotlin.class);
    }

    /** Taps a date field and sets the day in the platform date picker. */
    static void pickDate(AddCertificateActivityKotlin add, int field, LocalDate day) throws Exception {
        // The date field opens the platform DatePickerDialog, taken as the latest dialog.
        add.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so the LocalDate month is lowered by one: March, month
        // 3, is set as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        SignIn.tapGap();
        // Ok, then an idle main looper, so the field shows the date before the next step.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String label(LocalDate d) {
        // The same zero-padded month/day/year form that certificate sends as dates: month 3, day 7
        // gives 03/07/ then the year.
        return String.format("%02d/%02d/%d", d.getMonthValue(), d.getDayOfMonth(), d.getYear());
    }

    @Test
    public void listAndAddCertificate() throws Exception {
        CertificateListFragmentKotlin list = openList();
        String shown = Screens.texts(list.getView()).toString();
        // The seeded OSHA card shows with its expiration 695 days ahead.
        assertTrue(shown, shown.contains("OSHA 10-Hour Construction") && shown.contains(label(LocalDate.now().plusDays(695))));

        AddCertificateActivityKotlin add = openAdd(list);
        ((EditText) add.findViewById(R.id.et_certificate_name)).setText("Fiber Splicing Level 1");
        Pick.fromSpinner(add.findViewById(R.id.sp_vendor), "Corning");
        Pick.fromSpinner(add.findViewById(R.id.sp_category), "Fiber Optics");
        // Received a month back and expiring in two years, so expiration follows receipt, as the
        // server requires.
        LocalDate received = LocalDate.now().minusDays(30), expires = LocalDate.now().plusYears(2);
        pickDate(add, R.id.date_received, received);
        pickDate(add, R.id.date_expiration, expires);

        // The gallery, answered as the device's picker would: a JPEG.
        File photo = jpeg();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.findViewById(R.id.tv_file_name_add_files).performClick();
        SignIn.tapGap();
        add.findViewById(R.id.lv_gallery).performClick();
        // The gallery option must start an ACTION_GET_CONTENT picker. The test answers with
        // RESULT_OK and a file Uri to the JPEG, and the file's name must then appear on screen.
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(add).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(Screens.texts(add.getWindow().getDecorView()).contains(photo.getName()));

        add.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals("Certificate added successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        State state = TestServer.get().state();
        synchronized (state) {
            // reduce keeps the last match in list order if several certificates share the name.
            State.Certificate c = state.certificates.stream().filter(x -> "Fiber Splicing Level 1".equals(x.name)).reduce((a, b) -> b).get();
            // Corning and Fiber Optics map to server ids 4 and 4. Both dates are stored in ISO
            // form, as LocalDate.toString prints them.
            assertEquals(Integer.valueOf(4), c.vendorId);
            assertEquals(Integer.valueOf(4), c.categoryId);
            assertEquals(received.toString(), c.receivedDate);
            assertEquals(expires.toString(), c.expirationDate);
            assertTrue(c.file.path.endsWith(".jpg"));
        }

        // Pausing and resuming the dashboard reloads the list, which must now show the new card
        // and its expiration label.
        home.pause().resume();
        Screens.settle();
        shown = Screens.texts(list.getView()).toString();
        assertTrue(shown, shown.contains("Fiber Splicing Level 1") && shown.contains(label(expires)));
    }

    /**
     * A certificate of the technician's own, sent to the server as the add screen sends it, with
     * a JPEG when asked; returns its id.
     */
    static String certificate(String name, String vendor, String category, LocalDate received, LocalDate expires, boolean withFile) throws Exception {
        // Vendor and category go as id text such as 3, and both dates in label form.
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("name", RestClient.createPartFromString(name));
        fields.put("vendor", RestClient.createPartFromString(vendor));
        fields.put("category", RestClient.createPartFromString(category));
        fields.put("received_date", RestClient.createPartFromString(label(received)));
        fields.put("expiration_date", RestClient.createPartFromString(label(expires)));
        // With withFile false there is no file part, and null is passed in its place.
        MultipartBody.Part file = withFile ? RestClient.prepareFilePart("certificate_file", jpeg()) : null;
        String token = Common_Utils.getSecurePreferences().getString("token");
        // Sends with the stored session token, runs synchronously through execute, and returns the
        // id from the response's data.
        return RestClient.getAtlantisClient().addCertificate(token, fields, file).execute().body().getData().getId();
    }

    /** A small real JPEG file. */
    static File jpeg() throws Exception {
        File file = File.createTempFile("card", ".jpg");
        // A 40 by 30 all-black RGB image, so its 4:3 shape can be checked after loading.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The list row (its card) that shows the name. */
    static View row(CertificateListFragmentKotlin list, String name) {
        // Only rows the RecyclerView has laid out are its children, so a name on a row not laid
        // out is not found. The class's 1400dp-tall screen keeps more rows laid out.
        RecyclerView rows = list.getView().findViewById(R.id.recycleview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        // Fails listing every text the list shows, to tell which rows were there.
        throw new AssertionError("no row " + name + " in " + Screens.texts(rows));
    }

    @Test
    public void editFromMoreSavesTheChange() throws Exception {
        home = SignIn.technicianHome();
        // Created through the API before the list opens, so the list loads it. Vendor 3 and
        // category 3 show as CompTIA and Networking below.
        String id = certificate("CompTIA Network+", "3", "3", LocalDate.now().minusDays(100), LocalDate.now().plusDays(900), false);
        CertificateListFragmentKotlin list = (CertificateListFragmentKotlin) SignIn.drawerTo(home.get(), R.id.certificate_list);

        row(list, "CompTIA Network+").findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(home.get()).getNextStartedActivity();
        // The edit button starts the add screen with the certificate's id under CertificateId.
        assertEquals(id, edit.getStringExtra("CertificateId"));
        // Opened offline, the record loads on Retry once the network is back.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be put back once the screen has started offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AddCertificateActivityKotlin add = Robolectric.buildActivity(AddCertificateActivityKotlin.class, edit).setup().get();
        Screens.settle();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        ArrayList<View> retry = new ArrayList<>();
        add.getWindow().getDecorView().findViewsWithText(retry, "Retry", View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text is Retry; tapping it reloads the record now that the network
        // is back.
        retry.get(0).performClick();
        Screens.settle();
        EditText name = add.findViewById(R.id.et_certificate_name);
        assertEquals("CompTIA Network+", name.getText().toString());
        assertEquals("CompTIA", ((TextView) add.findViewById(R.id.sp_vendor)).getText().toString());
        assertEquals("Networking", ((TextView) add.findViewById(R.id.sp_category)).getText().toString());

        name.setText("CompTIA Network+ N10-009");
        // Refused by the server, then corrected: the corrected form is sent.
        pickDate(add, R.id.date_expiration, LocalDate.now().minusDays(200));
        add.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals("The expiration date must be after the received date.", ShadowToast.getTextOfLatestToast());
        LocalDate expires = LocalDate.now().plusDays(1000);
        pickDate(add, R.id.date_expiration, expires);
        add.findViewById(R.id.submit).performClick();
        Screens.settle();
        assertEquals("Certificate updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        State state = TestServer.get().state();
        synchronized (state) {
            State.Certificate c = state.certificates.stream().filter(x -> id.equals(String.valueOf(x.id))).findFirst().get();
            assertEquals("CompTIA Network+ N10-009", c.name);
            assertEquals(expires.toString(), c.expirationDate);
            // The edit leaves the vendor alone, so it stays id 3.
            assertEquals(Integer.valueOf(3), c.vendorId);
        }
    }

    @Test
    public void viewOpensTheImageViewer() throws Exception {
        home = SignIn.technicianHome();
        // Created with the JPEG from jpeg(), so the card has a file to view.
        certificate("Corning Fiber Safety", "4", "1", LocalDate.now().minusDays(10), LocalDate.now().plusDays(2000), true);
        CertificateListFragmentKotlin list = (CertificateListFragmentKotlin) SignIn.drawerTo(home.get(), R.id.certificate_list);

        row(list, "Corning Fiber Safety").findViewById(R.id.tv_file_view).performClick();
        Intent view = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), view.getComponent().getClassName());
        // The viewer gets the server's stored file path as its BitmapImage extra.
        String path = view.getStringExtra("BitmapImage");
        State state = TestServer.get().state();
        synchronized (state) {
            assertEquals(state.certificates.stream().filter(x -> "Corning Fiber Safety".equals(x.name)).findFirst().get().file.path, path);
        }
        FullScreenActivity viewer = Robolectric.buildActivity(FullScreenActivity.class, view).setup().get();
        Screens.settle();
        ImageView image = viewer.findViewById(R.id.imgFullScreen);
        // Glide fades from the placeholder to the picture it read from the server.
        TransitionDrawable shown = (TransitionDrawable) image.getDrawable();
        Drawable picture = shown.getDrawable(shown.getNumberOfLayers() - 1);
        assertTrue(picture instanceof GlideBitmapDrawable);
        // The image is 40 wide and 30 high, so any size keeping the 4:3 shape passes: decoded at
        // 80 by 60, 40 × 60 and 30 × 80 are both 2400.
        assertEquals(40 * picture.getIntrinsicHeight(), 30 * picture.getIntrinsicWidth());
    }

    static LocalDate weekday(LocalDate d, int step) {
        // Moves off a weekend in the direction of step, +1 forward or -1 back. A Saturday with +1
        // becomes the Monday after, and with -1 the Friday before; a weekday comes back unchanged.
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
            d = d.plusDays(step);
        }
        return d;
    }

    Dialog openFilter(CertificateListFragmentKotlin list) throws Exception {
        // Opens the toolbar's filter sheet and returns it as the latest dialog.
        SignIn.tapGap();
        ((Toolbar) list.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        Screens.settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void filterNarrowsList() throws Exception {
        CertificateListFragmentKotlin list = openList();

        // Received between about ten and five months ago: the BICSI card (200 days), not OSHA (400).
        Dialog sheet = openFilter(list);
        SignIn.tapGap();
        sheet.findViewById(R.id.date_received).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog range = Pick.dialogWith("Cancel");
        CalendarPickerView calendar = range.findViewById(R.id.calendar_view1);
        // Both ends move inward onto weekdays, from forward and to backward, so the range stays
        // within 150 to 300 days ago.
        LocalDate from = weekday(LocalDate.now().minusDays(300), 1), to = weekday(LocalDate.now().minusDays(150), -1);
        Pick.day(calendar, LocalDate.now().minusYears(10), from);
        Pick.day(calendar, LocalDate.now().minusYears(10), to);
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The received field shows the picked range as two labels joined by to.
        assertEquals(label(from) + " to " + label(to), ((TextView) sheet.findViewById(R.id.date_received)).getText().toString());
        sheet.findViewById(R.id.apply_filter).performClick();
        Screens.settle();
        String shown = Screens.texts(list.getView()).toString();
        assertTrue(shown, shown.contains("BICSI Installer 2, Copper") && !shown.contains("OSHA 10-Hour Construction"));
        // The header bar shows while a filter is active and hides after Clear.
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.lv_header).getVisibility());

        // Cleared, then only the Safety category: OSHA, not BICSI.
        list.getView().findViewById(R.id.btnClear).performClick();
        Screens.settle();
        sheet = openFilter(list);
        Pick.fromSpinner(sheet.findViewById(R.id.sp_category), "Safety");
        sheet.findViewById(R.id.apply_filter).performClick();
        Screens.settle();
        shown = Screens.texts(list.getView()).toString();
        assertTrue(shown, shown.contains("OSHA 10-Hour Construction") && !shown.contains("BICSI Installer 2, Copper"));

        list.getView().findViewById(R.id.btnClear).performClick();
        Screens.settle();
        shown = Screens.texts(list.getView()).toString();
        assertTrue(shown, shown.contains("OSHA 10-Hour Construction") && shown.contains("BICSI Installer 2, Copper"));
        assertEquals(View.GONE, list.getView().findViewById(R.id.lv_header).getVisibility());
    }

    @Test
    public void missingFieldsShowTheMessage() throws Exception {
        State state = TestServer.get().state();
        State.Named copper = new State.Named();
        copper.id = 12;
        copper.name = "Copper Cabling";
        synchronized (state) {
            state.certificateCategories.add(copper);
        }
        // The added category is removed in finally, so later tests see the usual category list
        // even when this one fails.
        try {
            missingFieldsThenCorrected();
        } finally {
            synchronized (state) {
                state.certificateCategories.remove(copper);
            }
        }
    }

    void missingFieldsThenCorrected() throws Exception {
        AddCertificateActivityKotlin add = openAdd(openList());
        View submit = add.findViewById(R.id.submit);
        // Client checks run in this order, each with its own toast and before anything is sent:
        // vendor, the vendor name when Other is chosen, category, certificate name, date received.
        submit.performClick();
        assertEquals("Please select vendor", ShadowToast.getTextOfLatestToast());

        // "Other" asks for the vendor's name.
        Pick.fromSpinner(add.findViewById(R.id.sp_vendor), "Other");
        assertEquals(View.VISIBLE, add.findViewById(R.id.til_vendor_name).getVisibility());
        submit.performClick();
        assertEquals("Please enter vendor", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_vendor_name)).setText("Fluke Networks");

        submit.performClick();
        assertEquals(" Please select category", ShadowToast.getTextOfLatestToast());
        Pick.fromSpinner(add.findViewById(R.id.sp_category), "Networking");
        submit.performClick();
        assertEquals("Please enter certificate name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_certificate_name)).setText("Cable Certification");
        submit.performClick();
        assertEquals("Please select date received", ShadowToast.getTextOfLatestToast());

        // The server's own rule: it expires after it was received.
        pickDate(add, R.id.date_received, LocalDate.now().minusDays(5));
        // Received five days ago but expiring ten days ago: the client lets it through and the
        // server refuses it, so the screen stays open and nothing is stored.
        pickDate(add, R.id.date_expiration, LocalDate.now().minusDays(10));
        submit.performClick();
        Screens.settle();
        assertEquals("The expiration date must be after the received date.", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        State state = TestServer.get().state();
        synchronized (state) {
            assertTrue(state.certificates.stream().noneMatch(x -> "Cable Certification".equals(x.name)));
        }

        // Corrected, the form is sent again, with the chosen category's server id (12, fifth in the list).
        Pick.fromSpinner(add.findViewById(R.id.sp_category), "Copper Cabling");
        pickDate(add, R.id.date_expiration, LocalDate.now().plusYears(3));
        submit.performClick();
        Screens.settle();
        assertEquals("Certificate added successfully", ShadowToast.getTextOfLatestToast());
        synchronized (state) {
            State.Certificate c = state.certificates.stream().filter(x -> "Cable Certification".equals(x.name)).findFirst().get();
            assertEquals(Integer.valueOf(12), c.categoryId);
            // With Other chosen as vendor, the typed name is stored as customVendor.
            assertEquals("Fluke Networks", c.customVendor);
        }
    }
}
