/*
 * Walks the app's real start-up path as a single test. It follows the launcher intent, then loops:
 * each pass drains the main looper, answers the permission screen if that is the current screen,
 * and follows the next explicit intent the current screen started. The loop stops when a screen
 * starts nothing more. The last screen's decor view is then walked for its visible texts and drawn
 * into a bitmap; native graphics mode lets that drawing produce real pixels.
 */
package com.ValteRix.fontconverter_ttftootf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ValteRix.fontconverter_ttftootf.ui.FontPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, doing the host's part only: it launches the
 * app's launcher activity, answers the storage permission as a user tapping Allow, lets the
 * splash's wait pass and follows each screen opened until FontMain. It prints the screen open and
 * its texts, and writes target/screen.png. Run by `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the app's manifest, and its component names the first
        // screen to follow.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Screens.follow(launch);
        // A real sleep, because the first screen's wait runs in real time (about 4 s, per
        // FontSplashTest); 4.5 s leaves a margin before the looper is drained.
        Thread.sleep(4500);
        // Ends only when a screen starts nothing further; a chain of screens that kept starting
        // one another would never end this loop.
        while (true) {
            Screens.idle();
            if (screen instanceof FontPermission) {
                // The tap makes the screen request the permission; the requested name is read back
                // rather than assumed, so the grant matches exactly what was asked.
                screen.findViewById(R.id.permission).performClick();
                String asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions[0];
                shadowOf(app).grantPermissions(asked);
                // Code 100 is the request code FontPermissionTest shows this screen using; the
                // result is delivered by hand because no real system dialog answers.
                screen.onRequestPermissionsResult(100, new String[]{asked},
                        new int[]{PackageManager.PERMISSION_GRANTED});
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents without a component cannot be followed, so they are drained until an
            // explicit one or nothing is left.
            while (next != null && next.getComponent() == null) {
                // The system's permission dialog, answered above.
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            screen = Screens.follow(next);
        }
        Screens.idle();
        System.out.println("Screen open: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a view that was never laid out would
        // have width and height 0, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk printing non-empty texts; a view that is not VISIBLE is skipped together
     * with all its children, so GONE and INVISIBLE parts add nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
