// Stand-in for Retrofit adapter-rxjava's Result wrapper, under the name DelegatingHolder uses.
package result;

public class EmptyResult {
    public final int kind;

    public EmptyResult(int kind) {
        this.kind = kind;
    }
}
