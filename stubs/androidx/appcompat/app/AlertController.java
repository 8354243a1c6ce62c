// Stand-in for the support library's AlertController: only its parameter holder b_2 (AlertParams) is used.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    private AlertController() {
    }

    /** The parameters of an alert dialog being built. */
    public static class b_2 {
        /** The context the dialog is made in. */
        public Context a;
        /** Title. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Negative button text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;

        public b_2(Context context) {
            a = context;
        }
    }
}
