/*
 * Builds an image request URL by appending a size rule, filled in with MessageFormat, to the base
 * URL given at construction; GlideConfiguration registers a loader that takes IDataModel sources
 * such as this one.
 */
package com.melvavex.core.glides;

import com.melvavex.core.enums.ImgRuleType;

import java.text.MessageFormat;

public class FormatDataModel implements IDataModel
{
	public FormatDataModel(String url)
	{
		this.dataModelUrl = url;
	}

	private String dataModelUrl;

	/**
	 * Sizes are turned into strings before formatting, since MessageFormat would render an int
	 * 1200 as "1,200" in many locales.
	 */
	@Override
	public String buildDataModelUrl(ImgRuleType ruleType, int width, int height, int raidus)
	{
		if (ruleType == ImgRuleType.GeometricForWidth)
		{
			return this.dataModelUrl + MessageFormat.format(ruleType.getRule(), String.valueOf(width));
		}
		else if (ruleType == ImgRuleType.GeometricRoundedCornersForWidth)
		{
			// A radius of zero or less falls back to 12, so raidus 0 passes "12".
			return this.dataModelUrl + MessageFormat.format(ruleType.getRule(), String.valueOf(width), String.valueOf(raidus > 0 ? raidus : 12));
		}
		else if (ruleType == ImgRuleType.TailoringCircle)
		{
			// Uses half the width as the circle size, e.g. width 200 passes "100".
			return this.dataModelUrl + MessageFormat.format(ruleType.getRule(), String.valueOf(width / 2));
		}
		else if (ruleType == ImgRuleType.TailoringWHRectangular)
		{
			return this.dataModelUrl + MessageFormat.format(ruleType.getRule(), String.valueOf(width), String.valueOf(height));
		}
		else if (ruleType == ImgRuleType.TailoringWHRectangularRoundedCorners)
		{
			return this.dataModelUrl + MessageFormat.format(ruleType.getRule(), String.valueOf(width), String.valueOf(height), String.valueOf(raidus));
		}
		else if (ruleType == ImgRuleType.GeometricCircleForWidth)
		{
			return this.dataModelUrl + MessageFormat.format(ruleType.getRule(), String.valueOf(width), String.valueOf(raidus));
		}
		else
		{
			// Any other rule type, including null, returns the base URL unchanged.
			return this.dataModelUrl;
		}
	}
}
