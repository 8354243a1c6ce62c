// Stand-in for the support library's FragmentPagerAdapter: the pages of a ViewPager, one fragment
// each, made once and kept.
package b.k.a;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class q {
    /** Every page made is resumed with the activity. */
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    /** Only the page shown is resumed. */
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final j fragmentManager;
    private final int behavior;
    private final SparseArray<Fragment> made = new SparseArray<>();
    private int primary = -1;

    public q(j fragmentManager, int behavior) {
        this.fragmentManager = fragmentManager;
        this.behavior = behavior;
    }

    /** Page count. */
    public abstract int c();

    /** The fragment for a page; asked once per page. */
    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Makes the page's fragment (added to the manager, view made by C() then J()) the first time
     * and returns its view; later calls return the same view.
     */
    public View instantiateItem(ViewGroup container, int position) {
        Fragment fragment = made.get(position);
        if (fragment != null) {
            return fragmentManager.getView(fragment);
        }
        fragment = getItem(position);
        made.put(position, fragment);
        boolean resumeAllowed = behavior != BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                || position == primary;
        return fragmentManager.addFragment(fragment, container, resumeAllowed);
    }

    /** Marks the page shown; with behavior 1 only its fragment may be resumed. */
    public void setPrimaryItem(int position) {
        primary = position;
        if (behavior != BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            return;
        }
        // pause the others first, then resume the page shown
        for (int n = 0; n < made.size(); n++) {
            if (made.keyAt(n) != position) {
                fragmentManager.setResumeAllowed(made.valueAt(n), false);
            }
        }
        Fragment shown = made.get(position);
        if (shown != null) {
            fragmentManager.setResumeAllowed(shown, true);
        }
    }
}
