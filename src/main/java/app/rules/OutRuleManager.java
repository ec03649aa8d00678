/*
 * The RuleManager for the out rule list; instance holds the shared one.
 */
package app.rules;

/**
 * The out rule list.
 */
public final class OutRuleManager extends app.rules.RuleManager {
    public static OutRuleManager instance;

    public OutRuleManager(String tag) {
        super(tag);
    }
}
