/*
 * Wraps the app's shared backend calls: image uploads, the update check, image deletion, area
 * lookup, the Aliyun role request and plain GET/POST calls. Each asynchronous call first checks
 * connectivity. When offline it calls onRequestCompleted and returns without sending anything.
 * Otherwise it passes a CommonAPI observable through baseConfig and subscribes a BaseSubscriber,
 * whose success hook forwards to an empty onXxx method that subclasses override to get the result.
 * The upload entry points build a multipart map with getRequestBody and hand it to the private
 * upfiles, which picks the endpoint.
 */
package com.melvavex.basicfun.services;

import android.content.Context;
import android.text.TextUtils;

import com.melvavex.basicfun.BaseApplication;
import com.melvavex.basicfun.beans.ALiYunOssRole;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.beans.FileResultBean;
import com.melvavex.basicfun.beans.InfoExifBean;
import com.melvavex.basicfun.beans.UpdateInfoBean;
import com.melvavex.basicfun.beans.address.AreaBean;
import com.melvavex.basicfun.enums.UpdateFileType;
import com.melvavex.core.Action;
import com.melvavex.core.ObjectJudge;
import com.melvavex.core.beans.MapEntry;
import com.melvavex.core.enums.RequestType;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.HttpClientUtils;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.core.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;

public class CommonService<T extends BaseApplication> extends BaseService<T> {

    /**
     * 上传文件成功回调
     * @param fileResultBean    服务端返回结果
     * @param reqKey            请求事件标识
     */
    public void onUpfileSuccessful(FileResultBean fileResultBean,String reqKey){

    }

    /**
     * 检测更新成功
     * @param updateInfoBean    检测更新信息
     */
    public void onRequestUpdateInfoSuccessful(UpdateInfoBean updateInfoBean){

    }

    /**
     * 删除图片成功
     * @param baseBean  服务器请求成功回调
     */
    public void onDelectImgSuccessful(BaseBean baseBean){

    }
    /**
     * Caller-owned value kept on the service; nothing in this class reads it except getExtra.
     */
    private Object extra = null;

    /**
     * 设置额外参数
     * @param extra
     */
    public void setExtra(Object extra){this.extra = extra;}

    /**
     * 获取额外参数
     * @return
     */
    public Object getExtra(){return this.extra;}

    /**
     *  上传文件通用处理方法
     * @param context               上下文
     * @param fileName              文件名称
     * @param apiPrefix             基址前缀
     * @param parts                 上传文件
     * @param reqKey                请求标识(用于业务标识)
     * @param updateFileType        上传图片类型
     */
    private void upfiles(Context context, String fileName, String apiPrefix,
                         Map<String,RequestBody> parts,String reqKey,
                         UpdateFileType updateFileType){
        // Shared sender for both public upload methods; if offline, only the completion hook runs
        // and the prepared parts are dropped.
        if(!NetworkUtils.isConnected(context)){
            onRequestCompleted();
            return;
        }

        // Built before the endpoint is chosen so that every branch below shares one subscriber
        // carrying reqKey.
        BaseSubscriber<FileResultBean,CommonService> subscriber = new BaseSubscriber<FileResultBean, CommonService>(context,this,reqKey) {
            @Override
            protected void onSuccessful(FileResultBean fileResultBean,String reqKey) {
                onUpfileSuccessful(fileResultBean,reqKey);
            }
        };

        CommonAPI commonAPI = BaseApplication.getInstance().getServiceAPI(CommonAPI.class);
        Observable<FileResultBean> requestObservable;
        // Portrait uploads go to uploadHead and ignore fileName and apiPrefix; otherwise an empty
        // prefix selects upfile, else upfileByPrefix. Both public callers pass fileName "", so
        // upfile always receives an empty name from them.
        if(UpdateFileType.Portrait == updateFileType){
            requestObservable = baseConfig(context,commonAPI.uploadHead(parts));
    	}else{
            if(TextUtils.isEmpty(apiPrefix)){
                requestObservable = baseConfig(context,commonAPI.upfile(fileName,parts));
            }else{
                requestObservable = baseConfig(context,commonAPI.upfileByPrefix(apiPrefix,fileName,parts));
            }
        }
        // If baseConfig yields null, the subscriber is never attached, so none of its callbacks
        // run.
        if(null != requestObservable){
            requestObservable.subscribe(subscriber);
        }
    }

    /**
     * 根据文件路径获取指定参数
     * @param fileKey           文件键名(requestBody传入参数参考)
     * @param filePath          文件路径
     * @param file              文件(为空时根据文件路径创建)
     * @return
     */
    private MapEntry<String,RequestBody> getRequestBody(String fileKey,String filePath,File file){
        MapEntry<String,RequestBody> item = new MapEntry<>();
        // The name is the text after the last '/', for example "/a/b/IMG.JPG" gives "IMG.JPG" and
        // then ext "jpg"; with no '/' or no '.', lastIndexOf returns -1 and the +1 keeps the whole
        // string.
        String filename = filePath.substring(filePath.lastIndexOf("/")+1);
        String ext = filename.substring(filename.lastIndexOf(".")+1).toLowerCase().trim();
        String infopart = "";
        RequestBody requestBody;
        // Only jpg, jpeg, png and bmp fill the entry; any other extension returns it with no key
        // or value set.
        switch (ext){
            case "jpg":
            case "jpeg":
            case "png":
            case "bmp":
                // For fileKey "file" and "a.png" the key becomes file";filename="a.png, which puts
                // the filename inside the part name; all four extensions are sent as image/pjpeg.
                infopart = String.format("%s\";filename=\"%s",fileKey,filename);
                // Uses the given File when present, so the File-list caller avoids rebuilding it
                // from its path.
                requestBody = RequestBody.create(MediaType.parse("image/pjpeg"),null == file ? new File(filePath) : file);
                item.setKey(infopart);
                item.setValue(requestBody);
                break;
        }
        return item;
    }

    /**
     * 上传本地文件(根据地址)
     * @param context           上下文
     * @param apiPrefix         基址前缀
     * @param token             token
     * @param fileKey           文件对应key
     * @param des               上传描述
     * @param filePaths         文件路径列表
     * @param reqKey            请求标识
     * @param updateFileType        上传图片类型
     */
    public void upfilesByPaths(Context context, String apiPrefix, String token,
                               String fileKey, String des,List<String> filePaths,
                               String reqKey,UpdateFileType updateFileType){

        // A null or empty list sends nothing and does not call onRequestCompleted either.
        if(!ObjectJudge.isNullOrEmpty(filePaths)){
            Map<String,RequestBody> parts = new HashMap<>();
            // Keys depend only on fileKey and the filename, so two paths ending in the same
            // filename collide and the later part replaces the earlier one.
            for(String filePath : filePaths){
                MapEntry<String,RequestBody> item = getRequestBody(fileKey,filePath,null);
                parts.put(item.getKey(),item.getValue());
            }
            // Token and flag travel as text/plain parts beside the files; the flag is the numeric
            // value of updateFileType as a string.
            RequestBody tokenRequest = RequestBody.create(
                    MediaType.parse("text/plain"), token);
            parts.put("token", tokenRequest);
            RequestBody flagRequest = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(updateFileType.getValue()));
            parts.put("flag",flagRequest);
            upfiles(context,"",apiPrefix,parts,reqKey,updateFileType);
        }
    }

    /**
     * 上传本地文件(根据文件)
     * @param context           上下文
     * @param apiPrefix         基址前缀
     * @param token             token
     * @param fileKey           文件对应key
     * @param des               文件描述
     * @param files             上传文件列表
     * @param reqKey            请求标识
     * @param updateFileType        上传图片类型
     */
    public void upfiles(Context context,String apiPrefix, String token,
                        String fileKey, String des, List<File> files,
                        String reqKey,UpdateFileType updateFileType){
        // Same flow as upfilesByPaths, except this one adds no flag part.
        if(!ObjectJudge.isNullOrEmpty(files)){
            HashMap<String,RequestBody> parts = new HashMap<>();
            RequestBody tokenRequest = RequestBody.create(
                    MediaType.parse("text/plain"), token);
            parts.put("token", tokenRequest);
            for(File file : files){
                // The absolute path is used only to derive the filename and extension; the File
                // itself becomes the body.
                MapEntry<String,RequestBody> item = getRequestBody(fileKey,file.getAbsolutePath(),file);
                parts.put(item.getKey(),item.getValue());
            }

            upfiles(context,"",apiPrefix,parts,reqKey,updateFileType);
        }
    }

    /**
     * 获取检测更新信息回调
     * @param context   上下文
     */
    public void requestUpdateInfo(Context context){
        // Without a reqKey, the subscriber here passes whatever default reqKey BaseSubscriber
        // supplies to the success hook.
        if(!NetworkUtils.isConnected(context)){
            onRequestCompleted();
            return;
        }

        CommonAPI commonAPI = BaseApplication.getInstance().getServiceAPI(CommonAPI.class);
        Observable<UpdateInfoBean> requestObservable = baseConfig(context, commonAPI.requestUpdateInfo());
        requestObservable.subscribe(new BaseSubscriber<UpdateInfoBean, CommonService>(context,this) {
            @Override
            protected void onSuccessful(UpdateInfoBean updateInfoBean,String reqKey) {
                onRequestUpdateInfoSuccessful(updateInfoBean);
            }
        });
    }

    /**
     * 获取http请求的响应
     * @param context   上下文
     * @param url       请求地址
     * @return
     */
    public Response getHttpResponse(Context context,String url){
        // Synchronous: a fresh HttpClientUtils is made per call, and its response is returned as
        // is.
        return new HttpClientUtils<T>().getHttpResponse(context,url);
    }

    /**
     * 获取阿里云图片信息exif
     * @param url   图片地址
     * @return
     */
    public InfoExifBean getAliyunImgInfoExif(Context context,String url){
        // Synchronous lookup that never returns null for a missing or empty response: each early
        // return below gives a fresh empty InfoExifBean.
        InfoExifBean info;
        try {
            // Appends the image-info processing query, so "x.jpg" becomes
            // "x.jpg?x-oss-process=image/info".
            Response response = getHttpResponse(context,String.format("%s?x-oss-process=image/info",url));
            if(null == response){
                return new InfoExifBean();
            }
            ResponseBody responseBody = response.body();
            if(null == responseBody){
                return new InfoExifBean();
            }

            // Reads the whole body as text; an IOException here or in the request is logged and
            // turned into an empty bean.
            String str = responseBody.string();
            if(TextUtils.isEmpty(str)){
                return new InfoExifBean();
            }

            info = JsonUtils.parseT(str,InfoExifBean.class);
        } catch (IOException e) {
            Logger.L.error("get image info exif error:",e);
            info  = new InfoExifBean();
        }
        return info;
    }

    /**
     * 删除图片
     * @param context           上下文
     * @param token             请求token
     * @param images            请求图片
     * @param version           业务版本
     */
    public void delectImg(Context context,String token,String images,String version){
        if(!NetworkUtils.isConnected(context)){
            onRequestCompleted();
            return;
        }

        CommonAPI commonAPI = BaseApplication.getInstance().getServiceAPI(CommonAPI.class);
        // Token, image list and version are passed through unchanged; the call is not checked for
        // emptiness here.
        Observable<BaseBean> requestObservable = baseConfig(context, commonAPI.delectImg(token, images,version));
        requestObservable.subscribe(new BaseSubscriber<BaseBean, CommonService>(context,this) {
            @Override
            protected void onSuccessful(BaseBean baseBean,String reqKey) {
                onDelectImgSuccessful(baseBean);
            }
        });
    }

    /**
     * area回调成功
     * @param areaBean areaBean
     */
    protected void onRequestForAreaSuccessful(AreaBean areaBean){

    }

    /**
     * 获取地区
     * @param context   上下文
     */
    public void requestForArea(Context context,String apiPrefix){
        if(!NetworkUtils.isConnected(context)){
            onRequestCompleted();
            return;
        }

        CommonAPI commonAPI = BaseApplication.getInstance().getServiceAPI(CommonAPI.class);
        // An empty or null prefix selects the default area endpoint; otherwise the prefixed one is
        // used.
        Observable<AreaBean> requestObservable = baseConfig(context, TextUtils.isEmpty(apiPrefix) ? commonAPI.requestForArea() : commonAPI.requestAreaApiPrefix(apiPrefix));
        requestObservable.subscribe(new BaseSubscriber<AreaBean, CommonService>(context,this) {
            @Override
            protected void onSuccessful(AreaBean areaBean,String reqKey) {
                onRequestForAreaSuccessful(areaBean);
            }
        });
    }

    /**
     * Get异步请求
     * @param url           请求url
     * @param success       请求成功信息
     * @param requestType   请求方式
     */
    @SuppressWarnings("unchecked")
    public <TResult> void getHttp(Context context,String url, Action<TResult> success,RequestType requestType){
        // The anonymous HttpClientUtils routes its failure to this service's onRequestError and
        // its finish to onRequestCompleted, so raw GET calls reach the same hooks as the
        // observable-based calls.
        if(!NetworkUtils.isConnected(context)){
            onRequestCompleted();
            return;
        }

        HttpClientUtils<T> httpClientUtils = new HttpClientUtils<T>(){
            @Override
            protected void onFailure(Throwable e) {
                CommonService.this.onRequestError(e);
            }

            @Override
            protected void onFinished() {
                CommonService.this.onRequestCompleted();
            }
        };
        httpClientUtils.getHttp(context,url,success,requestType);
    }

    /**
     * Post异步请求
     * @param url           请求路径
     * @param params        请求参数
     * @param success       请求成功回调
     * @param requestType   请求方式
     */
    @SuppressWarnings("unchecked")
    public <TResult> void postHttp(Context context,String url,HashMap<String,Object> params, Action<TResult> success,RequestType requestType){
        // Same wiring as getHttp, but for POST with a parameter map.
        if(!NetworkUtils.isConnected(context)){
            onRequestCompleted();
            return;
        }

        HttpClientUtils<T> httpClientUtils = new HttpClientUtils<T>(){
            @Override
            protected void onFailure(Throwable e) {
                CommonService.this.onRequestError(e);
            }

            @Override
            protected void onFinished() {
                CommonService.this.onRequestCompleted();
            }
        };
        httpClientUtils.postHttp(context,url,params,success,requestType);
    }

    /**
     * Receives the role together with the extras object given to requestALiYunAssumeRole.
     */
    protected void onRequestALiYunAssumeRoleSuccess(ALiYunOssRole aLiYunOssRole,Object extras){}

    protected void onRequestALiYunAssumeRoleErrored(){}

    @RxAPIValid(ApiName = "aliyunAssumeRole", NetworkValid = true,TokenValid = true)
    public void requestALiYunAssumeRole(Context context,String token,Object extras){
        if(!NetworkUtils.isConnected(context)){
            onRequestCompleted();
            return;
        }

        // The extras travel through the subscriber and come back in onSuccessful; errors are
        // redirected to onRequestALiYunAssumeRoleErrored.
        BaseSubscriber<ALiYunOssRole,CommonService> subscriber = new BaseSubscriber<ALiYunOssRole, CommonService>(context,this,extras) {

            @Override
            protected void onSuccessful(ALiYunOssRole aLiYunOssRole, String reqKey, Object extras) {
                onRequestALiYunAssumeRoleSuccess(aLiYunOssRole,extras);
            }

            @Override
            protected void onErrored(Throwable throwable) {
                onRequestALiYunAssumeRoleErrored();
            }
        };

        CommonAPI commonAPI = BaseApplication.getInstance().getServiceAPI(CommonAPI.class);
        // Unlike the other methods here, this one checks for a null API; it returns without
        // calling either hook or onRequestCompleted.
        if(null == commonAPI){
            return;
        }
        Observable<ALiYunOssRole> requestObservable = baseConfig(context,commonAPI.requestALiYunAssumeRole(token));
        requestObservable.subscribe(subscriber);
    }
}
