/*
 * Robolectric tests of the FontViewer screen, which open() starts through Screens.start with the
 * font path, if any, in the intent's "path" extra. They check the preview's typeface (the file at
 * the path, or the bundled fonts/sign.otf asset when there is no usable path), its size from the
 * seek bar, the style buttons, colouring from the colour picker dialog, and when back finishes the
 * screen. AdNetwork.loadsSucceed is static state shared by all tests, so resetAds() sets it back
 * to false after each one.
 */
package com.ValteRix.fontconverter_ttftootf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ValteRix.fontconverter_ttftootf.R;
import com.ValteRix.fontconverter_ttftootf.Screens;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.android.gms.ads.AdNetwork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class FontViewerTest {
    @After
    public void resetAds() {
        AdNetwork.loadsSucceed = false;
    }

    private static FontViewer open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FontViewer.class);
        // A null path puts no extra at all, so the viewer gets an intent without "path".
        if (path != null) {
            intent.putExtra("path", path);
        }
        return Screens.start(FontViewer.class, intent);
    }

    /** A real font file on storage (a copy of the bundled one). */
    private static File fontFile() throws Exception {
        // The copy sits on storage, so loading it goes through the file path and not the assets.
        // Try-with-resources closes both streams even when the copy fails.
        File file = Screens.storageFile("Fonts/copy.otf", 0);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("fonts/sign.otf");
             FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }

    private static Typeface bundled() {
        return Typeface.createFromAsset(RuntimeEnvironment.getApplication().getAssets(), "fonts/sign.otf");
    }

    private static TextView preview(FontViewer viewer) {
        return viewer.findViewById(R.id.txt);
    }

    @Test
    public void showsTheFontAtTheSliderSizeInTheChosenStyle() throws Exception {
        File font = fontFile();
        FontViewer viewer = open(font.getPath());
        TextView text = preview(viewer);
        // The typeface equals one made from the file but not the one made from the asset, though
        // both hold the same font data, so the path was used and not the fallback.
        assertEquals(Typeface.createFromFile(font), text.getTypeface());
        assertNotEquals(bundled(), text.getTypeface());

        ((SeekBar) viewer.findViewById(R.id.seekbar)).setProgress(40);
        // The expected size is progress times scaledDensity, the pixel size of 40sp. With
        // scaledDensity 2.0 that is 80px, checked to within 0.01.
        float scaled = viewer.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(40 * scaled, text.getTextSize(), 0.01f);
        assertEquals("40", ((TextView) viewer.findViewById(R.id.value)).getText().toString());

        // Bold, then italic, then normal: each click sets the style rather than adding to the
        // previous one, since italic after bold gives ITALIC and not BOLD_ITALIC.
        viewer.findViewById(R.id.boldtxt).performClick();
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        viewer.findViewById(R.id.itlaictxt).performClick();
        assertEquals(Typeface.ITALIC, text.getTypeface().getStyle());
        viewer.findViewById(R.id.normaltxt).performClick();
        assertEquals(Typeface.NORMAL, text.getTypeface().getStyle());

        viewer.findViewById(R.id.setting).performClick();
        assertEquals("Feature Will be Add in Next Update", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrUnreadableFontFallsBackToTheBundledOne() throws Exception {
        assertEquals(bundled(), preview(open(null)).getTypeface());
        File junk = Screens.storageFile("Fonts/broken.ttf", 64);
        // There are three cases: no path, a path with no file, and the file Screens.storageFile
        // made. In each, the preview keeps a typeface, bold still applies and the screen stays
        // open. The path is the assertion message, so a failure names its case.
        for (String path : new String[] {null, "/nowhere/none.ttf", junk.getPath()}) {
            FontViewer viewer = open(path);
            assertNotNull(path, preview(viewer).getTypeface());
            viewer.findViewById(R.id.boldtxt).performClick();
            assertEquals(path, Typeface.BOLD, preview(viewer).getTypeface().getStyle());
            assertFalse(viewer.isFinishing());
        }
    }

    /**
     * Depth-first search that checks the root first, then its children in index order. It returns
     * the first view of that type, or null when the tree has none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A tap: a down and then an up at the same point and time. Each event is recycled after
     * dispatch because obtain() takes it from a shared pool.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void colourPickerRecoloursTheTextFromTheTouchedColour() {
        FontViewer viewer = open(null);
        viewer.findViewById(R.id.colorbtn).performClick();
        Screens.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        View wheel = find(root, ColorPickerView.class);
        View lightness = find(root, LightnessSlider.class);
        View alpha = find(root, AlphaSlider.class);
        TextView text = preview(viewer);

        // The text is read after each touch, so the colour applies live, without confirming the
        // dialog. Full lightness gives opaque white, the wheel's right edge at mid height gives
        // opaque red, and mid alpha brings alpha to 0x80 while red stays.
        touch(lightness, lightness.getWidth() - 1, lightness.getHeight() / 2f);
        assertEquals(0xFFFFFFFF, text.getCurrentTextColor());
        touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        assertEquals(0xFFFF0000, text.getCurrentTextColor());
        touch(alpha, alpha.getWidth() / 2f, alpha.getHeight() / 2f);
        assertEquals(0x80FF0000, text.getCurrentTextColor());
    }

    @Test
    public void backAndTheBackIconLeaveWithNoAd() {
        FontViewer viewer = open(null);
        // loadsSucceed is not set in this test, so back finishes at once.
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());

        viewer = open(null);
        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void withAnAdBackLeavesWhenTheAdClosesOrCannotBeShown() {
        AdNetwork.loadsSucceed = true;
        FontViewer viewer = open(null);
        // With ad loads succeeding, back does not finish at once; the viewer is finishing only
        // after Screens.idle() has run.
        viewer.onBackPressed();
        assertFalse(viewer.isFinishing());
        Screens.idle();
        assertTrue(viewer.isFinishing());

        viewer = open(null);
        // Even after Screens.useUp on the viewer's adMobInterstitial, back still ends with the
        // viewer finishing once idle.
        Screens.useUp(viewer.adMobInterstitial, viewer);
        viewer.onBackPressed();
        Screens.idle();
        assertTrue(viewer.isFinishing());
    }
}
