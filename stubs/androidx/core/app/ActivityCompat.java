// Stand-in for the support library's ActivityCompat: asks for runtime permissions through the
// activity, so the answer reaches its onRequestPermissionsResult.
package androidx.core.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public class ActivityCompat {
    public static void requestPermissions(final Activity activity, final String[] permissions,
            final int requestCode) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("permissions must not be empty");
        }
        for (String permission : permissions) {
            if (permission == null || permission.isEmpty()) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + java.util.Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
            return;
        }
        // before API 23 permissions are granted at install: answer with the current state
        final int[] grantResults = new int[permissions.length];
        for (int n = 0; n < permissions.length; n++) {
            grantResults[n] = activity.checkPermission(permissions[n], Process.myPid(),
                    Process.myUid()) == PackageManager.PERMISSION_GRANTED
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> activity.onRequestPermissionsResult(requestCode, permissions, grantResults));
    }
}
