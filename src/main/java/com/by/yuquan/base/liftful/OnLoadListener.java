package com.by.yuquan.base.liftful;

import java.util.HashMap;

/**
 * The answer of a service call: success with the server's answer, fail with a map holding at
 * least "msg".
 */
public interface OnLoadListener<T> {
    void success(T t);

    void fail(HashMap hashMap);
}
