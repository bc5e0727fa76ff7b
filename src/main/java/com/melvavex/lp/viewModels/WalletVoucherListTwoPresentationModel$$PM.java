/*
 * Adapts a WalletVoucherListTwoPresentationModel for RoboBinding, exposing five plain properties,
 * the voucherItems list and five callable methods by name. The framework reads the name sets, then
 * calls the tryToCreate methods, which build forwarders to the wrapped model or return null for an
 * unknown name. Rows of the list are backed by WalletVoucherListItemTwoPresentationModel instances
 * made through a factory. Every forwarder uses the one presentationModel reference from the
 * constructor.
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

public class WalletVoucherListTwoPresentationModel$$PM extends AbstractPresentationModelObject {

	/**
	 * All properties and functions made by this object call through this one reference.
	 */
	final WalletVoucherListTwoPresentationModel presentationModel;

	public WalletVoucherListTwoPresentationModel$$PM(WalletVoucherListTwoPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	@Override
	public Set<String> propertyNames() {
		// A name listed here without a branch in tryToCreateProperty gets null back from that
		// method.
		return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", 
				"listViewID", "listViewType", "onBinderListViewListener");
	}

	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet("voucherItems");
	}

	@Override
	public Set<MethodDescriptor> eventMethods() {
		// Descriptors carry name plus parameter types and must match those rebuilt in
		// tryToCreateFunction for each call to resolve.
		return Sets.newHashSet(createMethodDescriptor("notifyPropertyChange", String.class),
				createMethodDescriptor("refresh"), createMethodDescriptor("initRL"),
				createMethodDescriptor("onItemClickListener", ItemClickEvent.class),
				createMethodDescriptor("refreshOrNotifyChange"));
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// Returned empty because no property is tied to changes in another.
		Map<String, Set<String>> dependencies = Maps.newHashMap();
		return dependencies;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		SimpleProperty property = null;
		if(propertyName.equals("emptyContentView")) {
			// false, true marks the property as set-only, so only setValue is overridden.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(View.class, propertyName, false, true);
			AbstractGetSet<?> getSet = new AbstractGetSet<View>(propertyDescriptor) {
				@Override
				public void setValue(View rValue) {
					presentationModel.setEmptyContentView(rValue);
				}
			};		
			property = new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("dataSourcePropertyName")) {
			// true, true makes it readable as well as writable, hence both getValue and setValue.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, true);
			AbstractGetSet<?> getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return presentationModel.getDataSourcePropertyName();
				}

				@Override
				public void setValue(String rValue) {
					presentationModel.setDataSourcePropertyName(rValue);
				}
			};		
			property = new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("onBinderListViewListener")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(OnBinderListViewListener.class, propertyName, false, true);
			AbstractGetSet<?> getSet = new AbstractGetSet<OnBinderListViewListener>(propertyDescriptor) {
				@Override
				public void setValue(OnBinderListViewListener rValue) {
					presentationModel.setOnBinderListViewListener(rValue);
				}
			};		
			property = new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("listViewID")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, false, true);
			AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
				@Override
				public void setValue(Integer rValue) {
					presentationModel.setListViewID(rValue);
				}
			};		
			property = new SimpleProperty(this, propertyDescriptor, getSet);
		} else if(propertyName.equals("listViewType")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(ListViewType.class, propertyName, false, true);
			AbstractGetSet<?> getSet = new AbstractGetSet<ListViewType>(propertyDescriptor) {
				@Override
				public void setValue(ListViewType rValue) {
					presentationModel.setListViewType(rValue);
				}
			};		
			property = new SimpleProperty(this, propertyDescriptor, getSet);
		}
		// Null when the name is none of the five handled here.
		return property;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		DataSetProperty property = null;
		if(propertyName.equals("voucherItems")) {
			// Declared as raw List to fit the raw getSet, covered by the warning suppression
			// above.
			PropertyDescriptor propertyDescriptor = createDataSetPropertyDescriptor(List.class, propertyName);
			AbstractGetSet<?> getSet = new AbstractGetSet<List>(propertyDescriptor) {
				@Override
				public List getValue() {
					// Never null: the model swaps a null list for an empty one.
					return presentationModel.getVoucherItems();
				}
			};
			RefreshableItemPresentationModelFactory refreshableItemPresentationModelFactory = new RefreshableItemPresentationModelFactory() {
				public RefreshableItemPresentationModel create(int i) {
					// i is ignored; every row gets a new wrapper around a new, empty item model.
					return new WalletVoucherListItemTwoPresentationModel$$IPM(new WalletVoucherListItemTwoPresentationModel());
				}
			};			
			// ListDataSet pulls the list through getSet and builds row models with the factory;
			// PreInitializingViews.YES goes to the framework with the property.
			property = new DataSetProperty(this, propertyDescriptor, new ListDataSet(refreshableItemPresentationModelFactory, getSet), PreInitializingViews.YES);
		}
		return property;
	}

	@Override
	public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
		Function context = null;
		// Matching needs both the method name and its parameter types to equal a freshly built
		// descriptor.
		if(methodDescriptor.equals(createMethodDescriptor("notifyPropertyChange", String.class))) {
			context = new Function() {
				public Object call(Object... args) {
					// A non-String first argument makes this cast throw ClassCastException.
					presentationModel.notifyPropertyChange((String) args[0]);
					// The forwarded methods are void, so the function always returns null.
					return null;
				}
			};
		} else if(methodDescriptor.equals(createMethodDescriptor("refresh"))) {
			context = new Function() {
				public Object call(Object... args) {
					presentationModel.refresh();
					return null;
				}
			};
		} else if(methodDescriptor.equals(createMethodDescriptor("initRL"))) {
			context = new Function() {
				public Object call(Object... args) {
					presentationModel.initRL();
					return null;
				}
			};
		} else if(methodDescriptor.equals(createMethodDescriptor("onItemClickListener", ItemClickEvent.class))) {
			context = new Function() {
				public Object call(Object... args) {
					// The first argument must be an ItemClickEvent or the cast fails.
					presentationModel.onItemClickListener((ItemClickEvent) args[0]);
					return null;
				}
			};
		} else if(methodDescriptor.equals(createMethodDescriptor("refreshOrNotifyChange"))) {
			context = new Function() {
				public Object call(Object... args) {
					presentationModel.refreshOrNotifyChange();
					return null;
				}
			};
		}
		// Null when no branch matched the requested descriptor.
		return context;
	}
}
