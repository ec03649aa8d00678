package app.blacklist;

/**
 * The black out rule list.
 */
public final class BlackOutRuleManager extends app.rules.RuleManager {
    public static BlackOutRuleManager instance;

    public BlackOutRuleManager(String tag) {
        super(tag);
    }
}
