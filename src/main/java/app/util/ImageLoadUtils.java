/*
 * Turns stored image paths into absolute URLs and passes them either to a full-screen previewer or
 * to Glide loads, each kind of load with its own placeholder and error drawable. buildImageUrl is
 * the shared first step of every loader and of previewImages.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.image.glide.GlideUtils;
import cc.shinichi.library.ImagePreview;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.data.api.ApiConstants;

import java.util.ArrayList;
import java.util.List;

public class ImageLoadUtils {

    /**
     * Null or empty input is returned unchanged, and absolute http/https URLs pass through.
     * Anything else is joined to the fixed base with exactly one slash, so "img/a.png" and
     * "/img/a.png" both become base + "/img/a.png", which is then passed through ApiConstants.url.
     */
    public static String buildImageUrl(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        if (!s.startsWith("http://") && !s.startsWith("https://")) {
            s = ApiConstants.url("https://www.hospital.example:18999" + (s.startsWith("/") ? s : "/" + s));
        }
        return s;
    }

    /**
     * images must not be null; current is the index shown first within the rewritten list, and the
     * previewer is configured through getInstance before start.
     */
    public static void previewImages(Context context, List<String> images, int current) {
        List<String> temp = new ArrayList<>();
        for (String image : images) {
            temp.add(ImageLoadUtils.buildImageUrl(image));
        }
        ImagePreview previewer = ImagePreview.getInstance();
        previewer.setContext(context);
        previewer.setIndex(current);
        previewer.setImageList(temp);
        previewer.start();
    }

    /**
     * 加载头像
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // An empty URL returns before Glide is touched, so the view keeps whatever image it
        // already had instead of showing the placeholder.
        if(TextUtils.isEmpty(url)) {
            return;
        }
        url = ImageLoadUtils.buildImageUrl(url);
        GlideUtils.getManagerFromContext(context).load(url).error(R.drawable.icon_user_gray).placeholder(R.drawable.icon_user_gray).into(imageView);
    }

    /**
     * 加载普通图片
     */
    public static void loadNormalImage(Context context, String url, ImageView imageView) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        url = ImageLoadUtils.buildImageUrl(url);
        GlideUtils.getManagerFromContext(context).load(url).error(R.drawable.normal).placeholder(R.drawable.normal).into(imageView);
    }

    /**
     * 加载填充图片
     */
    public static void loadFillImage(Context context, String url, ImageView imageView) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        url = ImageLoadUtils.buildImageUrl(url);
        GlideUtils.getManagerFromContext(context).load(url).error(R.drawable.bg_gray_fill).placeholder(R.drawable.bg_gray_fill).into(imageView);
    }
}
