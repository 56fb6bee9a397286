/*
 * Measures latency to the stored proxy IP every three seconds and posts the result as an AccEffect
 * on GuavaBus. startPingTask first stops any running timer and posts one random placeholder
 * effect. It then schedules ping on a Timer whose first run is immediate. Each ping runs two
 * sniffingPing calls, each of which shells out to the system ping three times, and turns the
 * results into ping, loss, improvement and stability figures. The timer field doubles as a running
 * flag for publishing, and curEffect keeps the last effect posted.
 */
package com.zennorix.acc.tv.acc

import com.zennorix.acc.tv.base.SPKey
import com.zennorix.acc.tv.bean.AccEffect
import com.zennorix.acc.tv.bus.GuavaBus
import com.zennorix.acc.tv.tools.SP
import com.zennorix.acc.tv.tools.XLog
import java.net.Socket
import java.util.Timer
import java.util.TimerTask
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * description: 测速任务
 */
object PingTask {

    private const val TAG = "PingTask"


    /**
     * Non-null only between startPingTask and cancelPingTask; ping checks it before publishing, so
     * a measurement still running after cancellation is dropped.
     */
    var timer: Timer? = null
    /**
     * Last effect posted by setEffect, written inside a MainScope coroutine.
     */
    var curEffect: AccEffect? = null

    fun startPingTask() {
        // Stopping the previous timer first keeps repeated starts from running two schedules at
        // once.
        cancelPingTask()
        randomPing()
        timer = Timer()
        // Delay 0 and period 3000 ms, so the first real measurement follows the placeholder at
        // once; each tick builds a fresh AccEffect.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                ping(AccEffect())
            }
        }, 0, 3000)
    }

    private fun ping(effectBean: AccEffect) {
        try {
            //从SP获取IP
            val proxyIp = SP.appSp.getString(SPKey.LAST_PROXY_IP, "")
            XLog.d(TAG, "SP获取 proxyIp:$proxyIp")

            // With no stored IP the tick does nothing and no effect is posted.
            if (proxyIp.isNotEmpty()) {
                // The two sniffingPing calls run concurrently, and each averages three pings, so
                // one tick can start six ping processes.
                MainScope().launch (Dispatchers.IO) {
                    val deferred = listOf(
                        async { sniffingPing(proxyIp) },
                        async { sniffingPing(proxyIp) }
                    )
                    // sniffingPing returns -1 on failure, so this keeps only successful averages;
                    // its size, 0 to 2, drives loss and stability.
                    val pingMs = deferred.awaitAll().filter { it >= 0 }
                    XLog.d(TAG, "ping $pingMs")

                    // 成功结果取均值，全部失败记为999
                    val realPing = if (pingMs.isNotEmpty()) pingMs.average() else 999
                    XLog.d(TAG, "真实延迟=$pingMs 平均=$realPing")
                    // Loss is the failed share of the two calls: 2 successes give 0, 1 gives 50
                    // and 0 gives 100.
                    val loss = (2 - pingMs.size) / 2f * 100

                    effectBean.ping = realPing.toInt()
                    effectBean.loss = loss.toInt()
                    // With both calls failed, ping is 999, so both improvement values and both
                    // stability values come out as 0.
                    effectBean.improved = calculationUp(effectBean.ping)
                    effectBean.improvedByNonMember = calculationUpByNonMember(effectBean.ping)
                    effectBean.stability = calculationStability(pingMs.size)
                    effectBean.stabilityByNonMember = calculationStabilityByNonMember(pingMs.size)
                    if (effectBean.ping == null) {
                        effectBean.ping = randomDelay()
                        effectBean.improved = calculationUp(effectBean.ping)
                        effectBean.improvedByNonMember = calculationUpByNonMember(effectBean.ping)
                    }

                    // Skips publishing when cancelPingTask ran while this measurement was in
                    // flight.
                    if (timer != null) {
                        setEffect(effectBean)
                    }

                }
            }

        } catch (e: Exception) {
            // Only failures before the coroutine starts land here; the bean filled in this block
            // is not posted.
            effectBean.loss = 999
            effectBean.stability = 0
            effectBean.stabilityByNonMember = 0
            effectBean.improved = 0
            effectBean.improvedByNonMember = 0
            XLog.exception(TAG, e)
        }
    }

    /**
     * Runs count one-shot pings in parallel and averages the avg values of the runs that succeed,
     * e.g. 20, 22 and a failure give 21. The result is -1 if all runs fail or an exception is
     * thrown.
     */
    suspend fun sniffingPing(proxyIp: String, count: Int = 3): Int {
        return withContext(Dispatchers.IO) {
            try {
                withContext(Dispatchers.IO) {
                    (1..count).map {
                        async {
                            // Each run sends one packet with a one-second deadline, and the
                            // process is destroyed after its output is read, even when reading
                            // throws.
                            val process = Runtime.getRuntime().exec("/system/bin/ping -c 1 -w 1 $proxyIp")
                            val resultText = try {
                                process.inputStream.bufferedReader().use { it.readText() }
                            } finally {
                                process.destroy()
                            }
                            XLog.d(TAG, "ping resultText $resultText")
                            // 解析平均延迟
                            val pingResult= if (resultText.isNotEmpty() && resultText.contains("min/avg/max/mdev") && resultText.length > resultText.indexOf("min/avg/max/mdev") + 19) {
                                val delay = resultText.substring(resultText.indexOf("min/avg/max/mdev") + 19)
                                val delayString = delay.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (delayString.size > 1 && delayString[1].length < 10) {
                                    delayString[1].toFloat()
                                } else -1f
                            } else -1f
                            XLog.d(TAG, "ping result $pingResult")
                            pingResult
                        }
                    }.awaitAll().filter { it >= 0 }.let { if (it.isEmpty()) -1 else it.average().toInt() }
                }
            } catch (e: Exception) {
                // Any exception, such as a failed exec or a non-numeric field in toFloat, turns
                // the whole call into -1.
                XLog.e(TAG, e.message)
                -1
            }
        }
    }

    /**
     * 使用短连接模拟ping
     * 经常失败
     */
    @Suppress("unused")
    @Deprecated(message = "经常失败", level = DeprecationLevel.HIDDEN)
    private suspend fun socketPing(proxyIp: String): Long {
        // Times how long it takes to open a socket to the stored proxy port, returns -1 when
        // connecting throws, and closes the socket in every case.
        return withContext(Dispatchers.IO) {
            var socket: Socket? = null
            try {
                val startTime = System.currentTimeMillis()
                socket = Socket(proxyIp, SP.appSp.getInt(SPKey.LAST_PROXY_PORT, 0))
                if (socket.isConnected) {
                    val endTime = System.currentTimeMillis()
                    endTime - startTime
                } else {
                    -1
                }
            } catch (e: Exception) {
                -1
            } finally {
                socket?.close()
            }
        }
    }

    fun cancelPingTask() {
        // Cancelling stops future ticks but not coroutines already launched; setting the field to
        // null is what makes them skip publishing.
        timer?.cancel()
        timer = null
    }


    private fun setEffect(effect: AccEffect) {
        // Effects for which isEmpty is true are dropped without posting.
        if (!effect.isEmpty()) {
            MainScope().launch {
                // The ping is scaled back up by the improvement percentage, then the ping itself
                // is subtracted: ping 20 and improved 90 give 20 / 0.1 - 20 = 180.
                effect.optimizationPing = (effect.ping!! / (1 - effect.improved!! / 100.0) - effect.ping!!).toInt()
                GuavaBus.post(effect)
                curEffect = effect
            }
        }
    }

    /**
     * Placeholder shown before the first measurement, with a 10 to 29 ms delay, no loss, and
     * stability as if both calls had succeeded.
     */
    private fun randomPing() {
        val effectBean = AccEffect()
        effectBean.ping = randomDelay()
        effectBean.improved = calculationUp(effectBean.ping)
        effectBean.improvedByNonMember = calculationUpByNonMember(effectBean.ping)
        effectBean.loss = 0
        effectBean.stability = calculationStability(2)
        effectBean.stabilityByNonMember = calculationStabilityByNonMember(2)
        setEffect(effectBean)
    }

    private fun randomDelay(): Int {
        // nextInt(20) yields 0 to 19, so the result is 10 to 29.
        return Random.nextInt(20) + 10
    }

    /**
     * Ranges are inclusive. 999 misses the first band and, like -1, gives 0, while other values
     * outside 0 to 998 fall to 85 to 99; ping 45, for example, gives 87 to 90.
     */
    private fun calculationUp(ping: Int?): Int {
        return when {
            ping != null && ping in 60..998 -> Random.nextInt(85..88)
            ping != null && ping in 30..59 -> Random.nextInt(87..90)
            ping != null && ping in 10..29 -> Random.nextInt(89..93)
            ping != null && ping in 0..9 -> Random.nextInt(92..99)
            ping != null && (ping == -1 || ping == 999) -> 0
            else -> Random.nextInt(85..99)
        }
    }

    /**
     * Uses the same ping bands as calculationUp, with lower figures.
     */
    private fun calculationUpByNonMember(ping: Int?): Int {
        return when {
            ping != null && ping in 60..998 ->  Random.nextInt(40..60)
            ping != null && ping in 30..59 ->  Random.nextInt(45..70)
            ping != null && ping in 10..29 -> Random.nextInt(65..75)
            ping != null && ping in 0..9 -> Random.nextInt(70..80)
            ping != null && (ping == -1 || ping == 999) -> 0
            else -> Random.nextInt(75..80)
        }
    }

    /**
     * pingCount is how many of the two sniffingPing calls succeeded; 0 gives 0.
     */
    private fun calculationStability(pingCount: Int): Int {
        return when (pingCount) {
            2 -> Random.nextInt(88..99)
            1 -> Random.nextInt(85..88)
            0 -> 0
            else ->  Random.nextInt(85..99)
        }
    }

    /**
     * Uses the same counts as calculationStability, with lower ranges.
     */
    private fun calculationStabilityByNonMember(pingCount: Int): Int {
        return when (pingCount) {
            2 -> Random.nextInt(70..80)
            1 -> Random.nextInt(60..75)
            0 -> 0
            else ->  Random.nextInt(60..80)
        }
    }


}
