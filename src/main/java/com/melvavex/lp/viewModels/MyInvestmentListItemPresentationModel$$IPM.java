/*
 * Adapts a MyInvestmentListItemPresentationModel to the binding framework for one investment row.
 * The binder reads the five names from propertyNames and asks tryToCreateProperty for each one.
 * Every branch returns a read-only String property whose getter calls the same-named method of the
 * wrapped model on every read, so no value is cached here. No data-set properties, event methods
 * or dependencies are declared, so each property refreshes only on its own and requests for the
 * other kinds return null.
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
 * Exposes deadline, orderNumber, price, statusText and title of one investment row as read-only
 * properties.
 */
public class MyInvestmentListItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {

  /**
   * The model every getter below calls; it is set once in the constructor.
   */
  final MyInvestmentListItemPresentationModel itemPresentationModel;

  public MyInvestmentListItemPresentationModel$$IPM(final MyInvestmentListItemPresentationModel itemPresentationModel) {
    super(itemPresentationModel);
    this.itemPresentationModel = itemPresentationModel;
  }

  @Override
  public Set<String> propertyNames() {
    // Five names, one more than the order rows: deadline. Each must have a branch in
    // tryToCreateProperty.
    return Sets.newHashSet("deadline", "orderNumber", "price", "statusText", "title");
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
    Map<String, Set<String>> dependencies = Maps.newHashMap();
    // Empty map, so no property depends on another.
    return dependencies;
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    SimpleProperty property;
    if (propertyName.equals("deadline")) {
      // Readable true and writable false, so the deadline can be shown but not set from the view.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          // Read afresh each time the binder asks, so the text follows the model's current item.
          return itemPresentationModel.getDeadline();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("orderNumber")) {
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getOrderNumber();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("price")) {
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getPrice();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("statusText")) {
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getStatusText();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("title")) {
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getTitle();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else {
      // Names outside the five yield null, which the caller reads as no such property.
      property = null;
    }
    return property;
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    // Always null: the row exposes no list-valued properties.
    return null;
  }

  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    // Always null, matching the empty eventMethods set.
    return null;
  }
}
