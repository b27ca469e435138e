/*
 * Drives the note list through Robolectric the way a user would: it launches from the launcher
 * intent, taps rows and buttons and answers dialogs, then checks both the files in the list folder
 * and the rows shown. Each test starts from two empty notes, with a.txt older than b.txt, so b.txt
 * is expected first. The tests cover creating, renaming, deleting, opening with and without the
 * storage permission, selection mode, the row's slide threshold and the settings button.
 */
package com.eltavik.richeditor;

import static com.eltavik.richeditor.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eltavik.richeditor.activities.MainActivity;
import com.eltavik.richeditor.activities.RichEditorActivity;
import com.eltavik.richeditor.activities.SettingActivity;
import com.eltavik.richeditor.views.SlideButtonView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void notes() throws IOException {
        // Asserting mkdirs makes a test fail at once if the list folder already exists.
        assertTrue(listDir().mkdirs());
        File a = new File(listDir(), "a.txt");
        File b = new File(listDir(), "b.txt");
        assertTrue(a.createNewFile() && b.createNewFile());
        // Fixed timestamps set the order: b.txt at 2,000,000 ms is newer than a.txt at 1,000,000
        // ms, so the list shows b.txt at position 0.
        a.setLastModified(1_000_000L);
        b.setLastModified(2_000_000L);
    }

    private void start() {
        activity = launchApp().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.file_list_view);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition finds only laid-out rows, so these helpers assume the
        // row is on screen after idling.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.file_name)).getText().toString();
    }

    @Test
    public void launcherStartsNoteList() {
        start();
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("b.txt", name(0));
        assertEquals("a.txt", name(1));
        // Only non-emptiness is checked; the text follows the device's date and time formats.
        assertFalse(((TextView) row(0).findViewById(R.id.file_date)).getText().toString().isEmpty());
    }

    @Test
    public void missingFolderIsMadeAndListIsEmpty() {
        // A folder can be deleted only when empty, so both notes go first.
        new File(listDir(), "a.txt").delete();
        new File(listDir(), "b.txt").delete();
        assertTrue(listDir().delete());
        start();
        assertTrue(listDir().isDirectory());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void plusCreatesNoteOnTopAndRefusesEmptyOrExistingName() {
        start();
        click(activity.findViewById(R.id.add_file));
        // The dialog takes the name without its extension; the note is saved with .txt appended
        // and appears at the top.
        answerDialog("notes", "OK");
        assertTrue(new File(listDir(), "notes.txt").exists());
        assertEquals("notes.txt", name(0));

        click(activity.findViewById(R.id.add_file));
        // An empty name is refused with a toast and makes no file.
        answerDialog("", "OK");
        assertEquals(activity.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.add_file));
        answerDialog("notes", "OK");
        assertEquals(activity.getString(R.string.file_exities), ShadowToast.getTextOfLatestToast());
        // Three rows means the two seeded notes plus notes.txt; neither refused attempt added one.
        assertEquals(3, list().getAdapter().getItemCount());
    }

    @Test
    public void tapOpensNoteWhenPermittedAndAsksOtherwise() {
        start();
        click(row(0).findViewById(R.id.content_layout));
        // The tap asks for permissions instead of opening the note, and WRITE_EXTERNAL_STORAGE is
        // the second one requested.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        // Clearing earlier started activities makes the later assertNull check only what the
        // denied result starts.
        shadowOf(activity).clearNextStartedActivities();
        // A denied result for request code 1 shows a toast and starts nothing.
        activity.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.please_open_rw_premiss), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the permission is granted, a tap goes straight to the editor with the note's full
        // path in the filePath extra; row 1 is a.txt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(1).findViewById(R.id.content_layout));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RichEditorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(new File(listDir(), "a.txt").getPath(), started.getStringExtra("filePath"));
    }

    @Test
    public void renameChangesFileAndRowAndRefusesExistingName() {
        start();
        // Row 0 is b.txt; its mod_item button opens the rename dialog, and the rename replaces
        // both the file and the row.
        click(row(0).findViewById(R.id.mod_item));
        answerDialog("plans", "OK");
        assertTrue(new File(listDir(), "plans.txt").exists());
        assertFalse(new File(listDir(), "b.txt").exists());
        assertEquals("plans.txt", name(0));

        // Renaming a.txt to the taken name is refused with a toast and leaves a.txt on disk.
        click(row(1).findViewById(R.id.mod_item));
        answerDialog("plans", "OK");
        assertEquals(activity.getString(R.string.file_exities), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(listDir(), "a.txt").exists());
    }

    @Test
    public void deleteRemovesFileAfterConfirmOnly() {
        start();
        click(row(0).findViewById(R.id.delete_item));
        // Cancel keeps the file; only OK deletes it.
        answerDialog(null, "Cancel");
        assertTrue(new File(listDir(), "b.txt").exists());

        click(row(0).findViewById(R.id.delete_item));
        answerDialog(null, "OK");
        assertFalse(new File(listDir(), "b.txt").exists());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("a.txt", name(0));
    }

    @Test
    public void selectionModeSelectsAllNoneAndDeletesSelected() {
        start();
        View edit = activity.findViewById(R.id.edit_file);
        View tools = activity.findViewById(R.id.delete_tools);
        // Outside selection mode the tools bar sits at or below the bottom of file_show, out of
        // sight.
        assertFalse(tools.getY() < activity.findViewById(R.id.file_show).getHeight());
        click(edit);
        // Idling 400 ms lets the bar's slide-in finish before positions are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int[] show = new int[2], button = new int[2];
        View fileShow = activity.findViewById(R.id.file_show);
        fileShow.getLocationOnScreen(show);
        assertTrue(tools.getHeight() > 0);
        // Each of the three buttons must have a height and lie wholly inside file_show's vertical
        // bounds on screen.
        for (int id : new int[]{R.id.select_all, R.id.select_cancel, R.id.select_delete}) {
            View b = activity.findViewById(id);
            b.getLocationOnScreen(button);
            assertTrue(b.getHeight() > 0 && button[1] >= show[1] && button[1] + b.getHeight() <= show[1] + fileShow.getHeight());
        }
        // Selection mode also opens the rows' slide views, checked here on row 0.
        assertTrue(((SlideButtonView) row(0)).getOpen());
        click(activity.findViewById(R.id.select_all));
        // select_all checks every row's box and select_cancel clears them; row 1 is checked to
        // cover a row other than the first.
        assertTrue(((CheckBox) row(1).findViewById(R.id.select_btn)).isChecked());
        click(activity.findViewById(R.id.select_cancel));
        assertFalse(((CheckBox) row(1).findViewById(R.id.select_btn)).isChecked());

        click(activity.findViewById(R.id.select_all));
        click(activity.findViewById(R.id.select_delete));
        // The confirm dialog's title carries the number of selected notes, here (2).
        TextView title = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                activity.getString(R.string.delete_select_file) + "(2)");
        assertNotNull(title);
        answerDialog(null, "OK");
        // OK deletes every selected file, so the folder is empty and the list has no rows.
        assertEquals(0, listDir().list().length);
        assertEquals(0, list().getAdapter().getItemCount());

        // A second tap on edit leaves selection mode and slides the bar back out; adding a note
        // afterwards still works.
        click(edit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(tools.getY() < fileShow.getHeight());
        click(activity.findViewById(R.id.add_file));
        answerDialog("after", "OK");
        assertTrue(new File(listDir(), "after.txt").exists());
    }

    @Test
    public void rowOpensOnlyWhenSlidHalfTheButtonsWidth() {
        start();
        SlideButtonView slide = (SlideButtonView) row(0);
        // half is half the two row buttons' combined width; for example, widths of 120 and 120
        // give 120.
        int half = (slide.findViewById(R.id.delete_item).getWidth() + slide.findViewById(R.id.mod_item).getWidth()) / 2;
        // A bare ACTION_UP at 0,0 makes the row settle from its current scroll offset.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        // One pixel short of getLeftWidth() + half, the release leaves the row shut; at exactly
        // that offset it opens, so the threshold is inclusive.
        slide.scrollTo(slide.getLeftWidth() + half - 1, 0);
        slide.onTouchEvent(up);
        assertFalse(slide.getOpen());
        slide.scrollTo(slide.getLeftWidth() + half, 0);
        slide.onTouchEvent(up);
        assertTrue(slide.getOpen());
    }

    @Test
    public void settingsButtonOpensSettings() {
        start();
        click(activity.findViewById(R.id.setting));
        // The settings button starts SettingActivity.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
