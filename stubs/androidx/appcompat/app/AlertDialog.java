// Stand-in for the support library's AlertDialog: only its Builder is used, whose parameters P the
// caller may fill directly; create() makes a platform alert dialog from them.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog {
    private AlertDialog() {
    }

    public static class Builder {
        public final AlertController.AlertParams P;
        private View view;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Gives a platform android.app.AlertDialog, unlike the library, whose create() returns its
         * own AlertDialog.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(P.mContext)
                    .setTitle(P.mTitle)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                    .setView(view)
                    .create();
        }
    }
}
