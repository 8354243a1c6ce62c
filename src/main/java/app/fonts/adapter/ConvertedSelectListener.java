/*
 * Toggles one row's selection in a ConvertedFontAdapter on click. It updates the adapter's
 * selectedMap, the row's check mark and selectedCount together, then shows the fragment's share
 * button only while selectedCount is above zero.
 */
package app.fonts.adapter;

import android.view.View;

public class ConvertedSelectListener implements View.OnClickListener {
    public final ConvertedFontAdapter adapter;
    public final int position;
    public final ConvertedFontAdapter.ConvertedViewHolder holder;

    public ConvertedSelectListener(ConvertedFontAdapter adapter, int position, ConvertedFontAdapter.ConvertedViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A missing or false entry takes the select branch, so the first tap on an unselected row
        // selects it.
        if (adapter.selectedMap.get(position) == Boolean.TRUE){
            adapter.selectedMap.put(position, Boolean.FALSE);
            this.holder.checkView.setVisibility(View.GONE);
            adapter.selectedCount--;
            adapter.callback.shareButton.setVisibility(adapter.selectedCount == 0 ? View.GONE : View.VISIBLE);
        }else{
            adapter.selectedMap.put(position, Boolean.TRUE);
            this.holder.checkView.setVisibility(View.VISIBLE);
            adapter.selectedCount++;
            adapter.callback.shareButton.setVisibility(adapter.selectedCount ==
                    0 ? View.GONE : View.VISIBLE);
        }
    }
}
