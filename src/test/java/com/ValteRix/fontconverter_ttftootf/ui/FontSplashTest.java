/*
 * Starts the splash under each permission state and reports which screen it opens after its delay.
 * The delay is measured with the wall clock, because the wait runs in real time rather than on the
 * paused looper.
 */
package com.ValteRix.fontconverter_ttftootf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ValteRix.fontconverter_ttftootf.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash waits about 4 s (for real), then routes by the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class FontSplashTest {
    @Test
    public void withStorageReadableOpensMainAfterTheWait() throws Exception {
        Screens.grantStorage();
        assertEquals(FontMain.class.getName(), nextScreenAfterWait());
    }

    /**
     * No permission is granted in this test, so the splash must route to FontPermission.
     */
    @Test
    public void withoutStorageOpensPermissionScreen() throws Exception {
        assertEquals(FontPermission.class.getName(), nextScreenAfterWait());
    }

    /** Starts the splash, checks it waits about 4 s and finishes, and names the screen it opens. */
    private static String nextScreenAfterWait() throws Exception {
        // Taken before the start, so the measured interval covers the whole wait.
        long started = System.currentTimeMillis();
        FontSplash splash = Screens.start(FontSplash.class,
                new Intent(RuntimeEnvironment.getApplication(), FontSplash.class));
        // Peeking leaves the intent queued, so it can still be read after the wait.
        assertNull("opened before the wait", shadowOf(splash).peekNextStartedActivity());
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // 3.5 s rather than 4 leaves slack for timer and measurement jitter while still catching
        // an early open.
        assertTrue("waited under 3.5 s", System.currentTimeMillis() - started >= 3500);
        // The splash must also finish itself, not only start the next screen.
        Screens.waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
