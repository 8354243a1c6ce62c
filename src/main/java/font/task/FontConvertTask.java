/*
 * Copies each selected font file into a "Converted Font" folder under the app's external files
 * directory, giving it the extension of the chosen format and leaving its bytes unchanged. The
 * constructor builds a progress dialog and onPreExecute shows it on the main thread.
 * doInBackground then walks fontPaths, checking selectedMap at the same index. onPostExecute
 * dismisses the dialog, reports a failure with a toast and finishes the host. The background loop
 * and onPostExecute share the failed flag, and the callback must be a FontMultipleConverter,
 * because it is cast to that class for runOnUiThread and finish.
 */
package font.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ValteRix.fontconverter_ttftootf.ui.FontMultipleConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import font.host.FontConvertHost;

public class FontConvertTask extends AsyncTask {

    /**
     * Paths of the candidate fonts; position i lines up with key i in selectedMap.
     */
    public ArrayList<String> fontPaths = new ArrayList<String>();
    /**
     * Selection flags keyed by list index; an index with no entry counts as not selected.
     */
    public HashMap<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();

    public Context context;
    public FontConvertHost callback;
    public ProgressDialog progressDialog;
    /**
     * Menu label of the target format, which picks the output extension.
     */
    public String format;
    /**
     * Destination of the current copy. It is reassigned for a file only when format matches a
     * label, so otherwise the value from an earlier file carries over.
     */
    public String outputPath;
    /** Set when a selected font could not be copied; onPostExecute then tells the user. */
    public boolean failed;

    public FontConvertTask(Context context, ArrayList<String> fontPaths, HashMap<Integer, Boolean> selectedMap, String format, FontConvertHost callback) {
        this.context = context;
        this.callback = callback;
        this.fontPaths = fontPaths;
        this.selectedMap = selectedMap;
        this.format = format;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            // Cancel only dismisses the dialog; the task is not cancelled, so copying goes on and
            // onPostExecute still runs.
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            progressDialog.dismiss();
                        }
                    });
            // The back key cannot close the dialog, leaving the button as the only way to hide it.
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Converting");
            progressDialog.setMessage("Fonts Converting\nPlease Wait...");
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
            for (int i = 0; i < fontPaths.size(); i++) {
                // Reference comparison with Boolean.TRUE: autoboxed true values are that same
                // instance, and the null returned for a missing key fails the test.
                if (selectedMap.get(i) == Boolean.TRUE) {
                    Log.e("oooo", fontPaths.get(i));

                    File inFile = new File(fontPaths.get(i));
                    String fileName = inFile.getName();

                    // Strips only the last extension, and only when the name does not start with a
                    // dot. "Roboto.Bold.ttf" becomes "Roboto.Bold", while ".hidden.ttf" has its
                    // first dot at 0 and keeps its full name, giving ".hidden.ttf.otf" for OTF.
                    if (fileName.indexOf(".") > 0) {
                        fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    }


                    // Labels are compared with ==, so format must be the very same String instance
                    // as the literal for a branch to apply.
                    if (format == "Please select font") {
                        // A toast needs the main thread; shown from here it would throw.
                        ((FontMultipleConverter) callback).runOnUiThread(() -> Toast.makeText(context, "Please select font first!", Toast.LENGTH_SHORT).show());
                    } else {
                        // Each branch below sets outputPath to <external files dir>/Converted
                        // Font/<name>.<ext>; for example "Roboto.ttf" with the otf label becomes
                        // .../Converted Font/Roboto.otf. If no label applies to the first selected
                        // file, outputPath is still null, so new File throws NullPointerException
                        // and the outer handler ends the loop.
                        if (format == "ttf - True Type font") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".ttf";
                        }
                        if (format == "otf - Open Type font") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".otf";
                        }
                        if (format == "fon - Generic font") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".fon";
                        }
                        if (format == "woff - Web Oben Font") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".woff";
                        }
                        if (format == "eot - Embedded Open Type") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".eot";
                        }
                        if (format == "svg -  SVG Font") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".svg";
                        }
                        if (format == "ufo - Unified Font Object") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".ufo";
                        }
                        if (format == "pfa - PS Type 1(Ascii)") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".pfa";
                        }
                        // Uses the same .pfa extension as the ASCII label above, so both labels
                        // produce the same file name.
                        if (format == "pfa - PS Type 1 (Binary)") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".pfa";
                        }
                        if (format == "bin - PS Type 1 (MacBin)") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".bin";
                        }
                        if (format == "pt3 - PS Type 3") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".pt3";
                        }
                        if (format == "ps - PS Type 0") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".ps";
                        }
                        if (format == "cff - CFF (Bare)") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".cff";
                        }
                        if (format == "t42 - Type42") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".t42";
                        }
                        if (format == "t11 - Type11 (CID 2)") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".t11";
                        }
                        // The compound extension is appended whole, giving names such as
                        // Roboto.ttf.bin.
                        if (format == "ttf.bin - TrueType (MacBin") {
                            outputPath = context.getExternalFilesDir(null).getAbsolutePath().toString();
                            outputPath = outputPath + "/Converted Font/" + fileName + ".ttf.bin";
                        }


                        // the font bytes are copied unchanged under the new extension
                        try {
                            // FontMultipleConverter.convertFonts makes "Converted Font" first. A
                            // failed copy throws an IOException, which is caught per file so the
                            // remaining selections are still tried, and is told at the end.
                            copyFile(inFile, new File(outputPath));
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Records the failure and lets the loop go on with the next index.
                            failed = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception ends the whole loop; files already copied stay on disk and the
            // failure is told at the end.
            Log.e("rivera", e.toString());
            failed = true;
        }

        // The result is not used; onPostExecute reads the failed flag instead.
        return null;
    }


    @Override
    public void onPostExecute(Object result) {
        // Runs on the main thread after the loop, which is why the toast can be shown directly
        // here.
        super.onPostExecute(result);
        // isShowing skips the dismiss when Cancel has already closed the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (failed) {
            Toast.makeText(context, "Some fonts could not be converted!", Toast.LENGTH_SHORT).show();
        }
        ((FontMultipleConverter) callback).finish();
    }

    /**
     * Streams in to out in 1024-byte chunks and overwrites out if it exists. A 2500-byte font is
     * written as 1024, 1024 and 452 bytes, and then read returns -1, which ends the loop. The
     * nested finally blocks close the output before the input, and still close the input when
     * opening the output throws.
     */
    public void copyFile(File in, File out) throws IOException {
        InputStream fis = new FileInputStream(in);
        try {
            OutputStream fos = new FileOutputStream(out);
            try {
                byte[] buf = new byte[1024];
                int length = 0;
                while ((length = fis.read(buf)) > 0) {
                    fos.write(buf, 0, length);
                }
            } finally {
                fos.close();
            }
        } finally {
            fis.close();
        }
    }


}
