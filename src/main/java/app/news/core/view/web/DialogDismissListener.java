/*
 * Dismisses the dialog passed to its constructor when the view is clicked.
 */
package app.news.core.view.web;

import android.app.Dialog;
import android.view.View;

import com.cyrodor.dailynews.views.h5.H5PublicActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final H5PublicActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(H5PublicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
