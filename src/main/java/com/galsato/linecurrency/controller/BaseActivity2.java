package com.galsato.linecurrency.controller;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galsato.linecurrency.event.EVENT_REFRESH_LANGUAGE;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: while it exists it listens for a language change and rebuilds itself, so
 * its text is read again in the new language. The rebuild is queued on the main thread, so the
 * screen that changed the language finishes its click first.
 */
public class BaseActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRefreshLanguage(EVENT_REFRESH_LANGUAGE event) {
        recreate();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
