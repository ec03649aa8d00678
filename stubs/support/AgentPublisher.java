// Stands in for Firebase UserAgentPublisher (not on the class path): only the type is used.
package support;

public interface AgentPublisher {
    String getUserAgent();
}
