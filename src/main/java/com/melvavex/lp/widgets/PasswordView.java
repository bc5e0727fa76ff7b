/*
 * Builds a pay-password panel in code, top to bottom: a title row with the cancel icon, a divider,
 * a framed row of six boxes and a 4x3 keypad. Every key tap goes through onKey. onKey appends or
 * removes a digit in the password buffer, then redraws the boxes via refreshBoxes. When the buffer
 * reaches six digits it calls the finish listener. The host reads the digits with getStrPassword
 * and decides what the cancel icon does. Only the delete key shortens the buffer.
 */
package com.melvavex.lp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Six-digit pay password entry with its own number pad: a title row with a cancel icon, six
 * boxes that show a dot per entered digit, and a 0-9 keypad with a delete key. When the sixth
 * digit is entered the OnPasswordInputFinish listener is called; getStrPassword then holds the
 * digits. The views are built in code.
 */
public class PasswordView extends LinearLayout {

    /**
     * Sets both the number of boxes and the digit limit, so changing it also changes when the
     * finish callback fires.
     */
    private static final int PASSWORD_LENGTH = 6;

    /**
     * Holds the actual digits; the boxes only ever show a dot per digit.
     */
    private StringBuilder password = new StringBuilder();
    /**
     * Filled by init from left to right; refreshBoxes indexes it by digit position.
     */
    private TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private ImageView cancelImageView;
    private OnPasswordInputFinish onPasswordInputFinish;

    public PasswordView(Context context) {
        super(context);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Truncates to whole pixels, e.g. 7dp at density 1.5 is 10.5 and gives 10px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        // Title row: cancel on the left, title in the middle.
        RelativeLayout titleRow = new RelativeLayout(context);
        cancelImageView = new ImageView(context);
        cancelImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        cancelImageView.setPadding(dp(12), dp(12), dp(12), dp(12));
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(dp(48), dp(48));
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleRow.addView(cancelImageView, cancelParams);
        TextView titleText = new TextView(context);
        titleText.setText("请输入支付密码");
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleRow.addView(titleText, titleParams);
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // Its height is one raw pixel rather than dp, so the line is one pixel thick on every
        // screen.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        // Six boxes side by side in one frame.
        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(1, Color.parseColor("#cccccc"));
        boxRow.setBackground(frame);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // A 1px separator goes before every box but the first, so six boxes get five
            // separators.
            if (i > 0) {
                View split = new View(context);
                split.setBackgroundColor(Color.parseColor("#cccccc"));
                boxRow.addView(split, new LayoutParams(1, LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            boxes[i] = box;
            // Width 0 with weight 1 splits the width left after the separators equally among the
            // six boxes.
            boxRow.addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        LayoutParams boxRowParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(48));
        boxRowParams.setMargins(dp(20), dp(20), dp(20), dp(20));
        addView(boxRow, boxRowParams);

        // Number pad: 1-9, then an empty key, 0 and delete.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout keypad = new LinearLayout(context);
        keypad.setOrientation(VERTICAL);
        keypad.setBackgroundColor(Color.parseColor("#cccccc"));
        for (int row = 0; row < 4; row++) {
            LinearLayout keyRow = new LinearLayout(context);
            keyRow.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                // Keys are read row by row at index row*3+col; e.g. row 3, column 1 is index 10,
                // the 0 key.
                final String key = keys[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setText(key);
                keyView.setTextColor(Color.parseColor("#333333"));
                // Single-character labels are digits. The empty key and the delete label differ in
                // length, which gives them smaller text and the grey background.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 16);
                keyView.setBackgroundColor(key.length() == 1 ? Color.WHITE : Color.parseColor("#e0e0e0"));
                // The empty key gets no listener, so tapping it does nothing.
                if (key.length() > 0) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                LayoutParams keyParams = new LayoutParams(0, dp(54), 1);
                // The 1px top and left margins (no left margin on the first column) let the
                // keypad's grey background show through as grid lines.
                keyParams.setMargins(col == 0 ? 0 : 1, 1, 0, 0);
                keyRow.addView(keyView, keyParams);
            }
            keypad.addView(keyRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(keypad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Keys are told apart by label length: one character is a digit, and anything longer is
     * delete.
     */
    private void onKey(String key) {
        if (key.length() == 1) {
            // Digits after the sixth are dropped, so the listener fires once per completion. It
            // fires again only after a delete and a new sixth digit.
            if (password.length() >= PASSWORD_LENGTH) {
                return;
            }
            password.append(key);
            refreshBoxes();
            // The boxes are refreshed first, so all six dots show by the time the listener runs.
            if (password.length() == PASSWORD_LENGTH && onPasswordInputFinish != null) {
                onPasswordInputFinish.inputFinish();
            }
        } else if (password.length() > 0) {
            // Delete removes the last digit.
            password.deleteCharAt(password.length() - 1);
            // Delete on an empty buffer does nothing.
            refreshBoxes();
        }
    }

    private void refreshBoxes() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // E.g. with 3 digits entered, boxes 0-2 show a dot and boxes 3-5 are blank.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    /**
     * Called once the sixth digit is entered.
     */
    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    /**
     * The digits entered so far.
     */
    public String getStrPassword() {
        return password.toString();
    }

    /**
     * The cancel icon of the title row; the host sets what a tap on it does.
     */
    public ImageView getCancelImageView() {
        return cancelImageView;
    }

    public interface OnPasswordInputFinish {
        void inputFinish();
    }
}
