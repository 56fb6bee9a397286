/*
 * Measures this process's CPU share between calls, keeping the previous readings as shared state,
 * and reports its current Java plus native heap use in MB.
 */
package com.zennorix.acc.tv.tools

import android.os.Debug
import android.os.Process
import android.os.SystemClock
import java.util.Locale

/**
 * 引擎查询的本进程 CPU、内存占用
 */
object PerformanceUtils {

    private var lastCpuTime = 0L
    private var lastWallTime = 0L

    /**
     * 距上次调用（首次为进程启动以来）本进程占用 CPU 的百分比，按核数平均
     */
    @Synchronized
    fun getCpuUsage(): Float {
        val cpu = Process.getElapsedCpuTime()
        val wall = SystemClock.elapsedRealtime()
        // lastCpuTime starts at zero, so on the first call the CPU side is all CPU used so far;
        // the wall side matches it by measuring from process start.
        val sinceWall = if (lastWallTime == 0L) wall - Process.getStartElapsedRealtime() else wall - lastWallTime
        val sinceCpu = cpu - lastCpuTime
        lastCpuTime = cpu
        lastWallTime = wall
        // A zero or negative gap returns 0, but the readings above have already been stored.
        if (sinceWall <= 0) return 0f
        val cores = Runtime.getRuntime().availableProcessors()
        // Example: 2,000 ms of CPU over 1,000 ms of wall time on 4 cores gives 2000·100/1000/4 =
        // 50; results are clamped to 0–100.
        return (sinceCpu * 100f / sinceWall / cores).coerceIn(0f, 100f)
    }

    /**
     * 本进程已用内存（Java 堆 + native 堆），单位 MB，两位小数
     */
    fun getMemUsage(): String {
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory() + Debug.getNativeHeapAllocatedSize()
        // Locale.US keeps a dot as the decimal point; 52,428,800 bytes prints as "50.00".
        return String.format(Locale.US, "%.2f", used / 1024f / 1024f)
    }
}
