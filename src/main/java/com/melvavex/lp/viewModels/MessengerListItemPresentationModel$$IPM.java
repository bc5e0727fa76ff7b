/*
 * Adapts a MessengerListItemPresentationModel to the binding framework. The binder learns the
 * three property names from propertyNames and asks tryToCreateProperty for each, receiving a
 * read-only String property whose getter calls the matching model method on every read. The values
 * thus follow the message that updateData last stored in the model. Data sets, event methods and
 * dependencies are all declared empty.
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
 * Exposes content, time and title of one message row as read-only properties.
 */
public class MessengerListItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {

  /**
   * Wrapped model; each getter below delegates to it.
   */
  final MessengerListItemPresentationModel itemPresentationModel;

  public MessengerListItemPresentationModel$$IPM(final MessengerListItemPresentationModel itemPresentationModel) {
    super(itemPresentationModel);
    this.itemPresentationModel = itemPresentationModel;
  }

  @Override
  public Set<String> propertyNames() {
    // Must match the names handled in tryToCreateProperty.
    return Sets.newHashSet("content", "time", "title");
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
    return dependencies;
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    SimpleProperty property;
    if (propertyName.equals("content")) {
      // Readable but not writable: the view can show the content but cannot set it.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          return itemPresentationModel.getContent();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else if (propertyName.equals("time")) {
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          // Returns the model's already formatted date string, not the raw creation date.
          return itemPresentationModel.getTime();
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
      // Unknown names produce null, telling the caller there is no such property.
      property = null;
    }
    return property;
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    return null;
  }

  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    // Always null, since this row declares no event methods.
    return null;
  }
}
