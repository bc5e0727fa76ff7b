/*
 * Binding adapter for the prepare-sell row model that declares no bindable members. Every name set
 * is empty and every factory returns null, so a row layout can bind nothing on that model by name.
 * It only holds the model and passes it to the superclass.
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
 * Binding descriptor for MyPrepareSellListItemPresentationModel rows. The model draws its row in
 * updateData, so it has no properties, data sets or event methods.
 */
public class MyPrepareSellListItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {

  final MyPrepareSellListItemPresentationModel itemPresentationModel;

  public MyPrepareSellListItemPresentationModel$$IPM(final MyPrepareSellListItemPresentationModel itemPresentationModel) {
    super(itemPresentationModel);
    this.itemPresentationModel = itemPresentationModel;
  }

  @Override
  public Set<String> propertyNames() {
    return Sets.newHashSet();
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
    // An empty map, as there are no properties to relate.
    Map<String, Set<String>> dependencies = Maps.newHashMap();
    return dependencies;
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    // Returns null for any name, since propertyNames offers none.
    return null;
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    return null;
  }

  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    return null;
  }
}
