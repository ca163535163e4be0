/*
 * Lets a component switch its debug behaviour on or off.
 */
package com.welsara.basemodule.widget.wheelpicker;

public interface IDebug {
    public void setDebug(boolean debug);
}
