/*
 * Lists font files on the device by a chosen format, lets the user tick some, and hands them to a
 * conversion task, while running banner and interstitial ads around the screen. Picking an entry
 * in the top spinner starts a search task with this activity as host, and the found paths come
 * back through onSearchResults, which either builds a fresh SelectableFileAdapter or shows the
 * empty state. The done button opens a dialog whose target-format spinner and OK button are wired
 * to outside listeners that are given this activity, and convertFonts starts FontConvertTask with
 * a list, a selection map and a format. Leaving, by the back icon or the back key, always goes
 * through exitWithAd, which may show an AdMob or Facebook interstitial before the activity
 * finishes.
 */
package com.ValteRix.fontconverter_ttftootf.ui;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.adapter.SelectableFileAdapter;
import app.fonts.core.listener.ConvertButtonListener;
import app.fonts.core.listener.FontTypeSelectedListener;
import font.task.FontConvertTask;
import font.task.FontFileSearchTask;
import font.task.SuffixSearchTask;
import font.host.FontConvertHost;
import font.host.FontSearchHost;
import font.host.SearchResultHost;

import com.ValteRix.fontconverter_ttftootf.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as host for the search, result and convert callbacks, so each task is built with this
 * instance and reports back to it rather than returning values to the caller.
 */
public class FontMultipleConverter extends AppCompatActivity implements FontSearchHost, SearchResultHost, FontConvertHost {

    /**
     * Labels for the main spinner; the item listener matches the selected item against these exact
     * texts, so editing a label here without editing its equals check leaves that entry starting
     * no search.
     */
    public List<String> fontTypes = new ArrayList<>();
    public ImageView emptyIcon;
    public Spinner fontSpinner;
    public RecyclerView fontRecyclerView;
    /**
     * Suffix last chosen in the main spinner, stored with its leading dot, for example ".ttf"; it
     * stays null until a format entry is picked, and choosing "Select All Fonts" leaves the
     * previous value in place.
     */
    public String selectedExtension;
    public FloatingActionButton doneButton;
    public TextView emptyText;
    /**
     * Holds the Facebook fallback banner, which is only added after the AdMob banner fails to
     * load.
     */
    public LinearLayout bannerContainer;
    public com.google.android.gms.ads.AdView adMobBanner;
    /**
     * Created only on an AdMob banner failure and replaced on each later failure, so it may be
     * null when onDestroy runs.
     */
    public AdView facebookBannerAd;
    /**
     * Created once in onCreate; it is reloaded after each dismissal and again whenever exitWithAd
     * finds no ad ready.
     */
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public ImageView backIcon;
    public CheckBox selectAllCheckBox;
    /**
     * Starts false and flips on every change event of the checkbox instead of copying isChecked.
     */
    public boolean selectAllChecked = false;
    /**
     * Replaced by a new adapter on each non-empty search result; an empty result leaves the
     * previous adapter attached but hidden.
     */
    public SelectableFileAdapter adapter;
    /**
     * AdMob interstitial that is ready to show, or null; the load callbacks set or clear it,
     * showing or failing to show clears it, and exitWithAd checks it before the Facebook ad.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public String label;
    /**
     * Holds the AdMob banner; its measured width sets the adaptive banner size in loadBanner.
     */
    public FrameLayout adViewContainer;

    /**
     * Wires up the window colors, both ad networks, the done button, the checkbox and the format
     * spinner. A spinner normally reports its initial selection once after layout, so the index 0
     * selection set below leads to a "Select All Fonts" search when the screen first opens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fontconvertmultiplefont);
        // setNavigationBarColor only exists from API 21 on, so older devices keep the default bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        //header color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window does not draw the status bar
            // background, and the color set on the next line would not show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Nothing waits on initialization finishing; the banner and interstitial loads below
            // are started right away.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


               // The back icon takes the same exit path as the back key, so an interstitial may be
               // shown before the screen closes.
               backIcon=findViewById(R.id.back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitWithAd();
            }
        });



        // Two containers are used: adViewContainer for the AdMob banner and bannerContainer for
        // the Facebook fallback.
        bannerContainer=findViewById(R.id.banner_container);
        adViewContainer=findViewById(R.id.ad_view_container);
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adViewContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Preloads an AdMob interstitial so one may be ready by the time the user leaves; the
        // callbacks only set or clear the interstitialAd field.
        final String ADMOB_AD_UNIT_ID_INT = getResources().getString(R.string.intrestial);
        AdRequest adRequestIntAdmob = new AdRequest(new AdRequest.Builder());
        com.google.android.gms.ads.interstitial.InterstitialAd.load( FontMultipleConverter.this, ADMOB_AD_UNIT_ID_INT, adRequestIntAdmob, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // With the field left null, exitWithAd falls through to the Facebook interstitial
                // or to finishing directly.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {

                interstitialAd = ad;
            }

        });
        // Create a new InterstitialAd instance
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(FontMultipleConverter.this, getString(R.string.facebook_intrestial));

        // Set the listener to handle ad events
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }


            // The Facebook exit path ends here: a new ad is requested and the activity finishes
            // only after the user closes the ad.
            public void onInterstitialDismissed(Ad ad) {
                facebookInterstitialAd.loadAd();
                finish();

            }

            public void onError(Ad ad, AdError adError) {

            }

            public void onAdLoaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {

            }


            public void onLoggingImpression(Ad ad) {
            }
        };
        // Starts the first Facebook interstitial load, with the listener attached through the load
        // config.
        facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        fontSpinner=findViewById(R.id.spinner);
        fontRecyclerView=findViewById(R.id.allRecyclerView);
        doneButton=findViewById(R.id.doneButton);
        // Each press builds a new dialog, list and adapter, so no choice from an earlier press
        // carries over.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> dataTypes = new ArrayList<String>();

                final Dialog dialog = new Dialog(FontMultipleConverter.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialogfonttypedialog);
                dialog.setCancelable(true);

                Spinner spinner = dialog.findViewById(R.id.spinner);
                Button okButton=dialog.findViewById(R.id.okButton);
                // Index 0 is a prompt rather than a format; the setSelection(1) call below makes
                // the ttf entry the preselected target.
                dataTypes.add("Please select font");
                dataTypes.add("ttf - True Type font");
                dataTypes.add("otf - Open Type font");
                dataTypes.add("fon - Generic font");
                dataTypes.add("woff - Web Oben Font");
                dataTypes.add("eot - Embedded Open Type");
                dataTypes.add("svg -  SVG Font");
                dataTypes.add("ufo - Unified Font Object");
                dataTypes.add("pfa - PS Type 1(Ascii)");
                dataTypes.add("pfa - PS Type 1 (Binary)");
                dataTypes.add("bin - PS Type 1 (MacBin)");
                dataTypes.add("pt3 - PS Type 3");
                dataTypes.add("ps - PS Type 0");
                dataTypes.add("cff - CFF (Bare)");
                dataTypes.add("t42 - Type42");
                dataTypes.add("t11 - Type11 (CID 2)");
                dataTypes.add("ttf.bin - TrueType (MacBin");
                ArrayAdapter<String> adp1 = new ArrayAdapter<String>(FontMultipleConverter.this, android.R.layout.simple_spinner_item, dataTypes);
                adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adp1);
                // Preselects index 1, "ttf - True Type font", so the dialog opens on a real format
                // instead of the prompt.
                spinner.setSelection(1);
                spinner.setOnItemSelectedListener(new FontTypeSelectedListener(FontMultipleConverter.this, dataTypes));

                // The OK button gets the dialog's spinner so the target format is read at the
                // moment the button is pressed.
                okButton.setOnClickListener(new ConvertButtonListener(FontMultipleConverter.this, spinner));

                dialog.show();


            }
        });

        emptyIcon=findViewById(R.id.icon1);
        emptyText=findViewById(R.id.txt22);

        selectAllCheckBox = findViewById(R.id.check); // Initialize the CheckBox
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectAllChecked = !selectAllChecked; // Toggle the value when checkbox state changes
            }
        });

        // Set up the font type spinner

        fontTypes.add("Select All Fonts");
        fontTypes.add("ttf - True Type font");
        fontTypes.add("otf - Open Type font");
        fontTypes.add("fon - Generic font");
        fontTypes.add("woff - Web Oben Font");
        fontTypes.add("eot - Embedded Open Type");
        fontTypes.add("svg -  SVG Font");
        fontTypes.add("ufo - Unified Font Object");
        fontTypes.add("pfa - PS Type 1(Ascii)");
        fontTypes.add("pfa - PS Type 1 (Binary)");
        fontTypes.add("bin - PS Type 1 (MacBin)");
        fontTypes.add("pt3 - PS Type 3");
        fontTypes.add("ps - PS Type 0");
        fontTypes.add("cff - CFF (Bare)");
        fontTypes.add("t42 - Type42");
        fontTypes.add("t11 - Type11 (CID 2)");
        fontTypes.add("ttf.bin - TrueType (MacBin)");
        ArrayAdapter<String> adp2 = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_item, fontTypes);
        adp2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontSpinner.setAdapter(adp2);
        // Index 0 is "Select All Fonts", which triggers the unfiltered search once the spinner
        // reports its first selection.
        fontSpinner.setSelection(0);
        fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The checks are independent ifs on exact label text; each of the 17 labels in
                // fontTypes matches exactly one branch, so every selection starts one search.
                // Re-picking the entry that is already selected normally fires no callback, so
                // repeating a search needs a different pick first.
                if(fontSpinner.getSelectedItem().toString().equals("Select All Fonts")){
                    try{
                        // This task takes no suffix. Its results come back through
                        // onSearchResults, since this activity is passed as host.
                        FontFileSearchTask fontFileSearchTask=new FontFileSearchTask(FontMultipleConverter.this, FontMultipleConverter.this);
                        // execute receives an empty array; the task takes its inputs through the
                        // constructor.
                        fontFileSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }
                // Each format branch stores its suffix in selectedExtension and then searches with
                // it. Results also come back through onSearchResults.
                if (fontSpinner.getSelectedItem().equals("ttf - True Type font")) {
                    selectedExtension = ".ttf";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }

                }
                if (fontSpinner.getSelectedItem().equals("otf - Open Type font")) {
                    selectedExtension = ".otf";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("fon - Generic font")) {
                    selectedExtension = ".fon";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("woff - Web Oben Font")) {
                    selectedExtension = ".woff";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("eot - Embedded Open Type")) {
                    selectedExtension = ".eot";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("svg -  SVG Font")) {
                    selectedExtension = ".svg";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("ufo - Unified Font Object")) {
                    selectedExtension = ".ufo";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("pfa - PS Type 1(Ascii)")) {
                    selectedExtension = ".pfa";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("pfa - PS Type 1 (Binary)")) {
                    // Both "pfa" labels store ".pfa", so the ASCII and binary entries run the same
                    // suffix search.
                    selectedExtension = ".pfa";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("bin - PS Type 1 (MacBin)")) {
                    selectedExtension = ".bin";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("pt3 - PS Type 3")) {
                    selectedExtension = ".pt3";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("ps - PS Type 0")) {
                    selectedExtension = ".ps";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("cff - CFF (Bare)")) {
                    selectedExtension = ".cff";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("t42 - Type42")) {
                    selectedExtension = ".t42";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("t11 - Type11 (CID 2)")) {
                    selectedExtension = ".t11";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }

                if (fontSpinner.getSelectedItem().equals("ttf.bin - TrueType (MacBin)")) {
                    // The suffix is stored with both dots, for example a file named "a.ttf.bin"
                    // ends with ".ttf.bin".
                    selectedExtension = ".ttf.bin";
                    try{
                        SuffixSearchTask suffixSearchTask=new SuffixSearchTask(FontMultipleConverter.this, selectedExtension, FontMultipleConverter.this);
                        suffixSearchTask.execute(new ArrayList[]{});
                    }
                    catch (Exception x){

                    }
                }
            }

            // With nothing selected no search runs, and the last results stay on screen.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Builds an adaptive AdMob banner sized to the container's width in dp, replacing any banner
     * already in the container. If that load fails, a fixed 50 dp high Facebook banner is shown in
     * the separate bannerContainer instead.
     */
    private void loadBanner() {
        // Create a new ad view.
        adMobBanner = new com.google.android.gms.ads.AdView(this);
        adMobBanner.setAdUnitId(getString(R.string.banner));
        // Remove the currently loaded ad if there is one
        adViewContainer.removeAllViews();
        adViewContainer.addView(adMobBanner);

        // Display metrics supply the density that turns pixel widths into dp, and the screen width
        // used when the container has not been measured yet.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adViewContainer.getWidth();

        // If the view doesn't have a width yet, the layout pass hasn't occurred yet.
        // In that case, just use the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size API takes dp; for example a 1080 px container at density 2.75 gives
        // 392.7, and the int cast truncates that to 392.
        int adWidth = (int) (adWidthPixels / density);

        // Determine the adaptive ad size.
        com.google.android.gms.ads.AdSize adSize =
                com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FontMultipleConverter.this, adWidth);

        // Set the adaptive ad size on the ad view.
        adMobBanner.setAdSize(adSize);

        // Create an ad request to load the ad.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Start loading the ad.
        adMobBanner.loadAd(adRequest);
        // The listener is set just after loadAd, and the load result still reaches it, because
        // results are delivered later on the main thread.
        adMobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The fallback goes into a separate container, in place of any earlier one, and
                // the failed AdMob view is hidden rather than removed.
                bannerContainer.setVisibility(View.VISIBLE);
                adMobBanner.setVisibility(View.GONE);
                // The previous fallback banner is destroyed to release its resources before its
                // view is removed and a new one is built.
                if (facebookBannerAd != null) {
                    facebookBannerAd.destroy();
                }
                bannerContainer.removeAllViews();
                facebookBannerAd = new AdView(FontMultipleConverter.this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
                bannerContainer.addView(facebookBannerAd);
                facebookBannerAd.loadAd();
            }

        });
    }

    /**
     * Leaves the screen, showing an interstitial first when one is ready. AdMob is preferred. In
     * its callback, onAdDismissedFullScreenContent() requests a new ad and finishes, and
     * onAdShowedFullScreenContent() clears the field. For Facebook,
     * finishing happens in onInterstitialDismissed. If neither ad is ready, the activity finishes
     * at once, with no ad.
     */
    public void exitWithAd(){

        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                           @Override
                                           public void onAdDismissedFullScreenContent() {
                                               final String ADMOB_AD_UNIT_ID_INT = getResources().getString(R.string.intrestial);
                                               AdRequest adRequestIntAdmob = new AdRequest(new AdRequest.Builder());
                                               com.google.android.gms.ads.interstitial.InterstitialAd.load(FontMultipleConverter.this, ADMOB_AD_UNIT_ID_INT, adRequestIntAdmob, new InterstitialAdLoadCallback() {
                                                   @Override
                                                   public void onAdFailedToLoad(LoadAdError loadAdError) {

                                                       interstitialAd = null;
                                                   }

                                                   @Override
                                                   public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {

                                                       interstitialAd = ad;
                                                   }

                                               });
                                               // finish() runs right after the new load is
                                               // requested, without waiting for it to complete.
                                               finish();

                                           }

                                           @Override
                                           public void onAdShowedFullScreenContent() {
                                               // Clearing the field once the ad is on screen keeps
                                               // a second exitWithAd call from showing the same ad
                                               // again.
                                               interstitialAd = null;
                                           }

                                           @Override
                                           public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                               // An ad that cannot be shown is dropped, and the
                                               // screen closes as after a closed one.
                                               interstitialAd = null;
                                               onAdDismissedFullScreenContent();
                                           }
                                       }
            );
        }
        else
        {
            if(facebookInterstitialAd !=null && facebookInterstitialAd.isAdLoaded()){

                facebookInterstitialAd.show();
            }
            else {
                // With neither ad ready, both networks are asked for a fresh ad and the activity
                // then finishes without waiting on either load.
                facebookInterstitialAd.loadAd();

                final String ADMOB_AD_UNIT_ID_INT = getResources().getString(R.string.intrestial);
                AdRequest adRequestIntAdmob = new AdRequest(new AdRequest.Builder());
                com.google.android.gms.ads.interstitial.InterstitialAd.load(FontMultipleConverter.this, ADMOB_AD_UNIT_ID_INT, adRequestIntAdmob, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {

                        interstitialAd = ad;
                    }

                });
                finish();
            }
        }
    }


    /**
     * The back key follows the same exit path as the back icon, so the system's default finish is
     * replaced by exitWithAd.
     */
    @Override
    public void onBackPressed() {
        exitWithAd();
    }

    /**
     * Releases every ad view before the activity goes away. Each one is null-checked, because the
     * AdMob banner only exists after the posted loadBanner runs and the Facebook banner only after
     * an AdMob failure.
     */
    @Override
    public void onDestroy() {
        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        if (adMobBanner != null) {
           adMobBanner.destroy();
        }
       super.onDestroy();
    }

    /**
     * Pausing the banner before super.onPause and resuming it after super.onResume keeps the ad
     * inactive for as long as the activity is not in the foreground.
     */
    @Override
    public void onPause() {
        if (adMobBanner != null) {
            adMobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
    super.onResume();
        if (adMobBanner != null) {
           adMobBanner.resume();
        }
    }

    /**
     * Called back by the search tasks with the found paths and returns the same list unchanged;
     * the list must be non-null, since its size is read first.
     */
    @Override
    public ArrayList<String> onSearchResults(ArrayList<String> fontList) {
        if (fontList.size() > 0) {
            fontRecyclerView.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            // The layout manager is reset on every result, which is harmless because the previous
            // adapter is discarded as well.
            fontRecyclerView.setHasFixedSize(true);
            fontRecyclerView.setLayoutManager(new LinearLayoutManager(FontMultipleConverter.this, LinearLayoutManager.VERTICAL, false));
            // A new adapter is built for each result, replacing the previous one together with
            // whatever it held.
            adapter = new SelectableFileAdapter(fontList, FontMultipleConverter.this);
            fontRecyclerView.setAdapter(adapter);
            adapter.mObservable.notifyChanged();
        } else {
            // An empty result hides the list and shows the empty icon and text; the old adapter
            // stays attached but is not visible.
            fontRecyclerView.setVisibility(View.GONE);
            emptyIcon.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }
        return fontList;
    }

    /**
     * Hands the list, the selection map and the target format to FontConvertTask, with this
     * activity as host. An exception while starting the task is swallowed, so the caller sees no
     * error.
     */
    public void convertFonts(ArrayList<String> fontList, HashMap<Integer, Boolean> selectedMap, String format) {
        try {
            // Output goes to a "Converted Font" folder inside the app's external files directory.
            // If getExternalFilesDir returns null because shared storage is unavailable, the
            // resulting exception is swallowed by the catch below and no task starts.
            File file = new File(getExternalFilesDir(null).getAbsolutePath() + "/Converted Font");
            if (!file.exists()) {
                file.mkdir();
            }
            FontConvertTask fontConvertTask = new FontConvertTask(this, fontList, selectedMap, format, this);
            fontConvertTask.execute(new ArrayList[]{});
        } catch (Exception x) {
        }
    }


}
