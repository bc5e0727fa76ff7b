/*
 * Builds a ViewPager and a dot row in init, fills them in bind, and drives paging with a
 * self-reposting runnable on a main-thread handler. That runnable runs only while the view is
 * attached and holds more than one image; attach, detach, bind and the drag state all stop or
 * restart it. Image urls are rewritten through the static OnShufflingBannerConfig, shared by every
 * banner, and onMeasure applies the ratio given to instance.
 */
package com.melvavex.basicfun.shuffling;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.melvavex.core.enums.RuleParams;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.ValidUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 * Pages through the bound images every few seconds (looping back to the first), with a row of dots
 * at the bottom marking the page shown. instance(ratio) makes the height follow the width
 * (height = width / ratio). A tap on an image goes to OnShufflingBanner with the image's index.
 */
public class ShufflingBannerView extends FrameLayout {

    /**
     * Shared by every banner; set once by the application.
     */
    private static OnShufflingBannerConfig onShufflingBannerConfig = null;
    /**
     * Delay in milliseconds between automatic page turns, and also the first delay after each
     * restart.
     */
    private static final long SHUFFLING_INTERVAL = 3000;

    /**
     * Width / height; 0 leaves the height to the layout.
     */
    private double ratio = 0;
    private ViewPager viewPager;
    private LinearLayout indicatorLl;
    private List<String> imgUrls = new ArrayList<String>();
    private OnShufflingBanner onShufflingBanner = null;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True between onAttachedToWindow and onDetachedFromWindow. startShuffling posts nothing while
     * it is false, so a banner bound before attach starts paging on attach.
     */
    private boolean attached = false;

    public ShufflingBannerView(Context context) {
        super(context);
        init(context);
    }

    public ShufflingBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShufflingBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 设置轮播图配置(图片地址格式、指示器位置)
     */
    public static void setOnShufflingBannerConfig(OnShufflingBannerConfig config) {
        onShufflingBannerConfig = config;
    }

    public void setOnShufflingBanner(OnShufflingBanner onShufflingBanner) {
        this.onShufflingBanner = onShufflingBanner;
    }

    private void init(Context context) {
        viewPager = new ViewPager(context);
        // adapter and shufflingRunnable are field initializers, which run before the constructor
        // body calls init, so they are already set here.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the pager holds the carousel until it lets go.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopShuffling();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startShuffling();
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLl = new LinearLayout(context);
        indicatorLl.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dip(8);
        indicatorLl.setPadding(padding, padding, padding, padding);
        // Gravity is read from the static config now and again on every bind, so a config set
        // after construction takes effect at the next bind.
        addView(indicatorLl, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | getIndicatorGravity()));
    }

    /**
     * 初始化轮播图
     * @param ratio 宽高比(宽/高)
     */
    public void instance(double ratio) {
        this.ratio = ratio;
        // Triggers a new measure pass, where onMeasure uses the ratio.
        requestLayout();
    }

    /**
     * 绑定图片
     * Full urls are shown as given; other entries are placed into the configured image format
     * (its "{0}" width placeholder filled with the screen width).
     * @param urls 图片地址
     */
    public void bind(List<String> urls) {
        try {
            // Stops the timer first, so it cannot fire while the list is being replaced.
            stopShuffling();
            imgUrls = new ArrayList<String>();
            if (urls != null) {
                for (String url : urls) {
                    imgUrls.add(formatUrl(url));
                }
            }
            // Because getItemPosition returns POSITION_NONE, this drops the old pages and builds
            // new ones.
            adapter.notifyDataSetChanged();
            buildIndicators();
            viewPager.setCurrentItem(0, false);
            // Called directly because onPageSelected does not fire when the pager is already on
            // page 0.
            selectIndicator(0);
            startShuffling();
        } catch (Exception ex) {
            Logger.L.error("bind shuffling banner error:", ex);
        }
    }

    private String formatUrl(String url) {
        // Null entries, urls matching the Url rule, or a missing config are kept unchanged.
        if (url == null || onShufflingBannerConfig == null || ValidUtils.valid(RuleParams.Url.getValue(), url)) {
            return url;
        }
        String format = onShufflingBannerConfig.getShufflingBannerImageFormat();
        if (TextUtils.isEmpty(format)) {
            return url;
        }
        // Example: format "%s?w={0}" with "a.jpg" gives "a.jpg?w={0}", then "a.jpg?w=1080" on a
        // 1080-pixel-wide screen; the width goes in as a string, so MessageFormat adds no digit
        // grouping.
        String formatted = String.format(format, url);
        if (formatted.contains("{0}")) {
            formatted = MessageFormat.format(formatted, String.valueOf(getResources().getDisplayMetrics().widthPixels));
        }
        return formatted;
    }

    /**
     * The config's gravity follows the usual banner indicator values: 5 left, 6 centre, 7 right.
     */
    private int getIndicatorGravity() {
        // Without a config, the value 6 picks centre; any value other than 5 or 7 also gives
        // centre.
        int gravity = onShufflingBannerConfig == null ? 6 : onShufflingBannerConfig.getIndicatorGravity();
        if (gravity == 5) {
            return Gravity.LEFT;
        } else if (gravity == 7) {
            return Gravity.RIGHT;
        }
        return Gravity.CENTER_HORIZONTAL;
    }

    private void buildIndicators() {
        indicatorLl.removeAllViews();
        // The cast holds because init added the row with FrameLayout LayoutParams.
        LayoutParams indicatorParams = (LayoutParams) indicatorLl.getLayoutParams();
        indicatorParams.gravity = Gravity.BOTTOM | getIndicatorGravity();
        indicatorLl.setLayoutParams(indicatorParams);
        // A single image needs no dots.
        if (imgUrls.size() < 2) {
            return;
        }
        // Each dot is 6dp square with 3dp margins on both sides, so three images give a row 36dp
        // wide inside the 8dp padding.
        int size = dip(6);
        for (int i = 0; i < imgUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(size, size);
            dotParams.setMargins(size / 2, 0, size / 2, 0);
            indicatorLl.addView(dot, dotParams);
        }
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorLl.getChildCount(); i++) {
            // A new oval is made for every dot on each selection: white for the page shown, white
            // at 0x80 alpha (about half) for the rest. With no dots, the loop does nothing.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicatorLl.getChildAt(i).setBackgroundDrawable(drawable);
        }
    }

    private Runnable shufflingRunnable = new Runnable() {
        @Override
        public void run() {
            if (imgUrls.size() > 1) {
                // Example: with three images, page 2 goes to (2 + 1) % 3 = 0, and smooth scrolling
                // is off for that wrap, so the pager jumps back instead of sliding through the
                // pages.
                int next = (viewPager.getCurrentItem() + 1) % imgUrls.size();
                viewPager.setCurrentItem(next, next != 0);
                // Reposts itself each turn; once the list holds fewer than two images, the chain
                // ends.
                handler.postDelayed(this, SHUFFLING_INTERVAL);
            }
        }
    };

    private void startShuffling() {
        // Removing first keeps at most one pending runnable, so repeated starts do not speed up
        // the paging.
        handler.removeCallbacks(shufflingRunnable);
        if (attached && imgUrls.size() > 1) {
            handler.postDelayed(shufflingRunnable, SHUFFLING_INTERVAL);
        }
    }

    private void stopShuffling() {
        handler.removeCallbacks(shufflingRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startShuffling();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Stops paging so that no posted callback runs for a detached view.
        stopShuffling();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1080-pixel width with ratio 2 gives an exact 540-pixel height; a ratio of 0
        // or below keeps the parent's specs.
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width / ratio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int dip(int value) {
        // Converts dp to pixels with truncation, e.g. 8dp at density 3 is 24 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFEEEEEE);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShufflingBanner != null) {
                        // position is fixed when the page is built and matches the index in
                        // imgUrls, since bind rebuilds every page.
                        onShufflingBanner.onShufflingClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            try {
                // Errors thrown while starting the Glide load are logged, so the page is still
                // returned with its grey background.
                Glide.with(container.getContext()).load(imgUrls.get(position)).centerCrop().into(imageView);
            } catch (Exception ex) {
                Logger.L.error("load shuffling image error:", ex);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuilds every page after bind, so new urls replace the old images.
            return POSITION_NONE;
        }
    };
}
