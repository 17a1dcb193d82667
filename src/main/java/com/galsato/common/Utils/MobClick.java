/*
 * Sends Umeng analytics events through MobclickAgent, using the application context from
 * AppApplication.shared(). onEvent sends a bare event key. onRecordAdvise and onEventError put
 * fields into a HashMap and send its toString() text as the event label, so the receiver gets a
 * single string such as "{type=0, content=...}", with entries in no fixed order.
 */
package com.galsato.common.Utils;

import android.os.Build;

import com.galsato.linecurrency.app.AppApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MobClick {
    public static void onEvent(String key) {
        MobclickAgent.onEvent(AppApplication.shared(),key);
    }

    public static void onRecordAdvise(String advise) {
        // The event name becomes "advise_" followed by the text before the first "-" in
        // TimeUtil.date's output.
        String[] date = TimeUtil.date(new Date()).split("-");
        String eventName = "advise";
        if(date.length>0)eventName = "advise_"+date[0];
        Map<String, String> map = new HashMap<String, String>();
        map.put("type","0");
        map.put("content",advise);
        map.put("version",SystemUtil.versionName());
        map.put("locale", Locale.getDefault().getDisplayName());
        map.put("systemVersion",Build.VERSION.SDK_INT+"");
        MobclickAgent.onEvent(AppApplication.shared(),eventName,map.toString());
    }

    public static void onEventError(String key1,String key2) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key1,key2);
        MobclickAgent.onEvent(AppApplication.shared(),"error_code",map.toString());
    }
}
