package com.welsara.midappmodule.utils.print

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 打印任务线程：任务按提交顺序在同一个后台线程执行，连接与发送数据不会交错
 */
class ThreadPool private constructor() {

    private val mExecutor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "print-thread").apply { isDaemon = true }
    }

    fun addTask(task: Runnable) {
        mExecutor.execute(task)
    }

    companion object {
        private val INSTANCE by lazy { ThreadPool() }

        @JvmStatic
        fun getInstantiation(): ThreadPool = INSTANCE
    }
}
