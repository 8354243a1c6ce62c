package app.fonts.adapter;

import android.content.Intent;
import android.view.View;

import com.ValteRix.fontconverter_ttftootf.ui.FontViewer;

public class FontOpenLongClickListener implements View.OnLongClickListener{
    public final SelectableFileAdapter adapter;
    public final int position;

    public FontOpenLongClickListener(SelectableFileAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        Intent i = new Intent(adapter.context, FontViewer.class);
        i.putExtra("path",adapter.paths.get(position));
        adapter.context.startActivity(i);
        // Returning true consumes the long press, so releasing it does not also click the row and
        // toggle its selection.
        return true;
    }
}
