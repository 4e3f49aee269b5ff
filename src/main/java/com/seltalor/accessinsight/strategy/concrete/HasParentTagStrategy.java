package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * HasParentTagStrategy Class
 * Used to implement the Strategy Pattern for checking if an element is using the correct parent tag names.
 * 
 */

public class HasParentTagStrategy implements CheckStrategy {
    
    /**
     * check - method to verify if an element’s parent tag matches the expected one; returns true if the parent tag is in the expected parents and false otherwise
     * @param node
     * @param parameters
     * @return boolean
     * @throws IncorrectNodeTypeException
     */
    @Override
    public boolean check(AbstractNode<?, ?> node, String... parameters) throws IncorrectNodeTypeException {
        List<String> possibleParentTags = new ArrayList<>(List.of(parameters));
        if (node instanceof ASTHtmlElement elementNode) {
            // A parentless element is compared as "", so passing "" as a parameter accepts it.
            String parentTag = elementNode.getParent() == null ? "" : elementNode.getParent().getXPathNodeName();
            // The parent's tag name must equal one of the parameters exactly.
            return possibleParentTags.contains(parentTag);
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
        
    }
}
