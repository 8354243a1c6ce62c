// Stand-in for the support library's Fragment: a screen part with its own view and lifecycle,
// driven by the activity's fragment manager (FragmentManager).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The host, set when the fragment is added to an activity's fragment manager; null once detached. */
    public FragmentHostCallback mHost;

    /** Makes the fragment's view; none by default. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called with the view onCreateView() made. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Resume. */
    public void onResume() {
    }

    /** Pause. */
    public void onPause() {
    }

    /** Destroy. */
    public void onDestroy() {
    }

    /** An activity result for a request this fragment started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The activity; null once the fragment is detached. */
    public final FragmentActivity getActivity() {
        return mHost == null ? null : mHost.getActivity();
    }

    /** The context (the activity). */
    public Context getContext() {
        return getActivity();
    }

    public final Resources getResources() {
        // Once detached, this throws NullPointerException; the library throws
        // IllegalStateException.
        return getContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    /** Starts an activity. */
    public void startActivity(Intent intent) {
        // Once detached, this throws NullPointerException; the library throws
        // IllegalStateException.
        mHost.onStartActivityFromFragment(this, intent, -1, null);
    }

    /** The view made by onCreateView(), or null when not added. */
    public View getView() {
        return mHost == null ? null : mHost.getFragmentManager().getView(this);
    }

    /** Whether the fragment is resumed (between onResume() and onPause()). */
    public final boolean isResumed() {
        // Once detached, this throws; the library just returns false.
        return mHost.getFragmentManager().isResumed(this);
    }
}
