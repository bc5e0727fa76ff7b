/*
 * Reads the Class of T from a subclass's generic superclass, as in new TypeClass<String>(){}; a
 * plain TypeClass instance fails the ParameterizedType cast.
 */
package com.melvavex.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeClass<T> {
    @SuppressWarnings("unchecked")
    public Class<T> getTClass(){
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (Class<T>) type;
    }
}
