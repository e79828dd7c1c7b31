package com.by.yuquan.base.liftful;

/**
 * Something with a life cycle (a screen) that an answer may outlive.
 */
public interface Lifeful {
    boolean isAlive();
}
