package app.blacklist;

/**
 * The black in rule list.
 */
public final class BlackInRuleManager extends app.rules.RuleManager {
    public static BlackInRuleManager instance;

    public BlackInRuleManager(String tag) {
        super(tag);
    }
}
