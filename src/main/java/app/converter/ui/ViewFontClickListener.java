/*
 * Opens FontViewer with the fragment's filePathText as the "path" extra, the same action as
 * OpenFontViewerClickListener.
 */
package app.converter.ui;

import android.content.Intent;
import android.view.View;

import com.ValteRix.fontconverter_ttftootf.ui.FontViewer;

public class ViewFontClickListener implements View.OnClickListener {
    public final FontSelectFragment fragment;

    public ViewFontClickListener(FontSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), FontViewer.class);
        intent.putExtra("path", fragment.filePathText.getText().toString());
        fragment.startActivity(intent);
    }
}
