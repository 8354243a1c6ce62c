/*
 * Sends every path held by the adapter to one chosen app as an ACTION_SEND_MULTIPLE intent
 * carrying content URIs, then closes the share dialog.
 */
package app.fonts.adapter;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareClickListener implements View.OnClickListener {
    public final ShareAppAdapter adapter;
    public final int position;

    public ShareClickListener(ShareAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = adapter.callback;
        ArrayList<String> paths = adapter.paths;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        // position indexes this query's result, so the adapter's rows must be in the same order
        // that queryIntentActivities returns for this intent.
        List<ResolveInfo> shareTargets = fragment.getActivity().getPackageManager().queryIntentActivities(intent, 0);
        ArrayList uris = new ArrayList<>();
        int size = paths.size();
        // send directly to the app picked at this row
        intent.setClassName(shareTargets.get(position).activityInfo.packageName, shareTargets.get(position).activityInfo.name);
        intent.setType("*/*");
        // Each path becomes a content URI under the app's FileProvider authority, and the
        // read-grant flag below lets the receiving app open it.
        for (int i = 0; i < size; i++) {
            File file = new File(paths.get(i));
            uris.add(FileProvider.getPathStrategy(fragment.getActivity(), "com.ValteRix.fontconverter_ttftootf.provider").getUriForFile(file));
        }
        // With no paths nothing is started, but the dialog is still dismissed.
        if (uris.size() > 0) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivity(intent);
        }
        adapter.dialog.dismiss();
    }
}
