/*
 * Holds two shared string constants: a prefix and a key value.
 */
package com.melvavex.core;

public class CryptoConfig {
    public static final String EN_PREFIX = "rx";
    public static final String DES_KV = "fx@#&<R2AP&(^$8X";
}
