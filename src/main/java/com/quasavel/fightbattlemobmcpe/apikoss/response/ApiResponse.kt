/*
 * Data envelope, plus the sealed success, error or empty outcome each API call returns.
 */
package com.quasavel.fightbattlemobmcpe.apikoss.response

data class BaseResponse<T>(val data: T)

sealed class ApiResponse<T>

class SuccessResponse<T>(val baseResponse: BaseResponse<T>) : ApiResponse<T>()

class ErrorResponse<T>(val message: String) : ApiResponse<T>()

class EmptyResponse<T> : ApiResponse<T>()
