/*
 * Shows a swipeable sequence of guide pages with a row of indicator dots. The adapter supplies the
 * pages, and its imgIds array also decides how many dots are drawn. Each page change rebuilds the
 * whole dot row with the current page highlighted. The back key is consumed, so it does not close
 * the screen.
 */
package com.melvavex.lp.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavex.basicfun.BaseFragmentActivity;
import com.melvavex.core.utils.PixelUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.adapters.GuidePageFragmentAdapter;

public class GuidePageActivity extends BaseFragmentActivity {
    @Bind(R.id.guide_vp)
    ViewPager guideVp;
    @Bind(R.id.dot_container)
    LinearLayout dotContainer;

    private GuidePageFragmentAdapter curradapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_page_view);
        ButterKnife.bind(this);
        curradapter = new GuidePageFragmentAdapter(getSupportFragmentManager());
        guideVp.setOnPageChangeListener(pageChangeListener);
        guideVp.setAdapter(curradapter);
        // Draws the dot row for page 0 directly, since the page listener only redraws the row when
        // a page is selected.
        createDots(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the activity's own teardown.
        ButterKnife.unbind(this);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            createDots(arg0);
        }
    };

    private ImageView createDotView() {
        LinearLayout.LayoutParams ivparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The dots are separated only by a right margin of 10 dp converted to pixels; the last dot
        // gets this margin as well.
        ivparam.setMargins(0, 0, PixelUtils.dip2px(this, 10), 0);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(ivparam); // 设置间距
        return imageView;
    }

    // 动态增加点
    private void createDots(int position) {
        // Clearing first keeps the row at exactly imgIds.length dots instead of appending a new
        // set on every page change. With 3 images and page 1 selected, the dots read normal,
        // pressed, normal.
        dotContainer.removeAllViews();
        for (int i = 0; i < curradapter.imgIds.length; i++) {
            ImageView imageView = createDotView();
            if (i == position) {
                imageView.setImageResource(R.drawable.guide_dot_press_icon);
            } else {
                imageView.setImageResource(R.drawable.guide_dot_normal_icon);
            }
            dotContainer.addView(imageView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key's down event consumes it, so pressing back does nothing
        // here. Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
