/*
 * Shows a bottom dialog where the user picks pictures up to a set limit, uploads them with
 * QnUploadHelper, and returns the final list through Callback. The companion puts the title, limit
 * and starting pictures in the fragment arguments. Tapping add or an existing picture opens
 * PictureSelectorHelper, and the picked files come back through onActivityResult into
 * uploadPicToQiniu. Between these steps mChangeShowImageModel sets the mode: when null, the
 * uploads are appended to mSelectImage, and otherwise they replace that one picture.
 */
package com.welsara.midappmodule.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.picselector.PictureSelectorHelper
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.UploadPicView
import com.welsara.midappmodule.R
import com.welsara.midappmodule.netservice.QnUploadHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

class DFUploadPic : DFBase() {
    companion object{
        /**
         * @param maxNumber 最多上传几张照片
         * @param selectImage 已选择的图片*/
        @JvmStatic
        fun showNow(fm:FragmentManager,titleStr:String,maxNumber:Int,selectImage:ArrayList<ShowImageModel>?,callback:Callback?){
            val data = getNew(titleStr,maxNumber,selectImage,callback)
            data.showNow(fm, "DFUploadPic")
        }

        /**
         * The starting pictures are stored only when the list has items, so a null or empty list
         * leaves the key absent and mSelectImage starts empty. The callback is set on the
         * instance, not in the bundle.
         */
        private fun getNew(titleStr:String,maxNumber:Int,selectImage:ArrayList<ShowImageModel>?,callback:Callback?):DFUploadPic{
            val data = DFUploadPic()
            val bundle = Bundle()
            bundle.putString("titleStr",titleStr)
            bundle.putInt("maxNumber",maxNumber)
            if (!selectImage.isNullOrEmpty()){
                bundle.putParcelableArrayList("selectImage",selectImage)
            }
            data.arguments = bundle
            data.setCallback(callback)
            return data
        }
    }

    private val mTitleStr:String by lazy { arguments?.getString("titleStr","") ?: "" }
    private val mMaxNumber:Int by lazy { arguments?.getInt("maxNumber",1) ?: 1 }
    /**
     * Working copy of the starting pictures, made once on first use. Later appends and
     * replacements change this list, and the ensure button passes it to the callback.
     */
    private val mSelectImage:ArrayList<ShowImageModel> by lazy {
        val showList = arrayListOf<ShowImageModel>()
        if (arguments != null && requireArguments().containsKey("selectImage")){
            val selectImage = arguments?.getParcelableArrayList<ShowImageModel>("selectImage") ?: arrayListOf()
            if (selectImage.isNotEmpty()){
                showList.addAll(selectImage)
            }
        }
        showList
    }

    private val mCloseTv: TextView by lazy { requireView().findViewById(R.id.close_tv) }
    private val mTitleTv: TextView by lazy { requireView().findViewById(R.id.title_tv) }
    private val mTitleSubTv: TextView by lazy { requireView().findViewById(R.id.title_sub_tv) }
    private val mEnsureTv: TextView by lazy { requireView().findViewById(R.id.ensure_tv) }

    private val mUploadView: UploadPicView by lazy { requireView().findViewById(R.id.upload_view) }

    private var mCallback:Callback? = null
    /**
     * Picture that the next upload replaces, or null when the next upload should be appended.
     */
    private var mChangeShowImageModel:ShowImageModel? = null

    fun setCallback(callback: Callback?){
        mCallback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the picture picker with at least one item starts an
        // upload, so a cancelled or empty pick leaves the list as it is.
        if (Activity.RESULT_OK == resultCode){
            when(requestCode){
                PictureSelectorHelper.REQUEST_CODE_PICK_PIC -> {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    if (selectList.isNotEmpty()){
                        uploadPicToQiniu(selectList)
                    }
                }
            }
        }
    }

    override fun createView(): Int {
        return R.layout.midm_df_upload_pic
    }

    override fun setDialogParams(window: Window) {
        val layoutParams = window.attributes
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = layoutParams
    }

    override fun setOutClick() {
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView(view: View){
        // An empty title hides the title view, while the subtitle always shows the limit, so a
        // limit of 9 puts 9 in the subtitle text.
        if (mTitleStr.isEmpty()){
            mTitleTv.setNewVisibility(View.GONE)
        }else{
            mTitleTv.text = mTitleStr
        }
        mTitleSubTv.text = "（最多${mMaxNumber}张）"

        initEvent()
        initUploadView()
        updateUploadView()
    }

    private fun updateUploadView(){
        mUploadView.updateShowUi(mSelectImage)
    }

    private fun initUploadView(){
        mUploadView.apply {
            setCallback(mMaxNumber,object : UploadPicView.Callback{
                override fun clickAdd() {
                    mChangeShowImageModel = null
                    // Asks only for the free slots: with a limit of 9 and 3 pictures already held,
                    // the picker may return at most 6.
                    PictureSelectorHelper.choosePicLowQuality(this@DFUploadPic,mMaxNumber - mSelectImage.size)
                }

                override fun clickDel(t: ShowImageModel): Boolean {
                    // A deletion clears any pending replacement, and the method returns true for
                    // every picture.
                    mChangeShowImageModel = null
                    return true
                }

                override fun clickShow(model: ShowImageModel) {
                    // Remembers the tapped picture and lets the picker return a single file, which
                    // the upload result then puts in its place.
                    mChangeShowImageModel = model
                    PictureSelectorHelper.choosePicLowQuality(this@DFUploadPic,1)
                }
            })
        }
    }

    private fun initEvent(){
        // Close dismisses without calling the callback, so changes made here are dropped. Only
        // ensure passes mSelectImage on.
        mCloseTv.preventMultipointNo(viewLifecycleOwner).subscribe { dismiss() }
        mEnsureTv.preventMultipoint(viewLifecycleOwner).subscribe {
            mCallback?.callback(mSelectImage)
            dismiss()
        }
    }

    private fun uploadPicToQiniu(selectList: MutableList<LocalMedia>){
        // Returns early when the fragment is not attached, before requireActivity would throw.
        if (activity == null){
            return
        }
        DialogJst.startLoading(requireActivity())
        val uploadPicsOb = QnUploadHelper.uploadPics(selectList)
        // The subscription is tied to the view lifecycle, and both paths stop the loading dialog
        // first. The result is a pair of the uploaded pictures and a message, and the message is
        // shown when the list is empty.
        uploadPicsOb.autoDispose2MainE(viewLifecycleOwner).subscribe({
            DialogJst.stopLoading()
            if (it.first.isEmpty()){
                DFIosStyleHint.showIKnow(childFragmentManager,it.second)
                return@subscribe
            }
            if (mChangeShowImageModel == null){
                mSelectImage.addAll(it.first)
                updateUploadView()
            }else{
                // A replacement keeps its position: replacing the second of three pictures puts
                // the new one second. Only the first uploaded item is used.
                val indexOf = mSelectImage.indexOf(mChangeShowImageModel)
                mSelectImage.removeAt(indexOf)
                mSelectImage.add(indexOf,it.first[0])
                updateUploadView()
            }

        },{
            DialogJst.stopLoading()
            DFIosStyleHint.showIKnow(childFragmentManager,it.message)
        })
    }

    interface Callback{
        fun callback(list:ArrayList<ShowImageModel>)
    }

}
