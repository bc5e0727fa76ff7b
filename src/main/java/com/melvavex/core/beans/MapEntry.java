/*
 * Mutable generic key and value pair; both start null and change only through the setters.
 */
package com.melvavex.core.beans;

/**
 * 键值对
 */
public class MapEntry<K, V> {

    private K key = null;

    private V value = null;

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }
}
