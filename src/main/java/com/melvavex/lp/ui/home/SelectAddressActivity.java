/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and returns the tapped one
 * to the caller as the activity result. NursingService callbacks fill the list: a Refresh request
 * key replaces the presentation model's items, any other key appends to them, and the model is
 * then refreshed. A reload starts either from the list's pull-refresh or from the EventBus string
 * "R0001", which UpdateAddressActivity posts after saving. EventBus registration happens in
 * initView and is undone in onDestroy.
 */
package com.melvavex.lp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseAppCompatActivity;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.SelectAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.viewModels.SelectAddressListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class SelectAddressActivity extends BaseAppCompatActivity {

    @Bind(R.id.subject_tv)   TextView subject_tv;  //标题
    @Bind(R.id.subject_mu)    TextView subjectMu;  //更多
    @Bind(R.id.address_select_list)
    XRefreshListView addressSelectList;

    private BinderInstance mBinderInstance = new BinderInstance();
    private SelectAddressListPresentationModel selectAddressListPresentationModel = new SelectAddressListPresentationModel();//地址选择数据
    /**
     * Holds only the items of the most recent response, and item clicks read from it.
     */
    private List<SelectAddressItem> list = new ArrayList<>();
    private int userId;  //个人id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through the binder together with the presentation model, so the
        // list's items and callbacks come from that model. ButterKnife then binds against this
        // content view.
        View view = mBinderInstance.getContentView(this,R.layout.select_address_view,selectAddressListPresentationModel,true);
        setContentView(view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // The user id is read once here and reused by every list request.
        userId = UserDataCache.getCacheUserInfo().getUserId();
        EventBus.getDefault().register(this);
        subject_tv.setText("选择收货地址");
        subjectMu.setText("管理");
        selectAddressListPresentationModel.setOnBinderListViewListener(binderListener);
        addressSelectList.setPullLoadEnable(true);
        addressSelectList.setEnableSliding(false);
        // Pull-to-load stays enabled, but its "load more" hint is hidden.
        addressSelectList.setPullLoadVisible(false); //不提示加载更多
    }

    /**
     * Called on the main thread for every String posted to the default bus; only "R0001" triggers
     * a reload.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(String data) {
        // R0001  收货方地址增删查改
        if (TextUtils.equals("R0001", data)) {
            // Uses the Refresh key with a page size of 10, so the success callback replaces the
            // items instead of appending.
            getCurrPageIndex();
            unrsingService.requestUserExpressList(this, String.valueOf(userId), ListStateEnum.Refresh.getValue(), currPageIndex, 10);
        }

    }

    @OnClick({R.id.return_ib, R.id.subject_mu})//返回按钮，管理
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
            case R.id.subject_mu:
            RedirectUtils.startActivity(this, AddressAdministrationActivity.class);
                break;
        }
    }

    private OnBinderListViewListener binderListener = new OnBinderListViewListener() {

        @Override
        public void onListRefresh() {
            getCurrPageIndex();
            unrsingService.requestUserExpressList(SelectAddressActivity.this, String.valueOf(userId), ListStateEnum.Refresh.getValue(), currPageIndex, 10);
        }

        @Override
        public void onItemClickListener(ItemClickEvent event) {
            Intent intentData = new Intent();
            // The event position is shifted down by one, so position 1 reads list.get(0).
            intentData.putExtra("id", list.get(event.getPosition() - 1).getId());
            intentData.putExtra("name", list.get(event.getPosition() - 1).getName());
            intentData.putExtra("phone", list.get(event.getPosition() - 1).getPhone());
            intentData.putExtra("address", list.get(event.getPosition() - 1).getExpressAddress());
            // The caller receives the keys id, name, phone and address; finish then returns
            // control to it.
            setResult(Activity.RESULT_OK, intentData);
            finish();
        }
    };

    //收货方地址选择数据
    private NursingService unrsingService = new NursingService() {
        @Override
        protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) {
            // The list is overwritten with this response's items before the branch, whichever key
            // was used.
            list = selectAddressBean.getExpressList();
            if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                selectAddressListPresentationModel.setSelectAddressItems(list);
            }else {
                // For keys other than Refresh, each new item is appended to the model's existing
                // collection.
                for (SelectAddressItem selectAddressItem:selectAddressBean.getExpressList()) {
                    selectAddressListPresentationModel.getSelectAddressItems().add(selectAddressItem);
                }
            }
            // The bound list view only redraws after this call.
            selectAddressListPresentationModel.refresh();
        }

        @Override
        protected void onRequestCompleted() {
            addressSelectList.initRL();
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
