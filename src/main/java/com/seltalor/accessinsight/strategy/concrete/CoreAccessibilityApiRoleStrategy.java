/*
 * Holds a fixed set of lowercase role names and answers whether a given role string is one of
 * them. The constructor fills the set once for each instance, and isRoleSupported only reads it
 * afterwards, so no setup is needed beyond construction. Adding a role means adding one more entry
 * in the constructor, spelled in lowercase so that lookups can match it.
 */
package com.seltalor.accessinsight.strategy.concrete;

import java.util.HashSet;
import java.util.Set;

/**
 * CoreAccessibilityApiRoleStrategy Class
 * Validates and ensures that none of the role attributes violate the specifications.
 */

public class CoreAccessibilityApiRoleStrategy {
    /**
     * Set of ROLES supported by this rule
     */
    private Set<String> roleMappingTable;

    /**
     * Constructor to initialize the rule
     */
    public CoreAccessibilityApiRoleStrategy() {
        // A HashSet makes each lookup in isRoleSupported constant-time. The order of the adds
        // below has no effect, and adding a name twice would leave only one entry.
        roleMappingTable = new HashSet<>();
        roleMappingTable.add("alert");
        roleMappingTable.add("alertdialog");
        roleMappingTable.add("application");
        roleMappingTable.add("article");
        roleMappingTable.add("banner");
        roleMappingTable.add("button");
        roleMappingTable.add("cell");
        roleMappingTable.add("checkbox");
        roleMappingTable.add("columnheader");
        roleMappingTable.add("combobox");
        roleMappingTable.add("complementary");
        roleMappingTable.add("contentinfo");
        roleMappingTable.add("definition");
        roleMappingTable.add("dialog");
        roleMappingTable.add("directory");
        roleMappingTable.add("document");
        roleMappingTable.add("feed");
        roleMappingTable.add("figure");
        roleMappingTable.add("form");
        roleMappingTable.add("grid");
        roleMappingTable.add("gridcell");
        roleMappingTable.add("group");
        roleMappingTable.add("heading");
        roleMappingTable.add("img");
        roleMappingTable.add("link");
        roleMappingTable.add("list");
        roleMappingTable.add("listbox");
        roleMappingTable.add("listitem");
        roleMappingTable.add("log");
        roleMappingTable.add("main");
        roleMappingTable.add("marquee");
        roleMappingTable.add("math");
        roleMappingTable.add("menu");
        roleMappingTable.add("menubar");
        roleMappingTable.add("menuitem");
        roleMappingTable.add("menuitemcheckbox");
        roleMappingTable.add("menuitemradio");
        roleMappingTable.add("navigation");
        // Both "none" and "presentation" are entries, so each passes the lookup on its own.
        roleMappingTable.add("none");
        roleMappingTable.add("note");
        roleMappingTable.add("option");
        roleMappingTable.add("presentation");
        roleMappingTable.add("progressbar");
        roleMappingTable.add("radio");
        roleMappingTable.add("radiogroup");
        roleMappingTable.add("region");
        roleMappingTable.add("row");
        roleMappingTable.add("rowgroup");
        roleMappingTable.add("rowheader");
        roleMappingTable.add("scrollbar");
        roleMappingTable.add("search");
        roleMappingTable.add("searchbox");
        roleMappingTable.add("separator");
        roleMappingTable.add("slider");
        roleMappingTable.add("spinbutton");
        roleMappingTable.add("status");
        roleMappingTable.add("switch");
        roleMappingTable.add("tab");
        roleMappingTable.add("table");
        roleMappingTable.add("tablist");
        roleMappingTable.add("tabpanel");
        roleMappingTable.add("term");
        roleMappingTable.add("textbox");
        roleMappingTable.add("timer");
        roleMappingTable.add("toolbar");
        roleMappingTable.add("tooltip");
        roleMappingTable.add("tree");
        roleMappingTable.add("treegrid");
        roleMappingTable.add("treeitem");
    }

    /**
     * To check if the role is valid or not
     * @param role
     * @return true or false
     */
    public boolean isRoleSupported(String role) {
        // The match is exact and case-sensitive: "button" returns true, but "Button" or " button"
        // returns false, so callers passing raw attribute values must lowercase and trim them
        // first. A space-separated list such as "button link" is not split and returns false. A
        // null role also returns false, because HashSet.contains accepts null.
        return roleMappingTable.contains(role);
    }
}
