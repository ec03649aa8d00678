package events;

/**
 * The account's plan time ran out.
 */
public class AccountTimeExpiredEvent {
}
