// Stands in for Retrofit Callback (obfuscated): n onResponse, q onFailure (library internals, not public API): only the members this project uses.
package F6;

public interface h_2 {
    void n(m_2 call, Q_2 response);

    void q(m_2 call, Throwable error);
}
