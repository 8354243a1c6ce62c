/*
 * Binds a read-only list of font file paths to rows showing file name, last-modified date and
 * time, and size. Rows get no click listener here; a long press passes the row's position to
 * FileOpenLongClickListener, which opens the file in FontViewer. The constructor stores the
 * caller's list as is, so item count and row contents follow whatever that list holds when
 * RecyclerView asks.
 */
package app.fonts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValteRix.fontconverter_ttftootf.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FileListAdapter extends RecyclerView.Adapter {

    public Context context;
    public String currentName;
    public ArrayList<String> paths = new ArrayList<>();
    public File currentFile;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewalladpater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileViewHolder holder = (FileViewHolder) viewHolder;
        // Overwritten on every bind, so these fields hold only the last bound row.
        currentFile = new File(paths.get(position));
        currentName = currentFile.getName();
        holder.nameText.setText(currentName);
        String pattern = "dd-MMM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // A file that no longer exists has lastModified 0 and shows the epoch date.
        String currentDate = simpleDateFormat.format(new Date(new File(paths.get(position)).lastModified()));
        holder.dateText.setText(currentDate);
        String patternTime = "hh:mm:ss aa";
        simpleDateFormat = new SimpleDateFormat(patternTime);
        String currentTime = simpleDateFormat.format(new Date(new File(paths.get(position)).lastModified()));
        holder.timeText.setText(currentTime);
        // Whole KB comes from integer division; above 1024 KB the size is shown as MB with up to
        // two decimals, so 1,572,864 bytes gives 1536 KB, shown as 1.5 MB.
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

        // The listener keeps this bind's position and looks up the path only when pressed, so
        // paths must still hold that index then.
        holder.rowLayout.setOnLongClickListener(new FileOpenLongClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public FileListAdapter(ArrayList<String> listDirectory, Context context) {
        this.context = context;
        this.paths = listDirectory;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;
        public TextView dateText;
        public TextView sizeText;
        public View dividerView;
        public RelativeLayout rowLayout;

        public FileViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameTextView);
            timeText = itemView.findViewById(R.id.timeTextView);
            dateText = itemView.findViewById(R.id.dateTextView);
            sizeText = itemView.findViewById(R.id.sizeTextView);
            rowLayout = itemView.findViewById(R.id.rowLayout);
            dividerView = itemView.findViewById(R.id.view);
        }
    }

}
