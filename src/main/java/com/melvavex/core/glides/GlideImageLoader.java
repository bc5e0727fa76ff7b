/*
 * Lets Glide load IDataModel objects: Glide asks getUrl for a url sized to the target, and the
 * wrapped GlideUrl loader fetches the stream. The Factory builds each loader from the
 * GlideUrl-to-InputStream loader Glide already has.
 */
package com.melvavex.core.glides;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.melvavex.core.enums.ImgRuleType;

import java.io.InputStream;

/**
 * Glide图片加载器：按目标尺寸由IDataModel构建图片地址
 */
public class GlideImageLoader extends BaseGlideUrlLoader<IDataModel>
{
	public GlideImageLoader(ModelLoader<GlideUrl, InputStream> urlLoader)
	{
		super(urlLoader);
	}

	/**
	 * Height is passed along, yet GeometricForWidth scales by width alone.
	 */
	@Override
	protected String getUrl(IDataModel model, int width, int height)
	{
		// 按目标宽度等比缩放
		return model.buildDataModelUrl(ImgRuleType.GeometricForWidth, width, height, 0);
	}
	/**
	 * IDataModel加载器工厂
	 */
	public static class Factory implements ModelLoaderFactory<IDataModel, InputStream>
	{
		@Override
		public ModelLoader<IDataModel, InputStream> build(Context context, GenericLoaderFactory factories)
		{
			return new GlideImageLoader(factories.buildModelLoader(GlideUrl.class, InputStream.class));
		}

		@Override
		public void teardown()
		{

		}
	}
}
