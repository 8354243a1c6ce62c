/*
 * Asks for read access to external storage and, once that access is granted, opens FontMain and
 * closes itself. The button checks the current grant first and requests it with code 100 only if
 * it is missing. onRequestPermissionsResult then moves on the same way after a grant, or shows a
 * toast after a denial.
 */
package com.ValteRix.fontconverter_ttftootf.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ValteRix.fontconverter_ttftootf.R;

public class FontPermission extends AppCompatActivity {
    public Button permissionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fontpermission);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));  }

        //header color
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        permissionButton=findViewById(R.id.permission) ;
        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // An existing grant skips the system dialog and goes straight to FontMain.
                if (hasStoragePermission()) {
                        Toast.makeText(FontPermission.this, "All Permissions Granted Successfully",Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(FontPermission.this, FontMain.class);
                        startActivity(intent);
                        finish();
                } else {
                    requestStoragePermission(FontPermission.this);
                }
            }
        });
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked, which matches the single permission that is
     * requested.
     */
    private boolean hasStoragePermission() {
        int readResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return readResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 100 has to match the check in onRequestPermissionsResult, or the result is
     * ignored.
     */
    public static void requestStoragePermission(FontPermission activity) {
        ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // An interrupted or cancelled request returns an empty array, which is treated as
            // neither a grant nor a denial.
            if (grantResults.length > 0) {
                boolean storageAccept = grantResults[0] == PackageManager.PERMISSION_GRANTED;


                if (storageAccept ) {
                    Toast.makeText(this, "All Permissions Granted Successfully",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this, FontMain.class);
                    startActivity(intent);
                    finish();
                } else {
                    // After a denial the screen stays open, so the button can be pressed to ask
                    // again.
                    Toast.makeText(this, "Permission Denied",Toast.LENGTH_LONG).show();


                }
            }
        }
    }

}
