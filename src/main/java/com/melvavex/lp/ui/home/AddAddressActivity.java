/*
 * Collects an address entry (a region from a picker, detailed text, a name and a phone) and
 * submits it through NursingService. onCreate binds the views, then initView reads listSize from
 * the intent, sets the header texts and requests area data. Saving validates the fields in order,
 * shows a loading dialog and sends the request. The service callbacks dismiss the dialog, and on
 * result code "R0001" they post that code on EventBus and close the screen.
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
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.NursingService;
import com.melvavex.resources.RedirectUtils;
import com.melvavex.resources.beans.City;
import com.melvavex.resources.beans.County;
import com.melvavex.resources.beans.Province;
import com.melvavex.resources.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

public class AddAddressActivity extends BaseActivity {

    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.subject_mu)
    TextView subjectMu;
    @Bind(R.id.add_address_name)
    EditText addAddressName;
    @Bind(R.id.add_address_phone)
    EditText addAddressPhone;
    @Bind(R.id.add_address_city)
    TextView addAddressCity;
    @Bind(R.id.add_address_detailed)
    EditText addAddressDetailed;
     /**
      * Count passed in by the opener under "listSize", or 0 when the extra is absent. It is only
      * compared with zero to choose the last argument of requestAddUserExpress.
      */
     private int listSize;
    private AuthenticationBean authenticationBean = new AuthenticationBean();

    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Writes the picked region into addAddressCity as the non-empty area names joined by single
     * spaces. A null or empty level is skipped: province "A", city null and county "C" give "A C",
     * and a missing province leaves a leading space.
     */
    private AddressPickerUtils addressPickerUtils = new AddressPickerUtils() {

        @Override
        protected void onAddressPicked(Province province, City city, County county) {
            try {
                StringBuffer sbaddress = new StringBuffer();
                if (province != null) {
                    if (!TextUtils.isEmpty(province.getAreaName())) {
                        sbaddress.append(province.getAreaName());
                    }
                }
                if (city != null) {
                    if (!TextUtils.isEmpty(city.getAreaName())) {
                        sbaddress.append(String.format(" %s", city.getAreaName()));
                    }
                }
                if (county != null) {
                    if (!TextUtils.isEmpty(county.getAreaName())) {
                        sbaddress.append(String.format(" %s", county.getAreaName()));
                    }
                }
                addAddressCity.setText(sbaddress.toString());
            } catch (Exception e) {
                // Any exception while reading the picked areas is logged, and the field keeps its
                // previous text.
                Logger.L.error("bind area error:", e);
            }
        }
    };
    /**
     * Callbacks for this screen's requests; onRequestCompleted dismisses the dialog shown just
     * before requestAddUserExpress.
     */
    private NursingService nursingService = new NursingService(){
        @Override
        protected void onRequestAddUserExpressSuccessful(AddAddressBean addAddressBean){
            ToastUtils.show(AddAddressActivity.this, addAddressBean.getRmg().toString(), Toast.LENGTH_LONG);
            // The server message is shown whatever the code. Only rcd "R0001" posts the event that
            // makes AddressAdministrationActivity reload its list and then closes this screen; any
            // other code keeps the form open for another try.
            if (TextUtils.equals(addAddressBean.getRcd(), "R0001")) {
                EventBus.getDefault().post("R0001");
                RedirectUtils.finishActivity(AddAddressActivity.this);
            }
        }
        @Override
        protected void onRequestCompleted(){
            loadingDialog.dismiss();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_view);
        // bind must follow setContentView so that the bound views exist before initView uses them.
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        listSize=getIntent().getIntExtra("listSize",0);
       subjectTv.setText("新增收货地址");
        subjectMu.setText("保存");
        nursingService.requestForArea(this);
    }
    @OnClick({R.id.add_address_city, R.id.return_ib, R.id.subject_mu})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.return_ib:
                RedirectUtils.finishActivity(this);
                break;
            case R.id.add_address_city:
                // Opens the region picker; the choice comes back through onAddressPicked above.
                addressPickerUtils.show(this,"","","ypnoauth-all");
                break;
            case R.id.subject_mu:
                // Reads the cached user's id. The address joins the region text and the detailed
                // text with "/", so "A B C" and "No. 5" give "A B C/No. 5".
                int unerId= UserDataCache.getCacheUserInfo().getUserId();
                String address =  addAddressCity.getText().toString() + "/"+ addAddressDetailed.getText().toString();
                // The checks run in order: address, then name, then phone. The first empty field
                // shows a toast, and break skips the request, so no dialog appears.
                if(TextUtils.isEmpty(addAddressCity.getText()) || TextUtils.isEmpty(addAddressDetailed.getText())) {
                    ToastUtils.show(this, "请输入收货地址", Toast.LENGTH_LONG);
                    break;
                }
                String addName =  addAddressName.getText().toString();
                if(TextUtils.isEmpty(addName)) {
                    ToastUtils.show(this, "请输入收获名称", Toast.LENGTH_LONG);
                    break;
                }
                String addPhone =  addAddressPhone.getText().toString();
                if(TextUtils.isEmpty(addPhone)) {
                    ToastUtils.show(this, "请输入联系方式", Toast.LENGTH_LONG);
                    break;
                }
                // Shown only once every field passes; onRequestCompleted dismisses it.
                loadingDialog.show(this, R.string.loading_just);
                // With listSize 0, as when opened from an empty address list, the last argument is
                // "1"; otherwise it is an empty string.
                if(listSize==0){
                    nursingService.requestAddUserExpress(this,String.valueOf(unerId),address,addName,addPhone,"1");
               }else {
                    nursingService.requestAddUserExpress(this,String.valueOf(unerId),address,addName,addPhone,"");
                }
                break;
        }
    }

}
