package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * MustNotHaveAttributeNameStrategy Class
 * Used to implement the Strategy Pattern for checking if an HTML element does not have the unallowed attribute.
 */

public class MustNotHaveAttributeNameStrategy implements CheckStrategy {
    
    /**
     * check - method to check if an HTML element lacks a specific unwanted attribute; returns true if the attribute does not exist and false otherwise
     * @param node
     * @param parameters
     * @return boolean
     * @throws IncorrectNodeTypeException
     */
    @Override
    public boolean check(AbstractNode<?, ?> node, String... parameters) throws IncorrectNodeTypeException {
        if (node instanceof ASTHtmlElement elementNode) {
            // param 0 - the name of the attribute
            String attributeName = parameters[0];
            // Only parameters[0] affects the result. The element passes exactly when it lacks that
            // attribute, whatever its tag.
            return !elementNode.hasAttribute(attributeName);
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
    }
}
