/*
 * Shows a bottom-anchored dialog listing a tree of DFMultiLevelSelectBottomModel items that the
 * user can expand and tick. showNow packs the title and list into the fragment arguments and sets
 * the onEnsure callback before showing. initView then reads them lazily, copies the list into
 * showList and hands that copy to DFMultiLevelSelectBottomAdapter, which changes the selection and
 * expansion flags in place. Only the ensure button passes the edited copy back; close and cancel
 * just dismiss.
 */
package com.welsara.midappmodule.dialog.multilevel

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.midappmodule.R
import com.welsara.midappmodule.model.model.DFMultiLevelSelectBottomModel

/**
 * 多层目录选择Dialog
 *
 * 多层指的是能拓展的RecyclerView
 */
class DFMultiLevelSelectBottom : DFBase() {

    /**
     * Missing arguments fall back to an empty title and an empty list, so the dialog still opens,
     * with no rows.
     */
    private val mPutTitle by lazy { arguments?.getString("title") ?: "" }
    private val mPutShowList by lazy { arguments?.getParcelableArrayList<DFMultiLevelSelectBottomModel>("data") ?: arrayListOf() }

    /**
     * These lookups use requireView, so they work only once the view exists, from initView onward.
     */
    private val mTitleTv by lazy { requireView().findViewById<TextView>(R.id.title_tv) }
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mRv by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }
    private val mCancelTv by lazy { requireView().findViewById<TextView>(R.id.cancel_tv) }
    private val mEnsureTv by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }

    /**
     * Working copy that the adapters edit; initView clears and refills it, so running initView
     * again never duplicates rows.
     */
    private val showList = arrayListOf<DFMultiLevelSelectBottomModel>()

    /**
     * Receives the same showList instance the adapters edited, not a fresh copy.
     */
    var onEnsure : ((ArrayList<DFMultiLevelSelectBottomModel>) -> Unit)? = null

    companion object {

        fun showNow(fm: FragmentManager, title: String, data: ArrayList<DFMultiLevelSelectBottomModel>, onEnsure : ((ArrayList<DFMultiLevelSelectBottomModel>) -> Unit)? = null) {
            val df = DFMultiLevelSelectBottom()
            val b = Bundle()
            b.putString(
                "title", title
            )
            b.putParcelableArrayList("data", data)
            df.arguments = b
            df.onEnsure = onEnsure
            // showNow runs the transaction at once, so the dialog is attached when this call
            // returns.
            df.showNow(fm, "DFMultiLevelSelectBottom")
        }

    }


    override fun initView(view: View) {
        // Deep copy via Gson so edits only reach the caller on ensure
        showList.apply {
            clear()
            GsonFactory.getSingletonGson().toJson(mPutShowList).also { json ->
                GsonFactory.getSingletonGson().fromJson<ArrayList<DFMultiLevelSelectBottomModel>>(
                    json,
                    object : TypeToken<ArrayList<DFMultiLevelSelectBottomModel>>() {}.type
                ).also { temp -> addAll(temp) }
            }
        }
        mTitleTv.text = mPutTitle
        mCloseIv.setOnClickListener { dismissAllowingStateLoss() }
        mCancelTv.setOnClickListener { dismissAllowingStateLoss() }
        mEnsureTv.setOnClickListener {
            onEnsure?.invoke(showList)
            dismissAllowingStateLoss()
        }
        // With no item animator, the notify calls from selecting and expanding redraw rows at once
        // instead of cross-fading them.
        mRv.itemAnimator = null
        mRv.adapter =
            DFMultiLevelSelectBottomAdapter(
                showList
            )
    }

    override fun setDialogParams(window: Window) {
        Point().also { point ->
            window.windowManager.defaultDisplay.getSize(point)
            window.attributes.also { lp ->
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.gravity = Gravity.BOTTOM
                lp.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
                window.attributes = lp
            }
        }
    }

    override fun createView(): Int {
        return R.layout.midm_df_multi_level_select_bottom
    }

}
