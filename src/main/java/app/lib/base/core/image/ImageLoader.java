/*
 * Every load ties its Glide request to the target view's context and shows the same placeholder
 * drawable until the image arrives. The rounded loads share rounded, which center-crops before
 * cutting corners of radiusDp converted to pixels, so the corners fall on the cropped image.
 * Avatars get a circle crop instead.
 */
package app.lib.base.core.image;

import android.widget.ImageView;

import com.androidjks.jsj.app.R;
import com.androidx.lv.base.utils.UiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads images into views through Glide, with the placeholder shown until they arrive.
 */
public class ImageLoader {

    public static void loadRounded(String url, int radiusDp, ImageView view) {
        rounded(Glide.with(view.getContext()).load(url), radiusDp).into(view);
    }

    public static void loadRoundedWithSuffix(String url, int radiusDp, ImageView view, String suffix) {
        // The suffix goes straight onto the URL: "/a.png" with "_480" loads "/a.png_480".
        loadRounded(url + suffix, radiusDp, view);
    }

    public static void loadPlaceholder(int radiusDp, ImageView view) {
        rounded(Glide.with(view.getContext()).load(R.drawable.image_placeholder), radiusDp).into(view);
    }

    public static void loadAvatar(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).placeholder(R.drawable.image_placeholder).circleCrop().into(view);
    }

    private static <T> RequestBuilder<T> rounded(RequestBuilder<T> request, int radiusDp) {
        return request.placeholder(R.drawable.image_placeholder).transform(new CenterCrop(), new RoundedCorners(UiUtils.dp2px(radiusDp)));
    }
}
