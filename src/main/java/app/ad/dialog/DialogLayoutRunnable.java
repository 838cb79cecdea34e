/*
 * Sizes and aligns the update dialog's message view: margins follow the measured text width, and
 * gravity follows the line count and update type.
 */
package app.ad.dialog;

import android.view.Gravity;
import android.widget.LinearLayout;

public class DialogLayoutRunnable implements Runnable {

  public final UpdateDialog dialog;

  public DialogLayoutRunnable(UpdateDialog theDialog) {
    this.dialog = theDialog;
  }

  @Override
  public void run() {
    final int lines = UpdateDialog.getMessageView(dialog).getLineCount();
    final LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    // Wider margins on wide screens.
    if (dialog.getTextWidth(UpdateDialog.getUpdateText(dialog)) > 800) {
      // For example, a text width of 801 takes these wider margins, while a width of 800 or less
      // takes the narrower set.
      params.setMargins(50, 25, 50, 25);
    } else {
      params.setMargins(30, 15, 30, 15);
    }

    UpdateDialog.getMessageView(dialog).setLayoutParams(params);
    if (lines > 1) {
      UpdateDialog.getMessageView(dialog).setGravity(Gravity.CENTER);
    }
    // For type "UPDATA", left gravity replaces any centering set just above, and the margins are
    // zeroed.
    if (UpdateDialog.getUpdateType(dialog).equals("UPDATA")) {
      UpdateDialog.getMessageView(dialog)
          .setGravity(Gravity.LEFT);
      params.setMargins(0, 0, 0, 0);
    }
  }
}
