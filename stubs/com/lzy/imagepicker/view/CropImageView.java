// Stand-in for the image picker library's CropImageView, written for this app: only the crop
// frame's shape that the app sets.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
