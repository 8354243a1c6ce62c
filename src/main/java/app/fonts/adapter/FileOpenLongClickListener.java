/*
 * Opens FontViewer on long press for the file at the captured row of a FileListAdapter, passing
 * its path in the "path" extra.
 */
package app.fonts.adapter;

import android.content.Intent;
import android.view.View;

import com.ValteRix.fontconverter_ttftootf.ui.FontViewer;

public class FileOpenLongClickListener implements View.OnLongClickListener{
    public final FileListAdapter adapter;
    public final int position;

    public FileOpenLongClickListener(FileListAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        Intent i = new Intent(adapter.context, FontViewer.class);
        i.putExtra("path",adapter.paths.get(position));
        adapter.context.startActivity(i);
        // False leaves the long press unconsumed, so releasing it may still deliver a click to the
        // row.
        return false;
    }
}
