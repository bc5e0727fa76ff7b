/*
 * Exposes one WalletVoucherListItemTwoPresentationModel row to RoboBinding as read-only String
 * properties named price, time and title. Each requested name gets a SimpleProperty whose getter
 * calls the matching method on the wrapped item model. Because no data-set properties or event
 * methods are declared, tryToCreateDataSetProperty and tryToCreateFunction return null for every
 * input.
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

public class WalletVoucherListItemTwoPresentationModel$$IPM extends AbstractItemPresentationModelObject {

    /**
     * The row model shared by all three property objects. Each read sees whatever voucher
     * updateData stored last.
     */
    final WalletVoucherListItemTwoPresentationModel itemPresentationModel;

    public WalletVoucherListItemTwoPresentationModel$$IPM(WalletVoucherListItemTwoPresentationModel itemPresentationModel) {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }

    public Set<String> propertyNames() {
        // Kept in step with tryToCreateProperty, which handles exactly these three names.
        return Sets.newHashSet("price", "time", "title");
    }

    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet();
    }

    public Map<String, Set<String>> propertyDependencies() {
        // Returns an empty map, so changing one of these values notifies no other property.
        Map<String, Set<String>> dependencyMap = Maps.newHashMap();
        return dependencyMap;
    }

    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty tryToCreateProperty;
        if (propertyName.equals("time")) {
            // The true, false flags go with an AbstractGetSet that overrides getValue only, so
            // values flow from the model to the view and never back.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.String.class, propertyName, true, false);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<java.lang.String>(propertyDescriptor) {
                public java.lang.String getValue() {
                    return itemPresentationModel.getTime();
                }
            });
        }else if (propertyName.equals("price")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.String.class, propertyName, true, false);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<java.lang.String>(propertyDescriptor) {
                public java.lang.String getValue() {
                    // Returns the coupon amount string unchanged, with no formatting applied here.
                    return itemPresentationModel.getPrice();
                }
            });
        } else if (propertyName.equals("title")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.String.class, propertyName, true, false);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<java.lang.String>(propertyDescriptor) {
                public java.lang.String getValue() {
                    return itemPresentationModel.getTitle();
                }
            });
        } else
            tryToCreateProperty = null;
        return tryToCreateProperty;
    }

    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        return null;
    }

    public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
        return null;
    }
}
