/*
 * Connects a MyPrepareSellListPresentationModel to RoboBinding without reflection. It lists the
 * names of the simple properties, data-set properties and event methods the model exposes. It then
 * builds property and Function objects on request, and their accessors call straight into the
 * wrapped model. Each tryToCreate method matches the requested name or descriptor against fixed
 * strings and returns null when nothing matches. The single data set, borrowList, makes a new item
 * model and wrapper pair for each row the list asks for.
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

public class MyPrepareSellListPresentationModel$$PM extends AbstractPresentationModelObject {

  /**
   * Every accessor and Function built below reads from or writes to this one model; it is set once
   * in the constructor.
   */
  final MyPrepareSellListPresentationModel presentationModel;

  public MyPrepareSellListPresentationModel$$PM(final MyPrepareSellListPresentationModel presentationModel) {
    // The base class receives the same model, so it and these accessors act on one object.
    super(presentationModel);
    this.presentationModel = presentationModel;
  }

  @Override
  public Set<String> propertyNames() {
    // Each of these five names has a matching string branch in tryToCreateProperty; renaming one
    // side without the other leaves that name unresolved there.
    return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener");
  }

  @Override
  public Set<String> dataSetPropertyNames() {
    // Only borrowList is a data set; the name must equal the branch in tryToCreateDataSetProperty
    // and the string the model stores as its data source name.
    return Sets.newHashSet("borrowList");
  }

  @Override
  public Set<MethodDescriptor> eventMethods() {
    // A descriptor is a method name plus its parameter types, so the no-argument
    // refreshOrNotifyChange listed here is distinct from any overload that takes a String.
    return Sets.newHashSet(createMethodDescriptor("initRL"), createMethodDescriptor("notifyPropertyChange", java.lang.String.class), createMethodDescriptor("refresh"), createMethodDescriptor("onItemClickListener", org.robobinding.widget.adapterview.ItemClickEvent.class), createMethodDescriptor("refreshOrNotifyChange"));
  }

  @Override
  public Map<String, Set<String>> propertyDependencies() {
    // No property depends on another, so the map stays empty and no property change is relayed to
    // another property through it.
    Map<String, Set<String>> dependencies = Maps.newHashMap();
    return dependencies;
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    SimpleProperty property;
    if (propertyName.equals("dataSourcePropertyName")) {
      // The two flags mark this property readable and writable; it is the only one of the five
      // with both a getter and a setter here.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, true);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return presentationModel.getDataSourcePropertyName();
        }
        @Override
        public void setValue(java.lang.String newValue) {
          presentationModel.setDataSourcePropertyName(newValue);
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("onBinderListViewListener")) {
      // Write-only (not readable, writable): only setValue is overridden, so the binder can hand
      // the listener in but this class gives it no getter.
      final PropertyDescriptor descriptor = createPropertyDescriptor(com.melvavex.lp.databinding.OnBinderListViewListener.class,  propertyName, false, true);
      AbstractGetSet getSet = new AbstractGetSet<com.melvavex.lp.databinding.OnBinderListViewListener>(descriptor) {
        @Override
        public void setValue(com.melvavex.lp.databinding.OnBinderListViewListener newValue) {
          presentationModel.setOnBinderListViewListener(newValue);
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("listViewID")) {
      // Write-only like the listener: the binder can set the list view id but gets no getter from
      // this class.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.Integer.class,  propertyName, false, true);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.Integer>(descriptor) {
        @Override
        public void setValue(java.lang.Integer newValue) {
          presentationModel.setListViewID(newValue);
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("listViewType")) {
      // Write-only: the chosen ListViewType goes to the model's setter.
      final PropertyDescriptor descriptor = createPropertyDescriptor(com.melvavex.lp.enums.ListViewType.class,  propertyName, false, true);
      AbstractGetSet getSet = new AbstractGetSet<com.melvavex.lp.enums.ListViewType>(descriptor) {
        @Override
        public void setValue(com.melvavex.lp.enums.ListViewType newValue) {
          presentationModel.setListViewType(newValue);
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("emptyContentView")) {
      // Write-only: the view shown when the list is empty is passed to the model's setter.
      final PropertyDescriptor descriptor = createPropertyDescriptor(android.view.View.class,  propertyName, false, true);
      AbstractGetSet getSet = new AbstractGetSet<android.view.View>(descriptor) {
        @Override
        public void setValue(android.view.View newValue) {
          presentationModel.setEmptyContentView(newValue);
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else {
      // An unmatched name returns null, meaning the model has no such simple property.
      property = null;
    }
    return property;
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    DataSetProperty property;
    if (propertyName.equals("borrowList")) {
      // The descriptor carries only the raw List type, not the element type.
      final PropertyDescriptor descriptor = createDataSetPropertyDescriptor(java.util.List.class, propertyName);
      AbstractGetSet getSet = new AbstractGetSet<java.util.List>(descriptor) {
        @Override
        public java.util.List getValue() {
          // The model's getter never returns null; a null field gives a new empty list, so the
          // data set sees zero rows.
          return presentationModel.getBorrowList();
        }
        
      };
      // itemViewType is ignored; each call builds a new item model inside a new wrapper, so no row
      // shares its item model with another.
      RefreshableItemPresentationModelFactory itemPresentationModelFactory = new RefreshableItemPresentationModelFactory() {
        @Override
        public RefreshableItemPresentationModel create(int itemViewType) {
          return new MyPrepareSellListItemPresentationModel$$IPM(new MyPrepareSellListItemPresentationModel());
        }
        
      };
      ListDataSet dataSet = new ListDataSet(itemPresentationModelFactory, getSet);
      property = new DataSetProperty(this, descriptor, dataSet, PreInitializingViews.YES);
      
    } else {
      property = null;
    }
    return property;
  }

  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    // createMethodDescriptor builds a new descriptor on each test, so matching relies on equals
    // comparing name and parameter types, not identity.
    if (methodDescriptor.equals(createMethodDescriptor("initRL"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          presentationModel.initRL();
          // The wrapped methods return void, so each Function returns null.
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("notifyPropertyChange", java.lang.String.class))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          // Precondition: args holds at least one element that is a String or null; an empty array
          // or another type throws at this cast.
          presentationModel.notifyPropertyChange((java.lang.String)  args[0]);
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("refresh"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          presentationModel.refresh();
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("onItemClickListener", org.robobinding.widget.adapterview.ItemClickEvent.class))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          // Precondition: args[0] is an ItemClickEvent; the event is forwarded unchanged to the
          // model.
          presentationModel.onItemClickListener((org.robobinding.widget.adapterview.ItemClickEvent)  args[0]);
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("refreshOrNotifyChange"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          presentationModel.refreshOrNotifyChange();
          return null;
        }
      };
    } else {
      // No matching descriptor means the model has no such event method.
      return null;
    }
  }
}
