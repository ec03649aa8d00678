// Stand-in for RxJava's Function, under the name DelegatingHolder uses.
package mapping;

public interface Mapper {
    Object apply(Object value);
}
