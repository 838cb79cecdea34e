/*
 * Full-screen activity that hosts a ReadingFragment for the book id taken from the EXTRA_BOOK_ID
 * intent extra.
 */
package com.cyrodor.dailynews.mine.view;

import android.support.v4.app.Fragment;
import android.view.WindowManager;

/**
 * 阅读详情页面
 **/

public class ReadingActivity extends SingleFragmentActivity {


    @Override
    public void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public Fragment createFragment() {
        // A missing extra yields book id 0.
        return ReadingFragment.newInstance(getIntent().getIntExtra("EXTRA_BOOK_ID", 0));//获取显示书籍的id
    }
}
