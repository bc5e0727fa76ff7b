/*
 * Exposes one WalletVoucherListItemPresentationModel row to RoboBinding as three read-only String
 * properties: price, time and title. Each property object is built on request and reads through
 * the wrapped item model. No data-set properties or event methods are declared, so the last two
 * factory methods always return null.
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

public class WalletVoucherListItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {

    /**
     * The row model whose getters back every property. updateData replaces its voucher, so each
     * getValue reads the voucher of the row currently shown.
     */
    final WalletVoucherListItemPresentationModel itemPresentationModel;

    public WalletVoucherListItemPresentationModel$$IPM(WalletVoucherListItemPresentationModel itemPresentationModel) {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }

    public Set<String> propertyNames() {
        // Must match the three branches of tryToCreateProperty; the order inside the set has no
        // meaning.
        return Sets.newHashSet("price", "time", "title");
    }

    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet();
    }

    public Map<String, Set<String>> propertyDependencies() {
        // Empty, so no property refreshes because another one changed.
        Map<String, Set<String>> dependencyMap = Maps.newHashMap();
        return dependencyMap;
    }

    public SimpleProperty tryToCreateProperty(String propertyName) {
        SimpleProperty tryToCreateProperty;
        if (propertyName.equals("time")) {
            // Created with the flags true, false, matching an AbstractGetSet that overrides only
            // getValue, so the row shows the value but cannot write it back.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.String.class, propertyName, true, false);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<java.lang.String>(propertyDescriptor) {
                public java.lang.String getValue() {
                    // Goes through getTime, which parses the voucher end date as a long and throws
                    // if that text is not numeric.
                    return itemPresentationModel.getTime();
                }
            });
        } else if (propertyName.equals("title")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.String.class, propertyName, true, false);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<java.lang.String>(propertyDescriptor) {
                public java.lang.String getValue() {
                    return itemPresentationModel.getTitle();
                }
            });
        } else if (propertyName.equals("price")) {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(java.lang.String.class, propertyName, true, false);
            tryToCreateProperty = new SimpleProperty(this, propertyDescriptor, new AbstractGetSet<java.lang.String>(propertyDescriptor) {
                public java.lang.String getValue() {
                    return itemPresentationModel.getPrice();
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
