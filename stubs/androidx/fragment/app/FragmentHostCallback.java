// Stand-in for the support library's FragmentHostCallback: what a fragment uses to reach its
// activity, chiefly to start activities for a result that comes back to the fragment.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

public class FragmentHostCallback {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    FragmentHostCallback(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Starts intent for fragment. With requestCode -1 no result is wanted; otherwise the activity
     * is asked with (slot << 16) + requestCode so that FragmentActivity.onActivityResult can hand the result to
     * fragment.z(requestCode, ...).
     */
    public void onStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            activity.startActivity(intent, options);
            return;
        }
        int slot = fragmentManager.slotOf(fragment);
        // There is no check that requestCode fits in 16 bits; the library throws
        // IllegalArgumentException for larger codes.
        activity.startActivityForResult(intent, (slot << 16) + requestCode, options);
    }
}
