/*
 * Row model for one entry of the express-address list. updateData stores the SelectAddressItem and
 * the row's ItemContext, takes the Context from the row view, and sets the default-address icon
 * straight away. The getters feed the row's text. onDefautAdressClick shows a loading dialog and
 * asks NursingService to make this item the user's default; on success the server message is shown
 * and the result code is posted on the EventBus, and on completion the dialog is closed.
 */
package com.melvavex.lp.viewModels;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.melvavex.core.ObjectJudge;
import com.melvavex.core.utils.ToastUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.AddAddressBean;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.caches.UserDataCache;
import com.melvavex.lp.services.NursingService;
import com.melvavex.resources.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

/**
 * 功能：选择快递地址适配器展示项目视图模型文件
 */
public class AddAdministrationListItemPresentationModel implements ItemPresentationModel<SelectAddressItem> {

    private SelectAddressItem selectAddressItem=new SelectAddressItem();
    private ItemContext itemContext;
    private Context context=null;
    private LoadingDialog loadingDialog = new LoadingDialog();
    private AddAdministrationListPresentationModel addAdministrationListPresentationModel=new AddAdministrationListPresentationModel();

    @Override
    public void updateData(SelectAddressItem item, ItemContext itemContext) {
        // context and itemContext stay null until this runs, and the icon and the click handler
        // both depend on them. The icon is set here on each update so that it matches the new
        // item.
        this.selectAddressItem = item;
        this.itemContext = itemContext;
        this.context=itemContext.getItemView().getContext();
        getIsDefaultAddressImg();
    }
    public void onDefautAdressClick(){
        int userId= UserDataCache.getCacheUserInfo().getUserId();
        loadingDialog.show(context, R.string.loading_just);
        nursingService.requestSetUserDefExpress(context,String.valueOf(userId),selectAddressItem.getId());
    }
    public String getExpressAddress(){
        // Slashes are removed from the stored address, so "A/B/C" is shown as "ABC".
        return selectAddressItem.getExpressAddress().replace("/", "");
    }
    public String getId(){
        return  selectAddressItem.getId();
    }
    public void  getIsDefaultAddressImg(){
        // 默认地址背景选择
        ImageView avartarCiv=(ImageView)itemContext.getItemView().findViewById(R.id.select_address_item_img);
        itemContext.getItemView().getResources();
        // ObjectJudge.isTrue reads the item's default flag: when it is true the selected icon is
        // shown, and otherwise the unselected radio icon.
        if(ObjectJudge.isTrue(selectAddressItem.getIsDefaultAddress())) {
            avartarCiv.setImageResource(R.mipmap.wallet_srccess);
        }else{
            avartarCiv.setImageResource(R.mipmap.radio_no);
        }
    }
    public String getName(){
        return selectAddressItem.getName();
    }
    public String getPhone(){
        return selectAddressItem.getPhone();
    }
    /*---------------------------------------系统请求服务层方法----------------------------------------*/
    private NursingService nursingService=new NursingService() {
        @Override
        protected void onRequestSetUserDefExpressSuccessful(AddAddressBean addAddressBean) {
            ToastUtils.show(context,addAddressBean.getRmg().toString(), Toast.LENGTH_LONG);
            // The server's result code is posted on the EventBus for any subscriber to handle; the
            // dialog itself is closed in onRequestCompleted.
            EventBus.getDefault().post(addAddressBean.getRcd());
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };
}
