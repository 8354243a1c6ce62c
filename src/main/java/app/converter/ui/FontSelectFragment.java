/*
 * Lets the user pick a file, choose a target font format from a spinner, and then "convert" by
 * copying the file's bytes unchanged into a "Converted Font" folder under the app's external files
 * directory, under a new extension. The copy is gated behind an interstitial ad. A loaded Google
 * ad is shown first, a loaded Facebook ad second, and with neither ready the copy runs at once.
 * The fields hold state shared across callbacks: onActivityResult sets sourceFilePath, the ad load
 * callbacks set loadedInterstitial, and each conversion rewrites fileName, sourceFile and
 * outputFilePath. A file has to be picked before converting, since every conversion path builds
 * new File(sourceFilePath).
 */
package app.converter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import com.ValteRix.fontconverter_ttftootf.R;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nbsp.materialfilepicker.filter.CompositeFilter;
import com.nbsp.materialfilepicker.filter.HiddenFilter;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the hosted UI fragment. It implements the spinner selection listener, but conversion
 * reads the spinner's current item directly whenever it runs.
 */
public class FontSelectFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    public Spinner fontSpinner;
    public RelativeLayout openFontLayout;
    public RelativeLayout convertLayout;
    /**
     * Set only in onActivityResult from the picker's "result_file_path" extra. All three
     * conversion paths read it.
     */
    public String sourceFilePath;
    public ImageView viewFontIcon;
    public TextView filePathText;
    public RelativeLayout btnConvertLayout,convertReadyLayout;
    public File sourceFile;
    public String fileName;
    /**
     * Rewritten on each conversion by the chain of extension checks. It keeps its previous value
     * when no check matches.
     */
    public String outputFilePath;
    public TextView statusText;
    public LottieAnimationView animationView;

    /**
     * Holds a value only between a successful load and the ad being shown or failing to show.
     * showAdThenConvert uses its nullness to choose the ad path.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd loadedInterstitial;
    /**
     * Created in onViewCreated, loaded again after each dismissal, and destroyed in onDestroy.
     */
    public InterstitialAd facebookAd;

    /**
     * Index 0 is the placeholder. The exact literals added here are the ones the conversion checks
     * compare against, so a label must change in both places together.
     */
    public List<String> fontTypes = new ArrayList<>();

    /**
     * The system needs this public no-argument constructor to re-create the fragment.
     */
    public FontSelectFragment() {
    }

    /**
     * Releases facebookAd before super.onDestroy(). The null check covers the case where
     * onViewCreated never ran, since onViewCreated is the only place it is created.
     */
    @Override
    public void onDestroy() {
        if (facebookAd != null) {
            facebookAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Binds the views, fills the spinner, and starts loading both ads. The Facebook listener built
     * here is where conversion runs after a Facebook ad closes.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        openFontLayout = view.findViewById(R.id.openFont);
        fontSpinner = view.findViewById(R.id.spinner);
        animationView = view.findViewById(R.id.animationView);
        convertReadyLayout = view.findViewById(R.id.btnReadytoConvert);
        filePathText = view.findViewById(R.id.textmytext);
        convertLayout = view.findViewById(R.id.convert);
        btnConvertLayout = view.findViewById(R.id.btnConvertLayout);
        statusText = view.findViewById(R.id.tt);

        viewFontIcon = view.findViewById(R.id.view);
        viewFontIcon.setOnClickListener(new OpenFontViewerClickListener(FontSelectFragment.this));
        filePathText.setOnClickListener(new ViewFontClickListener(FontSelectFragment.this));

        // Picking a file goes through openFilePicker, whose result arrives in onActivityResult().
        openFontLayout.setOnClickListener(v -> {
            openFilePicker();
        });
        convertLayout.setOnClickListener(v -> {
            showAdThenConvert();
        });

        // The order sets the spinner positions: position 0 is the placeholder and position 1 is
        // ttf.
        fontTypes.add("Please select font");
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
        fontTypes.add("ttf.bin - TrueType (MacBin");

        ArrayAdapter dataAdapter = new ArrayAdapter(getActivity().getBaseContext(), android.R.layout.simple_spinner_item, fontTypes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        fontSpinner.setAdapter(dataAdapter);
        // Starts on position 1 ("ttf - True Type font") rather than the placeholder, so the
        // "Please select font first!" branch is reached only if the user picks position 0.
        fontSpinner.setSelection(1);

        // The initialization callback is empty; the interstitial load below does not wait for it.
        MobileAds.initialize(getActivity(), initializationStatus -> {
        });

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The first Google ad request. On success loadedInterstitial is filled, so the first tap
        // on convert can show it; on failure it stays null and the Facebook or direct path is
        // taken.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getActivity(),getResources().getString(R.string.intrestial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd result) {
                        loadedInterstitial = result;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loadedInterstitial = null;
                    }
                });

        // The placement id comes from the facebook_intrestial string resource.
        facebookAd = new InterstitialAd(getActivity(), getString(R.string.facebook_intrestial));
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests the next Facebook ad straight away, so a later conversion can show one
                // again.
                facebookAd.loadAd();

                // Strips only the last extension, and only when the first dot is not at index 0.
                // For example "Roboto-Regular.ttf" gives "Roboto-Regular", "a.b.ttf" gives "a.b",
                // and ".hidden" stays ".hidden".
                sourceFile = new File(sourceFilePath);
                fileName = sourceFile.getName();
                if (fileName.indexOf(".") > 0) {
                    fileName = fileName.substring(0, fileName.lastIndexOf("."));
                }

                // The target folder is "Converted Font" inside the app-specific external files
                // directory.
                String sdCard = getActivity().getExternalFilesDir(null).getAbsolutePath().toString()+"/Converted Font";

                File file = new File(sdCard);
                if(!file.exists()){
                    // mkdir creates only this last folder, and its result is not checked. If the
                    // folder cannot be made, opening the output file in copyFile throws an
                    // IOException and the failure toast is shown.
                    file.mkdir();
                }

                // == matches here because getSelectedItem returns the very string objects added to
                // fontTypes, and identical string literals are interned. A label built at runtime
                // would match none of these checks.
                if (fontSpinner.getSelectedItem() == "Please select font") {
                    Toast.makeText(getContext(), "Please select font first!", Toast.LENGTH_SHORT).show();
                } else {
                    // Each check sets the extension from the selected label. For example "otf -
                    // Open Type font" with "Roboto.ttf" gives ".../Converted Font/Roboto.otf".
                    // Both PS Type 1 entries give ".pfa".
                    if (fontSpinner.getSelectedItem() == "ttf - True Type font") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ttf";
                    }
                    if (fontSpinner.getSelectedItem() ==  "otf - Open Type font") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".otf";
                    }
                    if (fontSpinner.getSelectedItem() ==  "fon - Generic font") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".fon";
                    }
                    if (fontSpinner.getSelectedItem() ==  "woff - Web Oben Font") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".woff";
                    }
                    if (fontSpinner.getSelectedItem() ==  "eot - Embedded Open Type") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".eot";
                    }
                    if (fontSpinner.getSelectedItem() ==  "svg -  SVG Font") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".svg";
                    }
                    if (fontSpinner.getSelectedItem() ==  "ufo - Unified Font Object") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ufo";
                    }
                    if (fontSpinner.getSelectedItem() ==  "pfa - PS Type 1(Ascii)") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".pfa";
                    }
                    if (fontSpinner.getSelectedItem() ==  "pfa - PS Type 1 (Binary)") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".pfa";
                    }
                    if (fontSpinner.getSelectedItem() ==  "bin - PS Type 1 (MacBin)") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".bin";
                    }
                    if (fontSpinner.getSelectedItem() ==  "pt3 - PS Type 3") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".pt3";
                    }
                    if (fontSpinner.getSelectedItem() ==  "ps - PS Type 0") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ps";
                    }
                    if (fontSpinner.getSelectedItem() ==  "cff - CFF (Bare)") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".cff";
                    }
                    if (fontSpinner.getSelectedItem() ==  "t42 - Type42") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".t42";
                    }
                    if (fontSpinner.getSelectedItem() ==  "t11 - Type11 (CID 2)") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".t11";
                    }
                    if (fontSpinner.getSelectedItem() ==  "ttf.bin - TrueType (MacBin") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ttf.bin";
                    }
                    // The copy runs on the calling thread and finishes before the animation
                    // starts. A failed copy is told in a toast, and neither the animation nor
                    // "Conversion Completed ..." follows.
                    try {
                        // The bytes are written exactly as read; only the name and extension
                        // differ from the source. An existing file at that path is overwritten.
                        copyFile(sourceFile, new File(outputFilePath));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Conversion failed!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    animationView.setVisibility(View.VISIBLE);
                    animationView.playAnimation();
                    // The speed is set after playAnimation starts; 1.0f is the normal playback
                    // rate.
                    animationView.setSpeed(1.0f);
                    convertReadyLayout.setVisibility(View.VISIBLE);

                    // Both timers count from their own start: the status text changes at 2000 ms
                    // and the animation hides at 3000 ms. Neither waits on the copy, which is
                    // already done. An interrupt cuts the sleep short, but the finally block still
                    // posts the UI update.
                    // The timers may end after the user has left; getActivity() is null once the fragment is
                    // detached, so they post to the activity taken now.
                    final FragmentActivity activity = getActivity();
                    Thread converting = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                            } finally {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        // Nothing shown here resets this text, so it stays until
                                        // the view is re-created.
                                        statusText.setText("Conversion Completed ...");
                                    }
                                });
                            }
                        }
                    };

                    // No reference to either thread is kept, so nothing else can interrupt or wait
                    // on them.
                    converting.start();

                    Thread waitingForUser = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);

                            } catch (InterruptedException e) {
                            } finally {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        animationView.setVisibility(View.GONE);
                                        convertReadyLayout.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    };

                    waitingForUser.start();
                }
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }
            @Override
            public void onAdLoaded(Ad ad) {
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Conversion takes one of three paths. With loadedInterstitial set, it runs from that ad's
     * callback. With a loaded Facebook ad, it runs from onInterstitialDismissed in onViewCreated.
     * With neither ready, both ads are requested again and conversion runs at once.
     */
    public void showAdThenConvert() {
        // A non-null loadedInterstitial means a Google ad finished loading and has not yet been
        // shown.
        if (loadedInterstitial != null) {
            // show is called before the callback is attached; conversion for this path happens
            // only inside that callback.
            loadedInterstitial.show(getActivity());
            // Conversion starts from onAdDismissedFullScreenContent(), or from
            // onAdFailedToShowFullScreenContent(...) when the ad cannot be shown;
            // onAdShowedFullScreenContent() clears loadedInterstitial without converting.
            loadedInterstitial.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // A fresh request replaces the one just shown. Its result lands in
                            // loadedInterstitial only later, through the InterstitialAdLoadCallback.
                            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(getActivity(), getResources().getString(R.string.intrestial), adRequest,
                                    new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd result) {
                                            loadedInterstitial = result;
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError error) {
                                            loadedInterstitial = null;
                                        }
                                    });

                            // From here on, the steps match onInterstitialDismissed: name, folder,
                            // extension, copy, animation, timers. A change to one copy has to be
                            // made in all three.
                            sourceFile = new File(sourceFilePath);
                            fileName = sourceFile.getName();
                            if (fileName.indexOf(".") > 0) {
                                fileName = fileName.substring(0, fileName.lastIndexOf("."));
                            }

                            String sdCard = getActivity().getExternalFilesDir(null).getAbsolutePath().toString()+"/Converted Font";

                            File file = new File(sdCard);
                            if(!file.exists()){
                                file.mkdir();
                            }

                            // The same placeholder check as the Facebook path; the refreshed ad
                            // request above is already sent even when conversion stops here.
                            if (fontSpinner.getSelectedItem() == "Please select font") {
                                Toast.makeText(getContext(), "Please select font first!", Toast.LENGTH_SHORT).show();
                            } else {
                                if (fontSpinner.getSelectedItem() == "ttf - True Type font") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ttf";
                                }
                                if (fontSpinner.getSelectedItem() ==  "otf - Open Type font") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".otf";
                                }
                                if (fontSpinner.getSelectedItem() ==  "fon - Generic font") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".fon";
                                }
                                if (fontSpinner.getSelectedItem() ==  "woff - Web Oben Font") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".woff";
                                }
                                if (fontSpinner.getSelectedItem() ==  "eot - Embedded Open Type") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".eot";
                                }
                                if (fontSpinner.getSelectedItem() ==  "svg -  SVG Font") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".svg";
                                }
                                if (fontSpinner.getSelectedItem() ==  "ufo - Unified Font Object") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ufo";
                                }
                                if (fontSpinner.getSelectedItem() ==  "pfa - PS Type 1(Ascii)") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".pfa";
                                }
                                if (fontSpinner.getSelectedItem() ==  "pfa - PS Type 1 (Binary)") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".pfa";
                                }
                                if (fontSpinner.getSelectedItem() ==  "bin - PS Type 1 (MacBin)") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".bin";
                                }
                                if (fontSpinner.getSelectedItem() ==  "pt3 - PS Type 3") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".pt3";
                                }
                                if (fontSpinner.getSelectedItem() ==  "ps - PS Type 0") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ps";
                                }
                                if (fontSpinner.getSelectedItem() ==  "cff - CFF (Bare)") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".cff";
                                }
                                if (fontSpinner.getSelectedItem() ==  "t42 - Type42") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".t42";
                                }
                                if (fontSpinner.getSelectedItem() ==  "t11 - Type11 (CID 2)") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".t11";
                                }
                                if (fontSpinner.getSelectedItem() ==  "ttf.bin - TrueType (MacBin") {
                                    outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ttf.bin";
                                }
                                try {
                                    // A failure returns from the callback after the toast; the new
                                    // ad request sent at the start of this method is not affected.
                                    copyFile(sourceFile, new File(outputFilePath));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getContext(), "Conversion failed!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                animationView.setVisibility(View.VISIBLE);
                                animationView.playAnimation();
                                animationView.setSpeed(1.0f);
                                convertReadyLayout.setVisibility(View.VISIBLE);

                                // Taken before the timers start, for the same reason given in
                                // onInterstitialDismissed.
                                final FragmentActivity activity = getActivity();
                                Thread converting = new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(2000);
                                        } catch (InterruptedException e) {
                                        } finally {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run()
                                                {
                                                    statusText.setText("Conversion Completed ...");
                                                }
                                            });
                                        }
                                    }
                                };

                                converting.start();

                                Thread waitingForUser = new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(3000);

                                        } catch (InterruptedException e) {
                                        } finally {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run()
                                                {
                                                    animationView.setVisibility(View.GONE);
                                                    convertReadyLayout.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }
                                };

                                waitingForUser.start();
                            }

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // An ad that cannot be shown is dropped, and the conversion goes on as
                            // after a closed one.
                            loadedInterstitial = null;
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            loadedInterstitial = null;
                        }
                    });
        } else {
            // Show the ad
            if (facebookAd != null && facebookAd.isAdLoaded()) {
                // Conversion for this path runs only in onInterstitialDismissed in onViewCreated,
                // after the user closes the ad.
                facebookAd.show();
            }
            // Load the ad and listen for events
            else {
                // Both ads are requested again for a later tap. Neither result is used by this
                // call, which converts straight away below.
                facebookAd.loadAd();
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                com.google.android.gms.ads.interstitial.InterstitialAd.load(getActivity(),getResources().getString(R.string.intrestial), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd result) {
                                loadedInterstitial = result;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                loadedInterstitial = null;
                            }
                        });

                // The direct path; the steps are the same as the two ad-callback paths.
                sourceFile = new File(sourceFilePath);
                fileName = sourceFile.getName();
                if (fileName.indexOf(".") > 0) {
                    fileName = fileName.substring(0, fileName.lastIndexOf("."));
                }

                String sdCard = getActivity().getExternalFilesDir(null).getAbsolutePath().toString()+"/Converted Font";

                File file = new File(sdCard);
                if(!file.exists()){
                    file.mkdir();
                }

                // Reached after both ad requests have been sent, so the new requests go out even
                // when no format is selected.
                if (fontSpinner.getSelectedItem() == "Please select font") {
                    Toast.makeText(getContext(), "Please select font first!", Toast.LENGTH_SHORT).show();
                } else {
                    if (fontSpinner.getSelectedItem() == "ttf - True Type font") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ttf";
                    }
                    if (fontSpinner.getSelectedItem() ==  "otf - Open Type font") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".otf";
                    }
                    if (fontSpinner.getSelectedItem() ==  "fon - Generic font") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".fon";
                    }
                    if (fontSpinner.getSelectedItem() ==  "woff - Web Oben Font") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".woff";
                    }
                    if (fontSpinner.getSelectedItem() ==  "eot - Embedded Open Type") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".eot";
                    }
                    if (fontSpinner.getSelectedItem() ==  "svg -  SVG Font") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".svg";
                    }
                    if (fontSpinner.getSelectedItem() ==  "ufo - Unified Font Object") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ufo";
                    }
                    if (fontSpinner.getSelectedItem() ==  "pfa - PS Type 1(Ascii)") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".pfa";
                    }
                    if (fontSpinner.getSelectedItem() ==  "pfa - PS Type 1 (Binary)") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".pfa";
                    }
                    if (fontSpinner.getSelectedItem() ==  "bin - PS Type 1 (MacBin)") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".bin";
                    }
                    if (fontSpinner.getSelectedItem() ==  "pt3 - PS Type 3") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".pt3";
                    }
                    if (fontSpinner.getSelectedItem() ==  "ps - PS Type 0") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ps";
                    }
                    if (fontSpinner.getSelectedItem() ==  "cff - CFF (Bare)") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".cff";
                    }
                    if (fontSpinner.getSelectedItem() ==  "t42 - Type42") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".t42";
                    }
                    if (fontSpinner.getSelectedItem() ==  "t11 - Type11 (CID 2)") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".t11";
                    }
                    if (fontSpinner.getSelectedItem() ==  "ttf.bin - TrueType (MacBin") {
                        outputFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Converted Font/" + fileName + ".ttf.bin";
                    }
                    try {
                        // Runs synchronously on the main thread, as in the other two paths; a
                        // large file blocks the UI until the copy ends.
                        copyFile(sourceFile, new File(outputFilePath));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Conversion failed!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    animationView.setVisibility(View.VISIBLE);
                    animationView.playAnimation();
                    animationView.setSpeed(1.0f);
                    convertReadyLayout.setVisibility(View.VISIBLE);

                    // Taken before the timers start, so the posts target this activity even if the
                    // fragment is later detached.
                    final FragmentActivity activity = getActivity();
                    Thread converting = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                            } finally {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        statusText.setText("Conversion Completed ...");
                                    }
                                });
                            }
                        }
                    };

                    converting.start();

                    Thread waitingForUser = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);

                            } catch (InterruptedException e) {
                            } finally {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        animationView.setVisibility(View.GONE);
                                        convertReadyLayout.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    };

                    waitingForUser.start();
                }

            }
        }
    }

    /**
     * Starts the material file picker activity and routes its result back to this fragment's
     * onActivityResult.
     */
    public final void openFilePicker() {
        Boolean closeable = true;
        // The request code is fixed at 1 and must equal the code that onActivityResult() checks.
        Integer requestCode = 1;
        // With allowAll true, the filter list stays empty and no HiddenFilter is added.
        Boolean allowAll = true;

        // requestCode is a non-null local set just above, so the picker is always started here.
        if (requestCode != null) {
            ArrayList<FileFilter> filters = new ArrayList<>();
            // the extra filter is only used when not all files are allowed
            if (!allowAll) {
                filters.add(new HiddenFilter());
            }
            CompositeFilter filter = new CompositeFilter(filters);
            Intent intent = new Intent(getActivity(), FilePickerActivity.class);
            // The extra keys "arg_filter", "arg_closeable" and "arg_title" must match what
            // FilePickerActivity reads.
            intent.putExtra("arg_filter", filter);
            intent.putExtra("arg_closeable", closeable);
            intent.putExtra("arg_title", "File Manager");
            FragmentHostCallback host = this.mHost;
            // Throws when mHost is null instead of starting the picker.
            if (host == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            // Starting through the host ties the request to this fragment, so the result comes
            // back to this fragment's onActivityResult with code 1.
            host.onStartActivityFromFragment(this, intent, requestCode, null);
        } else {
            throw new RuntimeException(
                    "You must pass request code by calling withRequestCode method");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fontselectfragment, container, false);
    }

    /**
     * Left empty; conversion reads fontSpinner.getSelectedItem() when it runs, so a selection
     * change needs no handling here.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 1, the code openFilePicker sends, is used. A
        // cancelled pick leaves the earlier sourceFilePath and text unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            sourceFilePath = data.getStringExtra("result_file_path");
            filePathText.setText(sourceFilePath);
            // Shows the convert controls only once a path has been received.
            btnConvertLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies through a 1024-byte buffer until read returns -1. For example, a 2500-byte file reads
     * 1024, 1024 and 452, then -1. An empty source yields an empty destination file.
     */
    public void copyFile(File source, File dest) throws IOException {
        InputStream is = new FileInputStream(source);
        try {
            // If this open fails, the outer finally still closes the input stream.
            OutputStream os = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, and 0 only for a zero-length buffer, so > 0
                // ends the loop exactly at end of file.
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            } finally {
                // The output is closed before the input, and each close runs even when writing or
                // reading throws.
                os.close();
            }
        } finally {
            is.close();
        }
    }
}
