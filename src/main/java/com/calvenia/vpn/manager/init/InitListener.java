/*
 * An empty type that InitManager casts its released owner to before finishing.
 */
package com.calvenia.vpn.manager.init;

public interface InitListener {
}
