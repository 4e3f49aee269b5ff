package com.seltalor.accessinsight.strategy.concrete;

import java.util.Arrays;
import java.util.List;

import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;
import net.sourceforge.pmd.lang.rule.xpath.Attribute;

/**
 * OneNamerOneDescriberStrategy Class
 * Verifies if an HTML element includes only a single naming attribute and/or a single describing attribute.
 */

public class OneNamerOneDescriberStrategy {
    
    /*
    * Supported Attributes for AAM Roles
    */
    private static final List<String> NAMERS = Arrays.asList(
        "aria-labelledby", "aria-label", "label", "alt", "value", "figcaption", "caption", "innerText"
    );
    private static final List<String> DESCRIBERS = Arrays.asList(
        "aria-describedby", "legend", "title"
    );

    /**
     * checkForViolation - method to check if an HTML element contains more than one naming attribute 
     * or more than one describing attribute; returns true if an accessibility violation is detected and false otherwise.
     * @param node - HTML element
     * @return true or false
     */
    public boolean checkForViolation(ASTHtmlElement node) {
        // One namer and one describer together are allowed; only two of the same kind fail. For
        // example, aria-label with alt is two namers and fails, while aria-label with title
        // passes.
        int namerCount = 0;
        int describerCount = 0;

        // Check each attribute of the node
        for (Attribute attribute : node.getAttributes()) {
            // Names must match the list entries exactly, case included.
            String attributeName = attribute.getName();

            // Count namer attributes
            if (NAMERS.contains(attributeName)) {
                namerCount++;
            }

            // Count describer attributes
            if (DESCRIBERS.contains(attributeName)) {
                describerCount++;
            }
        }

        // Check if there is more than one namer or more than one describer
        return namerCount > 1 || describerCount > 1;
    }
}
