/*
 * Shows a full-screen splash layout, then posts a step on the main-thread handler that runs after
 * 500 ms, opens the main tab screen and finishes this activity. onDestroy removes that pending
 * step so it cannot run after the splash is gone.
 */
package com.galsato.linecurrency.controller.welcome;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.galsato.linecurrency.R;
import com.galsato.linecurrency.controller.BaseActivity2;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity2 {
    private Handler mHandler;

    /**
     * Runs once from the handler: it starts the main screen from this activity, then finishes the
     * splash so Back does not return to it.
     */
    private Runnable nextStep = () -> {
        MainActivity2.launch(this);
        finish();
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                ,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_welcome);



        mHandler = new Handler(Looper.getMainLooper());

        mHandler.postDelayed(nextStep,500);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash screen early cancels the hand-over.
        mHandler.removeCallbacks(nextStep);
        super.onDestroy();
    }

    private void initView() {
        ButterKnife.bind(this);

    }


}
