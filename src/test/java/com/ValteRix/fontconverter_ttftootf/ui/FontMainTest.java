/*
 * Drives the main screen through Screens. The first test taps the tabs out of order and checks
 * each page's fragment class and title, that only the selected page is shown and resumed, and that
 * the multiple button starts FontMultipleConverter. The second writes files into the Converted
 * Font folder before the screen opens and between tab switches, then checks that the converted
 * page's list picks up the new file when the page is shown again.
 */
package com.ValteRix.fontconverter_ttftootf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.converter.ui.ConvertedFontsFragment;
import app.converter.ui.FontConvertFragment;
import app.converter.ui.FontSelectFragment;

import com.ValteRix.fontconverter_ttftootf.R;
import com.ValteRix.fontconverter_ttftootf.Screens;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The main screen: its tabs, their pages, the way to Convert Many, the converted-fonts rescan. */
@RunWith(RobolectricTestRunner.class)
public class FontMainTest {
    @Test
    public void tabsShowTheirPagesInOrderAndConvertManyOpens() {
        FontMain main = Screens.openMain();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, tabs.getTabCount());
        // The expected page class and title, both indexed by tab position.
        Class<?>[] pages = {FontSelectFragment.class, FontConvertFragment.class, ConvertedFontsFragment.class};
        String[] titles = {"Convert", "Fonts", "Converted"};
        // Visiting the tabs in the order 2, 0, 1 means every step leaves a different page than the
        // one just checked.
        for (int i : new int[]{2, 0, 1}) {
            Fragment page = Screens.showTab(main, i);
            assertEquals(titles[i], tabs.getTabView(i).getText().toString());
            assertEquals(pages[i], page.getClass());
            assertEquals(i, pager.getCurrentItem());
            assertTrue(page.getView().isShown());
            assertTrue(page.isResumed());
            for (int other = 0; other < 3; other++) {
                Fragment hidden = pager.getAdapter().getItem(other);
                // Pages the pager has not created yet have no view and are skipped; any page that
                // does have a view must be hidden and not resumed.
                if (other != i && hidden.getView() != null) {
                    assertFalse(hidden.getView().isShown());
                    assertFalse(hidden.isResumed());
                }
            }
        }
        main.findViewById(R.id.multiple).performClick();
        // Only checks which screen the intent names; that screen is not started here.
        assertEquals(FontMultipleConverter.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void convertedTabRescansEachTimeItIsShown() throws Exception {
        // Written before the screen opens, so the first scan must already list it.
        Screens.convertedFile("first.otf", 2048);
        FontMain main = Screens.openMain();
        ConvertedFontsFragment converted = (ConvertedFontsFragment) Screens.showTab(main, 2);
        assertEquals(List.of("first.otf"), names(converted.convertRecycler));

        // Switches away so that returning to tab 2 counts as a new showing of the page.
        Screens.showTab(main, 1);
        // Written while the page is off screen, so only a rescan when the page is shown again can
        // list it.
        Screens.convertedFile("second.otf", 4096);
        Screens.showTab(main, 2);
        // Sorted because the order of a folder listing is not fixed; the same fragment instance
        // must now list both files.
        assertEquals(List.of("first.otf", "second.otf"), sorted(names(converted.convertRecycler)));
    }

    /** The names the list's rows show. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads the text each bound row displays, so the check covers what the user sees
            // rather than the adapter's data.
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.nameTextView);
            names.add(name.getText().toString());
        }
        return names;
    }

    private static List<String> sorted(List<String> names) {
        // Sorts in place by natural order and returns the same list, so the call can be nested
        // inside an assertion.
        names.sort(null);
        return names;
    }
}
