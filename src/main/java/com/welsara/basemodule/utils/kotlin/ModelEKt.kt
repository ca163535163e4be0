/*
 * Deep-copies data classes by reflection, rebuilding each one through its primary constructor with
 * property values that are copied recursively.
 */
package com.welsara.basemodule.utils.kotlin

import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.primaryConstructor

fun <T : Any> T.deepCopy(): T {
    if (!this::class.isData) {
        // Objects that are not data classes, including lists, are returned as is and stay shared.
        return this
    }

    val primaryConstructor = this::class.primaryConstructor!!
    val args = primaryConstructor.parameters.associate { parameter ->
        val value =
            this::class.declaredMemberProperties.first { it.name == parameter.name }.let { prop ->
                @Suppress("UNCHECKED_CAST")
                (prop as KProperty1<Any, Any?>).get(this)
            }
        parameter to value?.deepCopy()
    }
    // Properties outside the constructor are not copied; the constructor initializes them again.
    return primaryConstructor.callBy(args)
}
