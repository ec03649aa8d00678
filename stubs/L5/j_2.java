// Stand-in for an obfuscated Kotlin coroutines type (the collector a suspended collectFlow call keeps).
package L5;

public interface j_2 {
}
