/*
 * Connects Main's ten view fields to the views of its layout, with no listeners attached. Each id
 * is looked up in source, cast to the field's declared type and stored on the target, and unbind
 * sets all ten fields back to null.
 */
package com.melvavex.lp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvavex.lp.R;
import com.melvavex.resources.arcs.ArcMenu;

public class Main$$ViewBinder<T extends Main> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // castView checks the found view against the field type, so the footer_main_buy view in the
    // layout must be an ArcMenu or binding fails.
    view = finder.findRequiredView(source, R.id.footer_main_buy, "field 'footerMainBuy'");
    target.footerMainBuy = finder.castView(view, R.id.footer_main_buy, "field 'footerMainBuy'");
    view = finder.findRequiredView(source, R.id.arc_mark_rl, "field 'arcMarkRl'");
    target.arcMarkRl = finder.castView(view, R.id.arc_mark_rl, "field 'arcMarkRl'");
    view = finder.findRequiredView(source, R.id.footer_main_tab1, "field 'footerMainTab1'");
    target.footerMainTab1 = finder.castView(view, R.id.footer_main_tab1, "field 'footerMainTab1'");
    view = finder.findRequiredView(source, R.id.footer_main_tab2, "field 'footerMainTab2'");
    target.footerMainTab2 = finder.castView(view, R.id.footer_main_tab2, "field 'footerMainTab2'");
    view = finder.findRequiredView(source, R.id.footer_main_fun_container, "field 'footerMainFunContainer'");
    target.footerMainFunContainer = finder.castView(view, R.id.footer_main_fun_container, "field 'footerMainFunContainer'");
    view = finder.findRequiredView(source, R.id.footer_main_tab3, "field 'footerMainTab3'");
    target.footerMainTab3 = finder.castView(view, R.id.footer_main_tab3, "field 'footerMainTab3'");
    view = finder.findRequiredView(source, R.id.footer_main_tab4, "field 'footerMainTab4'");
    target.footerMainTab4 = finder.castView(view, R.id.footer_main_tab4, "field 'footerMainTab4'");
    // Every lookup here is required, so a layout missing any of these ids fails the whole bind
    // rather than leaving one field null.
    view = finder.findRequiredView(source, R.id.id_main_content, "field 'idMainContent'");
    target.idMainContent = finder.castView(view, R.id.id_main_content, "field 'idMainContent'");
    view = finder.findRequiredView(source, R.id.function_add_img, "field 'functionAddImg'");
    target.functionAddImg = finder.castView(view, R.id.function_add_img, "field 'functionAddImg'");
    // tvMessage is the message badge that Main shows and hides; binding it here is all it needs
    // before the listener set in Main's onCreate uses it.
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
  }

  /**
   * After unbind, any later use of these fields in Main, such as the tab 3 click hiding tvMessage,
   * would meet null.
   */
  @Override public void unbind(T target) {
    target.footerMainBuy = null;
    target.arcMarkRl = null;
    target.footerMainTab1 = null;
    target.footerMainTab2 = null;
    target.footerMainFunContainer = null;
    target.footerMainTab3 = null;
    target.footerMainTab4 = null;
    target.idMainContent = null;
    target.functionAddImg = null;
    target.tvMessage = null;
  }
}
