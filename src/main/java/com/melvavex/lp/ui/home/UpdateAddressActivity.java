/*
 * Edits one saved delivery address. On creation it reads the expressId extra and asks
 * NursingService for that address; the reply fills the form and seeds the province, city and
 * county selections from the address text. The city field opens an address picker whose choice
 * overwrites those selections and the region text. Saving checks the fields, shows a loading
 * dialog and sends the update. On success it posts "R0001" on EventBus so the selection list
 * reloads, then closes, and onRequestCompleted dismisses the dialog.
 */
package com.melvavex.lp.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavex.basicfun.BaseActivity;
import com.melvavex.basicfun.utils.AddressPickerUtils;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.AuthenticationBean;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.beans.nursing.UpdateAddressBean;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.NursingService;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.beans.City;
import com.melvavex.resources.beans.County;
import com.melvavex.resources.beans.Province;
import com.melvavex.resources.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

public class UpdateAddressActivity extends BaseActivity {

    @Bind(R.id.subject_tv)   TextView subjectTv;  //标题
    @Bind(R.id.subject_mu)   TextView subjectMu;  //更多
    @Bind(R.id.add_address_name)   EditText addAddressName;  //收件人
    @Bind(R.id.add_address_phone) EditText addAddressPhone; //联系方式
    @Bind(R.id.add_address_city)   TextView addAddressCity;     //城市
    @Bind(R.id.add_address_detailed)  EditText addAddressDetailed;   //详细地址

    private AuthenticationBean authenticationBean = new AuthenticationBean();
    private LoadingDialog loadingDialog = new LoadingDialog();
    private Province selProvince;//选择省份
    private City selCity;//选择城市
    /**
     * These three selections seed the picker's starting levels, and each stays null until it is
     * picked or parsed.
     */
    private County selArea;//选择区
    private String expressId = "";//收获地址ID
    /**
     * Set from the loaded address and sent back unchanged on save; it stays empty if save runs
     * before the load returns.
     */
    private String isDefaultAddress = "";//是否默认地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // The caller must pass the id under the key "expressId"; both loading and saving use it.
        expressId = getIntent().getStringExtra("expressId");
        subjectTv.setText("修改收获地址");
        subjectMu.setText("保存");

        int userId = UserDataCache.getCacheUserInfo().getUserId();
        nursingService.requestGetUserExpressById(this,String.valueOf(userId),expressId);
    }

    @OnClick({R.id.return_ib,R.id.subject_mu,R.id.add_address_city})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.return_ib: //返回按钮
                RedirectUtils.finishActivity(this);
                break;
            case R.id.subject_mu: //完成按钮
                int userId = UserDataCache.getCacheUserInfo().getUserId();

                // Region and detail are joined with "/" into the one-string format that
                // bindViewDate splits again, e.g. "A B C" and "D" give "A B C/D".
                String address = addAddressCity.getText().toString()+"/"+addAddressDetailed.getText().toString(); //地址
                // The result is exactly "/" only when both parts are empty; a single empty part,
                // as in "/D", still passes.
                if (TextUtils.isEmpty(address)||address.equals("/")){
                    ToastUtils.show(this, "请输入收货地址", Toast.LENGTH_LONG);
                    break;
                }
                String addName = addAddressName.getText().toString(); //收件人
                if (TextUtils.isEmpty(addName)){
                    ToastUtils.show(this, "请输入收获名称", Toast.LENGTH_LONG);
                    break;
                }
                String addPhone = addAddressPhone.getText().toString();
                if (TextUtils.isEmpty(addPhone)){
                    ToastUtils.show(this, "请输入联系方式", Toast.LENGTH_LONG);
                    break;
                }
                // The dialog stays up until onRequestCompleted dismisses it.
                loadingDialog.show(this, R.string.loading_just);
                nursingService.requestUpdateUserExpress(this,String.valueOf(userId),expressId,address,addName,addPhone,isDefaultAddress);

                break;

            case R.id.add_address_city: //地址选择
                // The picker opens on the levels known, picked earlier or parsed from a loaded
                // address with three space-separated parts; unknown levels are passed as empty names.
                addressPickerUtils.show(this,
                        selProvince != null && selProvince.getAreaName() != null ? selProvince.getAreaName() : "",
                        selCity != null && selCity.getAreaName() != null ? selCity.getAreaName() : "",
                        selArea != null && selArea.getAreaName() != null ? selArea.getAreaName() : "",
                        "ypnoauth-all");
                break;
        }
    }

    private AddressPickerUtils addressPickerUtils = new AddressPickerUtils() {
        @Override
        protected void onAddressPicked(Province province, City city, County county) {
            try {

                // Builds "Province City County" with single spaces, adding only levels whose names
                // are non-empty.
                StringBuffer sbaddress = new StringBuffer();
                if (province != null && !TextUtils.isEmpty(province.getAreaName())) {
                    sbaddress.append(province.getAreaName());

                    // A selection is replaced only when the picker returns a non-empty name for
                    // it, so a level returned empty keeps its earlier value.
                    selProvince = province;
                }

                if (city != null && !TextUtils.isEmpty(city.getAreaName())) {
                    sbaddress.append(String.format(" %s", city.getAreaName()));
                    selCity = city;
                }
                if (county != null && !TextUtils.isEmpty(county.getAreaName())) {
                    sbaddress.append(String.format(" %s", county.getAreaName()));
                    selArea = county;

                }

                addAddressCity.setText(sbaddress.toString());

            } catch (Exception e) {
                // Any failure is only logged, and the city field keeps its previous text.
                Logger.L.error("bind area error:", e);
            }
        }
    };

    //护理模块服务
    private NursingService nursingService = new NursingService() {

        //修改收获方地址
        @Override
        protected void onRequestUpdateUserExpressSuccessful(AddAddressBean addAddressBean) {
            // "R0001" is the string SelectAddressActivity listens for to reload its list.
            EventBus.getDefault().post("R0001");
            RedirectUtils.finishActivity(UpdateAddressActivity.this);
        }

        //根据地址ID获取地址详情
        @Override
        protected void onRequestGetUserExpressByIdSuccessful(UpdateAddressBean updateAddressBean) {
            bindViewDate(updateAddressBean);
        }
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };


    /**
     * Fills the form from a loaded address and rebuilds the picker selections from its region
     * part.
     */
    private void bindViewDate(UpdateAddressBean updateAddressBean){
        isDefaultAddress = updateAddressBean.getIsDefaultAddress();
        addAddressName.setText(updateAddressBean.getName());
        addAddressPhone.setText(updateAddressBean.getPhone());
        // "A B C/D" gives ["A B C", "D"]. Parts after a second "/" are ignored. Trailing empty
        // strings are kept, so "A B C/" gives ["A B C", ""].
        String []addressStr = updateAddressBean.getExpressAddress().split("/", -1);
        // With no "/", the whole string becomes the detailed address and the region selections
        // stay as they were.
        if (addressStr.length>1){
            if (!TextUtils.isEmpty(addressStr[0])){
                // Splits on single spaces: "A B C" seeds province A, city B and county C, fewer
                // parts seed fewer levels, and extra parts are ignored.
                String []strings = addressStr[0].split(" ");
                if (strings.length>0){
                    selProvince = new Province();
                    selProvince.setAreaName(strings[0]);
                }
                if (strings.length>1){
                    selCity = new City();
                    selCity.setAreaName(strings[1]);
                }
                if (strings.length>2){
                    selArea = new County();
                    selArea.setAreaName(strings[2]);
                }
            }
            addAddressCity.setText(addressStr[0]);
            // The index is safe because this branch requires at least two parts; an address ending
            // in "/" sets an empty detail.
            addAddressDetailed.setText(addressStr[1]);
        }else {
            addAddressDetailed.setText(addressStr[0]);
        }
    }
}
