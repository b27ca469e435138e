/*
 * Decodes an image twice, first for its bounds and then at a power-of-two sample size, so the
 * bitmap stays at least the requested size wherever the image is that large.
 */
package com.eltavik.richeditor.f;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * The image picker's loader: decodes the file scaled down to about the size asked and shows it.
 */
public class PickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image's dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles while the next halving still meets both requested sides.
        // Example: a 4000x3000 image asked at 500x500 stops at 4, which gives 1000x750, because 8
        // would give 375 for the height.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
