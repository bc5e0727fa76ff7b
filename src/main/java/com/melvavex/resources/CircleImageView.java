/*
 * Clips the ImageView's normal drawing to a circle. onSizeChanged rebuilds the circle path from
 * the new size and padding, and onDraw only applies that path as a clip around the inherited
 * drawing.
 */
package com.melvavex.resources;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose content is drawn inside the largest circle that fits its padded bounds.
 */
public class CircleImageView extends ImageView {

    private Path circlePath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        circlePath.reset();
        // With a 100 × 80 view and 10 px padding all round, the content is 80 × 60, the centre
        // (50, 40) and the radius 30, so the wider side is cut by the circle.
        circlePath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        // restoreToCount removes the clip, so drawing that follows onDraw, such as the foreground,
        // is not clipped.
        canvas.restoreToCount(saveCount);
    }
}
