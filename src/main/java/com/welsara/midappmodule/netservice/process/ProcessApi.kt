/*
 * Fetches process, label, theme and staff data by POSTing JSON parameters to gateway endpoints,
 * then turns each response into a model object off the main thread. Each request method builds a
 * call chain with a type token, records the request once a response arrives, converts the body on
 * the computation scheduler and passes any error through ParseDataUtils.handleError along with
 * that recorded request. The public Maybe methods return one result. The private Observable
 * variants also apply myRetryWhen. getHuanjieStatusData and getAssignData zip two of those
 * variants into a two-level selection list plus a preselection, which is delivered on the Android
 * main thread.
 */
package com.welsara.midappmodule.netservice.process

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.basemodule.utils.rxjava.myRetryWhen
import com.welsara.basemodule.widget.rv.w.ProcessNodeItemModel
import com.welsara.basemodule.widget.rv.w.ProcessNodeModel
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.response.good.ThemeModel
import com.welsara.midappmodule.model.response.process.LabelsModel
import com.welsara.midappmodule.model.response.process.ProcessListModel
import com.welsara.midappmodule.model.response.user.AssignUserModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Request
import okhttp3.Response

/**
 * Kotlin singleton with no fields, so nothing is shared between calls; each method keeps its own
 * local request variable, captured by its map and error lambdas.
 */
object ProcessApi {

    /**
     * 获取物品 标签
     * @param type 类型
     */
    fun getProductLabel(type:String? = ""): Maybe<LabelsModel> {
        // The anonymous subclass keeps LabelsModel as its superclass's type argument, so the
        // converter can see the full type at runtime instead of an erased one.
        val paramsType = object : RefParamsType<LabelsModel>() {}
        //记录请求，供错误处理使用
        var request: Request? = null
        // Because the chain ends in onErrorResumeNext returning Maybe.error, the result is a
        // Maybe: it emits the converted model or fails with the error from handleError.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getproductlabel"))
                .params(JsonParamsUtils.builder().addDataParam("type", type).build())
                .build().rxJava()
                .observeOn(Schedulers.computation())
                .map(object : Function<Response, LabelsModel> {
                    // Runs on a computation thread because of the observeOn above, so response
                    // conversion happens off the thread that subscribed.
                    override fun apply(t: Response): LabelsModel {
                        // This is set before conversion, so a converter exception still reaches
                        // handleError together with the request that caused it.
                        request = t.request()

                        //反序列化数据
                        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter<LabelsModel>(0,
                                paramsType, request, t, LabelsModel::class.java)
                    }
                })
                .onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 获取厂区可用的工序清单
     */
    fun getProcessList(enabled:Boolean = true): Maybe<ArrayList<ProcessListModel>> {
        // The raw ArrayList::class.java is passed below; the element type ProcessListModel can
        // only come from this token.
        val paramsType = object : RefParamsType<ArrayList<ProcessListModel>>() {}
        //记录请求，供错误处理使用
        var request: Request? = null
        // By default only enabled processes are asked for; pass false to change the enabled flag
        // sent to the server.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factoryprocess/getfactoryprocesslist"))
                .params(JsonParamsUtils.builder().addDataParam("enabled", enabled).build())
                .build().rxJava()
                .observeOn(Schedulers.computation())
                .map(object : Function<Response, ArrayList<ProcessListModel>> {
                    override fun apply(t: Response): ArrayList<ProcessListModel> {
                        request = t.request()

                        //反序列化数据
                        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter<ArrayList<ProcessListModel>>(0,
                                paramsType, request, t,
                                ArrayList::class.java)
                    }
                })
                .onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }

    /**
     * 获取站点可用的工序节点清单
     */
    fun getFactoryProcessNodeList(enabled:Boolean = true,
                                      onlyLeafNode:Boolean = true): Maybe<ArrayList<ProcessNodeModel>> {
        // This token carries the element type for the raw ArrayList class passed to the converter.
        val paramsType = object : RefParamsType<ArrayList<ProcessNodeModel>>() {}
        //记录请求，供错误处理使用
        var request: Request? = null
        // Both flags go into the JSON data, and both default to true, so a call with no arguments
        // asks for enabled leaf nodes only.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factoryprocess/getfactoryprocessnodelist"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("enabled", enabled)
                        .addDataParam("onlyLeafNode", onlyLeafNode)
                        .build())
                .build().rxJava()
                .observeOn(Schedulers.computation())
                .map(object : Function<Response, ArrayList<ProcessNodeModel>> {
                    override fun apply(t: Response): ArrayList<ProcessNodeModel> {
                        request = t.request()

                        //反序列化数据
                        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter<ArrayList<ProcessNodeModel>>(0,
                                paramsType, request, t,
                                ArrayList::class.java)
                    }
                })
                .onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }


    /**
     * 获取站点可用的工序节点清单
     */
    private fun getFactoryProcessNodeListOb(): Observable<ArrayList<ProcessNodeModel>> {
        // Same endpoint as getFactoryProcessNodeList, with both flags fixed to true; it is turned
        // into an Observable so it can be zipped, and myRetryWhen is applied after the error
        // mapping.
        val paramsType = object : RefParamsType<ArrayList<ProcessNodeModel>>() {}
        //记录请求，供错误处理使用
        var request: Request? = null
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factoryprocess/getfactoryprocessnodelist"))
                .params(JsonParamsUtils.builder()
                        .addDataParam("enabled",true)
                        .addDataParam("onlyLeafNode",true)
                        .build())
                .build().rxJava()
                .observeOn(Schedulers.computation())
                .map(object : Function<Response, ArrayList<ProcessNodeModel>> {
                    override fun apply(t: Response): ArrayList<ProcessNodeModel> {
                        request = t.request()

                        //反序列化数据
                        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter<ArrayList<ProcessNodeModel>>(0,
                                paramsType, request, t,
                                ArrayList::class.java)
                    }
                })
                .onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
                .toObservable().myRetryWhen()
    }

    /**
     * 获取站点可用的工序节点项清单
     */
    private fun getFactoryProcessNodeItemListOb(): Observable<ArrayList<ProcessNodeItemModel>> {
        // This token carries ProcessNodeItemModel as the element type, because the converter is
        // only given the raw ArrayList class.
        val paramsType = object : RefParamsType<ArrayList<ProcessNodeItemModel>>() {}
        //记录请求，供错误处理使用
        var request: Request? = null
        // Sends the same fixed enabled and onlyLeafNode flags as the node request, so both lists
        // zipped in getHuanjieStatusData come from the same filter.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factoryprocess/getfactoryprocessnodeitemlist"))
                .params(JsonParamsUtils.builder().addDataParam("enabled",true)
                        .addDataParam("onlyLeafNode",true)
                        .build())
                .build().rxJava()
                .observeOn(Schedulers.computation())
                .map(object : Function<Response, ArrayList<ProcessNodeItemModel>> {
                    override fun apply(t: Response): ArrayList<ProcessNodeItemModel> {
                        request = t.request()
                        //反序列化数据
                        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter<ArrayList<ProcessNodeItemModel>>(0,
                                paramsType, request, t,
                                ArrayList::class.java)
                    }
                })
                .onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
                .toObservable().myRetryWhen()
    }

    /**
     * The zip pairs one emission from each source, so it waits until both lists are loaded and
     * fails if either source fails. The combined result goes through myRetryWhen again and is
     * observed on the main thread.
     */
    fun getHuanjieStatusData(fpId:String, selectFpiId:String?):Observable<HashMap<String,Any?>>{
        return Observable.zip(
            getFactoryProcessNodeListOb(),
            getFactoryProcessNodeItemListOb(),
            BiFunction<ArrayList<ProcessNodeModel>, ArrayList<ProcessNodeItemModel>, HashMap<String,Any?>> { nodeList, nodeItemList ->
                //1.获取NormalNode的Node，type=Status的Item
                val fNodeList = arrayListOf<ProcessNodeModel>()
                nodeList.forEach {
                    // Keeps only nodes of the given fpId whose nodeType is NormalNode, ignoring
                    // case; a null nodeType never matches.
                    if(it.fpId == fpId && it.nodeType.equals("NormalNode",true)){
                        fNodeList.add(it)
                    }
                }
                // Items are filtered by type Status only, not by fpId; they are tied to parents
                // later by fpnId. Example: node A (fpnId 1) with items x (fpnId 1, Status), y
                // (fpnId 1, other type) and z (fpnId 2, Status) gives one parent A with child x
                // only.
                val fNodeItemFilterList = arrayListOf<ProcessNodeItemModel>()
                nodeItemList.forEach {
                    if(it.type.equals("Status",true)){
                        fNodeItemFilterList.add(it)
                    }
                }
                // It must be a var because it is assigned inside the nested lambda. If several
                // items share selectFpiId, the last one visited wins. A null selectFpiId matches
                // an item whose fpniId is also null.
                var select : DFLeftRightTwoLevelSelectBottomModel?=null
                val finalList = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                //2.组装List<DFLeftRightTwoLevelSelectBottomModel>
                fNodeList.forEach {pModel->
                    //添加大项
                    val child = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                    // The nested loop scans every filtered item once per node, so the cost grows
                    // as nodes times items.
                    fNodeItemFilterList.forEach { cModel->
                        if(pModel.fpnId == cModel.fpnId){
                            // The parent's fpnId and fpnName are passed so that each child records
                            // which node it belongs to.
                            val cardChild = getChildModel(pModel.fpnId,pModel.fpnName,cModel)
                            child.add(cardChild)
                            if(selectFpiId == cModel.fpniId){
                                select = cardChild
                            }
                        }
                    }
                    // Every filtered node is added, even one with no matching items, which then
                    // has an empty child list. A null fpnId or fpnName becomes an empty string.
                    finalList.add(DFLeftRightTwoLevelSelectBottomModel(pModel.fpnId?:"",pModel.fpnName?:"",
                            child,pModel.fpnId?:"",pModel.fpnName?:"",pModel,false,""))
                }
                // Callers read this map by the keys "list" and "select" and must cast the values,
                // since the map is typed Any?.
                return@BiFunction hashMapOf(
                    Pair("list",finalList),
                    Pair("select",select)
                )
            })
            .myRetryWhen().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds a leaf entry: its id and name come from the item's fpniId and fpniName, it has no
     * child list, its group fields hold the parent node's id and name, and the item itself is
     * passed along; nulls become empty strings.
     */
    internal fun getChildModel(fpnId:String?, fpnName:String?,item: ProcessNodeItemModel): DFLeftRightTwoLevelSelectBottomModel {
         return DFLeftRightTwoLevelSelectBottomModel(item.fpniId?:"",item.fpniName?:"",null,
                 fpnId?:"",fpnName?:"",item,false,"")
    }
//##########================================分配员工=================================##########//
    /**
     * 获取工序节点可分配的员工清单
     */
    private fun getFactoryProcessNodeAssignUsersOb(): Observable<ArrayList<AssignUserModel>> {
        // No data parameters are added, so the request body carries only what JsonParamsUtils
        // builds by default.
        val paramsType = object : RefParamsType<ArrayList<AssignUserModel>>() {}
        //记录请求，供错误处理使用
        var request: Request? = null
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factoryprocess/getfactoryprocessnodeassignusers"))
                .params(JsonParamsUtils.builder().build())
                .build().rxJava()
                .observeOn(Schedulers.computation())
                .map(object : Function<Response, ArrayList<AssignUserModel>> {
                    override fun apply(t: Response): ArrayList<AssignUserModel> {
                        request = t.request()

                        //反序列化数据
                        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter<ArrayList<AssignUserModel>>(0,
                                paramsType, request, t,
                                ArrayList::class.java)
                    }
                })
                .onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
                .toObservable().myRetryWhen()
    }

    /**
     * Unlike the status version, selection here is a list, so several users can be preselected at
     * once.
     */
    fun getAssignData(fpId:String, fpnId:String, assignUserIds:ArrayList<String>?):Observable<HashMap<String,Any?>>{
        return Observable.zip(
            getFactoryProcessNodeListOb(),
            getFactoryProcessNodeAssignUsersOb(),
            BiFunction<ArrayList<ProcessNodeModel>, ArrayList<AssignUserModel>, HashMap<String,Any?>> { nodeList, nodeUserList ->
                //1.获取AssignNode的Node
                val fNodeList = arrayListOf<ProcessNodeModel>()
                // Keeps only AssignNode nodes of the given fpId, ignoring case; the users are then
                // matched to these nodes by fpnId.
                nodeList.forEach {
                    if(it.fpId == fpId
                            && it.nodeType.equals("AssignNode",true)){
                        fNodeList.add(it)
                    }
                }
                // This list stays empty when assignUserIds is null or when no user matches.
                val select = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                val finalList = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                //2.组装List<DFLeftRightTwoLevelSelectBottomModel>
                fNodeList.forEach {pModel->
                    //添加大项
                    val child = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                    nodeUserList.forEach { cModel->
                        if(pModel.fpnId == cModel.fpnId){
                            val cardChild = getAssignChildModel(pModel.fpnId,pModel.fpnName,cModel)
                            child.add(cardChild)
                            // A user counts as selected only under the node whose fpnId was passed
                            // in. Example: if user u1 appears under nodes 1 and 2 and fpnId is 2,
                            // only the entry under node 2 is preselected.
                            if(fpnId == pModel.fpnId
                                    && assignUserIds != null
                                    && assignUserIds.contains(cModel.userId)){
                                select.add(cardChild)
                            }
                        }
                    }
                    // Nodes with no assignable users are still listed, with an empty child list.
                    finalList.add(DFLeftRightTwoLevelSelectBottomModel(pModel.fpnId?:"",pModel.fpnName?:"",
                            child,pModel.fpnId?:"",pModel.fpnName?:"",pModel,false,""))
                }
                return@BiFunction hashMapOf(
                        Pair("list",finalList),
                        Pair("select",select)
                )
            })
            .myRetryWhen().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The user's userId and userName become the entry's id and name, the node's fpnId and fpnName
     * become its group, and the AssignUserModel itself is passed along; nulls become empty
     * strings.
     */
    internal fun getAssignChildModel(fpnId:String?, fpnName:String?,item: AssignUserModel): DFLeftRightTwoLevelSelectBottomModel {
        return DFLeftRightTwoLevelSelectBottomModel(item.userId?:"",item.userName?:"",null,
                fpnId?:"",fpnName?:"",item,false,"")
    }

//##########================================厂区主题列表=================================##########//
    /**
     * 获取厂区主题列表
     */
    fun getFactoryThemes(): Maybe<ArrayList<ThemeModel>> {
        // The type is fixed to "Theme" in the request. Unlike the private Observable variants,
        // this returns the plain Maybe with no myRetryWhen.
        val paramsType = object : RefParamsType<ArrayList<ThemeModel>>() {}
        //记录请求，供错误处理使用
        var request: Request? = null
        // Errors take the same route as the other requests: handleError receives the request
        // recorded in map, or null if no response arrived.
        return OkHttpUtils.postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getfactorythemes"))
                .params(JsonParamsUtils.builder().addDataParam("type","Theme").build())
                .build().rxJava()
                .observeOn(Schedulers.computation())
                .map(object : Function<Response, ArrayList<ThemeModel>> {
                    override fun apply(t: Response): ArrayList<ThemeModel> {
                        request = t.request()

                        //反序列化数据
                        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter<ArrayList<ThemeModel>>(0,
                                paramsType, request, t,
                                ArrayList::class.java)
                    }
                })
                .onErrorResumeNext { Maybe.error(ParseDataUtils.handleError(it, request)) }
    }
}
