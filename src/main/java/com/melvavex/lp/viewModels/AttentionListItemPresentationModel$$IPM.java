/*
 * Adapts an AttentionListItemPresentationModel to RoboBinding's item presentation model contract.
 * The binder first reads propertyNames and the other name sets, then calls tryToCreateProperty for
 * each bound name to get a SimpleProperty whose getter reads the wrapped model. Only "username"
 * exists; data sets, event methods and dependencies are all empty, so layouts can bind nothing
 * else.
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
 * Exposes username of one followed user row as a read-only property.
 */
public class AttentionListItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {

  final AttentionListItemPresentationModel itemPresentationModel;

  /**
   * The same model goes to the superclass and to the field the getter reads, so both see one
   * object.
   */
  public AttentionListItemPresentationModel$$IPM(final AttentionListItemPresentationModel itemPresentationModel) {
    super(itemPresentationModel);
    this.itemPresentationModel = itemPresentationModel;
  }

  @Override
  public Set<String> propertyNames() {
    // Must match the name tested in tryToCreateProperty; a name listed here but not handled there
    // yields a null property.
    return Sets.newHashSet("username");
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
    // Empty, so no property change triggers a refresh of any other property.
    Map<String, Set<String>> dependencies = Maps.newHashMap();
    return dependencies;
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    SimpleProperty property;
    if (propertyName.equals("username")) {
      // The flags make the property readable and not writable, matching the getter-only
      // AbstractGetSet below.
      final PropertyDescriptor descriptor = createPropertyDescriptor(java.lang.String.class,  propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<java.lang.String>(descriptor) {
        @Override
        public String getValue() {
          // Reads the model on every call, so a refresh shows the current username.
          return itemPresentationModel.getUsername();
        }
        
      };
      property = new SimpleProperty(this, descriptor, getSet);
      
    } else {
      // Any other name returns null, meaning this object has no such property.
      property = null;
    }
    return property;
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    // No list properties, so every name returns null.
    return null;
  }

  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    // No event methods, so every request returns null.
    return null;
  }
}
