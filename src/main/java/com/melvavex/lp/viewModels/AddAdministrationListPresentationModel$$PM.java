/*
 * Exposes an AddAdministrationListPresentationModel to the binding library. Four properties are
 * write-only, so the view can hand the model its list listener, empty-content view, list view type
 * and list view id. dataSourcePropertyName can be both read and written. The single data-set
 * property, selectAddressItems, reads the model's list and wraps each row in a new
 * AddAdministrationListItemPresentationModel$$IPM. Five model methods are offered as callable
 * functions, and any unknown name or descriptor yields null.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.enums.ListViewType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.annotation.PreInitializingViews;
import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModel;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModelFactory;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.ListDataSet;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;
import org.robobinding.util.Maps;
import org.robobinding.util.Sets;
import org.robobinding.widget.adapterview.ItemClickEvent;

/**
 * Generated PresentationModel class for {@link AddAdministrationListPresentationModel}.
 */
public class AddAdministrationListPresentationModel$$PM extends AbstractPresentationModelObject
{
    /**
     * The page model that every setter, getter and function below forwards to.
     */
    final AddAdministrationListPresentationModel presentationModel;

    public AddAdministrationListPresentationModel$$PM(AddAdministrationListPresentationModel presentationModel)
    {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames()
    {
        // Each name needs a matching branch in tryToCreateProperty; a hash set is returned, so the
        // order of the names does not matter.
        return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener");
    }

    @Override
    public Set<String> dataSetPropertyNames()
    {
        // Only selectAddressItems is a list. It must match the branch in
        // tryToCreateDataSetProperty and the data-source name that initListView stores.
        return Sets.newHashSet("selectAddressItems");
    }

    @Override
    public Set<MethodDescriptor> eventMethods()
    {
        // Descriptors carry parameter types, so onItemClickListener matches only with
        // ItemClickEvent and notifyPropertyChange only with String; the other three take no
        // arguments.
        return Sets.newHashSet(createMethodDescriptor("refresh"), createMethodDescriptor("initRL"), createMethodDescriptor("onItemClickListener", ItemClickEvent.class), createMethodDescriptor("notifyPropertyChange", String.class), createMethodDescriptor("refreshOrNotifyChange"));
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // An empty map: no property is declared to depend on another.
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        return dependencies;
    }

    @Override
    public SimpleProperty tryToCreateProperty(String propertyName)
    {
        SimpleProperty simpleProperty = null;

        if (propertyName.equals("onBinderListViewListener"))
        {
            // Not readable and writable: the view pushes the listener in and nothing reads it
            // back, so only setValue is overridden. The next three branches follow the same
            // pattern.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(OnBinderListViewListener.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<OnBinderListViewListener>(propertyDescriptor)
            {
                @Override
                public void setValue(OnBinderListViewListener newValue)
                {
                    presentationModel.setOnBinderListViewListener(newValue);
                }
            };
            simpleProperty = new SimpleProperty(this, propertyDescriptor, getSet);
        }

        else if (propertyName.equals("emptyContentView"))
        {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(View.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<View>(propertyDescriptor)
            {
                @Override
                public void setValue(View newValue)
                {
                    presentationModel.setEmptyContentView(newValue);
                }
            };
            simpleProperty = new SimpleProperty(this, propertyDescriptor, getSet);
        }

        else if (propertyName.equals("listViewType"))
        {
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(ListViewType.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<ListViewType>(propertyDescriptor)
            {
                @Override
                public void setValue(ListViewType newValue)
                {
                    presentationModel.setListViewType(newValue);
                }
            };
            simpleProperty = new SimpleProperty(this, propertyDescriptor, getSet);
        }

        else if (propertyName.equals("listViewID"))
        {
            // The id is declared as Integer, so it reaches setListViewID in boxed form.
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, false, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor)
            {
                @Override
                public void setValue(Integer newValue)
                {
                    presentationModel.setListViewID(newValue);
                }
            };
            simpleProperty = new SimpleProperty(this, propertyDescriptor, getSet);
        }

        else if (propertyName.equals("dataSourcePropertyName"))
        {
            // The only property that is both readable and writable: the view can read back the
            // name that initListView set, which is "selectAddressItems".
            PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
            AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor)
            {
                @Override
                public String getValue()
                {
                    return presentationModel.getDataSourcePropertyName();
                }

                @Override
                public void setValue(String newValue)
                {
                    presentationModel.setDataSourcePropertyName(newValue);
                }
            };
            simpleProperty = new SimpleProperty(this, propertyDescriptor, getSet);
        }

        // Null for any name not handled above.
        return simpleProperty;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName)
    {
        DataSetProperty dataSetProperty = null;

        if (propertyName.equals("selectAddressItems"))
        {
            // The list is declared as a raw List. getSelectAddressItems returns an empty list in
            // place of null, so this getter never yields null.
            PropertyDescriptor propertyDescriptor = createDataSetPropertyDescriptor(List.class, propertyName);
            AbstractGetSet<?> adapterGetSet = new AbstractGetSet<List>(propertyDescriptor)
            {
                @Override
                public List getValue()
                {
                    return presentationModel.getSelectAddressItems();
                }
            };
            // sourceIndex is ignored, and each call builds a new row model and wrapper; the row's
            // item reaches it only through updateData.
            RefreshableItemPresentationModelFactory itempmFactory = new RefreshableItemPresentationModelFactory()
            {
                @Override
                public RefreshableItemPresentationModel create(int sourceIndex)
                {
                    return new AddAdministrationListItemPresentationModel$$IPM(new AddAdministrationListItemPresentationModel());
                }
            };
            // ListDataSet ties the row factory to the list getter, so rows are built for whatever
            // list the getter returns.
            ListDataSet listDataSet = new ListDataSet(itempmFactory, adapterGetSet);
            dataSetProperty = new DataSetProperty(this, propertyDescriptor, listDataSet, PreInitializingViews.YES);
        }

        return dataSetProperty;
    }

    @Override
    public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
    {
        // Each branch builds a new descriptor and compares it with the requested one by equals,
        // and unmatched descriptors fall through to null.
        if (methodDescriptor.equals(createMethodDescriptor("refresh")))
        {
            return new Function()
            {
                @Override
                public Object call(Object ...args)
                {
                    presentationModel.refresh();
                    return null;
                }
            };
        }

        else if (methodDescriptor.equals(createMethodDescriptor("initRL")))
        {
            return new Function()
            {
                @Override
                public Object call(Object ...args)
                {
                    presentationModel.initRL();
                    return null;
                }
            };
        }

        else if (methodDescriptor.equals(createMethodDescriptor("onItemClickListener", ItemClickEvent.class)))
        {
            return new Function()
            {
                @Override
                public Object call(Object ...args)
                {
                    // args[0] is cast to ItemClickEvent, which relies on the descriptor above
                    // declaring that one parameter type.
                    presentationModel.onItemClickListener((ItemClickEvent)args[0]);
                    return null;
                }
            };
        }

        else if (methodDescriptor.equals(createMethodDescriptor("notifyPropertyChange", String.class)))
        {
            return new Function()
            {
                @Override
                public Object call(Object ...args)
                {
                    // The same pattern, with a single String argument cast from args[0].
                    presentationModel.notifyPropertyChange((String)args[0]);
                    return null;
                }
            };
        }

        else if (methodDescriptor.equals(createMethodDescriptor("refreshOrNotifyChange")))
        {
            return new Function()
            {
                @Override
                public Object call(Object ...args)
                {
                    presentationModel.refreshOrNotifyChange();
                    return null;
                }
            };
        }

        return null;
    }
}
