/*
 * A MyPlainFragment whose one customization is the title 签到 (sign in).
 */
package com.by.yuquan.app.myselft.signin;

import com.by.yuquan.app.myselft.MyPlainFragment;

/** 签到 */
public class SigninFragment extends MyPlainFragment {

    @Override
    protected String title() {
        return "签到";
    }
}
