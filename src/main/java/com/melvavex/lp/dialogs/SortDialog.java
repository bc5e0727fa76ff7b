/*
 * Shows a full-screen drop panel listing three fixed sort orders and reports the tapped one
 * through the overridable onSort hook. show stores the context and installs dropPanelListener,
 * which fills the list through a SimpleAdapter built from getData and wires the row and backdrop
 * clicks. Picking a row passes its position and name to onSort and closes the panel, while tapping
 * the surrounding layout closes it without a choice.
 */
package com.melvavex.lp.dialogs;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.melvavex.core.logger.Logger;
import com.melvavex.lp.R;
import com.melvavex.lp.enums.CrowdEnum;
import com.melvavex.lp.enums.PriceIntervalEnum;
import com.melvavex.lp.enums.QualityEnum;
import com.melvavex.resources.beans.FlowLayoutInstance;
import com.melvavex.resources.flows.OnFlowLayoutListener;
import com.melvavex.resources.popuppanel.BaseDropPanel;
import com.melvavex.resources.popuppanel.DropPanelListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排序窗口
 * 
 */
public class SortDialog extends BaseDropPanel {

	/**
	 * Kept from show because the SimpleAdapter built in the panel listener needs it; it is null
	 * until show runs.
	 */
	private Context context         = null;
	private PriceIntervalEnum selectedPrice = null;
	private CrowdEnum selectedCrowd   = null;
	private QualityEnum selectedQuality = null;
	private ListView sortDialogList = null;
	private LinearLayout sortDialogListLayout = null;
	/**
	 * Row order defines the sort ids: positions 0, 1 and 2 in this array are the ids passed to
	 * onSort.
	 */
	private String[] sortNames    = new String[]{"最新发布","价格降序","价格升序"};

	/**
	 * 显示
	 * @param context
	 * @param anchor
	 */
	public void show(Context context, View anchor,int xoff,int yoff){
		try {
			this.context = context;
			setContentView(R.layout.sort_dialog_view);
			setWidth(LayoutParams.FILL_PARENT);
			setHeight(LayoutParams.FILL_PARENT);
			setDropPanelListener(dropPanelListener);
			setUpdateView(true);
			showAsDropPanel(context,anchor,xoff,yoff);	
		} catch (Exception e) {
			// Failures while inflating or showing are logged and swallowed, so the caller sees no
			// error.
			Logger.L.error("show panel error:", e);
		}
	}

	/**
	 * 完成排序选择
	 * @param sortId
	 * @param sortName
	 */
	protected void onSort(int sortId, String sortName){}

	/**
	 * drop panel listener
	 */
	private DropPanelListener dropPanelListener = new DropPanelListener() {
		public void onDropPanelView(View contentView) {
			sortDialogList = (ListView)contentView.findViewById(R.id.sort_dialog_list);
			sortDialogListLayout = (LinearLayout) contentView.findViewById(R.id.sort_dialog_list_layout);
			SimpleAdapter adapter = new SimpleAdapter(context, getData(),
	                R.layout.sort_dialog_item_view, new String [] { "title" },
	                new int [] { R.id.sort_title_name });
			sortDialogList.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			//点击事件
			sortDialogList.setOnItemClickListener(new OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view,
						int position, long id) {
					// Position indexes sortNames directly, so tapping the second row calls
					// onSort(1, sortNames[1]) before the panel closes. This relies on the list
					// holding exactly the entries of sortNames in the same order.
					onSort(position, sortNames[position]);
					dismiss();
				}
			});
			//点击事件
			sortDialogListLayout.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
		}
	};
	/**
	 * flow layout listener
	 */
	private OnFlowLayoutListener flowLayoutListener =  new OnFlowLayoutListener() {

		@Override
		public FlowLayoutInstance getFlowLayoutInstance(FlowLayoutInstance mfli) {
			
			mfli.setFlowBackground(R.color.white_color);
			mfli.setEnableEdit(false);

			mfli.setFlowItemBackground(R.drawable.white_bg);
			mfli.setTitleTextColor(R.color.color_03);
			mfli.setEnableDelete(false);

			mfli.setEnableCheck(true);
			mfli.setSingleChecked(true);
			mfli.setSelectedItemBackground(R.color.white_color);
			mfli.setSelectedTitleTextColor(R.color.color_01);

			mfli.setHorizontalSpacing(8);
			mfli.setUpAndDownSpacing(16);
			mfli.setFlowItemPaddingLeft(10);
			mfli.setFlowItemPaddingRight(10);
			mfli.setFlowItemPaddingTop(8);
			mfli.setFlowItemPaddingBottom(8);
			return mfli;
		}
		@Override
		public void deleteItem(Object tag) {}

		@Override
		public void onItemClickListener(Object tag) {
			selectItemProcess(tag);	
		}
	};
	/**
	 * platform screening view holder
	 */
	class PlatformScreeningViewHolder{
		public int type         = 0;
		public String key       = "";		
	}

	/**
	 * select item process
	 * @param tag
	 */
	private void selectItemProcess(Object tag){

		try {
			if (tag != null) {
				PlatformScreeningViewHolder holder = (PlatformScreeningViewHolder) tag;
				if (holder.type == 0) {

					selectedPrice = PriceIntervalEnum.getPriceIntervalEnum(holder.key);
				}else if(holder.type == 1){

					selectedCrowd = CrowdEnum.getCrowdEnum(holder.key);
				}else{

					selectedQuality = QualityEnum.getQualityEnum(holder.key);
				}
			}
		} catch (Exception e) {
			Logger.L.error("select item process error:", e);
		}
	}

	/**
	 * 数据源
	 * @return
	 */
	private List<Map<String, String>> getData(){
		// Builds one map per sort name in array order, each with the single key "title", so list
		// position i shows sortNames[i].
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for(int i=0; i<sortNames.length; i++){
			Map<String, String> map = new HashMap<String, String>();
			map.put("title", sortNames[i]);
			list.add(map);
		}
		return list;
	}
}
