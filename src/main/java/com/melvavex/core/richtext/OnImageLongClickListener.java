package com.melvavex.core.richtext;

import java.util.List;

/**
 * 富文本图片长按监听
 */
public interface OnImageLongClickListener
{
	/**
	 * 图片被长按
	 * 
	 * @param imageUrls 文本中全部图片地址(按出现顺序)
	 * @param position 被长按图片的位置
	 * @return true已处理(不再当作点击处理)
	 */
	boolean imageLongClicked(List<String> imageUrls, int position);
}
