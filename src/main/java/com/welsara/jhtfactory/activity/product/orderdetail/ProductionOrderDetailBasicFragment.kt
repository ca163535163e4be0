/*
 * Shows the basic information of a production order. updateData turns the order model into
 * label/value rows, a process description, a remark and a picture list, then calls refreshUi to
 * push them into the views. Every view is looked up lazily through requireView, so updateData must
 * only run while the fragment's view exists. The row list is shared with the RecyclerView adapter
 * and the picture list with the picture view and its click callback, so both are refilled in place
 * rather than rebuilt.
 */
package com.welsara.jhtfactory.activity.product.orderdetail

import android.os.Bundle
import android.text.Html
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.UploadPicView
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailModel
import com.welsara.midappmodule.widget.image.ShowImageListActivity

/**
 * 生产单 - 基本信息
 */
class ProductionOrderDetailBasicFragment : BaseFragment() {


  /**
   * Each lookup runs on first access and is then cached for the life of this fragment instance;
   * requireView throws if no view has been created yet.
   */
  private val mInfoRv: RecyclerView by lazy {
    requireView().findViewById(R.id.info_rv)
  }


  private val mProcessDescriptionLl: LinearLayout by lazy {
    requireView().findViewById(R.id.process_description_ll)
  }

  private val mProcessDescriptionTv: TextView by lazy {
    requireView().findViewById(R.id.process_description_tv)
  }

  private val mProcessDescriptionMoreTv: TextView by lazy {
    requireView().findViewById(R.id.process_description_more_tv)
  }


  private val mRemarkLl: LinearLayout by lazy {
    requireView().findViewById(R.id.remark_ll)
  }

  private val mRemarkTv: TextView by lazy {
    requireView().findViewById(R.id.remark_tv)
  }


  private val mPicLl: LinearLayout by lazy {
    requireView().findViewById(R.id.pic_ll)
  }

  private val mPicUpload: UploadPicView by lazy {
    requireView().findViewById(R.id.pic_upload)
  }

  private val mProcessDescriptionImg: ImageView by lazy {
    requireView().findViewById(R.id.iv_process_description)
  }

  /**
   * The adapter installed in onViewCreated reads this same list, so changes show only after
   * notifyDataSetChanged.
   */
  private val mInfoShowList = ArrayList<Pair<String, String>>()

  /**
   * An empty string hides the description section in refreshUi; mRemarkStr works the same way for
   * the remark section.
   */
  private var mProcessDescriptionStr = ""

  private var mRemarkStr = ""

  /**
   * Backs both the picture view and the full-screen viewer, so clickShow's indexOf positions match
   * what is displayed.
   */
  private val mPicList = ArrayList<ShowImageModel>()


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.appm_f_production_order_detail_basic, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mInfoRv.addItemDecoration(UniversalItemDecoration(12.dp2px()))
    mInfoRv.adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(R.layout.appm_item_production_detail_basic_info, mInfoShowList) {
      override fun convert(holder: BaseViewHolder, t: Pair<String, String>, position: Int) {
        holder.getView<TextView>(R.id.name_tv).text = t.first
        // Values are parsed as HTML so the completion-time row can carry a coloured span and a
        // <br>; plain values go through the same parsing.
        holder.getView<TextView>(R.id.value_tv).text = Html.fromHtml(t.second)
      }
    }

    // Only clickShow adds behaviour; the other overrides just call the interface defaults.
    mPicUpload.setCallback(object : UploadPicView.Callback {
      override fun onMove() {
        super.onMove()
      }

      override fun clickAdd() {
        super.clickAdd()
      }

      override fun clickDel(model: ShowImageModel): Boolean {
        return super.clickDel(model)
      }

      override fun clickShow(model: ShowImageModel) {
        ShowImageListActivity.statActivity(requireContext(), mPicList, mPicList.indexOf(model))
      }
    })

  }


  /***
   * 更新Ui
   */
  fun updateData(model: ProductionOrderDetailModel) {


    // Joins the bed waves with ";", and falls back to "--" when the result is empty; the later ?:
    // "--" also covers a null list.
    var bedWaveStr = model.bedWaves?.joinToString(";")
    if (StringUtil.isEmpty(bedWaveStr)) {
      bedWaveStr = "--"
    }

    // A missing field shows "--". An empty name list joins to "", not "--". planProduceDate keeps
    // at most its first 10 characters. For completion time, the first part is finishDate or "--".
    // A non-empty finishTimeCount such as "3" adds a green-font "(3)" part joined by <br>. An
    // empty finishDate is dropped by the filter.
    val showList = arrayListOf(
      "生产单名称" to (model.name ?: "--"),
      "客户" to (model.cusName ?: "--"),
      "生产供应商" to (model.supplierName ?: "--"),
      "合同号" to (model.contractNo ?: "--"),
      "业务员" to (model.businessUserName ?: "--"),
      "授权外协用户组" to (model.cooperateGroupNames?.joinToString(",") ?: "--"),
      "创建人" to (model.creatorName ?: "--"),
      "授权外协用户" to (model.cooperateUserNames?.joinToString(",") ?: "--"),
      "创建时间" to (model.created ?: "--"),
      "计划生产日期" to (model.planProduceDate?.take(10) ?: "--"),
      "审核时间" to (model.reviewDate ?: "--"),
      "完成时间" to (listOfNotNull(model.deliveryTimeInfo?.finishDate ?: "--",model.deliveryTimeInfo?.finishTimeCount?.takeIf {it.isNotEmpty()}?.let { "<Font color='#15927E'>(${it})</Font>)" })).filter {it.isNotEmpty()}.joinToString("<br>"),
      "来源单号" to (model.poIds ?: "--"),
      "来源单备注" to (model.poIdsRemark ?: "--"),
      "床次" to (bedWaveStr ?: "--")
    )

    //关联收货仓
    if (!model.inWmsCoName.isNullOrEmpty() || MainActivity.getPermissionModel()?.productionBasicConfigModel?.enableInWms == true) {
      // Adds the warehouse row when the order names one or the permission config enables it; in
      // the second case a missing name shows "--".
      showList.add("指定收货仓" to if (model.inWmsCoName.isNullOrEmpty()) "--" else model.inWmsCoName!!)
    }
//应用全部
    mInfoShowList.clear()
    // Refills in place because the adapter holds this list instance.
    mInfoShowList.addAll(showList)

    mProcessDescriptionStr = model.description?.descriptions ?: ""

    mRemarkStr = model.remark ?: ""

    mPicList.clear()
    model.remarkPics?.forEach {
      // Adds one model per remark picture string, in the order received.
      mPicList.add(ShowImageModel(null, it, ""))
    }

    // The image is hidden when there is no description picture; the loader call below still runs
    // either way.
    mProcessDescriptionImg.setVisibility(if (StringUtil.isNotEmpty(model.description?.pic)) {
      View.VISIBLE
    } else {
      View.GONE
    })
    ImageLoaderManager.loadRounderCornerImage(context, model.description?.pic, mProcessDescriptionImg, 0)

    refreshUi()

  }


  private fun refreshUi(){

    // A full rebind is used because the whole row list was replaced.
    mInfoRv.adapter?.notifyDataSetChanged()

    // Each section is hidden when its data is empty and filled otherwise.
    if(mProcessDescriptionStr.isEmpty()){
      mProcessDescriptionLl.setNewVisibility(View.GONE)
    } else{
      mProcessDescriptionLl.setNewVisibility(View.VISIBLE)
      var descriptions = mProcessDescriptionStr
      mProcessDescriptionTv.text = Html.fromHtml(descriptions)
    }

    if (mRemarkStr.isEmpty()){
      mRemarkLl.setNewVisibility(View.GONE)
    } else{
      mRemarkLl.setNewVisibility(View.VISIBLE)
      mRemarkTv.text = mRemarkStr
    }

    if (mPicList.isEmpty()){
      mPicLl.setNewVisibility(View.GONE)
    } else{
      mPicLl.setNewVisibility(View.VISIBLE)
      mPicUpload.updateShowUi(mPicList)
    }

  }

  /**
   * 获取文本行数
   */
  private fun getTextLineCount(textView: TextView): Int{

    // Measures the text with the view's own paint at its current width. The width is 0 before
    // layout, so a count taken then is not meaningful. StaticLayout.Builder needs API 23 or
    // higher.
    val text: String = textView.getText().toString()
    val paint: TextPaint = textView.getPaint()
    val width: Float = textView.width.toFloat()

    val textLayout: StaticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.toInt()).setAlignment(Layout.Alignment.ALIGN_NORMAL)
      .setLineSpacing(0f, 1.0f)
      .setIncludePad(false)
      .build()

    return textLayout.lineCount
  }



  companion object {

    const val TAG = "ProductionOrderDetailBasicFragment"

    /**
     * Takes no arguments; all content arrives later through updateData.
     */
    fun getInstance(): ProductionOrderDetailBasicFragment {
      return ProductionOrderDetailBasicFragment()
    }
  }

}
