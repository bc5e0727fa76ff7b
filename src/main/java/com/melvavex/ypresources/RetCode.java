package com.melvavex.ypresources;

import com.melvavex.basicfun.ret.BaseRetCode;

import java.util.Arrays;

/**
 * 项目返回码配置
 */
public class RetCode extends BaseRetCode {
    static {
        /**
         * 程序返回消息中，结果标识键
         */
        API_RET = "R0001";

        /**
         * 程序返回消息中，特殊名称过滤
         */
        API_SPECIFIC_NAME_FILTER = Arrays.asList("authentication", "area");

        /**
         * 未登录码
         */
        API_UNLOGIN = Arrays.asList(
                "E0001",
                "U0000");

        /**
         * 重新登陆标识
         */
        RE_AUTH_FLAG_KEY = "523669987";

        /**
         * 消息提示过滤
         */
        API_MESSAGE_PROMPT_FILTER = Arrays.asList(
                "S0404"
        );
    }
}
