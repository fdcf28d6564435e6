/*
 * Logs the seeded client in, opens the "Message" ticket list, and drives a new ticket with an
 * attachment, its thread, a comment with a file and the attachment viewer, then the validation on
 * both forms. Spinner choices go through pick and file choices through answerPicker, which answers
 * the screen's GET_CONTENT request with a file written into the app's files directory. Results are
 * read from the test server's State through ticket(), under its lock, and compared with what was
 * entered. Screens are chained with ClientSession.next, so each step must have started the next
 * activity.
 */
package com.brateren.atlantis.client;

import static com.brateren.atlantis.client.NewProjectJobTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.TestServer;
import com.brateren.atlantis.UI.Activity.ClientTicket.TicketActivity;
import com.brateren.atlantis.UI.Activity.ClientTicketList.TicketListActivity;
import com.brateren.atlantis.UI.Activity.ClientTicketNew.NewTicketActivity;
import com.brateren.atlantis.UI.Activity.CommentWithMultipleFileActivity;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.ViewMultipleImageActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The client's tickets: a new one with an attachment, its thread, a comment with a file, the viewer. */
@RunWith(RobolectricTestRunner.class)
public class TicketJobTest {

    /** Opens the searchable spinner and taps the row with the given name. */
    static void pick(SingleSpinnerSearch spinner, String name) {
        // Rows are built from the dialog's adapter with a null convertView, so every row can be
        // matched even if it isn't drawn; the matching row is clicked and the looper idled, and a
        // missing name fails the test with its name.
        spinner.performClick();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.alertSearchListView);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (Screens.texts(row).contains(name)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " to pick");
    }

    /** Answers the system file picker that the screen opened, as the device would, with this file. */
    static void answerPicker(Activity screen, String name) throws Exception {
        // The file gets content "picked <name>" so the screen has a non-empty file to read.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), ("picked " + name).getBytes());
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static State.Ticket ticket(String subject) {
        synchronized (TestServer.get().state()) {
            // get() throws when no ticket has that subject.
            return TestServer.get().state().tickets.stream().filter(t -> t.subject.equals(subject)).findFirst().get();
        }
    }

    @Test
    public void aNewTicketAndACommentWithAttachmentsJoinTheThread() throws Exception {
        // Storage permissions are granted before any screen that attaches files checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // nanoTime makes the subject unique, so ticket() and tapRow match this run's ticket, not
        // one left by an earlier run.
        String subject = "Display flickers " + System.nanoTime();
        DashboardActivity dashboard = ClientSession.logIn();
        Screens.tapRow(dashboard.simpleGrid, "Message");
        TicketListActivity list = ClientSession.next(dashboard, TicketListActivity.class);
        assertTrue(Screens.texts(list.recycleview).contains("Weekend access for the crew"));

        click(list.fabNewMessage);
        NewTicketActivity form = ClientSession.next(list, NewTicketActivity.class);
        pick(form.spProject, "Lobby AV Refresh");
        pick(form.spCategory, "Technical");
        pick(form.spPriority, "Medium");
        form.etFeedbackSubject.setText(subject);
        form.etMessageValue.setText("The left lobby display flickers after 6 pm.");
        shadowOf(form).clickMenuItem(R.id.action_attachment);
        answerPicker(form, "flicker.png");
        click(form.btnUpdate);
        Screens.settle();
        assertTrue(form.isFinishing());
        State.Ticket stored = ticket(subject);
        // 13 is the project id the server stores for the "Lobby AV Refresh" pick.
        assertEquals(13, stored.projectId);
        // Category and priority are stored in lower case though picked as "Technical" and
        // "Medium".
        assertEquals("technical", stored.category);
        assertEquals("medium", stored.priority);
        assertEquals("flicker.png", stored.files.get(0).name);

        // A refresh reloads the list so the new ticket has a row to tap.
        list.onRefresh();
        Screens.settle();
        Screens.tapRow(list.recycleview, subject);
        TicketActivity thread = ClientSession.next(list, TicketActivity.class);
        assertEquals(subject, thread.tvToolbarSubTitle.getText().toString());
        // The attachment strip shows because the ticket has a file.
        assertEquals(View.VISIBLE, thread.lvAttachment.getVisibility());

        click(thread.lvDocument);
        // The comment screen starts after a delay; advancing the clock 700 ms lets that start
        // happen before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent toComment = shadowOf(thread).getNextStartedActivity();
        // Built by hand from the thread's intent so its result can be delivered back to the
        // thread, as ClientSession.logIn does for the login screen.
        CommentWithMultipleFileActivity comment = Robolectric.buildActivity(CommentWithMultipleFileActivity.class, toComment).setup().get();
        answerPicker(comment, "wiring.png");
        comment.txtComment.setText("Photo of the wiring behind it.");
        click(comment.ftSend);
        shadowOf(thread).receiveResult(toComment, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        Screens.settle();
        // stored is the live object in server state, so it already holds the comment the send
        // added.
        assertEquals("Photo of the wiring behind it.", stored.comments.get(0).comment);
        assertEquals("wiring.png", stored.comments.get(0).files.get(0).name);
        assertEquals("Photo of the wiring behind it.", thread.commentArrayList.get(0).getComment());

        // The info menu shows the attachment list; its row opens the viewer.
        shadowOf(thread).clickMenuItem(R.id.action_info);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapRow(thread.rvAttachment, "flicker.png");
        ViewMultipleImageActivity viewer = ClientSession.next(thread, ViewMultipleImageActivity.class);
        // Title reads position over count: the only image is "1/1".
        assertEquals("Attachments 1/1", viewer.toolbar.getTitle().toString());
    }

    @Test
    public void aTicketNeedsItsChoicesAndAShortSubjectAndACommentNeedsTextButNoFile() throws Exception {
        DashboardActivity dashboard = ClientSession.logIn();
        Screens.tapRow(dashboard.simpleGrid, "Message");
        TicketListActivity list = ClientSession.next(dashboard, TicketListActivity.class);
        click(list.fabNewMessage);
        NewTicketActivity form = ClientSession.next(list, NewTicketActivity.class);
        int before = TestServer.get().state().tickets.size();
        // Submitting empty puts errors on both project and category spinners and stores nothing.
        click(form.btnUpdate);
        assertEquals("This field is required", form.spProject.getError().toString());
        assertEquals("This field is required", form.spCategory.getError().toString());
        pick(form.spProject, "Lobby AV Refresh");
        pick(form.spCategory, "Billing");
        pick(form.spPriority, "Low");
        // This subject is 62 characters, over the 60 allowed; the error appears only after
        // settling, once the submission is answered.
        form.etFeedbackSubject.setText("A subject that runs on far beyond the sixty characters allowed");
        form.etMessageValue.setText("Details.");
        click(form.btnUpdate);
        Screens.settle();
        assertEquals("The subject may not be greater than 60 characters.", form.etFeedbackSubject.getError().toString());
        // The refused ticket is not stored.
        assertEquals(before, TestServer.get().state().tickets.size());

        Screens.tapRow(list.recycleview, "Weekend access for the crew");
        TicketActivity thread = ClientSession.next(list, TicketActivity.class);
        int comments = thread.commentArrayList.size();
        // An empty comment is refused on the app side and the thread's list keeps its size.
        click(thread.ftSend);
        Screens.settle();
        assertEquals("This field is required", thread.txtComment.getError().toString());
        assertEquals(comments, thread.commentArrayList.size());

        String text = "Facilities confirmed the rack is on circuit 7B.";
        thread.txtComment.setText(text);
        click(thread.ftSend);
        Screens.settle();
        State.Comment stored = ticket("Weekend access for the crew").comments.stream().filter(c -> text.equals(c.comment)).findFirst().get();
        // A comment sent without a file is stored with an empty file list.
        assertTrue(stored.files.isEmpty());
        assertTrue(thread.commentArrayList.stream().anyMatch(c -> text.equals(c.getComment())));
    }
}
