/*
 * Exposes two styleable attribute arrays from the app's R class as static final fields that refer
 * to the same arrays.
 */
package app.main;

import com.cyrodor.dailynews.R;

/**
 * Styleable arrays read by PriceView and SwitchView (attrs declared in res/values).
 */
public class AppStyleables {
    public static final int[] CartPriceValue = R.styleable.CartPriceValue;
    public static final int[] MySwitchView = R.styleable.MySwitchView;
}
