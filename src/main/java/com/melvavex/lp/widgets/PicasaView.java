/*
 * Shows a list of images in a ViewPager, with an optional row of page dots overlaid at the bottom.
 * Callers set the urls, start position, dot setting and listener, then call lazyLoad. lazyLoad
 * clamps the position, installs a new PhotoPagerAdapter and opens that page. A page-change
 * listener keeps currentPosition in step with swipes and redraws the dots. Each page is a
 * full-size frame holding a centred image, so a tap on the image reports onPhotoViewClick and a
 * tap elsewhere reports onOutsidePhotoTap.
 */
package com.melvavex.lp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.beans.BaseImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager: one page per image url, swiped sideways, with a row of dots at the
 * bottom marking the current page. Set the urls, the start position and the listener, then call
 * lazyLoad to build the pages. A tap on the picture and a tap beside it are reported apart.
 */
public class PicasaView extends FrameLayout {

    private ViewPager viewPager;
    private LinearLayout dotLayout;
    /**
     * Never null, because setImgUrls turns null into an empty list. The list passed in is kept as
     * is, and the adapter reads it on every call.
     */
    private List<BaseImageItem> imgUrls = new ArrayList<BaseImageItem>();
    /**
     * Stored before lazyLoad, then updated by the page-change listener on every page change.
     */
    private int currentPosition = 0;
    private boolean displayDotView = true;
    private OnPhotoViewClickListener onPhotoViewClickListener;

    public PicasaView(Context context) {
        super(context);
        init(context);
    }

    public PicasaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PicasaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        viewPager = new ViewPager(context);
        // The pager is added before the dot row, so the dots draw on top of the images.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotLayout = new LinearLayout(context);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        dotLayout.setGravity(Gravity.CENTER);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(24);
        addView(dotLayout, dotParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both swipes and setCurrentItem land here, so the dot highlight follows either.
                currentPosition = position;
                refreshDots();
            }
        });
    }

    public void setImgUrls(List<BaseImageItem> imgUrls) {
        this.imgUrls = imgUrls == null ? new ArrayList<BaseImageItem>() : imgUrls;
    }

    /**
     * Index of the image shown (or, before lazyLoad, of the image to show first).
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Before lazyLoad there is no adapter, so the value is only stored until lazyLoad applies
        // it; afterwards the pager jumps there without animation.
        if (viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(currentPosition, false);
        }
    }

    /**
     * Shows or hides the page dots; they show by default (and only with two or more images).
     */
    public void setDisplayDotView(boolean displayDotView) {
        this.displayDotView = displayDotView;
        refreshDots();
    }

    public void setOnPhotoViewClickListener(OnPhotoViewClickListener onPhotoViewClickListener) {
        this.onPhotoViewClickListener = onPhotoViewClickListener;
    }

    /**
     * Builds the pages for the urls set and opens the current position. A position outside the
     * list opens the first image.
     */
    public void lazyLoad() {
        // E.g. position 5 with 3 urls, or -1, becomes 0. An empty list also gives 0 and a pager
        // with no pages.
        if (currentPosition < 0 || currentPosition >= imgUrls.size()) {
            currentPosition = 0;
        }
        // A new adapter on every call, so calling lazyLoad again after setImgUrls rebuilds all
        // pages.
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.setCurrentItem(currentPosition, false);
        refreshDots();
    }

    /**
     * Rebuilds every dot from scratch: one 7dp circle per image with 4dp on each side, the current
     * one solid white and the others in the translucent colour.
     */
    private void refreshDots() {
        dotLayout.removeAllViews();
        // With fewer than two images the row is hidden; e.g. a single image shows no dots.
        if (!displayDotView || imgUrls.size() < 2) {
            dotLayout.setVisibility(View.GONE);
            return;
        }
        dotLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < imgUrls.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == currentPosition ? Color.WHITE : Color.parseColor("#80ffffff"));
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(7), dp(7));
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            dotLayout.addView(dot, params);
        }
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The picture keeps its aspect ratio in the middle of the page, so the page around it
            // is the "outside" area.
            FrameLayout page = new FrameLayout(container.getContext());
            // Taps on the page outside the image reach this listener; taps on the image go to the
            // image view's own listener instead.
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPhotoViewClickListener != null) {
                        onPhotoViewClickListener.onOutsidePhotoTap();
                    }
                }
            });
            ImageView imageView = new ImageView(container.getContext());
            // Adjusted bounds with a wrap-content height make the image view only as tall as the
            // scaled picture, which leaves the rest of the page as the outside area.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPhotoViewClickListener != null) {
                        onPhotoViewClickListener.onPhotoViewClick();
                    }
                }
            });
            page.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            // Loads this position's url into the image view through GlideProcess.
            GlideProcess.load(container.getContext(), ImgRuleType.None, imgUrls.get(position).getUrl(),
                    0, 0, 0, 0, imageView);
            // The adapter has to add the page to the container itself; destroyItem later removes
            // the same view object.
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPhotoViewClickListener {
        void onPhotoViewClick();

        void onOutsidePhotoTap();
    }
}
