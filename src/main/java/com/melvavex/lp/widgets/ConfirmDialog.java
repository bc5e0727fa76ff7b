/*
 * Builds a small dialog entirely in code. The constructor drops the title bar, sets the view tree
 * from buildContentView and gives the window a white rounded background. buildContentView keeps
 * the message and both button views in fields, which setMessage and the two listener setters then
 * write to. Until a listener is set, a click on a button does nothing.
 */
package com.melvavex.lp.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-button question dialog: a message with "取消" and "确定" below it. Each button calls the
 * listener set for it; the dialog does not close by itself, so the listeners dismiss it. The
 * views are built in code.
 */
public class ConfirmDialog extends Dialog {

    private TextView messageText;
    private TextView negativeButton;
    private TextView positiveButton;

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContentView(context));
        // getWindow can be null for a Dialog, so the background is set only when a window exists.
        if (getWindow() != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(6));
            getWindow().setBackgroundDrawable(background);
        }
    }

    private int dp(float value) {
        // Converts density-independent units to pixels and truncates, e.g. 46 at density 2.0 gives
        // 92, and 6 at density 1.5 gives 9.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private View buildContentView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A minimum width of 270 units keeps the dialog from shrinking around a short message.
        root.setMinimumWidth(dp(270));

        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setTextColor(Color.parseColor("#333333"));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageText.setPadding(dp(20), dp(24), dp(20), dp(24));
        root.addView(messageText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // Height 1 is raw pixels, not passed through dp, so the line stays one pixel thick at any
        // density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = buildButton(context, "取消", Color.parseColor("#666666"));
        // Width 0 with weight 1 on each button splits the row equally around the one-pixel split
        // view.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(46), 1));
        View split = new View(context);
        split.setBackgroundColor(Color.parseColor("#e5e5e5"));
        buttons.addView(split, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        positiveButton = buildButton(context, "确定", Color.parseColor("#ff503d"));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(46), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView buildButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    /**
     * Can be called before or after show, since messageText exists once the constructor returns.
     */
    public void setMessage(String message) {
        messageText.setText(message);
    }

    /**
     * Listener of "确定".
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    /**
     * Listener of "取消".
     */
    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
