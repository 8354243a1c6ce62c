/*
 * Exercises the permission screen the way the system would. A tap makes the screen request
 * READ_EXTERNAL_STORAGE with code 100, which Robolectric records as a started intent with no
 * component. The answer is delivered back as an activity result that carries the permission names
 * and grant codes. The tests check which toast appears, whether FontMain is started and whether
 * the screen finishes. The cases are a dismissed dialog, a wrong request code, a denial, a grant,
 * and a permission already held before the tap.
 */
package com.ValteRix.fontconverter_ttftootf.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ValteRix.fontconverter_ttftootf.R;
import com.ValteRix.fontconverter_ttftootf.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The permission screen: ask, denied (stay and ask again), granted, already granted. */
@RunWith(RobolectricTestRunner.class)
public class FontPermissionTest {
    /**
     * The one permission the screen asks for, in the form requestedPermissions reports it.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private static FontPermission open() {
        return Screens.start(FontPermission.class,
                new Intent(RuntimeEnvironment.getApplication(), FontPermission.class));
    }

    /** Taps the button, checks it asked the system for storage (code 100) and returns the request. */
    private static Intent tapAndExpectRequest(FontPermission screen) {
        screen.findViewById(R.id.permission).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The request appears as a started intent with no component: the system's permission
        // dialog.
        Intent request = shadow.getNextStartedActivity();
        assertNull("the system's permission dialog", request.getComponent());
        assertEquals(100, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadow.getLastRequestedPermission().requestedPermissions);
        return request;
    }

    /** The system's answer to a request, delivered the way Android does (null: dialog dismissed). */
    private static void answer(FontPermission screen, Intent request, Integer grant) {
        // Null data stands for a dismissed dialog; otherwise the extras carry the names and
        // results arrays the way the platform's permission request returns them.
        Intent data = grant == null ? null : new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant});
        // RESULT_OK is used even for a denial, because the answer travels in the grant codes, not
        // in the result code.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, data);
        Screens.idle();
    }

    @Test
    public void deniedStaysAndAsksAgainThenGrantedOpensMain() {
        FontPermission screen = open();
        answer(screen, tapAndExpectRequest(screen), null);
        // A dismissed dialog (no answer) and another request code change nothing.
        screen.onRequestPermissionsResult(7, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A denial shows a toast and stays put: no screen starts and the screen keeps running,
        // ready for another tap.
        answer(screen, tapAndExpectRequest(screen), PackageManager.PERMISSION_DENIED);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        Intent again = tapAndExpectRequest(screen);
        // The grant is recorded in the app before the answer arrives, so any check of the held
        // permission agrees with the answer.
        Screens.grantStorage();
        answer(screen, again, PackageManager.PERMISSION_GRANTED);
        assertEquals("All Permissions Granted Successfully", ShadowToast.getTextOfLatestToast());
        // Granting starts FontMain and finishes this screen, so back does not return to it.
        assertEquals(FontMain.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alreadyGrantedGoesStraightToMain() {
        // Granted before the screen starts, so the tap skips the system dialog entirely.
        Screens.grantStorage();
        FontPermission screen = open();
        screen.findViewById(R.id.permission).performClick();
        // No request was ever made, so there is no last request recorded.
        assertNull("no system dialog", shadowOf(screen).getLastRequestedPermission());
        assertEquals("All Permissions Granted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(FontMain.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
