/*
 * The RuleManager for the in rule list; instance holds the shared one.
 */
package app.rules;

/**
 * The in rule list.
 */
public final class InRuleManager extends app.rules.RuleManager {
    public static InRuleManager instance;

    public InRuleManager(String tag) {
        super(tag);
    }
}
