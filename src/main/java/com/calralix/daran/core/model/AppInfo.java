/*
 * Application information text with categorized rules, which getRules flattens into one
 * newline-separated string.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

/**
 * Application information.
 */

public class AppInfo implements Serializable {

    public String id;
    public String text;
    public RuleCategory[] rulesCategories;

    /**
     * Returns null when there are no categories; otherwise it writes each category title and
     * description on their own lines, then each rule's title line followed by its text with no
     * newline after it, and a line break after each category. For one category "A", "d" with one
     * rule "r", "t" the result is "A\nd\nr\nt\n". Every rulesList must be non-null.
     */
    public String getRules() {
        if (rulesCategories == null || rulesCategories.length <= 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (RuleCategory category: rulesCategories) {
            sb.append(category.categoryTitle).append("\n");
            sb.append(category.description).append("\n");
            for (Rule rule: category.rulesList) {
                sb.append(rule.title).append("\n");
                sb.append(rule.text);
            }
            sb.append("\n");
        }

        return sb.toString();
    }

    public static class RuleCategory implements Serializable {

        public String categoryTitle;
        public String description;
        public Rule[] rulesList;
    }

    public static class Rule implements Serializable {

        public String title;
        public String text;
    }
}
