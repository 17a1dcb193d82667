package com.galsato.linecurrency.mvp.views;

import com.galsato.linecurrency.model.AppVersionUpdateModel;
import com.galsato.linecurrency.mvp.core.MvpView;

/**
 * MainActivity界面
 */
public interface MainActivityView extends MvpView {
    /**
     * 获取版本更新信息启动
     */
    void onMainActivityViewStart();

    /**
     * 获取版本更新信息失败
     * @param error
     */
    void onMainActivityViewRequestFail(String error);

    /**
     * 获取版本更新信息成功，展示更新信息
     * @param appVersionUpdate 返回参数
     */
    void onMainActivityViewRequestSuccess(AppVersionUpdateModel appVersionUpdate);
}
