/*
 * Shows one process record for adding, editing or read-only viewing, and saves the edited record
 * to the server. A caller starts it through the companion helper with an edit flag and an optional
 * model. onCreate builds a working copy in mRequestModel, fills the inputs and switches from it,
 * and wires the account picker and the save button. The picker callback writes ids and joined
 * names straight into mRequestModel and redraws the account line through refreshAccountUi. netSave
 * copies the remaining inputs into the same object, sends it, and on success returns RESULT_OK and
 * closes.
 */
package com.welsara.jhtfactory.activity.processmanager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.MaxCleanEditText
import com.welsara.midappmodule.R
import com.welsara.midappmodule.model.response.processmanager.ProcessManagerListModel
import com.welsara.midappmodule.netservice.process.ProcessManagerApi

class ProcessManagerDetailActivity : BaseActivity() {

    companion object {
        /**
         * The caller receives this screen's result under this code; netSave sets RESULT_OK only
         * after a successful save.
         */
        const val REQUEST_CODE = 10022
        /**
         * A null model with isCanEdit true means add mode. The extra keys "isCanEdit" and "model"
         * must match the lazy readers below.
         */
        fun startActivityForResult(
            activity: BaseActivity,
            isCanEdit: Boolean,
            model: ProcessManagerListModel? = null
        ) {
            val intent = Intent(activity, ProcessManagerDetailActivity::class.java)
            intent.putExtra("isCanEdit", isCanEdit)
            intent.putExtra("model", model)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * A missing extra reads as false, which opens the screen read-only.
     */
    private val mPutIsCanEdit by lazy { intent.getBooleanExtra("isCanEdit", false) }
    private val mPutModel by lazy {
        intent.getParcelableExtra<ProcessManagerListModel>("model")
    }

    /**
     * Working copy that the picker callback and netSave edit and that is sent as the save request.
     * It is lateinit, so it must be assigned at the top of onCreate before anything reads it.
     */
    private lateinit var mRequestModel: ProcessManagerListModel


    private val mHintLl by lazy { findViewById<LinearLayout>(R.id.hint_ll) }
    private val mHintCloseIv by lazy { findViewById<ImageView>(R.id.hint_close_iv) }
    private val mHintTv by lazy { findViewById<TextView>(R.id.hint_tv) }
    private val mHintClickTv by lazy { findViewById<TextView>(R.id.hint_click_tv) }

    //工序名称
    private val mProcessNameEt by lazy { findViewById<EditText>(com.welsara.jhtfactory.R.id.process_name_et) }

    //价格
    private val mPriceEt by lazy { findViewById<MaxCleanEditText>(com.welsara.jhtfactory.R.id.price_et) }

    //关联账号
    private val mBindAccountLl by lazy { findViewById<LinearLayout>(com.welsara.jhtfactory.R.id.bind_account_ll) }
    private val mBindAccountTv by lazy { findViewById<TextView>(com.welsara.jhtfactory.R.id.bind_account_tv) }

    //审核报工
    private val mReportSw by lazy { findViewById<SwitchCompat>(com.welsara.jhtfactory.R.id.report_sw) }

    //启用
    private val mEnabledSw by lazy { findViewById<SwitchCompat>(com.welsara.jhtfactory.R.id.enabled_sw) }

    //返修工序
    private val mBackSw by lazy { findViewById<SwitchCompat>(com.welsara.jhtfactory.R.id.back_sw) }

    //含报废工资
    private val mScrapSw by lazy { findViewById<SwitchCompat>(com.welsara.jhtfactory.R.id.scrap_sw) }


    private val mSaveTv by lazy { findViewById<TextView>(com.welsara.jhtfactory.R.id.save_tv) }
    private val mNoEditV by lazy { findViewById<View>(com.welsara.jhtfactory.R.id.no_edit_v) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.welsara.jhtfactory.R.layout.appm_a_process_manager_detail)

        // Each null field of the incoming model gets a default: type "工序", sort 1, status "禁用",
        // false switches, and empty lists and strings. For example, a model with a null status
        // starts with the enabled switch off. With no model, a new record is created with only the
        // type set.
        mRequestModel = mPutModel?.copy(
            cId = mPutModel?.cId ?: "",
            cName = mPutModel?.cName ?: "",
            type = mPutModel?.type ?: "工序",
            sort = mPutModel?.sort ?: 1,
            price = mPutModel?.price ?: "",
            reportReview = mPutModel?.reportReview ?: false,
            status = mPutModel?.status ?: "禁用",
            reportInout = mPutModel?.reportInout ?: false,
            salaryIncludeLoss = mPutModel?.salaryIncludeLoss ?: false,
            userIds = mPutModel?.userIds ?: arrayListOf(),
            userText = mPutModel?.userText ?: "",
            userGrouopIds = mPutModel?.userGrouopIds ?: arrayListOf(),
            userGroupText = mPutModel?.userGroupText ?: ""
        )
            ?: ProcessManagerListModel(
                type = "工序"
            )


        var titleStr: String
        // In read-only mode the overlay view answers taps with a no-permission hint. The switches
        // and the save button are dimmed to 0.6 alpha.
        when (mPutIsCanEdit) {
            true -> {
                titleStr = if (mPutModel == null) "添加工序" else "编辑工序"
            }
            else -> {
                setNewVisibility(mNoEditV, View.VISIBLE)
                mNoEditV.setOnClickListener {
                    DFIosStyleHint.showIKnow(
                        supportFragmentManager,
                        "您暂无编辑权限，如需修改请联系管理员。",
                    )
                }
                mReportSw.alpha = 0.6f
                mEnabledSw.alpha = 0.6f
                mBackSw.alpha = 0.6f
                mScrapSw.alpha = 0.6f
                mSaveTv.alpha = 0.6f
                titleStr = "查看工序"
            }
        }
        initTitleLayout(titleStr)


        // The hint bar is visible only in read-only mode. Its text and icon are set in every mode,
        // and its click text is always hidden.
        setNewVisibility(mHintLl, if (mPutIsCanEdit) View.GONE else View.VISIBLE)
        mHintTv.text = "您暂无编辑权限，如需修改请联系管理员。"
        mHintCloseIv.setImageResource(R.drawable.ic_warning_line)
        setNewVisibility(mHintClickTv, View.GONE)


        //无空格
        mProcessNameEt.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (source.contains(" ")) {
                ""
            } else null
        })

        //限制金额，最大9999999.9999
        mPriceEt.setModule(4, 9999999.9999) {
        }

        // Inputs are filled only for an existing record, so a new record keeps an empty name, an
        // empty price and switches that are off. refreshAccountUi can run here because
        // mRequestModel already carries the incoming ids and texts.
        if (mPutModel != null) {
            mProcessNameEt.setText(mPutModel?.cName)
            mPriceEt.setText(mPutModel?.price?.formatNumber(4))
            refreshAccountUi()

            mReportSw.isChecked = mPutModel?.reportReview ?: false
            mBackSw.isChecked = mPutModel?.reportInout ?: false
            mScrapSw.isChecked = mPutModel?.salaryIncludeLoss ?: false
        }
        // This sits outside the if because mRequestModel always has a status: a new record gets
        // "禁用", so its switch starts off.
        mEnabledSw.isChecked = mRequestModel.status == "启用"


        //选择成员
        mBindAccountLl.preventMultipoint(this)
            .subscribe {

                // The current selection is passed so the dialog opens with it. Null lists become
                // empty lists.
                val userGrouopIds = mRequestModel.userGrouopIds ?: arrayListOf()

                val userIds = mRequestModel.userIds ?: arrayListOf()
                DFProcessManagerBindAccount.showNow(
                    supportFragmentManager,
                    null,
                    userGrouopIds,
                    userIds,
                ) { groups, users ->
                    mRequestModel.userIds = ArrayList(users.map {
                        it.id
                    })
                    // Names are joined with "," in the same order as the ids. For example, users A
                    // and B give "A,B", which refreshAccountUi shows as "A、B".
                    mRequestModel.userText = users.map {
                        it.name
                    }.joinToString(",")
                    mRequestModel.userGrouopIds = ArrayList(groups.map {
                        it.id
                    })
                    mRequestModel.userGroupText = groups.map {
                        it.name
                    }.joinToString(",")
                    refreshAccountUi()
                }
            }

        //保存
        mSaveTv.preventMultipoint(this)
            .subscribe {
                netSave()
            }
    }


    /**
     * Validates the name first, then copies the inputs into mRequestModel and saves. An empty name
     * returns before the progress indicator appears and before any field changes.
     */
    private fun netSave() {
        //1.名称
        if (mProcessNameEt.length() == 0) {
            DFIosStyleHint.showIKnow(supportFragmentManager, "请输入工序名")
            return
        }

        // Progress is shown only after validation passes. Both the success and the error handler
        // dismiss it.
        showProgress()

        //2.名称
        mRequestModel.cName = "${mProcessNameEt.text}"

        //3.价格
        val priceStr = mPriceEt.text.toString()
        // An empty price stays an empty string. Any other value is normalised to 4 decimals with
        // formatNumber(4).
        mRequestModel.price = if (priceStr.isEmpty()) "" else
            priceStr.formatNumber(4)

        //4.开关
        mRequestModel.reportReview = mReportSw.isChecked
        // Status is stored as the text "启用" or "禁用", the same values that onCreate reads to set
        // the switch.
        mRequestModel.status = if (mEnabledSw.isChecked) "启用" else "禁用"

        mRequestModel.reportInout = mBackSw.isChecked

        mRequestModel.salaryIncludeLoss = mScrapSw.isChecked

        // The subscription is bound to this activity through autoDispose2MainE.
        ProcessManagerApi.saveComponent(mRequestModel)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                showToast("保存成功")
                setResult(Activity.RESULT_OK)
                finish()
            }) {
                // On failure the screen stays open, and mRequestModel already holds the edited
                // values, so pressing save again resends them.
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            }
    }

    /**
     * Builds up to two lines, groups first and then employees, each prefixed with its count. For
     * example, groups "A,B" and user "C" give "组别2：A、B\n员工1：C". With both lists empty or null, the
     * text is cleared.
     */
    private fun refreshAccountUi() {
        val builder = StringBuilder()


        if (mRequestModel.userGrouopIds?.isEmpty() == false) {
            builder.append("组别${mRequestModel.userGrouopIds!!.size}：")
            builder.append(mRequestModel.userGroupText?.replace(",", "、"))
        }
        if (mRequestModel.userIds?.isEmpty() == false) {
            // The line break is added only when a group line was written first.
            if (builder.isNotEmpty()) {
                builder.append("\n")
            }
            builder.append("员工${mRequestModel.userIds!!.size}：")
            builder.append(mRequestModel.userText?.replace(",", "、"))
        }

        mBindAccountTv.setText(builder.toString())
    }
}
