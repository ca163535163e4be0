/*
 * Callback taking an object and a class-name string and returning a boolean.
 */
package com.welsara.basemodule.model;

public interface OnCallBack {

    boolean onCallBack(Object obj, String className);
}
