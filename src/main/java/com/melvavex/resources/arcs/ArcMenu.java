/*
 * Lays out and toggles a fan of child views. onMeasure and onLayout get the same radius from
 * getRadius. The first child goes at the bottom centre and the rest are spread evenly along the
 * arc. A click listener set in onFinishInflate flips the expanded flag and the arc children's
 * visibility. The measured size fits an arc above the vertex.
 */
package com.melvavex.resources.arcs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melvavex.resources.R;
import com.melvavex.resources.ResourcesUtils;

/**
 * Arc menu. The first child is the vertex, at the bottom centre; a click on it shows or hides the
 * other children, which sit on an arc around it from fromDegrees to toDegrees (0 is to the right,
 * angles turn clockwise, so 180 to 360 is the upper half). Attributes: childSize, fromDegrees,
 * toDegrees.
 */
public class ArcMenu extends ViewGroup {

    /**
     * In pixels; both constructors default it to 48 dp.
     */
    private int childSize = 0;
    private float fromDegrees = 180;
    private float toDegrees = 360;
    private boolean expanded = false;

    public ArcMenu(Context context) {
        super(context);
        childSize = ResourcesUtils.dip2px(context, 48);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcMenu);
        childSize = a.getDimensionPixelSize(R.styleable.ArcMenu_childSize, ResourcesUtils.dip2px(context, 48));
        fromDegrees = a.getFloat(R.styleable.ArcMenu_fromDegrees, fromDegrees);
        toDegrees = a.getFloat(R.styleable.ArcMenu_toDegrees, toDegrees);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        // onFinishInflate runs only after inflation from XML, so a menu built with the
        // one-argument constructor gets neither the toggle listener nor the initial hiding.
        super.onFinishInflate();
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    expanded = !expanded;
                    for (int i = 1; i < getChildCount(); i++) {
                        getChildAt(i).setVisibility(expanded ? VISIBLE : INVISIBLE);
                    }
                }
            });
            for (int i = 1; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Smallest radius at which the arc children do not overlap, and at least twice the child size.
     */
    private int getRadius() {
        int arcChildCount = getChildCount() - 1;
        if (arcChildCount < 2) {
            return childSize * 2;
        }
        // This is the angle between neighbours; the chord between them, 2r·sin(angle/2), must be
        // at least childSize. Five children over 180° at 96 px give 45° and a radius of 96 / sin
        // 22.5° / 2 ≈ 125, which is raised to the 192 minimum.
        double perDegrees = Math.abs(toDegrees - fromDegrees) / (arcChildCount - 1);
        double radius = childSize / Math.sin(Math.toRadians(perDegrees / 2)) / 2;
        return Math.max((int) radius, childSize * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int radius = getRadius();
        // The arc reaches one radius to each side of the vertex centre and one radius above it,
        // plus half a child at each edge: radius 192 and childSize 96 give 480 × 288 before
        // padding.
        int width = radius * 2 + childSize + getPaddingLeft() + getPaddingRight();
        int height = radius + childSize + getPaddingTop() + getPaddingBottom();
        int childSpec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = getPaddingLeft() + (r - l - getPaddingLeft() - getPaddingRight()) / 2;
        // The vertex centre sits half a child above the bottom padding, so the vertex touches the
        // bottom edge.
        int centerY = b - t - getPaddingBottom() - childSize / 2;
        int radius = getRadius();
        int arcChildCount = getChildCount() - 1;
        // Signed, unlike in getRadius, so children run from fromDegrees toward toDegrees whichever
        // is larger; a single arc child sits at fromDegrees.
        float perDegrees = arcChildCount > 1 ? (toDegrees - fromDegrees) / (arcChildCount - 1) : 0;
        for (int i = 0; i < getChildCount(); i++) {
            int x = centerX;
            int y = centerY;
            if (i > 0) {
                double angle = Math.toRadians(fromDegrees + perDegrees * (i - 1));
                x = centerX + (int) (radius * Math.cos(angle));
                // Screen y grows downward, so sin 270° is -1 and that child sits straight above
                // the vertex; three children over 180 to 360 land left, top and right.
                y = centerY + (int) (radius * Math.sin(angle));
            }
            getChildAt(i).layout(x - childSize / 2, y - childSize / 2, x + childSize / 2, y + childSize / 2);
        }
    }
}
