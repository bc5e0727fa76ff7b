package com.melvavex.lp.beans.mine;

/**
 * 
 * @ClassName: TagsItem
 * @Description:标签项(WelfareItem 的父类);应用未读取其中字段
 */
public class TagsItem {

}
