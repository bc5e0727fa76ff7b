/*
 * Exposes an AttentionListPresentationModel to the RoboBinding framework by name. Three methods
 * report which simple properties, which list data set and which event methods exist, and the
 * tryToCreate methods build, on request, property or function objects that forward reads, writes
 * and calls to the one wrapped model held in a final field. Every name returned by the three set
 * methods has a matching string branch in a tryToCreate method, so adding a binding means editing
 * both places together. Rows of the user list are built through a factory that wraps a new item
 * model for each row.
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

public class AttentionListPresentationModel$$PM extends AbstractPresentationModelObject {
    
    /**
     * Shared target of every accessor and function below; it is set once in the constructor and
     * never replaced.
     */
    final AttentionListPresentationModel presentationModel;
    
    /**
     * The same model goes to the superclass and to the field, so both sides act on one instance.
     */
    public AttentionListPresentationModel$$PM(AttentionListPresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }
    
    @Override
    public Set<String> propertyNames() {
        // Names here must match the equals checks in tryToCreateProperty exactly, including case;
        // a name listed here without a branch there yields a null property.
        return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener");
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        // "userList" is the only list-valued binding and must equal the data source name the model
        // sets in initListView, so that refresh targets this set.
        return Sets.newHashSet("userList");
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Each descriptor pairs a method name with its parameter types, and tryToCreateFunction
        // rebuilds the same descriptors and relies on equality, so a no-argument "refresh" and a
        // one-String "notifyPropertyChange" are separate entries.
        return Sets.newHashSet(createMethodDescriptor("notifyPropertyChange", String.class),
                               createMethodDescriptor("initRL"),
                               createMethodDescriptor("onItemClickListener", ItemClickEvent.class),
                               createMethodDescriptor("refresh"),
                               createMethodDescriptor("refreshOrNotifyChange"));
    }
    
    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // Returned empty, so no property lists other properties it depends on.
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
        
    }
    
    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty property;
        if(propertyName.equals("listViewID")) {
            // The two flags mark listViewID as not readable but writable, so only setValue is
            // overridden and the binding can push an id into the model without reading one back.
            PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class,
                                                                     propertyName,
                                                                     false,
                                                                     true);
            // Forwards each bound write straight to the model with no conversion.
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor) {
                
                @Override
                public void setValue(Integer value) {
                    presentationModel.setListViewID(value);
                }
            };
            
            property = new SimpleProperty(this,
                                          descriptor,
                                          getSet);
        } else if(propertyName.equals("emptyContentView")) {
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
        } else if(propertyName.equals("dataSourcePropertyName")) {
            // dataSourcePropertyName is the one property flagged both readable and writable, so it
            // is the only branch here that also overrides getValue.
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
        } else {
            // Any name not handled above lands here, and null tells the caller that no simple
            // property exists for it.
            property = null;
        }
        return property;
    }
    
    
    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        DataSetProperty property;
        if(propertyName.equals("userList")) {
            PropertyDescriptor descriptor = createDataSetPropertyDescriptor(List.class,
                                                                            propertyName);
            // A raw List is used because the descriptor is built from List.class; getValue
            // delegates to getUserList, which never returns null.
            AbstractGetSet<?> getSet = new AbstractGetSet<List>(descriptor) {
                
                @Override
                public List getValue() {
                    return presentationModel.getUserList();
                }
            };
            
            // create ignores itemViewType, so every row uses the same item model type, and each
            // call gives a fresh AttentionListItemPresentationModel wrapped in its binding
            // adapter.
            RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
                
                @Override
                public RefreshableItemPresentationModel create(int itemViewType) {
                    return new AttentionListItemPresentationModel$$IPM(new AttentionListItemPresentationModel());
                }
            };
            
            // The ListDataSet reads the list through getSet and takes row models from the factory;
            // PreInitializingViews.YES is passed as the view pre-initialization setting.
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
        // Each branch rebuilds a descriptor and compares it with equals; the first match returns a
        // new Function bound to the model.
        if(descriptor.equals(createMethodDescriptor("notifyPropertyChange", String.class))) {
            return new Function() {
                
                @Override
                public Object call(Object... args) {
                    // The caller must put a String in args[0]; a missing argument or another type
                    // makes this line throw before the model is reached.
                    presentationModel.notifyPropertyChange((String) args[0]);
                    // The model method is void, so the function returns null as its result.
                    return null;                    
                }
            };
        } else if(descriptor.equals(createMethodDescriptor("initRL"))) {
            return new Function() {
                
                @Override
                public Object call(Object... args) {
                    presentationModel.initRL();
                    return null;                    
                }
            };
        } else if(descriptor.equals(createMethodDescriptor("onItemClickListener", ItemClickEvent.class))) {
            return new Function() {
                
                @Override
                public Object call(Object... args) {
                    // args[0] must be the ItemClickEvent for the clicked row; the cast fails on
                    // any other type.
                    presentationModel.onItemClickListener((ItemClickEvent) args[0]);
                    return null;                    
                }
            };
        } else if(descriptor.equals(createMethodDescriptor("refresh"))) {
            return new Function() {
                
                @Override
                public Object call(Object... args) {
                    // refresh takes no arguments, so args is ignored here and in the next branch.
                    presentationModel.refresh();
                    return null;                    
                }
            };
        } else if(descriptor.equals(createMethodDescriptor("refreshOrNotifyChange"))) {
            return new Function() {
                
                @Override
                public Object call(Object... args) {
                    // Calls the no-argument refreshOrNotifyChange, which is distinct from the
                    // one-String overload that the model's refresh uses.
                    presentationModel.refreshOrNotifyChange();
                    return null;                    
                }
            };
        }
        // Reached for any descriptor that matches none of the branches; null means no function
        // exists for it.
        return null;
    }    
}
