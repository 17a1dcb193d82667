/*
 * Carries one integer refresh count, exposed as a public field and via a getter.
 */
package com.galsato.linecurrency.event;

/**
 * 首页刷新事件EventBus
 */
public class Home_Tab_Refresh_Event {
    public int refreshNum;

    public Home_Tab_Refresh_Event(int refreshNum) {
        this.refreshNum = refreshNum;
    }

    public int getRefreshNum() {
        return refreshNum;
    }

}
