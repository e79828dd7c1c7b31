// Stand-in for JPush's JPushInterface (the push service is not served here): setting the alias
// and tags always succeeds at once (code 0).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, alias, tags);
    }
}
