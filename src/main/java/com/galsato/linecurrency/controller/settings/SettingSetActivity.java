/*
 * Shows the settings screen. onCreate binds the toolbar and a label showing the current language's
 * name. Three rows open the language picker or in-app web pages for the about and disclaimer
 * texts. launch starts the screen from any Context, and every onStart posts an ExitSliderViewEvent
 * on the default EventBus.
 */
package com.galsato.linecurrency.controller.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsato.common.Utils.APKVersionCodeUtils;
import com.galsato.common.Utils.LocallagugagesetUtil;
import com.galsato.linecurrency.R;
import com.galsato.linecurrency.controller.BaseActivity;
import com.galsato.linecurrency.controller.webview.SimpleWebViewActivity;
import com.galsato.linecurrency.event.ExitSliderViewEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class SettingSetActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar mToolbar; // toolbar
    @BindView(R.id.laungage_text) TextView languageText;

    /**
     * s生命开始
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingsetactivity);
        ButterKnife.bind(this);
        this.setSupportActionBar2(mToolbar);
        this.initActionBar2();
        mToolbar.setBackgroundColor(getResources().getColor(R.color.navi_bar_new_color));
        languageText.setText(LocallagugagesetUtil.getLanguage_Chinesename(this));
    }

    /**
     * 唯一启动方法
     * @param context
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingSetActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if this screen is already in the task, the activities
        // above it are closed rather than a second copy being stacked on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 设置语言
     */
    @OnClick(R.id.setting_language)
    public void onSetLanguageClick(View view){
        Intent intent = new Intent(this,LanguageSelectActivity.class);
        startActivity(intent);
    }
    /**
     * 设置关于我们
     */
    @OnClick(R.id.setting_settt)
    public void onSetAboutusClick(View view){
        // The app's version name is formatted into the page address as its version query
        // parameter, so the about page receives the installed version name.
        SimpleWebViewActivity.launch(this, getResources().getString(R.string.setting_set_aboutus11),
                String.format("https://gateway.rates-app.example/app/currency/rate/view/about.html?version=%1$s",
                        APKVersionCodeUtils.getVerName(this)));
    }
    /**
     * 设置免责声明
     */
    @OnClick(R.id.setting_set_disss)
    public void onSetDisclaimerClickk(View view){
        SimpleWebViewActivity.launch(this, getResources().getString(R.string.setting_set_disclaimer11),"https://gateway.rates-app.example/app/currency/rate/view/disclaimer.html");
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Posted on each start, including on return from the language picker or a web page, and
        // not only on first creation.
        EventBus.getDefault().post(new ExitSliderViewEvent());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
