/*
 * Draws 27 index labels spaced evenly down its height and turns touch positions into label
 * indexes. dispatchTouchEvent maps the finger's y to an index. Each time the index changes, it
 * calls the listener, shows the label in the optional TextView, stores the index in choose and
 * redraws, so onDraw highlights that label. Lifting or cancelling the touch clears choose and
 * hides the TextView.
 */
package com.melvavex.lp.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index bar (with "#" last). Touching or dragging over it reports the letter under
 * the finger and shows it in the TextView given by setTextView until the finger is lifted.
 */
public class SideBarView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textView;
    /**
     * Index of the highlighted label, or -1 while no finger is down; onDraw and dispatchTouchEvent
     * both compare against it.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    public SideBarView(Context context) {
        super(context);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view that shows the touched letter in large type while the finger is down.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: e.g. a height of 550 gives 20px per label and leaves 10px unused at
        // the bottom.
        int singleHeight = height / LETTERS.length;
        // Text is 80% of a slot but never larger than 12sp; e.g. a 20px slot gives 16px whenever
        // 12sp is larger than that.
        float textSize = Math.min(singleHeight * 0.8f,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(textSize);
            paint.setColor(i == choose ? Color.parseColor("#ff503d") : Color.parseColor("#666666"));
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // y is the text baseline at the slot's bottom edge; e.g. slot 2 with 20px slots has
            // its baseline at 60.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int oldChoose = choose;
        // E.g. y 150 on a 540px bar gives 150/540*27 = 7.5, truncated to 7, which is H. Small
        // negative y values truncate toward zero to index 0, and larger ones fail the range check
        // below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);

        // Lifting or cancelling always resets the highlight and hides the TextView, wherever the
        // finger was.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Fires only when the index changes, so dragging within one slot reports its letter once.
        if (oldChoose != index && index >= 0 && index < LETTERS.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
            choose = index;
            invalidate();
        }
        // Returning true for every event keeps the gesture on this view, so moves after the down
        // event keep arriving here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
