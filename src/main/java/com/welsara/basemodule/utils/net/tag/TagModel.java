/*
 * Holds a tag object for a request, defaulting to a fixed string until setTag replaces it.
 */
package com.welsara.basemodule.utils.net.tag;

public class TagModel {

    private static final String DEFAULT_TAG = "default_tag";
    private      Object tag         = DEFAULT_TAG;

    //请求用的Tag标签
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
