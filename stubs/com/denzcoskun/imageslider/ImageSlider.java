// Stand-in for the ImageSlider library's view (a JitPack library not served by Maven Central),
// written from the app's calls: a view that shows the slides it is given, one at a time, moving
// to the next every few seconds while it is attached. Images are loaded from their URLs with
// Picasso; a slide's title, when not empty, is shown over its image.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows slides in order, wrapping from the last back to the first, through a nextSlide runnable
 * that reschedules itself only while more than one slide is held. setImageList and
 * onAttachedToWindow cancel any pending run before posting a new one, so only one chain runs at a
 * time. onDetachedFromWindow stops the chain. All sliders share one Picasso, built on first use
 * from the application context.
 */
public class ImageSlider extends FrameLayout {

    private static final long SLIDE_PERIOD_MS = 3000;

    private static Picasso picasso;

    private final ImageView imageView;
    private final TextView titleView;
    private final List<SlideModel> slides = new ArrayList<>();
    private int current;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                showSlide((current + 1) % slides.size());
                postDelayed(this, SLIDE_PERIOD_MS);
            }
        }
    };

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public void setImageList(ArrayList<SlideModel> imageList) {
        removeCallbacks(nextSlide);
        slides.clear();
        slides.addAll(imageList);
        if (slides.isEmpty()) {
            imageView.setImageDrawable(null);
            titleView.setVisibility(GONE);
            return;
        }
        showSlide(0);
        if (isAttachedToWindow()) {
            postDelayed(nextSlide, SLIDE_PERIOD_MS);
        }
    }

    private void showSlide(int index) {
        current = index;
        SlideModel slide = slides.get(index);
        if (slide.getScaleType() != null) {
            imageView.setScaleType(slide.getScaleType().scaleType);
        }
        String url = slide.getImageUrl();
        if (url != null && !url.isEmpty()) {
            picasso(getContext()).load(url).into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        String title = slide.getTitle();
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(nextSlide);
        if (slides.size() > 1) {
            postDelayed(nextSlide, SLIDE_PERIOD_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }

    private static synchronized Picasso picasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picasso;
    }
}
