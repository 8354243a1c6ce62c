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
     * Starts intent for fragment. With requestCode -1 no result is wanted; otherwise the activity
     * is asked with (slot << 16) + requestCode so that e.onActivityResult can hand the result to
     * fragment.z(requestCode, ...).
     */
    public void f(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            activity.startActivity(intent, options);
            return;
        }
        int slot = fragmentManager.slotOf(fragment);
        activity.startActivityForResult(intent, (slot << 16) + requestCode, options);
    }
}
