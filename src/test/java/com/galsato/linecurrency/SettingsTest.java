/*
 * Covers the drawer's path to settings, the language switch and how it carries into the next
 * start, the feedback form's length rule, and the about and disclaimer pages. Screens are opened
 * the way the app opens them: open takes the intent the previous screen started and builds that
 * activity. A language switch replaces the main screen, so resumedMain looks up the new one among
 * the resumed activities.
 */
package com.galsato.linecurrency;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.galsato.common.Utils.LocallagugagesetUtil;
import com.galsato.linecurrency.controller.settings.AdviseActivity;
import com.galsato.linecurrency.controller.settings.LanguageSelectActivity;
import com.galsato.linecurrency.controller.settings.SettingSetActivity;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.controller.webview.SimpleWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    /**
     * Builds and sets up the activity described by the next intent the given activity started.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, nextStarted(from)).setup().get();
    }

    /**
     * Returns the first resumed MainActivity2 and fails the test when none is resumed.
     */
    private static MainActivity2 resumedMain() {
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof MainActivity2) {
                return (MainActivity2) activity;
            }
        }
        throw new AssertionError("no main screen");
    }

    @Test
    public void drawerSettingsAndLanguageSwitchReachOpenScreensAndTheNextStart() {
        MainActivity2 main = startMain().get();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.activity_na11_drawer);
        click(main.findViewById(R.id.main_slider_left_menu));
        settle(main.getWindow().getDecorView());
        click(main.findViewById(R.id.slider_setting));
        SettingSetActivity settings = open(main, SettingSetActivity.class);
        settle(main.getWindow().getDecorView());
        // The drawer is closed once the settings screen is up.
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals("English", text(settings.findViewById(R.id.laungage_text)));

        click(settings.findViewById(R.id.setting_language));
        LanguageSelectActivity language = open(settings, LanguageSelectActivity.class);
        assertEquals(View.VISIBLE, language.findViewById(R.id.laguage_select_image2).getVisibility());
        // Choosing the first language moves the check mark to it, saves ch and destroys the old
        // main screen. The replacement main screen shows the refresh label in Chinese.
        click(language.findViewById(R.id.langage_click1));
        assertEquals(View.VISIBLE, language.findViewById(R.id.laguage_select_image1).getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.laguage_select_image2).getVisibility());
        assertEquals("ch", LocallagugagesetUtil.getLanguage(app()));
        assertTrue(main.isDestroyed());
        assertEquals("刷新", text(resumedMain().findViewById(R.id.tab_nav_refresh)));

        // The next start begins in the system's language and applies the saved one.
        RuntimeEnvironment.setQualifiers("en-rUS");
        // With English qualifiers the plain resources answer in English. The Chinese label that
        // follows can therefore come only from the saved language applied during onCreate.
        assertEquals("Refresh", app().getString(R.string.refresh));
        app().onCreate();
        assertEquals("刷新", text(startMain().get().findViewById(R.id.tab_nav_refresh)));
    }

    @Test
    public void feedbackNeedsTwentyCharactersThenThanksAndCloses() {
        AdviseActivity advise = Robolectric.setupActivity(AdviseActivity.class);
        EditText content = (EditText) advise.findViewById(R.id.et_content);
        String prompt = advise.getString(R.string.least_characters_prompt, 20);
        // An empty text is refused with the 20-character prompt.
        click(advise.findViewById(R.id.bt_submit));
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
        // The trimmed text has only 19 characters, so it is refused even though the padding makes
        // it 23 characters long.
        content.setText("  too short, nineteen  ");
        click(advise.findViewById(R.id.bt_submit));
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
        // This text has exactly 20 characters, the least the form accepts.
        content.setText("twenty characters ok");
        click(advise.findViewById(R.id.bt_submit));
        assertEquals(advise.getString(R.string.thanks_title), ShadowToast.getTextOfLatestToast());
        // The screen does not close with the thanks toast, only after a second of looper time has
        // passed.
        assertFalse(advise.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(advise.isFinishing());
    }

    @Test
    public void aboutAndDisclaimerOpenTheirPages() {
        SettingSetActivity settings = Robolectric.setupActivity(SettingSetActivity.class);
        // The about page is loaded with the version name as a query parameter; the disclaimer page
        // is loaded without one.
        click(settings.findViewById(R.id.setting_settt));
        SimpleWebViewActivity about = open(settings, SimpleWebViewActivity.class);
        assertEquals("About us", about.getTitle().toString());
        assertEquals("https://gateway.rates-app.example/app/currency/rate/view/about.html?version=1.0.0",
                shadowOf((WebView) about.findViewById(R.id.simple_webview)).getLastLoadedUrl());
        click(settings.findViewById(R.id.setting_set_disss));
        SimpleWebViewActivity disclaimer = open(settings, SimpleWebViewActivity.class);
        assertEquals("Disclaimer", disclaimer.getTitle().toString());
        assertEquals("https://gateway.rates-app.example/app/currency/rate/view/disclaimer.html",
                shadowOf((WebView) disclaimer.findViewById(R.id.simple_webview)).getLastLoadedUrl());
    }
}
