/*
 * Writes a bitmap to a file at quality 100 and returns where it went, choosing the codec from the
 * path's extension.
 */
package com.tellalin.offer.utlis;

import android.content.Context;
import android.graphics.Bitmap;

import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class BitmapUtil {

    /**
     * 把图片存到 path（.png 存为 PNG，其他为 JPEG）；path 为空时存到缓存目录。
     *
     * @return 保存后的文件路径，失败时为 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String path) {
        if (StringUtils.isEmpty(path)) {
            // With no path, the default name ends in .jpg, so the bitmap is saved as JPEG, e.g.
            // clip_<millis>.jpg in getCacheDir().
            path = new File(context.getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg").getPath();
        }
        // The check ignores case: a.PNG is saved as PNG, while a.webp or a.jpeg become JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A false from compress also gives null; try-with-resources closes the stream on every
            // path.
            return bitmap.compress(format, 100, out) ? path : null;
        } catch (IOException e) {
            LogUtils.e("图片保存失败" + e);
            return null;
        }
    }
}
