// Stand-in for the support library's FragmentPagerAdapter: the pages of a ViewPager, one fragment
// each, made once and kept; only the page shown is resumed.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> made = new SparseArray<>();

    /** Only the page shown is resumed: what this adapter does with any behavior. */
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    /** behavior: the app passes BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. */
    public FragmentPagerAdapter(FragmentManager fragmentManager, int behavior) {
        // behavior is ignored; with BEHAVIOR_SET_USER_VISIBLE_HINT the library resumes every page
        // instead.
        this.fragmentManager = fragmentManager;
    }

    /** Page count. */
    public abstract int getCount();

    /** The fragment for a page; asked once per page. */
    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    /** Makes the page's fragment (added to the manager, view made by onCreateView() then onViewCreated()) and returns its view. */
    public View instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        made.put(position, fragment);
        return fragmentManager.addFragment(fragment, container);
    }

    /** Marks the page shown: only its fragment may be resumed. */
    public void setPrimaryItem(int position) {
        // pause the others first, then resume the page shown
        for (int n = 0; n < made.size(); n++) {
            if (made.keyAt(n) != position) {
                fragmentManager.setResumeAllowed(made.valueAt(n), false);
            }
        }
        fragmentManager.setResumeAllowed(made.get(position), true);
    }
}
