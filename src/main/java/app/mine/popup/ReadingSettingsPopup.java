/*
 * Reading-settings popup whose state is two indexes: backgroundIndex picks a page color and its
 * accent, textSizeIndex one of three size buttons. Clicks go through setBackgroundIndex or
 * setTextSizeIndex, which redraw outlines, seek bar tint and switch mask from the current accent
 * and then notify the listener. The brightness seek bar writes system brightness itself and turns
 * the auto switch off, while the text-size seek bar reports to the listener when a drag ends.
 */
package app.mine.popup;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import app.util.BrightnessUtil;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.mine.view.SwitchView;

public class ReadingSettingsPopup extends BasePopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Indexed in step with backgroundColors and accentColors, so both color arrays need at least
     * four entries.
     */
    public Button[] backgroundButtons;
    public Button[] textSizeButtons;
    /**
     * Index 0 is brightness and 1 is text size; the callbacks tell them apart by view ID, not by
     * index.
     */
    public SeekBar[] seekBars;
    /**
     * Must stay in 0..3, and textSizeIndex in 0..2, since the update methods index arrays with
     * them unchecked.
     */
    public int backgroundIndex;
    public int textSizeIndex;
    public int[] backgroundColors;
    public int[] accentColors;
    public SwitchView switchView;
    public CardView cardView;
    /**
     * May be null, and each notification checks it first; it is assigned at the end of the
     * constructor, so nothing done during setup reaches it.
     */
    public ReadingSettingsListener listener;

    /**
     * Inflates popup_reading_settings; progress values are set before the seek bar listener, so
     * opening the popup writes no brightness.
     */
    public ReadingSettingsPopup(Context context, int[] backgroundColors, int backgroundIndex, int textSizeIndex,
                                int textSize, ReadingSettingsListener listener) {
        View view = inflateContent(context, R.layout.popup_reading_settings);
        cardView = (CardView) view;
        backgroundButtons = new Button[]{view.findViewById(R.id.bg_color_0), view.findViewById(R.id.bg_color_1),
                view.findViewById(R.id.bg_color_2), view.findViewById(R.id.bg_color_3)};
        textSizeButtons = new Button[]{view.findViewById(R.id.text_size_small),
                view.findViewById(R.id.text_size_medium), view.findViewById(R.id.text_size_large)};
        seekBars = new SeekBar[]{view.findViewById(R.id.brightness_seek_bar), view.findViewById(R.id.text_size_seek_bar)};
        switchView = view.findViewById(R.id.brightness_switch);
        this.backgroundColors = backgroundColors;
        accentColors = new int[]{0xFFB07B3E, 0xFF20A9C7, 0xFF4E9A5B, 0xFFA9A8A8};
        this.backgroundIndex = backgroundIndex;
        this.textSizeIndex = textSizeIndex;
        // Falls back to 125 when the system has no stored brightness value.
        seekBars[0].setProgress(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125));
        seekBars[1].setProgress(textSize);
        switchView.setChecked(BrightnessUtil.isAutoBrightness(context));
        for (SeekBar seekBar : seekBars) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        for (Button button : backgroundButtons) {
            button.setOnClickListener(this);
        }
        for (Button button : textSizeButtons) {
            button.setOnClickListener(this);
        }
        cardView.setCardBackgroundColor(backgroundColors[backgroundIndex]);
        updateBackgroundButtons();
        updateTextSizeButtons();
        updateSeekBarTint();
        switchView.setMaskColor(accentColors[backgroundIndex]);
        this.listener = listener;
    }

    public final void setTextSizeIndex(int textSizeIndex) {
        this.textSizeIndex = textSizeIndex;
        updateTextSizeButtons();
        if (listener != null){
            listener.onTextSizeChanged(this.textSizeIndex);
        }
    }

    public final void setBackgroundIndex(int backgroundIndex) {
        // The start color is read from the old index, so this must run before the field is updated
        // below.
        ObjectAnimator animator =
                ObjectAnimator.ofInt(cardView, "cardBackgroundColor", backgroundColors[this.backgroundIndex]
                        , backgroundColors[backgroundIndex]).setDuration(500);
        // ArgbEvaluator blends each color channel separately; plain int interpolation would pass
        // through unrelated colors.
        animator.setEvaluator(new ArgbEvaluator());
        animator.start();
        this.backgroundIndex = backgroundIndex;
        updateBackgroundButtons();
        updateSeekBarTint();
        // The selected size outline uses the accent, which depends on the background, so it is
        // redrawn here too.
        updateTextSizeButtons();
        switchView.setMaskColor(accentColors[this.backgroundIndex]);
        if (listener != null){
            listener.onBackgroundChanged(this.backgroundIndex);
        }
    }

    public final void updateTextSizeButtons(){
        // Buttons are matched by view ID, so the three need distinct IDs or several get the accent
        // outline.
        Button selectedButton = textSizeButtons[textSizeIndex];
        for (Button button : textSizeButtons){
            GradientDrawable drawable = ((GradientDrawable) button.getBackground());
            if (button.getId() == selectedButton.getId()){
                drawable.setStroke(5, accentColors[backgroundIndex]);
            }
            else{
                drawable.setStroke(5,0xFFC1C0C0);
            }
        }
    }

    public final void updateSeekBarTint(){
        // Tints layer 1 of each progress drawable and the thumb; the drawable must be a
        // LayerDrawable with at least two layers.
        for (SeekBar seekBar : seekBars){
            ((LayerDrawable) seekBar.getProgressDrawable()).getDrawable(1)
                    .setColorFilter(accentColors[backgroundIndex], PorterDuff.Mode.SRC);
            seekBar.getThumb().setColorFilter(accentColors[backgroundIndex], PorterDuff.Mode.SRC);
        }
    }

    public final void updateBackgroundButtons(){
        Button selectedButton = backgroundButtons[backgroundIndex];
        // Each swatch is filled with its own color; the selected one is outlined in its accent and
        // the rest in their fill color, so their border does not show.
        for (int i=0;i<backgroundButtons.length;i++){
            GradientDrawable drawable = ((GradientDrawable) backgroundButtons[i].getBackground());
            drawable.setColor(backgroundColors[i]);
            if (backgroundButtons[i].getId() == selectedButton.getId()){
                drawable.setStroke(5, accentColors[i]);
            }
            else{
                drawable.setStroke(5, backgroundColors[i]);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves all seven buttons: a swatch click leaves the size index as is and
        // vice versa. Example: tapping bg_color_2 while backgroundIndex is 0 yields 2 and calls
        // setBackgroundIndex(2); tapping the current choice calls nothing.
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
        // fromUser is not checked, so programmatic progress changes after setup also write
        // brightness and uncheck the switch; the text-size bar does nothing here.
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
        // Text size is reported once per drag, when the finger lifts, not on each step.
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

    /**
     * Receives the new size index, the raw text-size seek bar progress, and the new background
     * index.
     */
    public interface ReadingSettingsListener {
        void onTextSizeChanged(int textSizeIndex);

        void onTextSizeSeeked(int progress);

        void onBackgroundChanged(int backgroundIndex);
    }
}
