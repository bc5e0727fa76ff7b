package com.melvavex.basicfun.services;

import com.melvavex.basicfun.beans.ALiYunOssRole;
import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.basicfun.beans.FileResultBean;
import com.melvavex.basicfun.beans.UpdateInfoBean;
import com.melvavex.basicfun.beans.address.AreaBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 方法描述：通用Api接口集合
 */
public interface CommonAPI {

    /**
     * @return      版本Api返回对象
     */
    @POST("/rest/version")
    Observable<UpdateInfoBean> requestUpdateInfo();

    /**
     * <p>功能描述: 获取地址</p>
     */
    @GET("/rest/area")
    Observable<AreaBean> requestForArea();

    /**
     * <p>功能描述: 获取地址(针对个性化修改服务接口)</p>
     * @param apiPrefix         服务前缀
     */
    @GET("/rest/{apiPrefix}/area")
    Observable<AreaBean> requestAreaApiPrefix(@Path("apiPrefix") String apiPrefix);


    /**
     * 功能说明： 请求阿里云AssumeRole Api
     * @param token             当前用户对应token
     * @return                  获取到的角色和密钥
     */
    @FormUrlEncoded
    @POST("/rest/aliyunAssumeRole")
    Observable<ALiYunOssRole> requestALiYunAssumeRole(@Field("token") String token);

    /**
     * 功能说明： 上传文件Api 包含文件的二进制流
     * @param fileName          文件名称
     * @param map               请求集合
     * @return                  解析后的数据bean
     */
    @Multipart
    @POST("/rest/upfile")
    Observable<FileResultBean> upfile(@Part("fileName") String fileName, @PartMap Map<String, RequestBody> map);

    /**
     * 功能说明： 头像上传api
     * @param map               请求集合
     * @return                  解析后数据bean
     */
    @Multipart
    @POST("/rest/upHeadImg")
    Observable<FileResultBean> uploadHead(@PartMap Map<String, RequestBody> map);

    /**
     * 功能说明：按前缀规则请求上传文件Api 包含文件的二进制流
     * @param apiPrefix             Api上报前缀
     * @param fileName              文件名
     * @param map                   请求集合
     * @return                      解析后的数据bean
     */
    @Multipart
    @POST("/rest/{apiPrefix}/upfile")
    Observable<FileResultBean> upfileByPrefix(@Path("apiPrefix") String apiPrefix, @Part("fileName") String fileName, @PartMap Map<String, RequestBody> map);


    /**
     * 功能说明： 同步删除图片
     * @param token             当前用户对应token
     * @param images            图片名称
     * @param version           版本
     * @return                  BaseBean
     */
    @FormUrlEncoded
    @POST("/rest/delectImg")
    Observable<BaseBean> delectImg(@Field("token") String token, @Field("images") String images, @Field("version") String version);
}
