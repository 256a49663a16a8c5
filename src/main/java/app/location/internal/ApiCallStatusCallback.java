package app.location.internal;

/**
 * Status callback of a queued location call: the service's status becomes the call's result.
 */
final class ApiCallStatusCallback extends StatusCallbackStub
{
    private final LocationApiCall call;

    ApiCallStatusCallback(LocationApiCall call)
    {
        this.call = call;
    }

    @Override
    public final void onResult(StatusResult result)
    {
        call.setResult(result.getStatus());
    }
}
