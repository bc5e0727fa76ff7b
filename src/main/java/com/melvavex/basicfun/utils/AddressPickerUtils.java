/*
 * Shows an address picker after loading area data, either from a cached JSON string or, when that
 * string is empty, from a network request. show records the default ids, opens a loading dialog
 * and builds a new AddressInitTask. When that task finishes initialising it closes the dialog, and
 * when the user makes a choice it passes the choice to onAddressPicked. On the network path the
 * commonService callback hands the result to bindAreaProcess, which runs the same task with the
 * stored ids. A request error only closes the dialog.
 */
package com.melvavex.basicfun.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.melvavex.basicfun.BaseApplication;
import com.melvavex.basicfun.RxCache;
import com.melvavex.basicfun.beans.address.AreaBean;
import com.melvavex.basicfun.services.CommonService;
import com.melvavex.basicfun.tasks.AddressInitTask;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.GlobalUtils;
import com.melvavex.resources.beans.City;
import com.melvavex.resources.beans.County;
import com.melvavex.resources.beans.Province;
import com.melvavex.resources.dialog.LoadingDialog;

public class AddressPickerUtils {
    private AddressInitTask addressInitTask = null;
    private boolean hideCounty = false;
    private LoadingDialog mloading = new LoadingDialog();
    private Activity activity = null;
    /**
     * These defaults are stored because, on the network path, the task starts later from the
     * callback and still needs them to preselect the address.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";


    public AddressPickerUtils(){

    }

    public void setHideCounty(boolean hideCounty){
        this.hideCounty = hideCounty;
    }

    public void show(Activity activity ,String defaultProvinceId,String defaultCityId,String defaultCountyId,String areaUrl){
        try {
            mloading.show(activity ,"正在初始化数据...");
            this.activity = activity;
            this.selectedProvince = defaultProvinceId;
            this.selectedCity = defaultCityId;
            this.selectedCounty = defaultCountyId;
            // Any task left from an earlier call goes to GlobalUtils.cancelTask before the field
            // is overwritten.
            GlobalUtils.cancelTask(addressInitTask);
            addressInitTask = new AddressInitTask(activity,hideCounty) {
                @Override
                protected void onInitAddressCompleted() {
                    mloading.dismiss();
                }

                @Override
                protected void onAddressSelected(Province province, City city, County county) {
                    onAddressPicked(province,city,county);
                }
            };

            // The cache entry "area_cache_data" decides the path: a non-empty cached JSON string
            // runs the task at once with the given ids.
            String cacheAreaJson = RxCache.getCacheData("area_cache_data");
            if(TextUtils.isEmpty(cacheAreaJson)) {
                commonService.requestForArea(activity, areaUrl);
            }else{
                addressInitTask.setCacheAreaJson(cacheAreaJson);
                addressInitTask.execute(defaultProvinceId,defaultCityId,defaultCountyId);
            }
        }catch (Exception ex){
            Logger.L.error("show area panel error:",ex);
        }
    }


    /**
     * This four-argument form passes an empty county id.
     */
    public void show(Activity activity,String defaultProvinceId,String defaultCityId,String areaUrl){
        show(activity, defaultProvinceId,  defaultCityId, "", areaUrl);
    }

    private void bindAreaProcess(AreaBean bean){
        try {
            addressInitTask.setAreaData(bean);
            // An empty cache JSON is set alongside the fetched AreaBean before the task runs.
            addressInitTask.setCacheAreaJson("");
            addressInitTask.execute(selectedProvince,selectedCity,selectedCounty);
        }catch (Exception ex){
            Logger.L.error("bind area data error:",ex);
        }
    }

    private CommonService<BaseApplication> commonService = new CommonService<BaseApplication>(){
        @Override
        protected void onRequestForAreaSuccessful(AreaBean areaBean) {
            bindAreaProcess(areaBean);
        }
        @Override
        protected void onRequestError(Throwable ex) {
            mloading.dismiss();
        }
    };

    /**
     * Empty hook that subclasses override to receive the chosen province, city and county.
     */
    protected void onAddressPicked(Province province,City city,County county){
    }
}
