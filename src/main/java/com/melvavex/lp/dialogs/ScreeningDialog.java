/*
 * Shows a full-screen drop panel where the user picks at most one price interval, one crowd and
 * one quality. Each choice comes from a flow layout filled with every constant of the matching
 * enum. show stores the context and installs dropPanelListener, which builds the three layouts,
 * clears earlier choices and wires the reset and confirm buttons. Each item carries a holder that
 * records its group and enum key, and item clicks go through flowLayoutListener to
 * selectItemProcess, which writes the three selection fields. Confirm hands those fields to the
 * overridable onCompleted hook and closes the panel.
 */
package com.melvavex.lp.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import com.melvavex.core.logger.Logger;
import com.melvavex.lp.R;
import com.melvavex.lp.enums.CrowdEnum;
import com.melvavex.lp.enums.PriceIntervalEnum;
import com.melvavex.lp.enums.QualityEnum;
import com.melvavex.resources.beans.FlowLayoutInstance;
import com.melvavex.resources.flows.FlowEditItemsLayout;
import com.melvavex.resources.flows.OnFlowLayoutListener;
import com.melvavex.resources.popuppanel.BaseDropPanel;
import com.melvavex.resources.popuppanel.DropPanelListener;

/**
 * 筛选窗口
 * 
 */
public class ScreeningDialog extends BaseDropPanel {

	/**
	 * Kept from show so the flow layout listener can resolve colour resources; it stays null until
	 * show runs.
	 */
	private Context context         = null;
	/**
	 * The current choice in each group, where null means nothing is picked; each is reset to null
	 * whenever the panel view is built or reset is pressed.
	 */
	private PriceIntervalEnum selectedPrice = null;
	private CrowdEnum selectedCrowd   = null;
	private QualityEnum selectedQuality = null;
	private FlowEditItemsLayout priceFeil   = null;
	private FlowEditItemsLayout crowdFeil   = null;
	private FlowEditItemsLayout qualityFeil = null; 

	/**
	 * 显示
	 * @param context
	 * @param anchor
	 */
	public void show(Context context, View anchor,int xoff,int yoff){
		try {
			this.context = context;
			setContentView(R.layout.screening_panel_view);
			setWidth(LayoutParams.FILL_PARENT);
			setHeight(LayoutParams.FILL_PARENT);
			setDropPanelListener(dropPanelListener);
			setUpdateView(false);
			// Any exception while inflating or showing is logged and swallowed, so a failed show
			// leaves the caller with no panel and no error.
			showAsDropPanel(context,anchor,xoff,yoff);	
		} catch (Exception e) {
			Logger.L.error("show panel error:", e);
		}
	}

	/**
	 * 完成选择
	 * @param selectedPrice
	 * @param selectedCrowd
	 * @param selectedQuality
	 */
	protected void onCompleted(PriceIntervalEnum selectedPrice,
			CrowdEnum selectedCrowd, QualityEnum selectedQuality){}

	/**
	 * drop panel listener
	 */
	private DropPanelListener dropPanelListener = new DropPanelListener() {
		public void onDropPanelView(View contentView) {
			Drawable d = contentView.getBackground();
			if(d != null){
				// An alpha of 120 out of 255 makes the backdrop about half transparent; a layout
				// without a background is left untouched.
				d.setAlpha(120);
			}
			// Tapping the backdrop closes the panel without calling onCompleted, which discards
			// any picks.
			contentView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
			priceFeil = (FlowEditItemsLayout)contentView.findViewById(R.id.screen_price_feil);
			priceFeil.setOnFlowLayoutListener(flowLayoutListener);
			// Old items are removed before refilling so that repeated builds do not duplicate
			// entries.
			priceFeil.deleteItems();
			selectedPrice   = null;
			selectedCrowd   = null;
			selectedQuality = null;
			int i, size;
			size = PriceIntervalEnum.values().length;
			for(i = 0; i < size; i ++){

				PriceIntervalEnum priceEnum = PriceIntervalEnum.values()[i];
				PlatformScreeningViewHolder holder = new PlatformScreeningViewHolder();
				// Group number 0 tells selectItemProcess to resolve the key as a price interval; 1
				// and 2 below mean crowd and quality.
				holder.type = 0;
				holder.key  = priceEnum.getKey();
				priceFeil.addItem(priceEnum.getKey(), holder);
			}
			crowdFeil = (FlowEditItemsLayout)contentView.findViewById(R.id.screen_crowd_feil);
			crowdFeil.setOnFlowLayoutListener(flowLayoutListener);
			crowdFeil.deleteItems();
			size = CrowdEnum.values().length;
			for(i = 0; i < size; i ++){

				CrowdEnum crowdEnum = CrowdEnum.values()[i];

				PlatformScreeningViewHolder holder = new PlatformScreeningViewHolder();
				holder.type = 1;
				holder.key  = crowdEnum.getKey();
				crowdFeil.addItem(crowdEnum.getValue(), holder);
			}
			qualityFeil = (FlowEditItemsLayout)contentView.findViewById(R.id.screen_quality_feil);
			qualityFeil.setOnFlowLayoutListener(flowLayoutListener);
			qualityFeil.deleteItems();
			size = QualityEnum.values().length;
			for(i = 0; i < size; i ++){

				QualityEnum qualityEnum = QualityEnum.values()[i];
				PlatformScreeningViewHolder holder = new PlatformScreeningViewHolder();
				holder.type = 2;
				holder.key  = qualityEnum.getKey();
				qualityFeil.addItem(qualityEnum.getValue(), holder);
			}
			View resetBtn = contentView.findViewById(R.id.reset_btn);
			resetBtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					priceFeil.clearSelectItems();
					crowdFeil.clearSelectItems();
					qualityFeil.clearSelectItems();

					selectedPrice   = null;
					selectedCrowd   = null;
					selectedQuality = null;
				}
			});
			View confirmBtn = contentView.findViewById(R.id.confirm_btn);
			confirmBtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// onCompleted fires only if at least one group has a choice. For example,
					// picking only a crowd gives onCompleted(null, crowd, null), while with
					// nothing picked the panel just closes.
					if(selectedPrice != null || selectedCrowd != null 
							|| selectedQuality != null)
					{
						onCompleted(selectedPrice,selectedCrowd,selectedQuality);
					}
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

			mfli.setTitleTextColor(context.getResources().getColor(R.color.color_03));

			mfli.setEnableDelete(false);

			mfli.setEnableCheck(true);
			// Single checking keeps one highlighted item per group, matching the single field each
			// group writes.
			mfli.setSingleChecked(true);
			mfli.setSelectedItemBackground(R.color.white_color);

			mfli.setSelectedTitleTextColor(context.getResources().getColor(R.color.color_01));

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
		/**
		 * type selects the group (0 for price, 1 for crowd, any other value for quality), and key
		 * is the enum key that is looked up again on click.
		 */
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
				// A holder of type 1 with key k sets selectedCrowd to CrowdEnum.getCrowdEnum(k). A
				// tag that is not a holder throws ClassCastException, which is logged and leaves
				// the fields unchanged.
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
}
