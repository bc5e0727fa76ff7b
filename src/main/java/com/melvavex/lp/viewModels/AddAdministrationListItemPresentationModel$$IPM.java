/*
 * Exposes one AddAdministrationListItemPresentationModel to the binding library. The binder first
 * reads the sets of property and event names, then calls tryToCreateProperty or
 * tryToCreateFunction for each name the layout uses, and gets null for names it does not know. The
 * four properties are read-only strings, each taken from the matching getter on the wrapped model.
 * There are no data-set properties and no declared dependencies between properties.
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
 * Generated PresentationModel class for {@link AddAdministrationListItemPresentationModel}.
 */
public class AddAdministrationListItemPresentationModel$$IPM extends AbstractItemPresentationModelObject
{
    /**
     * The wrapped row model; every getter and function below reads from or calls this instance, so
     * the values shown are those of the item it last received through updateData.
     */
    final AddAdministrationListItemPresentationModel itemPresentationModel;

    public AddAdministrationListItemPresentationModel$$IPM(AddAdministrationListItemPresentationModel itemPresentationModel)
    {
        super(itemPresentationModel);
        this.itemPresentationModel = itemPresentationModel;
    }

    @Override
    public Set<String> propertyNames()
    {
        // Each name here needs a matching branch in tryToCreateProperty; a listed name without one
        // would come back as null.
        return Sets.newHashSet("expressAddress", "id", "name", "phone");
    }

    @Override
    public Set<String> dataSetPropertyNames()
    {
        return Sets.newHashSet();
    }

    @Override
    public Set<MethodDescriptor> eventMethods()
    {
        // getIsDefaultAddressImg is listed as an event method as well, so the layout can call it
        // like an action; its void result is dropped.
        return Sets.newHashSet(createMethodDescriptor("onDefautAdressClick"), createMethodDescriptor("getIsDefaultAddressImg"));
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // An empty map: no property is declared to change when another one changes.
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        SimpleProperty simpleProperty = null;

        if (propertyName.equals("phone"))
        {
            // The flags mark the property as readable and not writable, which fits a getter-only
            // AbstractGetSet; the other three branches follow the same pattern.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor)
            {
                @Override
                public String getValue()
                {
                    return itemPresentationModel.getPhone();
                }
            };
            simpleProperty = new SimpleProperty(this, propertyDescriptor, getSet);
        }

        else if (propertyName.equals("expressAddress"))
        {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor)
            {
                @Override
                public String getValue()
                {
                    return itemPresentationModel.getExpressAddress();
                }
            };
            simpleProperty = new SimpleProperty(this, propertyDescriptor, getSet);
        }

        else if (propertyName.equals("id"))
        {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor)
            {
                @Override
                public String getValue()
                {
                    return itemPresentationModel.getId();
                }
            };
            simpleProperty = new SimpleProperty(this, propertyDescriptor, getSet);
        }

        else if (propertyName.equals("name"))
        {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor)
            {
                @Override
                public String getValue()
                {
                    return itemPresentationModel.getName();
                }
            };
            simpleProperty = new SimpleProperty(this, propertyDescriptor, getSet);
        }

        // Null for any other name means this object has no such property.
        return simpleProperty;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName)
    {
        // Null because this row model has no list-valued properties.
        return null;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
    {
        // A new descriptor is built and compared with the requested one by equals; the args array
        // is ignored because neither wrapped method takes parameters.
        if (methodDescriptor.equals(createMethodDescriptor("onDefautAdressClick")))
        {
            return new Function()
            {
                @Override
                public Object call(Object ...args)
                {
                    itemPresentationModel.onDefautAdressClick();
                    return null;
                }
            };
        }

        else if (methodDescriptor.equals(createMethodDescriptor("getIsDefaultAddressImg")))
        {
            return new Function()
            {
                @Override
                public Object call(Object ...args)
                {
                    itemPresentationModel.getIsDefaultAddressImg();
                    return null;
                }
            };
        }

        // Null for any descriptor that matches neither method.
        return null;
    }
}
