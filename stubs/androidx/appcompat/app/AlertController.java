// Stand-in for the support library's AlertController: only its parameter holder AlertParams is used.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    private AlertController() {
    }

    /** The parameters of an alert dialog being built. */
    public static class AlertParams {
        /** The context the dialog is made in. */
        public Context mContext;
        /** Title. */
        public CharSequence mTitle;
        /** Positive button text and listener. */
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Negative button text and listener. */
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
