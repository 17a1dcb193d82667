/*
 * Checks static helpers of the Utils classes under Robolectric, with the setup of AppTestSupport:
 * amount formatting, string rules, values kept in shared preferences, and version and locale
 * facts. The preferences test relies on the saved language and the authorization sharing storage
 * without overwriting each other. systemFacts changes both the default Locale and the app's
 * locale, so its assertions depend on the order of its steps.
 */
package com.galsato.common;

import com.galsato.common.Utils.CaclutorStrUtil;
import com.galsato.common.Utils.HttpHeaderC;
import com.galsato.common.Utils.LocalUpdateVersion;
import com.galsato.common.Utils.LocallagugagesetUtil;
import com.galsato.common.Utils.SharedPreferencesHelper;
import com.galsato.common.Utils.StringUtils;
import com.galsato.common.Utils.SystemUtil;
import com.galsato.linecurrency.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest extends AppTestSupport {

    @Test
    public void amountsKeepAtMostTwoDecimals() {
        // 3.456 rounds to 3.46, a whole number drops its decimals, and null reads as zero.
        assertEquals("3.46", CaclutorStrUtil.getCaculatorStr(3.456));
        assertEquals("2", CaclutorStrUtil.getCaculatorStr(2.0));
        assertEquals("0", CaclutorStrUtil.getCaculatorStr(null));
    }

    @Test
    public void stringRules() {
        assertEquals("c.png", StringUtils.getFileNameFromUrl("http://host/b/c.png"));
        // A URL that ends in a slash gives an empty file name, not null.
        assertEquals("", StringUtils.getFileNameFromUrl("http://host/b/"));
        // An 11-digit number keeps its first three and last four digits with four stars between; a
        // five-digit one comes back unchanged.
        assertEquals("138****5678", StringUtils.getSecurityPhoneNumber("13812345678"));
        assertEquals("12345", StringUtils.getSecurityPhoneNumber("12345"));
        // isSame treats null and empty as equal and trims before comparing, but a letter and an
        // empty string differ.
        assertTrue(StringUtils.isSame(null, ""));
        assertTrue(StringUtils.isSame(" a", "a"));
        assertFalse(StringUtils.isSame("a", ""));
        // An empty piece between two separators is dropped, so "a,,b" gives two elements.
        assertEquals(Arrays.asList("a", "b"), StringUtils.strTransformToList("a,,b", ","));
        assertEquals("a-b", StringUtils.listTransformToStr(Arrays.asList("a", "b"), "-"));
        // Each Chinese character becomes the lower-case first letter of its pinyin; the space and
        // the punctuation are left out.
        assertEquals("zg", StringUtils.converterToFirstSpell("中 国!"));
        assertNull(StringUtils.converterToFirstSpell(null));
        // An empty string counts as English, while one with a digit does not.
        assertTrue(StringUtils.isEnglish(""));
        assertFalse(StringUtils.isEnglish("ab1"));
        // 100 shows as three dots and 99 is written out, so the cut-off lies between them.
        assertEquals("•••", StringUtils.transformTipsNum(100));
        assertEquals("99", StringUtils.transformTipsNum(99));
    }

    @Test
    public void savedValuesAndLanguage() {
        // With nothing saved yet the stored version reads as an empty string.
        assertEquals("", LocalUpdateVersion.getUpdateVersionStr(app()));
        LocalUpdateVersion.setUpdateVersionStr(app(), "1.1.0");
        assertEquals("1.1.0", LocalUpdateVersion.getUpdateVersionStr(app()));

        // Nothing saved: the resources' language.
        assertEquals("en", LocallagugagesetUtil.getLanguage(app()));
        assertEquals("English", LocallagugagesetUtil.getLanguage_Chinesename(app()));
        // The language and an authorization are saved apart.
        new SharedPreferencesHelper(app(), "uncurrency_shareinstance").put("locallagugage", "ch");
        // No saved authorization reads as empty, and a saved one comes back trimmed.
        assertEquals("", HttpHeaderC.getAuthorizationApp(app()));
        HttpHeaderC.saveInstance(app(), " token ");
        assertEquals("token", HttpHeaderC.getAuthorizationApp(app()));
        // The language written before the token is still there afterwards.
        assertEquals("ch", LocallagugagesetUtil.getLanguage(app()));
        assertEquals(app().getString(com.galsato.linecurrency.R.string.simple_china),
                LocallagugagesetUtil.getLanguage_Chinesename(app()));
    }

    @Test
    public void systemFacts() {
        assertEquals("1.0.0", SystemUtil.versionName());
        assertEquals(1, SystemUtil.versionCode());
        // With the default locale set to China, localIsCN is true; after getLocale("zh") it reads
        // false, so getLocale changes what localIsCN sees.
        Locale.setDefault(Locale.CHINA);
        assertTrue(SystemUtil.localIsCN());
        LocallagugagesetUtil.getLocale("zh");
        assertFalse(SystemUtil.localIsCN());
    }
}
