/*
 * Renders a source string into a TextView: chained setters configure it, then into() does the
 * work. Html.fromHtml turns HTML into spans. In async mode a new worker thread does the parsing,
 * downloads each image by URL, scales it to the view width and posts the text back to the main
 * thread. The synchronous path never fetches images. show() installs a movement method that sends
 * taps on images to the listeners and other touches to link handling or plain scrolling.
 */
package com.melvavex.core.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 富文本：将HTML内容显示到TextView
 * 用法：RichText.from(text).autoFix(true).async(true).clickable(true).type(RichText.TYPE_HTML).into(textView)
 */
public class RichText
{
	/**
	 * HTML文本(其它类型按原文显示)
	 */
	public static final int TYPE_HTML = 0;

	private RichText(String source)
	{
		this.source = source == null ? "" : source;
	}
	/**
	 * 文本内容
	 */
	private String source = "";
	/**
	 * 图片宽度自动适应控件宽度
	 */
	private boolean autoFix = true;
	/**
	 * 后台线程解析(同时加载网络图片)
	 */
	private boolean async = false;
	/**
	 * 链接是否可点击
	 */
	private boolean clickable = false;
	/**
	 * 文本类型
	 */
	private int type = TYPE_HTML;
	/**
	 * 图片点击监听
	 */
	private OnImageClickListener onImageClickListener = null;
	/**
	 * 图片长按监听
	 */
	private OnImageLongClickListener onImageLongClickListener = null;

	public static RichText from(String source)
	{
		return new RichText(source);
	}

	public RichText autoFix(boolean autoFix)
	{
		this.autoFix = autoFix;
		return this;
	}

	public RichText async(boolean async)
	{
		this.async = async;
		return this;
	}

	public RichText clickable(boolean clickable)
	{
		this.clickable = clickable;
		return this;
	}

	public RichText type(int type)
	{
		this.type = type;
		return this;
	}

	public RichText imageClick(OnImageClickListener listener)
	{
		this.onImageClickListener = listener;
		return this;
	}

	public RichText imageLongClick(OnImageLongClickListener listener)
	{
		this.onImageLongClickListener = listener;
		return this;
	}
	/**
	 * 显示到TextView
	 * 
	 * @param textView 目标控件
	 */
	public void into(final TextView textView)
	{
		if (async)
		{
			// 后台解析及加载图片,完成后在主线程显示
			new Thread(new Runnable() {
				@Override
				public void run()
				{
					final CharSequence text = generate(textView);
					// setText must run on the main thread, hence the post to a Handler bound to
					// the main looper.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run()
						{
							show(textView, text);
						}
					});
				}
			}).start();
		}
		else
		{
			// No image getter exists on this path, so nothing is downloaded on the calling thread.
			show(textView, generate(textView));
		}
	}
	/**
	 * 生成显示内容
	 */
	@SuppressWarnings("deprecation")
	private CharSequence generate(final TextView textView)
	{
		if (type != TYPE_HTML)
		{
			// Other types are shown as plain text without spans, so the image listeners never fire
			// for them.
			return source;
		}
		Html.ImageGetter imageGetter = null;
		// 网络图片只在后台线程中加载
		if (async)
		{
			imageGetter = new Html.ImageGetter() {
				@Override
				public Drawable getDrawable(String src)
				{
					return loadImage(textView, src);
				}
			};
		}
		// Every img tag still becomes an ImageSpan carrying its src, even when no drawable was
		// loaded, so click positions also work without async.
		return Html.fromHtml(source, imageGetter, null);
	}
	/**
	 * 加载图片,失败时返回null(显示默认图)
	 */
	private Drawable loadImage(TextView textView, String src)
	{
		InputStream is = null;
		try
		{
			is = new URL(src).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			if (bitmap == null)
			{
				return null;
			}
			Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			if (autoFix)
			{
				int viewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
				if (viewWidth <= 0)
				{
					// Before layout the view width is 0, so the screen width stands in.
					viewWidth = textView.getResources().getDisplayMetrics().widthPixels;
				}
				// Keeps the aspect ratio: a 400x300 bitmap in a 1080px view becomes 1080x810.
				height = (int) ((float) height * viewWidth / width);
				width = viewWidth;
			}
			// These bounds set the space the ImageSpan takes; without autoFix it is the bitmap's
			// own pixel size.
			drawable.setBounds(0, 0, width, height);
			return drawable;
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			if (is != null)
			{
				try
				{
					// Runs on success and on failure; an error from close is ignored.
					is.close();
				}
				catch (Exception e)
				{}
			}
		}
	}

	private void show(TextView textView, CharSequence text)
	{
		textView.setText(text);
		// Spans only receive touches through a movement method; if none of these is set, the view
		// keeps its current one.
		if (clickable || onImageClickListener != null || onImageLongClickListener != null)
		{
			textView.setMovementMethod(new RichMovementMethod());
		}
	}
	/**
	 * 触摸处理：图片点击/长按交给监听,链接在clickable时可点击
	 */
	private class RichMovementMethod extends LinkMovementMethod
	{
		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
		{
			// Only the release is examined, so down and move events always go to the delegate
			// below.
			if (event.getAction() == MotionEvent.ACTION_UP && (onImageClickListener != null || onImageLongClickListener != null))
			{
				// Converts the touch point to layout coordinates: padding is removed and scroll is
				// added.
				int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
				int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
				Layout layout = widget.getLayout();
				int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
				ImageSpan[] touched = buffer.getSpans(off, off, ImageSpan.class);
				if (touched.length > 0)
				{
					List<String> imageUrls = new ArrayList<String>();
					// Sorting all images by position gives the URL list in text order, and
					// position indexes that list.
					ImageSpan[] images = getImageSpans(buffer);
					for (ImageSpan image : images)
					{
						imageUrls.add(image.getSource());
					}
					int position = Arrays.asList(images).indexOf(touched[0]);
					// Long press is judged by how long the finger was down: with a 500 ms timeout,
					// a press from 1000 ms to 1600 ms counts as long.
					boolean longPress = event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout();
					// A long-press listener that returns false lets the same release be handled as
					// a click.
					if (longPress && onImageLongClickListener != null && onImageLongClickListener.imageLongClicked(imageUrls, position))
					{
						return true;
					}
					if (onImageClickListener != null)
					{
						onImageClickListener.imageClicked(imageUrls, position);
						return true;
					}
				}
			}
			// Links respond only when clickable is set; otherwise Touch scrolls without any link
			// handling.
			return clickable ? super.onTouchEvent(widget, buffer, event) : Touch.onTouchEvent(widget, buffer, event);
		}

		private ImageSpan[] getImageSpans(final Spanned text)
		{
			ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
			Arrays.sort(images, new Comparator<ImageSpan>() {
				@Override
				public int compare(ImageSpan lhs, ImageSpan rhs)
				{
					return text.getSpanStart(lhs) - text.getSpanStart(rhs);
				}
			});
			return images;
		}
	}
}
