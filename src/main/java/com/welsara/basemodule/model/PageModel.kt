/*
 * Paging details returned with a list request, with two ways to decide whether another page
 * exists.
 */
package com.welsara.basemodule.model

/***
 * 请求分页数据的时候返回信息的Model
 */

data class PageModel(
    val count: Int,
    val current: Int,
    val index: Int,
    val pageSize: Int,
    val pages: Int
) {

    /**
     * 根据请求返回的List对象是否为空，判断是否还有下一页数据。
     * 判断条件：数据不为空 && size >= pageSize
     */
    fun hasNextPages(responsePageSize: List<*>?): Boolean {
        // With pageSize 20, a 20-item list gives true, a 19-item list gives false, and null or
        // empty gives false.
        return responsePageSize != null && responsePageSize.isNotEmpty() && responsePageSize.size >= pageSize
    }

    /**
     * 根据总页数是否大于当前页数，判断是否还有下一页数据
     */
    fun hasNextPages(currentPage: Int): Boolean {
        // With pages 5, currentPage 4 gives true and currentPage 5 gives false.
        return pages > currentPage
    }

}
