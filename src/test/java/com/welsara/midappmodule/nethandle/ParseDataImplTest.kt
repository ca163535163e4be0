/*
 * Checks the response converter that ParseDataImpl installs in OkHttpUtils. convert wraps a body
 * in a 200 JSON response to a fixed request and passes it to the converter factory with a
 * RefParamsType for the wanted type and its raw class. A success envelope gives back just its
 * data, or the whole ResponseModel with paging when that type is asked for. A non-zero code throws
 * ServerException, and ParseDataUtils.handleError turns it into the server's message. When data is
 * null, a String or Any type gives back msg.
 */
package com.welsara.midappmodule.nethandle

import com.tencent.mmkv.MMKV
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.OkHttpUtils
import com.welsara.basemodule.utils.net.callback.ParseDataUtils
import com.welsara.basemodule.utils.net.converters.IRefParamsType
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.midappmodule.model.response.SuiteTypeModel
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The envelope rules every API object rests on: the caller gets the data or the whole envelope as
 * its type asks, a failure code becomes an error carrying the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ParseDataImplTest {

    /**
     * The same request serves every built response and the handleError call.
     */
    private val request = Request.Builder().url("http://127.0.0.1/jht/webapi/jht/api/factory/getfactorysuitelist").build()

    @Before
    fun setUp() {
        // MMKV is initialised before anything else in setUp.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Installs the parser before any conversion, so each test converts through ParseDataImpl.
        OkHttpUtils.getInstance().setIParseData(ParseDataImpl())
    }

    private fun response(body: String): Response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
        .code(200).message("OK").body(ResponseBody.create(MediaType.parse("application/json"), body)).build()

    private fun <T> convert(body: String, type: IRefParamsType, rawClass: Class<*>): T =
        OkHttpUtils.getInstance().converterFactory.responseBodyConverter(0, type, request, response(body), rawClass)

    /**
     * Five items at two per page gives three pages: hasNextPages(2) is true and hasNextPages(3)
     * false.
     */
    private val page = """{"code":0,"msg":"","data":[{"fsId":"1","name":"上衣"},{"fsId":"2","name":"裤子"}],
        "page":{"count":5,"current":1,"index":1,"pageSize":2,"pages":3}}"""

    @Test
    fun callerGetsTheDataOrTheWholeEnvelope() {
        // Asking for the list type with the ArrayList raw class returns only data, unwrapped from
        // the envelope.
        val list: ArrayList<SuiteTypeModel> = convert(page, object : RefParamsType<ArrayList<SuiteTypeModel>>() {}, ArrayList::class.java)
        assertEquals(listOf("上衣", "裤子"), list.map { it.name })

        // Asking for ResponseModel keeps the envelope, including page, so paging can be read.
        val envelope: ResponseModel<ArrayList<SuiteTypeModel>> =
            convert(page, object : RefParamsType<ResponseModel<ArrayList<SuiteTypeModel>>>() {}, ResponseModel::class.java)
        assertEquals("2", envelope.data[1].fsId)
        assertEquals(5, envelope.page?.count)
        assertTrue(envelope.page!!.hasNextPages(envelope.data))
        assertTrue(envelope.page!!.hasNextPages(2))
        assertFalse(envelope.page!!.hasNextPages(3))
    }

    @Test
    fun failureCodeBecomesAnErrorWithTheServersMessage() {
        // The converter throws instead of returning, so fail runs only if a value came back.
        try {
            convert<ArrayList<SuiteTypeModel>>("""{"code":1,"msg":"工序已停用","data":null}""",
                object : RefParamsType<ArrayList<SuiteTypeModel>>() {}, ArrayList::class.java)
            fail("a failure code was converted")
        } catch (e: ServerException) {
            assertEquals(1, e.code)
            val shown = ParseDataUtils.handleError(e, request)
            assertEquals("工序已停用", shown.message)
        }
    }

    @Test
    fun textAndUntypedAnswersWithoutDataGiveTheMessage() {
        // The data is null, so both String and Any conversions return the msg text.
        val body = """{"code":0,"msg":"验证码已发送","data":null}"""
        assertEquals("验证码已发送", convert<String>(body, object : RefParamsType<String>() {}, String::class.java))
        assertEquals("验证码已发送", convert<Any>(body, object : RefParamsType<Any>() {}, Any::class.java))
    }
}
