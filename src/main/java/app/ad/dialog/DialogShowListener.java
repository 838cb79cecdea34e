/*
 * When the dialog shows, this reveals the mask view, defaults the animation to Slidetop if none
 * was set, and then plays that effect.
 */
package app.ad.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.calnenia.commomview.dialog.Effectstype;

public class DialogShowListener implements DialogInterface.OnShowListener {

  public final UpdateDialog dialog;

  public DialogShowListener(UpdateDialog theDialog) {
    this.dialog = theDialog;
  }

  @Override
  public void onShow(DialogInterface awaitingDialog) {
    UpdateDialog.getMaskView(dialog).setVisibility(View.VISIBLE);
    if (UpdateDialog.getAnimation(dialog) == null) {
      // The default is stored on the dialog, so later shows reuse it.
      UpdateDialog.setAnimation(dialog, Effectstype.Slidetop);
    }
    UpdateDialog.showEffect(dialog, UpdateDialog.getAnimation(dialog));
  }
}
