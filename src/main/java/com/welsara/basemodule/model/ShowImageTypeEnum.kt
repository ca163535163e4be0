/*
 * Image display kinds, parceled by ShowImageModel by constant name.
 */
package com.welsara.basemodule.model

enum class ShowImageTypeEnum{
    PIC,
    URL_2QR_CODE// 需要将其转为二维码，然后显示
}
