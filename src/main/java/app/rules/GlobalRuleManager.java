/*
 * The RuleManager for the global rule list, made with a log tag; instance holds the shared one.
 */
package app.rules;

/**
 * The global rule list.
 */
public final class GlobalRuleManager extends app.rules.RuleManager {
    public static GlobalRuleManager instance;

    public GlobalRuleManager(String tag) {
        super(tag);
    }
}
