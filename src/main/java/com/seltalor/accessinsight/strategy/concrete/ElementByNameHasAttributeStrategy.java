package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import java.util.Arrays;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * ElementByNameHasAttributeStrategy Class
 * Used to implement the Strategy Pattern for checking if an element’s name matches a certain tag and if it has a specific attribute.
 */

public class ElementByNameHasAttributeStrategy implements CheckStrategy {
    
    /**
     * check - method to check if an element’s name matches a certain tag and if it has a specific attribute; returns true if it matches those parameters and false otherwise
     * @param node
     * @param parameters
     * @return boolean
     * @throws IncorrectNodeTypeException
     */
    @Override
    public boolean check(AbstractNode<?, ?> node, String... parameters) throws IncorrectNodeTypeException {
        if (node instanceof ASTHtmlElement elementNode) {
            // The tag name in parameters[0] must equal the element's name exactly, case included.
            // Any other element fails without its attributes being examined.
            boolean checkResult = false;
            //use Strategy for HasAttributesStrategy
            if(elementNode.getNodeName().equals(parameters[0])) {
                HasAttributesStrategy hasAttributesStrategy = new HasAttributesStrategy();
                checkResult = hasAttributesStrategy.check(elementNode, Arrays.copyOfRange(parameters, 1, parameters.length));
            }else{
                checkResult = false;
            }
            return checkResult;
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
    }
}
