package com.welsara.midappmodule.netservice

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welsara.basemodule.utils.GsonFactory
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the JSON text the API objects post, in the shape [type] names.
 */
class JsonParamsUtils private constructor(private val type: JsonParamsTypeEnum) {

    private val root = JsonObject()

    /** [value] as JSON; org.json objects (already JSON) are taken as their text. */
    private fun tree(value: Any?): JsonElement =
        if (value is JSONObject || value is JSONArray) JsonParser.parseString(value.toString())
        else GsonFactory.getSingletonGson().toJsonTree(value)

    /** The object the data values go in: "data" (made on first use), or the body itself for NONE. */
    private fun dataObject(): JsonObject {
        if (type == JsonParamsTypeEnum.NONE) return root
        val data = root.get("data")
        if (data is JsonObject) return data
        return JsonObject().also { root.add("data", it) }
    }

    /** One value of the data. */
    fun addDataParam(key: String, value: Any?): JsonParamsUtils {
        dataObject().add(key, tree(value))
        return this
    }

    /** A whole model (or value) as the data; an object's fields join any values already added. */
    fun addDataModel(model: Any?): JsonParamsUtils {
        val tree = tree(model)
        if (tree is JsonObject) {
            val data = dataObject()
            tree.entrySet().forEach { (key, value) -> data.add(key, value) }
        } else if (type != JsonParamsTypeEnum.NONE) {
            root.add("data", tree)
        }
        return this
    }

    /** Paging: "page": {current, pageSize}. */
    fun addPageParam(current: Int, pageSize: Int = 20): JsonParamsUtils {
        root.add("page", JsonObject().apply {
            addProperty("current", current)
            addProperty("pageSize", pageSize)
        })
        return this
    }

    /** A top-level key of the body. */
    fun addParam(key: String, value: Any?): JsonParamsUtils {
        root.add(key, tree(value))
        return this
    }

    fun build(): String = GsonFactory.getSingletonGson().toJson(root)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun builder(type: JsonParamsTypeEnum = JsonParamsTypeEnum.DATA) = JsonParamsUtils(type)
    }
}
