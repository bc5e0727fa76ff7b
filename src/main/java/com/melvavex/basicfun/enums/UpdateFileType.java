/*
 * Pairs each upload file kind with a fixed int code: negative for portrait and images, positive
 * for product and user.
 */
package com.melvavex.basicfun.enums;

/**
 * 方法描述：上传文件的类型
 */
public enum UpdateFileType {
		
	Portrait(-1),	//头像
	Images(-2),
	Product(1),		//商品
	User(2);		//用户
	
	
	private int value = 0;
	
	private UpdateFileType(int value) {
		this.value = value;
	}
	
	
	public int getValue(){
		return this.value;
	}
}
