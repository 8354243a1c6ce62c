/*
 * Fills a spinner with font-type labels, maps the chosen label to a file suffix and starts a
 * background search. FontFileSearchTaskAlt handles all fonts and SuffixSearchTaskCopy handles one
 * suffix; each is given this fragment as its result host. onSearchResults then swaps in a new
 * FileListAdapter over the returned paths, or hides the list and shows the empty icon and text
 * when none came back. UpdateFontListRunnable reads and writes the same view fields and
 * fontAdapter to make the same swap.
 */
package app.converter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.adapter.FileListAdapter;
import font.task.FontFileSearchTaskAlt;
import font.task.SuffixSearchTaskCopy;
import font.host.SearchResultHost;
import font.host.SearchResultHostAlt;

import com.ValteRix.fontconverter_ttftootf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a font type from the spinner and starts a background search for matching
 * files. Results arrive through onSearchResults.
 */
public class FontConvertFragment extends Fragment implements SearchResultHostAlt, SearchResultHost {
    /**
     * Spinner labels. onItemSelected matches their exact text, so a label here and its check below
     * must change together.
     */
    public List<String> fontTypes = new ArrayList<>();
    public RecyclerView fontsRecycler;
    public FileListAdapter fontAdapter;
    /**
     * The suffix, with its leading dot, given to the last single-type search. The all-fonts choice
     * leaves it unchanged.
     */
    public String selectedExtension;
    public Spinner fontTypeSpinner;
    /**
     * Empty-state views, shown in place of the list when a search returns no paths.
     */
    public TextView emptyText;
    public ImageView emptyIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.fontviewfragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        fontTypeSpinner = view.findViewById(R.id.spinner);
        fontsRecycler = view.findViewById(R.id.allRecyclerView);
        emptyIcon = view.findViewById(R.id.icon1);
        emptyText = view.findViewById(R.id.txt22);
        // Index 0 is the all-fonts choice. Each later label starts with the suffix its branch
        // below hands to the search.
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

        // A raw ArrayAdapter over fontTypes, so the labels appear in the order they were added.
        ArrayAdapter typesAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, fontTypes);
        //Set the Dropdown Style

        typesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontTypeSpinner.setAdapter(typesAdapter);
        // Starts on the all-fonts entry.
        fontTypeSpinner.setSelection(0);

        // Each check below compares the selected label's full text; position is not used. The
        // labels are distinct, so one branch runs per selection. Any exception from creating or
        // starting a task is swallowed, leaving the list as it was.
        fontTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // This branch calls toString() first. The others call equals on the item directly,
                // which compares the same String labels.
                if (fontTypeSpinner.getSelectedItem().toString().equals("Select All Fonts")) {

                    try {
                        // Searches without a suffix. The result reaches onSearchResults through
                        // this fragment as host.
                        FontFileSearchTaskAlt fontFileSearchTask = new FontFileSearchTaskAlt(getActivity(), FontConvertFragment.this);
                        fontFileSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // Example: picking "ttf - True Type font" sets ".ttf" and starts a suffix search
                // for it.
                if (fontTypeSpinner.getSelectedItem().equals("ttf - True Type font")) {

                    selectedExtension = ".ttf";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The Open Type label maps to ".otf".
                if (fontTypeSpinner.getSelectedItem().equals("otf - Open Type font")) {

                    selectedExtension = ".otf";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The generic font label maps to ".fon".
                if (fontTypeSpinner.getSelectedItem().equals("fon - Generic font")) {

                    selectedExtension = ".fon";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The woff label maps to ".woff". Its text must stay exactly as added above,
                // including "Oben", or this branch never matches.
                if (fontTypeSpinner.getSelectedItem().equals("woff - Web Oben Font")) {

                    selectedExtension = ".woff";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The Embedded Open Type label maps to ".eot".
                if (fontTypeSpinner.getSelectedItem().equals("eot - Embedded Open Type")) {

                    selectedExtension = ".eot";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The svg label has two spaces after the dash both here and in the list. With a
                // single space in one place only, this branch would not match.
                if (fontTypeSpinner.getSelectedItem().equals("svg -  SVG Font")) {

                    selectedExtension = ".svg";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The Unified Font Object label maps to ".ufo".
                if (fontTypeSpinner.getSelectedItem().equals("ufo - Unified Font Object")) {

                    selectedExtension = ".ufo";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The Ascii variant maps to ".pfa".
                if (fontTypeSpinner.getSelectedItem().equals("pfa - PS Type 1(Ascii)")) {

                    selectedExtension = ".pfa";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }


                // The Binary variant also maps to ".pfa", so both PS Type 1 entries start the same
                // search.
                if (fontTypeSpinner.getSelectedItem().equals("pfa - PS Type 1 (Binary)")) {

                    selectedExtension = ".pfa";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The MacBin Type 1 label maps to ".bin".
                if (fontTypeSpinner.getSelectedItem().equals("bin - PS Type 1 (MacBin)")) {

                    selectedExtension = ".bin";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The PS Type 3 label maps to ".pt3".
                if (fontTypeSpinner.getSelectedItem().equals("pt3 - PS Type 3")) {

                    selectedExtension = ".pt3";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The PS Type 0 label maps to ".ps".
                if (fontTypeSpinner.getSelectedItem().equals("ps - PS Type 0")) {

                    selectedExtension = ".ps";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The bare CFF label maps to ".cff".
                if (fontTypeSpinner.getSelectedItem().equals("cff - CFF (Bare)")) {

                    selectedExtension = ".cff";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The Type42 label maps to ".t42".
                if (fontTypeSpinner.getSelectedItem().equals("t42 - Type42")) {

                    selectedExtension = ".t42";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The Type11 label maps to ".t11".
                if (fontTypeSpinner.getSelectedItem().equals("t11 - Type11 (CID 2)")) {

                    selectedExtension = ".t11";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

                // The only two-part suffix; ".ttf.bin" is passed whole to the search.
                if (fontTypeSpinner.getSelectedItem().equals("ttf.bin - TrueType (MacBin)")) {

                    selectedExtension = ".ttf.bin";
                    try {
                        SuffixSearchTaskCopy suffixSearchTask = new SuffixSearchTaskCopy(getActivity(), selectedExtension, FontConvertFragment.this);
                        suffixSearchTask.execute(new ArrayList[0]);
                    } catch (Exception e) {
                    }

                }

            }

            // No search runs, and the list keeps the last results.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Called with a search's result list. A non-empty list replaces the adapter; an empty one only
     * toggles visibility and leaves the old adapter in the hidden list. Returns the same list it
     * was given.
     */
    @Override
    public ArrayList<String> onSearchResults(ArrayList<String> paths) {
        if (paths.size() > 0) {

            fontsRecycler.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            // A new adapter is built for each result set instead of updating the old one.
            fontsRecycler.setHasFixedSize(true);
            fontsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            fontAdapter = new FileListAdapter(paths, getActivity());
            fontsRecycler.setAdapter(fontAdapter);
            // Signals a full data change to the adapter's observers right after it is attached.
            fontAdapter.mObservable.notifyChanged();

        } else {

            fontsRecycler.setVisibility(View.GONE);
            emptyIcon.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);

        }
        return paths;
    }

}
