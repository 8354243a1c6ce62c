/*
 * Click handler that opens FontViewer for the path currently shown in the fragment's filePathText.
 * The path goes in as the "path" extra, and the activity is started from the fragment.
 */
package app.converter.ui;

import android.content.Intent;
import android.view.View;

import com.ValteRix.fontconverter_ttftootf.ui.FontViewer;

public class OpenFontViewerClickListener implements View.OnClickListener {
    public final FontSelectFragment fragment;

    public OpenFontViewerClickListener(FontSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), FontViewer.class);
        intent.putExtra("path", fragment.filePathText.getText().toString());
        fragment.startActivity(intent);
    }
}
