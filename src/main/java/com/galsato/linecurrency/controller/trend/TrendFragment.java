/*
 * Shows a currency-pair trend chart in a WebView. The page URL carries a device ID, a main and a
 * sub currency code, and an action type. Each trigger builds such a URL and passes it to loadUrl:
 * first view creation, refresh event number 2, the swap button, the no-network retry and a
 * currency-picker result. loadUrl loads only when a network is available; offline, it shows the
 * no-network overlay unless both currency labels already hold text. The page reports the chosen
 * pair back through a JavaScript interface named "uncurrency", which sets the two code labels and
 * logo images on the main thread, and those labels feed later URLs.
 */
package com.galsato.linecurrency.controller.trend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import com.galsato.linecurrency.controller.currencylist.CurrencyListActivity;
import com.galsato.linecurrency.controller.nonet.NoNetFrameLayout;
import com.galsato.linecurrency.event.Home_Tab_Refresh_Event;
import com.galsato.linecurrency.model.CurrencyParityDtoModel;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendFragment extends BaseFragment {

    /**
     * Extra key sent to the currency list and read back from its result, where 0 means the main
     * side and 1 means the sub side.
     */
    public final static String MAIN_OR_SUB_STRING = "main_or_sub_selStr";
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.trend_webview1)
    WebView mWebView;

    @BindView(R.id.tr_frg_ic1)
    SimpleDraweeView iconSDV1;
    @BindView(R.id.tab_cur_name1)
    TextView tabCn1;
    @BindView(R.id.tr_frg_ic2)
    SimpleDraweeView iconSDV2;
    @BindView(R.id.tab_cur_name2)
    TextView tabCn2;

    @BindView(R.id.no_network_view)
    NoNetFrameLayout noNetFrameLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; binding happens later in onViewCreated.
        return inflater.inflate(R.layout.trend_fragment, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView and loadUrl, since both use the bound fields.
        ButterKnife.bind(this,view);
        // Registered with each view and unregistered when the view is destroyed.
        EventBus.getDefault().register(this);

        initView();
        String deviceId = DeviceUtils.getUniqueId(getContext());
        // The first load sends empty main and sub codes with action type "0"; the labels stay
        // empty until the page calls trendhomebackmsg.
        String url = String.format("https://gateway.rates-service.example/app/currency/rate/view/chart.html?deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",deviceId,"","","0");
        loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so events stop once the views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the labels can be read and the WebView driven directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHome_nav_refresh1(Home_Tab_Refresh_Event event){
        // Only refresh number 2 reloads this tab.
        if(getView() != null && event.getRefreshNum() == 2){
            String deviceId = DeviceUtils.getUniqueId(getContext());
            // Reloads with the current label texts as codes, so the pair shown is kept.
            String url = String.format("https://gateway.rates-service.example/app/currency/rate/view/chart.html?deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",deviceId,tabCn1.getText().toString(),tabCn2.getText().toString(),"0");
            loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView(){
        WebSettings webSettings = mWebView.getSettings();
        // Wide viewport together with overview mode fits the page to the screen width; JavaScript
        // is needed for the chart and for the "uncurrency" bridge.
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The overlay is hidden once a page finishes loading, undoing the VISIBLE state
                // set by loadUrl.
                noNetFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any other value shows it with that progress, e.g. 40
                // leaves it visible at 40.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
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

        // The page reaches the bridge as the global "uncurrency" and calls trendhomebackmsg on it.
        JsCallBack callBack = new JsCallBack(this);
        mWebView.addJavascriptInterface(callBack, "uncurrency");
    }

    final class JsCallBack{

        /**
         * Weak, so the WebView's hold on the bridge does not keep the fragment reachable.
         */
        public WeakReference<TrendFragment> reference;
        /**
         * JavaScript interface calls arrive off the main thread, so view updates are posted
         * through this main-looper handler.
         */
        private Handler mainHandler;

        public JsCallBack(TrendFragment trendFragment){
            reference = new WeakReference<>(trendFragment);
            mainHandler = new Handler(Looper.getMainLooper());
        }

        @JavascriptInterface
        public void trendhomebackmsg(final String msg){
            TrendFragment fragment = reference.get();
            // The weak reference only decides whether to post; the runnable then writes the
            // enclosing fragment's fields.
            if(fragment != null){
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // msg is JSON parsed by Gson; an empty or missing code or logo URL becomes
                        // "", which clears the label or passes an empty Uri.
                        CurrencyParityDtoModel dtoModel = new Gson().fromJson(msg, CurrencyParityDtoModel.class);
                        tabCn1.setText(TextUtils.isEmpty(dtoModel.getMainCurrencyCode()) ? "" : dtoModel.getMainCurrencyCode());
                        tabCn2.setText(TextUtils.isEmpty(dtoModel.getSubCurrencyCode()) ? "" : dtoModel.getSubCurrencyCode());

                        iconSDV1.setImageURI(Uri.parse(TextUtils.isEmpty(dtoModel.getMainLogoUrl()) ? "" : dtoModel.getMainLogoUrl()));
                        iconSDV2.setImageURI(Uri.parse(TextUtils.isEmpty(dtoModel.getSubLogoUrl()) ? "" : dtoModel.getSubLogoUrl()));
                    }
                });
            }
        }
    }

    @OnClick(R.id.trend_cent_cgb1)
    public void onTrendExchangeCurrencyBtnClick(View view){
        String deviceId = DeviceUtils.getUniqueId(getContext());
        String url = String.format("https://gateway.rates-service.example/app/currency/rate/view/chart.html?deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",deviceId, TextUtils.isEmpty(tabCn2.getText().toString()) ? "" : tabCn2.getText().toString(), TextUtils.isEmpty(tabCn1.getText().toString()) ? "" : tabCn1.getText().toString(),"1");
        loadUrl(url);
    }

    @OnClick(R.id.tr_frg_ic1_re)
    public void onTrendMainCurrencyBtnClick(View view){
        Intent intent = new Intent(getContext(), CurrencyListActivity.class);
        intent.putExtra(MAIN_OR_SUB_STRING,0);
        startActivityForResult(intent,2);
    }

    @OnClick(R.id.tr_frg_ic2_re)
    public void onTrendSubCurrencyBtnClick(View view){
        Intent intent = new Intent(getContext(), CurrencyListActivity.class);
        intent.putExtra(MAIN_OR_SUB_STRING,1);
        startActivityForResult(intent,2);
    }

    @OnClick(R.id.no_network_view)
    public void onNoNetWorkViewClick(View view){
        String deviceId = DeviceUtils.getUniqueId(getContext());
        String url = String.format("https://gateway.rates-service.example/app/currency/rate/view/chart.html?deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",deviceId,tabCn1.getText().toString(), tabCn2.getText().toString(),"0");
        loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == 2){
            String code = data.getStringExtra("currency_item_name");
            int leftInt = data.getIntExtra(MAIN_OR_SUB_STRING,0);
            String deviceId = DeviceUtils.getUniqueId(getContext());
            if(leftInt == 0){
                String url = String.format("https://gateway.rates-service.example/app/currency/rate/view/chart.html?deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",deviceId, TextUtils.isEmpty(code) ? "" : code, TextUtils.isEmpty(tabCn2.getText().toString()) ? "" : tabCn2.getText().toString(),"1");
                loadUrl(url);
            }else{
                String url = String.format("https://gateway.rates-service.example/app/currency/rate/view/chart.html?deviceId=%1$s&mainCurrencyCode=%2$s&subCurrencyCode=%3$s&actionType=%4$s",deviceId, TextUtils.isEmpty(code) ? "" : TextUtils.isEmpty(tabCn1.getText().toString()) ? "" : tabCn1.getText().toString(), code,"1");
                loadUrl(url);
            }
        }
    }

    /**
     * Online, it clears the cache, SSL preferences and history before each load, so the chart is
     * fetched again and back navigation does not reach earlier pairs. Offline with both labels
     * filled, it returns and leaves the current page in place. Offline with either label empty, as
     * on a first launch, it shows the overlay, whose click retries.
     */
    protected void loadUrl(String url){
        if(IsInternet.isNetworkAvalible(getContext())){
            mWebView.clearCache(true);
            mWebView.clearSslPreferences();
            mWebView.clearHistory();
            mWebView.loadUrl(url);
        }else{
            if(!TextUtils.isEmpty(tabCn1.getText()) && !TextUtils.isEmpty(tabCn2.getText())){
                return;
            }else{
                noNetFrameLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
