// Stand-in for the Zendesk Support SDK ProviderStore: the request and upload providers.
package zendesk.support;

import zendesk.core.Zendesk;

public final class ProviderStore {
    private final RequestProvider requestProvider;
    private final UploadProvider uploadProvider = new UploadProvider();

    ProviderStore(Zendesk zendesk) {
        requestProvider = new RequestProvider(zendesk);
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }

    public UploadProvider uploadProvider() {
        return uploadProvider;
    }
}
