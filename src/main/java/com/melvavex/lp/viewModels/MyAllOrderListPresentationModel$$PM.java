/*
 * Exposes the order-list model to the RoboBinding framework by name: the framework asks for the
 * property, data-set and event names, then calls the matching tryToCreate method for each one, and
 * every resulting getter, setter or function forwards to the wrapped presentationModel. The name
 * sets and the if-chains must list the same names, because a name with no branch yields null. No
 * state is kept here beyond the reference to the model.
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

public class MyAllOrderListPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The single target of all forwarding below; assigned once in the constructor.
     */
    final MyAllOrderListPresentationModel presentationModel;
    
    public MyAllOrderListPresentationModel$$PM(MyAllOrderListPresentationModel presentationModel) {
        super(presentationModel);
        
        this.presentationModel = presentationModel;
    }
    
    /**
     * Names of the simple properties; each has a matching branch in tryToCreateProperty, and
     * adding a property means editing both places.
     */
    public Set<String> propertyNames() {
        return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener");
    }
    
    /**
     * The only list-valued property; its name equals the data source name the model stores in
     * initListView, which lets refresh target it.
     */
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet("buyerList");
    }
    
    /**
     * Descriptors pair a name with parameter types, so onItemClickListener is matched only with an
     * ItemClickEvent parameter and notifyPropertyChange only with a String; the other three take
     * no arguments.
     */
    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet(createMethodDescriptor("onItemClickListener", ItemClickEvent.class), createMethodDescriptor("notifyPropertyChange", String.class), createMethodDescriptor("refreshOrNotifyChange"), createMethodDescriptor("initRL"), createMethodDescriptor("refresh"));
    }
    
    /**
     * Empty map: no property is declared to depend on another, so a change to one is never
     * reported as a change to others.
     */
    public Map<String, Set<String>> propertyDependencies() {
        Map<String, Set<String>> dependencies = Maps.newHashMap();    
        return dependencies;
    }
    
    /**
     * Builds a descriptor for each declared method in turn and compares it with the request; the
     * first equal one yields a Function calling the same-named model method, and no match yields
     * null.
     */
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        if(methodDescriptor.equals(createMethodDescriptor("onItemClickListener", ItemClickEvent.class))) {
            return new Function(){
                public Object call(Object... args) {
                    // args[0] must be present and an ItemClickEvent, or the index or cast throws.
                    presentationModel.onItemClickListener((ItemClickEvent) args[0]);
                    // The Function always returns null, dropping any value the model method might
                    // return.
                    return null;
                }
            };
        } else if(methodDescriptor.equals(createMethodDescriptor("notifyPropertyChange", String.class))) {
            return new Function(){
                public Object call(Object... args) {
                    // Same single-argument contract, here with a String.
                    presentationModel.notifyPropertyChange((String) args[0]);
                    return null;
                }
            };
        } else if(methodDescriptor.equals(createMethodDescriptor("refreshOrNotifyChange"))) {
            return new Function(){
                public Object call(Object... args) {
                    presentationModel.refreshOrNotifyChange();
                    return null;
                }
            };
        } else if(methodDescriptor.equals(createMethodDescriptor("initRL"))) {
            return new Function(){
                public Object call(Object... args) {
                    presentationModel.initRL();
                    return null;
                }
            };
        } else if(methodDescriptor.equals(createMethodDescriptor("refresh"))) {
            return new Function(){
                public Object call(Object... args) {
                    // The model's refresh re-notifies whichever property dataSourcePropertyName
                    // names, buyerList once initListView has run.
                    presentationModel.refresh();
                    return null;
                }
            };
        } else {
            return null;
        }
    }
    
    /**
     * The two booleans passed to createPropertyDescriptor are readable then writable, so four of
     * these properties are write-only: only setValue is overridden and nothing is read back.
     */
    public SimpleProperty tryToCreateProperty(String propertyName) {
        if(propertyName.equals("listViewID")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor){
                public void setValue(Integer newValue) {
                    presentationModel.setListViewID(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if(propertyName.equals("emptyContentView")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(View.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<View>(propertyDescriptor){
                public void setValue(View newValue) {
                    presentationModel.setEmptyContentView(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if(propertyName.equals("onBinderListViewListener")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(OnBinderListViewListener.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<OnBinderListViewListener>(propertyDescriptor){
                public void setValue(OnBinderListViewListener newValue) {
                    presentationModel.setOnBinderListViewListener(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if(propertyName.equals("listViewType")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(ListViewType.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<ListViewType>(propertyDescriptor){
                public void setValue(ListViewType newValue) {
                    presentationModel.setListViewType(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if(propertyName.equals("dataSourcePropertyName")) {
            // The one property built readable and writable, with getValue and setValue both
            // forwarding to the model.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor){
                public String getValue() {
                    return presentationModel.getDataSourcePropertyName();
                }
                public void setValue(String value) {
                    presentationModel.setDataSourcePropertyName(value);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else {
            return null;
        }
    }
    
    /**
     * getValue calls getBuyerList on every read, so the data set sees the list the model holds at
     * that moment, or an empty list if none was set.
     */
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        if(propertyName.equals("buyerList")) {
            PropertyDescriptor propertyDescriptor = createDataSetPropertyDescriptor(List.class, propertyName);
            AbstractGetSet<?> getSet = new AbstractGetSet<List>(propertyDescriptor){
                public List getValue() {
                    return presentationModel.getBuyerList();
                }
            };
            
            // create returns a new item model in its wrapper on every call and ignores
            // itemViewType, so every row uses the same item model type.
            RefreshableItemPresentationModelFactory itemPresentationModelFactory = new RefreshableItemPresentationModelFactory(){
            	public RefreshableItemPresentationModel create(int itemViewType) {
                    return new MyAllOrderListItemPresentationModel$$IPM(new MyAllOrderListItemPresentationModel());
                }
            };
            
            return new DataSetProperty(this, propertyDescriptor, new ListDataSet(itemPresentationModelFactory, getSet), PreInitializingViews.YES);
        } else {
            return null;
        }
    }
}
