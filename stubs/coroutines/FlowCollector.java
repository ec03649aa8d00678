// Stand-in for an obfuscated Kotlin coroutines type (the collector a suspended collectFlow call keeps).
package coroutines;

public interface FlowCollector {
}
