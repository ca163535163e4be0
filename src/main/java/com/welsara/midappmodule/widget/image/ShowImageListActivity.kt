/*
 * Shows images full screen, one page at a time, with a row of dots for the current page. The
 * companion launchers turn URLs or models into a ShowImageModel list, check it, clamp the start
 * index, and pass both through the intent extras "pics" and "position" with a zoom transition. In
 * onCreate, the dots are built, then the RecyclerView gets a PagerSnapHelper and an adapter over
 * mPicList. Each snap change moves the selected dot through dotSelect, which relies on
 * mCurrentDotPosition holding the last selected dot. getGlidePath picks each page's image source:
 * a generated QR bitmap, the remote path, or the local path.
 */
package com.welsara.midappmodule.widget.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.model.ShowImageTypeEnum
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.R
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.king.zxing.util.CodeUtils
import com.luck.picture.lib.photoview.PhotoView

/**
 * des  图片列表
 */
class ShowImageListActivity : BaseActivity() {

    /**
     * Read lazily from the intent the first time it is used; a missing extra becomes an empty
     * list, which the dot and adapter code treat as having nothing to show.
     */
    private val mPicList :ArrayList<ShowImageModel> by lazy {intent.getParcelableArrayListExtra("pics") ?: arrayListOf()}
    private val position :Int by lazy {intent.getIntExtra("position",0)}
    /**
     * Lazy view lookups only work after setContentView, which is why onCreate calls setContentView
     * before initDot and initRv.
     */
    private val rv: RecyclerView by lazy { findViewById(R.id.rv) }
    private val mDotLl: LinearLayout by lazy { findViewById(R.id.dot_ll) }
    //当前滑动的位置(对应的小圆点的改变)
    private var mCurrentDotPosition = 0
    //selectDot
    private val mDotIndicatorSelectDrawable : Drawable = ColorDrawable(Color.WHITE)
    //unSelectDot
    private val mDotIndicatorNoSelectDrawable : Drawable = ColorDrawable(Color.parseColor("#72787E"))
    //直径
    private val mDotSize = 8.dp2px()
    //间距
    private val mDotDistance = 4.dp2px()
    /**
     * The same helper instance is attached to the list and given to the scroll listener, so both
     * agree on which page is the snapped one.
     */
    private val pagerSnapHelper = PagerSnapHelper()
    private val mSavePicItem = DFModelBeanImpl("保存图片","1")
    private val mSharePicItem = DFModelBeanImpl("分享到微信好友","2")
    private val mShowLongClickItemList = arrayListOf(mSavePicItem,mSharePicItem)


    companion object{
        /**
         * 图片列表 打开,当当前点击的位置大于总数
         */
        @JvmStatic
        @JvmOverloads
        fun statActivity(context:Context, pics :ArrayList<ShowImageModel>?,position :Int=0){
            // Only the first item is checked. It is rejected when it has no remote path and its
            // local path is null or an empty String; a non-String local path, such as the Int logo
            // id set by the QR launcher, counts as present.
            if(pics.isNullOrEmpty() || (pics[0].remotePath.isNullOrEmpty() && (pics[0].localPath == null || (pics[0].localPath as? String)?.isEmpty() == true))){
                ToastUtil.getInstance().showToast("当前未配置图片！")
                return
            }
            val intent = Intent(context,ShowImageListActivity::class.java)
            intent.putParcelableArrayListExtra("pics",pics)
            // Clamps the start index into the list, e.g. with 5 pictures, 7 becomes 4 and -2
            // becomes 0.
            val realPosition = when{
                position<0 -> 0
                position>=pics.size -> pics.size -1
                else -> position
            }
            intent.putExtra("position",realPosition)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if(context !is Activity){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Any caller that is not an AppCompatActivity, including a plain Activity, gets the
            // transition applied to ActivityUtils.getCurrentActivity() instead; if that is null,
            // no transition is set.
            if(context is AppCompatActivity){
                context.overridePendingTransition(com.welsara.basemodule.R.anim.zoom_enter, com.welsara.basemodule.R.anim.zoom_exit)
            }else{
                ActivityUtils.getCurrentActivity()?.overridePendingTransition(com.welsara.basemodule.R.anim.zoom_enter, com.welsara.basemodule.R.anim.zoom_exit)
            }
        }

        /**
         * 根据网络地址来拼接
         */
        @JvmStatic
        @JvmOverloads
        fun statActivity4Url(context:Context, netUrlStrList :ArrayList<String>?,position :Int=0){
            // Each URL becomes a model with only remotePath set; empty strings are left for
            // statActivity to check.
            if(netUrlStrList.isNullOrEmpty()){
                ToastUtil.getInstance().showToast("当前未配置图片！")
                return
            }
            var netUrlModelList = arrayListOf<ShowImageModel>()
            netUrlStrList.forEach {
                netUrlModelList.add(ShowImageModel(remotePath = it))
            }
            statActivity(context,pics = netUrlModelList,position = position)
        }

        // Each URL becomes the content of a QR code. The logo resource id is stored in localPath
        // as an Int, and the picType tells getGlidePath to build the QR bitmap.
        @JvmStatic
        @JvmOverloads
        fun statActivity4Url2QrCode(context:Context, netUrlStrList :ArrayList<String>?,position :Int=0, logo:Int = R.mipmap.ic_launcher){
            if(netUrlStrList.isNullOrEmpty()){
                ToastUtil.getInstance().showToast("当前未配置图片！")
                return
            }
            var netUrlModelList = arrayListOf<ShowImageModel>()
            netUrlStrList.forEach {
                netUrlModelList.add(ShowImageModel(localPath = logo,remotePath = it, picType = ShowImageTypeEnum.URL_2QR_CODE))
            }
            statActivity(context,pics = netUrlModelList,position = position)
        }
    }


    override fun initStatusBar(colorStr: String) {
        // The colorStr argument is ignored, and the Boolean overload is called with false.
        super.initStatusBar(false)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that closing the viewer uses no enter animation and plays
        // zoom_exit.
        overridePendingTransition(0, com.welsara.basemodule.R.anim.zoom_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bm_a_show_image_list)
        initDot()
        initRv()
    }

    /**
     * des   init  dotLl
     */
    private fun initDot() {
        // Clears any existing dots so that calling this again does not add a duplicate set.
        if(mDotLl.childCount > 0){
            mDotLl.removeAllViews()
        }
        //没有或只有一个item,则不添加圆点
        if(mPicList.isNullOrEmpty() || mPicList.size == 1){
            // With zero or one picture, no dots are added; dotSelect repeats this guard, so it
            // never looks up children that were never created.
            return
        }
        val dotCount = mPicList.size
        //居中显示
        mDotLl.gravity = Gravity.CENTER
        // Adds one dot per picture, each mDotSize square with mDotDistance on both sides. Adjacent
        // dots are therefore 2 × mDotDistance apart, and 3 pictures give 3 dots.
        for (i in 0 until dotCount) {
            val imageView = DotIndicatorView(this)
            val layoutParams = LinearLayout.LayoutParams(mDotSize,mDotSize)
            layoutParams.leftMargin = mDotDistance
            layoutParams.rightMargin = layoutParams.leftMargin
            imageView.layoutParams = layoutParams

            // The first dot starts selected to match the initial mCurrentDotPosition of 0.
            if (i == 0){
                imageView.setDrawable(mDotIndicatorSelectDrawable)
            }else{
                imageView.setDrawable(mDotIndicatorNoSelectDrawable)
            }
            mDotLl.addView(imageView)
        }
    }

    /**
     * des 切换dot
     */
    private fun dotSelect(position: Int) {
        if(mPicList.isNullOrEmpty() || mPicList.size == 1){
            return
        }
        (mDotLl.getChildAt(mCurrentDotPosition) as DotIndicatorView).setDrawable(mDotIndicatorNoSelectDrawable)//把移出去的圆点重置为未选中的状态
        // The previous dot must be reset before mCurrentDotPosition is overwritten. position must
        // lie in 0 until mPicList.size, the range of dot children.
        mCurrentDotPosition = position
        (mDotLl.getChildAt(mCurrentDotPosition) as DotIndicatorView).setDrawable(mDotIndicatorSelectDrawable)

    }

    /**
     * des 初始化 rv
     */
    private fun initRv() {
        // PagerSnapHelper makes a fling settle on exactly one page.
        pagerSnapHelper.attachToRecyclerView(rv)
        rv.adapter = object  : BaseRecyclerViewAdapter<ShowImageModel>(R.layout.bm_item_a_show_iamge_list,
            entityList = mPicList,noDataType = NoDataTypeEnum.NULL){
            override fun convert(holder: BaseViewHolder, t: ShowImageModel, position: Int) {
                val photoView = holder.getView<PhotoView>(R.id.pv)
                // Lets the user pinch-zoom up to 4 times the fitted size.
                photoView.maximumScale = 4f
                // The source may be a String path, a generated QR Bitmap, or whatever object
                // localPath holds.
                photoView.glideIntoAsBitmapPath(this@ShowImageListActivity,getGlidePath(t))
                // Tapping the image closes the viewer and runs the finish transition.
                photoView.setOnClickListener {
                    finish()
                }
                val des = holder.getView<TextView>(R.id.des)
                // Visibility is set in both branches because recycled holders may keep the
                // previous item's state.
                if(t.des.isNullOrEmpty()){
                    des.setNewVisibility(View.GONE)
                }else{
                    des.setNewVisibility(View.VISIBLE)
                    des.text = t.des
                }
            }
        }
        // Snap changes reported by the listener drive the dot selection.
        rv.addOnScrollListener(SnapOnScrollListener(pagerSnapHelper,onSnapPositionChangeListener = object : SnapOnScrollListener.OnSnapPositionChangeListener{
            override fun onSnapPositionChange(position: Int) {
                dotSelect(position)
            }
        }))
        //切换到对应的位置
        if(position != 0){
            (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position,0)
        }
    }



    /**
     * des 获取glide 路径
     */
    private fun getGlidePath(t: ShowImageModel):Any?{
        // Decodes the logo from the Int id in localPath and draws a 600-pixel QR code with it; a
        // null remotePath becomes an empty string. The logo bitmap is recycled once the code
        // exists, and this work repeats on every bind.
        if(t.picType == ShowImageTypeEnum.URL_2QR_CODE){
            val  bitmap = BitmapFactory.decodeResource(resources, t.localPath as Int)
            val qrCode = CodeUtils.createQRCode(t.remotePath?:"", 600, bitmap)
            if (!bitmap.isRecycled){
                bitmap.recycle()
            }
            return  qrCode
        }
        // Otherwise the remote path wins when non-empty, and localPath is returned as is, possibly
        // null.
        if(!t.remotePath.isNullOrEmpty()){
            return  t.remotePath
        }
        return t.localPath
    }


}
