/*
 * Exposes the nursing order list model to RoboBinding by name. It reports its simple property
 * names, one list data set and five event methods, then creates a property or function on request
 * that forwards every get, set or call to the wrapped model. That model is the only shared state.
 * The binding layer reads the name sets, then calls the matching tryToCreate method for each name;
 * unknown names yield null. Rows of the data set come from getNursingOrderList, and each row gets
 * its own new item model.
 */
package com.melvavex.lp.viewModels;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.annotation.PreInitializingViews;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModel;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModelFactory;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.ListDataSet;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.util.Maps;
import org.robobinding.util.Sets;
import org.robobinding.widget.adapterview.ItemClickEvent;

public class MyNurstingListPresentationModel$$PM extends AbstractPresentationModelObject
{

  /**
   * Captured by every anonymous accessor and function below, so it is final and assigned once in
   * the constructor.
   */
  final MyNurstingListPresentationModel presentationModel;

  public MyNurstingListPresentationModel$$PM(MyNurstingListPresentationModel presentationModel)
  {
    super(presentationModel);
    // Kept here with its concrete type so the accessors can reach setters that the base class does
    // not know about.
    this.presentationModel = presentationModel;
  }

  @Override
  public Set<String> propertyNames()
  {
    // These five names must match the strings checked in tryToCreateProperty one for one.
    return Sets.newHashSet(new String[] { "dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener" });
  }

  @Override
  public Set<String> dataSetPropertyNames()
  {
    // The only data set; its name must equal the string checked in tryToCreateDataSetProperty.
    return Sets.newHashSet(new String[] { "nursingOrderList" });
  }

  @Override
  public Set<MethodDescriptor> eventMethods()
  {
    // Descriptors compare by name and parameter types, so notifyPropertyChange and
    // onItemClickListener match only their one-argument forms, and the other three match only
    // their no-argument forms.
    return Sets.newHashSet(new MethodDescriptor[] { createMethodDescriptor("refresh"), createMethodDescriptor("refreshOrNotifyChange"), createMethodDescriptor("onItemClickListener", ItemClickEvent.class), createMethodDescriptor("notifyPropertyChange", String.class), createMethodDescriptor("initRL") });
  }

  @Override
  public Map<String, Set<String>> propertyDependencies()
  {
    // No dependencies are declared, so the map is returned empty.
    Map<String, Set<String>> propertyDependencies = Maps.newHashMap();
    return propertyDependencies;
  }

  @Override
  public org.robobinding.property.SimpleProperty tryToCreateProperty(String propertyName)
  {
    // Stays null when propertyName matches none of the five branches.
    org.robobinding.property.SimpleProperty property = null;
    if( propertyName.equals("listViewID") )
    {
      // Write-only: the first flag is false and no getValue is overridden.
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, false, true);
      AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor)
      {
        @Override
        public void setValue(Integer value)
        {
          presentationModel.setListViewID(value);
        }
      };
      property = new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
    }
    else if( propertyName.equals("onBinderListViewListener") )
    {
      // Write-only; the listener goes into the model and cannot be read back through binding.
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(com.melvavex.lp.databinding.OnBinderListViewListener.class, propertyName, false, true);
      AbstractGetSet<?> getSet = new AbstractGetSet<com.melvavex.lp.databinding.OnBinderListViewListener>(propertyDescriptor)
      {
        @Override
        public void setValue(com.melvavex.lp.databinding.OnBinderListViewListener listener)
        {
          presentationModel.setOnBinderListViewListener(listener);
        }
      };
      property = new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
    }
    else if( propertyName.equals("emptyContentView") )
    {
      // Write-only; hands the model the view to use when the list is empty.
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(android.view.View.class, propertyName, false, true);
      AbstractGetSet<?> getSet = new AbstractGetSet<android.view.View>(propertyDescriptor)
      {
        @Override
        public void setValue(android.view.View view)
        {
          presentationModel.setEmptyContentView(view);
        }
      };
      property = new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
    }
    else if( propertyName.equals("dataSourcePropertyName") )
    {
      // Both flags are true and both accessors are overridden, so the binding can read the
      // configured data source name as well as set it.
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
      AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor)
      {
        @Override
        public String getValue()
        {
          return presentationModel.getDataSourcePropertyName();
        }

        @Override
        public void setValue(String value)
        {
          presentationModel.setDataSourcePropertyName(value);
        }
      };
      property = new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
    }
    else if( propertyName.equals("listViewType") )
    {
      // Write-only; sets which list view type the model uses.
      PropertyDescriptor propertyDescriptor = createPropertyDescriptor(com.melvavex.lp.enums.ListViewType.class, propertyName, false, true);
      AbstractGetSet<?> getSet = new AbstractGetSet<com.melvavex.lp.enums.ListViewType>(propertyDescriptor)
      {
        @Override
        public void setValue(com.melvavex.lp.enums.ListViewType viewTypeEnum)
        {
          presentationModel.setListViewType(viewTypeEnum);
        }
      };
      property = new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
    }
    return property;
  }

  @Override
  public org.robobinding.property.DataSetProperty tryToCreateDataSetProperty(String propertyName)
  {
    // Null unless the name is nursingOrderList.
    org.robobinding.property.DataSetProperty result = null;


    if( propertyName.equals("nursingOrderList") )
    {
      PropertyDescriptor propertyDescriptor = createDataSetPropertyDescriptor(List.class, propertyName);
      AbstractGetSet<?> getSet = new AbstractGetSet<List>(propertyDescriptor)
      {
        @Override
        @SuppressWarnings({"unchecked"})
        public java.util.List getValue()
        {
          // Never returns null, since the model's getter falls back to a new empty list.
          return presentationModel.getNursingOrderList();
        }
      };

      RefreshableItemPresentationModelFactory itemPresentationModelFactory = new RefreshableItemPresentationModelFactory()
      {
        @Override
        public RefreshableItemPresentationModel create(final int index)
        {
          // Ignores the index and builds a new item model with no row data for each row; this file
          // uses the plain item model, not the "All" variant.
          return new MyNurstingListItemPresentationModel$$IPM(new MyNurstingListItemPresentationModel());
        }
      };

      // Combines the row factory with the list getter, so each read goes back to the model's
      // current list.
      result = new org.robobinding.property.DataSetProperty(this, propertyDescriptor, new ListDataSet(itemPresentationModelFactory, getSet), PreInitializingViews.YES );
    }
     return result;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public org.robobinding.function.Function tryToCreateFunction(org.robobinding.function.MethodDescriptor methodDescriptor)
  {
    // Null when the descriptor matches none of the five branches.
    org.robobinding.function.Function function = null;

    if( methodDescriptor.equals(createMethodDescriptor("refresh")) )
    {
      function = new org.robobinding.function.Function()
      {
        Object[] args;

        public Object call(Object... fnParams)
        {
          args = fnParams;
          // Delegates to the model's refresh, which re-notifies the property named by
          // dataSourcePropertyName.
          presentationModel.refresh(
                  );
          return null;
        }
      };
    }
    else if( methodDescriptor.equals(createMethodDescriptor("refreshOrNotifyChange")) )
    {
      function = new org.robobinding.function.Function()
      {
        Object[] args;

        public Object call(Object... fnParams)
        {
          args = fnParams;
          // The no-argument overload; parameters given to call are not used.
          presentationModel.refreshOrNotifyChange(
                   );
          return null;
        }
      };
    }
    else if( methodDescriptor.equals(createMethodDescriptor("onItemClickListener", ItemClickEvent.class)) )
    {
      function = new org.robobinding.function.Function()
      {
        Object[] args;

        public Object call(Object... fnParams)
        {
          args = fnParams;
          // Requires one ItemClickEvent as the first argument; a missing argument or another type
          // throws.
          presentationModel.onItemClickListener(
                  (ItemClickEvent) args[0]  );
          return null;
        }
      };
    }
    else if( methodDescriptor.equals(createMethodDescriptor("notifyPropertyChange", String.class)) )
    {
      function = new org.robobinding.function.Function()
      {
        Object[] args;

        public Object call(Object... fnParams)
        {
          args = fnParams;
          // Requires one String as the first argument; an empty array throws
          // ArrayIndexOutOfBoundsException.
          presentationModel.notifyPropertyChange(
                  (java.lang.String) args[0]  );
          return null;
        }
      };
    }
    else if( methodDescriptor.equals(createMethodDescriptor("initRL")) )
    {
      function = new org.robobinding.function.Function()
      {
        Object[] args;

        public Object call(Object... fnParams)
        {
          args = fnParams;
          // No arguments are forwarded; the function returns null like every other function here.
          presentationModel.initRL(
                   );
          return null;
        }
      };
    }
    return function;
  }
}
