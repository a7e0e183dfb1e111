// Stand-in for the Zendesk SDK core: holds the identity that support requests are sent as.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private volatile AnonymousIdentity identity;

    public void setIdentity(AnonymousIdentity identity) {
        this.identity = identity;
    }

    public AnonymousIdentity getIdentity() {
        return identity;
    }
}
