/*
 * Inflates a layout, binds it to a presentation model with RoboBinding, then lets the model set up
 * its list view on the result. A new BinderFactory and ViewBinder are built on each call, and the
 * three-argument form passes false for auto pull-down.
 */
package com.melvavex.lp.databinding;

import android.content.Context;
import android.view.View;

import org.robobinding.ViewBinder;
import org.robobinding.binder.BinderFactory;
import org.robobinding.binder.BinderFactoryBuilder;

public class BinderInstance {

    public <T extends BasePresentationModel> View getContentView(Context context, int layoutId,T cvpm,boolean autoPullDown)
    {
        BinderFactory reusableBinderFactory = new BinderFactoryBuilder().build();
        ViewBinder reusableViewBinder = reusableBinderFactory.createViewBinder(context);
        View contentView = reusableViewBinder.inflateAndBind(layoutId, cvpm);

        // Must follow inflateAndBind, because initListView searches the bound view tree for the
        // list.
        cvpm.initListView(contentView,autoPullDown);
        return contentView;
    }

    public <T extends BasePresentationModel> View getContentView(Context context, int layoutId,T cvpm)
    {
        return getContentView(context,layoutId,cvpm,false);
    }
}
