package app.image.request;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The image requests of a context, on Glide: start them with load, cancel one with clear.
 */
public class ImageRequests {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
