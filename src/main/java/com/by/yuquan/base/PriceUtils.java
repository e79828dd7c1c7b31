package com.by.yuquan.base;

/** Prices as shown: trailing zeros of the decimals dropped ("12.50" → "12.5", "3.0" → "3"). */
public class PriceUtils {

    public static String RemoveZero(String price) {
        if (price == null || price.indexOf('.') < 0 || !price.matches("-?\\d+\\.\\d*")) {
            return price;
        }
        return price.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
