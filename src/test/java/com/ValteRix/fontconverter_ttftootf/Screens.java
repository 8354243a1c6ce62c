/*
 * Shared helpers for the Robolectric screen tests. They create files on the emulated external
 * storage and in the app's Converted Font folder, grant the storage permission, start and tear
 * down activities, and click tabs. Most helpers end with idle(), so work posted to the main looper
 * runs before the caller asserts. waitFor and searched add real-time polling for work done on
 * other threads. Tests usually grant storage (or call openMain), then start or follow a screen,
 * and finally call idle or waitFor before checking the UI.
 */
package com.ValteRix.fontconverter_ttftootf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ValteRix.fontconverter_ttftootf.ui.FontMain;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the screen tests share: files on storage, starting screens, tabs, waiting. */
public final class Screens {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private Screens() {
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        // Robolectric's paused main looper runs posted messages only when asked; this runs every
        // message due at the current time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (tasks, timers) run until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline, because background threads run in real time; the main looper is
        // drained after each 20 ms sleep so that results they post get handled.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        // Checked once more after the loop, so a timeout fails the test with this message instead
        // of returning silently.
        assertTrue("waited 10 s in vain", condition.getAsBoolean());
    }

    /** Waits for the search a screen started: until its progress dialog is gone. */
    public static void searched() throws InterruptedException {
        idle();
        // Read right after idling, while the dialog the screen just opened is still the latest
        // one; reading it any later could capture a different dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    /** Shows the loaded interstitial once, as a used-up ad: showing it again fails. */
    public static void useUp(InterstitialAd ad, Activity activity) {
        // An empty callback: the ad's events are ignored, and only the fact that it has been shown
        // matters.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
        });
        ad.show(activity);
        idle();
    }

    /** A file of the given size under the storage root; the folders on its way are made. */
    public static File storageFile(String path, int size) throws IOException {
        // Paths are relative to the external storage root, e.g. "Fonts/Alpha.ttf" lands in a Fonts
        // folder at that root.
        return write(new File(Environment.getExternalStorageDirectory(), path), size);
    }

    /** A file of the given size in the app's Converted Font folder. */
    public static File convertedFile(String name, int size) throws IOException {
        return write(new File(convertedFolder(), name), size);
    }

    public static File convertedFolder() {
        // Resolved from the current application each time and not created here, so tests can check
        // that it does not exist yet; it comes into being only when write makes it.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Converted Font");
    }

    private static File write(File file, int size) throws IOException {
        // Creates any missing parent folders; the result is ignored, so a folder that already
        // exists is fine.
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Content depends on position and name length, e.g. for "a.otf" (5 chars) the bytes
            // run 5, 12, 19, …; copies can be compared byte for byte, and files with different
            // name lengths differ.
            bytes[i] = (byte) (i * 7 + file.getName().length());
        }
        // Replaces any existing file with exactly size bytes; a size of 0 gives an empty file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Grants the storage permission, as a user tapping Allow. */
    public static void grantStorage() {
        // Only READ_EXTERNAL_STORAGE is granted, to the application as a whole, so every screen
        // started afterwards sees it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts a screen with the given intent, as Android does, up to resumed and laid out. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and laid out before the test touches them.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The user leaves the screen: it finishes and is paused, stopped and destroyed, as Android does. */
    public static void leave(Activity activity) {
        activity.finish();
        // finish() only marks the activity as finishing; these calls then run its teardown
        // callbacks in Android's order: pause, stop, destroy.
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
        idle();
    }

    /** Starts the screen a started-activity intent names. */
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an implicit intent, such as the system's permission
        // request, has none and fails here, which is why StartApp skips such intents.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Opens FontMain and taps the tab at the index; returns that page's fragment. */
    public static Fragment showTab(FontMain main, int index) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabView(index).performClick();
        // Lets the pager switch pages before the page is looked up.
        idle();
        ViewPager pager = main.findViewById(R.id.pager);
        // The page is fetched from the adapter by index; callers treat the result as the fragment
        // the pager is showing.
        return pager.getAdapter().getItem(index);
    }

    /**
     * Storage is granted before the start, so the main screen opens with the permission already
     * held, as it would after the permission screen.
     */
    public static FontMain openMain() {
        grantStorage();
        return start(FontMain.class, new Intent(RuntimeEnvironment.getApplication(), FontMain.class));
    }
}
