package com.tellalin.offer.utlis;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 路径中的文件名，如 /a/b/c.jpg 得到 c.jpg
     */
    public static String getFileNameFromPath(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
