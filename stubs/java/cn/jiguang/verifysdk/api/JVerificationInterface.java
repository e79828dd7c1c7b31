// Stand-in for JiGuang's JVerificationInterface (one-tap phone sign-in, not served here): the
// carrier check never passes, so the app takes its SMS-code sign-in path.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }
}
