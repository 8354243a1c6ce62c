/*
 * Tests the Convert Many screen end to end under Robolectric. Files are written to emulated
 * storage, the screen is started directly or from FontMain, and its background search is awaited
 * with searched(). Rows are then found by their shown name and tapped or long-pressed. Conversion
 * runs through the done button and its format dialog, and waitFor holds until the screen finishes;
 * the results are read from the Converted Font folder. The screen field is shared by all the
 * helpers and must be set by open() or by following FontMain's intent before any helper is used.
 */
package com.ValteRix.fontconverter_ttftootf.ui;

import static com.ValteRix.fontconverter_ttftootf.Screens.convertedFolder;
import static com.ValteRix.fontconverter_ttftootf.Screens.follow;
import static com.ValteRix.fontconverter_ttftootf.Screens.idle;
import static com.ValteRix.fontconverter_ttftootf.Screens.openMain;
import static com.ValteRix.fontconverter_ttftootf.Screens.searched;
import static com.ValteRix.fontconverter_ttftootf.Screens.start;
import static com.ValteRix.fontconverter_ttftootf.Screens.storageFile;
import static com.ValteRix.fontconverter_ttftootf.Screens.useUp;
import static com.ValteRix.fontconverter_ttftootf.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValteRix.fontconverter_ttftootf.R;

import com.google.android.gms.ads.AdNetwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class FontMultipleConverterTest {
    /** One font per type, keyed by the type's place in the screen's spinner; no .t11 font. */
    private static final String[] TYPE_FILES = {null, "a.ttf", "b.otf", "c.fon", "d.woff", "e.eot",
        "f.svg", "g.ufo", "h.pfa", "h.pfa", "i.bin", "j.pt3", "k.ps", "l.cff", "m.t42", null, "o.ttf.bin"};
    /**
     * The extension each spinner position filters by, parallel to TYPE_FILES. Position 0 has no
     * filter, and the type loop starts at 1. Positions 8 and 9 share .pfa, so the one h.pfa file
     * is expected under both. Position 15 (.t11) has no file, so it exercises the empty state.
     */
    private static final String[] TYPE_EXTENSIONS = {null, ".ttf", ".otf", ".fon", ".woff", ".eot",
        ".svg", ".ufo", ".pfa", ".pfa", ".bin", ".pt3", ".ps", ".cff", ".t42", ".t11", ".ttf.bin"};

    private FontMultipleConverter screen;

    @After
    public void noAds() {
        // The switch is static, so it is reset after every test; otherwise a test that turned ad
        // loading on would carry it into the next one.
        AdNetwork.loadsSucceed = false;
    }

    private void open() throws InterruptedException {
        screen = start(FontMultipleConverter.class,
                new Intent(RuntimeEnvironment.getApplication(), FontMultipleConverter.class));
        // Opening starts a search that shows a progress dialog; the rows exist only once that
        // search has ended.
        searched();
    }

    /**
     * Looks only at bound rows, matching their displayed name; the test fails if no row matches.
     */
    private View row(String name) {
        RecyclerView list = screen.findViewById(R.id.allRecyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name(row).equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private void tap(String name) {
        // The click target is the row's rowLayout, not the whole item view.
        row(name).findViewById(R.id.rowLayout).performClick();
    }

    private Set<String> names() {
        RecyclerView list = screen.findViewById(R.id.allRecyclerView);
        // A sorted set, so comparisons ignore list order and any repeated name counts once.
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(name(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return names;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.nameTextView)).getText().toString();
    }

    private static boolean marked(View row) {
        // A row counts as marked when its selection overlay is visible.
        return row.findViewById(R.id.selectionLayout).getVisibility() == View.VISIBLE;
    }

    private boolean doneShown() {
        return screen.findViewById(R.id.doneButton).getVisibility() == View.VISIBLE;
    }

    /** Taps done, picks the format in the dialog, taps OK and waits for the screen to close. */
    private void convert(int format) throws InterruptedException {
        screen.findViewById(R.id.doneButton).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(format);
        // Lets the spinner's new selection reach its listener before OK is tapped.
        idle();
        dialog.findViewById(R.id.okButton).performClick();
        idle();
        // The dialog must close on OK; every caller, including the one with format 0, then expects
        // the screen to finish.
        assertFalse(dialog.isShowing());
        waitFor(screen::isFinishing);
    }

    private static Set<String> converted() {
        String[] names = convertedFolder().list();
        // list() returns null when the folder does not exist, which counts as nothing converted.
        return names == null ? Set.of() : new TreeSet<>(Arrays.asList(names));
    }

    @Test
    public void convertsTheMarkedFontFromFontMain() throws Exception {
        // Fonts at different depths plus a non-font file: the search must reach nested folders and
        // leave out notes.txt.
        File alpha = storageFile("Fonts/Alpha.ttf", 3000);
        storageFile("Other/deep/Beta.otf", 500);
        storageFile("notes.txt", 10);
        FontMain main = openMain();
        main.findViewById(R.id.multiple).performClick();
        screen = (FontMultipleConverter) follow(shadowOf(main).getNextStartedActivity());
        searched();
        assertEquals(Set.of("Alpha.ttf", "Beta.otf"), names());
        // Nothing has been converted yet, and listing the fonts did not create the output folder.
        assertFalse(convertedFolder().exists());

        tap("Alpha.ttf");
        assertTrue(marked(row("Alpha.ttf")));
        assertTrue(doneShown());
        // Position 2 is .otf in TYPE_EXTENSIONS, so Alpha.ttf is expected to become Alpha.otf.
        convert(2);

        assertEquals(Set.of("Alpha.otf"), converted());
        // The output is expected to hold exactly the source's bytes; only the extension in the
        // name changes.
        assertArrayEquals(Files.readAllBytes(alpha.toPath()),
                Files.readAllBytes(new File(convertedFolder(), "Alpha.otf").toPath()));
    }

    @Test
    public void marksToggleTheDoneButtonAndLongPressOpensTheViewer() throws Exception {
        File one = storageFile("One.ttf", 100);
        storageFile("Two.ttf", 100);
        open();
        assertFalse(doneShown());

        // Taps toggle a row: One on, Two on, One off leaves only Two marked, which keeps done
        // shown; unmarking Two then hides done.
        tap("One.ttf");
        tap("Two.ttf");
        tap("One.ttf");
        assertFalse(marked(row("One.ttf")));
        assertTrue(marked(row("Two.ttf")));
        assertTrue(doneShown());
        tap("Two.ttf");
        assertFalse(marked(row("Two.ttf")));
        assertFalse(doneShown());

        // A long press leaves the row unmarked and instead opens the viewer, passing the file's
        // path in the "path" extra.
        longPress(row("One.ttf").findViewById(R.id.rowLayout));
        assertFalse(marked(row("One.ttf")));
        assertFalse(doneShown());
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(FontViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(one.getPath(), viewer.getStringExtra("path"));
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // A finger goes down at (1,1), inside the view; the down time and the event time are the
        // same.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances the main looper's clock past the tap and long-press timeouts plus a 100 ms
        // margin, so the view's pending long-press check fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    @Test
    public void selectAllConvertsEveryListedFont() throws Exception {
        storageFile("My.Font.otf", 100);
        storageFile("Sub/Plain.woff", 100);
        open();
        // check marks every listed row; the expected output still includes Plain.ttf.bin, so the
        // later tap on Plain.woff does not drop it from the batch.
        screen.findViewById(R.id.check).performClick();
        tap("Plain.woff");
        convert(16);
        // Position 16 is .ttf.bin, and only the last extension is replaced: My.Font.otf becomes
        // My.Font.ttf.bin.
        assertEquals(Set.of("My.Font.ttf.bin", "Plain.ttf.bin"), converted());
    }

    @Test
    public void convertingWithNoFormatChosenWarnsAndWritesNothing() throws Exception {
        storageFile("One.ttf", 100);
        open();
        tap("One.ttf");
        // Position 0 is no format: a toast warns and the folder stays absent, though convert()
        // still waits for the screen to finish.
        convert(0);
        assertEquals("Please select font first!", ShadowToast.getTextOfLatestToast());
        assertEquals(Set.of(), converted());
    }

    @Test
    public void eachTypeListsOnlyFilesEndingInItsExtension() throws Exception {
        Set<String> all = new TreeSet<>();
        for (String name : TYPE_FILES) {
            if (name != null) {
                // Each file gets a folder named by its first letter, e.g. Fonts/c/c.fon; h.pfa
                // appears twice in TYPE_FILES, so its second write replaces the same file.
                storageFile("Fonts/" + name.charAt(0) + "/" + name, 100);
                all.add(name);
            }
        }
        // Has ttf in its name but not as its extension, so it must never be listed.
        storageFile("ttf.txt", 100);
        open();
        // With no type chosen, every font file is listed.
        assertEquals(all, names());

        for (int type = 1; type < TYPE_FILES.length; type++) {
            ((Spinner) screen.findViewById(R.id.spinner)).setSelection(type);
            // Each new selection starts its own search with its own progress dialog.
            searched();
            Set<String> expected = new TreeSet<>();
            for (String name : all) {
                // A suffix match, so o.ttf.bin counts for .bin (type 10) and for .ttf.bin (type
                // 16) but not for .ttf (type 1).
                if (name.endsWith(TYPE_EXTENSIONS[type])) {
                    expected.add(name);
                }
            }
            // When no file matches (type 15), the list is hidden and icon1 and txt22 show instead.
            boolean empty = expected.isEmpty();
            assertEquals(empty ? View.GONE : View.VISIBLE, screen.findViewById(R.id.allRecyclerView).getVisibility());
            assertEquals(empty ? View.VISIBLE : View.GONE, screen.findViewById(R.id.icon1).getVisibility());
            assertEquals(empty ? View.VISIBLE : View.GONE, screen.findViewById(R.id.txt22).getVisibility());
            if (!empty) {
                assertEquals("type " + type, expected, names());
            }
        }
    }

    @Test
    public void backAndTheBackIconLeaveAtOnceWithoutAnAd() throws Exception {
        open();
        // Ad loading is not turned on in this test, so back finishes the screen at once.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        open();
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        // Leaving starts no other screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void backWithALoadedAdLeavesWhenTheAdClosesOrCannotBeShown() throws Exception {
        AdNetwork.loadsSucceed = true;
        open();
        // With an ad loaded, back does not finish at once; the idle lets the ad's display and
        // closing run, after which the screen finishes.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        idle();
        assertTrue(screen.isFinishing());

        open();
        // Showing the ad once uses it up, so the next back cannot show it, and the screen must
        // still finish.
        useUp(screen.interstitialAd, screen);
        screen.onBackPressed();
        idle();
        assertTrue(screen.isFinishing());
    }
}
