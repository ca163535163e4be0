/*
 * Shows a dialog for adding or editing a remark with a title and content, and hands the entered
 * values back through a callback. showNow puts a copy of any existing model into the arguments,
 * shows the dialog and stores the callback. initView later fills the fields from that model and
 * wires the buttons. Saving builds a new model from both fields and the old isLook flag, invokes
 * the callback, then dismisses.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetRemarkRequestModel

class DFIidProcessPriceSetRemarkEdit : DFBase() {

  companion object {
    fun showNow(
      fm: FragmentManager,
      model: IidProcessPriceSetRemarkRequestModel?,
      callback: (IidProcessPriceSetRemarkRequestModel) -> Unit
    ) {
      DFIidProcessPriceSetRemarkEdit().apply {
        arguments = bundleOf(
          "model" to model?.copy()
        )
        show(fm, "DFIidProcessPriceSetRemarkEdit")
        // The callback lives only in a field, not in the arguments bundle, so it is set on the
        // instance right after show.
        setCallback(callback)
      }
    }
  }

  private val mPutModel by lazy { arguments?.getParcelable<IidProcessPriceSetRemarkRequestModel>("model") }

  override fun createView() = R.layout.appm_df_iid_process_price_set_remark_edit
  private var mCallback: ((IidProcessPriceSetRemarkRequestModel) -> Unit)? = null
  private fun setCallback(callback: (IidProcessPriceSetRemarkRequestModel) -> Unit) {
    mCallback = callback
  }

  private val mTitleTv: TextView by lazy { requireView().findViewById(R.id.title_tv) }
  private val mTitleEt: CleanEditText by lazy { requireView().findViewById(R.id.title_et) }
  private val mEt: EditText by lazy { requireView().findViewById(R.id.et) }
  private val mCancelTv: TextView by lazy { requireView().findViewById(R.id.cancel_tv) }
  private val mSaveTv: TextView by lazy { requireView().findViewById(R.id.save_tv) }

  override fun initView(view: View) {
    // A null model means a new remark, so the title switches between add and edit.
    mTitleTv.text = if (mPutModel == null) "添加备注" else "编辑备注"
    mTitleEt.setText(mPutModel?.title)
    mEt.setText(mPutModel?.content)
    mCancelTv.setOnClickListener { dismissAllowingStateLoss() }
    mSaveTv.preventMultipoint(viewLifecycleOwner).subscribe {
      mCallback?.invoke(
        IidProcessPriceSetRemarkRequestModel(
          title = mTitleEt.text.toString(),
          content = mEt.text.toString(),
          isLook = mPutModel?.isLook ?: false
        )
      )
      // Dismissal comes after the callback, so the caller receives the model before the dialog
      // closes.
      dismissAllowingStateLoss()
    }
  }
}
