/*
 * Exposes SelectAddressListPresentationModel to the RoboBinding runtime by listing the simple
 * properties, data-set properties and event methods a layout may bind, and building a binding
 * object for each name on request. tryToCreateProperty, tryToCreateDataSetProperty and
 * tryToCreateFunction each match the request against the names declared in propertyNames,
 * dataSetPropertyNames and eventMethods, and return null for anything else. Every getter, setter
 * and function forwards straight to the one wrapped presentationModel, so all state lives there
 * and this class keeps none of its own.
 */
package com.melvavex.lp.viewModels;

import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.enums.ListViewType;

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

public class SelectAddressListPresentationModel$$PM extends AbstractPresentationModelObject {

    /**
     * The wrapped model, which is also handed to the superclass. Every accessor and function below
     * reads or writes through it.
     */
    final SelectAddressListPresentationModel presentationModel;

    public SelectAddressListPresentationModel$$PM(SelectAddressListPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    public Set<String> propertyNames() {
        // These names must match the branches of tryToCreateProperty exactly, because a listed
        // name with no branch there would yield a null property. Four of the five can only be
        // written from the binding side; dataSourcePropertyName can also be read.
        return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener");
    }

    public Set<String> dataSetPropertyNames() {
        // The only list-backed property, so it is served by tryToCreateDataSetProperty rather than
        // tryToCreateProperty.
        return Sets.newHashSet("selectAddressItems");
    }

    public Set<MethodDescriptor> eventMethods() {
        // Each descriptor pairs a method name with its parameter types: notifyPropertyChange is
        // registered as taking one String and onItemClickListener as taking one ItemClickEvent.
        // tryToCreateFunction rebuilds identical descriptors in order to match these.
        return Sets.newHashSet(createMethodDescriptor("refreshOrNotifyChange"), createMethodDescriptor("refresh"), createMethodDescriptor("initRL"), createMethodDescriptor("onItemClickListener", ItemClickEvent.class), createMethodDescriptor("notifyPropertyChange", String.class));
    }

    public Map<String, Set<String>> propertyDependencies() {
        // The map is empty, so no property is declared to depend on another, and a change to one
        // property triggers no notification for any other through this table.
        Map<String, Set<String>> dependencyMap = Maps.newHashMap();
        return dependencyMap;
    }

    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty tryToCreateProperty;
        if (propertyName.equals("emptyContentView")) {
            // The two flags line up with the accessors the anonymous AbstractGetSet overrides.
            // Here false, true goes with a setter only, so the view can push a View in but cannot
            // read it back.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(android.view.View.class, propertyName, false, true);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<android.view.View>(propertyDescriptor) {
                public void setValue(android.view.View newValue) {
                    presentationModel.setEmptyContentView(newValue);
                }
            });
        } else if (propertyName.equals("listViewID")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.Integer.class, propertyName, false, true);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<java.lang.Integer>(propertyDescriptor) {
                public void setValue(java.lang.Integer newValue) {
                    presentationModel.setListViewID(newValue);
                }
            });
        } else if (propertyName.equals("onBinderListViewListener")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(OnBinderListViewListener.class, propertyName, false, true);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<OnBinderListViewListener>(propertyDescriptor) {
                public void setValue(OnBinderListViewListener newValue) {
                    presentationModel.setOnBinderListViewListener(newValue);
                }
            });
        } else if (propertyName.equals("dataSourcePropertyName")) {
            // dataSourcePropertyName is the only property created with both flags true, and its
            // AbstractGetSet accordingly overrides both getValue and setValue.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.String.class, propertyName, true, true);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<java.lang.String>(propertyDescriptor) {
                public java.lang.String getValue() {
                    return presentationModel.getDataSourcePropertyName();
                }

                public void setValue(java.lang.String newValue) {
                    presentationModel.setDataSourcePropertyName(newValue);
                }
            });
        } else if (propertyName.equals("listViewType")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(ListViewType.class, propertyName, false, true);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<ListViewType>(propertyDescriptor) {
                public void setValue(ListViewType newValue) {
                    presentationModel.setListViewType(newValue);
                }
            });
        } else
            tryToCreateProperty = null;
        return tryToCreateProperty;
    }

    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        DataSetProperty tryToCreateDataSetProperty;
        if (propertyName.equals("selectAddressItems")) {
            // Declared with the raw List type, so list elements are not type-checked here; the
            // item type comes from the factory below.
            PropertyDescriptor propertyDescriptor = createDataSetPropertyDescriptor(java.util.List.class, propertyName);
            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
                // The factory ignores index and wraps a fresh
                // SelectAddressListItemPresentationModel in its $$IPM class on every call, so item
                // models share no state.
                public RefreshableItemPresentationModel create(int index) {
                    return new SelectAddressListItemPresentationModel$$IPM(new SelectAddressListItemPresentationModel());
                }
            };
            // The data set reads its list through getSelectAddressItems, which returns an empty
            // list rather than null before any items are set, so an unset list shows as zero rows.
            tryToCreateDataSetProperty = new DataSetProperty(this, propertyDescriptor, new ListDataSet(factory, new AbstractGetSet<java.util.List>(propertyDescriptor) {
                public java.util.List getValue() {
                    return presentationModel.getSelectAddressItems();
                }
            }), PreInitializingViews.YES);
        } else
            tryToCreateDataSetProperty = null;
        return tryToCreateDataSetProperty;
    }

    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        Function tryToCreateFunction;
        // Descriptors are compared by value, so a known name with different parameter types, for
        // example refresh taking one String, matches no branch and yields null.
        if (methodDescriptor.equals(createMethodDescriptor("refreshOrNotifyChange"))) {
            tryToCreateFunction = new Function() {
                // The wrapped methods return nothing, so each Function returns null.
                public Object call(Object... arguments) {
                    presentationModel.refreshOrNotifyChange();
                    return null;
                }
            };
        } else if (methodDescriptor.equals(createMethodDescriptor("refresh"))) {
            tryToCreateFunction = new Function() {
                public Object call(Object... arguments) {
                    presentationModel.refresh();
                    return null;
                }
            };
        } else if (methodDescriptor.equals(createMethodDescriptor("initRL"))) {
            tryToCreateFunction = new Function() {
                public Object call(Object... arguments) {
                    presentationModel.initRL();
                    return null;
                }
            };
        } else if (methodDescriptor.equals(createMethodDescriptor("onItemClickListener", ItemClickEvent.class))) {
            tryToCreateFunction = new Function() {
                public Object call(Object... arguments) {
                    // Expects exactly one argument of type ItemClickEvent. A missing argument
                    // throws ArrayIndexOutOfBoundsException, and a wrong type throws
                    // ClassCastException.
                    presentationModel.onItemClickListener((org.robobinding.widget.adapterview.ItemClickEvent) arguments[0]);
                    return null;
                }
            };
        } else if (methodDescriptor.equals(createMethodDescriptor("notifyPropertyChange", String.class))) {
            tryToCreateFunction = new Function() {
                public Object call(Object... arguments) {
                    // Same single-argument contract as above, with the argument cast to String.
                    presentationModel.notifyPropertyChange((java.lang.String) arguments[0]);
                    return null;
                }
            };
        } else
            tryToCreateFunction = null;
        return tryToCreateFunction;
    }
}
