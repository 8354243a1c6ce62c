/*
 * Shows apps that can receive a share, one row per entry in apps, with label and icon. A tap on a
 * row goes to ShareClickListener, which uses this adapter's paths, dialog and fragment callback to
 * send the files to the app at that row and then close the dialog. The apps list is untyped, so
 * each element must be an ApplicationInfo, or binding fails with ClassCastException.
 */
package app.fonts.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.converter.ui.ConvertedFontsFragment;

import com.ValteRix.fontconverter_ttftootf.R;

import java.util.ArrayList;

public class ShareAppAdapter extends RecyclerView.Adapter {

    public PackageManager packageManager;
    public ArrayList apps;
    public Context context;
    public Dialog dialog;
    public ArrayList<String> paths;
    public ConvertedFontsFragment callback;

    public ShareAppAdapter(Context context, ArrayList<String> paths, ArrayList apps,
                           PackageManager packageManager, ConvertedFontsFragment callback,
                           Dialog dialog) {
        this.apps = apps;
        this.packageManager = packageManager;
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fontsharerow, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        holder.itemView.setOnClickListener(new ShareClickListener(this, position));
        // The label comes from the package manager given to the constructor, and the icon from the
        // context's own package manager.
        holder.appName.setText(((ApplicationInfo)apps.get(position)).loadLabel(packageManager).toString());
        try {
            Drawable icon =
                    context.getPackageManager()
                            .getApplicationIcon(((ApplicationInfo)apps.get(position)).packageName);
            holder.appIcon.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView appName;
        public ImageView appIcon;

        public AppViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            appIcon = itemView.findViewById(R.id.app_icon);
        }
    }
}
