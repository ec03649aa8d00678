// Stand-in for RxJava's BiFunction, under the name DelegatingHolder uses.
package mapping;

public interface BiMapper {
    Object combine(Object first, Object second);
}
