/*
 * Keeps the app's display language in line with a language code saved under "locallagugage" in the
 * shared preferences file. getLanguage reads the saved code and falls back to the language of the
 * current configuration when nothing is stored. refreshLanguage applies a newly chosen code, saves
 * it and posts EVENT_REFRESH_LANGUAGE. setLocalLanguage re-applies the saved code without saving
 * it. Both go through getUpdateLocalConfig, which changes the live Configuration and, via
 * getLocale, the process-wide default Locale before updateConfiguration pushes the change with the
 * current display metrics.
 */
package com.galsato.common.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.galsato.linecurrency.R;
import com.galsato.linecurrency.event.EVENT_REFRESH_LANGUAGE;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LocallagugagesetUtil {
    /**
     *  刷新语言
     * @param mContext
     * @param mStr en,zh
     */
    public static void refreshLanguage(Context mContext,String mStr){
        // When the code is already the current one, the method does nothing: nothing is saved and
        // no event is posted.
        String language = getLanguage(mContext);
        final Resources localResources = mContext.getResources();
        if(!language.equals(mStr)){
            // This call also replaces Locale.getDefault() as a side effect of getLocale, even
            // before the resources are updated.
            Configuration localConfiguration = getUpdateLocalConfig(mContext,mStr);
            DisplayMetrics localDisplayMetrics = localResources.getDisplayMetrics();
            localResources.updateConfiguration(localConfiguration,localDisplayMetrics);
            SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "uncurrency_shareinstance");
            // Saved only after the resources change; getLanguage and setLocalLanguage read this
            // value back later.
            sharedPreferencesHelper.put("locallagugage", mStr);
            EventBus.getDefault().post(new EVENT_REFRESH_LANGUAGE(mStr));
        }
    }

    /**
     * 按已保存的语言更新当前配置
     * @param mContext
     */
    public static void setLocalLanguage(Context mContext) {
        String language = getLanguage(mContext);
        final Resources localResources = mContext.getResources();
        // The language actually in effect is compared with the saved one. When nothing is saved,
        // getLanguage returns this same value, so the branch is skipped.
        String mLanStr = localResources.getConfiguration().locale.getLanguage();
        if(!mLanStr.equals(language)){
            Configuration localConfiguration = getUpdateLocalConfig(mContext,language);
            DisplayMetrics localDisplayMetrics = localResources.getDisplayMetrics();
            localResources.updateConfiguration(localConfiguration,localDisplayMetrics);
            // Nothing is written back here, since the code already came from preferences.
            EventBus.getDefault().post(new EVENT_REFRESH_LANGUAGE(language));
        }
    }

    public static Configuration getUpdateLocalConfig(Context mContent,String mStr){
        // No copy is made: the object held by Resources is changed in place and returned.
        Configuration localConfiguration = mContent.getResources().getConfiguration();
        Locale localLocale = getLocale(mStr);
        localConfiguration.locale= localLocale;
        return localConfiguration;
    }

    /**
     * 语言系列码
     * @param str
     * @return
     */
    public static Locale getLocale(String str) {
        // The string is taken as a language code only, so "zh" gives a locale with an empty
        // country. setDefault then affects every later Locale.getDefault() in the process,
        // including the locale that MobClick records and the result of SystemUtil.localIsCN.
        Locale mLocale = new Locale(str);
        Locale.setDefault(mLocale);
        return mLocale;
    }

    /**
     * 获取当前时源语言
     * @param mContent
     * @return
     */
    public static String getLanguage(Context mContent) {
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContent, "uncurrency_shareinstance");
        String language = sharedPreferencesHelper.getSharedPreference("locallagugage", "").toString();
        // An empty saved value means no language has been chosen yet.
        if(language.length()<1){
            language = mContent.getResources().getConfiguration().locale.getLanguage();
        }
        return language;
    }

    /**
     * Repeats the lookup done by getLanguage, then maps the code to a display label.
     */
    public static String getLanguage_Chinesename(Context mContent){
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContent, "uncurrency_shareinstance");
        String language = sharedPreferencesHelper.getSharedPreference("locallagugage", "").toString();
        if(language.length()<1){
            language = mContent.getResources().getConfiguration().locale.getLanguage();
        }
        String mStr="";
        // Only exactly "en" maps to the English label; every other code, including "zh" or an
        // unrelated language, shows the simplified-Chinese label.
        if(language.equals("en")){
            mStr = mContent.getResources().getString(R.string.english);
        }else {
            mStr = mContent.getResources().getString(R.string.simple_china);
        }
        return mStr;
    }
}
