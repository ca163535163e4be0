package com.welsara.midappmodule.model.response.report

import java.util.ArrayList

/**
 * 計件回報基本資料用
 * @property reportTime 回報時間
 * @property originalReportTime 原始回報時間
 * @property pcId 製程廠商ID
 * @property processName 廠商名稱
 * @property worker 作業員
 * @property suiteTypeName 配套名稱
 * @property pv 合同PV
 * @property bedWave 吊車號碼
 * @property bundle 上掛數量
 * @property price 單件工資
 * @property bundleNum 套數
 * @property qty 良品數量
 * @property lossQty 損壞數量
 * @property salary 薪資
 * @property tip 小費
 * @property reportWait 回報暫存流水ID
 * @property reportWave 回報批號
 * @property pcbtId 工資項目ID
 * @property totalBundle 總上掛量
 *
 * @property propertiesValue 員工屬性
 * @property ppnIds 批述義工單號ID陣列
 */
@Deprecated("3.0版本废弃")
data class PieceRateItemReportModel(
        val reportTime:String?            = "",//回報時間
        val originalReportTime: String?   = "",//原始回報時間
        val pcId:String?                  = "",//製程廠商ID
        val strPcId:String?               = "",
        val processName:String?           = "",//廠商名稱
        val iId:String?                   = "",//配套流水ID
        val suiteTypeName:String?         = "",//配套名稱
        val pv:String?                    = "",//合同PV
        val bedWave:String?               = "",//吊車號碼
        val bundle:String?                = "",//上掛數量
        val price:String?                 = "",//單件工資
        val bundleNum:String?             = "",//套數
        val qty:String?                   = "",//良品數量
        val lossQty:String?               = "",//損壞數量
        val salary:String?                = "",//薪資
        val reportWait:String?            = "",//回報暫存流水ID
        val tip:String?                   = "",//小費
        val reportWave:String?            = "",//回報批號
        val pcbtId:String?                = "",//工資項目ID
        val totalBundle: String?          = "",//總上掛量

        val worker:String? = "",          //作業員姓名
        val workerId:String? = "",        //作業員ID
        val propertiesValue:String?       = "",
        var ppnIds:ArrayList<String>?
)
