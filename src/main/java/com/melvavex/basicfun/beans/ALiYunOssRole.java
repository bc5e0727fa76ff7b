package com.melvavex.basicfun.beans;

/**
 * 类描述：阿里云OSS AssumeRole返回的角色和密钥
 */
public class ALiYunOssRole extends BaseBean {
}
