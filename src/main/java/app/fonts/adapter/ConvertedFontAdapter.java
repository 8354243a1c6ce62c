/*
 * Shows font files as RecyclerView rows with name, last-modified date and time, size, a check mark
 * and an overflow menu. Selection state lives in selectedMap, keyed by row position.
 * ConvertedSelectListener toggles it on tap and keeps selectedCount and the fragment's share
 * button in step. The overflow menu either opens FontViewer for the file, or asks for
 * confirmation, deletes the file and calls the fragment's reloadFiles so the list can be rebuilt.
 * The constructor seeds selectedMap only for the indices present at that time, so rows added later
 * have no entry and show as unchecked.
 */
package app.fonts.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.converter.ui.ConvertedFontsFragment;

import com.ValteRix.fontconverter_ttftootf.R;
import com.ValteRix.fontconverter_ttftootf.ui.FontViewer;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ConvertedFontAdapter extends RecyclerView.Adapter {
    public Context context;
    public String currentName;
    public ArrayList<String> paths;
    public File currentFile;
    /**
     * Maps row index to selection flag; a missing key reads as null, which the == Boolean.TRUE
     * test treats as unselected.
     */
    public HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    public int selectedCount = 0;
    public ConvertedFontsFragment callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConvertedFontAdapter.ConvertedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fontconvertedfragmentadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConvertedViewHolder holder = (ConvertedViewHolder) viewHolder;
        // currentFile and currentName are overwritten on every bind, so they hold whichever row
        // was bound last, not a selected or clicked one.
        currentFile = new File(paths.get(position));
        currentName = currentFile.getName();
        // The check mark is set both ways because holders are recycled, and a reused holder would
        // otherwise keep the previous row's state.
        if (selectedMap.get(position) == Boolean.TRUE){
            holder.checkView.setVisibility(View.VISIBLE);
        }else{
            holder.checkView.setVisibility(View.GONE);
        }
        // The listener captures this bind's position to key selectedMap; it is replaced the next
        // time this holder is bound.
        holder.itemView.setOnClickListener(new ConvertedSelectListener(this,position,holder));
        holder.nameText.setText(currentName);

        String pattern = "dd-MMM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // File.lastModified returns 0 for a file that no longer exists, which formats as the epoch
        // date.
        String currentDate = simpleDateFormat.format(new Date(new File(paths.get(position)).lastModified()));
        holder.dateText.setText(currentDate);

        // hh is the 12-hour clock and aa the AM/PM marker, giving text such as 02:05:09 PM.
        String patternTime = "hh:mm:ss aa";
        simpleDateFormat = new SimpleDateFormat(patternTime);
        String currentTime = simpleDateFormat.format(new Date(new File(paths.get(position)).lastModified()));
        holder.timeText.setText(currentTime);

        // Size is whole kilobytes by integer division of the byte length; for example, 3,000,000
        // bytes gives 2929.
        int sizeKb = Integer.parseInt(String.valueOf(new File(paths.get(position)).length() / 1024));
        // Above 1024 KB the value is shown in MB with at most two decimals, so 2929 / 1024.0 shows
        // as 2.86 MB, while exactly 1024 KB still shows as 1024 KB.
        if (sizeKb > 1024) {
            double sizeMb = sizeKb / 1024.0;
            DecimalFormat decim = new DecimalFormat("#0.##");
            String result = decim.format(sizeMb);
            holder.sizeText.setText(result + " MB");
        } else {
            DecimalFormat decim = new DecimalFormat("#0.##");
            String result = decim.format(sizeKb);
            holder.sizeText.setText(result + " KB");
        }

        // The lambda captures the bind-time position and reads the path when pressed, so paths
        // must still hold that index then.
        holder.moreButton.setOnClickListener(view -> {
            showPopupMenu(holder, position, paths.get(position));
        });
    }


    @Override
    public int getItemCount() {
        return paths.size();
    }


    /**
     * isSelectAll decides whether every index present in paths starts as true or every one starts
     * as false.
     */
    public ConvertedFontAdapter(ArrayList<String> paths, Context context, ConvertedFontsFragment callback, boolean isSelectAll) {
        this.context = context;
        this.paths = paths;
        this.callback = callback;
        if (isSelectAll){ //selectALl
            for (int i=0; i<paths.size();i++){
                selectedMap.put(i,true);
            }
        }else{
            for (int i=0; i<paths.size();i++){
                selectedMap.put(i,false);
            }
        }
    }

    public class ConvertedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;
        public TextView dateText;
        public TextView sizeText;
        public ImageView moreButton, checkView;

        public ConvertedViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameTextView);
            timeText = itemView.findViewById(R.id.timeTextView);
            dateText = itemView.findViewById(R.id.dateTextView);
            sizeText = itemView.findViewById(R.id.sizeTextView);
            moreButton = itemView.findViewById(R.id.more);
            checkView = itemView.findViewById(R.id.check);
        }
    }

    /**
     * On Yes the file is deleted and the fragment reloads whether or not the delete succeeded; No
     * has no listener, so it only closes the dialog.
     */
    public final void deleteFile(String path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Delete");
        builder.setMessage("Are you sure you want to delete ?");

        builder.setPositiveButton(
                "Yes",
                (dialog, id) -> {
                    File file = new File(String.valueOf(path));
                    file.delete();
                    callback.reloadFiles();
                });
        builder.setNegativeButton(
                "No",
                null);

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The menu comes from delete_menu; Delete goes through the confirmation in deleteFile, and
     * View starts FontViewer with the file path in the "path" extra.
     */
    public final void showPopupMenu(ConvertedViewHolder holder, int position, String path) {
        PopupMenu popup = new PopupMenu(context, holder.moreButton);
        popup.inflate(R.menu.delete_menu);
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.delete:

                    deleteFile(path);

                    break;
                case R.id.view:
                    Intent i = new Intent(context, FontViewer.class);
                    i.putExtra("path", path.toString());
                    context.startActivity(i);
                    break;
            }
            // Returning false leaves the menu event unconsumed; the chosen action has already been
            // started by this point.
            return false;
        });
        popup.show();
    }
}
