/*
 * Loads images into ImageViews through one shared instance. loadImage tags the view with the URL
 * and uses a memory cache hit at once. Otherwise it downloads and decodes on ThreadPool, caches
 * the bitmap and posts to the main thread, where the bitmap is set only if the view's tag still
 * equals the URL. load and the three-argument loadImage load at full size.
 */
package app.main.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.tasks.TaskRunner;
import app.util.StreamUtil;
import app.util.ThreadPool;

/**
 * 图片加载: memory cache, download on the pool, set on the main thread only if the view still
 * wants that URL (its tag).
 */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * The capacity is one eighth of the maximum heap, counted in bytes because sizeOf returns the
     * bitmap's byte count; for example, a 256 MB heap gives 32 MB, and a 100x100 ARGB_8888 bitmap
     * counts 40000.
     */
    public final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String url, ImageView view) {
        loadImage(context, url, view, 0);
    }

    public void loadImage(Context context, String url, ImageView view) {
        loadImage(context, url, view, 0);
    }

    /**
     * size > 0: the image is down-sampled (powers of two) while both sides stay at least size px.
     */
    public void loadImage(Context context, String url, ImageView view, int size) {
        if (TextUtils.isEmpty(url)) {
            // Clearing the tag also drops any download still running for this view, because its
            // tag check fails against null.
            view.setTag(null);
            view.setImageDrawable(null);
            return;
        }
        // The size is part of the key, so full and down-sampled copies of one URL are cached
        // apart, for example "u" and "u@200".
        String key = size > 0 ? url + "@" + size : url;
        // The tag is set before the cache lookup, so a slower download for an earlier URL finds a
        // different tag and is discarded.
        view.setTag(url);
        Bitmap cached = cache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        ThreadPool.execute(() -> {
            Bitmap bitmap = fetch(url, size);
            // A failed download changes neither the view nor the cache, so the next call for that
            // URL tries again.
            if (bitmap == null) return;
            cache.put(key, bitmap);
            TaskRunner.post(() -> {
                // The check compares the URL, not the key, so loads of two sizes of one URL into
                // the same view both pass.
                if (url.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    public Bitmap fetch(String url, int size) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // The connect and read timeouts are 30 seconds each.
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            byte[] data;
            try (InputStream in = conn.getInputStream()) {
                data = StreamUtil.readAll(in);
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            if (size > 0) {
                // The first pass reads only the dimensions and allocates no pixels.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                int sample = 1;
                // For a 1000x800 image and size 200: sample 2 leaves 500x400, sample 4 leaves
                // 250x200, and sample 8 would give a width of 125, below 200, so the loop stops at
                // 4.
                while (opts.outWidth / (sample * 2) >= size && opts.outHeight / (sample * 2) >= size) {
                    sample *= 2;
                }
                opts.inJustDecodeBounds = false;
                opts.inSampleSize = sample;
            }
            // Returns null when the bytes are not a decodable image; the caller then skips
            // caching.
            return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
