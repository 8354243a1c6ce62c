/*
 * Sets up the main screen's tab pager and the button that opens FontMultipleConverter. Fragments
 * are added in the order their tabs appear, so pager positions 0, 1 and 2 are the convert, storage
 * and converted tabs. The screen's tests address those tabs by index. The tab strip is linked to
 * the pager, so swiping and tapping tabs stay in step.
 */
package com.ValteRix.fontconverter_ttftootf.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.converter.ui.ConvertedFontsFragment;
import app.converter.ui.FontConvertFragment;
import app.converter.ui.FontSelectFragment;
import app.fonts.adapter.FontTabPagerAdapter;

import com.ValteRix.fontconverter_ttftootf.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The main screen: a tab each to convert one font, to list the fonts on storage and to list the
 * converted fonts, and the way into FontMultipleConverter.
 */
public class FontMain extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below come from this layout, so it must be set first.
        setContentView(R.layout.fontmain);

        // This behavior resumes only the page shown, so the converted fonts rescan each time their
        // tab is opened.
        FontTabPagerAdapter adapter = new FontTabPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new FontSelectFragment(), "Convert");
        adapter.addFragment(new FontConvertFragment(), "Fonts");
        adapter.addFragment(new ConvertedFontsFragment(), "Converted");
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);

        // Each tap starts a new FontMultipleConverter on top of this screen, and no result is
        // awaited.
        findViewById(R.id.multiple).setOnClickListener(view ->
                startActivity(new Intent(FontMain.this, FontMultipleConverter.class)));
    }
}
