/*
 * Lists every path under the app's external "Converted Font" folder, lets the user mark the whole
 * list, and shares the marked paths through a dialog of apps that handle multi-file sends. A share
 * tap first tries the gms interstitial, then the facebook one, and otherwise opens the dialog at
 * once while both reload. Whichever ad closes then opens the dialog through
 * showShareDialog(selectedPaths). filePaths is refilled by scanFiles, and each refresh builds a
 * new ConvertedFontAdapter over it. shareInterstitial is written here and also by ShareAdCallback
 * and ShareAdFallbackListener.
 */
package app.converter.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.adapter.ConvertedFontAdapter;
import app.fonts.adapter.ShareAppAdapter;

import com.ValteRix.fontconverter_ttftootf.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConvertedFontsFragment extends Fragment {
    public CheckBox selectAllCheckBox;
    /**
     * Select-all state. The checkbox toggles it, and it is passed to each adapter rebuilt in
     * onResume and reloadFiles, so a refreshed list keeps its marks.
     */
    public boolean allSelected;
    public FloatingActionButton shareButton;
    /**
     * Paths chosen at the last share tap, null before the first one. The ad dismissal callbacks
     * read it later, so it must be set before any ad is shown.
     */
    public ArrayList<String> selectedPaths;
    /**
     * A single list that scanFiles refills in place and that is handed to every new
     * ConvertedFontAdapter.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    public RecyclerView convertRecycler;
    public ConvertedFontAdapter convertAdapter;
    /**
     * Root of the scan. scanFiles clears filePaths only when it is called with a File equal to
     * this one.
     */
    public File fontsDir;
    /**
     * The loaded gms interstitial, or null when none is ready or the last one has already been
     * shown.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd shareInterstitial;
    public InterstitialAd facebookAd;

    public ConvertedFontsFragment() {
        allSelected = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.fontconvertfragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The app-specific external files directory plus the "Converted Font" folder. It must be
        // set before the scanFiles call below, whose clearing step compares against it.
        fontsDir = new File(getActivity().getExternalFilesDir(null).getAbsolutePath().toString() + "/Converted Font/");
        convertRecycler = view.findViewById(R.id.convertRecyclerView);
        // The completion listener is empty, so the interstitial load below does not wait for
        // initialization to finish.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Preloads the first gms interstitial. The callback lands later, so a share tap made
        // before it arrives finds shareInterstitial still null and falls to the other branches.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getActivity(), getResources().getString(R.string.intrestial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                shareInterstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                shareInterstitial = null;
            }
        });

        facebookAd = new InterstitialAd(getActivity(), getString(R.string.facebook_intrestial));
        // Only dismissal is acted on; the display, error, load, click and impression events are
        // ignored.
        final InterstitialAdListener listener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Starts loading the next facebook interstitial, then opens the share dialog with
                // the paths picked at the tap that showed this ad.
                facebookAd.loadAd();
                showShareDialog(selectedPaths);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        facebookAd.loadAd(facebookAd
                .buildLoadAdConfig()
                .withAdListener(listener)
                .build());

        // Fills filePaths before the adapter is built over it.
        scanFiles(fontsDir);

        shareButton = view.findViewById(R.id.share);

        convertRecycler.setHasFixedSize(true);
        convertRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The false flag starts every row unmarked, matching allSelected's initial false.
        convertAdapter = new ConvertedFontAdapter(filePaths, getActivity(), ConvertedFontsFragment.this, false);
        convertRecycler.setAdapter(convertAdapter);

        selectAllCheckBox = view.findViewById(R.id.check);
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // The toggle follows allSelected, not the checkbox state isChecked, so the two must
                // stay in step. Each branch rescans the files, rebuilds the adapter with the matching
                // flag, and shows the share button only while all files are selected.
                if (!allSelected) {
                    allSelected = true;
                    scanFiles(fontsDir);
                    convertAdapter = new ConvertedFontAdapter(filePaths, getActivity(), ConvertedFontsFragment.this, true);
                    convertRecycler.setAdapter(convertAdapter);
                    shareButton.setVisibility(View.VISIBLE);
                }

                else{
                    allSelected = false;
                    scanFiles(fontsDir);
                    convertAdapter = new ConvertedFontAdapter(filePaths, getActivity(), ConvertedFontsFragment.this, false);
                    convertRecycler.setAdapter(convertAdapter);
                    shareButton.setVisibility(View.GONE);
                }

            }
        });

        // Shares whatever rows the adapter reports as selected. The button is visible only while
        // select-all is on.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collect the paths of the checked files
                ArrayList<String> checkedPaths = new ArrayList<>();
                // Reads the adapter's own paths and selectedMap. Only entries identical to
                // Boolean.TRUE are collected; null and false entries are skipped.
                for (int i = 0; i < convertAdapter.paths.size(); i++) {
                    if (convertAdapter.selectedMap.get(i) == Boolean.TRUE) {
                        checkedPaths.add(convertAdapter.paths.get(i).toString());
                    }
                }
                // Stored in the field rather than only passed on, because the ad callbacks open
                // the dialog later and read the paths from here.
                selectedPaths = checkedPaths;
                // With no selected row nothing happens: no ad and no dialog.
                if (selectedPaths.size() > 0) {

                    if(shareInterstitial != null){
                        shareInterstitial.show(getActivity());
                        // The callback is set right after show. It clears shareInterstitial and
                        // opens the share dialog when the ad closes or fails to show.
                        shareInterstitial.setFullScreenContentCallback(new ShareAdCallback(ConvertedFontsFragment.this));
                    }
                    else if(facebookAd != null && facebookAd.isAdLoaded()){
                        // The dialog then opens from onInterstitialDismissed in the listener built
                        // in onViewCreated.
                        facebookAd.show();
                    }

                    else{
                        // No ad is ready. Both kinds are requested again for the next tap, and the
                        // dialog opens at once instead of waiting. ShareAdFallbackListener stores
                        // the new gms ad when it arrives.
                        facebookAd.loadAd();
                        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

                        com.google.android.gms.ads.interstitial.InterstitialAd.load(getActivity(), getResources().getString(R.string.intrestial), adRequest, new ShareAdFallbackListener(ConvertedFontsFragment.this));
                        showShareDialog(selectedPaths);
                    }

                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Releases the facebook interstitial along with the fragment. It is null if onViewCreated
        // never ran.
        if(facebookAd != null)
            facebookAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans and rebuilds the list so that file changes made since then appear; the rows stay
        // marked while select-all is on.
        scanFiles(fontsDir);
        convertRecycler.setHasFixedSize(true);
        convertRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passes allSelected rather than false. On first display onResume follows onViewCreated,
        // so the list built there is replaced by this one right away.
        convertAdapter = new ConvertedFontAdapter(filePaths, getActivity(), ConvertedFontsFragment.this, allSelected);
        convertRecycler.setAdapter(convertAdapter);
    }

    /**
     * Walks f recursively and adds directory paths as well as file paths. When listFiles returns
     * null (f is not a directory or cannot be read), nothing is added. The list starts afresh only
     * at fontsDir, so a subfolder's walk keeps what was found before it.
     */
    public void scanFiles(File f) {
        // Example: fontsDir holding a.ttf and a folder sub with b.otf yields .../a.ttf,
        // .../sub/b.otf and .../sub, in the order listFiles gives. Nested calls pass subfolders,
        // which never equal fontsDir, so they append.
        if (f.equals(fontsDir)) {
            filePaths.clear();
        }
        File[] allFiles = f.listFiles();
        if (allFiles != null) {
            for (int i = 0; i < allFiles.length; i++) {
                if (allFiles[i].isDirectory()) {
                    scanFiles(allFiles[i]);

                }
                // A directory's own path is added after the paths found inside it.
                filePaths.add(allFiles[i].getPath());
            }
        }

    }

    /**
     * The same rebuild as onResume, using the current allSelected, for callers that need the list
     * refreshed outside the lifecycle.
     */
    public void reloadFiles() {
        scanFiles(fontsDir);
        convertRecycler.setHasFixedSize(true);
        convertRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        convertAdapter = new ConvertedFontAdapter(filePaths, getActivity(), ConvertedFontsFragment.this, allSelected);
        convertRecycler.setAdapter(convertAdapter);
    }

    /**
     * Builds the dialog's app list by asking which activities accept ACTION_SEND_MULTIPLE of any
     * type. The query intent carries no files; the paths go to ShareAppAdapter instead.
     */
    public void showShareDialog(ArrayList<String> paths) {

        Intent sendIntent;
        List<ResolveInfo> launchActivities;

        sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.setType("*/*");
        PackageManager packageManager = getActivity().getPackageManager();
        launchActivities = packageManager.queryIntentActivities(sendIntent, 0);

        // There is one ApplicationInfo per resolved activity, not per package, so a package with
        // two matching activities appears twice.
        ArrayList<ApplicationInfo> applicationInfos = new ArrayList();
        if (launchActivities != null && launchActivities.size() > 0) {
            int len = launchActivities.size();
            for (int i = 0; i < len; i++) {
                // A failed lookup for one package is logged and skips only that entry.
                try {
                    ResolveInfo info = launchActivities.get(i);
                    String pkgName = info.activityInfo.packageName;
                    if (pkgName != null && !TextUtils.isEmpty(pkgName)) {
                        applicationInfos.add(packageManager.getApplicationInfo(pkgName, 0));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Any failure while building the dialog is logged and no dialog is shown.
        try {
            Dialog shareDialog = new Dialog(getActivity());
            shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shareDialog.setContentView(R.layout.dialogfontshare);
            shareDialog.setCancelable(true);
            RecyclerView shareRecyclerview = shareDialog.findViewById(R.id.rv_share);
            shareRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), RecyclerView.VERTICAL, false));
            shareRecyclerview.setHasFixedSize(true);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity().getApplicationContext(), RecyclerView.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.divider);
            if (drawable == null) {
                // This goes to the surrounding catch, so a missing divider drawable means no
                // dialog at all.
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            // Replaces the decoration's default divider with the app's drawable.
            dividerItemDecoration.mDivider = drawable;
            shareRecyclerview.addItemDecoration(dividerItemDecoration);

            // The adapter receives the paths, the app list, the package manager, this fragment and
            // the dialog itself.
            ShareAppAdapter adp = new ShareAppAdapter(getActivity(), paths, applicationInfos, packageManager, ConvertedFontsFragment.this, shareDialog);
            shareRecyclerview.setAdapter(adp);

            shareDialog.show();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
