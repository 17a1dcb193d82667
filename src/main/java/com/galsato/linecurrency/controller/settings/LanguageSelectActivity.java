/*
 * Lets the user choose between two app languages. onCreate binds views through ButterKnife, sets
 * up the toolbar and shows the check image for the stored language. Each row click swaps which
 * image is visible and passes a language code to LocallagugagesetUtil.refreshLanguage.
 */
package com.galsato.linecurrency.controller.settings;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsato.common.Utils.LocallagugagesetUtil;
import com.galsato.linecurrency.R;
import com.galsato.linecurrency.controller.BaseActivity;

/**
 * 语言选择界面
 */
public class LanguageSelectActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar mToolbar; // toolbar

    @BindView(R.id.laguage_select_image1) ImageView mImgV1;
    @BindView(R.id.laguage_select_image2) ImageView mImgV2;


    /**
     * s生命开始
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_set_activity);
        ButterKnife.bind(this);
        this.setSupportActionBar2(mToolbar);
        this.initActionBar2();
        mToolbar.setBackgroundColor(getResources().getColor(R.color.navi_bar_new_color));
        setTitle(R.string.language);

        // Only the exact code "en" selects the second row, and any other stored value marks the
        // first one.
        if(LocallagugagesetUtil.getLanguage(this).equals("en")){
            mImgV1.setVisibility(View.GONE);
            mImgV2.setVisibility(View.VISIBLE);
        } else {
            mImgV1.setVisibility(View.VISIBLE);
            mImgV2.setVisibility(View.GONE);
        }

    }

    /**
     * 绑定Click
     * @param v
     */
    @OnClick(R.id.langage_click1)
    public void onLanguageClickk1(View v){
        mImgV1.setVisibility(View.VISIBLE);
        mImgV2.setVisibility(View.GONE);
        // The first row stands for the code "ch" and the second for "en", matching the check made
        // in onCreate.
        refreshLanguage("ch");
    }
    @OnClick(R.id.langage_click2)
    public void onLanguageClickk2(View v){
        mImgV1.setVisibility(View.GONE);
        mImgV2.setVisibility(View.VISIBLE);
        refreshLanguage("en");
    }
    /**
     * 刷新语言
     * @param lag
     */
    public void refreshLanguage(String lag){
        // All storing and applying of the chosen code is left to LocallagugagesetUtil.
        LocallagugagesetUtil.refreshLanguage(this,lag);
    }
}
