package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import java.util.ArrayList;
import java.util.Arrays;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * ExclusiveAttributeStrategy Class
 * Used to implement the Strategy Pattern for validating that attributes are only used on elements where they are specifically allowed, ensuring they aren't applied to unsupported elements.
 * 
 */

public class ExclusiveAttributeStrategy implements CheckStrategy {
    
    /**
     * check - method to detect if an HTML element has a specified attribute that is not allowed on it; returns false if the element is not in the allowed list and contains the attribute, and true otherwise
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
            // Entries after the first are the element names allowed to carry the attribute. With
            // only one parameter the list is empty, so any element with the attribute fails.
            ArrayList<String> allowedElementNames = new ArrayList<>(Arrays.asList(parameters).subList(1, parameters.length));
            // Element names compare case-sensitively. An element without the attribute always
            // passes, whatever its name.
            if(!allowedElementNames.contains(elementNode.getNodeName()) && (elementNode.hasAttribute(attributeName))){
               return false;
            }

            return true;
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
    }
}
