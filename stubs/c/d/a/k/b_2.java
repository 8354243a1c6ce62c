// Stand-in for the colour picker dialog's positive button listener: hands the chosen colour to an a_2.
package c.d.a.k;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    /** The dialog closes by itself after this (AlertDialog dismisses on a button click). */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorChosen(dialog, builder.c_4.getSelectedColor(), builder.c_4.l);
    }
}
