package com.melvavex.lp.beans.mine;

/**
 * 
 * @ClassName: WelfareItem
 * @Description:福利项   标签项，与标签项相同
 */
public class WelfareItem extends TagsItem {

}
