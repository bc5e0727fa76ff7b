/*
 * Lists the user's account transactions page by page. onCreate inflates the layout through
 * BinderInstance with a FinancialDetailsListPresentationModel, binds the views and registers a
 * listener on the model for pull-to-refresh and load-more. Each gesture asks MineService for a
 * page of 10 items, tagging refresh requests with the Refresh value. The success callback uses
 * that tag to replace or extend the model's list, then refresh() pushes the change, and
 * onRequestCompleted calls initRL on the list.
 */
package com.melvavex.lp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.FinancialDetailItem;
import com.melvavex.lp.beans.mine.FinancialDetailListBean;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.MineService;
import com.melvavex.lp.viewModels.FinancialDetailsListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import java.util.List;

/**
 * 资金明细
 */
public class WalletFinancialDetailsActivity extends BaseAppCompatActivity {
    @Bind(R.id.return_ib)
    ImageButton returnIb;
    @Bind(R.id.subject_tv)
    TextView subject_tv;
    @Bind(R.id.financial_detail_xlist)
    XRefreshListView financialDetailXlist;
    @Bind(R.id.favorite_none_layout)
    LinearLayout favoriteNoneLayout;

    private BinderInstance mBinderInstance = new BinderInstance();
    private FinancialDetailsListPresentationModel financialDetailsListPresentationModel = new FinancialDetailsListPresentationModel();

    OnBinderListViewListener onBiderListViewListener = new OnBinderListViewListener() {
        @Override
        public void onListLoadMore() {
            super.onListLoadMore();
            // The index moves on before the request, so each load-more asks for the page after the
            // current one; the empty reqKey marks the answer as one to append.
            currPageIndex++;
            mineService.myAccountDetails(WalletFinancialDetailsActivity.this, currPageIndex, 10, "");
        }

        @Override
        public void onListRefresh() {
            super.onListRefresh();
            // getCurrPageIndex is called before the request reads currPageIndex; the Refresh tag
            // makes the answer replace the list.
            getCurrPageIndex();
            mineService.myAccountDetails(WalletFinancialDetailsActivity.this, currPageIndex, 10, ListStateEnum.Refresh.getValue());
        }
    };

    /**
     * Declared after the listener that uses it, which works because the listener only reads this
     * field when a gesture fires, after construction.
     */
    private MineService mineService = new MineService() {
        @Override
        protected void onRequestFinancialDetailSuccessful(FinancialDetailListBean financialDetailListBean, String reqKey) {
            super.onRequestFinancialDetailSuccessful(financialDetailListBean, reqKey);
            List<FinancialDetailItem> list = financialDetailListBean.getAccountDetailsList();
            // Any reqKey other than the Refresh value, such as load-more's empty string, appends:
            // a refreshed page of 10 followed by one load-more of 10 leaves 20 rows.
            if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                financialDetailsListPresentationModel.setAccountDetailsList(list);
            } else {
                financialDetailsListPresentationModel.getAccountDetailsList().addAll(list);
            }
            financialDetailsListPresentationModel.refresh();
        }

        @Override
        protected void onRequestCompleted() {
            // Runs when a request finishes and hands the list back through initRL.
            financialDetailXlist.initRL();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same model instance the callbacks fill is passed to the binder here, which is how
        // new rows reach the inflated view.
        View view = mBinderInstance.getContentView(this, R.layout.wallet_financial_details_view, financialDetailsListPresentationModel, true);
        setContentView(view);
        // Bound after setContentView so the required lookups find the inflated views.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        subject_tv.setText("资金明细");
        financialDetailsListPresentationModel.setOnBinderListViewListener(onBiderListViewListener);
        // Load-more is enabled, but its footer is hidden and sliding is turned off.
        financialDetailXlist.setPullLoadEnable(true);
        financialDetailXlist.setEnableSliding(false);
        financialDetailXlist.setPullLoadVisible(false);
    }

    @OnClick(R.id.return_ib)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
        }
    }
}
