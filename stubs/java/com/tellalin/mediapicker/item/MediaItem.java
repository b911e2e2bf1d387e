// Stand-in for com.tellalin.mediapicker.item.MediaItem: a picked image or video as a readable local file path.
package com.tellalin.mediapicker.item;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
