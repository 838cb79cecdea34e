/*
 * Keeps a single loading dialog for the whole app in a static field, reached through a lazily
 * created singleton. show builds and displays the dialog the first time, and after that only
 * updates its text and status. dismiss closes the dialog and clears the field, so the next show
 * builds a new one. The dismiss listener is called only when the caller passes 1.
 */
package com.calnenia.commomview.loadprogress;

import android.content.Context;

import core.common.view.dialog.LoadingDialog;
import core.common.view.dialog.ProgressKeyListener;

/**
 * uses :
 * 加载框
 * LoadProgress.getInstance().show(DialogStatus.lOAD,"数据加载中...",context);
 */
public class LoadProgress {
    public static DialogStatus dialogStatus = DialogStatus.lOAD;

    public static LoadingDialog loadingDialog = null;

    /**
     * The nested holder class is loaded only when getInstance first runs, so the instance is
     * created on first use without explicit locking.
     */
    private static class InstanceHolder {
        public static final LoadProgress INSTANCE = new LoadProgress();

        public static LoadProgress get() {
            return INSTANCE;
        }
    }

    public static final LoadProgress getInstance() {
        return InstanceHolder.get();
    }

    public void show(DialogStatus widgetStatus, String content, final Context context) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, true, null);
            if (content == null || content.equals("null") || content.equals("")) {
                loadingDialog.setContent("", widgetStatus);
            } else {
                loadingDialog.setContent(content, widgetStatus);
            }
            loadingDialog.setOnKeyListener(new ProgressKeyListener(this));
            loadingDialog.show();
        } else {
            // Null or the literal text "null" becomes an empty message. For example, show(lOAD,
            // "null", ctx) on an open dialog shows no text.
            loadingDialog.setContent(content == null || content.equals("null") ? "" : content, widgetStatus);
            loadingDialog.show();
        }
    }

    public DismissListener dismissListener = null;

    /**
     * Only fromCase 1 notifies dismissListener. Any other value closes the dialog silently, and
     * nothing happens when no dialog is open.
     */
    public void dismiss(int fromCase) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;

            if (fromCase == 1) {
                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }
            }
        }
    }

    public enum DialogStatus {
        lOAD, SUCCESS, FAIL, WARN
    }

    public interface DismissListener {
        void onDismissed();
    }
}
