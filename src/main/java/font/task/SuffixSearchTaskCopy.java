/*
 * Finds every file below the external storage root whose name ends with the given suffix and
 * passes the list to a SearchResultHost. The constructor keeps the suffix and sets up a progress
 * dialog with a Cancel button that cancels the task, and onPreExecute shows it. The recursive walk
 * runs in doInBackground and fills foundFiles. onPostExecute closes the dialog and calls
 * onSearchResults with the paths.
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

public class SuffixSearchTaskCopy extends AsyncTask {

    public SearchResultHost callback;
    public ArrayList<String> foundFiles = new ArrayList<String>();
    public ProgressDialog progressDialog;
    /**
     * Matched with case-sensitive endsWith, so ".ttf" accepts a.ttf but not a.TTF. A null suffix
     * throws NullPointerException at the first file, and doInBackground catches it and returns an
     * empty list.
     */
    public String suffix;

    public SuffixSearchTaskCopy(Context context, String suffix, SearchResultHost callback) {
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
            // Begins at external storage. Any exception ends the walk but not the task, and the
            // paths found so far are returned.
            File home = new File(Environment.getExternalStorageDirectory() + "/");
            searchDirectory(home, suffix);
        } catch (Exception e) {
            Log.e("rivera", e.toString());
        }
        return foundFiles;
    }

    /**
     * Visits each subdirectory fully before the next entry, passing the suffix along. Directories
     * whose listFiles returns null are skipped, and the isCancelled check at every level stops the
     * walk soon after a cancel.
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
        // Runs on the main thread and goes through the interface, so no cast to a particular host
        // class is needed.
        callback.onSearchResults(files);
    }


}
