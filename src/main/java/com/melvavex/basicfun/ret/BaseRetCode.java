package com.melvavex.basicfun.ret;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：返回码配置基类，项目在子类(如RetCode)的静态块中赋值
 */
public class BaseRetCode {
    /**
     * 程序返回消息中，结果标识键(成功码)
     */
    public static String API_RET = "";

    /**
     * 程序返回消息中，特殊名称过滤(这些名称的api不按返回码判断成功)
     */
    public static List<String> API_SPECIFIC_NAME_FILTER = new ArrayList<String>();

    /**
     * 未登录码
     */
    public static List<String> API_UNLOGIN = new ArrayList<String>();

    /**
     * 重新登陆标识
     */
    public static String RE_AUTH_FLAG_KEY = "";

    /**
     * 消息提示过滤(这些返回码的消息不提示)；BaseAPIValidParsing会向其中添加，所以默认列表可修改
     */
    public static List<String> API_MESSAGE_PROMPT_FILTER = new ArrayList<String>();
}
