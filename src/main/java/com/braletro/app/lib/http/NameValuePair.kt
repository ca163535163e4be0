package com.braletro.app.lib.http

/**
 * One form field; for file fields [value] is the file path (it may be swapped for a compressed copy).
 */
class NameValuePair(val name: String, var value: String)
