// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.radish.framelibrary.utils.FormatUtils;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.VideoUtlis;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a picture into an ImageView: an http(s) URL, a local path or File (a video gives one of
 * its frames), or a resource id. URLs and files are read and decoded off the main thread and set
 * on it; a resource id is set at once. Only the latest request for a view is set (rows of a list
 * are reused). The round and circle variants clip the bitmap.
 */
public class ImageLoaderManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "ImageLoaderManager");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request of each view; touched on the main thread only. */
    private static final Map<ImageView, Object> REQUESTS = new WeakHashMap<>();

    public static void loadImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView, 0, false);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius) {
        load(context, model, imageView, radius, false);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, 0, true);
    }

    private static void load(Context context, Object model, ImageView imageView, int radius, boolean circle) {
        Object request = new Object();
        REQUESTS.put(imageView, request);
        if (model instanceof Integer) {
            Drawable drawable = context.getResources().getDrawable((Integer) model, context.getTheme());
            if (radius <= 0 && !circle) {
                imageView.setImageDrawable(drawable);
            } else {
                imageView.setImageBitmap(clip(toBitmap(drawable), radius, circle));
            }
            return;
        }
        imageView.setImageDrawable(null);
        String path = model instanceof File ? ((File) model).getAbsolutePath() : (String) model;
        if (path == null || path.isEmpty()) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = clip(decode(path), radius, circle);
            } catch (Exception e) {
                LogUtils.e("ImageLoaderManager " + path + " " + e);
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (REQUESTS.get(imageView) == request && result != null) {
                    imageView.setImageBitmap(result);
                }
            });
        });
    }

    private static Bitmap decode(String path) throws Exception {
        if ("video".equals(FormatUtils.getFileType(path))) {
            return VideoUtlis.getVideoThumbnail(path);
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(path).build()).execute()) {
                byte[] bytes = response.body().bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
        return BitmapFactory.decodeFile(path);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A circle keeps the centred square of the bitmap inside a circle; a radius rounds its corners.
     */
    private static Bitmap clip(Bitmap source, int radius, boolean circle) {
        if (source == null || (radius <= 0 && !circle)) {
            return source;
        }
        int width = circle ? Math.min(source.getWidth(), source.getHeight()) : source.getWidth();
        int height = circle ? width : source.getHeight();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate((width - source.getWidth()) / 2f, (height - source.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float corner = circle ? width / 2f : radius;
        new Canvas(output).drawRoundRect(new RectF(0, 0, width, height), corner, corner, paint);
        return output;
    }
}
