/*
 * Robolectric tests open the technician's and the client contact's profile screens, edit them,
 * attach a camera photo through the crop step, and check both the texts shown and what the test
 * server stored. Each editing test first adds a user of its own to the server State, so its edits
 * never touch the users other tests sign in as. The camera is exercised by writing a JPEG into the
 * file the edit screen's createImageFile returns and feeding RESULT_OK back. The crop activity is
 * then built from its intent, and its result is passed back the same way. A further test checks
 * the form's phone rule and a server-side e-mail rejection, both of which leave stored data
 * unchanged.
 */
package com.brateren.atlantis.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brateren.atlantis.Pick;
import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.SignIn;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.ClientProfile.ClientProfileActivity;
import com.brateren.atlantis.UI.Activity.ClientProfileEdit.ClientProfileEditActivity;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.EmpProfile.EmpProfileActivity;
import com.brateren.atlantis.UI.Activity.EmpProfileEdit.EmpProfileEditActivity;
import com.brateren.atlantis.UI.Activity.EmployeeDashboard.EmployeeDashboardActivity;
import com.brateren.atlantis.server.State;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/** The technician's profile from the drawer header; the client's, from the grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ProfileJobsTest {

    @After
    public void asANewProcess() throws Exception {
        // Clears SignIn's tap guards after every test so that none carries into the next.
        SignIn.releaseTapGuards();
    }

    /** A technician of the test's own, as it changes the profile, so no other test sees it. */
    static void newTechnician(String email, String password) {
        // Adds the user to the shared State under its lock, taking its id from the state's newId.
        State state = TestServer.get().state();
        synchronized (state) {
            State.User tech = new State.User();
            tech.id = state.newId();
            tech.email = email;
            tech.password = password;
            tech.firstName = "Riley";
            tech.lastName = "Ortiz";
            tech.role = "technician";
            tech.status = "active";
            tech.mobileNo = "9175550133";
            // Starts with classification 2. The edit test ticks one more and expects ids 4 and 2
            // both stored, which shows the pick adds to the list rather than replacing it.
            tech.classificationIds.add(2);
            tech.sickDays = 5;
            tech.vacationDays = 10;
            state.users.add(tech);
        }
    }

    @Test
    public void technicianProfileViewAndEdit() throws Exception {
        newTechnician("riley.ortiz@example.com", "riley123");
        ActivityController<EmployeeDashboardActivity> home = SignIn.technicianHome("riley.ortiz@example.com", "riley123");
        // The drawer header's detail view starts the profile screen. Robolectric only records that
        // start, so the intent is captured and the activity is built by hand.
        home.get().lv_detail.performClick();
        Intent toProfile = shadowOf(home.get()).getNextStartedActivity();
        EmpProfileActivity profile = Robolectric.buildActivity(EmpProfileActivity.class, toProfile).setup().get();
        Screens.settle();
        String shown = Screens.texts(profile.getWindow().getDecorView()).toString();
        // Passing the collected texts as the message prints everything on screen if the check
        // fails.
        assertTrue(shown, shown.contains("riley.ortiz@example.com") && shown.contains("Electrician-Licensed electrical work"));

        profile.findViewById(R.id.fab_ediit_profile).performClick();
        EmpProfileEditActivity edit = Robolectric.buildActivity(EmpProfileEditActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        Screens.settle();
        ((EditText) edit.findViewById(R.id.et_update_firstname)).setText("Rylan");
        ((EditText) edit.findViewById(R.id.et_update_lastname)).setText("Cruz");
        ((EditText) edit.findViewById(R.id.et_update_mobile)).setText("9175550123");
        ((EditText) edit.findViewById(R.id.et_update_addressline1)).setText("80 Pine St");
        ((EditText) edit.findViewById(R.id.et_update_pincode)).setText("07302");
        ((EditText) edit.findViewById(R.id.et_update_city)).setText("Jersey City");
        Pick.fromSpinner(edit.findViewById(R.id.sp_state), "New Jersey");
        // The classification field opens a multi-choice dialog. Ticking one item and pressing the
        // positive button applies the choice, and the looper is idled so the dialog can be found
        // and then closed.
        edit.findViewById(R.id.sp_classification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog classes = Pick.dialogWith("Fusion splicing and OTDR testing");
        Pick.tick(classes, "Fusion splicing and OTDR testing");
        classes.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A photo from the camera, then cropped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Spaces this tap from the previous one through SignIn.tapGap.
        SignIn.tapGap();
        edit.findViewById(R.id.fab_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first item of the chooser list is taken as the camera option, and it must start
        // ACTION_IMAGE_CAPTURE.
        ListView choices = Pick.dialogWith("Camera").findViewById(R.id.listview_camera);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes an 800x600 JPEG into the file createImageFile returns, so the camera result has
        // an image to read. The result then comes back as RESULT_OK with a null data intent.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", edit.createImageFile());
        shadowOf(edit).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        Intent crop = shadowOf(edit).getNextStartedActivity();
        // The crop activity's class is resolved from the intent's component name and built with
        // that intent, so it reads the image during setup.
        ActivityController<?> cropper = Robolectric.buildActivity(Class.forName(crop.getComponent().getClassName()).asSubclass(android.app.Activity.class), crop).setup();
        // Whatever result code and data the crop activity set during setup are handed back to the
        // edit screen, which must then hold an existing fileImage.
        shadowOf(edit).receiveResult(crop, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
        assertTrue(edit.fileImage != null && edit.fileImage.exists());

        edit.findViewById(R.id.btn_update).performClick();
        Screens.settle();
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        // A successful update shows the success toast and finishes the edit screen.
        assertTrue(edit.isFinishing());
        State state = TestServer.get().state();
        synchronized (state) {
            State.User u = state.userByEmail("riley.ortiz@example.com");
            assertEquals("Rylan", u.firstName);
            assertEquals("Cruz", u.lastName);
            assertEquals("9175550123", u.mobileNo);
            assertEquals("Jersey City", u.city);
            assertEquals(Integer.valueOf(2), u.stateId);
            assertTrue(u.classificationIds.toString(), u.classificationIds.contains(4) && u.classificationIds.contains(2));
            // The stored image name must end in .jpg, and it is also the failure message.
            assertTrue(u.profileImage, u.profileImage.endsWith(".jpg"));
        }

        // Back home, the drawer's header shows the new name.
        home.pause().resume();
        home.get().openDrawer();
        assertEquals("Rylan Cruz", ((TextView) home.get().headerLayout.findViewById(R.id.drawer_user_name)).getText().toString());
    }

    /** A second contact of the seeded client, as the test changes the profile, so no other test sees it. */
    static void newClientContact(String email, String password) {
        State state = TestServer.get().state();
        synchronized (state) {
            State.User contact = new State.User();
            contact.id = state.newId();
            // clientId 1 links the contact to the seeded client, whose company name the profile
            // screen is expected to show.
            contact.clientId = 1;
            contact.email = email;
            contact.password = password;
            contact.firstName = "Jordan";
            contact.lastName = "Lee";
            contact.role = "contact_person";
            contact.status = "active";
            contact.jobTitle = "Office Manager";
            contact.mobileNo = "6465550111";
            state.users.add(contact);
        }
    }

    @Test
    public void clientProfileViewAndEdit() throws Exception {
        newClientContact("jordan.lee@example.com", "jordan123");
        DashboardActivity grid = SignIn.clientHome("jordan.lee@example.com", "jordan123");
        Screens.tapRow(grid.findViewById(R.id.simpleGrid), "Profile");
        // The controller is kept so that the profile screen can be paused and resumed after the
        // edit.
        ActivityController<ClientProfileActivity> profileScreen = Robolectric.buildActivity(ClientProfileActivity.class, shadowOf(grid).getNextStartedActivity()).setup();
        ClientProfileActivity profile = profileScreen.get();
        Screens.settle();
        String shown = Screens.texts(profile.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("Harbor Point Properties") && shown.contains("Office Manager") && shown.contains("jordan.lee@example.com"));

        profile.findViewById(R.id.fab_ediit_profile).performClick();
        ClientProfileEditActivity edit = Robolectric.buildActivity(ClientProfileEditActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        Screens.settle();
        ((EditText) edit.findViewById(R.id.et_update_lastname)).setText("Lee-Park");
        ((EditText) edit.findViewById(R.id.et_register_job_title)).setText("Facilities Director");
        ((EditText) edit.findViewById(R.id.et_update_phone)).setText("2125550177");

        // A photo from the camera, then the crop screen's Save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.fab_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView choices = Pick.dialogWith("Camera").findViewById(R.id.listview_camera);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        Intent camera = shadowOf(edit).getNextStartedActivity();
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", edit.createImageFile());
        // With checkActivities on, Robolectric fails any start of an activity the manifest does
        // not declare, so the crop step also proves its declaration.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // the crop screen must be declared
        shadowOf(edit).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        Intent crop = shadowOf(edit).getNextStartedActivity();
        android.app.Activity cropper = Robolectric.buildActivity(Class.forName(crop.getComponent().getClassName()).asSubclass(android.app.Activity.class), crop).setup().get();
        // Unlike the technician test, this one presses the crop screen's Save before its result is
        // read.
        clickText(cropper.getWindow().getDecorView(), "Save");
        shadowOf(edit).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(edit.fileImage != null && edit.fileImage.exists());

        edit.findViewById(R.id.btn_update).performClick();
        Screens.settle();
        // The latest toast is the failure message, so a server error shows up in the report when
        // the screen does not finish.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), edit.isFinishing());
        State state = TestServer.get().state();
        synchronized (state) {
            State.User u = state.userByEmail("jordan.lee@example.com");
            assertEquals("Lee-Park", u.lastName);
            assertEquals("Facilities Director", u.jobTitle);
            // The number typed into et_update_phone is expected in phoneNo, not mobileNo.
            assertEquals("2125550177", u.phoneNo);
            assertTrue(u.profileImage, u.profileImage != null && u.profileImage.endsWith(".jpg"));
        }

        // Back on the profile, it shows what the server now holds.
        profileScreen.pause().resume();
        Screens.settle();
        assertTrue(Screens.texts(profile.getWindow().getDecorView()).contains("Facilities Director"));
        assertTrue(profile.findViewById(R.id.view_gradient).isShown()); // shown with a photo only
    }

    /**
     * Depth-first walk of the view tree that clicks every TextView, buttons included, whose text
     * equals the given text; contentEquals compares CharSequence content. The walk goes on into
     * later siblings after a match, so two views with the same text are both clicked, and no match
     * clicks nothing without failing.
     */
    static void clickText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clickText(group.getChildAt(i), text);
            }
        }
    }

    @Test
    public void invalidEmailOrPhoneShowsTheMessage() throws Exception {
        ActivityController<EmployeeDashboardActivity> home = SignIn.technicianHome();
        // The header's edit image opens the technician's edit screen directly, skipping the
        // profile view.
        home.get().editImageHeader.performClick();
        EmpProfileEditActivity edit = Robolectric.buildActivity(EmpProfileEditActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        Screens.settle();
        EditText email = edit.findViewById(R.id.et_update_email);
        EditText mobile = edit.findViewById(R.id.et_update_mobile);

        // The form's own check: a mobile number must be complete.
        mobile.setText("917555");
        edit.findViewById(R.id.btn_update).performClick();
        Screens.settle();
        assertEquals("Please enter a valid phone number", String.valueOf(mobile.getError()));

        // The server's: an e-mail address must be whole.
        mobile.setText("9175550123");
        // The phone is now valid, so the request goes out; an address with nothing after @ is
        // refused by the server, whose message arrives as a toast. The screen stays open.
        email.setText("alex.morgan@");
        edit.findViewById(R.id.btn_update).performClick();
        Screens.settle();
        assertEquals("The email must be a valid email address.", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
        State state = TestServer.get().state();
        synchronized (state) {
            // Neither the e-mail nor the newly valid mobile was stored, so the rejected request
            // changed nothing.
            assertEquals("tech@example.com", state.user(2).email);
            assertTrue(!"9175550123".equals(state.user(2).mobileNo));
        }
    }
}
