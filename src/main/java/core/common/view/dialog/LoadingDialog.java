/*
 * A dialog whose layout is built in code: a centred vertical column holding a spinner, a status
 * icon and a message. create applies the cancel settings. setContent switches between the spinner
 * and the icon by status, and hides the message when it is empty.
 */
package core.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnenia.commomview.loadprogress.LoadProgress;

/**
 * 加载框, built in code: a spinner while loading, a success/fail/warn icon otherwise, plus the text.
 */
public class LoadingDialog extends Dialog {
    public final ProgressBar spinnerView;
    public final ImageView statusImageView;
    public final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, truncated: density 2.0 gives 32px on every side, and the message gets
        // half of that (16px) above it.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        spinnerView = new ProgressBar(context);
        statusImageView = new ImageView(context);
        messageView = new TextView(context);
        messageView.setPadding(0, padding / 2, 0, 0);
        root.addView(spinnerView);
        root.addView(statusImageView);
        root.addView(messageView);
        setContentView(root);
    }

    public static LoadingDialog create(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    public void setContent(String content, LoadProgress.DialogStatus status) {
        // Only lOAD shows the spinner; every other status shows the icon in its place.
        boolean loading = status == LoadProgress.DialogStatus.lOAD;
        spinnerView.setVisibility(loading ? View.VISIBLE : View.GONE);
        statusImageView.setVisibility(loading ? View.GONE : View.VISIBLE);
        // Any other non-loading status keeps whatever icon was set before.
        if (status == LoadProgress.DialogStatus.SUCCESS) {
            statusImageView.setImageResource(android.R.drawable.checkbox_on_background);
        } else if (status == LoadProgress.DialogStatus.FAIL) {
            statusImageView.setImageResource(android.R.drawable.ic_delete);
        } else if (status == LoadProgress.DialogStatus.WARN) {
            statusImageView.setImageResource(android.R.drawable.ic_dialog_alert);
        }
        messageView.setText(content);
        // content must not be null, because length() is called on it; an empty string hides the
        // text view.
        messageView.setVisibility(content.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
