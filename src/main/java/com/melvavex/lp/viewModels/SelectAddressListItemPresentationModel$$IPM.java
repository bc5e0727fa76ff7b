/*
 * Exposes five read-only values of one address row, "expressAddress", "id", "isDefaultAddress",
 * "name" and "phone", to RoboBinding by wrapping a SelectAddressListItemPresentationModel. The
 * framework reads the declared names, then asks tryToCreateProperty for each one, and each
 * returned property calls the matching getter of the wrapped model every time it is read. There
 * are no data sets, event methods or dependencies, so those methods return empty results or null.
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

public class SelectAddressListItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {
    /**
     * Row model that all five getters below read from; it is fixed at construction.
     */
    final SelectAddressListItemPresentationModel itemPresentationModel;

    public SelectAddressListItemPresentationModel$$IPM(SelectAddressListItemPresentationModel itemPresentationModel) {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // Each name here has a branch in tryToCreateProperty.
        return Sets.newHashSet("expressAddress", "id", "isDefaultAddress", "name", "phone");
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
        final Map<String, Set<String>> dependencies = Maps.newHashMap();

        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName) {
        if (propertyName.equals("phone")) {
            // Readable true, writable false: every property in this row overrides only getValue.
            PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(pd) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getPhone();
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("isDefaultAddress")) {
            // Declared as Integer while the model's getter returns int, which is boxed on return.
            // The value is View.VISIBLE or View.GONE, not the raw default-address flag.
            PropertyDescriptor pd = createPropertyDescriptor(Integer.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(pd) {
                @Override
                public Integer getValue() {
                    return itemPresentationModel.getIsDefaultAddress();
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("id")) {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(pd) {
                @Override
                public String getValue() {
                    // Passes the item's id straight through, unformatted.
                    return itemPresentationModel.getId();
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("expressAddress")) {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(pd) {
                @Override
                public String getValue() {
                    // The model's getter removes every "/" from the address before it gets here.
                    return itemPresentationModel.getExpressAddress();
                }
            };
            return new SimpleProperty(this, pd, getSet);
        }
        if (propertyName.equals("name")) {
            PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(pd) {
                @Override
                public String getValue() {
                    return itemPresentationModel.getName();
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
        // No event methods are declared, so no descriptor is matched.
        return null;
    }
}
