// Stand-in for the colour picker library's dialog builder (ColorPickerDialogBuilder): holds the picker's
// layout and parts, which the caller assembles, and an alert dialog builder that shows them.
package c.d.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

public class c_2 {
    /** Builds the dialog: its field a holds title and buttons, a() makes the dialog with the layout b. */
    public final Builder a;
    /** The picker's layout: the wheel c_4, then whatever parts the caller adds. */
    public final LinearLayout b;
    /** The colour wheel. */
    public final c.d.a.c_2 c_4;
    /** Lightness slider, alpha slider, hex field and preview palette, made by the caller. */
    public c.d.a.m.c_2 d;
    public c.d.a.m.b_2 e;
    public EditText f;
    public LinearLayout g_3;
    /** Which parts to use: lightness slider, alpha slider, borders, hex field, preview palette. */
    public boolean h = true;
    public boolean i = true;
    public boolean j = true;
    public boolean k = true;
    public boolean l = true;
    /** How many picked colours the palette holds. */
    public int m = 5;
    /** The initial (palette) colours; null entries are unused. */
    public Integer[] p = new Integer[5];

    public c_2(Context context) {
        a = new Builder(context);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, 0);
        c_4 = new c.d.a.c_2(context);
        b.addView(c_4, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        a.view = b;
    }

    /** The start colour: the colour at c(colours). */
    public int b(Integer[] colours) {
        return colours[c(colours)];
    }

    /** Index of the start colour: the last entry before the first null (0 when the first is null). */
    public int c(Integer[] colours) {
        int index = 0;
        while (index + 1 < colours.length && colours[index] != null && colours[index + 1] != null) {
            index++;
        }
        return index;
    }

    /** A dimension resource in pixels. */
    public static int a(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /** Alert dialog builder (the support library's AlertDialog.Builder): parameters in a, a() creates. */
    public static class Builder {
        public final AlertController.AlertParams a;
        View view;

        public Builder(Context context) {
            a = new AlertController.AlertParams(context);
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(a.mContext)
                    .setTitle(a.mTitle)
                    .setPositiveButton(a.mPositiveButtonText, a.mPositiveButtonListener)
                    .setNegativeButton(a.mNegativeButtonText, a.mNegativeButtonListener)
                    .setView(view)
                    .create();
        }
    }
}
