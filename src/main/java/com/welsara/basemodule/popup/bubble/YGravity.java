package com.welsara.basemodule.popup.bubble;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 气泡弹窗纵向显示位置
 */
@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {

    //居中显示在目标view的中间区域
    int CENTER = 0;
    //显示在目标view的上方
    int ABOVE = 1;
    //显示在目标view的下方
    int BELOW = 2;
    //起始坐标和目标view的最上方对齐
    int ALIGN_TOP = 3;
    //起始坐标和目标view的最下方对齐
    int ALIGN_BOTTOM = 4;

}
