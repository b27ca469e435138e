// Stand-in for the image picker library's ImageLoader, written for this app: the app's loader
// shows each image of the grid.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
