/*
 * Wraps one result of a dashboard load so that a screen can branch on its status. The three
 * factories are the only way to build one. Only error carries a message; success and loading leave
 * it null.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard.Resource;

/**
 * A dashboard request's state (loading, success or error) with its payload and, for errors, the message.
 */
public class Resource<T> {

    public enum Status {
        SUCCESS, ERROR, LOADING
    }

    /**
     * The fields are final, so a change of state means a new Resource rather than an edit of this
     * one.
     */
    public final Status status;
    public final T data;
    public final String message;

    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
