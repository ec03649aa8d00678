package app.fido;

/**
 * The FIDO2 API client (Play services; not part of this build).
 */
public class FidoClient {
}
