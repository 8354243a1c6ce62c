/*
 * Drives FontMain's converted tab through Robolectric: fonts are written into the converted
 * folder, the tab is opened, and rows are found by their shown name. The helpers read each row's
 * views through the list's view holders, so rows must already be bound. Sharing tests register one
 * fake receiving app and follow the dialog and the intent it sends. Ad tests switch
 * AdNetwork.loadsSucceed, which is static and so is reset after every test.
 */
package app.converter.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdNetwork;

import com.ValteRix.fontconverter_ttftootf.R;
import com.ValteRix.fontconverter_ttftootf.Screens;
import com.ValteRix.fontconverter_ttftootf.ui.FontMain;
import com.ValteRix.fontconverter_ttftootf.ui.FontViewer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ConvertedFontsFragmentTest {
    /**
     * This is the only app that can take a multi-file send in these tests, so the share dialog
     * lists exactly it.
     */
    private static final ComponentName RECEIVER = new ComponentName("com.example.mail", "com.example.mail.Compose");

    private FontMain main;
    private View page;

    @After
    public void resetAds() {
        // The flag is static and outlives a test, so it is set back to failing loads after each
        // one.
        AdNetwork.loadsSucceed = false;
    }

    /** Opens FontMain on the Converted tab. */
    private void openConverted() {
        main = Screens.openMain();
        // Index 2 is the converted tab in FontMain's pager.
        page = Screens.showTab(main, 2).getView();
    }

    private RecyclerView list() {
        return page.findViewById(R.id.convertRecyclerView);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Each position's view holder must be bound, or findViewHolderForAdapterPosition gives
        // null and this throws.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            names.add(((TextView) list().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.nameTextView)).getText().toString());
        }
        return names;
    }

    private View row(String name) {
        // A name not on the list gives index -1, whose lookup returns null, so the caller fails.
        return list().findViewHolderForAdapterPosition(names().indexOf(name)).itemView;
    }

    private boolean marked(String name) {
        return row(name).findViewById(R.id.check).getVisibility() == View.VISIBLE;
    }

    private boolean shareShown() {
        return page.findViewById(R.id.share).getVisibility() == View.VISIBLE;
    }

    private void menu(String name, int item) {
        // The row's more button opens a popup, and the chosen item is then run directly on its
        // menu; idle lets whatever it posted finish.
        row(name).findViewById(R.id.more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(item, 0);
        Screens.idle();
    }

    @Test
    public void tappingRowsMarksThemAndShowsShareWhileAnyIsMarked() throws Exception {
        Screens.convertedFile("a.otf", 3000);
        Screens.convertedFile("b.otf", 2100000);
        openConverted();
        assertEquals(2, names().size());
        assertTrue(names().containsAll(List.of("a.otf", "b.otf")));
        // 2100000 bytes is about 2.003 MB, which is shown as 2 MB with no decimals.
        assertEquals("2 MB", ((TextView) row("b.otf").findViewById(R.id.sizeTextView)).getText().toString());
        assertFalse(shareShown());

        row("a.otf").performClick();
        row("b.otf").performClick();
        assertTrue(marked("a.otf") && marked("b.otf") && shareShown());
        // Unmarking one of two marked rows keeps share visible; it hides only when the last mark
        // goes.
        row("a.otf").performClick();
        assertFalse(marked("a.otf"));
        assertTrue(shareShown());
        row("b.otf").performClick();
        assertFalse(marked("b.otf") || shareShown());
    }

    @Test
    public void listHoldsEverySubfolderAndItsFiles() throws Exception {
        Screens.convertedFile("s1/x.otf", 10);
        Screens.convertedFile("s2/y.otf", 10);
        openConverted();
        // Folders are listed as rows beside their files, four in all; the order is not checked.
        assertEquals(Set.of("s1", "x.otf", "s2", "y.otf"), new HashSet<>(names()));
    }

    @Test
    public void selectAllMarksEveryRowAlsoAfterAResumeAndClearingItUnmarksThem() throws Exception {
        Screens.convertedFile("a.otf", 10);
        Screens.convertedFile("b.otf", 10);
        openConverted();
        // The page-level check acts as select all.
        page.findViewById(R.id.check).performClick();
        assertTrue(marked("a.otf") && marked("b.otf") && shareShown());
        // Moving to tab 0 and back resumes the fragment, and the marks and the share button must
        // survive that.
        Screens.showTab(main, 0);
        Screens.showTab(main, 2);
        assertTrue(marked("a.otf") && marked("b.otf") && shareShown());
        page.findViewById(R.id.check).performClick();
        assertFalse(marked("a.otf") || marked("b.otf") || shareShown());
    }

    @Test
    public void rowMenuViewsTheFontAndDeletesOnlyAfterYes() throws Exception {
        File a = Screens.convertedFile("a.otf", 10);
        File b = Screens.convertedFile("b.otf", 10);
        openConverted();

        menu("a.otf", R.id.view);
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(FontViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(a.getPath(), viewer.getStringExtra("path"));

        menu("b.otf", R.id.delete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete ?", shadowOf(ask).getMessage().toString());
        // No keeps both the file and its row.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(b.exists());
        assertEquals(2, names().size());

        menu("b.otf", R.id.delete);
        // Yes removes the file from disk and its row from the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(b.exists());
        assertEquals(List.of("a.otf"), names());
    }

    @Test
    public void listRescansWhenTheTabIsShownAgain() throws Exception {
        Screens.convertedFile("a.otf", 10);
        openConverted();
        // This file is written after the list was built, so it is not shown until the tab resumes
        // and rescans.
        Screens.convertedFile("new.otf", 10);
        assertEquals(1, names().size());
        Screens.showTab(main, 0);
        Screens.showTab(main, 2);
        assertTrue(names().containsAll(List.of("a.otf", "new.otf")));
    }

    private void registerReceiver() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addDataType("*/*");
        PackageInfo app = new PackageInfo();
        app.packageName = RECEIVER.getPackageName();
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "Mail";
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        // The package is installed with a label and an icon, then its activity with the filter, so
        // a query for multi-file sends finds exactly this one.
        packages.installPackage(app);
        packages.setApplicationIcon(app.packageName, new ColorDrawable(Color.RED));
        packages.addActivityIfNotPresent(RECEIVER);
        packages.addIntentFilterForActivity(RECEIVER, filter);
    }

    /** The share dialog's row for the registered receiver, tapped; returns what was sent. */
    private Intent shareThroughReceiver(Dialog dialog) {
        RecyclerView apps = dialog.findViewById(R.id.rv_share);
        // Only the registered app can take the send, so the list holds one row.
        assertEquals(1, apps.getAdapter().getItemCount());
        View app = apps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mail", ((TextView) app.findViewById(R.id.app_name)).getText().toString());
        app.performClick();
        Screens.idle();
        // Tapping an app closes the dialog before the send starts.
        assertFalse(dialog.isShowing());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void shareSendsTheMarkedFilesToThePickedApp() throws Exception {
        File a = Screens.convertedFile("a.otf", 500);
        Screens.convertedFile("b.otf", 10);
        openConverted();
        registerReceiver();
        row("a.otf").performClick();
        // Only a is marked, so only a should be sent.
        page.findViewById(R.id.share).performClick();
        Screens.idle();

        Intent sent = shareThroughReceiver(ShadowDialog.getLatestDialog());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(RECEIVER, sent.getComponent());
        // The read grant lets the receiving app open the content URIs.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("content", uris.get(0).getScheme());
        // Reading through the content resolver shows that the URI serves the file's bytes, not
        // just its name.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uris.get(0))) {
            assertArrayEquals(Files.readAllBytes(a.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void withAnAdTheAppListOpensWhenTheAdClosesAndSelectAllSharesEveryFile() throws Exception {
        AdNetwork.loadsSucceed = true;
        Screens.convertedFile("a.otf", 10);
        Screens.convertedFile("b.otf", 10);
        openConverted();
        registerReceiver();
        page.findViewById(R.id.check).performClick();
        page.findViewById(R.id.share).performClick();
        // With an ad loaded, no app list is shown right after the tap.
        assertNull(ShadowDialog.getLatestDialog());
        // Idling lets the ad close, and only then is the dialog shown.
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        Intent sent = shareThroughReceiver(dialog);
        // Select all was on, so both files go out.
        assertEquals(2, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void anAdThatCannotBeShownIsDroppedAndTheAppListOpens() throws Exception {
        AdNetwork.loadsSucceed = true;
        Screens.convertedFile("a.otf", 10);
        openConverted();
        ConvertedFontsFragment fragment = (ConvertedFontsFragment) Screens.showTab(main, 2);
        // useUp is given the loaded ad, leaving one that cannot be shown; loads then fail, so no
        // new ad replaces it.
        Screens.useUp(fragment.shareInterstitial, main);
        AdNetwork.loadsSucceed = false;
        row("a.otf").performClick();
        page.findViewById(R.id.share).performClick();
        Screens.idle();
        // Sharing still reaches the app list, and the fragment has dropped its ad.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(fragment.shareInterstitial);
    }
}
