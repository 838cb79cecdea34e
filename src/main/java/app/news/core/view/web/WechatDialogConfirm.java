/*
 * Confirm listener for a dialog. It dismisses the dialog before asking the activity to open
 * WeChat, so the dialog is already closing when the other app starts.
 */
package app.news.core.view.web;

import android.app.Dialog;
import android.view.View;

import com.cyrodor.dailynews.views.h5.H5PublicActivity;

/**
 * 微信对话框的确认：关闭对话框并打开微信。
 */
public class WechatDialogConfirm implements View.OnClickListener {
    public final H5PublicActivity activity;
    public final Dialog dialog;

    public WechatDialogConfirm(H5PublicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.openWechat();
    }
}
