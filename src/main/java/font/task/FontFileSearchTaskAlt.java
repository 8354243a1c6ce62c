/*
 * Searches all of external storage for files with any of a fixed set of font extensions and fills
 * a fragment's font list with the paths. The constructor builds the progress dialog and its Cancel
 * button, which cancels the task, and onPreExecute shows the dialog. doInBackground collects
 * matches into foundFonts through the recursive searchDirectory. onPostExecute closes the dialog
 * and, if the fragment still has an activity, runs an UpdateFontListRunnable there. The callback
 * must be a FontConvertFragment, since onPostExecute casts it to that class.
 */
package font.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import app.converter.ui.FontConvertFragment;
import app.converter.ui.UpdateFontListRunnable;

import java.io.File;
import java.util.ArrayList;

import font.host.SearchResultHostAlt;

public class FontFileSearchTaskAlt extends AsyncTask {

    public SearchResultHostAlt callback;
    /**
     * Every match is appended here, and the same list object is returned as the result.
     */
    public ArrayList<String> foundFonts = new ArrayList<String>();
    public ProgressDialog progressDialog;

    public FontFileSearchTaskAlt(Context context, SearchResultHostAlt callback) {
        this.callback = callback;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling ends the walk, and no result reaches the screen.
                            cancel(true);
                            progressDialog.dismiss();
                        }
                    });
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Processing");
            progressDialog.setMessage("Searching for Font File\nPlease Wait...");
        }
        super.onPreExecute();

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            // The walk starts at the external storage root. A thrown exception stops it, and
            // whatever was collected is still passed on.
            File home = new File(Environment.getExternalStorageDirectory() + "/");
            searchDirectory(home);
        } catch (Exception e) {
            Log.e("rivera", e.toString());
        }
        return foundFonts;
    }

    /**
     * Recurses into each subdirectory before moving on to the next entry. A null from listFiles,
     * such as for a directory that cannot be read, means nothing is visited there. The isCancelled
     * check at every level lets a cancel stop the whole walk.
     */
    public void searchDirectory(File directory) {
        File[] fileList = directory.listFiles();
        if (fileList != null) {
            for (int i = 0; i < (fileList.length) && !isCancelled(); i++) {
                if (fileList[i].isDirectory()) {
                    searchDirectory(fileList[i]);
                } else {
                    // Case-sensitive, so Font.OTF does not match. Conditions are joined with ||,
                    // so x.ttf.bin, which fits both .bin and .ttf.bin, is listed only once.
                    if ((fileList[i].getName().endsWith(".ttf"))
                            || (fileList[i].getName().endsWith(".otf"))
                            || (fileList[i].getName().endsWith(".fon"))
                            || (fileList[i].getName().endsWith(".woff"))
                            || (fileList[i].getName().endsWith(".eot"))
                            || (fileList[i].getName().endsWith(".svg"))
                            || (fileList[i].getName().endsWith(".ufo"))
                            || (fileList[i].getName().endsWith(".pfa"))
                            || (fileList[i].getName().endsWith(".pfa"))
                            || (fileList[i].getName().endsWith(".bin"))
                            || (fileList[i].getName().endsWith(".pt3"))
                            || (fileList[i].getName().endsWith(".ps"))
                            || (fileList[i].getName().endsWith(".cff"))
                            || (fileList[i].getName().endsWith(".t42"))
                            || (fileList[i].getName().endsWith(".t11"))
                            || (fileList[i].getName().endsWith(".ttf.bin"))) {
                        Log.e("rivera", fileList[i].getPath());
                        foundFonts.add(fileList[i].getPath());
                    }

                }
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // Unchecked cast of the list returned by doInBackground.
        ArrayList<String> files = (ArrayList<String>) result;
        super.onPostExecute(files);
        Log.e("lena v", "" + files.size());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A fragment detached during the walk has no activity, and no list left to fill.
        if (((FontConvertFragment) callback).getActivity() != null) {
            ((FontConvertFragment) callback)
                    .getActivity().runOnUiThread(new UpdateFontListRunnable(
                            ((FontConvertFragment) callback), files));
        }
    }


}
