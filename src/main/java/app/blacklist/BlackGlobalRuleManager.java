package app.blacklist;

/**
 * The black global rule list.
 */
public final class BlackGlobalRuleManager extends app.rules.RuleManager {
    public static BlackGlobalRuleManager instance;

    public BlackGlobalRuleManager(String tag) {
        super(tag);
    }
}
