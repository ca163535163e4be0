/*
 * A bottom filter popup for a process order list that edits, in place, the extra fields of the
 * caller's ProcessOrdersListRequestModel. initView wires the views, then after a 50 ms post copies
 * the model's current values into them. The stage-node and receipt-supplier pickers store their
 * choices in mPfhjModel and mHjhzSupplierModel. Only the ensure button writes these and the text
 * fields back into requestModel, then calls onEnsure and dismisses, so closing the popup any other
 * way leaves the model untouched.
 */
package com.welsara.jhtfactory.activity.processorder

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.popup.BasePopu
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.mytext.CleanTextView
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.utils.SupplierManagerUtil
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSingleSelectBottom
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.request.processorder.ProcessOrdersListRequestModel
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi

/**
 * requestModel is shared with the caller and mutated directly; onEnsure is the caller's signal to
 * reload using it.
 */
class ProcessOrderListMoreFilterPop(
    val putA: BaseActivity,
    val requestModel: ProcessOrdersListRequestModel,
    val type: String,
    val onEnsure: () -> Unit,
) : BasePopu(putA) {


    private var mHjLl: LinearLayout? = null //环节
    private var mHjTv: CleanTextView? = null
    private var mHjhzsLl: LinearLayout? = null //环节回执单位
    private var mHjhzsTv: CleanTextView? = null
    private var mFromidLl: LinearLayout? = null //id
    private var mFromidEt: EditText? = null
    private var mColorSpecEt: EditText? = null
    private var mBedWaveEt: EditText? = null
    private var mResetTv: TextView? = null
    private var mEnsureTv: TextView? = null

    override fun getLayoutId(): Int =R.layout.appm_pop_process_order_list_more_filter

    override fun initView() {
        mHjLl=findViewById(R.id.hj_ll)
        mHjTv=findViewById(R.id.hj_tv)

        mHjhzsLl=findViewById(R.id.hjhzs_ll)
        mHjhzsTv=findViewById(R.id.hjhzs_tv)

        mFromidLl=findViewById(R.id.fromid_ll)
        mFromidEt=findViewById(R.id.fromid_et)
        mColorSpecEt=findViewById(R.id.color_spec_et)
        mBedWaveEt=findViewById(R.id.bed_wave_et)
        mResetTv=findViewById(R.id.reset_tv)
        mEnsureTv=findViewById(R.id.ensure_tv)

        mHjLl?.setOnClickListener {
            showDFPfhjNodes()
        }
        // Clearing the shown text also drops the held selection, so ensure then sends a null
        // filter.
        mHjTv?.let {
            it.setClearListener {
                mPfhjModel = null
            }
        }

        mHjhzsLl?.setOnClickListener {
            showDFHjhzs()
        }

        mHjhzsTv?.let {
            it.setClearListener {
                mHjhzSupplierModel = null
            }
        }

        // Reset clears only the popup's views and held selections; requestModel keeps its old
        // values until ensure is pressed.
        mResetTv?.setOnClickListener {
            mPfhjModel=null
            mHjTv?.text=null
            mHjhzSupplierModel=null
            mHjhzsTv?.text=null

            mFromidEt?.setText("")
            mColorSpecEt?.setText("")
            mBedWaveEt?.setText("")
        }

        mEnsureTv?.setOnClickListener {
            requestModel.localPfhj=mPfhjModel
            // A selection becomes a one-element id list, with a null id turned into an empty
            // string; no selection gives a null list.
            requestModel.fpniIds= mPfhjModel?.let{ arrayListOf(it.id?:"") }

            requestModel.localHjhzs=mHjhzSupplierModel
            requestModel.supplierIds=mHjhzSupplierModel?.let { arrayListOf(it.id?:"") }


            val poIdsStr: String? = mFromidEt?.text.toString()
            // A blank or whitespace-only field sets poIds to null rather than an empty list.
            if( poIdsStr?.trim()?.isEmpty()==true) {
                requestModel.poIds = null
            }else{
                // 支持中英文逗号分隔
                val idsList = mFromidEt?.text?.toString()?.split(",","，")
                    ?.map { it.trim() }
                    ?.filter { it.isNotEmpty() } ?: arrayListOf()
                // For example, "A1, B2，,C3" splits on ASCII and full-width commas into
                // ["A1","B2","C3"]. Input made only of commas, such as ",,", yields an empty list,
                // not null.
                requestModel.poIds=ArrayList(idsList)
            }

            // Trimmed text that ends up empty becomes null, so clearing a field removes that
            // filter.
            requestModel.propertiesValue=mColorSpecEt?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
            requestModel.bedWave=mBedWaveEt?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

            // onEnsure runs before dismiss, after every request field has been written.
            onEnsure.invoke()
            dismiss()
        }

        // The restore is posted to run 50 ms later. For the "接收工序单" type, the stage and ID rows
        // are hidden.
        mHjhzsLl?.postDelayed(Runnable {
            if (type == "接收工序单"){
                mHjLl.setNewVisibility(View.GONE)
                mFromidLl.setNewVisibility(View.GONE)
            }

            mHjhzSupplierModel=requestModel.localHjhzs
            mHjhzsTv?.text = mHjhzSupplierModel?.name
            mPfhjModel=requestModel.localPfhj
            mHjTv?.text = mPfhjModel?.pname

            // IDs are joined back with ASCII commas, so full-width commas typed earlier come back
            // as ASCII ones.
            mFromidEt?.setText(requestModel.poIds?.joinToString(",")?:"")

            mColorSpecEt?.setText(requestModel.propertiesValue?:"")

            mBedWaveEt?.setText(requestModel.bedWave?:"")
        }, 50)
    }


    /**
     * Held picker selections, separate from requestModel until ensure copies them over.
     */
    private var mPfhjModel: DFLeftRightTwoLevelSelectBottomModel?=null
    private var mHjhzSupplierModel: DFLeftRightTwoLevelSelectBottomModel?=null



    /**
     * Shows loading, fetches stage nodes and turns them into a two-level list. The left side holds
     * parents and the right side their input nodes. A child's pname is "parent/child", and that
     * text fills mHjTv.
     */
    private fun showDFPfhjNodes(){
        DialogJst.startLoading(putA)
        ProductManageApi.pfhjNodes().map {
            // Null parents and parents without input nodes are dropped. If none remain, the
            // ServerException sends control to the error handler below.
            val hasNodesData= it.orEmpty().filterNotNull().filter { it.inputNodes?.isNotEmpty()?:false }
            if(hasNodesData.isNullOrEmpty()){
                throw ServerException(-99999, "无可展示数据")
            }else{
                val orderSpecLeftData = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                hasNodesData.forEach { pNode ->
                    val rightData = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                    pNode.inputNodes?.forEach { sonNode->
                        rightData.add(DFLeftRightTwoLevelSelectBottomModel(
                            id= sonNode.fpniId?:"",
                            name = sonNode.fpniName?:"",
                            children = null,
                            pid = pNode.fpId?:"",
                            pname = "${pNode.fpName}/${sonNode.fpniName?:""}",
                            model = sonNode,
                            false,
                            ""
                        ))
                    }
                    // A parent entry uses fpId as both its id and its pid.
                    orderSpecLeftData.add(DFLeftRightTwoLevelSelectBottomModel(
                        id = pNode.fpId?:"",
                        name = pNode.fpName?:"",
                        children = rightData,
                        pid = pNode.fpId?:"",
                        pname = pNode.fpName?:"",
                        model = pNode,
                        false,
                        ""
                    ))
                }

                orderSpecLeftData
            }
        }.autoDispose2MainE(putA).subscribe ({
            DialogJst.stopLoading()
            // The current selection is passed in with the list. The callback stores the chosen
            // model and shows its pname.
            DFLeftRightTwoLevelSingleSelectBottom.showNow(putA.supportFragmentManager, "派发环节", it, mPfhjModel , {ensureModel->
                mPfhjModel = ensureModel
                mHjTv?.text = mPfhjModel?.pname
            }, "请输入环节名称")

        },{
            DialogJst.stopLoading()
            // Any failure, including the empty-data exception, stops loading and shows the error
            // message.
            DFIosStyleHint.showIKnow(putA.supportFragmentManager, it.message)
        })
    }

    /**
     * Supplier picking is handed to SupplierManagerUtil with the current selection. The chosen
     * supplier replaces it and its name is shown.
     */
    fun showDFHjhzs(){
        SupplierManagerUtil.showDFSupplier(putA,putA.supportFragmentManager,false,mHjhzSupplierModel){
            mHjhzSupplierModel=it
            mHjhzsTv?.text = mHjhzSupplierModel?.name
        }
    }



}
