package com.welsara.jhtfactory.activity.product

// 提供如果自定义为空字符串的情况下，使用空字符串的简化方式
val emptyStringDefault: () -> String = {""}
