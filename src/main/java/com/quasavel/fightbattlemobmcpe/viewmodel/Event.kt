package com.quasavel.fightbattlemobmcpe.viewmodel

// One-shot value for LiveData: read once, then null.
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }

    fun getIfNotConsumed(): T? = getContentIfNotHandled()
}
