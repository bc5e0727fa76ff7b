/*
 * Exposes MyInvestmentListPresentationModel to RoboBinding by declaring the names a layout may
 * bind to, then building for each name a property or function that forwards to the wrapped model.
 * The framework reads the declared name sets and asks the tryToCreate methods for the matching
 * object; each returns null when no branch matches. Every accessor and function works on the
 * single presentationModel given to the constructor, so they share its state. Each investmentList
 * row gets its own item model from a factory.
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

public class MyInvestmentListPresentationModel$$PM extends AbstractPresentationModelObject {
	final MyInvestmentListPresentationModel presentationModel;
	
	public MyInvestmentListPresentationModel$$PM(MyInvestmentListPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}
	
	/**
	 * These five names must match the branches of tryToCreateProperty; any other name yields null
	 * there.
	 */
	@Override
	public Set<String> propertyNames() {
		return Sets.newHashSet("dataSourcePropertyName", "emptyContentView", "listViewID", "listViewType", "onBinderListViewListener");
	}
	
	/**
	 * Must equal the data-source name that initListView stores, so refresh() notifies this list.
	 */
	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet("investmentList");
	}
	
	/**
	 * Listed in a different order from the branches below, which is harmless in a set; each
	 * descriptor's name and parameter types must still match exactly.
	 */
	@Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(createMethodDescriptor("refreshOrNotifyChange"),
			createMethodDescriptor("onItemClickListener", ItemClickEvent.class),
			createMethodDescriptor("notifyPropertyChange", String.class),
			createMethodDescriptor("refresh"),
			createMethodDescriptor("initRL"));
	}
	
	/**
	 * Empty: no property is declared to depend on another.
	 */
	@Override
	public Map<String, Set<String>> propertyDependencies() {
		Map<String, Set<String>> dependencies = Maps.newHashMap();
		return dependencies;
	}
	
	/**
	 * Uses exact, case-sensitive string equality; attribute must be non-null, since equals is
	 * called on it.
	 */
	public SimpleProperty tryToCreateProperty(String attribute) {
		SimpleProperty property = null;
		if(attribute.equals("dataSourcePropertyName")) {
			// The only property marked both readable and writable; the other four supply only
			// setValue.
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, attribute, true, true);
			AbstractGetSet<?> getSet = new AbstractGetSet<String>(descriptor) {
				public String getValue() {
					return presentationModel.getDataSourcePropertyName();
		        }
			
				public void setValue(String newValue) {
					presentationModel.setDataSourcePropertyName(newValue);
		        }
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else if(attribute.equals("listViewID")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, attribute, false, true);
			AbstractGetSet<?> getSet = new AbstractGetSet<Integer>(descriptor) {
				public void setValue(Integer newValue) {
					// Unboxing needs a non-null Integer from the binding.
					presentationModel.setListViewID(newValue.intValue());
		        }
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else if(attribute.equals("listViewType")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(ListViewType.class, attribute, false, true);
			AbstractGetSet<?> getSet = new AbstractGetSet<ListViewType>(descriptor) {
				public void setValue(ListViewType newValue) {
					presentationModel.setListViewType(newValue);
		        }
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else if(attribute.equals("emptyContentView")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(View.class, attribute, false, true);
			AbstractGetSet<?> getSet = new AbstractGetSet<View>(descriptor) {
				public void setValue(View newValue) {
					presentationModel.setEmptyContentView(newValue);
		        }
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else if(attribute.equals("onBinderListViewListener")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(OnBinderListViewListener.class, attribute, false, true);
			AbstractGetSet<?> getSet = new AbstractGetSet<OnBinderListViewListener>(descriptor) {
				public void setValue(OnBinderListViewListener newValue) {
					presentationModel.setOnBinderListViewListener(newValue);
		        }
			};
			property = new SimpleProperty(this, descriptor, getSet);
		}
		return property;
	}
	
	public DataSetProperty tryToCreateDataSetProperty(String attribute) {
		DataSetProperty property = null;
		if(attribute.equals("investmentList")) {
			PropertyDescriptor descriptor = createDataSetPropertyDescriptor(List.class, attribute);
			AbstractGetSet<?> getSet = new AbstractGetSet<List>(descriptor) {
				// Goes through getInvestmentList, so the data set sees an empty list instead of
				// null until data is set.
				public List getValue() {
					return presentationModel.getInvestmentList();
				}
			};
			RefreshableItemPresentationModelFactory factory = new RefreshableItemPresentationModelFactory() {
				// itemViewType is not used; every call creates a new item model, so no row state
				// is shared.
				public RefreshableItemPresentationModel create(int itemViewType) {
					return new MyInvestmentListItemPresentationModel$$IPM(new MyInvestmentListItemPresentationModel());
				}
			};
			property = new DataSetProperty(this, descriptor, new ListDataSet(factory, getSet), PreInitializingViews.YES);
		}
		return property;
	}
	
	public Function tryToCreateFunction(MethodDescriptor method) {
		// Each branch builds a fresh descriptor and compares it with equals; an undeclared method
		// returns null.
		if(method.equals(createMethodDescriptor("refreshOrNotifyChange"))) {
			return new Function() {
				public Object call(Object... values) {
					// The no-argument overload, unlike refresh(), which passes the data-source
					// name to a one-argument form.
					presentationModel.refreshOrNotifyChange();
					return null;
				}
			};
		} else if(method.equals(createMethodDescriptor("onItemClickListener", ItemClickEvent.class))) {
			return new Function() {
				public Object call(Object... values) {
					// values[0] must be the ItemClickEvent, or the cast throws.
					presentationModel.onItemClickListener((ItemClickEvent)values[0]);
					return null;
				}
			};
		} else if(method.equals(createMethodDescriptor("notifyPropertyChange", String.class))) {
			return new Function() {
				public Object call(Object... values) {
					// Needs at least one argument, a String, or the index or the cast throws.
					presentationModel.notifyPropertyChange((String)values[0]);
					// Null, since every target method is called only for its effect.
					return null;
				}
			};
		} else if(method.equals(createMethodDescriptor("refresh"))) {
			return new Function() {
				public Object call(Object... values) {
					presentationModel.refresh();
					return null;
				}
			};
		} else if(method.equals(createMethodDescriptor("initRL"))) {
			return new Function() {
				public Object call(Object... values) {
					presentationModel.initRL();
					return null;
				}
			};
		}
		return null;
	}
}
