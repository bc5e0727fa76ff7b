/*
 * Pages through a nursing list bound to NusringListPresentationModel. onCreate builds the content
 * view through BinderInstance with the model, and initView registers binderListener on the model
 * and sets up the XRefreshListView. Refresh and load-more both call requestNursingList with a page
 * size of 10. The success callback replaces the model's items on a refresh and appends them
 * otherwise, then refreshes the model, and completion calls initRL on the list. Clicking an item
 * opens NursingDetailActivity with that item's id.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.core.utils.ConvertUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.NursingItem;
import com.melvavex.lp.beans.nursing.NursingListBean;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.viewModels.NusringListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class NursingActivity extends BaseAppCompatActivity {
    @Bind(R.id.subject_tv)
    TextView subject_tv;
    @Bind(R.id.nusring_list)
    XRefreshListView nusringList;
    private BinderInstance mBinderInstance = new BinderInstance();
    private NusringListPresentationModel nusringListPresentationModel = new NusringListPresentationModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through BinderInstance so that it is bound to the presentation
        // model; ButterKnife then binds fields against that same view once it is set as content.
        View contentView = mBinderInstance.getContentView(this, R.layout.nursing_view, nusringListPresentationModel, true);
        setContentView(contentView);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        subject_tv.setText("清洗护理");

        nusringListPresentationModel.setOnBinderListViewListener(binderListener);
        nusringList.setPullLoadEnable(true);
        nusringList.setEnableSliding(false);
        nusringList.setPullLoadVisible(false);
    }

    @OnClick(R.id.return_ib)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
            default:
                break;
        }
    }

    private OnBinderListViewListener binderListener = new OnBinderListViewListener() {
        @Override
        public void onListLoadMore() {
            // The page index is advanced before the request so the next page is fetched. The empty
            // refresh state makes the success callback append rather than replace.
            currPageIndex++;
            UserDataCache.getCacheUserInfo().getUserId();
            unrsingService.requestNursingList(NursingActivity.this, currPageIndex, 10, "");

        }

        @Override
        public void onItemClickListener(ItemClickEvent itemClickEvent) {
            // The event's id is converted to a position in the model's item list. The item's id is
            // sent under the "USER_ID" key, which NursingDetailActivity reads as the id for its
            // detail request.
            int position = ConvertUtils.toInt(itemClickEvent.getId());
            NursingItem nursingItem = nusringListPresentationModel.getNursingItems().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID",String.valueOf(nursingItem.getId()));
            RedirectUtils.startActivity(NursingActivity.this, NursingDetailActivity.class, bundle);

        }

        @Override
        public void onListRefresh() {
            getCurrPageIndex();
            // Passing ListStateEnum.Refresh's value makes the success callback replace the items
            // instead of appending them.
            unrsingService.requestNursingList(NursingActivity.this, currPageIndex, 10, ListStateEnum.Refresh.getValue());
        }
    };
    private NursingService unrsingService = new NursingService() {
        @Override
        protected void onRequestNursingListSuccessful(NursingListBean nursingListBean, String refreshState) {

            List<NursingItem> nursingItemList = nursingListBean.getCommoditynursingbeanlist();
            // refreshState carries the value passed to requestNursingList. Example: with 10 items
            // shown, a load-more that returns 10 leaves 20, while a refresh that returns 10 leaves
            // 10.
            if (TextUtils.equals(refreshState, ListStateEnum.Refresh.getValue())) {
                nusringListPresentationModel.setNursingItems(nursingItemList);
            } else {
                nusringListPresentationModel.getNursingItems().addAll(nursingItemList);
            }
            // Needed because addAll changes the list in place, so the bound views have to be told
            // to read the items again.
            nusringListPresentationModel.refresh();
        }

        @Override
        protected void onRequestCompleted() {
            // Runs when each request completes, after both refresh and load-more.
            nusringList.initRL();
        }
    };

}
