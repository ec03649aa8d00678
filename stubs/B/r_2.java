// Stands in for androidx.credentials GetCredentialResponse (obfuscated): a credential (not on the class path): only the members this project uses.
package B;

public class r_2 {
    public final c_2 a;

    public r_2(c_2 credential) {
        this.a = credential;
    }
}
