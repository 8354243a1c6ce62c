/*
 * Shows a preview of a font file whose path comes in the "path" intent extra, and lets the user
 * change the preview's size with a seek bar, its color with a flower-style color wheel dialog, and
 * its style with bold, italic and normal buttons. The screen also runs ads. An adaptive Google
 * Mobile Ads banner is placed once the container is laid out, and a Facebook Audience Network
 * banner replaces it if it fails to load. Interstitials from both libraries are preloaded in
 * onCreate. The on-screen back button and the system back key both go through showInterstitialAd,
 * which closes the activity either at once or after an interstitial is dismissed. onPause,
 * onResume and onDestroy pause, resume and release the banners.
 */
package com.ValteRix.fontconverter_ttftootf.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ValteRix.fontconverter_ttftootf.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.SwatchClickListener;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.PositiveButtonClickListener;
import com.flask.colorpicker.renderer.ColorWheelRendererBuilder;
import com.flask.colorpicker.renderer.FlowerColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;

/**
 * Views and ad objects are kept as fields because the click listeners, the ad callbacks and the
 * lifecycle methods all reach them after onCreate returns.
 */
public class FontViewer extends AppCompatActivity {
    public ImageView backButton, settingButton;
    public TextView previewText, valueText;
    /**
     * This is null when the starting intent has no "path" extra. The font load in onCreate then
     * throws, and the bundled fallback font is used instead.
     */
    public String filePath;
    public SeekBar seekBar;
    public LinearLayout bannerContainer;
    public Button colorButton;
    public FrameLayout adViewContainer;
    public com.google.android.gms.ads.AdView bannerAd;
    /**
     * This holds a loaded AdMob interstitial, or null when none is ready. Load callbacks set it,
     * and showing clears it. showInterstitialAd treats null as "not available" and moves on to the
     * Facebook ad.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    /**
     * This is created and loaded once in onCreate. Its listener reloads it and closes the activity
     * when the user dismisses it.
     */
    public InterstitialAd facebookInterstitial;
    /**
     * This stays null unless the AdMob banner fails to load. The failure callback then fills it
     * with a Facebook banner, and onDestroy releases it.
     */
    public AdView adView;
    /**
     * This is the font shown in the preview: either the user's file or the bundled asset. The
     * style buttons reuse it so that bold and italic apply to the same font.
     */
    public Typeface typeface;
    public ImageView boldTxtView, italicTxtView, normalTxtView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fontviewer);

        // Window.setStatusBarColor and setNavigationBarColor exist only from API 21. Older devices
        // keep the theme's bar colors. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status
        // bar color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        }

        Intent intent = getIntent();
        filePath = intent.getStringExtra("path");

        // The completion listener is empty, and the banner and interstitial loads below are
        // started without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        bannerContainer = findViewById(R.id.banner_container);
        adViewContainer = findViewById(R.id.ad_view_container);
        // Posting the setup defers it until after the container's first layout pass, so getWidth
        // can return a measured width. The zero check below covers the case where it still has
        // none.
        adViewContainer.post(new Runnable() {
            @Override
            public void run() {
                // Create an ad view.
                bannerAd = new com.google.android.gms.ads.AdView(FontViewer.this);
                bannerAd.setAdUnitId(getString(R.string.banner));
                adViewContainer.removeAllViews();
                adViewContainer.addView(bannerAd);

                // Determine the screen width (less decorations) to use for the ad width.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                // The container width is in pixels, but the adaptive banner size takes a width in
                // dp, so it is divided by density below.
                float adWidthPixels = adViewContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // For example, a 1080 px wide container at density 2.75 gives 392.7, which the
                // cast truncates to 392 dp.
                int adWidth = (int) (adWidthPixels / density);

                // The SDK picks the banner height for that width and the current orientation. A
                // new size is only computed when this runnable runs, so rotating does not resize
                // the ad here.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FontViewer.this, adWidth);
                bannerAd.setAdSize(adSize);

                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                // Start loading the ad in the background.
                bannerAd.loadAd(adRequest);

                bannerAd.setAdListener(new AdListener() {

                    public void onAdLoaded() {
                    }

                    // When this callback fires, the AdMob view is hidden and a Facebook banner
                    // takes the place of any earlier one in bannerContainer. That banner is kept in
                    // adView so onDestroy can release it.
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Display Facebook Audience Network Banner Ad
                        bannerContainer.setVisibility(View.VISIBLE);
                        bannerAd.setVisibility(View.GONE);
                        if (adView != null) {
                            adView.destroy();
                        }
                        bannerContainer.removeAllViews();
                        // The fallback banner has a fixed 50 dp height, unlike the adaptive AdMob
                        // size, and uses its own placement id from resources.
                        adView = new AdView(FontViewer.this, getString(R.string.facebook_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                        bannerContainer.addView(adView);

                        adView.loadAd();
                    }

                    public void onAdClosed() {
                    }
                });
            }
        });
        {

            // The AdMob interstitial is preloaded here so it is likely ready when the user leaves.
            // A failed load leaves the field null, and showInterstitialAd then tries the Facebook
            // ad.
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.intrestial), adRequest, new InterstitialAdLoadCallback() {

                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    adMobInterstitial = interstitialAd;
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adMobInterstitial = null;
                }
            });
        }
        // The Facebook interstitial is built and loaded straight away with the listener below. The
        // listener acts only on dismissal. Load errors are ignored, which leaves isAdLoaded false
        // and sends showInterstitialAd to its last branch.
        facebookInterstitial = new InterstitialAd(FontViewer.this, getString(R.string.facebook_intrestial));
        InterstitialAdListener listener = new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
                // Dismissal is where the Facebook path closes the screen. A new load is started,
                // and then finish ends the activity.
                facebookInterstitial.loadAd();
                finish();
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build());

        backButton = findViewById(R.id.back);
        settingButton = findViewById(R.id.setting);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow shares the system back key's path, so both may show an
                // interstitial before the screen closes.
                showInterstitialAd();
            }
        });
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings icon has no other action than this short toast.
                Toast.makeText(FontViewer.this, "Feature Will be Add in Next Update", Toast.LENGTH_SHORT).show();
            }
        });

        previewText = findViewById(R.id.txt);
        valueText = findViewById(R.id.value);
        seekBar = findViewById(R.id.seekbar);

        try {

            // Any exception here is caught below and switches to the bundled font. For example, a
            // missing extra makes new File(null) throw NullPointerException.
            typeface = Typeface.createFromFile(new File(filePath));

            previewText.setTypeface(typeface);
            // setTextSize with one argument uses sp units, so the preview starts at 18 sp
            // whichever font loaded.
            previewText.setTextSize(18);
        } catch (Exception e) {

            // The fallback is read from the app's assets. If this call also threw, the exception
            // would not be caught here.
            typeface = Typeface.createFromAsset(getAssets(), "fonts/sign.otf");

            previewText.setTypeface(typeface);
            previewText.setTextSize(18);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // The seek bar's progress is used directly as the text size in sp. A progress
                    // of 24 gives 24 sp text and shows "24" in valueText, and 0 shrinks the text
                    // to nothing.
                    previewText.setTextSize(progress);
                    valueText.setText(progress + "");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorButton = findViewById(R.id.colorbtn);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog by writing straight to the builder's fields (its
                // AlertDialog params P, the initialColor array and the option flags) instead of
                // using chained builder calls. The steps run in this order: wheel setup, buttons,
                // initial color, optional sliders, hex field, palette, then create and show.
                ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(FontViewer.this);
                //Add a title to your dialog
                colorPickerDialogBuilder.builder.P.mTitle = "Choose color";
                //Set the initial color of the selection to black
                // Element 0 of the builder's own color array is overwritten. The same array
                // initialColor is read again below for the initial, slider and palette colors.
                colorPickerDialogBuilder.initialColor[0] = Color.BLACK;
                //Pick your style of ColorPicker
                ColorPickerView.WHEEL_TYPE colorPickerStyle = ColorPickerView.WHEEL_TYPE.FLOWER;
                //Set the renderer
                FlowerColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(colorPickerStyle);
                // The renderer chosen from WHEEL_TYPE.FLOWER decides how the color circles are
                // drawn on the wheel.
                colorPickerDialogBuilder.colorPickerView.setRenderer(renderer);
                //Set the number of circles in the hierarchy
                int circleHierarchySize = 12;
                // Twelve is passed as the wheel's density, which sets how many rings of color
                // circles it has.
                colorPickerDialogBuilder.colorPickerView.setDensity(circleHierarchySize);
                OnColorChangedListener colorChangeListenerForeground = new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        previewText.setTextColor(color);
                    }
                };
                // The color reaches previewText every time the wheel reports a change, before
                // either dialog button is pressed. The OK and cancel listeners below therefore
                // have no color to apply.
                colorPickerDialogBuilder.colorPickerView.colorChangedListeners.add(colorChangeListenerForeground);

                // Set a click listener for the positive button
                ColorPickerClickListener colorPickerClickListener = new ColorPickerClickListener() {
                };

                // Set the dialog positive button and its listener
                PositiveButtonClickListener positiveClickListener = new PositiveButtonClickListener(colorPickerDialogBuilder, colorPickerClickListener);
                // The ColorPickerClickListener wrapped by this button has an empty body, so this
                // file adds no work on OK beyond what PositiveButtonClickListener does.
                colorPickerDialogBuilder.builder.P.mPositiveButtonText = "ok";
                colorPickerDialogBuilder.builder.P.mPositiveButtonListener = positiveClickListener;

                // Set a click listener for the negative button
                DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //The dialog should be closed, so don't do anything
                    }
                };

                // Set the dialog negative button and its listener
                colorPickerDialogBuilder.builder.P.mNegativeButtonText = "cancel";
                // Cancel only dismisses the dialog. Any color already applied while dragging stays
                // on the preview.
                colorPickerDialogBuilder.builder.P.mNegativeButtonListener = negativeClickListener;

                // This context, taken from the dialog params, is used to inflate every slider, hex
                // field and swatch view below, so they share the dialog's theme.
                Context context = colorPickerDialogBuilder.builder.P.mContext;

                //Set the initial colors
                ColorPickerView colorPicker = colorPickerDialogBuilder.colorPickerView;
                Integer[] initialColors = colorPickerDialogBuilder.initialColor;
                // getStartOffset returns the index of the starting color in initialColors. The
                // wheel is given both the array and that index before setColor, so its selection
                // and its displayed color agree.
                int selectedColor = colorPickerDialogBuilder.getStartOffset(initialColors);
                colorPicker.initialColors = initialColors;
                colorPicker.colorSelection = selectedColor;
                // A null entry is passed as Color.WHITE rather than unboxed, because unboxing null
                // would throw NullPointerException.
                colorPicker.setColor(initialColors[selectedColor] == null ? Color.WHITE : initialColors[selectedColor], true);
                //Set if we first wanna see the border
                colorPickerDialogBuilder.colorPickerView.setShowBorder(colorPickerDialogBuilder.isBorderEnabled);
                //Check if the lightness toggle is enabled, if yes then set your inflated custom seek bar view
                if (colorPickerDialogBuilder.isLightnessSliderEnabled) {
                    //Create the layout parameters
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ColorPickerDialogBuilder.getDimensionAsPx(context, com.flask.colorpicker.R.dimen.default_slider_height));

                    //Create the seekbar
                    colorPickerDialogBuilder.lightnessSlider = new LightnessSlider(context);
                    // Each slider uses the match-parent width and the library's default slider
                    // height. It is added to pickerContainer below the wheel, in the order the
                    // blocks run.
                    colorPickerDialogBuilder.lightnessSlider.setLayoutParams(layoutParams);
                    //Add the seekbar under the color picker view
                    colorPickerDialogBuilder.pickerContainer.addView(colorPickerDialogBuilder.lightnessSlider);

                    // Linking the slider to the wheel keeps it in step with the chosen color. Its
                    // starting color comes from getStartColor on the same initialColor array.
                    colorPickerDialogBuilder.colorPickerView.setLightnessSlider(colorPickerDialogBuilder.lightnessSlider);
                    int argb = colorPickerDialogBuilder.getStartColor(colorPickerDialogBuilder.initialColor);
                    colorPickerDialogBuilder.lightnessSlider.setColor(argb);
                    colorPickerDialogBuilder.lightnessSlider.setShowBorder(colorPickerDialogBuilder.isBorderEnabled);
                }

                //Add the alpha slider if user enabled it
                if (colorPickerDialogBuilder.isAlphaSliderEnabled) {
                    //Create the layout parameters
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ColorPickerDialogBuilder.getDimensionAsPx(context, com.flask.colorpicker.R.dimen.default_slider_height));

                    //Create the seekbar
                    colorPickerDialogBuilder.alphaSlider = new AlphaSlider(context);
                    colorPickerDialogBuilder.alphaSlider.setLayoutParams(layoutParams);
                    //Add the seekbar under the color picker view
                    colorPickerDialogBuilder.pickerContainer.addView(colorPickerDialogBuilder.alphaSlider);

                    // The alpha slider is added after the lightness slider when both are enabled,
                    // so it appears below it.
                    colorPickerDialogBuilder.colorPickerView.setAlphaSlider(colorPickerDialogBuilder.alphaSlider);
                    int argb = colorPickerDialogBuilder.getStartColor(colorPickerDialogBuilder.initialColor);
                    colorPickerDialogBuilder.alphaSlider.setColor(argb);
                    colorPickerDialogBuilder.alphaSlider.setShowBorder(colorPickerDialogBuilder.isBorderEnabled);
                }

                //Add the hex editable text view
                if (colorPickerDialogBuilder.isColorEditEnabled) {
                    //Create the layout parameters
                    LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    //Create the edittext view
                    colorPickerDialogBuilder.colorEdit = (EditText) View.inflate(context, com.flask.colorpicker.R.layout.color_edit, null);
                    // Input is forced to upper case so typed hex digits match the form written by
                    // Utils.getHexString.
                    colorPickerDialogBuilder.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    colorPickerDialogBuilder.colorEdit.setSingleLine();
                    colorPickerDialogBuilder.colorEdit.setVisibility(View.GONE);
                    // The length cap is two characters longer when the alpha slider flag
                    // isAlphaSliderEnabled is set.
                    int maxLength = 7;
                    if (colorPickerDialogBuilder.isAlphaSliderEnabled) {
                        // The default of 7 has room for "#" plus six hex digits. With an alpha
                        // slider, 9 leaves room for two more digits of alpha.
                        maxLength = 9;
                    }
                    // setFilters replaces the filters set above, so the caps filter is set again.
                    colorPickerDialogBuilder.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(maxLength)});
                    colorPickerDialogBuilder.pickerContainer.addView(colorPickerDialogBuilder.colorEdit, etParams);
                    int argb = colorPickerDialogBuilder.getStartColor(colorPickerDialogBuilder.initialColor);
                    // The hex text is built from the same start color as the sliders. The second
                    // argument decides whether alpha digits are included, matching the length cap
                    // above.
                    String hex = Utils.getHexString(argb, colorPickerDialogBuilder.isAlphaSliderEnabled);
                    colorPickerDialogBuilder.colorEdit.setText(hex);
                    // Once linked to the wheel, the hex field is part of the picker's color
                    // updates.
                    colorPickerDialogBuilder.colorPickerView.setColorEdit(colorPickerDialogBuilder.colorEdit);
                }

                //Add the color preview palette if enabled
                if (colorPickerDialogBuilder.isPreviewEnabled) {

                    //Create the color preview palette
                    colorPickerDialogBuilder.colorPreview = (LinearLayout) View.inflate(context, com.flask.colorpicker.R.layout.color_preview, null);
                    colorPickerDialogBuilder.colorPreview.setVisibility(View.GONE);
                    colorPickerDialogBuilder.pickerContainer.addView(colorPickerDialogBuilder.colorPreview);

                    //Add the colors to this palette dynamically
                    if (colorPickerDialogBuilder.initialColor.length != 0) {
                        // For example, if initialColor held BLACK (set above) followed only by
                        // nulls, the loop would stop at index 1 and the palette would show one
                        // black swatch.
                        int i = 0;
                        // Stops at the end of initialColor, after pickerCount swatches, or at the
                        // first null entry, whichever comes first. Colors after a null are never
                        // shown.
                        while (i < colorPickerDialogBuilder.initialColor.length && i < colorPickerDialogBuilder.pickerCount && colorPickerDialogBuilder.initialColor[i] != null) {
                            //Inflate selected view
                            LinearLayout imageLayout = (LinearLayout) View.inflate(context, com.flask.colorpicker.R.layout.color_selector, null);
                            //Inflate image view in the layout
                            ImageView imageCircle = imageLayout.findViewById(com.flask.colorpicker.R.id.image_preview);

                            //Set the new color
                            imageCircle.setImageDrawable(new ColorDrawable(colorPickerDialogBuilder.initialColor[i]));

                            //Add the image view to palette layout
                            colorPickerDialogBuilder.colorPreview.addView(imageLayout);

                            i++;
                        }
                    } else {

                        //Inflate new image
                        ImageView imageCircle = (ImageView) View.inflate(context, com.flask.colorpicker.R.layout.color_selector, null);
                        //Set the new color
                        imageCircle.setImageDrawable(new ColorDrawable(Color.WHITE));
                    }
                    //Make the palette visible
                    colorPickerDialogBuilder.colorPreview.setVisibility(View.VISIBLE);
                    //Set the selected color

                    ColorPickerView paletteColorPicker = colorPickerDialogBuilder.colorPickerView;
                    LinearLayout palette = colorPickerDialogBuilder.colorPreview;
                    // A null offset falls back to 0 below, so the first swatch is marked as
                    // selected.
                    Integer selectedIndex = colorPickerDialogBuilder.getStartOffset(colorPickerDialogBuilder.initialColor);
                    if (palette != null) {
                        paletteColorPicker.colorPreview = palette;
                        if (selectedIndex == null) {
                            selectedIndex = 0;
                        }
                        int childCount = palette.getChildCount();
                        // This step needs at least one swatch and a visible palette. Children that
                        // are not LinearLayouts are passed over by the instanceof check.
                        if (childCount != 0 && palette.getVisibility() == View.VISIBLE) {
                            int selectorPosition = 0;
                            while (selectorPosition < childCount) {
                                View child = palette.getChildAt(selectorPosition);
                                if (child instanceof LinearLayout) {
                                    LinearLayout selector = (LinearLayout) child;
                                    // selectedIndex is unboxed for this comparison. It was made
                                    // non-null above, so the unboxing cannot throw.
                                    if (selectorPosition == selectedIndex) {
                                        //Show the color selected border
                                        selector.setBackgroundColor(Color.WHITE);
                                    }
                                    ImageView imagePreview = selector.findViewById(com.flask.colorpicker.R.id.image_preview);
                                    imagePreview.setClickable(true);
                                    // Each swatch's position is stored as its tag, and every
                                    // swatch gets its own SwatchClickListener bound to the same
                                    // wheel.
                                    imagePreview.setTag(selectorPosition);
                                    imagePreview.setOnClickListener(new SwatchClickListener(paletteColorPicker));
                                }

                                //Increase pointer
                                selectorPosition++;
                            }
                        }
                    }
                }

                //Build and show the dialog
                colorPickerDialogBuilder.builder.create().show();
            }
        });

        boldTxtView = findViewById(R.id.boldtxt);
        italicTxtView = findViewById(R.id.itlaictxt);
        normalTxtView = findViewById(R.id.normaltxt);
        boldTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // TextView.setTypeface with a style asks for that style of the loaded font. If
                    // the font has no bold or italic face, the platform imitates one with fake
                    // bold or a text skew.
                    previewText.setTypeface(typeface, Typeface.BOLD);

                } catch (Exception e) {

                }
            }
        });
        italicTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    previewText.setTypeface(typeface, Typeface.ITALIC);
                } catch (Exception e) {

                }
            }
        });
        normalTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // NORMAL clears any bold or italic set by the other two buttons while keeping
                    // the same loaded font.
                    previewText.setTypeface(typeface, Typeface.NORMAL);
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * The ads are tried in order: a ready AdMob interstitial first, then a loaded Facebook
     * interstitial. If neither is ready, new loads are started and the activity closes at once, so
     * leaving does not wait on an ad. In the first two cases, finish is called from the ad's
     * dismissal callback instead.
     */
    public void showInterstitialAd() {

        if (adMobInterstitial != null) {
            adMobInterstitial.show(this);
            // The callback is attached right after show. It handles the outcomes of this shown ad
            // and ends with finish, either on dismissal or through the failure path above it.
            adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    // An ad that cannot be shown is dropped, and the screen closes as after a
                    // closed one.
                    adMobInterstitial = null;
                    onAdDismissedFullScreenContent();
                }

                public void onAdShowedFullScreenContent() {
                    // The field is cleared as soon as the ad appears, so a second back press
                    // during the ad cannot show the same object again.
                    adMobInterstitial = null;

                }

                public void onAdDismissedFullScreenContent() {

                    AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                    // A new AdMob interstitial load is started before finish. Its result is stored
                    // in this activity's field.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(FontViewer.this, getResources().getString(R.string.intrestial), adRequest, new InterstitialAdLoadCallback() {

                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            adMobInterstitial = interstitialAd;

                        }

                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            adMobInterstitial = null;

                        }
                    });
                    finish();
                }
            });
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            // Only this call is made here. The Facebook listener set in onCreate closes the screen
            // when this ad is dismissed.
            facebookInterstitial.show();

        } else {
            // This branch also runs when the Facebook ad exists but has not loaded. Both libraries
            // are asked to load again, and the screen closes without showing anything.
            facebookInterstitial.loadAd();
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            com.google.android.gms.ads.interstitial.InterstitialAd.load(FontViewer.this, getResources().getString(R.string.intrestial), adRequest, new InterstitialAdLoadCallback() {

                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    adMobInterstitial = interstitialAd;

                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adMobInterstitial = null;

                }
            });
            finish();
        }

    }

    /**
     * super.onBackPressed is not called, so back closes the screen only through the finish calls
     * reached from showInterstitialAd.
     */
    public void onBackPressed() {
        showInterstitialAd();
    }

    @Override
    public void onDestroy() {
        // The Facebook banner, the AdMob banner and the Facebook interstitial are released here.
        // Each is null-checked because the banners exist only after the posted setup or a load
        // failure.
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes, so it only
        // runs while the screen is in the foreground. The null check covers the time before the
        // posted runnable has created it.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

}
