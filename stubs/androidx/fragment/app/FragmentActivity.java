// Stand-in for the support library's FragmentActivity: an Activity that owns a fragment manager,
// drives its fragments' resume/pause/destroy and routes activity results back to them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    /** The manager of this activity's fragments. */
    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only resume, pause and destroy reach fragments here; the library also dispatches create,
        // start and stop.
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchDestroy();
        super.onDestroy();
    }

    /**
     * A request started by a fragment carries the fragment's slot in its upper 16 bits (see
     * FragmentHostCallback.onStartActivityFromFragment); such results go to that fragment's
     * onActivityResult() with the fragment's own request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int slot = (requestCode >> 16) & 0xffff;
        if (slot != 0) {
            // An unknown slot throws here; the library logs a warning instead.
            fragmentManager.fragmentInSlot(slot).onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
