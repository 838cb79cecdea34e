/*
 * Base for popup windows that build their content through inflateContent, which also keeps the
 * context for subclasses that need it later.
 */
package app.mine.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    /**
     * Assigned in inflateContent, so it stays null until a subclass calls it; ReadingSettingsPopup
     * and ThemeColorPopup call it first in their constructors.
     */
    public Context context;

    /**
     * Inflates the popup's layout as its full-width, focusable content with a transparent background.
     */
    public View inflateContent(Context context, int layoutId) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        return view;
    }
}
