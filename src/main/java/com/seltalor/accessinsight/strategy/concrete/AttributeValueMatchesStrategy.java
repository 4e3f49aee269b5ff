package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import java.util.regex.Pattern;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * AttributeValueMatchesStrategy Class
 * Used to implement the Strategy Pattern for checking if an attribute value matches a regular expression.
 */

public class AttributeValueMatchesStrategy implements CheckStrategy {
    
    /**
     * check- method to check if an attribute matches a Java regular expression; returns true if it matches and false otherwise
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
            Pattern attributeValuePattern = Pattern.compile(parameters[1]);
            // matches() needs the whole value to fit the pattern, not just part of it, so "\\d+"
            // rejects "12a". The pattern is compiled on every call, and a malformed one throws
            // PatternSyntaxException.
            return elementNode.hasAttribute(attributeName) && attributeValuePattern.matcher(elementNode.getAttribute(attributeName)).matches();
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
    }
}
