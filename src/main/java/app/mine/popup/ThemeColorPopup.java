/*
 * Theme popup with four use buttons, one marked as in use, and two FABs that each stand for a
 * style id from styleIds. A click is resolved to a button index or a style id; a new index
 * relabels the buttons and goes to onColorSelected, while a FAB click sends its style id to
 * onStyleSelected.
 */
package app.mine.popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;

import com.cyrodor.dailynews.R;

public class ThemeColorPopup extends BasePopupWindow implements View.OnClickListener {
    public Button[] buttons;
    public FloatingActionButton[] fabs;
    public int selectedIndex;
    /**
     * Needs at least two entries, one per FAB; an entry of 0 is never reported, since 0 means no
     * FAB was clicked.
     */
    public int[] styleIds;
    public ColorPopupListener listener;

    /**
     * Inflates popup_theme_color: one "use" button per page theme and one FAB per style id.
     */
    public ThemeColorPopup(Context context, int selectedIndex, int[] styleIds, ColorPopupListener listener) {
        View view = inflateContent(context, R.layout.popup_theme_color);
        buttons = new Button[]{view.findViewById(R.id.theme_use_0), view.findViewById(R.id.theme_use_1),
                view.findViewById(R.id.theme_use_2), view.findViewById(R.id.theme_use_3)};
        fabs = new FloatingActionButton[]{view.findViewById(R.id.fab_style_0), view.findViewById(R.id.fab_style_1)};
        this.selectedIndex = selectedIndex;
        this.styleIds = styleIds;
        for (Button button : buttons) {
            button.setOnClickListener(this);
        }
        for (FloatingActionButton fab : fabs) {
            fab.setOnClickListener(this);
        }
        refreshButtons();
        this.listener = listener;
    }

    public final void refreshButtons() {
        // selectedIndex must be in 0..3; matching is by view ID, so the four buttons need distinct
        // IDs.
        Button selectButton = buttons[selectedIndex];
        for (Button button : buttons) {
            if (button.getId() == selectButton.getId()) {
                // The selected button reads 正在使用 (in use) and the rest 点击使用 (tap to use), each
                // pair with its own text and outline color.
                button.setText("正在使用");
                button.setTextColor(0xFF5FE677);
                ((GradientDrawable) button.getBackground()).setStroke(5, 0xFF5FE677);
            } else {
                button.setText("点击使用");
                button.setTextColor(0xFFC1C0C0);
                ((GradientDrawable) button.getBackground()).setStroke(5, 0xFFC1C0C0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Starts at the current selection, so a FAB click leaves the theme unchanged: tapping
        // fab_style_1 keeps colorIndex equal to selectedIndex and sets styleId to styleIds[1].
        int colorIndex = selectedIndex;
        int styleId = 0;
        int i = 0;
        while (i < buttons.length) {
            if (view.getId() == buttons[i].getId()) {
                colorIndex = i;
                break;
            }
            i++;
        }
        i = 0;
        while (i < fabs.length) {
            if (view.getId() == fabs[i].getId()) {
                styleId = styleIds[i];
                break;
            }
            i++;
        }
        // Re-tapping the current theme reports nothing.
        if (colorIndex != selectedIndex) {
            selectedIndex = colorIndex;
            refreshButtons();
            if (listener != null) {
                listener.onColorSelected(selectedIndex);
            }
        }
        if (styleId != 0) {
            if (listener != null) {
                listener.onStyleSelected(styleId);
            }
        }
    }

    public interface ColorPopupListener {
        void onColorSelected(int colorIndex);

        void onStyleSelected(int styleId);
    }
}
