/*
 * Binds the empty-state layout and the pull-to-refresh list of one presale tab page to the target
 * fragment's fields, and nulls them again on unbind. Each view is found as required and cast to
 * the field's type, so a missing id fails during binding.
 */
package com.melvavex.lp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melvavex.lp.R;
import com.melvavex.resources.xlistview.XRefreshListView;

public class MyWalletYsOneFragment$$ViewBinder<T extends MyWalletYsOneFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
        target.favoriteNoneLayout = finder.castView(view, R.id.favorite_none_layout, "field 'favoriteNoneLayout'");
        view = finder.findRequiredView(source, R.id.mywallYs_xlist, "field 'mywallYsOneFragmentXlist'");
        target.mywallYsOneFragmentXlist = finder.castView(view, R.id.mywallYs_xlist, "field 'mywallYsOneFragmentXlist'");
    }

    /**
     * Called from the fragment's onDestroyView, after which both fields are null until the next
     * bind.
     */
    @Override public void unbind(T target) {
        target.favoriteNoneLayout = null;
        target.mywallYsOneFragmentXlist = null;
    }
}
