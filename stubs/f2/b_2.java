// Stands in for an obfuscated library interface that TaskDispatcher lists (its methods are not
// known; TaskDispatcher implements none of them): a marker only.
package f2;

public interface b_2 {
}
