/*
 * Stores strings, JSON and serialized objects as files in one directory, one file per key. Every
 * put funnels into putBytes, which writes an 8-byte expiry time followed by the payload and then
 * trims the directory; every read goes through getBytes, which checks that expiry, deletes expired
 * files and returns the payload. Keys become file names by URL encoding, so clear with a substring
 * decodes names back to keys. Each get call builds a new instance, so the synchronized methods
 * only order calls made on the same instance.
 */
package com.melvavex.core.cache;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 文件缓存器：每个key对应缓存目录中的一个文件，
 * 文件内容为过期时间(毫秒, 0表示不过期)加数据
 */
public class ACache {

    private static final String CHARSET = "UTF-8";

    // 缓存文件目录
    private File cacheDir = null;

    // 缓存文件总大小上限(字节)
    private long maxSize = 0;

    // 缓存文件个数上限
    private long maxCount = 0;

    private ACache(File cacheDir, long maxSize, long maxCount) {
        this.cacheDir = cacheDir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * 获取缓存器
     * @param cacheDir 缓存目录
     * @param maxSize 缓存总大小上限(字节)
     * @param maxCount 缓存文件个数上限
     */
    public static ACache get(File cacheDir, int maxSize, long maxCount) {
        // The int maxSize is widened to the long field; the constructor creates the directory if
        // it is missing.
        return new ACache(cacheDir, maxSize, maxCount);
    }

    /**
     * 获取缓存目录
     */
    public File getCacheFileDir() {
        return cacheDir;
    }

    public void put(String key, String value) {
        put(key, value, 0);
    }

    /**
     * 保存字符串
     * @param saveTimeSeconds 保存时间(秒)，超时后失效
     */
    public void put(String key, String value, int saveTimeSeconds) {
        try {
            // A null value throws here before anything is written.
            putBytes(key, value.getBytes(CHARSET), saveTimeSeconds);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 always exists
        }
    }

    public void put(String key, JSONObject value) {
        put(key, value.toString(), 0);
    }

    public void put(String key, JSONObject value, int saveTimeSeconds) {
        put(key, value.toString(), saveTimeSeconds);
    }

    public void put(String key, JSONArray value) {
        put(key, value.toString(), 0);
    }

    public void put(String key, JSONArray value, int saveTimeSeconds) {
        put(key, value.toString(), saveTimeSeconds);
    }

    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    /**
     * 保存序列化对象
     * @param saveTimeSeconds 保存时间(秒)，超时后失效
     */
    public void put(String key, Serializable value, int saveTimeSeconds) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // Any IOException, including an object that is not serializable, writes no new file,
            // so an earlier entry for the key stays.
            oos.writeObject(value);
            oos.close();
            putBytes(key, bos.toByteArray(), saveTimeSeconds);
        } catch (IOException e) {
            // 对象无法序列化时不保存
        }
    }

    /**
     * 获取字符串，不存在或已过期时返回null
     */
    public String getAsString(String key) {
        byte[] data = getBytes(key);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, CHARSET);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * 获取JSONObject，不存在、已过期或无法解析时返回null
     */
    public JSONObject getAsJSONObject(String key) {
        String json = getAsString(key);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取JSONArray，不存在、已过期或无法解析时返回null
     */
    public JSONArray getAsJSONArray(String key) {
        String json = getAsString(key);
        if (json == null) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取序列化对象，不存在、已过期或无法还原时返回null
     */
    public Object getAsObject(String key) {
        byte[] data = getBytes(key);
        if (data == null) {
            return null;
        }
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new ByteArrayInputStream(data));
            // A stored class that is missing or has changed makes readObject throw, and the null
            // result then looks the same as a missing key.
            return ois.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(ois);
        }
    }

    /**
     * 移除某一条缓存
     */
    public synchronized boolean remove(String key) {
        // Returns false when the key has no file.
        return getFile(key).delete();
    }

    /**
     * 清除全部缓存
     */
    public synchronized void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * 清除key中包含containsKey的缓存
     */
    public synchronized void clear(String containsKey) {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                // Names that do not decode, such as ones with a stray percent sign, throw and are
                // skipped.
                String key = URLDecoder.decode(file.getName(), CHARSET);
                if (key.contains(containsKey)) {
                    file.delete();
                }
            } catch (Exception e) {
                // 非本缓存器创建的文件不处理
            }
        }
    }

    private File getFile(String key) {
        try {
            // Encoding keeps the name a single path segment: "a/b" becomes "a%2Fb".
            return new File(cacheDir, URLEncoder.encode(key, CHARSET));
        } catch (UnsupportedEncodingException e) {
            return new File(cacheDir, String.valueOf(key.hashCode()));
        }
    }

    private synchronized void putBytes(String key, byte[] data, int saveTimeSeconds) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Zero or negative seconds store 0, which getBytes reads as never expiring; 60 seconds
        // saved at 1,000,000 ms gives 1,060,000, and a read at 1,060,001 finds it expired.
        long expireTime = saveTimeSeconds > 0 ? System.currentTimeMillis() + saveTimeSeconds * 1000L : 0;
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(new FileOutputStream(getFile(key)));
            dos.writeLong(expireTime);
            dos.write(data);
            dos.flush();
        } catch (IOException e) {
            return;
        } finally {
            closeQuietly(dos);
        }
        // Runs after the finally block has closed the stream, so the new file's length is final; a
        // failed write returns earlier and skips trimming.
        trimToLimit(getFile(key));
    }

    private synchronized byte[] getBytes(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        DataInputStream dis = null;
        boolean expired = false;
        try {
            dis = new DataInputStream(new FileInputStream(file));
            long expireTime = dis.readLong();
            if (expireTime > 0 && System.currentTimeMillis() > expireTime) {
                expired = true;
                return null;
            }
            // The payload is the file length less the 8-byte header; a file shorter than 8 bytes
            // fails readLong with an IOException and reads as null.
            byte[] data = new byte[(int) file.length() - 8];
            dis.readFully(data);
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(dis);
            if (expired) {
                // Deletion waits until this finally block has closed the stream.
                file.delete();
            }
        }
    }

    /**
     * 超出大小或个数上限时，先删除最早修改的缓存文件(刚保存的文件保留)
     */
    private void trimToLimit(File keepFile) {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        long totalSize = 0;
        for (File file : files) {
            // Every file in the directory counts toward the size, including ones this cache did
            // not write.
            totalSize += file.length();
        }
        // Oldest files sort first, so they are removed first.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return lhs.lastModified() < rhs.lastModified() ? -1 : (lhs.lastModified() == rhs.lastModified() ? 0 : 1);
            }
        });
        long count = files.length;
        // Removal stops as soon as both limits hold; with maxCount 3 and four files only the
        // oldest goes. The new file is skipped, so if it alone exceeds maxSize every other file is
        // removed.
        for (int i = 0; i < files.length && (totalSize > maxSize || count > maxCount); i++) {
            if (files[i].equals(keepFile)) {
                continue;
            }
            totalSize -= files[i].length();
            files[i].delete();
            count--;
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
