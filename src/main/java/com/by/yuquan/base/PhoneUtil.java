package com.by.yuquan.base;

import android.text.TextUtils;

/**
 * Checks that a text is a mainland China mobile number: 11 digits starting with 1 and a second
 * digit from 3 to 9.
 */
public class PhoneUtil {

    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
