/*
 * Handles BACK on the loading dialog by calling LoadProgress.dismiss with 1 and consuming the key.
 */
package core.common.view.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.calnenia.commomview.loadprogress.LoadProgress;

/**
 * BACK closes the loading dialog and tells LoadProgress's DismissListener.
 */
public class ProgressKeyListener implements DialogInterface.OnKeyListener {
    public final LoadProgress progress;

    public ProgressKeyListener(LoadProgress progress) {
        this.progress = progress;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP calls dismiss once per press, not on both down and up;
        // returning true stops the dialog's own BACK handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            progress.dismiss(1);
            return true;
        }
        return false;
    }
}
