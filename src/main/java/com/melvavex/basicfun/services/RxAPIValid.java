package com.melvavex.basicfun.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * rx请求进行扩展,默认进行token校验
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxAPIValid {

    /**
     * api名称
     * @return
     */
    String ApiName() default "";

    /**
     * 进行网络校验
     * @return
     */
    boolean NetworkValid() default false;

    /**
     * 进行token检查
     * @return
     */
    boolean TokenValid() default true;

    /**
     * api失败是否进行后续处理
     * @return
     */
    boolean isApiFailureProcess() default false;

    /**
     * 只对错误状态码进行过滤
     * @return
     */
    boolean isOnlyFilterErrorState() default false;

    /**
     * 提交请求是否进行缓存(默认不对请求进行缓存)
     * @return
     */
    boolean IsCache() default false;

    /**
     * 缓存时间
     * @return
     */
    long CacheTime() default 0;

    /**
     * 缓存时间单位
     * @return
     */
    TimeUnit CacheTimeUnit() default TimeUnit.SECONDS;
}
