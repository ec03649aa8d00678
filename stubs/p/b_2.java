// Stands in for androidx.collection.ArrayMap (obfuscated name): a map of running animators.
package p;

public class b_2<K, V> extends java.util.HashMap<K, V> {
}
