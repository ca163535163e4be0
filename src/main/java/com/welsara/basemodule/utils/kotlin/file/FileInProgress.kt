package com.welsara.basemodule.utils.kotlin.file

/**
 * @property totalSize Long 文件总长度
 */
abstract class FileInProgress(val totalSize: Long) {
    /**
     * Nothing here ties total to totalSize.
     */
    abstract fun inProgress(current: Long, total: Long)
}
