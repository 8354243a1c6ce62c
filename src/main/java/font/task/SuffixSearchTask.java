/*
 * Recursively collects every file under external storage whose name ends with a caller-given
 * suffix and delivers the paths through the SearchResultHost interface. The constructor stores the
 * suffix and builds a progress dialog whose Cancel button cancels the task, and onPreExecute shows
 * it. doInBackground fills foundFiles on a worker thread through searchDirectory. onPostExecute
 * dismisses the dialog and calls onSearchResults.
 */
package font.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import font.host.SearchResultHost;

public class SuffixSearchTask extends AsyncTask {

    public SearchResultHost callback;
    public ArrayList<String> foundFiles = new ArrayList<String>();
    public ProgressDialog progressDialog;
    /**
     * Compared with String.endsWith, which is case-sensitive: ".otf" matches a.otf but not a.OTF.
     * A null suffix makes endsWith throw NullPointerException, which doInBackground catches before
     * any file is added, so the result is empty.
     */
    public String suffix;

    public SuffixSearchTask(Context context, String suffix, SearchResultHost callback) {
        this.callback = callback;
        this.suffix = suffix;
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
            // An exception from the walk is logged, and the partial list is still returned.
            File home = new File(Environment.getExternalStorageDirectory() + "/");
            searchDirectory(home, suffix);
        } catch (Exception e) {
            Log.e("rivera", e.toString());
        }
        return foundFiles;
    }

    /**
     * Depth-first, with the suffix passed down each call. A null listFiles result skips the
     * directory, and isCancelled is tested before every entry at each depth.
     */
    public void searchDirectory(File directory, String suffix) {
        File[] fileList = directory.listFiles();
        if (fileList != null) {
            for (int i = 0; i < (fileList.length) && !isCancelled(); i++) {
                if (fileList[i].isDirectory()) {
                    searchDirectory(fileList[i], suffix);
                } else {
                    if (fileList[i].getName().endsWith(suffix)){
                        foundFiles.add(fileList[i].getPath());
                        Log.e("rivera", fileList[i].getPath());
                    }

                }
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        ArrayList<String> files = (ArrayList<String>) result;
        super.onPostExecute(files);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Delivered through the interface on the main thread, so any SearchResultHost can receive
        // the list without a cast.
        callback.onSearchResults(files);
    }


}
