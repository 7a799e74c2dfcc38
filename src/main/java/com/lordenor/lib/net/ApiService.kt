package com.lordenor.lib.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The device answers every command on one path, so a request is a GET of a full URL.
 */
interface ApiService {
    @GET
    fun request(@Url url: String): Call<ResponseBody>

    /** For files: the body is read as it arrives instead of being held in memory. */
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
