/*
 * Binds the portrait screen's seven views by resource id into the fields of a PortraitActivity and
 * routes clicks on three of them to its onClick. bind looks up each view in source, casts it to
 * the field's type and assigns it; unbind later clears the same fields. The back icon, the
 * portrait image and the nickname text get a debouncing listener that passes the clicked view
 * through, so onClick must tell them apart by id.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavex.lp.R;
import com.melvavex.resources.CircleImageView;

public class PortraitActivity$$ViewBinder<T extends PortraitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted description names
    // the field and method so the failure message points at the right binding.
    view = finder.findRequiredView(source, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv' and method 'onClick'");
    target.commonTitleBarBackIv = finder.castView(view, R.id.common_title_bar_back_iv, "field 'commonTitleBarBackIv'");
    // DebouncingOnClickListener drops a repeated click that arrives before the first one has been
    // handled, so a fast double tap on the back icon calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    target.commonTitleBarTitleTv = finder.castView(view, R.id.common_title_bar_title_tv, "field 'commonTitleBarTitleTv'");
    view = finder.findRequiredView(source, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    target.commonTitleBarRightTv = finder.castView(view, R.id.common_title_bar_right_tv, "field 'commonTitleBarRightTv'");
    view = finder.findRequiredView(source, R.id.user_portrait, "field 'userPortrait' and method 'onClick'");
    target.userPortrait = finder.castView(view, R.id.user_portrait, "field 'userPortrait'");
    // The same listener type is used for the portrait, so quick repeated taps cannot open the
    // image picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_nick, "field 'userNick'");
    target.userNick = finder.castView(view, R.id.user_nick, "field 'userNick'");
    view = finder.findRequiredView(source, R.id.activity_portrait, "field 'activityPortrait'");
    target.activityPortrait = finder.castView(view, R.id.activity_portrait, "field 'activityPortrait'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv' and method 'onClick'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the views are no longer held through the target after
    // unbinding.
    target.commonTitleBarBackIv = null;
    target.commonTitleBarTitleTv = null;
    target.commonTitleBarRightTv = null;
    target.userPortrait = null;
    target.userNick = null;
    target.activityPortrait = null;
    target.nicknameTv = null;
  }
}
