// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.utils;

import java.util.Arrays;
import java.util.List;

public class FormatUtils {

    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "avi", "mov", "mkv", "flv", "wmv", "m4v", "rmvb", "webm");

    /**
     * @return "video" for a URL or path with a video file extension, "image" otherwise
     */
    public static String getFileType(String url) {
        String path = url.split("[?#]")[0];
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return VIDEO.contains(extension) ? "video" : "image";
    }
}
