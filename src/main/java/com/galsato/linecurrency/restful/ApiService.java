package com.galsato.linecurrency.restful;

import com.galsato.linecurrency.model.AppVersionUpdateModel;
import com.galsato.linecurrency.model.BaseCurrencyDtoModel;
import com.galsato.linecurrency.model.ChangeCurrencyParitiyModel;
import com.galsato.linecurrency.model.CurrencyParityDtoModel;
import com.galsato.linecurrency.model.CurrencyRateDtoModel;
import com.galsato.linecurrency.restful.model.AppRateOperateReqModel;
import com.galsato.linecurrency.restful.model.AppCheckOutParam;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 功能: 所有api接口类.
 */
public interface ApiService {
    /**
     * 获取基准货币信息
     *
     * @param deviceId       设备号
     * @param languageCode   语言编码
     * @return  List<BaseCurrencyDtoModel>
     */
    @GET("appRate/queryBaseCurrencies2")
    Observable<RestfulResponse<List<BaseCurrencyDtoModel>>> getBaseCurrencyRateInfoReq(
            @Query("deviceId") String deviceId,
            @Query("languageCode") String languageCode
    );

    /**
     * 查询用户货币汇率比价列表
     *
     * @param deviceId
     * @return  List<CurrencyParityDtoModel>
     */
    @GET("appRate/inqueryCurrencyParity2")
    Observable<RestfulResponse<List<CurrencyParityDtoModel>>> getInqueryCurrencyParity(
            @Query("deviceId") String deviceId
    );

    /**
     * 获取首页汇率信息
     * getHomeExchangeRateInfoReq
     *
     * @param deviceId
     * @return {List<CurrencyRateDtoModel>}
     */
    @GET("appRate/homeExchangeRateInfo2")
    Observable<RestfulResponse<List<CurrencyRateDtoModel>>> getHomeExchangeRateInfoReq(
            @Query("deviceId") String deviceId
    );

    /**
     * 切换主货币和当前用户货币比价
     *
     * @param param 参数实体
     * @return {@link RestfulResponse<List<CurrencyParityDtoModel>>}
     */
    @POST("appRate/changeCurrencyParity")
    Observable<RestfulResponse<List<CurrencyParityDtoModel>>> changeAppRateCurrencyParity(
            @Body ChangeCurrencyParitiyModel param
    );


    /**
     * 用户操作汇率：添加货币汇率，删除货币汇率，设置主货币
     * appRate/operate
     * @param params
     * @return {@link RestfulResponse<List<CurrencyRateDtoModel>>}
     */
    @POST("appRate/operate")
    Observable<RestfulResponse<List<CurrencyRateDtoModel>>> appRateOperateExchange(
            @Body AppRateOperateReqModel params
    );

    /**
     * 获取版本更新信息
     *
     * @param version       当前版本号
     * @param deviceOS      当前系统
     * @param languageCode  当前使用语言编码
     * @return AppVersionUpdateModel
     */
    @GET("appRate/versionInfo")
    Observable<RestfulResponse<AppVersionUpdateModel>> getAppVersionUpdate(
            @Query("version") String version,
            @Query("deviceOS") String deviceOS,
            @Query("langCode") String languageCode
    );

    /**
     * 验证APP运营商接口
     * appRate/inqueryCurrencyParity
     * @param appCheckOutParam
     * @return RestfulResponse<CurrencyParityDtoModel>
     */
    @POST("appRate/inqueryCurrencyParity")
    Observable<RestfulResponse<CurrencyParityDtoModel>> quickLoginRequest(
            @Body AppCheckOutParam appCheckOutParam
    );
}
