package app.mine.popup;

import android.content.Context;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    /**
     * Shared context; ReadingSettingsPopup passes it to BrightnessUtil.setBrightness.
     */
    public Context context;
}
