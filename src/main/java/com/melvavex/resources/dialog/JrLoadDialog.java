/*
 * Shows a styled loading dialog with either a caller-supplied view or a built-in layout holding a
 * rotating logo, a donut progress ring and a text line. onCreate, which Dialog runs on first show,
 * binds the built-in widgets. Each chainable setter then wraps its widget change in a Runnable
 * passed to ResourcesUtils.mainUiRun and returns this, so calls read like
 * setContent(text).setRotate(true).setZoomOut(true).
 */
package com.melvavex.resources.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.melvavex.resources.R;
import com.melvavex.resources.ResourcesUtils;

public class JrLoadDialog extends Dialog {

    private Context context;
    private View view;
    private RelativeLayout rlProgressLogo;
    private DonutProgress dpProgress;
    private TextView tvContent;
    private RelativeLayout rlRoot;

    public JrLoadDialog(Context context) {
        // Applies the jrLoadDialog style; view stays null here, so onCreate inflates the built-in
        // layout.
        super(context, R.style.jrLoadDialog);
        this.context = context;
    }

    public JrLoadDialog(Context context, View view) {
        this(context);
        this.view = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A supplied view is used as-is, so rlProgressLogo, rlRoot, dpProgress and tvContent stay
        // null, and the setters below that dereference them apply only to dialogs built from the
        // default layout.
        if (view != null) {
            setContentView(view);
        }else {
            setContentView(R.layout.dialog_jr_load);
            rlProgressLogo = (RelativeLayout) findViewById(R.id.rl_progress_logo);
            rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
            dpProgress = (DonutProgress) findViewById(R.id.dp_progress);
            tvContent = (TextView) findViewById(R.id.tv_content);
        }
    }

    /**
     * Skips show when already visible and returns this so the call can start a setter chain.
     */
    public JrLoadDialog showDialog() {
        if (!isShowing()) {
            show();
        }
        return this;
    }

    /**
     * 设置最大的进度量
     *
     * @param maxProgress 最大值
     */
    public JrLoadDialog setMaxProgress(final int maxProgress) {
        // The change is not applied directly but handed to ResourcesUtils.mainUiRun as a Runnable,
        // the same pattern every setter here follows.
        ResourcesUtils.mainUiRun(new Runnable() {
            @Override
            public void run() {
                dpProgress.setMax(maxProgress);
            }
        });
        return this;
    }

    /**
     * 设置当前的进度量
     *
     * @param currentProgress 当前进度量
     */
    public JrLoadDialog setCurrentProgress(final int currentProgress) {
        ResourcesUtils.mainUiRun(new Runnable() {
            @Override
            public void run() {
                dpProgress.setProgress(currentProgress);
            }
        });
        return this;
    }

    /**
     * 是否加载动画是否旋转
     */
    public JrLoadDialog setRotate(final boolean isRotate) {
        ResourcesUtils.mainUiRun(new Runnable() {
            @Override
            public void run() {
                // The rotation is set on the logo container, not the ring; passing false clears it
                // and stops the spin.
                if (isRotate) {
                    rlProgressLogo.setAnimation(rotateAnimation());
                } else {
                    rlProgressLogo.clearAnimation();
                }
            }
        });
        return this;
    }

    /**
     * 是否进度变小
     */
    public JrLoadDialog setZoomOut(final boolean isZoomOut) {
        ResourcesUtils.mainUiRun(new Runnable() {
            @Override
            public void run() {
                // The casts require the logo to sit in a RelativeLayout and the root in a
                // LinearLayout, as in the built-in layout; any other parent type throws
                // ClassCastException.
                RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) rlProgressLogo.getLayoutParams();
                LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) rlRoot.getLayoutParams();
                if (isZoomOut) {
                    // Zooming out also resets progress to 0. Both modes keep a 58dp difference
                    // between root and logo: 98 − 40 = 118 − 60 = 58.
                    setCurrentProgress(0);
                    progressParams.height = ResourcesUtils.dip2px(context, 40);
                    progressParams.width = ResourcesUtils.dip2px(context, 40);
                    rootParams.height = ResourcesUtils.dip2px(context, 98);
                    rootParams.width = ResourcesUtils.dip2px(context, 98);
                } else {
                    progressParams.height = ResourcesUtils.dip2px(context, 60);
                    progressParams.width = ResourcesUtils.dip2px(context, 60);
                    rootParams.height = ResourcesUtils.dip2px(context, 118);
                    rootParams.width = ResourcesUtils.dip2px(context, 118);
                }
                rlProgressLogo.setLayoutParams(progressParams);
                rlRoot.setLayoutParams(rootParams);
            }
        });
        return this;
    }

    /**
     * 设置加载文本的内容
     */
    public JrLoadDialog setContent(final String content) {
        ResourcesUtils.mainUiRun(new Runnable() {
            @Override
            public void run() {
                // A null or empty string leaves the previous text unchanged rather than blanking
                // it.
                if (!TextUtils.isEmpty(content)) {
                    tvContent.setText(content);
                }
            }
        });
        return this;
    }

    /**
     * 是否需要返回键
     */
    public JrLoadDialog setEnableReturn(final boolean isEnableReturn) {
        ResourcesUtils.mainUiRun(new Runnable() {
            @Override
            public void run() {
                // When disabled, the dialog is not cancelable and keyListener consumes the back
                // key; enabling clears the listener so back cancels the dialog normally.
                setCancelable(isEnableReturn);
                setOnKeyListener(isEnableReturn ? null : keyListener);
            }
        });
        return this;
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the first back-key event (repeat count 0) is consumed; repeats and other keys
            // return false and go to the dialog's usual handling.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    /**
     * 获取加载动画
     */
    private RotateAnimation rotateAnimation() {
        // Spins a full turn about the view's centre (pivot 0.5, 0.5 of its own size) every 2000ms
        // and restarts forever; the linear interpolator keeps the speed constant at 180 degrees
        // per second.
        RotateAnimation ra = new RotateAnimation(
                0,
                360,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setRepeatMode(Animation.RESTART);
        ra.setRepeatCount(Animation.INFINITE);
        ra.setDuration(2000);
        ra.setInterpolator(new LinearInterpolator());
        return ra;
    }
}
