/*
 * Connects a NusringListPresentationModel to RoboBinding without reflection. It names the model's
 * simple properties, its one data set and its event methods, then builds property and Function
 * objects on request whose accessors call the wrapped model directly. Each tryToCreate method
 * compares the request against fixed names or descriptors and returns null on no match. The
 * nursingItems data set makes a fresh item model and wrapper pair for every row requested.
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

public class NusringListPresentationModel$$PM extends AbstractPresentationModelObject {

  /**
   * All accessors and Functions below share this one model, set once in the constructor.
   */
  final NusringListPresentationModel presentationModel;

  public NusringListPresentationModel$$PM(final NusringListPresentationModel presentationModel) {
    // The base class gets the same model, so both act on one object.
    super(presentationModel);
    this.presentationModel = presentationModel;
  }

  @Override
  public Set<String> propertyNames() {
    // Every one of these five names has a string branch in tryToCreateProperty; the two must
    // change together.
    return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener");
  }

  @Override
  public Set<String> dataSetPropertyNames() {
    // nursingItems is the only data set; it must equal the branch below and the name the model
    // stores as its data source.
    return Sets.newHashSet("nursingItems");
  }

  @Override
  public Set<MethodDescriptor> eventMethods() {
    // Descriptors compare name and parameter types, so the no-argument refreshOrNotifyChange here
    // is separate from any overload taking a String.
    return Sets.newHashSet(createMethodDescriptor("onItemClickListener", org.robobinding.widget.adapterview.ItemClickEvent.class), createMethodDescriptor("notifyPropertyChange", java.lang.String.class), createMethodDescriptor("initRL"), createMethodDescriptor("refresh"), createMethodDescriptor("refreshOrNotifyChange"));
  }

  @Override
  public Map<String, Set<String>> propertyDependencies() {
    // No property depends on another, so the map is left empty.
    Map<String, Set<String>> dependencies = Maps.newHashMap();
    return dependencies;
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    SimpleProperty property;
    if (propertyName.equals("emptyContentView")) {
      // Not readable, writable: only setValue is overridden, so the empty-content view can be
      // handed in but not read back here.
      final PropertyDescriptor descriptor = createPropertyDescriptor(android.view.View.class,  propertyName, false, true);
      AbstractGetSet getSet = new AbstractGetSet<android.view.View>(descriptor) {
        @Override
        public void setValue(android.view.View newValue) {
          presentationModel.setEmptyContentView(newValue);
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("dataSourcePropertyName")) {
      // Readable and writable; the only one of the five with both a getter and a setter here.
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
      // Write-only: the listener is passed to the model's setter.
      final PropertyDescriptor descriptor = createPropertyDescriptor(com.melvavex.lp.databinding.OnBinderListViewListener.class,  propertyName, false, true);
      AbstractGetSet getSet = new AbstractGetSet<com.melvavex.lp.databinding.OnBinderListViewListener>(descriptor) {
        @Override
        public void setValue(com.melvavex.lp.databinding.OnBinderListViewListener newValue) {
          presentationModel.setOnBinderListViewListener(newValue);
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("listViewID")) {
      // Write-only list view id.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.Integer.class,  propertyName, false, true);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.Integer>(descriptor) {
        @Override
        public void setValue(java.lang.Integer newValue) {
          presentationModel.setListViewID(newValue);
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("listViewType")) {
      // Write-only list type.
      final PropertyDescriptor descriptor = createPropertyDescriptor(com.melvavex.lp.enums.ListViewType.class,  propertyName, false, true);
      AbstractGetSet getSet = new AbstractGetSet<com.melvavex.lp.enums.ListViewType>(descriptor) {
        @Override
        public void setValue(com.melvavex.lp.enums.ListViewType newValue) {
          presentationModel.setListViewType(newValue);
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else {
      // An unmatched name returns null, meaning no such simple property exists.
      property = null;
    }
    return property;
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    DataSetProperty property;
    if (propertyName.equals("nursingItems")) {
      // The descriptor records only the raw List type, not the element type.
      final PropertyDescriptor descriptor = createDataSetPropertyDescriptor(java.util.List.class, propertyName);
      AbstractGetSet getSet = new AbstractGetSet<java.util.List>(descriptor) {
        @Override
        public java.util.List getValue() {
          // The model returns an empty list instead of null, so the data set sees zero rows when
          // no items are set.
          return presentationModel.getNursingItems();
        }
        
      };
      // itemViewType is ignored; each call makes a new NusringListItemPresentationModel inside a
      // new wrapper, one pair per row.
      RefreshableItemPresentationModelFactory itemPresentationModelFactory = new RefreshableItemPresentationModelFactory() {
        @Override
        public RefreshableItemPresentationModel create(int itemViewType) {
          return new NusringListItemPresentationModel$$IPM(new NusringListItemPresentationModel());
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
    // A new descriptor is built for each comparison, so matching depends on equals over name and
    // parameter types.
    if (methodDescriptor.equals(createMethodDescriptor("onItemClickListener", org.robobinding.widget.adapterview.ItemClickEvent.class))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          // Precondition: args[0] is an ItemClickEvent; it is forwarded unchanged.
          presentationModel.onItemClickListener((org.robobinding.widget.adapterview.ItemClickEvent)  args[0]);
          // The wrapped methods are void, so each Function returns null.
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("notifyPropertyChange", java.lang.String.class))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          // Precondition: args has at least one element that is a String or null, or this cast
          // throws.
          presentationModel.notifyPropertyChange((java.lang.String)  args[0]);
          return null;
        }
      };
    } else if (methodDescriptor.equals(createMethodDescriptor("initRL"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          presentationModel.initRL();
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
