// Stand-in for the Zendesk Support SDK entry point: provider() is null until init(Zendesk) has been called.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private volatile ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        if (providerStore == null) providerStore = new ProviderStore(zendesk);
    }

    public ProviderStore provider() {
        return providerStore;
    }
}
