/*
 * Wraps a request result with its state and an optional message, for observers of LiveData.
 */
package com.brateren.atlantis.UI.Fragment.Certificate.Resource

/**
 * The factories leave message null for success and loading and require one for error and
 * interneterror; any state may carry data.
 */
data class ResourceList<out T>(val status: Status, val data: T?, val message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING, INTERNETERROR }

    companion object {
        fun <T> success(data: T?): ResourceList<T> {
            return ResourceList(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): ResourceList<T> {
            return ResourceList(Status.ERROR, data, msg)
        }

        fun <T> interneterror(msg: String, data: T?): ResourceList<T> {
            return ResourceList(Status.INTERNETERROR, data, msg)
        }

        fun <T> loading(data: T?): ResourceList<T> {
            return ResourceList(Status.LOADING, data, null)
        }
    }
}
