/*
 * Shows a splash layout for four seconds on a background thread, then opens FontMain if read
 * access to external storage is already granted, or FontPermission otherwise, and closes the
 * splash.
 */
package com.ValteRix.fontconverter_ttftootf.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ValteRix.fontconverter_ttftootf.R;

public class FontSplash extends AppCompatActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fontsplash);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));  }
        //header color
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        // Sleeping on a separate thread keeps the UI thread free, so the splash layout draws and
        // stays responsive during the 4000 ms wait.
        Thread t = new Thread() {
            public void run() {
                try {
                    sleep(4000);


                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // This sits in finally so the app still moves on if the sleep is interrupted;
                    // a splash the user closed with back opens nothing.
                    Intent intent;
                    if (hasStoragePermission()) {
                        intent = new Intent(FontSplash.this, FontMain.class);
                    } else {
                        intent = new Intent(FontSplash.this, FontPermission.class);
                    }
                    if (!isFinishing()) {
                        startActivity(intent);
                    }
                    finish();
                }
            }
        };
        t.start();
    }
    /**
     * Uses the same single READ_EXTERNAL_STORAGE check as FontPermission, so both screens agree on
     * when FontMain may be opened.
     */
    public boolean hasStoragePermission() {
        int readResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return readResult == PackageManager.PERMISSION_GRANTED;
    }
}
