/*
 * Hosts two alternative work-progress views for one ticket id, both in the same container, and
 * shows exactly one at a time. Which one is shown comes from a persisted flag, and the type of the
 * model passed in can override that flag. The fragments are created once, or reused after
 * recreation, and start hidden and capped at CREATED. changShowUi then reveals one of them and
 * hides the other. A toggle button flips the flag and swaps the fragments, and a second button
 * opens the reporting-detail log for the same id.
 */
package com.welsara.jhtfactory.activity.report.workprogress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.R
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.jhtfactory.activity.workreporting.DfWorkReportingDetailUserLog
import com.welsara.midappmodule.model.response.bf.BfFullInfo3Model
import com.welsara.midappmodule.model.response.report.BFWorkProgressModel

/**
 * 菲票做工进度
 */
class BFWorkProgressActivity :BaseActivity(){
    companion object{
        /**
         * The extra keys "pcbId" and "model" must match the lazy reads below; code may be null, in
         * which case mPutPcbId falls back to an empty string.
         */
        fun startActivity(context: Context,code:String? ,model: Parcelable){
            context.startActivity(Intent(context, BFWorkProgressActivity::class.java).apply {
                putExtra("pcbId", code)
                putExtra("model", model)
            })
        }

        /**
         * Preference key that keeps the chosen UI across launches.
         */
        const val SHOW_TYPE = "BFWorkProgressActivityIsShowNewUi"
    }

    private val mPutPcbId  by lazy{ intent.getStringExtra("pcbId") ?:"" }
    private val mPutModel  by lazy{ intent.getParcelableExtra<Parcelable>("model")  }

    /**
     * Stored in the "jhtFactorySp" preferences with a default of true, so every assignment is
     * persisted through PreferencesBy.
     */
    private var isShowNewUi by PreferencesBy(BaseApp.app, true, { SHOW_TYPE}, "jhtFactorySp")
    private val mChangeUiTv by lazy { findViewById<TextView>(R.id.btn_one) }
    private val mReportDetailUserLogTv by lazy { findViewById<TextView>(R.id.btn_two) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.welsara.jhtfactory.R.layout.appm_a_bf_work_progress)
        initTitleLayout("菲票做工进度")
        // The model can only feed one fragment, so its type forces the flag to match; any other
        // type keeps the stored choice. The guards skip writes that would not change the value.
        when{
            mPutModel is BFWorkProgressModel -> if(!isShowNewUi) isShowNewUi = true
            mPutModel is BfFullInfo3Model -> if(isShowNewUi) isShowNewUi = false
        }
        mChangeUiTv.apply {
            setNewVisibility(View.VISIBLE)
            setBackground(mChangeUiTv.resources.getDrawable(R.drawable.rectangle_lineone_t_2dp))
            setTextSize(14f)
            setTextColor(mChangeUiTv.resources.getColor(R.color.basic_one))
            setOnClickListener {
                // Flips and persists the choice, then swaps which fragment is visible.
                isShowNewUi =! isShowNewUi
                changShowUi()
            }
        }

        mReportDetailUserLogTv.text = "报工明细"
        mReportDetailUserLogTv.apply {
            setTextSize(14f)
            setNewVisibility(View.VISIBLE)
            setBackground(mReportDetailUserLogTv.resources.getDrawable(R.drawable.rectangle_lineone_t_2dp))
            setTextColor(mReportDetailUserLogTv.resources.getColor(R.color.basic_one))
            setOnClickListener {
                DfWorkReportingDetailUserLog.showNow(supportFragmentManager, mPutPcbId)
            }
        }
        // After recreation, the fragment manager has already re-added both fragments, so they are
        // reused instead of adding duplicates.
        val restoredNewF = if (savedInstanceState != null) supportFragmentManager.fragments
            .filterIsInstance<BFWorkProgressNewFragment>().firstOrNull() else null
        val restoredOldF = if (savedInstanceState != null) supportFragmentManager.fragments
            .filterIsInstance<BFWorkProgressOldFragment>().firstOrNull() else null
        if (restoredNewF != null && restoredOldF != null) {
            newF = restoredNewF
            oldF = restoredOldF
        } else {
            // Only the fragment that matches the flag receives the model; the other gets null and
            // works from the id alone.
            newF = BFWorkProgressNewFragment.newFragment(mPutPcbId,
                (if(isShowNewUi) mPutModel as BFWorkProgressModel? else null))
            oldF = BFWorkProgressOldFragment.newFragment(mPutPcbId,
                (if(isShowNewUi) null else mPutModel as BfFullInfo3Model?))
            // Both fragments are added hidden and capped at CREATED so neither resumes until
            // changShowUi picks one. Committing synchronously guarantees they are attached before
            // that call.
            supportFragmentManager.beginTransaction()
                .add(com.welsara.jhtfactory.R.id.fl, newF)
                .add(com.welsara.jhtfactory.R.id.fl, oldF)
                .hide(oldF).setMaxLifecycle(oldF, Lifecycle.State.CREATED)
                .hide(newF).setMaxLifecycle(newF, Lifecycle.State.CREATED).commitNowAllowingStateLoss()
        }
        changShowUi()
    }

    /**
     * Assigned in onCreate before changShowUi or any click can read them.
     */
    private lateinit var newF: BFWorkProgressNewFragment
    private lateinit var oldF: BFWorkProgressOldFragment

    /**
     * The button label names the other version: with the flag true, it reads "旧版" and the new
     * fragment is shown.
     */
    private fun changShowUi(){
        if(isShowNewUi) {//显示新版本
            mChangeUiTv.text = "旧版"
            showFragment(newF, oldF)
        }else{
            mChangeUiTv.text = "新版"
            showFragment(oldF, newF)
        }
    }

    /**
     * The hidden fragment is lowered to STARTED and the shown one raised to RESUMED, so only the
     * visible one is resumed. The transaction runs immediately, even after state has been saved.
     */
    fun showFragment(showF: BaseFragment, hideF: BaseFragment){
        supportFragmentManager.beginTransaction().hide(hideF).setMaxLifecycle(hideF, Lifecycle.State.STARTED)
            .show(showF).setMaxLifecycle(showF, Lifecycle.State.RESUMED).commitNowAllowingStateLoss()

    }
}
