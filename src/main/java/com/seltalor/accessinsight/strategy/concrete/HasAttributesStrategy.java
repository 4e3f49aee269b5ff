package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import java.util.ArrayList;
import java.util.Arrays;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * HasAttributesStrategy Class
 * Used to implement the Strategy Pattern for checking if the expected attributes are present on an HTML element.
 */
public class HasAttributesStrategy implements CheckStrategy {
    
    /**
     * check - method to determine if the expected attributes are present on an HTML element; returns true if those attributes are present and false otherwise
     * @param node
     * @param parameters
     * @return boolean
     * @throws IncorrectNodeTypeException
     */
    @Override
    public boolean check(AbstractNode<?, ?> node, String... parameters) throws IncorrectNodeTypeException {
        if (node instanceof ASTHtmlElement elementNode) {
            ArrayList<String> attributeNames = new ArrayList<String>();
            // Every parameter is a required attribute name; duplicates among them are harmless.
            attributeNames.addAll(Arrays.asList(parameters));

            ArrayList<String> elementAttributes = new ArrayList<String>();
            elementNode.getAttributes().forEach(attributeObject -> {
                elementAttributes.add(attributeObject.getName());
            });
            // All must be present, matched by exact name. With no parameters the list is empty and
            // containsAll returns true, so the check passes.
            return elementAttributes.containsAll(attributeNames);
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
    }
}
