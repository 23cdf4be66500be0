/*
 * Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter from the data-binding adapters
 * library (not served by any reachable registry): android:src bound to a Drawable.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
