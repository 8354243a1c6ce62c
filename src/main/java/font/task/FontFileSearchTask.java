/*
 * Walks the whole external storage tree for files whose names end in any of a fixed set of font
 * extensions, then hands the collected paths to the host screen. The constructor prepares a
 * progress dialog whose Cancel button cancels the task, and onPreExecute shows it. doInBackground
 * runs the recursive searchDirectory on a worker thread, filling foundFonts. onPostExecute
 * dismisses the dialog and posts a FontListRunnable through the host, which must be a
 * FontMultipleConverter because it is cast to that class.
 */
package font.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.ValteRix.fontconverter_ttftootf.ui.FontMultipleConverter;

import java.io.File;
import java.util.ArrayList;

import font.host.FontSearchHost;
import font.runnable.FontListRunnable;

public class FontFileSearchTask extends AsyncTask {

    public FontSearchHost callback;
    /**
     * Gathers matches in visit order; doInBackground returns this same list as its result.
     */
    public ArrayList<String> foundFonts = new ArrayList<String>();
    public ProgressDialog progressDialog;

    public FontFileSearchTask(Context context, FontSearchHost callback) {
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
            // Starts at the root of shared external storage. Any exception during the walk is
            // logged, and the paths found so far are still returned.
            File home = new File(Environment.getExternalStorageDirectory() + "/");
            searchDirectory(home);
        } catch (Exception e) {
            Log.e("rivera", e.toString());
        }
        return foundFonts;
    }

    /**
     * Depth-first: a subdirectory is searched completely before the next entry at this level.
     * listFiles gives null for a directory it cannot read, and that directory is skipped.
     * isCancelled is checked before each entry at every depth, so a cancel unwinds all levels
     * quickly.
     */
    public void searchDirectory(File directory) {
        File[] fileList = directory.listFiles();
        if (fileList != null) {
            for (int i = 0; i < (fileList.length) && !isCancelled(); i++) {
                if (fileList[i].isDirectory()) {
                    searchDirectory(fileList[i]);
                } else {
                    // Matching is case-sensitive, so Roboto.TTF is skipped. The tests are joined
                    // with ||, so a name such as x.ttf.bin, which satisfies both .bin and
                    // .ttf.bin, is still added once.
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
        // Unchecked cast of the list that doInBackground returned.
        ArrayList<String> files = (ArrayList<String>) result;
        super.onPostExecute(files);
        Log.e("lena v", "" + files.size());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ((FontMultipleConverter) callback)
                .runOnUiThread(new FontListRunnable(
                        ((FontMultipleConverter) callback), files));
    }


}
