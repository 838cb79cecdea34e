/*
 * Builds an app-update prompt entirely in code: a transparent, title-less window holds maskView, a
 * frame that starts invisible, with a white vertical column inside it for the version title, the
 * update notes and a row of two equal-width buttons. The constructor copies the update content and
 * type from VersionInfo, then hands this dialog to a show listener and to the cancel button's
 * click listener. It also posts a layout runnable on the message view. The static accessors expose
 * the fields to those helpers, and the effect is stored through setAnimation and read through
 * getAnimation.
 */
package app.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenia.commomview.dialog.Effectstype;
import com.cyrodor.dailynews.updata.model.VersionInfo;

/**
 * 新版本对话框：标题为版本名，正文为更新说明，"立即更新"与"以后再说"两个按钮。视图在代码里建立。
 */
public class UpdateDialog extends Dialog {
    /**
     * Starts INVISIBLE and is the whole content view; nothing in this class makes it visible
     * again.
     */
    public final FrameLayout maskView;
    public final LinearLayout contentView;
    public final TextView titleView;
    public final TextView messageView;
    public final Button updateButton;
    public final Button cancelButton;
    public final String updateText;
    public final String updateType;
    /**
     * Starts true and is only read through isDismissable; nothing in this class sets it to false.
     */
    public boolean dismissable = true;
    public Effectstype effect;

    public UpdateDialog(Context context, VersionInfo info) {
        super(context);
        // Android requires window features to be requested before setContentView is called at the
        // end of this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the white contentView is painted over the
        // mask.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateText = info.getUpdate_content();
        // A null update type becomes an empty string, so getUpdateType never returns null;
        // updateText is kept as given and may be null.
        updateType = info.getUpdate_type() == null ? "" : info.getUpdate_type();

        maskView = new FrameLayout(context);
        maskView.setVisibility(View.INVISIBLE);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        // The column takes the full width and only the height of its children, and is centred
        // vertically in the mask.
        maskView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        titleView = new TextView(context);
        titleView.setText(info.getVersionName());
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        // Padding is in raw pixels: 30 on the left, top and right and none at the bottom, so the
        // message sits directly under the title.
        titleView.setPadding(30, 30, 30, 0);
        contentView.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        contentView.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        updateButton = new Button(context);
        updateButton.setText("立即更新");
        cancelButton = new Button(context);
        cancelButton.setText("以后再说");
        // A width of 0 with weight 1 for each button splits the row in half; cancel is added
        // first, so it is on the left.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(updateButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        contentView.addView(buttons);
        setContentView(maskView);

        setOnShowListener(new DialogShowListener(this));
        cancelButton.setOnClickListener(new DialogDismissListener(this));
        messageView.setText(updateText);
        // Posted after setText, so the runnable sees the final notes; it runs later on the main
        // thread, not inside this constructor.
        messageView.post(new DialogLayoutRunnable(this));
    }

    /**
     * Measures the width in pixels that the text would take in the message view's current paint
     * and text size, truncated to an int.
     */
    public int getTextWidth(String text) {
        return (int) messageView.getPaint().measureText(text);
    }

    public static boolean isDismissable(UpdateDialog dialog) {
        return dialog.dismissable;
    }

    public static TextView getMessageView(UpdateDialog dialog) {
        return dialog.messageView;
    }

    public static String getUpdateText(UpdateDialog dialog) {
        return dialog.updateText;
    }

    public static String getUpdateType(UpdateDialog dialog) {
        return dialog.updateType;
    }

    public static View getMaskView(UpdateDialog dialog) {
        return dialog.maskView;
    }

    public static Effectstype getAnimation(UpdateDialog dialog) {
        return dialog.effect;
    }

    /**
     * 在内容视图上播放效果。
     */
    public static void showEffect(UpdateDialog dialog, Effectstype effect) {
        // Plays the effect passed in, not dialog.effect; the effect starts on contentView, not on
        // the mask.
        effect.start(dialog.contentView);
    }

    /**
     * 设置效果（未选时 DialogShowListener 赋默认值）。
     */
    public static void setAnimation(UpdateDialog dialog, Effectstype effect) {
        dialog.effect = effect;
    }
}
