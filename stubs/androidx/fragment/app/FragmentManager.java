// Stand-in for the support library's FragmentManager: keeps an activity's fragments, makes their
// views and moves them through resume, pause and destroy.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    /** What the manager knows of one added fragment. */
    private static final class Record {
        final Fragment fragment;
        View view;
        boolean resumeAllowed;
        boolean resumed;

        Record(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    private final FragmentActivity activity;
    private final FragmentHostCallback host;
    private final List<Record> records = new ArrayList<>();
    private boolean activityResumed;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
        this.host = new FragmentHostCallback(activity, this);
    }

    /** The view the fragment's onCreateView() made. */
    public View getView(Fragment fragment) {
        return find(fragment).view;
    }

    /** Whether fragment is between onResume() and onPause(). */
    public boolean isResumed(Fragment fragment) {
        return find(fragment).resumed;
    }

    /**
     * Adds fragment: sets its host, makes its view with C(inflater, container, null) and hands
     * the view to onViewCreated(). It is not resumed until setResumeAllowed(fragment, true).
     * The caller puts the returned view into container.
     */
    View addFragment(Fragment fragment, ViewGroup container) {
        Record record = new Record(fragment);
        records.add(record);
        fragment.mHost = host;
        // Only onCreateView and onViewCreated run here; the library calls onAttach and onCreate
        // before them.
        record.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        fragment.onViewCreated(record.view, null);
        return record.view;
    }

    /** Lets fragment be resumed (with its activity) or not; pauses or resumes it to match. */
    void setResumeAllowed(Fragment fragment, boolean allowed) {
        Record record = find(fragment);
        record.resumeAllowed = allowed;
        update(record);
    }

    void dispatchResume() {
        activityResumed = true;
        for (Record record : records) {
            update(record);
        }
    }

    void dispatchPause() {
        activityResumed = false;
        for (Record record : records) {
            update(record);
        }
    }

    /** The activity is paused by now, so its fragments are too; each is destroyed, then detached. */
    void dispatchDestroy() {
        // Only onDestroy runs here; the library also calls onStop, onDestroyView and onDetach.
        for (Record record : records) {
            record.fragment.onDestroy();
            record.fragment.mHost = null;
        }
    }

    /** 1-based position of fragment among the added ones, 0 if it is not added. */
    int slotOf(Fragment fragment) {
        for (int n = 0; n < records.size(); n++) {
            if (records.get(n).fragment == fragment) {
                return n + 1;
            }
        }
        return 0;
    }

    Fragment fragmentInSlot(int slot) {
        return records.get(slot - 1).fragment;
    }

    private Record find(Fragment fragment) {
        return records.get(slotOf(fragment) - 1);
    }

    /** Resumes or pauses the fragment so that it is resumed exactly when it may be. */
    private void update(Record record) {
        boolean shouldResume = activityResumed && record.resumeAllowed;
        if (shouldResume && !record.resumed) {
            record.resumed = true;
            record.fragment.onResume();
        } else if (!shouldResume && record.resumed) {
            record.resumed = false;
            record.fragment.onPause();
        }
    }
}
