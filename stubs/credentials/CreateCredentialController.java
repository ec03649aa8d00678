// Stands in for Credential Manager create-credential controller (obfuscated): getCallback returns the callback (library internals, not public API): only the members this project uses.
package credentials;

public class CreateCredentialController {
    public Object getCallback() {
        return null;
    }
}
