/*
 * Lets RoboBinding bind to a PreProfitListPresentationModel. It names the model's properties, its
 * single data set and its event methods, then builds, for each requested name or method
 * descriptor, an accessor or Function that forwards to the model. Four properties can only be set,
 * while dataSourcePropertyName can be both read and set. The "borrowList" data set turns each
 * element of the list into a row through PreProfitListItemPresentationModel$$IPM, and any name or
 * descriptor that no branch handles yields null.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.enums.ListViewType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.annotation.PreInitializingViews;
import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModel;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModelFactory;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.ListDataSet;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;
import org.robobinding.util.Maps;
import org.robobinding.util.Sets;
import org.robobinding.widget.adapterview.ItemClickEvent;

public class PreProfitListPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * Model that every accessor and Function below calls into.
     */
    final PreProfitListPresentationModel presentationModel;

    public PreProfitListPresentationModel$$PM(PreProfitListPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // Each name has a branch in tryToCreateProperty; as a set, its order carries no meaning.
        return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener");
    }
    @Override
    public Set<String> dataSetPropertyNames() {
        // The only data-set property; it is built by tryToCreateDataSetProperty, not
        // tryToCreateProperty.
        return Sets.newHashSet("borrowList");
    }
    @Override
    public Set<MethodDescriptor> eventMethods() {
        // A descriptor pairs a method name with its parameter types. tryToCreateFunction rebuilds
        // the same descriptors and matches them with equals, so a name or parameter type changed
        // in one place but not the other leaves that method unmatched.
        return Sets.newHashSet(createMethodDescriptor("onItemClickListener", ItemClickEvent.class), createMethodDescriptor("refresh"), createMethodDescriptor("initRL"), createMethodDescriptor("notifyPropertyChange", String.class), createMethodDescriptor("refreshOrNotifyChange"));
    }
    @Override
    public Map<String, Set<String>> propertyDependencies() {
        final Map<String, Set<String>> dependencies = Maps.newHashMap();

        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        if (propertyName.equals("onBinderListViewListener")) {
            // Readable false, writable true: only setValue is overridden, so this property can be
            // set but not read.
            PropertyDescriptor pd = createPropertyDescriptor(OnBinderListViewListener.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<OnBinderListViewListener>(pd) {
                @Override
                public void setValue(OnBinderListViewListener onBinderListViewListener) {
                    presentationModel.setOnBinderListViewListener(onBinderListViewListener);
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("listViewType")) {
            PropertyDescriptor pd = createPropertyDescriptor(ListViewType.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<ListViewType>(pd) {
                @Override
                public void setValue(ListViewType listViewType) {
                    presentationModel.setListViewType(listViewType);
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("emptyContentView")) {
            PropertyDescriptor pd = createPropertyDescriptor(View.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<View>(pd) {
                @Override
                public void setValue(View view) {
                    presentationModel.setEmptyContentView(view);
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("listViewID")) {
            PropertyDescriptor pd = createPropertyDescriptor(Integer.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(pd) {
                @Override
                public void setValue(Integer integer) {
                    presentationModel.setListViewID(integer);
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("dataSourcePropertyName")) {
            // The only property that is both readable and writable, hence the two overrides. The
            // model's refresh passes this name on to refreshOrNotifyChange.
            PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, true, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(pd) {
                @Override
                public String getValue() {
                    return presentationModel.getDataSourcePropertyName();
                }

                @Override
                public void setValue(String propertyName) {
                    presentationModel.setDataSourcePropertyName(propertyName);
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        if (propertyName.equals("borrowList")) {
            PropertyDescriptor pd = createDataSetPropertyDescriptor(List.class, propertyName);
            AbstractGetSet<List<?>> getSet = new AbstractGetSet<List<?>>(pd) {
                @Override
                public List<?> getValue() {
                    // getBorrowList never returns null; with no list set it hands back a new empty
                    // ArrayList.
                    return presentationModel.getBorrowList();
                }
            };
            // Each call builds a fresh row model and wrapper. itemViewType is ignored, so every
            // row gets the same kind of model.
            RefreshableItemPresentationModelFactory itemPresentationModelFactory = new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel create(int itemViewType) {
                    return new PreProfitListItemPresentationModel$$IPM(new PreProfitListItemPresentationModel());
                }
            };
            ListDataSet listDataSet = new ListDataSet(itemPresentationModelFactory, getSet);
            return new DataSetProperty(this, pd, listDataSet, PreInitializingViews.YES);
        }
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        // Each branch compares against a freshly built descriptor. args holds the call's arguments
        // in declaration order, so args[0] is the ItemClickEvent here.
        if (methodDescriptor.equals(createMethodDescriptor("onItemClickListener", ItemClickEvent.class))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.onItemClickListener((ItemClickEvent) args[0]);
                    // Every forwarded method returns void, so each Function returns null.
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(createMethodDescriptor("refresh"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.refresh();
                    return null;
                }
            };
        }
        if (methodDescriptor.equals(createMethodDescriptor("initRL"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.initRL();
                    return null;
                }
            };
        }
        // The single String argument is cast from args[0]; an argument of another type throws
        // ClassCastException.
        if (methodDescriptor.equals(createMethodDescriptor("notifyPropertyChange", String.class))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.notifyPropertyChange((String) args[0]);
                    return null;
                }
            };
        }
        // Matches the no-argument refreshOrNotifyChange, not the one taking a String that refresh
        // calls.
        if (methodDescriptor.equals(createMethodDescriptor("refreshOrNotifyChange"))) {
            return new Function() {
                @Override
                public Object call(Object... args) {
                    presentationModel.refreshOrNotifyChange();
                    return null;
                }
            };
        }
        // Null means that no method of this model matches the descriptor.
        return null;
    }
}
