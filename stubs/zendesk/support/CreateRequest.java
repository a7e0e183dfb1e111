// Stand-in for the Zendesk Support SDK CreateRequest: subject and description of a new ticket.
package zendesk.support;

public final class CreateRequest {
    private String subject;
    private String description;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
