/*
 * Builds a search bar in code: a search icon, a text box that takes the remaining width, and a
 * clear icon. Attributes are read first, and defaults are used when attrs is null or an attribute
 * is missing. The text watcher and editor listener forward to onSearchListener and check it for
 * null each time, so it can be set at any time and events before then are dropped. The clear
 * icon's visibility is set only by the watcher, so every change to the text updates it, whether
 * from typing, setText or the clear icon.
 */
package com.melvavex.resources.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvavex.resources.R;
import com.melvavex.resources.ResourcesUtils;

/**
 * Search bar: a search icon, the input box and a clear icon that shows while there is text.
 * Attributes: searchEnabled (false makes the box display-only), searchHint, searchHintTextColor,
 * searchBackgroundResource.
 */
public class SearchBoxView extends LinearLayout {

    private EditText searchEt = null;
    private ImageView clearIv = null;
    private OnSearchListener onSearchListener = null;

    public SearchBoxView(Context context) {
        super(context);
        init(context, null);
    }

    public SearchBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Defaults come first, so a view created in code with no attrs gets an enabled box with no
     * hint, the default hint colour and the default background.
     */
    private void init(Context context, AttributeSet attrs) {
        boolean searchEnabled = true;
        String searchHint = null;
        int searchHintTextColor = context.getResources().getColor(R.color.color_999999);
        int searchBackgroundResource = R.drawable.search_box_def_bg;
        if (attrs != null) {
            // The TypedArray is recycled right after the values are read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchBoxView);
            searchEnabled = a.getBoolean(R.styleable.SearchBoxView_searchEnabled, true);
            // null when the attribute is missing, which leaves the box without a hint.
            searchHint = a.getString(R.styleable.SearchBoxView_searchHint);
            searchHintTextColor = a.getColor(R.styleable.SearchBoxView_searchHintTextColor, searchHintTextColor);
            searchBackgroundResource = a.getResourceId(R.styleable.SearchBoxView_searchBackgroundResource, searchBackgroundResource);
            a.recycle();
        }

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(searchBackgroundResource);
        // 8 dp, converted to pixels, used as the side padding of both the bar and the text box.
        int padding = ResourcesUtils.dip2px(context, 8);
        setPadding(padding, 0, padding, 0);
        int iconSize = ResourcesUtils.dip2px(context, 16);

        ImageView searchIv = new ImageView(context);
        searchIv.setImageResource(R.drawable.search_def_icon);
        addView(searchIv, new LayoutParams(iconSize, iconSize));

        searchEt = new EditText(context);
        // Colour 0 is fully transparent, so the bar's own background shows behind the text.
        searchEt.setBackgroundColor(0);
        searchEt.setSingleLine(true);
        searchEt.setPadding(padding, 0, padding, 0);
        searchEt.setTextColor(context.getResources().getColor(R.color.color_333333));
        searchEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_size_14));
        searchEt.setHint(searchHint);
        searchEt.setHintTextColor(searchHintTextColor);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // When disabled, the box also cannot take focus, so it shows text and hint but never opens
        // the keyboard.
        searchEt.setEnabled(searchEnabled);
        searchEt.setFocusable(searchEnabled);
        searchEt.setFocusableInTouchMode(searchEnabled);
        // Zero width with weight 1 gives the box all the width left between the two 16 dp icons.
        addView(searchEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        clearIv = new ImageView(context);
        clearIv.setImageResource(R.drawable.search_clear_def_icon);
        // Hidden at first because the box starts empty; onTextChanged shows it once there is text.
        clearIv.setVisibility(View.GONE);
        clearIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides this icon and reports
                // isempty true to the listener.
                searchEt.setText("");
            }
        });
        addView(clearIv, new LayoutParams(iconSize, iconSize));

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // True for null or zero-length text.
                boolean isempty = TextUtils.isEmpty(s);
                clearIv.setVisibility(isempty ? View.GONE : View.VISIBLE);
                if (onSearchListener != null) {
                    onSearchListener.onSearchTextChanged(isempty);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onSearchListener != null) {
                    onSearchListener.afterTextChanged(s);
                }
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (onSearchListener != null) {
                        // Passes the box's live Editable, so its contents follow later edits.
                        onSearchListener.onSearchDone(searchEt.getText());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setSearchHintText(String hint) {
        searchEt.setHint(hint);
    }

    public void setSearchHintTextColor(int color) {
        searchEt.setHintTextColor(color);
    }

    /**
     * 设置最大输入长度
     */
    public void setMaxLenght(int maxLength) {
        // Replaces every existing input filter with this single length filter.
        searchEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public CharSequence getSearchText() {
        // The live Editable, the same object the box keeps editing.
        return searchEt.getText();
    }
}
