package com.melvavex.basicfun;

/**
 * Generic over the data each chained action receives.
 */
public interface RxConfigAction<T> {

    /**
     * action的异步方法
     * @param rxActionData
     * @return boolean true表示继续链式调用，false表示中断链式调用
     */
    boolean execute(T rxActionData);
}
