/*
 * Adds pull-down refresh and pull-up load-more to a list by resizing two views: the header's
 * visible height is the height of headerContainer, and the footer's pull is the bottom margin of
 * footerContent. onTouchEvent turns finger travel into damped deltas and switches the READY/NORMAL
 * hint as thresholds are crossed. On release it starts the refresh or load and hands the remaining
 * size to one shared Scroller, which computeScroll applies frame by frame. The flags
 * pullRefreshing and pullLoading gate each other and stay set until initRL clears them.
 */
package com.melvavex.resources.xlistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.melvavex.resources.R;
import com.melvavex.resources.ResourcesUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with pull-down refresh and pull-up load-more. It has exactly one header view, the pull
 * header, so row positions reported by item clicks count it as position 0. The load-more footer is
 * a footer view and shifts no position.
 * A refresh or load-more started by a pull (or by a tap on the footer, or by setAutoPullDown) calls
 * the OnXListViewListener and stays shown until initRL() ends it.
 */
public class XRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Shared by header and footer: NORMAL shows the pull hint, READY means a release now would
     * start the action, and LOADING shows the progress bar.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    /**
     * Tells computeScroll whether the one Scroller is driving the header height or the footer
     * margin; a later startScroll replaces whichever ran before.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    /**
     * Pull distance (dp) past which a release loads more.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /**
     * Finger travel is divided by this, so the header follows at a damped pace.
     */
    private static final float OFFSET_RATIO = 1.8f;

    private Scroller scroller = null;
    private int scrollBack = SCROLL_BACK_HEADER;
    /**
     * Screen Y of the previous touch event; -1 means no gesture is being tracked yet.
     */
    private float lastY = -1;

    private OnXListViewListener xListViewListener = null;
    private OnXListViewScrollListener xListViewScrollListener = null;
    private OnXListViewInitFinishedListener initFinishedListener = null;
    private OnScrollListener outerScrollListener = null;

    private LinearLayout headerView = null;
    private View headerContainer = null;
    private View headerContent = null;
    private ImageView headerArrow = null;
    private ProgressBar headerProgressBar = null;
    private TextView headerHintText = null;
    private TextView headerTime = null;
    /**
     * Read from the content's layout params rather than measured, so the layout must give the
     * content an exact height. It is both the READY threshold and the height kept open while
     * refreshing.
     */
    private int headerContentHeight = 0;

    private View footerView = null;
    private View footerContent = null;
    private ProgressBar footerProgressBar = null;
    private TextView footerHintText = null;
    /**
     * Kept so that a release can tell whether the footer had been pulled past its threshold.
     */
    private int footerState = STATE_NORMAL;

    private boolean enablePullRefresh = true;
    private boolean pullRefreshing = false;
    private boolean enablePullLoad = false;
    private boolean pullLoadVisible = true;
    private boolean pullLoading = false;
    private boolean enableSliding = false;
    private boolean autoPullDown = false;
    private boolean initFinished = false;
    /**
     * From the reMeasureSize xml attribute; it switches onMeasure to measuring every row.
     */
    private boolean reMeasureSize = false;

    public XRefreshListView(Context context) {
        super(context);
        init(context, null);
    }

    public XRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public XRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XRefreshListView);
            reMeasureSize = a.getBoolean(R.styleable.XRefreshListView_reMeasureSize, false);
            a.recycle();
        }
        scroller = new Scroller(context);
        // Goes to super because this class's setOnScrollListener only stores the outer listener.
        // The list itself must stay the registered listener so it can forward events.
        super.setOnScrollListener(this);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The list measures its header freely, so the header is a wrapper around the inflated
        // container, whose height is the visible pull height. The container keeps its content at
        // the bottom, so a height below the content height shows the lower part of it.
        headerView = new LinearLayout(context);
        // Inflated against headerView only to get its layout params. The wrapper holds it at
        // height 0, so the header starts closed.
        headerContainer = inflater.inflate(R.layout.xlistview_header, headerView, false);
        headerView.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        headerArrow = (ImageView) headerView.findViewById(R.id.xlistview_header_iv);
        headerProgressBar = (ProgressBar) headerView.findViewById(R.id.xlistview_header_progressbar);
        headerHintText = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
        headerContentHeight = headerContent.getLayoutParams().height;
        headerTime.setText(currentTime());
        // Not selectable and always at position 0, so item click positions start data rows at 1.
        addHeaderView(headerView, null, false);

        footerView = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
        footerHintText = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        // A tap on the footer runs the same guarded startLoadMore as a pull.
        footerContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footerView, null, false);

        setHeaderState(STATE_NORMAL);
        setFooterState(STATE_NORMAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (reMeasureSize) {
            // Full height, for a list placed inside a scrolling parent.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once per view instance; later re-attaches skip it. The post defers the init
        // callback and any auto refresh until after the current pass, so listeners set in that
        // pass are in place.
        if (!initFinished) {
            initFinished = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (initFinishedListener != null) {
                        initFinishedListener.onInitFinished();
                    }
                    if (autoPullDown) {
                        autoRefresh();
                    }
                }
            });
        }
    }

    /**
     * 设置是否可以下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // INVISIBLE rather than GONE keeps the content's space in the header. Touch handling also
        // checks enablePullRefresh, so no pull opens the header while it is off.
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置是否可以上拉加载更多
     */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        // Turning load-more off also drops a running load, so a later enable starts from idle.
        if (!enable) {
            pullLoading = false;
            setFooterState(STATE_NORMAL);
        }
        updateFooterVisibility();
    }

    /**
     * Whether the footer ("查看更多") shows while idle. When false it shows only while pulled up or
     * loading.
     */
    public void setPullLoadVisible(boolean visible) {
        pullLoadVisible = visible;
        updateFooterVisibility();
    }

    /**
     * Whether rows built as SlidingSlideView can be slid open.
     */
    public void setEnableSliding(boolean enableSliding) {
        this.enableSliding = enableSliding;
    }

    public boolean isEnableSliding() {
        return enableSliding;
    }

    /**
     * true starts one refresh (onRefresh) when the list is first shown, or at once if it already
     * is.
     */
    public void setAutoPullDown(boolean autoPullDown) {
        this.autoPullDown = autoPullDown;
        // Before the first attach this only sets the flag, and onAttachedToWindow starts the
        // refresh. After it, the refresh is posted right away, and autoRefresh ignores the call if
        // one is already running.
        if (autoPullDown && initFinished) {
            post(new Runnable() {
                @Override
                public void run() {
                    autoRefresh();
                }
            });
        }
    }

    public void setXListViewListener(OnXListViewListener listener) {
        xListViewListener = listener;
    }

    public void setOnXListViewScrollListener(OnXListViewScrollListener listener) {
        xListViewScrollListener = listener;
    }

    public void setOnXListViewInitFinishedListener(OnXListViewInitFinishedListener listener) {
        initFinishedListener = listener;
    }

    public void setOnXListViewItemClickListener(final OnXListViewItemClickListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the pull header, so the first data row is 1.
                listener.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stored only, not registered; onScroll and onScrollStateChanged pass events on to it.
        outerScrollListener = l;
    }

    /**
     * Ends a running refresh and load-more and puts the header and footer back to their idle state.
     */
    public void initRL() {
        if (pullRefreshing) {
            pullRefreshing = false;
            // The time label changes only when a refresh actually ended, not on every call.
            headerTime.setText(currentTime());
        }
        setHeaderState(STATE_NORMAL);
        // Closed at once rather than animated, so the list shows its rows as soon as the request
        // has finished.
        scroller.forceFinished(true);
        // The header height and the footer margin both drop to 0 at once, however far they had
        // been pulled.
        setHeaderVisibleHeight(0);
        pullLoading = false;
        setFooterState(STATE_NORMAL);
        setFooterBottomMargin(0);
    }

    private void autoRefresh() {
        // Refused while pull refresh is off or a refresh is already running, so repeated calls
        // start at most one refresh.
        if (!enablePullRefresh || pullRefreshing) {
            return;
        }
        // Opens the header to its full content height so the progress bar shows without a pull.
        setHeaderVisibleHeight(headerContentHeight);
        startRefresh();
    }

    private void startRefresh() {
        // No guard here; the callers check enablePullRefresh and the running flags first.
        pullRefreshing = true;
        setHeaderState(STATE_LOADING);
        if (xListViewListener != null) {
            xListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Refused while a refresh runs, and a release refuses to start a refresh while a load
        // runs, so gestures never run both at once.
        if (!enablePullLoad || pullLoading || pullRefreshing) {
            return;
        }
        pullLoading = true;
        setFooterState(STATE_LOADING);
        if (xListViewListener != null) {
            xListViewListener.onLoadMore();
        }
    }

    private String currentTime() {
        // Builds a new formatter on each call, in the default locale; used only for the header's
        // last-refresh label.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    private void setHeaderState(int state) {
        if (state == STATE_LOADING) {
            headerArrow.setVisibility(View.INVISIBLE);
            headerProgressBar.setVisibility(View.VISIBLE);
            headerHintText.setText(R.string.xlistview_header_hint_loading);
        } else {
            headerArrow.setVisibility(View.VISIBLE);
            headerProgressBar.setVisibility(View.INVISIBLE);
            // The arrow points down to pull and up to release.
            headerArrow.setRotation(state == STATE_READY ? 270 : 90);
            headerHintText.setText(state == STATE_READY ? R.string.xlistview_header_hint_ready
                    : R.string.xlistview_header_hint_normal);
        }
    }

    private int getHeaderVisibleHeight() {
        return headerContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        // Clamped so that a large upward delta closes the header instead of giving a negative
        // height.
        lp.height = Math.max(0, height);
        headerContainer.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // The delta is added to the current height, for example 100 + (int) -30.5 = 70. The int
        // cast drops the fraction of each move.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (enablePullRefresh && !pullRefreshing) {
            // While refreshing, the hint stays on loading. Otherwise it turns READY only once
            // strictly past the content height: with 60px content, 60 shows NORMAL and 61 shows
            // READY.
            setHeaderState(getHeaderVisibleHeight() > headerContentHeight ? STATE_READY : STATE_NORMAL);
        }
        // Keeps the list at its first position, so the growing header stays in view rather than
        // scrolling away.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        if (height == 0) {
            return;
        }
        // A running refresh keeps the whole header shown until initRL.
        if (pullRefreshing && height <= headerContentHeight) {
            return;
        }
        // For example, refreshing at 150px with 60px content scrolls by -90 to 60; when not
        // refreshing, it scrolls back to 0.
        int finalHeight = pullRefreshing ? headerContentHeight : 0;
        scrollBack = SCROLL_BACK_HEADER;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // invalidate leads to a draw, which calls computeScroll to run the animation.
        invalidate();
    }

    private void setFooterState(int state) {
        footerState = state;
        if (state == STATE_LOADING) {
            footerHintText.setVisibility(View.INVISIBLE);
            footerProgressBar.setVisibility(View.VISIBLE);
        } else {
            footerHintText.setVisibility(View.VISIBLE);
            footerProgressBar.setVisibility(View.INVISIBLE);
            footerHintText.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
                    : R.string.xlistview_footer_hint_normal);
        }
        updateFooterVisibility();
    }

    private int getFooterBottomMargin() {
        // The cast requires footerContent's parent in the footer layout to be a LinearLayout.
        return ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
        lp.bottomMargin = Math.max(0, margin);
        footerContent.setLayoutParams(lp);
        updateFooterVisibility();
    }

    private void updateFooterVisibility() {
        // For example, with load enabled but pullLoadVisible false and the list idle, the footer
        // is GONE at margin 0. It shows as soon as a pull makes the margin 1.
        boolean show = enablePullLoad && (pullLoadVisible || pullLoading || getFooterBottomMargin() > 0);
        footerContent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void updateFooterHeight(float delta) {
        // delta is positive when the finger moves up, so pulling up grows the margin.
        setFooterBottomMargin(getFooterBottomMargin() + (int) delta);
        if (!pullLoading) {
            // While loading, the hint stays on the progress bar. Otherwise it turns READY strictly
            // past PULL_LOAD_MORE_DELTA: where 50dp is 100px, that is a margin of 101.
            setFooterState(getFooterBottomMargin() > ResourcesUtils.dip2px(getContext(), PULL_LOAD_MORE_DELTA)
                    ? STATE_READY : STATE_NORMAL);
        }
    }

    private void resetFooterHeight() {
        int bottomMargin = getFooterBottomMargin();
        if (bottomMargin > 0) {
            scrollBack = SCROLL_BACK_FOOTER;
            // The margin animates to 0 even while loading; the footer stays shown because
            // updateFooterVisibility keeps it visible while pullLoading is set.
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the reference when a move arrives with no down recorded, so its first delta is 0
        // instead of being measured from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y, positive when the finger moves down.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header comes first: it starts growing only at the top on a downward move,
                // but once it is open any move, upward included, resizes it.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // Damped: 90px of finger travel changes the header by 50px.
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                } else if (enablePullLoad && !pullRefreshing && getLastVisiblePosition() == getCount() - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RATIO);
                }
                break;
            default:
                // Every action other than down and move ends the pull here, including a second
                // finger going down or up.
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && getHeaderVisibleHeight() > 0) {
                    // A refresh starts only if the header was pulled past its full content height
                    // and no load is running.
                    if (enablePullRefresh && !pullRefreshing && !pullLoading
                            && getHeaderVisibleHeight() > headerContentHeight) {
                        startRefresh();
                    }
                    // Runs after startRefresh so that, with pullRefreshing set, the header settles
                    // at the content height instead of closing.
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == getCount() - 1 && getFooterBottomMargin() > 0) {
                    // READY was set by the last move; startLoadMore may still refuse.
                    if (footerState == STATE_READY) {
                        startLoadMore();
                    }
                    // If no load started, the hint goes back to normal before the footer retracts.
                    if (!pullLoading) {
                        setFooterState(STATE_NORMAL);
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The event still reaches ListView, so the rows scroll as usual alongside the resize.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Called on each draw. While the scroller runs, this applies its current value to the
        // target chosen by scrollBack and asks for another frame.
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLL_BACK_HEADER) {
                setHeaderVisibleHeight(scroller.getCurrY());
            } else {
                setFooterBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (xListViewScrollListener != null) {
            xListViewScrollListener.onScrollPosition(firstVisibleItem);
            // Index of the last visible position, header and footer included: a first position of
            // 0 with 5 visible gives 4.
            xListViewScrollListener.onLastVisibleItem(firstVisibleItem + visibleItemCount - 1);
        }
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
