/*
 * Maps a FinancialDetailsListPresentationModel onto RoboBinding's name-based lookup. Three methods
 * list the bindable simple properties, the single account details data set and the event methods,
 * and three tryToCreate methods turn a requested name or descriptor into an object that forwards
 * to the wrapped model. All state lives in that one model, kept in a final field. The name lists
 * and the branches must agree by exact string, and any requested name without a branch yields
 * null. Each row of the details list gets its own item model from a factory.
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

public class FinancialDetailsListPresentationModel$$PM extends AbstractPresentationModelObject {
    
    /**
     * Every property accessor and function created below reads or writes through this one
     * instance.
     */
    final FinancialDetailsListPresentationModel presentationModel;
    
    /**
     * Passing the model to super as well as storing it keeps the framework base and the forwarding
     * code on the same object.
     */
    public FinancialDetailsListPresentationModel$$PM(FinancialDetailsListPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }
    
    @Override
    public Set<String> propertyNames() {
        // These are the same five names as the branches in tryToCreateProperty; a typo on either
        // side leaves that binding unresolved.
        return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener");
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        // Must equal the "accountDetailsList" string the model assigns as its data source name, or
        // refresh would name a set this object does not expose.
        return Sets.newHashSet("accountDetailsList");
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Descriptors are compared by name and parameter types in tryToCreateFunction, so order
        // here does not matter; the set only says which methods may be bound.
        return Sets.newHashSet(createMethodDescriptor("initRL"),
                               createMethodDescriptor("notifyPropertyChange", String.class),
                               createMethodDescriptor("refresh"),
                               createMethodDescriptor("refreshOrNotifyChange"),
                               createMethodDescriptor("onItemClickListener", ItemClickEvent.class));
    }
    
    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // Empty map: no simple property is declared as derived from another.
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
        
    }
    
    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty property;
        if(propertyName.equals("dataSourcePropertyName")) {
            // The flags read as readable and writable, which is why this branch alone supplies
            // both getValue and setValue.
            PropertyDescriptor descriptor = createPropertyDescriptor(String.class,
                                                                     propertyName,
                                                                     true,
                                                                     true);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor) {
                
                @Override
                public String getValue() {
                    return presentationModel.getDataSourcePropertyName();
                }
                
                @Override
                public void setValue(String value) {
                    presentationModel.setDataSourcePropertyName(value);
                }
            };
            
            property = new SimpleProperty(this,
                                          descriptor,
                                          getSet);
        } else if(propertyName.equals("emptyContentView")) {
            // Readable false, writable true: the view can set the empty-content view on the model
            // but cannot read it back through this property.
            PropertyDescriptor descriptor = createPropertyDescriptor(View.class,
                                                                     propertyName,
                                                                     false,
                                                                     true);
            AbstractGetSet<?> getSet = new AbstractGetSet<View>(descriptor) {
                
                @Override
                public void setValue(View value) {
                    presentationModel.setEmptyContentView(value);
                }
            };
            
            property = new SimpleProperty(this,
                                          descriptor,
                                          getSet);
        } else if(propertyName.equals("listViewType")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(ListViewType.class,
                                                                     propertyName,
                                                                     false,
                                                                     true);
            AbstractGetSet<?> getSet = new AbstractGetSet<ListViewType>(descriptor) {
                
                @Override
                public void setValue(ListViewType value) {
                    presentationModel.setListViewType(value);
                }
            };
            
            property = new SimpleProperty(this,
                                          descriptor,
                                          getSet);
        } else if(propertyName.equals("listViewID")) {
            // The id arrives as a boxed Integer and is handed to setListViewID unchanged.
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class,
                                                                     propertyName,
                                                                     false,
                                                                     true);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor) {
                
                @Override
                public void setValue(Integer value) {
                    presentationModel.setListViewID(value);
                }
            };
            
            property = new SimpleProperty(this,
                                          descriptor,
                                          getSet);
        } else if(propertyName.equals("onBinderListViewListener")) {
            PropertyDescriptor descriptor = createPropertyDescriptor(OnBinderListViewListener.class,
                                                                     propertyName,
                                                                     false,
                                                                     true);
            AbstractGetSet<?> getSet = new AbstractGetSet<OnBinderListViewListener>(descriptor) {
                
                @Override
                public void setValue(OnBinderListViewListener value) {
                    presentationModel.setOnBinderListViewListener(value);
                }
            };
            
            property = new SimpleProperty(this,
                                          descriptor,
                                          getSet);
        } else {
            // Names outside the five above fall through to null, signalling that no such simple
            // property exists.
            property = null;
        }
        return property;
    }
    
    
    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        DataSetProperty property;
        if(propertyName.equals("accountDetailsList")) {
            PropertyDescriptor descriptor = createDataSetPropertyDescriptor(List.class,
                                                                            propertyName);
            // Read-only accessor; getAccountDetailsList substitutes an empty list for null, so the
            // data set always gets a list.
            AbstractGetSet<?> getSet = new AbstractGetSet<List>(descriptor) {
                
                @Override
                public List getValue() {
                    return presentationModel.getAccountDetailsList();
                }
            };
            
            // itemViewType is not used, so one row model type serves all rows; each call creates a
            // new FinancialDetailsListItemPresentationModel and its wrapper, so rows share no item
            // state.
            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
                
                @Override
                public RefreshableItemPresentationModel create(int itemViewType) {
                    return new FinancialDetailsListItemPresentationModel$$IPM(new FinancialDetailsListItemPresentationModel());
                }
            };
            
            // Combines the descriptor, a ListDataSet over the accessor and factory, and
            // PreInitializingViews.YES into the property returned for "accountDetailsList".
            property = new DataSetProperty(this,
                                           descriptor,
                                           new ListDataSet(factory, getSet),
                                           PreInitializingViews.YES);
        } else {
            property = null;
        }
        return property;
    }
    
    
    @Override
    public Function tryToCreateFunction(MethodDescriptor descriptor) {
        // A fresh descriptor is built for each comparison, and the first equal one returns a
        // Function that calls the matching model method.
        if(descriptor.equals(createMethodDescriptor("initRL"))) {
            return new Function() {
                
                @Override
                public Object call(Object... args) {
                    // Arguments are ignored for the no-parameter methods, and each Function
                    // returns null because the model methods return nothing.
                    presentationModel.initRL();
                    return null;                    
                }
            };
        } else if(descriptor.equals(createMethodDescriptor("notifyPropertyChange", String.class))) {
            return new Function() {
                
                @Override
                public Object call(Object... args) {
                    // Expects exactly one String at args[0]: an empty args array throws
                    // ArrayIndexOutOfBoundsException and a non-String throws ClassCastException.
                    presentationModel.notifyPropertyChange((String) args[0]);
                    return null;                    
                }
            };
        } else if(descriptor.equals(createMethodDescriptor("refresh"))) {
            return new Function() {
                
                @Override
                public Object call(Object... args) {
                    // Invokes the model's refresh, which passes the current data source property
                    // name to refreshOrNotifyChange.
                    presentationModel.refresh();
                    return null;                    
                }
            };
        } else if(descriptor.equals(createMethodDescriptor("refreshOrNotifyChange"))) {
            return new Function() {
                
                @Override
                public Object call(Object... args) {
                    presentationModel.refreshOrNotifyChange();
                    return null;                    
                }
            };
        } else if(descriptor.equals(createMethodDescriptor("onItemClickListener", ItemClickEvent.class))) {
            return new Function() {
                
                @Override
                public Object call(Object... args) {
                    // The ItemClickEvent is only cast and passed through, otherwise untouched.
                    presentationModel.onItemClickListener((ItemClickEvent) args[0]);
                    return null;                    
                }
            };
        }
        // Reached only by descriptors that match none of the five branches, so the caller gets no
        // function.
        return null;
    }    
}
