/*
 * Lists the user's saved addresses in a refreshable list bound to
 * AddAdministrationListPresentationModel. From here the user can open an entry in
 * UpdateAddressActivity or add one in AddAddressActivity. NursingService loads pages of ten, and a
 * refresh response replaces the model's items while any other request key appends to them. The
 * activity registers on EventBus in initView and unregisters in onDestroy. When "R0001" is posted,
 * onMonthed repeats the refresh request.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.basicfun.enums.ListStateEnum;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.SelectAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.databinding.BinderInstance;
import com.melvavex.lp.databinding.OnBinderListViewListener;
import com.melvavex.lp.services.NursingService;
import com.melvavex.lp.viewModels.AddAdministrationListPresentationModel;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.xlistview.XRefreshListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.widget.adapterview.ItemClickEvent;

public class AddressAdministrationActivity extends BaseActivity {

    @Bind(R.id.subject_tv)
    TextView subject_tv;
    @Bind(R.id.subject_mu)
    TextView subjectMu;
    @Bind(R.id.address_select_list)
    XRefreshListView addressSelectList;

    /**
     * Read from UserDataCache in initView and sent as a string with every list request.
     */
    private  int userId;
    private BinderInstance mBinderInstance = new BinderInstance();
private AddAdministrationListPresentationModel addAdministrationListPresentationModel = new AddAdministrationListPresentationModel();
    /**
     * Holds only the items of the most recent response, because each success replaces it. Item
     * clicks and the listSize passed to AddAddressActivity both read from it.
     */
    private List<SelectAddressItem> list = new ArrayList<SelectAddressItem>();

    private OnBinderListViewListener binderListener = new OnBinderListViewListener() {
        @Override
        public void onListRefresh() {
            // getCurrPageIndex runs first so that currPageIndex is set before it is sent with the
            // refresh key and page size 10.
            getCurrPageIndex();
            unrsingService.requestUserExpressList(AddressAdministrationActivity.this, String.valueOf(userId), ListStateEnum.Refresh.getValue(), currPageIndex, 10);
        }
        @Override
        public void onItemClickListener(ItemClickEvent event){
            //跳转到所选地址页面
            Bundle bundle = new Bundle();
            // The clicked position is shifted down by one, so position 1 opens list index 0. That
            // item's id goes to UpdateAddressActivity as "expressId".
            bundle.putString("expressId", (list.get(event.getPosition()-1)).getId());
            RedirectUtils.startActivity(AddressAdministrationActivity.this, UpdateAddressActivity.class,bundle);
        }
    };
    private NursingService unrsingService = new NursingService() {
        @Override
         protected void onRequestUserExpressListSuccessful(SelectAddressBean selectAddressBean, String reqKey) {
            list = selectAddressBean.getExpressList();
            // The refresh key replaces the model's items and any other key appends to them. For
            // example, a second page of 10 after a first page of 10 leaves 20 shown.
            if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                addAdministrationListPresentationModel.setSelectAddressItems(list);
            } else {
                addAdministrationListPresentationModel.getSelectAddressItems().addAll(list);
            }
            // After either change, refresh() makes the bound views redraw from the model.
            addAdministrationListPresentationModel.refresh();
        }
        @Override
        protected void onRequestCompleted() {
            // Calls initRL on the list view once a list request has completed.
            addressSelectList.initRL();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes from BinderInstance with the presentation model so the list binds
        // to it. ButterKnife.bind has to come after setContentView.
        View view = mBinderInstance.getContentView(this, R.layout.address_administration_view, addAdministrationListPresentationModel, true);
        setContentView(view);
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        userId= UserDataCache.getCacheUserInfo().getUserId();
        //注册订阅者
        EventBus.getDefault().register(this);
        subject_tv.setText("管理收货地址");
        subjectMu.setText("十");
        subjectMu.setTextColor(getResources().getColor(R.color.white_color));
        // Lets the model pass pull-to-refresh and item clicks back to binderListener.
        addAdministrationListPresentationModel.setOnBinderListViewListener(binderListener);
        // Later calls win: sliding ends up disabled, and pull-to-load stays enabled with
        // setPullLoadVisible(false).
        addressSelectList.setEnableSliding(true);
        addressSelectList.setPullLoadEnable(true);
        addressSelectList.setEnableSliding(false);
        addressSelectList.setPullLoadVisible(false);

    }
    @OnClick({R.id.subject_mu, R.id.return_ib})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
            case R.id.subject_mu:
                Bundle bundle1=new Bundle();
                // Passes the current item count; AddAddressActivity sends "1" as its last request
                // argument only when this is 0.
                bundle1.putInt("listSize",list.size());
                RedirectUtils.startActivity(this, AddAddressActivity.class,bundle1);
                break;
        }
    }
    /**
     * Receives every String posted on the default EventBus, on the main thread. Only "R0001"
     * triggers the same request a pull-to-refresh sends.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMonthed(String rcd) {
        if (TextUtils.equals("R0001", rcd)) {
            getCurrPageIndex();
            unrsingService.requestUserExpressList(this, String.valueOf(userId), ListStateEnum.Refresh.getValue(), currPageIndex, 10);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
