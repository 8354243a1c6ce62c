// Stand-in for the support library's Fragment: a screen part with its own view and lifecycle,
// driven by the activity's fragment manager (b.k.a.j).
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
    public b.k.a.i u_2;

    /** Makes the fragment's view (onCreateView); none by default. */
    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called with the view C() made (onViewCreated). */
    public void J(View view, Bundle savedInstanceState) {
    }

    /** Resume (onResume). */
    public void H() {
    }

    /** Pause (onPause). */
    public void G() {
    }

    /** Destroy (onDestroy). */
    public void D() {
    }

    /** An activity result for a request this fragment started (onActivityResult). */
    public void z(int requestCode, int resultCode, Intent data) {
    }

    /** The activity; null once the fragment is detached. */
    public final b.k.a.e f() {
        return u_2 == null ? null : u_2.getActivity();
    }

    public final b.k.a.e getActivity() {
        return f();
    }

    /** The context (the activity). */
    public Context l() {
        return f();
    }

    public final Resources r() {
        return l().getResources();
    }

    public final String u(int resId) {
        return r().getString(resId);
    }

    /** Starts an activity. */
    public void Y(Intent intent) {
        u_2.f(this, intent, -1, null);
    }

    /** The view made by C(), or null when not added. */
    public View getView() {
        return u_2 == null ? null : u_2.getFragmentManager().getView(this);
    }

    /** Whether the fragment is resumed (between H() and G()). */
    public final boolean isResumed() {
        return u_2.getFragmentManager().isResumed(this);
    }
}
