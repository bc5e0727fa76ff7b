package com.melvavex.basicfun.ret;

/**
 * 类描述：系统键配置基类，项目在子类(如SysKeys)中定义常量
 */
public class BaseSysKey {
}
