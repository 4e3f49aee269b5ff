package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * AttributeValueLengthStrategy Class
 * Used to implement the Strategy Pattern for determining if an attribute value meets a length check.
 */

public class AttributeValueLengthStrategy implements CheckStrategy {
    
    /**
     * check - method to check if an attribute meets a length way of checking; returns true if it attribute meets length requirements and false otherwise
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
            // param 1 - the length of the attribute
            String allowedLengthString = parameters[1];
            // Throws NumberFormatException if the length parameter is not an integer.
            int allowedLength = Integer.parseInt(allowedLengthString);
            // Two parameters demand an exact length.
            if(parameters.length == 2){
                return elementNode.hasAttribute(attributeName) && elementNode.getAttribute(attributeName).length() == allowedLength;
            }else{
                // A third parameter turns the check into a range that excludes the lower bound and
                // includes the upper one. For example, "0","100" accepts lengths 1 to 100 and
                // rejects an empty value.
                int allowedMaxLength = Integer.parseInt(parameters[2]);
                return elementNode.hasAttribute(attributeName) && elementNode.getAttribute(attributeName).length() > allowedLength && elementNode.getAttribute(attributeName).length() <= allowedMaxLength;
            }
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
    }
}
