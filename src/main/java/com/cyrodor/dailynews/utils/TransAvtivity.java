/*
 * Shows a list of image URLs full screen, one per pager page, with an "n/total" indicator.
 * onCreate reads the URL list and the start index from the intent. It finishes at once when the
 * list is missing or empty, and resets an out-of-range start index to 0. PhotoAdapter then builds
 * one ImageView per page and loads it through ImageLoader, and a click on any image ends the
 * activity.
 */
package com.cyrodor.dailynews.utils;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrodor.dailynews.R;

import java.util.ArrayList;

import app.main.core.utils.ImageLoader;

/**
 * 大图浏览: full-screen pager over the "extra_photos" URLs, starting at "extra_current_item";
 * a tap closes it.
 */
public class TransAvtivity extends Activity {
    public ArrayList<String> photos;
    public ViewPager viewPager;
    public TextView indicator;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        photos = (ArrayList<String>) getIntent().getSerializableExtra("extra_photos");
        if (photos == null || photos.isEmpty()) {
            finish();
            return;
        }
        int current = getIntent().getIntExtra("extra_current_item", 0);
        // Example: index 5 with three photos, or index -1, opens the first photo.
        if (current < 0 || current >= photos.size()) {
            current = 0;
        }

        setContentView(R.layout.activity_trans);
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.viewpager_instruction);
        viewPager.setAdapter(new PhotoAdapter());

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position is 0-based, so selecting position 2 of 5 shows "3/5".
                indicator.setText((position + 1) + "/" + photos.size());
            }
        });
        viewPager.setCurrentItem(current, false);
        // Set directly, because when current is 0 the page does not change and no page-selected
        // callback fires.
        indicator.setText((current + 1) + "/" + photos.size());
    }

    public class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its ImageView itself, so the view is matched by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> finish());
            // Every page is built fresh and loaded from its URL; destroyItem drops it again when
            // the pager lets it go.
            ImageLoader.getInstance().load(container.getContext(), photos.get(position), image);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
