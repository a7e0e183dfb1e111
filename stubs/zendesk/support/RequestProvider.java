// Stand-in for the Zendesk Support SDK RequestProvider: no ticket server; a request with an identity set succeeds
// with a Request made from the CreateRequest, one without fails.
package zendesk.support;

import java.util.concurrent.atomic.AtomicLong;

import uo.ErrorResponse;
import uo.ResponseCallback;
import zendesk.core.Zendesk;

public final class RequestProvider {
    private static final AtomicLong nextId = new AtomicLong(1);
    private final Zendesk zendesk;

    RequestProvider(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public void createRequest(CreateRequest request, ResponseCallback<Request> callback) {
        if (zendesk.getIdentity() == null) {
            callback.onError(new ErrorResponse("No identity set"));
            return;
        }
        callback.onSuccess(new Request(String.valueOf(nextId.getAndIncrement()),
                request.getSubject(), request.getDescription()));
    }
}
