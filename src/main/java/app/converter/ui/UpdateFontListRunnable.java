/*
 * Applies a result list to FontConvertFragment's views. A non-empty list gets a fresh
 * FileListAdapter and a visible list; an empty one shows the empty icon and text. It touches
 * views, so it must run on the main thread.
 */
package app.converter.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.fonts.adapter.FileListAdapter;

import java.util.ArrayList;

public class UpdateFontListRunnable implements Runnable {
    public final ArrayList paths;
    public final FontConvertFragment fragment;

    public UpdateFontListRunnable(FontConvertFragment fragment, ArrayList paths) {
        this.fragment = fragment;
        this.paths = paths;
    }

    @Override
    public void run() {
        // Logs the result count at error level before updating.
        Log.e("jdoe", "" + paths.size());
        // With zero paths the previous adapter stays in place, only hidden.
        if (paths.size() != 0) {


            fragment.emptyIcon.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.GONE);
            fragment.fontsRecycler.setVisibility(View.VISIBLE);
            fragment.fontsRecycler.setHasFixedSize(true);
            fragment.fontsRecycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            // Set list adapter on the RecyclerView
            fragment.fontAdapter = new FileListAdapter(paths, fragment.getActivity());
            fragment.fontsRecycler.setAdapter(fragment.fontAdapter);

        } else {
            fragment.emptyText.setVisibility(View.VISIBLE);
            fragment.emptyIcon.setVisibility(View.VISIBLE);
            fragment.fontsRecycler.setVisibility(View.GONE);
        }
    }
}
