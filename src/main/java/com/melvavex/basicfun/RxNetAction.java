/*
 * Wraps a value so RxJava's Action0 call passes it to the overridable onCallProcess hook.
 */
package com.melvavex.basicfun;

import rx.functions.Action0;

public class RxNetAction<T> implements Action0{

    private T t = null;
    public RxNetAction(T t){
        this.t = t;
    }

    protected void onCallProcess(T t){

    }

    @Override
    public void call() {
        onCallProcess(t);
    }
}
