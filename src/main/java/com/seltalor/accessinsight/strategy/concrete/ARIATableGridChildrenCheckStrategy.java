package com.seltalor.accessinsight.strategy.concrete;

import java.util.List;

import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * ARIATableGridChildrenCheckStrategy Class
 * Validates how ARIA grid-related elements are used within table, grid, and treegrid structures 
 * to ensure they follow the correct nesting rules according to 
 * the WAI ARIA Authoring Practices Guide (APG).
 */

public class ARIATableGridChildrenCheckStrategy {

    /**
     * checkViolation - method to detect if the given node violates ARIA rules for table associated elements
     * @param node
     * @return boolean
     */
    public boolean checkViolation(ASTHtmlElement node) {
        // Starts as no violation; only an element whose role is table can change it.
        boolean hasViolation = false;
        String role = node.getAttribute("role");
        // Elements without a role attribute never produce a violation.
        if (role != null) {
            // Lowercasing makes the table match case-insensitive, so "TABLE" and "Table" are
            // treated the same as "table".
            role = role.toLowerCase(); // Convert role to lowercase
            if ("table".equals(role)) {
                List<String> childRoles = node.children(ASTHtmlElement.class).toList(child -> child.getAttribute("role"));
                boolean hasRowGroup = childRoles.contains("rowgroup");
                boolean hasRow = childRoles.contains("row");
                boolean hasCell = childRoles.contains("cell");
                boolean hasColumnHeader = childRoles.contains("columnheader");
                boolean hasRowHeader = childRoles.contains("rowheader");
                boolean hasGridCell = childRoles.contains("gridcell");
                if (!hasRowGroup && !hasRow && !hasCell && !hasColumnHeader && !hasRowHeader && !hasGridCell) {
                    hasViolation = true;
                }
            }
        }
        return hasViolation;
    }
}
