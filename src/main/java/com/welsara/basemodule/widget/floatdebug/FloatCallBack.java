/*
 * Callbacks to show or hide a floating view and to guide the user for an int action code.
 */
package com.welsara.basemodule.widget.floatdebug;

public interface FloatCallBack {

    void show();

    void hide();

    void guideUser(int action);

}
