/*
 * Runs a keyword search screen whose outcome depends on the 'type' extra. With 'brand' the keyword
 * goes back to the caller through setResult; otherwise it is handed to ScreenCommodityActivity.
 * Past keywords come from HistorySearchKeywordService, whose callbacks fill a FlowEditItemsLayout
 * (sfeil) inside searchKeywordContainer, and tapping one acts like searching for it. Clearing
 * history runs through a confirm dialog, a loading dialog and deleteAll, and the service's
 * onCompleted closes the loading dialog.
 */
package com.melvavex.lp.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.core.ObjectJudge;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.HistorySearchKeywordBean;
import com.melvavex.lp.services.HistorySearchKeywordService;
import com.melvavex.lp.ui.ScreenCommodityActivity;
import com.melvavex.lp.widgets.ConfirmDialog;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.beans.FlowLayoutInstance;
import com.melvavex.resources.dialog.LoadingDialog;
import com.melvavex.resources.flows.FlowEditItemsLayout;
import com.melvavex.resources.flows.OnFlowLayoutListener;
import com.melvavex.resources.search.OnSearchListener;
import com.melvavex.resources.search.SearchBoxView;

import java.util.List;

public class SearchBrandActivity extends BaseActivity {

	@Bind(R.id.search_bar_sbv)
	SearchBoxView searchBarSbv;
	@Bind(R.id.clear_history_record_tv)
	TextView clearHistoryRecordTv;
	@Bind(R.id.search_history_optor_ll)
	LinearLayout searchHistoryOptorLl;
	@Bind(R.id.search_keyword_container)
	LinearLayout searchKeywordContainer;
	@Bind(R.id.search_record_container)
	LinearLayout searchRecordContainer;
	@Bind(R.id.search_tv)
	TextView searchTv;

	private String searchKeyword = "";
	private String type = "";// brand 搜索的是品牌，其他搜索的是商品
	private FlowEditItemsLayout sfeil = null;
	private ConfirmDialog confirmDialog;
	private LoadingDialog loadingDialog = new LoadingDialog();
	private int historyKeywordCount = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_brand_view);
		ButterKnife.bind(this);
		init();
	}

	/**
	 * sfeil has to exist before findAll is called, because the result callback adds items to it.
	 * The container is emptied first so it holds only this layout.
	 */
	private void init() {
		type = getIntent().getStringExtra("type");
		searchBarSbv.setSearchHintText("请输入关键字");
		searchBarSbv.setMaxLenght(32);
		searchBarSbv.setOnSearchListener(searchListener);
		searchTv.setText("取消");
		sfeil = new FlowEditItemsLayout(this);
		sfeil.setOnFlowLayoutListener(flowLayoutListener);
		searchKeywordContainer.removeAllViews();
		searchKeywordContainer.addView(sfeil);
		historySearchKeywordService.findAll(this, 100);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;
		int keyCode = event.getKeyCode();
		// 判断按下的是否是回车键
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			// 隐藏输入法
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

			}
			ret = true;
		} else {
			ret = super.dispatchKeyEvent(event);
		}

		return ret;
	}

	@OnClick(R.id.search_tv)
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_tv:
			// The same button serves as cancel and search. An empty keyword closes the screen
			// without opening the list; for "brand" it still goes back, so the list clears its
			// keyword.
			searchKeyword = searchBarSbv.getSearchText().toString();
			if (TextUtils.isEmpty(searchKeyword) && !TextUtils.equals(type, "brand")) {
				RedirectUtils.finishActivity(this);
				break;
			}
			if (TextUtils.equals(type, "brand")) {
				searchTv.setText("取消");
				Intent intent = new Intent();
				intent.putExtra("searchKeyword", searchKeyword);
				// For 'brand' the caller gets RESULT_OK with the keyword under 'searchKeyword',
				// even when that keyword is empty.
				setResult(RESULT_OK, intent);
				RedirectUtils.finishActivity(this);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("searchKeyword", searchKeyword);
				RedirectUtils.startActivity(this, ScreenCommodityActivity.class, bundle);
				RedirectUtils.finishActivity(this);
			}
			// finishActivity does not end this method, so the save below still runs. An empty
			// keyword, which can only get this far for 'brand', is returned but not recorded.
			if (!TextUtils.isEmpty(searchKeyword)) {
				historySearchKeywordService.save(this, searchKeyword);
			}
			break;
		}
	}

	@OnClick(R.id.clear_history_record_tv)
	public void onClearHistorySearchRecordClick() {
		// 清除所有的历史记录
		ShowConfirmDialog();

	}

	/**
	 * An anonymous subclass whose overridden hooks receive the service's results. It is created
	 * along with the activity, before onCreate, so init can already call it.
	 */
	private HistorySearchKeywordService historySearchKeywordService = new HistorySearchKeywordService() {
		public void OnRequestSuccessful(java.util.List<HistorySearchKeywordBean> lst) {
			// A null or empty list changes nothing and leaves whatever the container and sfeil
			// already show.
			if (!ObjectJudge.isNullOrEmpty(lst)) {
				historyKeywordCount = lst.size();
				// Items are appended to the current sfeil without clearing it; only
				// OnDelSuccessful swaps in a new, empty layout.
				bindHistorySearchKeyword(lst);
			}
		};

		// After a save, the whole list is reloaded with the same findAll call that init uses.
		protected void OnSaveSuccessful() {
			historySearchKeywordService.findAll(SearchBrandActivity.this, 100);
		};

		// History is cleared by replacing sfeil with a fresh layout wired to the same listener,
		// rather than removing tags one by one. searchRecordContainer keeps its current
		// visibility.
		protected void OnDelSuccessful() {
			sfeil = new FlowEditItemsLayout(SearchBrandActivity.this);
			sfeil.setOnFlowLayoutListener(flowLayoutListener);
			searchKeywordContainer.removeAllViews();
			searchKeywordContainer.addView(sfeil);
		};

		protected void onCompleted() {
			// Dismisses the loading dialog that the confirm dialog's positive button showed before
			// deleteAll.
			loadingDialog.dismiss();
		};
	};

	private void ShowConfirmDialog() {
		// One ConfirmDialog is reused across calls. Its message and both listeners are set again
		// each time, replacing the previous ones.
		if (confirmDialog == null)
			confirmDialog = new ConfirmDialog(this);
		confirmDialog.setMessage("确认清空全部的历史搜索？");
		confirmDialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The loading dialog stays up until the service's onCompleted callback, while the
				// confirm dialog closes right after deleteAll is started.
				loadingDialog.show(SearchBrandActivity.this, R.string.processing_just);
				historySearchKeywordService.deleteAll(SearchBrandActivity.this);
				confirmDialog.dismiss();
			}
		});
		confirmDialog.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});
		confirmDialog.setCanceledOnTouchOutside(true);
		confirmDialog.show();
	}

	private OnSearchListener searchListener = new OnSearchListener() {
		@Override
		public void onSearchTextChanged(boolean isempty) {
			// true shows the cancel label and false the search label. onClick reads the box text
			// itself, so the label only tells the user what a tap will do.
			if (isempty)
				searchTv.setText("取消");
			else
				searchTv.setText("搜索");
		}

		@Override
		public void onSearchDone(CharSequence text) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * 绑定历史搜索记录
	 */
	private void bindHistorySearchKeyword(java.util.List<HistorySearchKeywordBean> lst) {
		// Hides the record section for a null or empty list. Otherwise it shows the section and
		// adds one tag per bean, titled by its keyword and carrying the bean itself as the payload
		// that onItemClickListener later receives.
		if (ObjectJudge.isNullOrEmpty(lst)) {
			searchRecordContainer.setVisibility(View.GONE);
		} else {
			searchRecordContainer.setVisibility(View.VISIBLE);
			for (HistorySearchKeywordBean bean : lst) {
				sfeil.addItem(bean.getKeyword(), bean);
			}
		}
	}

	private OnFlowLayoutListener flowLayoutListener = new OnFlowLayoutListener() {
		@Override
		public void deleteItem(Object object) {
		}

		@Override
		public void onItemClickListener(Object object) {
			if (object != null) {
				// The cast holds because bindHistorySearchKeyword, the only caller of addItem
				// here, attaches a HistorySearchKeywordBean to each tag.
				HistorySearchKeywordBean bean = (HistorySearchKeywordBean) object;
				// Items whose keyword is empty are ignored on click.
				if (!TextUtils.isEmpty(bean.getKeyword())) {
					// Takes the same two routes as the search button: return the keyword for
					// 'brand', otherwise open ScreenCommodityActivity. Unlike that button, it does
					// not save the keyword again.
					if (TextUtils.equals(type, "brand")) {
						Intent intent = new Intent();
						intent.putExtra("searchKeyword", bean.getKeyword());
						setResult(RESULT_OK, intent);
						RedirectUtils.finishActivity(SearchBrandActivity.this);
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("searchKeyword", bean.getKeyword());
						RedirectUtils.startActivity(SearchBrandActivity.this, ScreenCommodityActivity.class, bundle);
						RedirectUtils.finishActivity(SearchBrandActivity.this);
					}

				}
			}
		}

		@Override
		public FlowLayoutInstance getFlowLayoutInstance(FlowLayoutInstance instance) {
			// Tags become plain tappable labels, with editing, deletion and checking all switched
			// off. The same instance is returned after these values are set on it.
			instance.setFlowBackground(R.color.white_color);
			instance.setEnableEdit(false);
			instance.setFlowItemBackground(R.drawable.group_search_tag_item_selector);

			instance.setTitleTextColor(Color.BLACK);
			instance.setEnableDelete(false);
			instance.setEnableCheck(false);
			instance.setSingleChecked(false);
			instance.setSelectedItemBackground(R.drawable.group_search_tag_item_press_bg);
			instance.setHorizontalSpacing(8);
			instance.setUpAndDownSpacing(16);
			instance.setFlowItemPaddingLeft(10);
			instance.setFlowItemPaddingRight(10);
			instance.setFlowItemPaddingTop(8);
			instance.setFlowItemPaddingBottom(8);
			return instance;
		}
	};
}
