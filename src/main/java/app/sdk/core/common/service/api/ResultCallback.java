/*
 * The value arrives as Object, so the receiver must know its type and cast it.
 */
package app.sdk.core.common.service.api;

/**
 * Receives the outcome of a request: a value, or the failure that ended it.
 */
public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable throwable);
}
