// Stand-in for the Zendesk SDK Configuration: the settings one help-centre screen passes to another.
package zendesk.configurations;

public interface Configuration {
}
