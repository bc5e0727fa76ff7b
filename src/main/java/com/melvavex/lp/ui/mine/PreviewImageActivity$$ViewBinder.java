/*
 * Binds a PreviewImageActivity's image viewer and save button by id, and makes a debounced click
 * on the save area call onSaveImageClick with no arguments. unbind clears both fields.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.lp.widgets.PicasaView;

public class PreviewImageActivity$$ViewBinder<T extends PreviewImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_viewer_pv, "field 'imgViewerPv'");
    target.imgViewerPv = finder.castView(view, R.id.img_viewer_pv, "field 'imgViewerPv'");
    view = finder.findRequiredView(source, R.id.save_image_fl, "field 'saveImageFl' and method 'onSaveImageClick'");
    target.saveImageFl = finder.castView(view, R.id.save_image_fl, "field 'saveImageFl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveImageClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears both bound views; PreviewImageActivity calls ButterKnife.unbind from onDestroy.
    target.imgViewerPv = null;
    target.saveImageFl = null;
  }
}
