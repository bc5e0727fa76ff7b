package com.melvavex.core.richtext;

import java.util.List;

/**
 * 富文本图片点击监听
 */
public interface OnImageClickListener
{
	/**
	 * 图片被点击
	 * 
	 * @param imageUrls 文本中全部图片地址(按出现顺序)
	 * @param position 被点击图片的位置
	 */
	void imageClicked(List<String> imageUrls, int position);
}
