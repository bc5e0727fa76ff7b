/*
 * Shows text with tags placed before or after it. Each tag is drawn by a ReplacementSpan with an
 * optional background and its own text size and color. Every setText is intercepted: the bare text
 * is kept in content, and a builder holding the text plus the tag spans is passed up. Each tag
 * setter stores its value and calls refreshText, which rebuilds from content so that TextView
 * measures and draws the spans again with the new values.
 */
package com.melvavex.core.tagtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.List;

/**
 * 带标签的文本控件：标签显示在文本前(Start)或文本后(End)
 */
public class TagTextView extends TextView
{
	public TagTextView(Context context)
	{
		super(context);
	}

	public TagTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public TagTextView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	/**
	 * 文本内容(不含标签);父类构造时即被赋值,故不设初始值
	 */
	private CharSequence content;
	/**
	 * 标签项
	 */
	private List<TagItemProperties> tagItems = null;
	/**
	 * 标签位置
	 */
	private TagPosition tagPosition = TagPosition.Start;
	/**
	 * 标签与文本间距(dp)
	 */
	private int tagAndTextSpacing = 0;
	/**
	 * 标签文字大小(sp),0时同文本大小
	 */
	private int tagTextSize = 0;
	/**
	 * 标签文字颜色,null时同文本颜色
	 */
	private Integer tagTextColor = null;
	/**
	 * 标签背景
	 */
	private Drawable tagItemBackground = null;
	/**
	 * 标签内左右边距(px)
	 */
	private int tagItemPadding = dpToPx(4);

	@Override
	public void setText(CharSequence text, BufferType type)
	{
		// Keeping the bare text lets a rebuild start fresh instead of adding the tags a second
		// time.
		content = text == null ? "" : text;
		super.setText(buildText(content), type);
	}
	/**
	 * 设置行高(sp,与setTextSize单位一致)
	 * 
	 * @param lineHeight 行高
	 */
	@Override
	public void setLineHeight(int lineHeight)
	{
		int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, lineHeight, getResources().getDisplayMetrics()));
		// The extra spacing is the target height minus the font's own line height. For example,
		// 20sp at scale 3 gives 60px; with a 50px font line, 10px is added.
		setLineSpacing(height - getPaint().getFontMetricsInt(null), 1f);
	}
	/**
	 * 设置标签与文本间距
	 * 
	 * @param spacing 间距(dp)
	 */
	public void setTagAndTextSpacing(int spacing)
	{
		this.tagAndTextSpacing = spacing;
		refreshText();
	}
	/**
	 * 设置标签文字大小
	 * 
	 * @param size 文字大小(sp)
	 */
	public void setTagTextSize(int size)
	{
		this.tagTextSize = size;
		refreshText();
	}
	/**
	 * 设置标签背景
	 * 
	 * @param resId 背景资源(drawable或color)
	 */
	@SuppressWarnings("deprecation")
	public void setTagItemBackgroundResource(int resId)
	{
		// 0 clears the background; one Drawable serves all tags and gets new bounds before each
		// draw.
		this.tagItemBackground = resId == 0 ? null : getResources().getDrawable(resId);
		refreshText();
	}
	/**
	 * 设置标签文字颜色
	 * 
	 * @param color 颜色值
	 */
	public void setTagTextColor(int color)
	{
		this.tagTextColor = color;
		refreshText();
	}
	/**
	 * 设置标签位置
	 * 
	 * @param position 文本前或文本后
	 */
	public void setTagPosition(TagPosition position)
	{
		this.tagPosition = position;
		refreshText();
	}
	/**
	 * 设置标签项
	 * 
	 * @param items 标签项,null或空时不显示标签
	 */
	public void setTagItems(List<TagItemProperties> items)
	{
		this.tagItems = items;
		refreshText();
	}

	private void refreshText()
	{
		// Goes through the setText override, so the tags are rebuilt around content.
		setText(content);
	}
	/**
	 * 组合标签与文本
	 */
	private CharSequence buildText(CharSequence text)
	{
		// Also covers the setText call from the super constructor, when tagItems still holds its
		// default null.
		if (tagItems == null || tagItems.isEmpty())
		{
			return text;
		}
		SpannableStringBuilder builder = new SpannableStringBuilder();
		if (tagPosition == TagPosition.End)
		{
			builder.append(text);
		}
		for (TagItemProperties item : tagItems)
		{
			String tagText = item.getText() == null ? "" : item.getText();
			int start = builder.length();
			builder.append(tagText);
			// Exclusive on both ends, so text appended after a tag is not absorbed into its span.
			builder.setSpan(new TagSpan(tagText), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (tagPosition != TagPosition.End)
		{
			builder.append(text);
		}
		return builder;
	}

	private int dpToPx(int dp)
	{
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
	}
	/**
	 * 标签绘制：背景加文字,文本一侧留出间距
	 */
	private class TagSpan extends ReplacementSpan
	{
		private String tagText = "";

		public TagSpan(String tagText)
		{
			this.tagText = tagText;
		}

		private TextPaint getTagPaint(Paint paint)
		{
			TextPaint tagPaint = new TextPaint(paint);
			if (tagTextSize > 0)
			{
				tagPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tagTextSize, getResources().getDisplayMetrics()));
			}
			if (tagTextColor != null)
			{
				tagPaint.setColor(tagTextColor);
			}
			return tagPaint;
		}

		@Override
		public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
		{
			if (fm != null)
			{
				// Line metrics come from the main paint, so a larger tag text size does not make
				// the line taller.
				paint.getFontMetricsInt(fm);
			}
			// The width is the text plus padding on both sides plus spacing: 30px text, 12px
			// padding and 6px spacing give 60px. The spacing is added to every tag.
			return Math.round(getTagPaint(paint).measureText(tagText)) + tagItemPadding * 2 + dpToPx(tagAndTextSpacing);
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
		{
			TextPaint tagPaint = getTagPaint(paint);
			// With End the spacing sits left of the tag, between text and tag; with Start it is
			// the unused space getSize reserved on the right.
			float left = tagPosition == TagPosition.End ? x + dpToPx(tagAndTextSpacing) : x;
			float right = left + tagPaint.measureText(tagText) + tagItemPadding * 2;
			Paint.FontMetrics fm = paint.getFontMetrics();
			float tagTop = y + fm.ascent;
			float tagBottom = y + fm.descent;
			if (tagItemBackground != null)
			{
				tagItemBackground.setBounds(Math.round(left), Math.round(tagTop), Math.round(right), Math.round(tagBottom));
				tagItemBackground.draw(canvas);
			}
			Paint.FontMetrics tagFm = tagPaint.getFontMetrics();
			// Centres the tag text in the box from the main font's ascent to descent. For example,
			// top y-30, bottom y+8, tag ascent -20 and descent 5 give a baseline of y-3.5.
			float baseline = (tagTop + tagBottom - tagFm.ascent - tagFm.descent) / 2;
			canvas.drawText(tagText, left + tagItemPadding, baseline, tagPaint);
		}
	}
}
