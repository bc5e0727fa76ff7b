package com.melvavex.basicfun.beans;

/**
 * 类描述：标签页(粘性导航)项
 */
public class TagsItem {
}
