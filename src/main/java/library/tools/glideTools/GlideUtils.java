/*
 * Wraps Glide requests that load network images, with an optional placeholder and transformation,
 * and local start-screen images, which skip both caches.
 */
package library.tools.glideTools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;

/**
 * 图片加载（Glide）
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the context's lifecycle when the context is an activity;
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        // One drawable serves as both the loading image and the failure image.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder,
                                 BitmapTransformation transformation) {
        // Transformations such as GlideCircleTransform and GlideRoundTransform are cached under
        // the value their getId returns.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).transform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 本地静态图（启动页）：文件会被新下载的同名文件替换，所以不走缓存
     */
    public static void loadSImage(Context context, File file, ImageView imageView, int placeholder) {
        Glide.with(context).load(file).placeholder(placeholder).error(placeholder)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * 本地动图（启动页）：同上，不走缓存
     */
    public static void loadSGifImage(Context context, File file, ImageView imageView, int placeholder) {
        // asGif asks for an animated drawable, so the file must hold a GIF.
        Glide.with(context).load(file).asGif().placeholder(placeholder).error(placeholder)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
