/*
 * Finds the full category list and the hot category list by id, casts both to RecyclerView and
 * stores them in the fragment. unbind sets both fields back to null, which the fragment's request
 * callbacks check before touching the lists.
 */
package com.melvavex.lp.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melvavex.lp.R;

public class CategoryFragment$$ViewBinder<T extends com.melvavex.lp.fragments.CategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_recycler_view, "field 'categoryRecyclerView'");
    target.categoryRecyclerView = (RecyclerView) finder.castView(view, R.id.category_recycler_view, "field 'categoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.hot_category_recycler_view, "field 'hotCategoryRecyclerView'");
    target.hotCategoryRecyclerView = (RecyclerView) finder.castView(view, R.id.hot_category_recycler_view, "field 'hotCategoryRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.categoryRecyclerView = null;
    target.hotCategoryRecyclerView = null;
  }
}
