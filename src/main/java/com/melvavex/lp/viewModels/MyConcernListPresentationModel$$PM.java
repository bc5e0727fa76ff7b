/*
 * Binds the concern-list model to RoboBinding by name: the framework reads the names declared here
 * and requests each property, data set and event function through the tryToCreate methods, whose
 * branches all forward to the single wrapped presentationModel. Unmatched names or descriptors
 * return null, so each name listed in a set needs a branch. The only state is the model reference,
 * fixed at construction.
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

public class MyConcernListPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * Every getter, setter and function below acts on this instance; it is never reassigned.
     */
    final MyConcernListPresentationModel presentationModel;
    
    public MyConcernListPresentationModel$$PM(MyConcernListPresentationModel presentationModel) {
        super(presentationModel);
        
        this.presentationModel = presentationModel;
    }
    
    public Set<String> propertyNames() {
        // Five simple property names; branch order in tryToCreateProperty does not matter because
        // each branch tests the exact name with equals.
        return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener");
    }
    
    public Set<String> dataSetPropertyNames() {
        // Must match the data source name set in initListView, concernItems, for refresh to
        // re-notify this list.
        return Sets.newHashSet("concernItems");
    }
    
    public Set<MethodDescriptor> eventMethods() {
        // Five event methods; descriptors include parameter types, so notifyPropertyChange needs a
        // String and onItemClickListener an ItemClickEvent, while refresh, initRL and
        // refreshOrNotifyChange take none.
        return Sets.newHashSet(createMethodDescriptor("notifyPropertyChange", String.class), createMethodDescriptor("refresh"), createMethodDescriptor("initRL"), createMethodDescriptor("refreshOrNotifyChange"), createMethodDescriptor("onItemClickListener", ItemClickEvent.class));
    }
    
    public Map<String, Set<String>> propertyDependencies() {
        // No dependencies are declared, so changing one property fires no change for another.
        Map<String, Set<String>> dependencies = Maps.newHashMap();    
        return dependencies;
    }
    
    /**
     * Tests the requested descriptor against each declared one and returns a Function wrapping the
     * matching model call; null means the method is not exposed here.
     */
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        if(methodDescriptor.equals(createMethodDescriptor("notifyPropertyChange", String.class))) {
            return new Function(){
                public Object call(Object... args) {
                    // The single argument is cast to String; a missing argument or other type
                    // throws.
                    presentationModel.notifyPropertyChange((String) args[0]);
                    // Always null, whatever the model method does.
                    return null;
                }
            };
        } else if(methodDescriptor.equals(createMethodDescriptor("refresh"))) {
            return new Function(){
                public Object call(Object... args) {
                    // Re-notifies the property named by getDataSourcePropertyName, concernItems
                    // after initListView.
                    presentationModel.refresh();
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
        } else if(methodDescriptor.equals(createMethodDescriptor("refreshOrNotifyChange"))) {
            return new Function(){
                public Object call(Object... args) {
                    presentationModel.refreshOrNotifyChange();
                    return null;
                }
            };
        } else if(methodDescriptor.equals(createMethodDescriptor("onItemClickListener", ItemClickEvent.class))) {
            return new Function(){
                public Object call(Object... args) {
                    // args[0] must be an ItemClickEvent, otherwise the cast throws.
                    presentationModel.onItemClickListener((ItemClickEvent) args[0]);
                    return null;
                }
            };
        } else {
            // Null tells the caller the descriptor is not one of the five declared here.
            return null;
        }
    }
    
    /**
     * createPropertyDescriptor takes readable then writable; four properties here pass false, true
     * and override only setValue, making them write-only from the view side.
     */
    public SimpleProperty tryToCreateProperty(String propertyName) {
        if(propertyName.equals("onBinderListViewListener")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(OnBinderListViewListener.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<OnBinderListViewListener>(propertyDescriptor){
                public void setValue(OnBinderListViewListener newValue) {
                    presentationModel.setOnBinderListViewListener(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else if(propertyName.equals("dataSourcePropertyName")) {
            // Readable and writable, so the framework can both read and replace the data source
            // name.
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
        } else if(propertyName.equals("listViewID")) {
            // An Integer is pushed into the model through setListViewID; there is no getter for
            // views to read it back.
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
        } else if(propertyName.equals("listViewType")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(ListViewType.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<ListViewType>(propertyDescriptor){
                public void setValue(ListViewType newValue) {
                    presentationModel.setListViewType(newValue);
                }
            };
            return new SimpleProperty(this, propertyDescriptor, getSet);
        } else {
            return null;
        }
    }
    
    /**
     * Only concernItems is served; the getter re-reads getConcernItems on each access, which
     * yields an empty list rather than null before any list is set.
     */
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        if(propertyName.equals("concernItems")) {
            PropertyDescriptor propertyDescriptor = createDataSetPropertyDescriptor(List.class, propertyName);
            AbstractGetSet<?> getSet = new AbstractGetSet<List>(propertyDescriptor){
                public List getValue() {
                    return presentationModel.getConcernItems();
                }
            };
            
            // A fresh item model and wrapper per call; itemViewType is not used, so all rows get
            // the same item model type.
            RefreshableItemPresentationModelFactory itemPresentationModelFactory = new RefreshableItemPresentationModelFactory(){
            	public RefreshableItemPresentationModel create(int itemViewType) {
                    return new MyConcernListItemPresentationModel$$IPM(new MyConcernListItemPresentationModel());
                }
            };
            
            return new DataSetProperty(this, propertyDescriptor, new ListDataSet(itemPresentationModelFactory, getSet), PreInitializingViews.YES);
        } else {
            return null;
        }
    }
}
