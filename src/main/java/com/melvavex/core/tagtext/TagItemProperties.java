/*
 * Holds one tag's text, which TagTextView reads when it builds the tag spans.
 */
package com.melvavex.core.tagtext;

/**
 * 标签项属性
 */
public class TagItemProperties
{
	public TagItemProperties(String text)
	{
		this.text = text;
	}
	/**
	 * 标签文本
	 */
	private String text = "";

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
