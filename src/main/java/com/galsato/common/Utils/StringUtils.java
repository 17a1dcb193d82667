/*
 * Stateless string helpers that callers use independently: URL and phone-number trimming, null-
 * and empty-aware comparison, splitting and joining delimited lists, pinyin first-letter
 * abbreviations through pinyin4j, a letters-only check and badge-count text.
 */
package com.galsato.common.Utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class StringUtils {

    public static String getFileNameFromUrl(@NonNull String imgUrl) {
        String fileName;

        // With no slash, lastIndexOf returns -1 and substring(0) gives the whole string; a
        // trailing slash gives "".
        int lastSlashIndex = imgUrl.lastIndexOf("/");
        fileName = imgUrl.substring(lastSlashIndex + 1);

        return fileName;
    }

    public static String getSecurityPhoneNumber(String phoneNumber) {
        String securityStr = phoneNumber;
        if (phoneNumber == null) {
            securityStr = null;
        } else if (phoneNumber.length() == 11) {
            securityStr = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        }
        return securityStr;
    }

    public static boolean isSame(String strNew, String strOld) {
        // Null and empty strings count as equal to each other; otherwise both must be non-empty
        // and equal after trimming, so " a" matches "a ".
        return (TextUtils.isEmpty(strNew) && TextUtils.isEmpty(strOld)) || (!TextUtils.isEmpty(strNew) && !TextUtils.isEmpty(strOld) && strNew.trim().equals(strOld.trim()));
    }

    /**
     * 字符串转List
     */
    public static List<String> strTransformToList(String str, String splitStr) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            // splitStr is a regular expression, so "." or "|" must be escaped. Empty pieces are
            // dropped, so "a,,b" split on "," gives [a, b].
            String arr[] = str.split(splitStr);
            if (arr.length > 0) {
                for (String temp : arr) {
                    if (!TextUtils.isEmpty(temp)) {
                        list.add(temp);
                    }
                }
            }
        }
        return list;
    }

    /**
     * List转字符串
     */
    public static String listTransformToStr(List<String> list, String splitStr) {
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0) {
            int length = list.size();
            // The separator goes only between elements, so [a, b] with "," gives "a,b"; a null or
            // empty list gives "".
            for (int i = 0; i < length; i++) {
                builder.append(list.get(i));
                if (i < length - 1) {
                    builder.append(splitStr);
                }
            }
        }
        return builder.toString();
    }

    public static String converterToFirstSpell(String chines) {
        String pinyinName = null;
        try {
            StringBuilder buffer = new StringBuilder();
            char[] arr = chines.toCharArray();
            HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
            defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            for (char anArr : arr) {
                // Characters above 128 are looked up without tone and in lower case, and only the
                // first letter of the first reading is kept, so "中国" gives "zg". A null result,
                // for example for a non-Chinese symbol, adds nothing.
                if (anArr > 128) {
                    try {
                        String[] temp = PinyinHelper.toHanyuPinyinStringArray(anArr, defaultFormat);
                        if (temp != null) {
                            buffer.append(temp[0].charAt(0));
                        }
                    } catch (Exception e) {
                        // A character that fails is skipped, and the rest of the string is still
                        // converted.
                        Log.e("morn", chines, e);
                    }
                } else {
                    buffer.append(anArr);
                }
            }
            // \W removes everything except letters, digits and underscores, so "ab c!" becomes
            // "abc". A null input throws at toCharArray, is caught, and null is returned.
            pinyinName = buffer.toString().replaceAll("\\W", "").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pinyinName;
    }

    public static boolean isEnglish(String str) {
        if (str == null) return false;
        // Because of "*", the empty string also counts as English.
        String regex = "^[a-zA-Z]*";
        return str.matches(regex);
    }

    public static String transformTipsNum(int num) {
        // Counts from 100 upward show "•••"; 99 still shows "99".
        return num > 99 ? "•••" : String.valueOf(num);
    }

}
