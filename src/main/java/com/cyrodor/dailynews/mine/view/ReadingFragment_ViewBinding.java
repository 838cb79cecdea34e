/*
 * Looks up the four views ReadingFragment needs inside the given source view and stores them in
 * its fields, then clears them again in unbind. Every lookup goes through
 * Utils.findRequiredViewAsType, which requires the id to exist with the stated type, so all fields
 * are set once the constructor returns. unbind may run only once, because it nulls target at the
 * end.
 */
package com.cyrodor.dailynews.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrodor.dailynews.R;

/**
 * Binds ReadingFragment's @BindView fields, as the other _ViewBinding classes do.
 */
public class ReadingFragment_ViewBinding<T extends ReadingFragment> implements Unbinder {
    /**
     * Null after unbind; the null check at the start of unbind depends on this.
     */
    public T target;


    public ReadingFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.pageView = Utils.findRequiredViewAsType(
                source, R.id.reading_page, "field 'pageView'", ImageView.class);
        target.menu = Utils.findRequiredViewAsType(
                source, R.id.reading_menu, "field 'menu'", View.class);
        target.menuSettings = Utils.findRequiredViewAsType(
                source, R.id.menu_settings, "field 'menuSettings'", Button.class);
        target.menuTheme = Utils.findRequiredViewAsType(
                source, R.id.menu_theme, "field 'menuTheme'", Button.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pageView = null;
        target.menu = null;
        target.menuSettings = null;
        target.menuTheme = null;

        this.target = null;
    }

}
