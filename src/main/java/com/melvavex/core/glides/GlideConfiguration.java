/*
 * Configures Glide at startup: a disk cache in the app's internal cache directory, ARGB_8888
 * decoding, and a loader that turns IDataModel sources into input streams.
 */
package com.melvavex.core.glides;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.melvavex.core.utils.StorageUtils;

import java.io.InputStream;

@SuppressWarnings("deprecation")
public class GlideConfiguration implements GlideModule
{
	@Override
	public void applyOptions(Context context, GlideBuilder glideBuidler)
	{
		// 1024 * 1024 * 1024 / 4 = 268,435,456 bytes, that is 256 MB; the product still fits in an
		// int.
		int cacheSize = 1024 * 1024 * 1024 / 4; // 1GB = 1024 * 1024 * 1024

		StorageUtils.getImageDir().getPath();
		glideBuidler.setDiskCache(new InternalCacheDiskCacheFactory(context,
				cacheSize));
		glideBuidler.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
	}

	@Override
	public void registerComponents(Context context, Glide glide)
	{
		glide.register(IDataModel.class, InputStream.class, new GlideImageLoader.Factory());
	}
}
