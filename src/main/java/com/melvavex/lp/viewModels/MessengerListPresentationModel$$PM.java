/*
 * Connects a MessengerListPresentationModel to RoboBinding. It advertises which simple properties,
 * list data sets and event methods can be bound, then builds the accessor or callable object for
 * any one of them on request. The three name-set methods state what exists, and the three
 * tryToCreate methods build the matching SimpleProperty, DataSetProperty or Function. Each
 * tryToCreate method returns null for a name it does not know. Every accessor and function
 * forwards to the one wrapped model in presentationModel, so all reads, writes and calls act on
 * that shared instance.
 */
package com.melvavex.lp.viewModels;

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

public class MessengerListPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The wrapped model. It is handed to the superclass and is the only target of every getter,
     * setter and function below.
     */
    final MessengerListPresentationModel presentationModel;

    public MessengerListPresentationModel$$PM(MessengerListPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // These names must match the branches in tryToCreateProperty exactly. A name listed here
        // without a branch would get a null property back.
        return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", 
                "listViewType", "onBinderListViewListener");
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        // messageList is kept apart from the simple properties because tryToCreateDataSetProperty
        // serves it as a list backed by per-item presentation models.
        return Sets.newHashSet("messageList");
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Each descriptor pairs a method name with its parameter types, so the one-argument
        // methods are told apart by signature. tryToCreateFunction rebuilds these same descriptors
        // to match against.
        return Sets.newHashSet(
                createMethodDescriptor("refresh"), 
                createMethodDescriptor("refreshOrNotifyChange"), 
                createMethodDescriptor("onItemClickListener", org.robobinding.widget.adapterview.ItemClickEvent.class), 
                createMethodDescriptor("notifyPropertyChange", String.class), 
                createMethodDescriptor("initRL"));
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // The map is empty, so a change to one property never triggers change notification for
        // another.
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty property;
        // This is a plain if/else chain on the name. Each name appears once, so branch order has
        // no effect, and an unknown name falls through to null.
        if (propertyName.equals("dataSourcePropertyName")) {
            // Both flags are true, which marks the property readable and writable. This matches
            // the getter and setter overridden below.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, 
                    propertyName, true, true);
            @SuppressWarnings("rawtypes")
            AbstractGetSet getterSetter = new AbstractGetSet<String>(propertyDescriptor) {
                @Override
                public String getValue() {
                    return (java.lang.String) presentationModel.getDataSourcePropertyName();
                }
                @Override
                public void setValue(java.lang.String newValue) {
                    presentationModel.setDataSourcePropertyName(newValue);
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getterSetter);
        }
        else if (propertyName.equals("onBinderListViewListener")) {
            // The readable flag is false and only setValue is overridden, so this property can
            // only be written from the binding side. emptyContentView, listViewID and listViewType
            // below follow the same pattern.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(com.melvavex.lp.databinding.OnBinderListViewListener.class, 
                    propertyName, false, true);
            @SuppressWarnings("rawtypes")
            AbstractGetSet getterSetter = new AbstractGetSet<com.melvavex.lp.databinding.OnBinderListViewListener>(propertyDescriptor) {
                @Override
                public void setValue(com.melvavex.lp.databinding.OnBinderListViewListener newValue) {
                    presentationModel.setOnBinderListViewListener(newValue);
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getterSetter);
        }
        else if (propertyName.equals("emptyContentView")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(android.view.View.class, 
                    propertyName, false, true);
            @SuppressWarnings("rawtypes")
            AbstractGetSet getterSetter = new AbstractGetSet<android.view.View>(propertyDescriptor) {
                @Override
                public void setValue(android.view.View newValue) {
                    presentationModel.setEmptyContentView(newValue);
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getterSetter);
        }
        else if (propertyName.equals("listViewID")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.Integer.class, 
                    propertyName, false, true);
            @SuppressWarnings("rawtypes")
            AbstractGetSet getterSetter = new AbstractGetSet<java.lang.Integer>(propertyDescriptor) {
                @Override
                public void setValue(java.lang.Integer newValue) {
                    presentationModel.setListViewID(newValue);
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getterSetter);
        }
        else if (propertyName.equals("listViewType")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(com.melvavex.lp.enums.ListViewType.class, 
                    propertyName, false, true);
            @SuppressWarnings("rawtypes")
            AbstractGetSet getterSetter = new AbstractGetSet<com.melvavex.lp.enums.ListViewType>(propertyDescriptor) {
                @Override
                public void setValue(com.melvavex.lp.enums.ListViewType newValue) {
                    presentationModel.setListViewType(newValue);
                }
            };
            property = new SimpleProperty(this, propertyDescriptor, getterSetter);
        }
        else property = null;
        return property;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        DataSetProperty property;
        if (propertyName.equals("messageList")) {
            // The data set is described by the raw List type alone, so no element type is carried
            // in the descriptor.
            PropertyDescriptor returnTypeDescriptor = createDataSetPropertyDescriptor(java.util.List.class, 
                    propertyName);
            @SuppressWarnings({"rawtypes"})
            AbstractGetSet getterSetter = new AbstractGetSet<java.util.List>(returnTypeDescriptor) {
                @Override
                public java.util.List getValue() {
                    // getMessageList never returns null, so the data set sees an empty list rather
                    // than null when no messages are set.
                    return (java.util.List) presentationModel.getMessageList();
                }
            };
            // itemViewType is ignored. Every row, whatever its type, gets a fresh
            // MessengerListItemPresentationModel wrapped in its binding object.
            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
                @Override
                public RefreshableItemPresentationModel create(int itemViewType) {
                    return new MessengerListItemPresentationModel$$IPM(new MessengerListItemPresentationModel());
                }
            };
            // The ListDataSet reads the list through getterSetter and builds one item model per
            // row through factory. PreInitializingViews.YES is passed through to the framework.
            property = new DataSetProperty(this, returnTypeDescriptor, new ListDataSet(factory, getterSetter), PreInitializingViews.YES);
        }
        else property = null;
        return property;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        Function function;
        // The function is found by comparing against newly built descriptors, which relies on
        // MethodDescriptor equality by name and parameter types.
        if (methodDescriptor.equals(createMethodDescriptor("refresh"))) function = new Function() {
            @Override
            public Object call(Object... args) {
                presentationModel.refresh();
                // The model method is void, so the function returns null.
                return null;
            }
        };
        else if (methodDescriptor.equals(createMethodDescriptor("refreshOrNotifyChange"))) function = new Function() {
            @Override
            public Object call(Object... args) {
                presentationModel.refreshOrNotifyChange();
                return null;
            }
        };
        else if (methodDescriptor.equals(createMethodDescriptor("onItemClickListener", org.robobinding.widget.adapterview.ItemClickEvent.class))) function = new Function() {
            @Override
            public Object call(Object... args) {
                // args[0] is cast without a check. The caller must pass exactly one
                // ItemClickEvent, or an ArrayIndexOutOfBoundsException or ClassCastException
                // follows.
                presentationModel.onItemClickListener((org.robobinding.widget.adapterview.ItemClickEvent)args[0]);
                return null;
            }
        };
        else if (methodDescriptor.equals(createMethodDescriptor("notifyPropertyChange", String.class))) function = new Function() {
            @Override
            public Object call(Object... args) {
                // This follows the same unchecked single-argument rule. The String names the
                // property whose change is announced.
                presentationModel.notifyPropertyChange((java.lang.String)args[0]);
                return null;
            }
        };
        else if (methodDescriptor.equals(createMethodDescriptor("initRL"))) function = new Function() {
            @Override
            public Object call(Object... args) {
                presentationModel.initRL();
                return null;
            }
        };
        else function = null;
        // A null result tells the caller that this model has no such event method.
        return function;
    }
}
