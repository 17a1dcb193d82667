/*
 * Shows a feedback screen where the user types advice and submits it. setup wires the toolbar back
 * arrow and builds the input hint from the minimum-length prompt. On submit, onClick trims the
 * text and rejects it with a toast when it is shorter than leastLimit. Otherwise it records the
 * text through MobClick, thanks the user and posts a delayed back press on mHandler, whose queue
 * onDestroy clears.
 */
package com.galsato.linecurrency.controller.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galsato.common.Utils.MobClick;
import com.galsato.common.Utils.StatusBarUtils;
import com.galsato.linecurrency.R;
import com.galsato.linecurrency.controller.BaseActivity;

public class AdviseActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_content;
    private Button bt_submit;

    /**
     * Minimum trimmed length of the advice text, used both in the hint and in the rejection check.
     */
    private int leastLimit = 20;
    /**
     * Created on the thread that builds the activity, so the delayed close runs on that same
     * thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);
        setup();
    }

    private void setup(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.bt_back_selector);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.navi_bar_new_color);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_content = (EditText)findViewById(R.id.et_content);
        // The hint is the advise prompt followed by the minimum-length prompt, formatted with
        // leastLimit, which is 20 here.
        String hint = getString(R.string.advise_prompt)+String.format(getString(R.string.least_characters_prompt),leastLimit);
        et_content.setHint(hint);
        bt_submit = (Button)findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_submit:
                // Trimming means surrounding spaces do not count: 20 letters padded with spaces
                // pass, and 19 letters do not.
                String content = et_content.getText().toString().trim();
                String tips = String.format(getString(R.string.least_characters_prompt),leastLimit);
                if(TextUtils.isEmpty(content)){
                    Toast.makeText(this,tips,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(content.length()<leastLimit){
                    Toast.makeText(this,tips,Toast.LENGTH_SHORT).show();
                    return;
                }
                MobClick.onRecordAdvise(content);
                Toast.makeText(this,R.string.thanks_title,Toast.LENGTH_SHORT).show();
                // Closing after one second leaves the thank-you toast on screen briefly before the
                // screen goes back.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                },1000);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A close still pending when the screen goes is dropped.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 启动页
     * @param c
     */
    public static void launch(Context c){
        Intent intent = new Intent(c,AdviseActivity.class);
        c.startActivity(intent);
    }
}
