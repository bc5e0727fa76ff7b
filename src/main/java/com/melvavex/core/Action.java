/*
 * Generic one-argument callback that does its work on the given value.
 */
package com.melvavex.core;

public interface Action <T>{
    void execute(T obj);
}
