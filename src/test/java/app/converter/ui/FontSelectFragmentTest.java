/*
 * Each test picks a font through the real picker screen, chooses a spinner index and taps Convert.
 * It then checks the copy in the converted folder, the progress views or the toast. Spinner index
 * 0 is a placeholder and indexes 1 to 16 are formats. Ad tests turn on AdNetwork.loadsSucceed and
 * rely on noAds to switch it off again.
 */
package app.converter.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdNetwork;

import com.ValteRix.fontconverter_ttftootf.R;
import com.ValteRix.fontconverter_ttftootf.Screens;
import com.ValteRix.fontconverter_ttftootf.ui.FontMain;
import com.ValteRix.fontconverter_ttftootf.ui.FontViewer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tab 0 of FontMain: picking one font, converting it, previewing it. */
@RunWith(RobolectricTestRunner.class)
public class FontSelectFragmentTest {
    private FontMain main;
    private View page;

    @After
    public void noAds() {
        // The flag is static, so a test that turns loads on would otherwise leak into later tests.
        AdNetwork.loadsSucceed = false;
    }

    @Test
    public void picksAndConvertsOneFont() throws Exception {
        File font = Screens.storageFile("Fonts/Roboto.Bold.ttf", 3000);
        pick(font);
        assertEquals(font.getAbsolutePath(), text(R.id.textmytext));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnConvertLayout).getVisibility());

        convertAs(2); // otf - Open Type font
        // Only the last extension is replaced: Roboto.Bold.ttf becomes Roboto.Bold.otf.
        File out = new File(Screens.convertedFolder(), "Roboto.Bold.otf");
        // The output holds exactly the source bytes.
        assertArrayEquals(Files.readAllBytes(font.toPath()), Files.readAllBytes(out.toPath()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.animationView).getVisibility());
        // The completed text arrives later, so the test polls for it.
        Screens.waitFor(() -> "Conversion Completed ...".equals(text(R.id.tt)));
    }

    @Test
    public void pathTextAndViewIconOpenTheViewer() throws Exception {
        File font = Screens.storageFile("Fonts/Sans.otf", 100);
        pick(font);
        // Both the path text and the view icon must open the viewer with the absolute path.
        for (int id : new int[]{R.id.textmytext, R.id.view}) {
            page.findViewById(id).performClick();
            Intent viewer = shadowOf(main).getNextStartedActivity();
            assertEquals(FontViewer.class.getName(), viewer.getComponent().getClassName());
            assertEquals(font.getAbsolutePath(), viewer.getStringExtra("path"));
        }
    }

    @Test
    public void eachFormatGivesItsExtension() throws Exception {
        // No dot in the name: nothing is cut before the extension is added.
        File font = Screens.storageFile("Mono", 500);
        pick(font);
        String[] extensions = {"ttf", "otf", "fon", "woff", "eot", "svg", "ufo", "pfa", "pfa", "bin",
                "pt3", "ps", "cff", "t42", "t11", "ttf.bin"};
        for (int i = 0; i < extensions.length; i++) {
            // Index i + 1 gives extensions[i], so 8 and 9 both give pfa and 16 gives ttf.bin.
            convertAs(i + 1);
            String[] made = Screens.convertedFolder().list();
            assertEquals(Arrays.asList("Mono." + extensions[i]), Arrays.asList(made));
            // Each output is removed so that the next round finds only its own file.
            new File(Screens.convertedFolder(), made[0]).delete();
        }
    }

    @Test
    public void placeholderRefusesAndWritesNothing() throws Exception {
        pick(Screens.storageFile("Fonts/Roboto.ttf", 100));
        convertAs(0);
        assertEquals("Please select font first!", ShadowToast.getTextOfLatestToast());
        String[] made = Screens.convertedFolder().list();
        // The folder may not exist yet, in which case list returns null.
        assertTrue(made == null || made.length == 0);
        assertEquals(View.GONE, page.findViewById(R.id.animationView).getVisibility());
    }

    @Test
    public void aFailedCopyIsToldAndNotShownAsDone() throws Exception {
        File font = Screens.storageFile("Fonts/Gone.ttf", 100);
        pick(font);
        // The source is deleted after picking, so the copy fails.
        assertTrue(font.delete());
        convertAs(1);
        assertEquals("Conversion failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.animationView).getVisibility());
        // On failure, neither the animation nor the ready-to-convert button is left showing.
        assertEquals(View.GONE, page.findViewById(R.id.btnReadytoConvert).getVisibility());
    }

    @Test
    public void leavingWhileTheConversionIsShownDoesNotCrash() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Crashes on any thread, including posted work that runs after the screen is gone, are
        // collected here instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            pick(Screens.storageFile("Fonts/Roboto.ttf", 100));
            convertAs(1);
            Screens.leave(main);
            // The 3500 ms wait and the idle give delayed or posted work time to run against the
            // screen that was left.
            Thread.sleep(3500);
            Screens.idle();
        } finally {
            // The previous handler is put back even if the body throws, so later tests see normal
            // crash handling.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void readyAdsConvertOnlyWhenClosed() throws Exception {
        AdNetwork.loadsSucceed = true;
        File font = Screens.storageFile("Fonts/Roboto.ttf", 700);
        pick(font);

        // Google's interstitial is loaded: the copy waits for its closed callback.
        convertAs(3); // fon
        File fon = new File(Screens.convertedFolder(), "Roboto.fon");
        // Nothing is written while the ad is still showing.
        assertFalse(fon.exists());
        AdNetwork.loadsSucceed = false; // the reload after closing fails
        // Idling lets the ad close, and the copy then runs.
        Screens.idle();
        assertArrayEquals(Files.readAllBytes(font.toPath()), Files.readAllBytes(fon.toPath()));

        // Only Facebook's interstitial is left: the copy waits for its dismissal.
        convertAs(4); // woff
        File woff = new File(Screens.convertedFolder(), "Roboto.woff");
        // The file stays unwritten until idling lets the remaining ad be dismissed.
        assertFalse(woff.exists());
        Screens.idle();
        assertArrayEquals(Files.readAllBytes(font.toPath()), Files.readAllBytes(woff.toPath()));
    }

    @Test
    public void anAdThatCannotBeShownIsDroppedAndTheFontConverted() throws Exception {
        AdNetwork.loadsSucceed = true;
        File font = Screens.storageFile("Fonts/Roboto.ttf", 700);
        pick(font);
        FontSelectFragment fragment = (FontSelectFragment) Screens.showTab(main, 0);
        // useUp is given the loaded ad, leaving one that cannot be shown; loads then fail, so none
        // replaces it.
        Screens.useUp(fragment.loadedInterstitial, main);
        AdNetwork.loadsSucceed = false;
        convertAs(1);
        Screens.idle();
        assertTrue(new File(Screens.convertedFolder(), "Roboto.ttf").exists());
        // The copy still happens, and the fragment no longer holds the ad.
        assertNull(fragment.loadedInterstitial);
    }

    /** Opens tab 0 and picks the file in the file picker, as a user does. */
    private void pick(File font) throws Exception {
        main = Screens.openMain();
        page = Screens.showTab(main, 0).getView();
        page.findViewById(R.id.openFont).performClick();
        // The picker is launched for a result, and its intent is followed to reach the picker
        // activity.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = Screens.follow(started);
        View decor = picker.getWindow().getDecorView();
        View folder = decor.findViewWithTag(font.getParentFile()); // none when at the root
        if (folder != null) {
            folder.performClick();
        }
        // Files and folders in the picker are found by the File set as their view tag.
        decor.findViewWithTag(font).performClick();
        ShadowActivity answer = shadowOf(picker);
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to FontMain as the system would, then idle lets the
        // tab show the path.
        shadowOf(main).receiveResult(started, answer.getResultCode(), answer.getResultIntent());
        Screens.idle();
    }

    /** Chooses the spinner entry and taps Convert. */
    private void convertAs(int index) {
        ((Spinner) page.findViewById(R.id.spinner)).setSelection(index);
        // The spinner choice is set before the tap, so Convert reads the new index.
        page.findViewById(R.id.convert).performClick();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
