// Stand-in for the Zendesk SDK ResponseCallback (the code imports it from package uo): the outcome of a Zendesk call.
package uo;

public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
