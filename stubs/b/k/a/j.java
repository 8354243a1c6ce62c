// Stand-in for the support library's FragmentManager: keeps an activity's fragments, makes their
// views and moves them through resume, pause and destroy.
package b.k.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class j {
    /** What the manager knows of one added fragment. */
    private static final class Record {
        final Fragment fragment;
        View view;
        boolean resumeAllowed = true;
        boolean resumed;
        boolean destroyed;

        Record(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    private final e activity;
    private final i host;
    private final List<Record> records = new ArrayList<>();
    private boolean activityResumed;
    private boolean activityDestroyed;

    j(e activity) {
        this.activity = activity;
        this.host = new i(activity, this);
    }

    /** The view the fragment's C() made, or null if it has none (yet). */
    public View getView(Fragment fragment) {
        Record record = find(fragment);
        return record == null ? null : record.view;
    }

    /** Whether fragment is between H() and G(). */
    public boolean isResumed(Fragment fragment) {
        Record record = find(fragment);
        return record != null && record.resumed;
    }

    /**
     * Adds fragment: sets its host, makes its view with C(inflater, container, null) and hands
     * the view to J(). It is resumed at once if the activity is resumed and resumeAllowed is true.
     * The caller puts the returned view (may be null) into container.
     */
    View addFragment(Fragment fragment, ViewGroup container, boolean resumeAllowed) {
        Record record = find(fragment);
        if (record != null) {
            return record.view;
        }
        record = new Record(fragment);
        record.resumeAllowed = resumeAllowed;
        records.add(record);
        fragment.u_2 = host;
        View view = fragment.C(LayoutInflater.from(activity), container, null);
        record.view = view;
        if (view != null) {
            fragment.J(view, null);
        }
        update(record);
        return view;
    }

    /** Lets fragment be resumed (with its activity) or not; pauses or resumes it to match. */
    void setResumeAllowed(Fragment fragment, boolean allowed) {
        Record record = find(fragment);
        if (record == null) {
            return;
        }
        record.resumeAllowed = allowed;
        update(record);
    }

    void dispatchResume() {
        activityResumed = true;
        for (Record record : new ArrayList<>(records)) {
            update(record);
        }
    }

    void dispatchPause() {
        activityResumed = false;
        for (Record record : new ArrayList<>(records)) {
            update(record);
        }
    }

    void dispatchDestroy() {
        activityResumed = false;
        activityDestroyed = true;
        for (Record record : new ArrayList<>(records)) {
            update(record);
            if (!record.destroyed) {
                record.destroyed = true;
                record.fragment.D();
            }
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
        if (slot < 1 || slot > records.size()) {
            return null;
        }
        return records.get(slot - 1).fragment;
    }

    private Record find(Fragment fragment) {
        int slot = slotOf(fragment);
        return slot == 0 ? null : records.get(slot - 1);
    }

    /** Resumes or pauses the fragment so that it is resumed exactly when it may be. */
    private void update(Record record) {
        boolean shouldResume = activityResumed && !activityDestroyed && !record.destroyed
                && record.view != null && record.resumeAllowed;
        if (shouldResume && !record.resumed) {
            record.resumed = true;
            record.fragment.H();
        } else if (!shouldResume && record.resumed) {
            record.resumed = false;
            record.fragment.G();
        }
    }
}
