/*
 * Holds LiveData for the one-key home game entry, its node list, the chosen node and the detected
 * network region. Each fetch launches on viewModelScope with the IO dispatcher and posts its
 * results. The game entry comes from the memory cache under GO_HOME_BEAN, which getGoHomeData
 * fills. fetchGoHomeLine needs that entry first, then restores the last chosen line from the disk
 * cache and falls back to AUTO_NODE. getAccStateConfig only fills memory cache entries for other
 * code to read.
 */
package com.zennorix.acc.tv.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zennorix.acc.tv.base.CacheKey
import com.zennorix.acc.tv.R
import com.zennorix.acc.tv.bean.AccNode
import com.zennorix.acc.tv.bean.GameInfo
import com.zennorix.acc.tv.bean.NetRegion
import com.zennorix.acc.tv.bean.serializeGameInfo
import com.zennorix.acc.tv.net.Api
import com.zennorix.acc.tv.tools.XLog
import com.zennorix.acc.tv.tools.login.LoginUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "GoHomeViewModel"

/**
 * One shared instance is created on first access, so the string resource is resolved then. Every
 * place that posts AUTO_NODE hands out this same object.
 */
val AUTO_NODE by lazy {
    AccNode.SpeedNode(0).apply {
        lineId = "0"
        lineTitleAlias = StringUtils.getString(R.string.auto_line_node)
    }
}

class GoHomeViewModel(application: Application) : AndroidViewModel(application) {

    val goHomeNodeList = MutableLiveData<List<AccNode.SpeedNode>>()

    val goHomeNode = MutableLiveData<AccNode.SpeedNode>()

    val region = MutableLiveData<NetRegion?>()
    /**
     * Removing the stored line id means the next fetchGoHomeLine also lands on AUTO_NODE.
     */
    fun resetGoHomeLine(){
        viewModelScope.launch(Dispatchers.IO) {
            goHomeNode.postValue(AUTO_NODE)
            CacheDiskStaticUtils.remove(CacheKey.GO_HOME_LINE_ID)
        }
    }
    val goHomeBean = MutableLiveData<GameInfo?>()

    /**
     * A missing cache entry is posted as null, which clears the value observers hold.
     */
    fun fetchGoHomeCache() {
        viewModelScope.launch(Dispatchers.IO) {
            val bean = CacheMemoryStaticUtils.get<GameInfo?>(CacheKey.GO_HOME_BEAN)
            goHomeBean.postValue(bean)
        }
    }


    /**
     * The default token is read from LoginUtils at each call, not once.
     */
    fun fetchGoHomeLine(accountToken : String =LoginUtils.token) {
        viewModelScope.launch(Dispatchers.IO) {
            val bean = CacheMemoryStaticUtils.get<GameInfo>(CacheKey.GO_HOME_BEAN)
            // With no cached game nothing is posted, so fetchGoHomeLine does nothing until
            // getGoHomeData has filled the cache.
            if (bean != null) {
                goHomeBean.postValue(bean)
                // An empty token still posts the game entry but skips the node request.
                if(accountToken.isNotEmpty()){
                    val map = mapOf(
                        "game_id" to bean.id,
                        "area_id" to "5",
                        "account_token" to accountToken
                    )
                    val response = Api.apiService.accNodeList(map)
                    // On failure or null data the node list and the chosen node keep their earlier
                    // values.
                    if (response.success && response.data != null) {
                        val nodeList = response.data
                        goHomeNodeList.postValue(nodeList)
                        val lastLine =CacheDiskStaticUtils.getString(CacheKey.GO_HOME_LINE_ID)
                        // The stored id is matched against the fresh list. If that line is no
                        // longer listed, the selection falls back to AUTO_NODE and the stored id
                        // stays on disk.
                        val node = nodeList.find { it.lineId == lastLine }
                        if(node != null){
                            goHomeNode.postValue(node)
                        } else{
                            goHomeNode.postValue(AUTO_NODE)
                        }
                    }
                }
            }
        }
    }

    /**
     * The three requests run one after another in one coroutine. A null data field keeps any
     * earlier cache entry, and an empty token skips all three.
     */
    fun getAccStateConfig(accountToken : String){
        XLog.i(TAG,"获取通用加速配置")
        viewModelScope.launch(Dispatchers.IO) {
            if(accountToken.isNotEmpty()){
                val map = mapOf(
                    "account_token" to accountToken
                )
                val accRes = Api.apiService.fetchAccDns(map)
                val accDns = accRes.data
                if(accDns != null){
                    CacheMemoryStaticUtils.put(CacheKey.ACC_DNS,accDns)
                }
                val collectRes = Api.apiService.fetchAccCollect(map)
                val accCollect = collectRes.data
                if(accCollect != null){
                    CacheMemoryStaticUtils.put(CacheKey.ACC_COLLECT,accCollect)
                }
                val whiteRes = Api.apiService.fetchAccWhiteList(map)
                val list = whiteRes.data
                if(list != null){
                    CacheMemoryStaticUtils.put(CacheKey.ACC_WHITE_LIST,list)
                }
            }
        }
    }

    fun fetchRegion() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = Api.apiService.checkNetRegion()
            // Region is only posted on success, so a failed check leaves the last known region.
            if (response.success && response.data != null) {
                region.postValue(response.data)
            }
        }
    }

    /**
     * Same lookup as CommonViewModel.getGoHomeData, but it posts straight to this instance's
     * LiveData.
     */
    fun getGoHomeData() {
        viewModelScope.launch(Dispatchers.IO) {
            val res = Api.apiService.getGameList()
            XLog.i(TAG,"gson解析完 网络初步数据")
            val gameList = serializeGameInfo(res)
            XLog.i(TAG,"手动解析完gameList"+ gameList.size)
            val goHomeBean = gameList.find{
                it.appGameType == "1"
            }
            if(goHomeBean != null){
                CacheMemoryStaticUtils.put(CacheKey.GO_HOME_BEAN,goHomeBean)
                // The this@ qualifier is needed because the local goHomeBean hides the property of
                // the same name.
                this@GoHomeViewModel.goHomeBean.postValue(goHomeBean)
                XLog.i(TAG,"获取到一键回国数据 写入缓存")
            }
        }
    }
}
