/*
 * Names the upload folders, one per content kind, each a path pattern whose placeholder becomes
 * the current date.
 */
package com.melvavex.basicfun.enums;

import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.utils.DateUtils;

/**
 * 方法描述： 上传OSS的目录
 */
public enum OssUploadDirectory {
	video("video/%s/"),
	audio("audio/%s/"),
	userimg("userimg/%s/"),
	topic("topic/%s/"),
	platform("platform/%s/"),
	group("group/%s/"),
	circle("circle/%s/"),
	finance("finance/%s/"),
	vipVerify("vipVerify/%s/"),
	Idol("netRed/%s/"),
	other("other/%s/");

	private String value = "";
	
	private OssUploadDirectory(String value) {
		this.value = value;
	}
	
	/**
	 * Formats the pattern on every call with the current date in YYYYMMNC form, so video yields
	 * "video/<date>/" and the folder follows the date.
	 */
	public String getValue() {
		return String.format(this.value, DateUtils.getDateTime(DateFormatEnum.YYYYMMNC));
	}
	
	
}
