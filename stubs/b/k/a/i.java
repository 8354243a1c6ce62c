// Stand-in for the support library's FragmentHostCallback: what a fragment uses to reach its
// activity, chiefly to start activities for a result that comes back to the fragment.
package b.k.a;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class i {
    private final e activity;
    private final j fragmentManager;

    i(e activity, j fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public e getActivity() {
        return activity;
    }

    public j getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Starts intent for fragment. With requestCode -1 no result is wanted; otherwise requestCode
     * must fit in 16 bits, and the activity is asked with (slot << 16) + requestCode so that
     * e.onActivityResult can hand the result to fragment.z(requestCode, ...).
     */
    public void f(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            activity.startActivity(intent, options);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int slot = fragmentManager.slotOf(fragment);
        if (slot == 0) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        activity.startActivityForResult(intent, (slot << 16) + requestCode, options);
    }
}
