/*
 * Popup subclass adding selectPosition, which takes an int position.
 */
package app.mine.popup;

public class FontSizePopup extends BasePopupWindow {

    public void selectPosition(int position){
        throw null;
    }
}
