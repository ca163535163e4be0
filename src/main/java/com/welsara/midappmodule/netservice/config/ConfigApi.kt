/*
 * ConfigApi fetches company configuration, department lists, factory basic config entries and
 * warehouses from gateway endpoints, and returns each result as an RxJava Maybe of a typed model.
 * Every public function follows the same path: it builds a POST request whose JSON body comes from
 * JsonParamsUtils, sends it to a URL from ApiUrlConstant.getWangGuanUrl, and gets a
 * Maybe<Response> from OkHttpUtils. It then moves to the computation scheduler and turns the
 * response into the model through OkHttpUtils' converterFactory, using an anonymous RefParamsType
 * to describe the generic target type. Any failure is routed through ParseDataUtils.handleError.
 * Each call builds its own pipeline and its own request holder, so calls share no mutable state.
 */
package com.welsara.midappmodule.netservice.config

import com.welsara.basemodule.constant.ApiUrlConstant
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.config.DeptModel
import com.welsara.midappmodule.model.response.config.FactoryBasicConfigModel
import com.welsara.midappmodule.model.response.config.FactoryConfigModel
import com.welsara.midappmodule.netservice.JsonParamsUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

/**
 * A stateless singleton: it has no fields, and every function assembles a new request and pipeline
 * when called.
 */
object ConfigApi {
        /**
         * 获取企业配置信息
         */
        fun getScanBfTicketResult(): Maybe<FactoryConfigModel> {
            // The body is built from an empty JsonParamsUtils builder, so no data parameters are
            // added for this endpoint.
            val responsesResult: Maybe<Response> = OkHttpUtils
                    .postString()
                    .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/company/getfactoryconfig"))
                    .params(JsonParamsUtils.builder().build())
                    .build()
                    .rxJava()
            // The empty anonymous subclass keeps FactoryConfigModel as the type argument of its
            // generic superclass, where reflection can still read it at runtime.
            val refType: IRefParamsType = object : RefParamsType<FactoryConfigModel>() {}
            // This holder is shared by the map and onErrorResumeNext callbacks below. It stays
            // null until a response arrives, so the error handler sees null for failures that
            // happen before any response, such as connection errors.
            val request = Ref.ObjectRef<Request?>()
            return responsesResult
                    .observeOn(Schedulers.computation())
                    .map(object : Function<Response, FactoryConfigModel> {
                        @SuppressWarnings("unchecked")
                        override fun apply(response: Response): FactoryConfigModel {
                            // The request is stored before conversion, so that if the converter
                            // throws, the error handler still receives the request that produced
                            // the bad response.
                            request.element = response.request()
                            // The converter receives the type description, the request, the
                            // response and the raw target class, and its return value is cast to
                            // the model type. A converter result of another type fails here with a
                            // ClassCastException, which then goes to the error handler.
                            return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                                0,
                                refType,
                                request.element as Request,
                                response,
                                FactoryConfigModel::class.java
                            ) as FactoryConfigModel
                        }
                    })
                    .onErrorResumeNext(object : Function<Throwable, MaybeSource<FactoryConfigModel>> {
                        override fun apply(throwable: Throwable): MaybeSource<FactoryConfigModel> {
                            // the request is still unset when the call failed before a response arrived
                            return Maybe.error<FactoryConfigModel>(
                                ParseDataUtils.handleError(throwable, request.element)
                            )
                        }
                    })
        }

        /**
         * 获取部门列表 (已作废)
         */
        @Deprecated("3.0版本废弃")
        fun getDeptList(): Maybe<ArrayList<DeptModel>> {
            // Same pipeline as the company config call, but against the factory department-list
            // endpoint with an empty parameter body.
            val responsesResult: Maybe<Response> = OkHttpUtils
                    .postString()
                    .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factory/getdeptlist"))
                    .params(JsonParamsUtils.builder().build())
                    .build()
                    .rxJava()
            val refType: IRefParamsType =
                object : RefParamsType<ArrayList<DeptModel>>() {}
            val request = Ref.ObjectRef<Request?>()
            return responsesResult
                    .observeOn(Schedulers.computation())
                    .map(object : Function<Response, ArrayList<DeptModel>> {
                        @SuppressWarnings("unchecked")
                        override fun apply(response: Response): ArrayList<DeptModel> {
                            request.element = response.request()
                            // Only the raw ArrayList class is passed here; the DeptModel element
                            // type reaches the converter only through refType. The cast is
                            // unchecked, so wrong element types would not fail here, only later
                            // where the elements are read.
                            return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                                0,
                                refType,
                                request.element as Request,
                                response,
                                ArrayList::class.java
                            ) as ArrayList<DeptModel>

                        }
                    })
                    .onErrorResumeNext(object : Function<Throwable, MaybeSource<ArrayList<DeptModel>>> {
                        override fun apply(throwable: Throwable): MaybeSource<ArrayList<DeptModel>> {
                            // The error type argument is inferred from this function's return
                            // type, which is why it is omitted here but spelled out in the first
                            // function.
                            return Maybe.error(
                                ParseDataUtils.handleError(throwable, request.element)
                            )
                        }
                    })
        }

        /**
         * 获取部门列表 新
         */
        fun getDeptList3(): Maybe<ArrayList<DeptModel>> {
            // Same request shape as getDeptList, but sent to the productmanage department-list
            // endpoint.
            val responsesResult: Maybe<Response> = OkHttpUtils
                .postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/productmanage/getdeptlist"))
                .params(JsonParamsUtils.builder().build())
                .build()
                .rxJava()
            // A new RefParamsType instance is created for each call instead of being shared with
            // getDeptList, although both describe the same list type.
            val refType: IRefParamsType = object : RefParamsType<ArrayList<DeptModel>>() {}
            val request = Ref.ObjectRef<Request?>()
            return responsesResult
                .observeOn(Schedulers.computation())
                .map(object : Function<Response, ArrayList<DeptModel>> {
                    @SuppressWarnings("unchecked")
                    override fun apply(response: Response): ArrayList<DeptModel> {
                        // As in the other functions, the request is recorded before conversion so
                        // that conversion failures can still report it.
                        request.element = response.request()
                        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0,
                            refType,
                            request.element as Request,
                            response,
                            ArrayList::class.java
                        ) as ArrayList<DeptModel>
                    }
                })
                .onErrorResumeNext(object : Function<Throwable, MaybeSource<ArrayList<DeptModel>>> {
                    override fun apply(throwable: Throwable): MaybeSource<ArrayList<DeptModel>> {
                        // Errors follow the same handleError route as the other functions, so
                        // callers get one error form across all these endpoints.
                        return Maybe.error(ParseDataUtils.handleError(throwable, request.element))
                    }
                })
        }

        /**
         * 获取所有的部门
         */
        fun getAllDepartments(): Maybe<ArrayList<DeptModel>> {
            // All-departments query against the user endpoint; like the other department calls, it
            // sends no filter parameters and parses into an ArrayList of DeptModel.
            val responsesResult: Maybe<Response> = OkHttpUtils
                    .postString()
                    .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/user/getalldepartments"))
                    .params(JsonParamsUtils.builder().build())
                    .build()
                    .rxJava()
            val refType: IRefParamsType =
                object : RefParamsType<ArrayList<DeptModel>>() {}
            val request = Ref.ObjectRef<Request?>()
            return responsesResult
                    .observeOn(Schedulers.computation())
                    .map(object : Function<Response, ArrayList<DeptModel>> {
                        @SuppressWarnings("unchecked")
                        override fun apply(response: Response): ArrayList<DeptModel> {
                            request.element = response.request()
                            // Parsing depends on refType carrying ArrayList<DeptModel>, because
                            // the raw class argument alone does not say what the elements are.
                            return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                                0,
                                refType,
                                request.element as Request,
                                response,
                                ArrayList::class.java
                            ) as ArrayList<DeptModel>
                        }
                    })
                    .onErrorResumeNext(object : Function<Throwable, MaybeSource<ArrayList<DeptModel>>> {
                        override fun apply(throwable: Throwable): MaybeSource<ArrayList<DeptModel>> {
                            return Maybe.error<ArrayList<DeptModel>>(
                                ParseDataUtils.handleError(throwable, request.element)
                            )
                        }
                    })
        }

        /**
         * 获取工厂基础配置中的损耗类型
         */
        fun getFactoryBasicConfigLossType(): Maybe<ArrayList<FactoryBasicConfigModel>> {
            // Passes the fixed type "LossType" to the shared lookup, so the server filters the
            // basic config entries by that type.
            return getFactoryBasicConfig("LossType")
        }

        /**
         * 查询工厂基础配置[通用]
         */
        private fun getFactoryBasicConfig(type: String): Maybe<ArrayList<FactoryBasicConfigModel>> {
            // Unlike the other requests, this body carries one data parameter, "type", taken from
            // the caller. An empty string is sent as given, with no check before the request.
            val responsesResult: Maybe<Response> = OkHttpUtils
                .postString()
                .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/factory/getfactorybasicconfig"))
                .params(
                    JsonParamsUtils
                        .builder().addDataParam("type", type)
                        .build()
                )
                .build()
                .rxJava()
            // The element type FactoryBasicConfigModel is captured here, because the converter
            // below only gets the raw ArrayList class.
            val refType: IRefParamsType =
                object : RefParamsType<ArrayList<FactoryBasicConfigModel>>() {}
            val request = Ref.ObjectRef<Request?>()
            return responsesResult
                .observeOn(Schedulers.computation())
                .map(object : Function<Response, ArrayList<FactoryBasicConfigModel>> {
                    @SuppressWarnings("unchecked")
                    override fun apply(response: Response): ArrayList<FactoryBasicConfigModel> {
                        // The request is stored before conversion, as in the other functions, so
                        // that conversion failures still pass it to handleError.
                        request.element = response.request()
                        return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                            0,
                            refType,
                            request.element as Request,
                            response,
                            ArrayList::class.java
                        ) as ArrayList<FactoryBasicConfigModel>
                    }
                })
                .onErrorResumeNext(object : Function<Throwable, MaybeSource<ArrayList<FactoryBasicConfigModel>>> {
                    override fun apply(throwable: Throwable): MaybeSource<ArrayList<FactoryBasicConfigModel>> {
                        // When no response ever arrived, request.element is still null at this
                        // point, and null is what handleError receives.
                        return Maybe.error(ParseDataUtils.handleError(throwable, request.element))
                    }
                })
        }

        /**
         * 获取仓库列表（按用户绑定过滤）
         */
        fun getWarehouses(): Maybe<ArrayList<WmsModel>> {
            // The body sends isCustom as false and filterUserBind as true, so the endpoint is
            // asked for non-custom warehouses filtered by the user's bindings.
            val responsesResult: Maybe<Response> = OkHttpUtils
                    .postString()
                    .url(ApiUrlConstant.getWangGuanUrl("webapi/jht/api/warehouse/getuserwarehouses"))
                    .params(
                        JsonParamsUtils.builder()
                                .addDataParam("isCustom", false)
                                .addDataParam("filterUserBind", true)
                            .build()
                    )
                    .build()
                    .rxJava()
            // The captured type is ArrayList<WmsModel>, which gives the converter the element type
            // for the warehouse list.
            val refType: IRefParamsType = object : RefParamsType<ArrayList<WmsModel>>() {}
            val request = Ref.ObjectRef<Request?>()
            return responsesResult
                    .observeOn(Schedulers.computation())
                    .map(object : Function<Response, ArrayList<WmsModel>> {
                        @SuppressWarnings("unchecked")
                        override fun apply(response: Response): ArrayList<WmsModel> {
                            request.element = response.request();
                            // The returned list is cast without checking its elements. The raw
                            // ArrayList class is passed here, and the element type comes only from
                            // refType.
                            return OkHttpUtils.getInstance().converterFactory.responseBodyConverter(
                                0,
                                refType,
                                request.element as Request,
                                response,
                                ArrayList::class.java
                            ) as ArrayList<WmsModel>
                        }
                    })
                    .onErrorResumeNext(object : Function<Throwable, MaybeSource<ArrayList<WmsModel>>> {
                        override fun apply(throwable: Throwable): MaybeSource<ArrayList<WmsModel>> {
                            // Errors are wrapped by handleError the same way as in the other
                            // functions, so subscribers get one error form across this object.
                            return Maybe.error(ParseDataUtils.handleError(throwable, request.element))
                        }
                    })
        }
    }
