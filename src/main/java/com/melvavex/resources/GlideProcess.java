/*
 * Chooses the url, placeholder and target size for one Glide load into an ImageView. An empty url
 * clears the view and shows the placeholder at once; otherwise the url may be rebuilt through
 * IDataModel and is handed to Glide. The overload without radius passes 0.
 */
package com.melvavex.resources;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.core.glides.FormatDataModel;
import com.melvavex.core.glides.IDataModel;

/**
 * Image loading on Glide. The url gets the rule's suffix (FormatDataModel); the placeholder shows
 * while loading and stays when the url is empty or the load fails. Width and height of 0 load the
 * image at its natural size, without a rule suffix.
 */
public class GlideProcess {

    public static void load(Context context, ImgRuleType ruleType, String url, int placeholderResId,
                            int width, int height, int radius, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any earlier request on this view, so a slower old load cannot
            // replace the placeholder later.
            Glide.clear(imageView);
            imageView.setImageResource(placeholderResId);
            return;
        }
        String imgUrl = url;
        // One positive side is enough for the rule suffix, but override below needs both. For
        // example, 200 × 0 formats the url and still loads the image at its natural size.
        if (width > 0 || height > 0) {
            IDataModel dataModel = new FormatDataModel(url);
            imgUrl = dataModel.buildDataModelUrl(ruleType, width, height, radius);
        }
        DrawableRequestBuilder<String> builder = Glide.with(context)
                .load(imgUrl)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .dontAnimate();
        if (width > 0 && height > 0) {
            builder = builder.override(width, height);
        }
        builder.into(imageView);
    }

    public static void load(Context context, ImgRuleType ruleType, String url, int placeholderResId,
                            int width, int height, ImageView imageView) {
        load(context, ruleType, url, placeholderResId, width, height, 0, imageView);
    }
}
