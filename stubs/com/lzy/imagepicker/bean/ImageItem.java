// Stand-in for the image picker library's ImageItem, written for this app: a picked image's path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
