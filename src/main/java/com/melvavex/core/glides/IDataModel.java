/*
 * Lets Glide request images from sources that build their URL from a size rule.
 */
package com.melvavex.core.glides;

import com.melvavex.core.enums.ImgRuleType;

public interface IDataModel
{
	/**
	 * 构建
	 * 
	 * @return String
	 */
	String buildDataModelUrl(ImgRuleType ruleType, int width, int height, int raidus);
}
