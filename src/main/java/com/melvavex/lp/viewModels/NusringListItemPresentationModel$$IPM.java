/*
 * Gives the binder four read-only String properties of one list row, describe, id, price and
 * title. Each property delegates its getter to the wrapped NusringListItemPresentationModel. The
 * row has no data sets and no event methods, so those queries return empty sets and the matching
 * tryToCreate methods return null. One wrapper is built per row by the list's item factory and
 * holds that row's model.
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

public class NusringListItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {

  /**
   * Every getter below reads from this model, set once in the constructor.
   */
  final NusringListItemPresentationModel itemPresentationModel;

  public NusringListItemPresentationModel$$IPM(final NusringListItemPresentationModel itemPresentationModel) {
    // The base class receives the same model object.
    super(itemPresentationModel);
    this.itemPresentationModel = itemPresentationModel;
  }

  @Override
  public Set<String> propertyNames() {
    // Each name here has a matching branch in tryToCreateProperty; the strings must stay identical
    // on both sides.
    return Sets.newHashSet("describe", "id", "price", "title");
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
    // No row property depends on another, so the map stays empty.
    Map<String, Set<String>> dependencies = Maps.newHashMap();
    return dependencies;
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    SimpleProperty property;
    if (propertyName.equals("price")) {
      // Readable but not writable: only getValue is overridden, and it reads the current item's
      // price.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getPrice();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("title")) {
      // Read-only, like price: the title comes from whichever item the model last received in
      // updateData.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getTitle();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("describe")) {
      // Read-only description of the current item.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getDescribe();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("id")) {
      // Read-only id, returned as a String.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getId();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else {
      // Any other name returns null, meaning the row has no such property.
      property = null;
    }
    return property;
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    // Rows expose no nested data sets, so every name returns null.
    return null;
  }

  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    // Rows expose no event methods, so every descriptor returns null.
    return null;
  }
}
