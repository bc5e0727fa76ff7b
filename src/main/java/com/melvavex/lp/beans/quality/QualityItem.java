package com.melvavex.lp.beans.quality;

/**
 * 成色项(QualityListBean 的列表元素);应用未读取其中字段
 */
public class QualityItem {

}
