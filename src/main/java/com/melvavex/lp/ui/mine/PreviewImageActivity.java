/*
 * Full-screen image viewer. It reads a POSITION index and an IMG_URLS string from the intent and
 * splits that string into image items. Empty entries are dropped, and entries not marked as full
 * addresses are rewritten through CommonUtils.getImgUrlFormat. The list goes into a PicasaView,
 * which starts at the given position and loads lazily. Tapping a photo or outside it finishes the
 * activity, and the save button works out a file name in the image directory for the item
 * currently shown.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.core.ObjectJudge;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.GlobalUtils;
import com.melvavex.core.utils.StorageUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.enums.ImageSuffixType;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.lp.widgets.PicasaView;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.beans.BaseImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 图片预览页
 */
public class PreviewImageActivity extends BaseActivity {

    @Bind(R.id.img_viewer_pv)
    PicasaView imgViewerPv;

    @Bind(R.id.save_image_fl)
    FrameLayout saveImageFl;

    /**
     * Stays null when the intent has no extras, so onSaveImageClick checks it before indexing.
     */
    private List<BaseImageItem> imgUrls = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preview_image_view);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // POSITION indexes the list after empty entries are removed: with "a.jpg,,b.jpg"
                // and position 1 the viewer opens on b.jpg.
                int position = bundle.getInt("POSITION", 0);
                String imgUrlsJson = bundle.getString("IMG_URLS", "[]");
                boolean fullAddress = false;
                // FULL_ADDRESS defaults to false, so urls are formatted unless the caller asks
                // otherwise.
                if (bundle.containsKey("FULL_ADDRESS"))
                    fullAddress = bundle.getBoolean("FULL_ADDRESS");

                // the urls arrive as a comma separated list
                final String[] urlStr = imgUrlsJson.split(",");
                imgUrls = new ArrayList<>();
                for (int i=0;i<urlStr.length;i++){
                    BaseImageItem baseImageItem  = new BaseImageItem();
                    baseImageItem.setUrl(urlStr[i]);
                    imgUrls.add(baseImageItem);
                }
                // The iterator's remove is used so entries can be dropped while walking the list
                // without a ConcurrentModificationException.
                Iterator<BaseImageItem> iterator = imgUrls.iterator();
                while (iterator.hasNext()) {
                    BaseImageItem imageItem = iterator.next();
                    if (TextUtils.isEmpty(imageItem.getUrl())) {
                        iterator.remove();
                        continue;
                    }
                    // Full addresses keep their url as given; the others get the address format
                    // with the None suffix value.
                    if (fullAddress) {
                        imageItem.setUrl(imageItem.getUrl());
                    } else {
                        imageItem.setUrl(CommonUtils.getImgUrlFormat(imageItem.getUrl(), ImageSuffixType.None.getValue()));
                    }
                }
                imgViewerPv.setImgUrls(imgUrls);
                imgViewerPv.setCurrentPosition(position);

                // The dot indicator is set only when the caller supplies the key; otherwise
                // PicasaView keeps its own default.
                if (bundle.containsKey("DISPLAY_DOT_VIEW_FLAG_KEY")) {
                    imgViewerPv.setDisplayDotView(bundle.getBoolean("DISPLAY_DOT_VIEW_FLAG_KEY", false));
                }

                imgViewerPv.setOnPhotoViewClickListener(photoViewClickListener);
                imgViewerPv.lazyLoad();
            }
        } catch (Exception ex) {
            Logger.L.error("preview image init error:", ex);
        }
    }

    private PicasaView.OnPhotoViewClickListener photoViewClickListener = new PicasaView.OnPhotoViewClickListener() {
        @Override
        public void onPhotoViewClick() {
            RedirectUtils.finishActivity(PreviewImageActivity.this);
        }

        @Override
        public void onOutsidePhotoTap() {
            RedirectUtils.finishActivity(PreviewImageActivity.this);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);
    }

    @OnClick(R.id.save_image_fl)
    public void onSaveImageClick() {
        try {
            if (!ObjectJudge.isNullOrEmpty(imgUrls)) {
                // The viewer's current index picks the item, so it must agree with imgUrls as
                // filtered in init.
                int position = imgViewerPv.getCurrentPosition();
                BaseImageItem item = imgUrls.get(position);

                File dir = StorageUtils.getImageDir();
                // Takes the text after the last dot as extension: "p/q/photo.png" gives "png".
                // With no dot, lastIndexOf returns -1 and the whole url becomes the suffix.
                String suffix = item.getUrl().substring(item.getUrl().lastIndexOf(".") + 1);
                // A GUID without separators makes the file name, such as "<guid>.png" inside
                // StorageUtils.getImageDir().
                String filename = String.format("%s.%s", GlobalUtils.getGuidNoConnect(), suffix);
                File file = new File(dir, filename);
            }
        } catch (Exception ex) {
            Logger.L.error("save image process error:", ex);
        }
    }
}
