/*
 * Exposes the four read-only String values of one profit list row, "day", "interest", "money" and
 * "title", to RoboBinding by wrapping a PreProfitListItemPresentationModel. The framework reads
 * the name sets below, then asks tryToCreateProperty for each name, and each returned property
 * reads its value through the wrapped model's getter whenever it is asked. The row declares no
 * data sets, event methods or property dependencies, so those methods return empty sets, an empty
 * map or null.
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

public class PreProfitListItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {
    /**
     * Row model that every property getter below reads from; it is set once in the constructor.
     */
    final PreProfitListItemPresentationModel itemPresentationModel;

    public PreProfitListItemPresentationModel$$IPM(PreProfitListItemPresentationModel itemPresentationModel) {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // Each name here has a matching branch in tryToCreateProperty, which checks them in a
        // different order; a name added to only one side has nothing to pair with.
        return Sets.newHashSet("day", "interest", "money", "title");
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
        // No property depends on another, so the map is returned empty.
        final Map<String, Set<String>> dependencies = Maps.newHashMap();

        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        if (propertyName.equals("title")) {
            // The flags mark the property readable but not writable, which is why the accessor
            // overrides only getValue.
            PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(pd) {
                @Override
                public String getValue() {
                    // Read on every call, so the value follows whichever PreProfitItem updateData
                    // last stored in the row model.
                    return itemPresentationModel.getTitle();
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("day")) {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(pd) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getDay();
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("interest")) {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(pd) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getInterest();
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("money")) {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(pd) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getMoney();
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        // Null tells the caller that this row has no property of that name.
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
