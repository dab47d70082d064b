/*
 * Wraps a Retrofit interface so each endpoint returns an ApiResponse instead of throwing. Every
 * public suspend function passes its request to call. call maps a failed HTTP status to
 * ErrorResponse with the server's message, a missing data field to EmptyResponse, and anything
 * else to SuccessResponse. Exceptions other than cancellation also become ErrorResponse.
 */
package com.quasavel.fightbattlemobmcpe.apikoss

import com.google.gson.JsonObject
import com.quasavel.fightbattlemobmcpe.apikoss.response.*
import com.quasavel.fightbattlemobmcpe.model.*
import kotlinx.coroutines.CancellationException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class ApiService(private val api: Api) {

    interface Api {
        @GET("app") suspend fun appInfo(): Response<BaseResponse<AppInfo>>
        @GET("search") suspend fun search(@Query("query") query: String, @Query("page") page: Int): Response<BaseResponse<List<ResourceItem>>>
        @GET("ads") suspend fun adConfig(): Response<BaseResponse<List<AdSettings>>>
        @GET("ad-rule") suspend fun adRule(): Response<BaseResponse<AdRule>>
        @GET("tabs") suspend fun tabConfig(): Response<BaseResponse<TabConfig>>
        @GET("items") suspend fun items(@Query("type") type: String, @Query("page") page: Int): Response<BaseResponse<List<ResourceItem>>>
        @POST("report") suspend fun report(@Query("id") id: Long): Response<BaseResponse<JsonObject>>
    }

    suspend fun appInfo() = call { api.appInfo() }
    suspend fun search(query: String, page: Int) = call { api.search(query, page) }
    suspend fun adConfig() = call { api.adConfig() }
    suspend fun adRule() = call { api.adRule() }
    suspend fun tabConfig() = call { api.tabConfig() }
    suspend fun items(type: String, page: Int) = call { api.items(type, page) }
    suspend fun report(id: Long) = call { api.report(id) }

    /**
     * Example: a 404 whose error body is {"message":"gone"} yields ErrorResponse("gone"). An
     * absent or unparsable body yields "HTTP 404".
     */
    private suspend fun <T> call(request: suspend () -> Response<BaseResponse<T>>): ApiResponse<T> = try {
        val response = request()
        val body = response.body()
        when {
            !response.isSuccessful -> ErrorResponse(
                runCatching { JSONObject(response.errorBody()!!.string()).getString("message") }
                    .getOrNull() ?: "HTTP ${response.code()}"
            )
            body?.data == null -> EmptyResponse()
            else -> SuccessResponse(body)
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation keeps propagating instead of turning into an
        // error result.
        throw e
    } catch (e: Exception) {
        ErrorResponse(e.message ?: e.toString())
    }
}
