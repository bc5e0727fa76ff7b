/*
 * Image-processing suffixes by shape: width scaling, rounded corners, circles and fixed-size
 * fills. The numbered placeholders are filled by the caller; GlideImageLoader picks
 * GeometricForWidth and passes width, height and 0 to IDataModel.buildDataModelUrl.
 */
package com.melvavex.core.enums;

/**
 * 图片处理规则
 */
public enum ImgRuleType
{
	/**
	 * 原图(不追加规则)
	 */
	None(""),
	/**
	 * 按宽度等比缩放 {0}=宽
	 */
	GeometricForWidth("?x-oss-process=image/resize,w_{0}"),
	/**
	 * 按宽度等比缩放并圆角 {0}=宽 {1}=圆角半径
	 */
	GeometricRoundedCornersForWidth("?x-oss-process=image/resize,w_{0}/rounded-corners,r_{1}"),
	/**
	 * 按宽度等比缩放并裁成圆形 {0}=宽 {1}=半径
	 */
	GeometricCircleForWidth("?x-oss-process=image/resize,w_{0}/circle,r_{1}"),
	/**
	 * 裁成圆形 {0}=半径
	 */
	TailoringCircle("?x-oss-process=image/circle,r_{0}"),
	/**
	 * 按宽高裁剪矩形 {0}=宽 {1}=高
	 */
	TailoringWHRectangular("?x-oss-process=image/resize,m_fill,w_{0},h_{1}"),
	/**
	 * 按宽高裁剪矩形并圆角 {0}=宽 {1}=高 {2}=圆角半径
	 */
	TailoringWHRectangularRoundedCorners("?x-oss-process=image/resize,m_fill,w_{0},h_{1}/rounded-corners,r_{2}");

	/**
	 * MessageFormat suffix appended to the image url; None is empty so the url stays unchanged.
	 */
	private String rule = "";

	/**
	 * Each non-empty rule starts with "?", which opens the query part of the url it is appended
	 * to.
	 */
	private ImgRuleType(String rule)
	{
		this.rule = rule;
	}

	public String getRule()
	{
		return rule;
	}
}
