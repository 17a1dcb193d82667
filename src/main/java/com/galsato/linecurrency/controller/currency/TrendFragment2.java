/*
 * Shows a currency-pair trend chart in a WebView and keeps the two currency tabs in step with the
 * page. The pair arrives in the fragment arguments and is read in onCreate. onViewCreated binds
 * the views, configures the WebView and loads the chart, passing the device id and the pair as
 * query parameters. The page reports the selected pair back through a JavaScript bridge, which
 * fills the tab names and icons on the main thread. Later reloads from the swap button, the retry
 * view and refresh take the pair from either the tabs or the arguments. loadUrl checks
 * connectivity before every load.
 */
package com.galsato.linecurrency.controller.currency;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.galsato.common.Utils.IsInternet;
import com.galsato.common.tools.DeviceUtils;
import com.galsato.linecurrency.R;
import com.galsato.linecurrency.controller.BaseFragment;
import com.galsato.linecurrency.controller.nonet.NoNetFrameLayout;
import com.galsato.linecurrency.model.CurrencyParityDtoModel;

import java.lang.ref.WeakReference;

public class TrendFragment2 extends BaseFragment {
    public static final String MAIN_OR_SUB_STRING = "main_or_sub_selStr";
    private static final String MAIN_CURRENCY = "main_currency";
    private static final String SUB_CURRENCY = "sub_currency";
    /**
     * These fields are filled by the generated binder in onViewCreated and are null before that,
     * so any code that runs earlier must not touch them.
     */
    @BindView(R.id.trend_webview1)WebView mWebView;
    @BindView(R.id.progress_bar)ProgressBar mProgressBar;
    @BindView(R.id.tr_frg_ic1) SimpleDraweeView iconSDV1;
    @BindView(R.id.tr_frg_ic2) SimpleDraweeView iconSDV2;
    @BindView(R.id.tab_cur_name1) TextView tabCn1;
    @BindView(R.id.tab_cur_name2) TextView tabCn2;
    @BindView(R.id.no_network_view) NoNetFrameLayout noNetFrameLayout;

    public TrendFragment2(){}

    /**
     * The pair travels in the arguments, so a fragment that the system recreates through the
     * no-arg constructor gets it back in onCreate. Null codes are sent as empty parameters.
     */
    @SuppressLint("ValidFragment")
    public TrendFragment2(String mainStr, String subStr){
        Bundle arguments = new Bundle();
        arguments.putString(MAIN_CURRENCY, mainStr);
        arguments.putString(SUB_CURRENCY, subStr);
        setArguments(arguments);
    }

    /**
     * This is the pair from the arguments. Only the first load, retry, and refresh-while-offline
     * read it; a swap changes the tabs but never these fields.
     */
    private String mMainStr;
    private String mSubStr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            mMainStr = getArguments().getString(MAIN_CURRENCY);
            mSubStr = getArguments().getString(SUB_CURRENCY);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because initView and loadUrl dereference the bound views.
        ButterKnife.bind(this, view);
        initView();
        String deviceId = DeviceUtils.getUniqueId(getContext());
        // Null or empty codes become empty parameters rather than the text "null". For example,
        // main "USD" and a null sub produce mainCurrencyCode=USD&subCurrencyCode=.
        loadUrl(String.format("https://gateway-cn.rates-service.example/app/currency/rate/view/chart.html?" +
                        "deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",
                deviceId,
                TextUtils.isEmpty(mMainStr)?"":mMainStr,
                TextUtils.isEmpty(mSubStr)?"":mSubStr,
                "0"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trend_fragment, container, false);
    }

    /**
     * Wide viewport with overview mode fits the chart to the screen, and JavaScript is on for the
     * chart and its bridge. onPageFinished hides the no-network view, so any completed load clears
     * the offline state that refresh checks.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initView(){
        final WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                noNetFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it at that value. For example, 40
                // leaves the bar visible at 40.
                if(newProgress==100){
                    mProgressBar.setVisibility(View.GONE);
                }else{
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The page reaches trendhomebackmsg through the name "uncurrency".
        mWebView.addJavascriptInterface(new JsCallBack(this), "uncurrency");
    }

    /**
     * Online, each load first clears the cache, SSL preferences and history. Offline, nothing
     * loads, and the no-network view appears only if either tab is still empty, so a chart that
     * already has a pair stays visible.
     */
    protected void loadUrl(String url){
        if(IsInternet.isNetworkAvalible(getContext())){
            mWebView.clearCache(true);
            mWebView.clearSslPreferences();
            mWebView.clearHistory();
            mWebView.loadUrl(url);
        }else{
            if(TextUtils.isEmpty(tabCn1.getText()) || TextUtils.isEmpty(tabCn2.getText())){
                noNetFrameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.trend_cent_cgb1)
    public void onTrendExchangeCurrencyBtnClick(View v){
        String deviceId = DeviceUtils.getUniqueId(getContext());
        loadUrl(String.format("https://gateway-cn.rates-service.example/app/currency/rate/view/chart.html?" +
                        "deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",
                deviceId,
                TextUtils.isEmpty(tabCn2.getText().toString())?"":tabCn2.getText().toString(),
                TextUtils.isEmpty(tabCn1.getText().toString())?"":tabCn1.getText().toString(),
                "0"));
    }

    /**
     * Retry reloads the argument pair, not the tabs, since the tabs may still be empty when this
     * view is showing.
     */
    @OnClick(R.id.no_network_view)public void onNoNetWorkViewClick(View v){
        String deviceId = DeviceUtils.getUniqueId(getContext());
        loadUrl(String.format("https://gateway-cn.rates-service.example/app/currency/rate/view/chart.html?" +
                        "deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",
                deviceId,
                TextUtils.isEmpty(mMainStr)?"":mMainStr,
                TextUtils.isEmpty(mSubStr)?"":mSubStr,
                "0"));
    }

    /**
     * Bridge methods are called on a WebView thread rather than the main thread, so every view
     * update is posted to a handler on the main looper.
     */
    final class JsCallBack{
        public WeakReference<TrendFragment2> reference;
        private Handler mainHandler;
        public JsCallBack(TrendFragment2 fragment){
            this.reference = new WeakReference<TrendFragment2>(fragment);
            this.mainHandler = new Handler(Looper.getMainLooper());
        }

        // Called by the chart page with the selected currency pair as JSON
        @JavascriptInterface
        public void trendhomebackmsg(final String msg){
            // If the fragment has already been collected, the message is dropped.
            final TrendFragment2 fragment = reference.get();
            if(fragment!=null){
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Empty codes set empty tab text, and empty logo URLs parse to an empty
                        // Uri. The views are read from the enclosing fragment's fields.
                        CurrencyParityDtoModel model = new Gson().fromJson(msg, CurrencyParityDtoModel.class);
                        tabCn1.setText(TextUtils.isEmpty(model.getMainCurrencyCode())?"":model.getMainCurrencyCode());
                        tabCn2.setText(TextUtils.isEmpty(model.getSubCurrencyCode())?"":model.getSubCurrencyCode());
                        iconSDV1.setImageURI(Uri.parse(TextUtils.isEmpty(model.getMainLogoUrl())?"":model.getMainLogoUrl()));
                        iconSDV2.setImageURI(Uri.parse(TextUtils.isEmpty(model.getSubLogoUrl())?"":model.getSubLogoUrl()));
                    }
                });
            }
        }
    }

    /**
     * This does nothing before the view exists. While the no-network view shows, it reloads the
     * argument pair, since the tabs may be empty; otherwise it reloads the pair currently in the
     * tabs, in tab order.
     */
    public void refresh(){
        if(getView()!=null){
            String deviceId = DeviceUtils.getUniqueId(getContext());
            if(noNetFrameLayout.getVisibility()==View.VISIBLE){
                loadUrl(String.format("https://gateway-cn.rates-service.example/app/currency/rate/view/chart.html?" +
                                "deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",
                        deviceId,
                        TextUtils.isEmpty(mMainStr)?"":mMainStr,
                        TextUtils.isEmpty(mSubStr)?"":mSubStr,
                        "0"));
            }else{
                loadUrl(String.format("https://gateway-cn.rates-service.example/app/currency/rate/view/chart.html?" +
                                "deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",
                        deviceId,
                        tabCn1.getText().toString(),
                        tabCn2.getText().toString(),
                        "0"));
            }
        }
    }
}
