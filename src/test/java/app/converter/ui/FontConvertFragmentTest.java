/*
 * Drives FontMain's storage tab: files are placed on storage, the tab's search is awaited, and
 * rows are read by name. The spinner picks a font type; index 0 has no extension of its own and
 * each later index stands for one extension. Every pick starts a new search, which must finish
 * before the rows are read.
 */
package app.converter.ui;

import static com.ValteRix.fontconverter_ttftootf.Screens.idle;
import static com.ValteRix.fontconverter_ttftootf.Screens.leave;
import static com.ValteRix.fontconverter_ttftootf.Screens.openMain;
import static com.ValteRix.fontconverter_ttftootf.Screens.searched;
import static com.ValteRix.fontconverter_ttftootf.Screens.showTab;
import static com.ValteRix.fontconverter_ttftootf.Screens.storageFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValteRix.fontconverter_ttftootf.R;
import com.ValteRix.fontconverter_ttftootf.ui.FontMain;
import com.ValteRix.fontconverter_ttftootf.ui.FontViewer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class FontConvertFragmentTest {
    /** One font per type, keyed by the type's place in the spinner. */
    private static final String[] TYPE_FILES = {null, "a.ttf", "b.otf", "c.fon", "d.woff", "e.eot",
        "f.svg", "g.ufo", "h.pfa", "h.pfa", "i.bin", "j.pt3", "k.ps", "l.cff", "m.t42", "n.t11", "o.ttf.bin"};

    private FontMain main;
    private View page;

    /** Opens FontMain's storage tab and waits for the all-fonts search it starts. */
    private void openTab() throws InterruptedException {
        main = openMain();
        page = showTab(main, 1).getView();
        // The tab starts a search when it opens, so rows are read only after that search finishes.
        searched();
    }

    private void pick(int type) throws InterruptedException {
        ((Spinner) page.findViewById(R.id.spinner)).setSelection(type);
        searched();
    }

    /** Row text by name, for the rows listed. */
    private Map<String, View> rows() {
        RecyclerView list = page.findViewById(R.id.allRecyclerView);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows are keyed by name, so two files with the same name would collapse into one
            // entry.
            rows.put(text(row, R.id.nameTextView), row);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void assertEmptyShown(boolean empty) {
        // When empty, icon1 and txt22 show in place of the list; when not empty, the reverse.
        assertEquals(empty ? View.GONE : View.VISIBLE, page.findViewById(R.id.allRecyclerView).getVisibility());
        assertEquals(empty ? View.VISIBLE : View.GONE, page.findViewById(R.id.icon1).getVisibility());
        assertEquals(empty ? View.VISIBLE : View.GONE, page.findViewById(R.id.txt22).getVisibility());
    }

    @Test
    public void listsAllFontsOnStorageWithDetailsAndOpensOneOnLongPress() throws Exception {
        File big = storageFile("Fonts/Big.ttf", 1536 * 1024);
        Calendar when = Calendar.getInstance();
        // Hour 14 checks the 12-hour clock: it must show as 02 with PM.
        when.set(2021, Calendar.MARCH, 5, 14, 7, 9);
        big.setLastModified(when.getTimeInMillis());
        // The file sits two folders deep, to show that the search walks nested folders.
        storageFile("Download/deep/Edge.otf", 1024 * 1024);
        storageFile("Small.woff", 2100);
        // Neither a .txt file nor a name that only contains ttf, as in ttf.png, counts as a font.
        storageFile("notes.txt", 10);
        storageFile("Fonts/ttf.png", 10);

        openTab();

        assertEmptyShown(false);
        Map<String, View> rows = rows();
        assertEquals(Set.of("Big.ttf", "Edge.otf", "Small.woff"), rows.keySet());
        View row = rows.get("Big.ttf");
        assertEquals("05-Mar-2021", text(row, R.id.dateTextView));
        assertEquals("02:07:09 PM", text(row, R.id.timeTextView));
        assertEquals("1.5 MB", text(row, R.id.sizeTextView));
        // Exactly 1024 KB still shows in KB, while the 1536 KB above switches to 1.5 MB, and 2100
        // bytes rounds to 2 KB.
        assertEquals("1024 KB", text(rows.get("Edge.otf"), R.id.sizeTextView));
        assertEquals("2 KB", text(rows.get("Small.woff"), R.id.sizeTextView));

        // A long press on the row layout opens the viewer with the file's path.
        row.findViewById(R.id.rowLayout).performLongClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(FontViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(big.getPath(), viewer.getStringExtra("path"));
    }

    @Test
    public void eachTypeListsOnlyFilesEndingInItsExtension() throws Exception {
        // The TreeSet drops the repeated h.pfa and starts after the null placeholder, so 15
        // distinct files are written, each under a folder named by its first letter.
        for (String name : new TreeSet<>(Arrays.asList(TYPE_FILES).subList(1, TYPE_FILES.length))) {
            storageFile("Fonts/" + name.charAt(0) + "/" + name, 100);
        }
        // ttf.txt names ttf but does not end in it, so no type lists it.
        storageFile("ttf.txt", 100);
        openTab();
        // The 15 fonts appear and ttf.txt does not.
        assertEquals(15, rows().size());

        for (int type = 1; type < TYPE_FILES.length; type++) {
            pick(type);
            // The extension runs from the first dot, so o.ttf.bin gives .ttf.bin and matches only
            // itself. i.bin gives .bin, which matches both i.bin and o.ttf.bin.
            String extension = TYPE_FILES[type].substring(TYPE_FILES[type].indexOf('.'));
            Set<String> expected = new TreeSet<>();
            for (String name : TYPE_FILES) {
                if (name != null && name.endsWith(extension)) {
                    expected.add(name);
                }
            }
            assertEquals("type " + type, expected, new TreeSet<>(rows().keySet()));
        }
    }

    @Test
    public void leavingDuringTheSearchDoesNotCrash() throws Exception {
        List<Runnable> searches = new ArrayList<>();
        // The search is queued instead of run, so the screen can be left before it starts.
        ShadowPausedAsyncTask.overrideExecutor(searches::add); // the walk waits until run below
        storageFile("Fonts/Only.ttf", 100);
        main = openMain();
        showTab(main, 1);
        leave(main);
        assertEquals(1, searches.size());
        // Running the walk and idling delivers its result to a screen that is already gone;
        // nothing may throw.
        searches.get(0).run();
        idle();
    }

    @Test
    public void nothingFoundShowsTheEmptyStateInsteadOfTheList() throws Exception {
        File font = storageFile("Fonts/Only.ttf", 100);
        storageFile("readme.txt", 100);
        openTab();
        assertEmptyShown(false);

        // Index 2 lists .otf files and only a .ttf exists, so the empty state shows.
        pick(2);
        assertEmptyShown(true);

        pick(1);
        assertEmptyShown(false);
        assertTrue(font.delete());
        // With the only font deleted, searching again finds nothing.
        pick(0);
        assertEmptyShown(true);
    }
}
