/*
 * Adapts a FinancialDetailsListItemPresentationModel to the binding framework. propertyNames tells
 * the binder which four names exist, and tryToCreateProperty builds, per requested name, a
 * read-only String property whose getter calls the matching method on the wrapped model. Because
 * each getter calls through on every read, the values follow whatever item the model's updateData
 * last stored. No data sets, event methods or dependencies are declared, so no property is
 * refreshed because another one changed.
 */
package com.melvavex.lp.viewModels;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractItemPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;
import org.robobinding.util.Maps;
import org.robobinding.util.Sets;

/**
 * Exposes balance, money, remarks and time of one account detail row as read-only properties.
 */
public class FinancialDetailsListItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {

  /**
   * The model every property getter reads from; it is fixed at construction.
   */
  final FinancialDetailsListItemPresentationModel itemPresentationModel;

  public FinancialDetailsListItemPresentationModel$$IPM(final FinancialDetailsListItemPresentationModel itemPresentationModel) {
    super(itemPresentationModel);
    this.itemPresentationModel = itemPresentationModel;
  }

  @Override
  public Set<String> propertyNames() {
    // These names must match the branches in tryToCreateProperty; a listed name without a branch
    // there would come back as a null property.
    return Sets.newHashSet("balance", "money", "remarks", "time");
  }

  @Override
  public Set<String> dataSetPropertyNames() {
    return Sets.newHashSet();
  }

  @Override
  public Set<MethodDescriptor> eventMethods() {
    return Sets.newHashSet();
  }

  @Override
  public Map<String, Set<String>> propertyDependencies() {
    // An empty map, so a change to one property never refreshes another.
    Map<String, Set<String>> dependencies = Maps.newHashMap();
    return dependencies;
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    SimpleProperty property;
    if (propertyName.equals("balance")) {
      // The two flags mark the property readable but not writable, so a binding can show the value
      // but cannot push one back.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getBalance();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("money")) {
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getMoney();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("remarks")) {
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getRemarks();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("time")) {
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getTime();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else {
      // Any name other than the four yields null, which tells the caller this object has no such
      // property.
      property = null;
    }
    return property;
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    // Always null: this row model has no data-set properties.
    return null;
  }

  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    // Always null, matching the empty eventMethods set.
    return null;
  }
}
