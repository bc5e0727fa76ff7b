package com.melvavex.basicfun;

/**
 * 返回true表示，为特定的事件
 * 返回false表示普通事件
 */
public interface RxAction<T> {

    /**
     * action的异步方法
     * @param rxActionKey
     * @param t
     * @param isStart
     * @return
     */
    boolean execute(String rxActionKey,T t, boolean isStart);
}
