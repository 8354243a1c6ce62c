/*
 * Toggles one row's selection in a SelectableFileAdapter and tells a hosting FontMultipleConverter
 * when selection is made or emptied. ConverterSelectionSet is posted on every select, while
 * ConverterSelectionReset is posted only when the last selected row is cleared. With any other
 * context, only the adapter state and the check mark change.
 */
package app.fonts.adapter;

import android.view.View;

import app.fonts.converter.selection.ConverterSelectionReset;
import app.fonts.converter.selection.ConverterSelectionSet;

import com.ValteRix.fontconverter_ttftootf.ui.FontMultipleConverter;

public class FontSelectListener implements View.OnClickListener {
    public final SelectableFileAdapter adapter;
    public final int position;
    public final SelectableFileAdapter.SelectableViewHolder holder;

    public FontSelectListener(SelectableFileAdapter adapter, int position, SelectableFileAdapter.SelectableViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A missing or false entry takes the select branch, so the first tap on a row always
        // selects it.
        if (adapter.selection.get(position) == Boolean.TRUE){
            adapter.selection.put(position, Boolean.FALSE);
            adapter.selectedCount--;
            this.holder.checkView.setVisibility(View.GONE);
            if (this.adapter.selectedCount==0){
                if (this.adapter.context instanceof FontMultipleConverter){
                    ((FontMultipleConverter) adapter.context).runOnUiThread(
                            new ConverterSelectionReset((FontMultipleConverter)adapter.context));
                }
            }
        }else{
            // Clicks arrive on the UI thread, where runOnUiThread runs the task at once, so
            // ConverterSelectionSet runs before selectedCount and selection are updated.
            if (adapter.context instanceof FontMultipleConverter){
                ((FontMultipleConverter) adapter.context).runOnUiThread(
                        new ConverterSelectionSet((FontMultipleConverter)adapter.context));
            }
            adapter.selectedCount++;
            adapter.selection.put(position, Boolean.TRUE);
            this.holder.checkView.setVisibility(View.VISIBLE);
        }
    }
}
