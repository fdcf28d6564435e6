/*
 * Pairs a payload with a status and an optional message, so observers can branch on the request
 * state; the companion factories fix the status for each case.
 */
package com.brateren.atlantis.UI.Activity.Certificate.Resource

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS, ERROR, LOADING, INTERNETERROR
    }

    companion object {

        fun <T> success(msg:String?, data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, msg)
        }

        fun <T> error(msg:String?, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        /**
         * Gives exactly the same ERROR value as error.
         */
        fun <T> errorBU(msg:String?, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }


        /**
         * Loading always carries a null message.
         */
        fun <T> loading(data: T): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }

        /**
         * Builds the separate INTERNETERROR state, and unlike the other factories it requires a
         * non-null message.
         */
        fun <T> interneterror(msg: String, data: T?): Resource<T> {
            return Resource(Status.INTERNETERROR, data, msg)
        }
    }
}
