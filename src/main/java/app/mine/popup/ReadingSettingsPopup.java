package app.mine.popup;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import app.util.BrightnessUtil;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.mine.view.SwitchView;

/**
 * Controls background color and text size, plus seek bars for brightness and text size. Each index
 * field selects entries in the parallel color arrays.
 */
public class ReadingSettingsPopup extends BasePopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public Button[] backgroundButtons;
    public Button[] textSizeButtons;
    public SeekBar[] seekBars;
    public int backgroundIndex;
    public int textSizeIndex;
    /**
     * backgroundColors and accentColors are parallel to backgroundButtons and need one entry per
     * button.
     */
    public int[] backgroundColors;
    public int[] accentColors;
    public SwitchView switchView;
    public CardView cardView;
    public ReadingSettingsListener listener;

    /**
     * Stores the index, restyles the buttons, then reports the index. It does not check whether
     * the index changed; onClick does that.
     */
    public final void setTextSizeIndex(int textSizeIndex) {
        this.textSizeIndex = textSizeIndex;
        updateTextSizeButtons();
        if (listener != null){
            listener.onTextSizeChanged(this.textSizeIndex);
        }
    }

    public final void setBackgroundIndex(int backgroundIndex) {
        // Reads the old index before it is overwritten below, so the card fades from the current
        // color to the new one.
        ObjectAnimator animator =
                ObjectAnimator.ofInt(cardView, "cardBackgroundColor", backgroundColors[this.backgroundIndex]
                        , backgroundColors[backgroundIndex]).setDuration(500);
        // ArgbEvaluator interpolates each channel separately; plain int interpolation would pass
        // through unrelated colors.
        animator.setEvaluator(new ArgbEvaluator());
        animator.start();
        // Restyling must follow this assignment, because every update method reads
        // this.backgroundIndex for its accent.
        this.backgroundIndex = backgroundIndex;
        updateBackgroundButtons();
        updateSeekBarTint();
        updateTextSizeButtons();
        switchView.setMaskColor(accentColors[this.backgroundIndex]);
        if (listener != null){
            listener.onBackgroundChanged(this.backgroundIndex);
            throw null;
        }
    }

    public final void updateTextSizeButtons(){
        Button selectedButton = textSizeButtons[textSizeIndex];
        for (Button button : textSizeButtons){
            GradientDrawable drawable = ((GradientDrawable) button.getBackground());
            if (button.getId() == selectedButton.getId()){
                // The selected size takes the current background's accent, so its stroke changes
                // whenever the background does.
                drawable.setStroke(5, accentColors[backgroundIndex]);
            }
            else{
                drawable.setStroke(5,0xFFC1C0C0);
            }
        }
    }

    /**
     * Layer 1 of the progress drawable and the thumb are tinted; SRC replaces their colors with
     * the accent.
     */
    public final void updateSeekBarTint(){
        for (SeekBar seekBar : seekBars){
            ((LayerDrawable) seekBar.getProgressDrawable()).getDrawable(1)
                    .setColorFilter(accentColors[backgroundIndex], PorterDuff.Mode.SRC);
            seekBar.getThumb().setColorFilter(accentColors[backgroundIndex], PorterDuff.Mode.SRC);
        }
    }

    public final void updateBackgroundButtons(){
        Button selectedButton = backgroundButtons[backgroundIndex];
        for (int i=0;i<backgroundButtons.length;i++){
            GradientDrawable drawable = ((GradientDrawable) backgroundButtons[i].getBackground());
            drawable.setColor(backgroundColors[i]);
            if (backgroundButtons[i].getId() == selectedButton.getId()){
                drawable.setStroke(5, accentColors[i]);
            }
            else{
                // Unselected buttons are stroked in their own fill color, so the border blends
                // into the fill.
                drawable.setStroke(5, backgroundColors[i]);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Starts from the current values, so a click on a view that matches no button changes
        // nothing.
        int backgroundIndex = this.backgroundIndex;
        int textSizeIndex = this.textSizeIndex;
        for (int i =0;i < backgroundButtons.length;i++){
            if(view.getId() == backgroundButtons[i].getId()){
                backgroundIndex = i;
                break;
            }
        }
        for (int i =0;i < textSizeButtons.length;i++){
            if(view.getId() == textSizeButtons[i].getId()){
                textSizeIndex = i;
                break;
            }
        }
        if(backgroundIndex != this.backgroundIndex){
            setBackgroundIndex(backgroundIndex);
        }
        if(textSizeIndex != this.textSizeIndex){
            setTextSizeIndex(textSizeIndex);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Moving the brightness bar unchecks the switch and applies progress directly as the
        // brightness.
        if(seekBar.getId() == R.id.brightness_seek_bar){
            switchView.setChecked(false);
            BrightnessUtil.setBrightness(context,progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if(seekBar.getId() == R.id.brightness_seek_bar){
            switchView.setChecked(false);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Text size is reported only when the drag ends, not on every progress step.
        if(seekBar.getId() == R.id.text_size_seek_bar){
            if (listener != null){
                listener.onTextSizeSeeked(seekBar.getProgress());
            }
        }
    }

    public int getTextSizeIndex() {
        return textSizeIndex;
    }

    public int getBackgroundIndex() {
        return backgroundIndex;
    }

    public interface ReadingSettingsListener {
        void onTextSizeChanged(int textSizeIndex);

        void onTextSizeSeeked(int progress);

        void onBackgroundChanged(int backgroundIndex);
    }
}
