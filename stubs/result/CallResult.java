// Stand-in for Retrofit adapter-rxjava's Result wrapper, under the name DelegatingHolder uses.
package result;

public class CallResult {
    public final int kind;

    public CallResult(int kind) {
        this.kind = kind;
    }
}
