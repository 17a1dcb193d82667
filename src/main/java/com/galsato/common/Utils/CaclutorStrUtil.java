/*
 * Formats a Double with the pattern "##.##", keeping at most two decimals (3.14159 becomes "3.14",
 * 2.0 becomes "2"); any exception, such as a null argument, yields "0".
 */
package com.galsato.common.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CaclutorStrUtil {
    public static String getCaculatorStr(Double doubleStr){
        String value = "0";
        try {
            NumberFormat nf = new DecimalFormat("##.##");
            value = nf.format(doubleStr);
        }catch (Exception e){}
        return value;
    }
}
