/*
 * Tests a technician's end-of-day reports on a shift: writing and saving a draft in the four-tab
 * editor, reopening it, adding and deleting images, submitting from the shift's report row,
 * refusals from the app and the server, the read-only view and copying an earlier report. Each
 * test logs in through OnShift first, then reaches the screens from a shift detail opened by id.
 * Reports are either made through the screens or placed straight into the test server's State by
 * draft(), and eodrOf reads them back; both hold the State's monitor. Native graphics mode lets
 * real bitmaps be drawn for the image steps, which pass colors to the camera and gallery helpers.
 */
package com.brateren.atlantis.eodr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.EODR.EODRActivity;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CustomViewPager;
import com.brateren.atlantis.UI.Activity.EODR.View.EODRActivityView;
import com.brateren.atlantis.UI.Activity.EmployeeShiftDetail.ShiftDetailActivity;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.BasicInformationFragment;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload.ImageUploadFragmentEdit;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.server.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** End-of-day reports written, saved, submitted, viewed and copied from a shift's detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EodrJobsTest {

    /**
     * Runs before each test, so every test starts logged in.
     */
    @Before
    public void logIn() throws Exception {
        OnShift.logIn();
    }

    @Test
    public void writeSaveReopenAndAddImages() throws Exception {
        State.Shift shift = OnShift.workedShift();
        ActivityController<ShiftDetailActivity> detail = OnShift.openShift(shift.id);
        OnShift.tap(detail.get().tvAddEodr);
        EODRActivity editor = OnShift.started(detail.get(), EODRActivity.class);

        // Tab 0 holds the basic fields; tab 1 lists tasks completed today and tab 2 tasks for
        // tomorrow, as the saved fields below show.
        BasicInformationFragment basic = page(editor, 0);
        basic.etAsset.setText("Fluke DSX tester, two ladders");
        basic.etIssuesconcerns.setText("Ceiling tiles missing in room 12.");
        // Overtime hours and technician count are stored as the typed strings "1.5" and "2".
        basic.etOTHourse.setText("1.5");
        basic.etNoOfTech.setText("2");
        // The draft button saves the basic fields to the server.
        OnShift.tap(basic.btnDarft);
        Screens.settle();
        showPage(editor, 1);
        addTask(page(editor, 1).getView().findViewById(R.id.fab_add), "Pulled 12 drops on floor 12");
        showPage(editor, 2);
        addTask(page(editor, 2).getView().findViewById(R.id.fab_add), "Certify drops 1 to 12");
        // Tasks were saved as each was added, so finishing the editor needs no further save before
        // the checks.
        editor.finish();

        State.Eodr saved = eodrOf(shift);
        assertEquals("draft", saved.status);
        assertEquals("Fluke DSX tester, two ladders", saved.assets);
        assertEquals("Ceiling tiles missing in room 12.", saved.issues);
        assertEquals("1.5", saved.otHours);
        assertEquals("2", saved.otTechs);
        // Today's list is only required to contain the task; tomorrow's must equal exactly the one
        // entered.
        assertTrue(saved.tasksToday.toString(), saved.tasksToday.contains("Pulled 12 drops on floor 12"));
        assertEquals(Arrays.asList("Certify drops 1 to 12"), saved.tasksTomorrow);

        // Back on the shift, the row's edit opens the report as the server holds it.
        detail.pause().stop().restart().resume();
        Screens.settle();
        // The row's "more" menu offers Edit, Submit and View.
        OnShift.pick(lastRow(detail).findViewById(R.id.ll_more), "Edit");
        editor = OnShift.started(detail.get(), EODRActivity.class);
        assertEquals("Fluke DSX tester, two ladders", ((BasicInformationFragment) page(editor, 0)).etAsset.getText().toString());
        assertEquals("Ceiling tiles missing in room 12.", ((BasicInformationFragment) page(editor, 0)).etIssuesconcerns.getText().toString());
        showPage(editor, 1);
        assertTrue(Screens.texts(page(editor, 1).getView()).contains("Pulled 12 drops on floor 12"));
        showPage(editor, 2);
        assertTrue(Screens.texts(page(editor, 2).getView()).contains("Certify drops 1 to 12"));

        // Two images, one from the camera and one from the gallery, then one deleted.
        showPage(editor, 3);
        ImageUploadFragmentEdit images = page(editor, 3);
        OnShift.pass(1100);
        // Position 0 is the "add" cell; tapping it offers camera and gallery.
        images.gridView.performItemClick(images.gridView.getChildAt(0), 0, 0);
        OnShift.tap(images.lvCamera);
        OnShift.takePhoto(editor, Color.BLUE);
        // Each image reaches the server as soon as it is taken or picked: the count goes 1, then
        // 2.
        assertEquals(1, eodrOf(shift).images.size());
        OnShift.tap(images.lvGallery);
        OnShift.pickFromGallery(editor, Color.RED);
        assertEquals(2, eodrOf(shift).images.size());
        // Index 0 is the camera image, which must survive the delete.
        String kept = eodrOf(shift).images.get(0).stored;
        // After the "add" cell the grid lists the images newest first: a long press selects the
        // gallery one, and the selection bar's delete removes it.
        images.gridView.getOnItemLongClickListener().onItemLongClick(images.gridView, images.gridView.getChildAt(1), 1, 1);
        OnShift.tap(images.getView().findViewById(R.id.img_delete));
        OnShift.answer(DialogInterface.BUTTON_POSITIVE);
        // One image remains, and it is the camera one.
        assertEquals(1, eodrOf(shift).images.size());
        assertEquals(kept, eodrOf(shift).images.get(0).stored);
    }

    @Test
    public void submitFromTheRow() throws Exception {
        State.Shift shift = OnShift.workedShift();
        // Placed straight into State, so the row shows a draft without using the editor.
        State.Eodr report = draft(shift, "Fluke DSX tester", Arrays.asList("Pulled 12 drops"), Arrays.asList("Certify the drops"));
        ActivityController<ShiftDetailActivity> detail = OnShift.openShift(shift.id);
        submit(detail);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("EODR submitted successfully.", ((TextView) done.findViewById(R.id.text_dialog)).getText().toString());
        OnShift.tap(done.findViewById(R.id.btn_dialog));
        Screens.settle();
        OnShift.pass(50);
        // report is the live object in State, so the server's change to "final" shows on it.
        assertEquals("final", report.status);
        ImageView lens = lastRow(detail).findViewById(R.id.lens);
        // A final report's row shows the green lens.
        assertEquals(R.drawable.ic_lens_green, shadowOf(lens.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void submitNeedsAssetsAndBothTaskLists() throws Exception {
        List<String> tasks = Arrays.asList("Pulled 12 drops");
        // Empty assets are refused by the app with this toast.
        assertRefused(draft(OnShift.workedShift(), "", tasks, tasks), "AP Assets Onsite must be at least 5 characters.");
        // Four characters pass the app's non-empty check; the server refuses them, and this screen shows nothing.
        assertRefused(draft(OnShift.workedShift(), "Tool", tasks, tasks), null);
        // Both task messages end with a space, and the toast text is compared exactly.
        assertRefused(draft(OnShift.workedShift(), "Fluke DSX tester", tasks, new ArrayList<>()), "Task for tomorrow should not be empty. ");
        assertRefused(draft(OnShift.workedShift(), "Fluke DSX tester", new ArrayList<>(), tasks), "Task completed today should not be empty. ");
    }

    @Test
    public void copyFillsTheFormFromAnEarlierReport() throws Exception {
        State.Shift shift = OnShift.workedShift();
        ActivityController<ShiftDetailActivity> detail = OnShift.openShift(shift.id);
        OnShift.tap(detail.get().tvAddEodr);
        // The copy list arrives within a second of the tap that opened the editor.
        EODRActivity editor = Robolectric.buildActivity(EODRActivity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        Screens.settle();
        // Copy asks for confirmation, then lists earlier reports to choose from.
        shadowOf(editor).clickMenuItem(R.id.action_copy);
        OnShift.answer(DialogInterface.BUTTON_POSITIVE);
        State.Eodr source = TestServer.get().state().eodrs.get(0);
        // The source's creation time is formatted as yyyy-MM-dd in UTC, and the row whose first
        // text starts with that day is tapped; if none matches, nothing is tapped and the checks
        // below fail.
        String day = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(source.createdAt));
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.alertSearchListView);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            View choice = choices.getAdapter().getView(i, null, choices);
            if (Screens.texts(choice).get(0).startsWith(day)) {
                OnShift.tap(choice);
                break;
            }
        }
        Screens.settle();
        State.Eodr copy = eodrOf(shift);
        assertEquals("draft", copy.status);
        // A copy takes the source's tasks for tomorrow as its tasks for today, and its assets as
        // they were.
        assertEquals(source.tasksTomorrow, copy.tasksToday);
        assertEquals(source.assets, copy.assets);
        assertEquals(source.assets, ((BasicInformationFragment) page(editor, 0)).etAsset.getText().toString());
        // Copying leaves the CopyEODRFlag preference at "true".
        assertEquals("true", Common_Utils.getSecurePreferences().getString(AppConstant.CopyEODRFlag));

        // Opening the report again from the shift starts without the copy flag.
        editor.finish();
        detail.pause().stop().restart().resume();
        Screens.settle();
        OnShift.pick(lastRow(detail).findViewById(R.id.ll_more), "Edit");
        assertEquals("false", Common_Utils.getSecurePreferences().getString(AppConstant.CopyEODRFlag));
    }

    /** The report's row: one line a save, the last one with the status and the menu. */
    static View lastRow(ActivityController<ShiftDetailActivity> detail) {
        // A view holder exists only for a row that has been laid out, so callers settle or resume
        // the detail first.
        RecyclerView rows = detail.get().recycleviewEodr;
        return rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView;
    }

    /** A report the technician saved as a draft earlier. */
    static State.Eodr draft(State.Shift shift, String assets, List<String> today, List<String> tomorrow) {
        State state = TestServer.get().state();
        // Built under the state's monitor; the task lists are copied so one list passed as both
        // days, as in submitNeedsAssetsAndBothTaskLists, becomes two separate lists.
        synchronized (state) {
            State.Eodr e = new State.Eodr();
            e.id = state.newId();
            e.shiftId = shift.id;
            e.technicianId = shift.technicianId;
            e.status = "draft";
            e.assets = assets;
            e.tasksToday = new ArrayList<>(today);
            e.tasksTomorrow = new ArrayList<>(tomorrow);
            e.createdAt = System.currentTimeMillis();
            // One log entry per save; the row shows one line for each.
            e.logs.add(e.createdAt);
            state.eodrs.add(e);
            return e;
        }
    }

    /** The row's submit, confirmed. */
    static void submit(ActivityController<ShiftDetailActivity> detail) throws InterruptedException {
        OnShift.pick(lastRow(detail).findViewById(R.id.ll_more), "Submit");
        OnShift.answer(DialogInterface.BUTTON_POSITIVE);
    }

    static void assertRefused(State.Eodr report, String message) throws InterruptedException {
        // Resetting toasts makes the latest one come from this submit; when the screen shows no
        // toast the expected message is null.
        ShadowToast.reset();
        submit(OnShift.openShift(report.shiftId));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the report a draft.
        assertEquals("draft", report.status);
    }

    @Test
    public void viewShowsTheReportReadOnly() throws Exception {
        ActivityController<ShiftDetailActivity> detail = OnShift.openShift(110);
        OnShift.pick(lastRow(detail).findViewById(R.id.ll_more), "View");
        EODRActivityView view = OnShift.started(detail.get(), EODRActivityView.class);
        // The report checked is the first one in server state.
        State.Eodr report = TestServer.get().state().eodrs.get(0);
        List<String> basic = Screens.texts(page(view, 0).getView());
        assertTrue(basic.toString(), basic.contains(report.assets));
        assertTrue(basic.toString(), basic.contains(report.issues));
        showPage(view, 1);
        assertTrue(Screens.texts(page(view, 1).getView()).containsAll(report.tasksToday));
        showPage(view, 2);
        assertTrue(Screens.texts(page(view, 2).getView()).containsAll(report.tasksTomorrow));
    }

    static State.Eodr eodrOf(State.Shift shift) {
        State state = TestServer.get().state();
        synchronized (state) {
            // The first report for the shift, or null if it has none.
            return state.eodrs.stream().filter(e -> e.shiftId == shift.id).findFirst().orElse(null);
        }
    }

    /** Swipes to a tab and lets its list load and draw. */
    static void showPage(Activity screen, int position) throws InterruptedException {
        ((CustomViewPager) screen.findViewById(R.id.vp)).setCurrentItem(position);
        Screens.settle();
        // A short extra pass of time after settling, for the tab's list to load and draw.
        OnShift.pass(50);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(Activity editor, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so page 2
        // is found under that tag with ":2"; a page not yet created gives null.
        return (T) ((androidx.fragment.app.FragmentActivity) editor).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
    }

    static void addTask(View add, String task) throws InterruptedException {
        // The add button opens a dialog; the task is typed into its title field and confirmed with
        // OK.
        OnShift.tap(add);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.title)).setText(task);
        OnShift.tap(dialog.findViewById(R.id.btn_ok));
        Screens.settle();
    }
}
