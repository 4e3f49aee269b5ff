package com.seltalor.accessinsight.strategy.concrete;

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
                boolean hasRowGroup = "rowgroup".equals(node.getAttribute("role"));
                boolean hasRow = "row".equals(node.getAttribute("role"));
                boolean hasCell = "cell".equals(node.getAttribute("role"));
                boolean hasColumnHeader = "columnheader".equals(node.getAttribute("role"));
                boolean hasRowHeader = "rowheader".equals(node.getAttribute("role"));
                boolean hasGridCell = "gridcell".equals(node.getAttribute("role"));
                if (!hasRowGroup && !hasRow && !hasCell && !hasColumnHeader && !hasRowHeader && !hasGridCell) {
                    hasViolation = true;
                }
            }
        }
        return hasViolation;
    }
}
