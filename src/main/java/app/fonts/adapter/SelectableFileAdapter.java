/*
 * Lists font file paths as selectable rows showing name, modified date and time, size and a check
 * mark. Selection lives in the selection map, keyed by row position and seeded false for every
 * index by the constructor. FontSelectListener toggles it on tap and keeps selectedCount and the
 * hosting converter screen in step. A long press goes to FontOpenLongClickListener, which opens
 * the file in FontViewer and consumes the press so it does not also toggle selection.
 */
package app.fonts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValteRix.fontconverter_ttftootf.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SelectableFileAdapter extends RecyclerView.Adapter {

    public Context context;
    public String currentName;
    public ArrayList<String> paths = new ArrayList<>();
    public File currentFile;
    /**
     * Maps row index to selected flag; a key with no entry reads null and counts as unselected.
     */
    public HashMap<Integer, Boolean> selection = new HashMap<>();
    /**
     * Kept in step with the map by FontSelectListener's increments and decrements.
     */
    public int selectedCount = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fontalladpater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectableViewHolder holder = (SelectableViewHolder) viewHolder;
        // Set both ways because holders are recycled between rows.
        if (selection.get(position) == Boolean.TRUE){
            holder.checkView.setVisibility(View.VISIBLE);
        }else{
            holder.checkView.setVisibility(View.GONE);
        }
        // Overwritten on each bind, so it holds the last bound row rather than a selected one.
        currentFile = new File(paths.get(position));
        currentName = currentFile.getName();
        holder.nameText.setText(currentName);
        String pattern = "dd-MMM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String currentDate = simpleDateFormat.format(new Date(new File(paths.get(position)).lastModified()));
        holder.dateText.setText(currentDate);
        String patternTime = "hh:mm:ss aa";
        simpleDateFormat = new SimpleDateFormat(patternTime);
        String currentTime = simpleDateFormat.format(new Date(new File(paths.get(position)).lastModified()));
        holder.timeText.setText(currentTime);
        // Integer KB comes from the byte length, shown as MB with up to two decimals above 1024
        // KB; for example, 2,097,152 bytes is 2048 KB, shown as 2 MB.
        int sizeKb = Integer.parseInt(String.valueOf(new File(paths.get(position)).length() / 1024));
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
        // Both listeners capture this bind's position and are replaced when the holder is bound
        // again.
        holder.rowLayout.setOnClickListener(new FontSelectListener(this,position,holder));

        holder.rowLayout.setOnLongClickListener(new FontOpenLongClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public SelectableFileAdapter(ArrayList<String> listDirectory, Context context) {
        this.context = context;
        this.paths = listDirectory;
        // One false entry per path present now; rows added later have no entry and read as
        // unselected.
        for(int i = 0; i<listDirectory.size(); i++){
            selection.put(i, Boolean.FALSE);
        }
    }

    public class SelectableViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;
        public TextView dateText;
        public TextView sizeText;
        public View dividerView;
        public ImageView checkView;
        public RelativeLayout rowLayout;

        public SelectableViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameTextView);
            timeText = itemView.findViewById(R.id.timeTextView);
            dateText = itemView.findViewById(R.id.dateTextView);
            sizeText = itemView.findViewById(R.id.sizeTextView);
            checkView = itemView.findViewById(R.id.selectionLayout);
            rowLayout = itemView.findViewById(R.id.rowLayout);
            dividerView = itemView.findViewById(R.id.view);
        }
    }

}
