/*
 * Stores string values in a private SharedPreferences file, optionally encrypted. Encrypted values
 * are written as CryptoConfig.EN_PREFIX followed by Base64 of the DES ciphertext, and reading with
 * encrypt set reverses these steps. The same encrypt flag must be used for saving and reading.
 * Errors are logged through Logger.L instead of being thrown.
 */
package com.melvavex.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.melvavex.core.CryptoConfig;
import com.melvavex.core.logger.Logger;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 缓存信息(保存在SharedPreferences中,可加密)
 */
public class CacheInfoUtils {

    private static final String PREF_NAME = "rx_cache_info";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Returns the value saved under key, or "" when absent. With encrypt, the value is decrypted;
     * a value that was not saved encrypted, or fails to decrypt, gives "".
     */
    public static String getCacheinfo(Context context, String key, boolean encrypt) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String value = pref.getString(key, "");
        // Without encrypt the stored text comes back raw, including the prefix if it was saved
        // encrypted; an empty value skips decryption.
        if (!encrypt || TextUtils.isEmpty(value)) {
            return value;
        }
        // The prefix marks encrypted text; any other value stored under the key is refused rather
        // than decrypted.
        if (!value.startsWith(CryptoConfig.EN_PREFIX)) {
            return "";
        }
        try {
            byte[] data = Base64.decode(value.substring(CryptoConfig.EN_PREFIX.length()), Base64.NO_WRAP);
            return new String(getCipher(Cipher.DECRYPT_MODE).doFinal(data), UTF8);
        } catch (Exception e) {
            Logger.L.error("cache info decrypt error:", e);
            return "";
        }
    }

    /**
     * Saves value under key; with encrypt it is stored DES-encrypted (key CryptoConfig.DES_KV),
     * Base64 encoded and prefixed with CryptoConfig.EN_PREFIX.
     */
    public static void saveCacheInfo(Context context, String key, String value, boolean encrypt) {
        String content = value == null ? "" : value;
        // Empty content is stored as "" without a prefix, and reading maps it back to "".
        if (encrypt && !TextUtils.isEmpty(content)) {
            try {
                byte[] data = getCipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(UTF8));
                content = CryptoConfig.EN_PREFIX + Base64.encodeToString(data, Base64.NO_WRAP);
            } catch (Exception e) {
                Logger.L.error("cache info encrypt error:", e);
                // On failure nothing is written, so the previous value under the key stays.
                return;
            }
        }
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, content).apply();
    }

    private static Cipher getCipher(int mode) throws Exception {
        // DESKeySpec takes the first 8 bytes of the key text.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(CryptoConfig.DES_KV.getBytes(UTF8)));
        // A new cipher is built on each call; ECB mode needs no IV, so decrypting needs only the
        // stored bytes and the key.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secretKey);
        return cipher;
    }
}
