/*
 * Click handler that dismisses the given update dialog, but only when UpdateDialog reports it as
 * dismissable.
 */
package app.ad.dialog;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

  public final UpdateDialog dialog;

  public DialogDismissListener(UpdateDialog theDialog) {
    this.dialog = theDialog;
  }

  @Override
  public void onClick(View view) {
    if (UpdateDialog.isDismissable(dialog)) {
      dialog.dismiss();
    }
  }
}
