package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * AttributeHasValueStrategy Class
 * Used to implement the Strategy Pattern for determining if an attribute has a particular value.
 */
public class AttributeHasValueStrategy implements CheckStrategy {
    
    /**
     * check - method to check if an attribute has a specific value; returns true if attribute has the value and false otherwise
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
            // param 1 - the value of the attribute
            String attributeValue = parameters[1];
            // A missing attribute fails here instead of being compared.
            if (elementNode.hasAttribute(attributeName)) {
                // The comparison is exact and case-sensitive, so "Submit" does not equal "submit".
                // Only the first two parameters are read; extra ones are ignored.
                return elementNode.getAttribute(attributeName).equals(attributeValue);
            }            
            return false;
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
    }
}
