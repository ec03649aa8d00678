package events;

/**
 * The account's traffic is used up.
 */
public class AccountTrafficOverEvent {
}
