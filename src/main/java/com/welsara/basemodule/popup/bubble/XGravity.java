package com.welsara.basemodule.popup.bubble;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 气泡弹窗横向显示位置
 */
@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {

    //和目标view 居中对齐
    int CENTER = 0;
    //在目标view的左侧显示
    int LEFT = 1;
    //在目标view的右侧显示
    int RIGHT = 2;
    //和目标view的左边缘对齐
    int ALIGN_LEFT = 3;
    //和目标view的右边缘对齐
    int ALIGN_RIGHT = 4;

}
