package com.lordenor.lib.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * One OkHttp client for all requests, built with NetConfig's timeouts, and one Retrofit per base
 * URL.
 */
object RetrofitClient {
    /** Base of builders that name no base URL; their requests name absolute URLs. */
    private const val NO_BASE_URL = "http://localhost/"

    private var client: OkHttpClient? = null
    private val apis = HashMap<String, ApiService>()

    @JvmStatic
    fun setTimeout(connect: Long, call: Long, read: Long) = NetConfig.setTimeout(connect, call, read)

    @Synchronized
    fun reset() {
        client = null
        apis.clear()
    }

    @Synchronized
    fun getClient(): OkHttpClient = client ?: OkHttpClient.Builder()
        .connectTimeout(NetConfig.connectTimeout, TimeUnit.SECONDS)
        .callTimeout(NetConfig.callTimeout, TimeUnit.SECONDS)
        .readTimeout(NetConfig.readTimeout, TimeUnit.SECONDS)
        .build()
        .also { client = it }

    @Synchronized
    fun getApi(baseUrl: String?): ApiService {
        val base = if (baseUrl.isNullOrEmpty()) NO_BASE_URL else if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return apis.getOrPut(base) {
            Retrofit.Builder().baseUrl(base).client(getClient()).build().create(ApiService::class.java)
        }
    }
}
