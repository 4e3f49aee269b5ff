package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import java.util.HashSet;
import java.util.Set;

import net.sourceforge.pmd.lang.ast.RootNode;
import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * AmbiguousValuesStrategy Class
 * Used to implement the Strategy Pattern for detecting ambiguous attribute values.
 */

public class AmbiguousValuesStrategy implements CheckStrategy {

    /**
     * check - method to verify if an attribute value is ambiguous by comparing it to other similar 
     * values while considering context; returns true if ambiguous based on context and false otherwise
     * @param node
     * @param parameters
     * @return boolean
     * @throws IncorrectNodeTypeException
     */
    @Override
    public boolean check(AbstractNode<?, ?> node, String... parameters) throws IncorrectNodeTypeException {    
        // parameters[0] is the tag name and parameters[1] is the attribute compared. Any further
        // entries are context attributes. At least two entries are required, or indexing fails.
        if (node instanceof ASTHtmlElement elementNode) {
            if (elementNode.getNodeName().equals(parameters[0])) {
                // value to compare against the other elements with the same tag
                String uniqueValue = elementNode.getAttribute(parameters[1]);
                Set<String> uniqueAmbiguousValues = new HashSet<>();
                RootNode rootDocument = elementNode.getRoot();

                // The search covers the whole document from its root, not just this element's
                // subtree.
                for(ASTHtmlElement elementIteration: rootDocument.descendants(ASTHtmlElement.class)){
                    // The element itself is skipped; only the other elements of the tag are compared.
                    if (elementIteration != elementNode && elementIteration.getNodeName().equals(parameters[0]) && elementIteration.hasAttribute(parameters[1])){
                        // Values compare case-insensitively, so "Edit" and "edit" count as the
                        // same value.
                        if (elementIteration.getAttribute(parameters[1]).equalsIgnoreCase(uniqueValue)) {
                            uniqueAmbiguousValues.add(uniqueValue);
                            // With only two parameters this loop never runs, so any other element
                            // with the same value makes this one ambiguous.
                            for (int i = 2; i < parameters.length; i++) {
                                if(elementNode.hasAttribute(parameters[i]) && 
                                   elementNode.getAttribute(parameters[i]).equalsIgnoreCase(elementIteration.getAttribute(parameters[i]))){
                                    // a matching context attribute was found, so it is not ambiguous
                                    return false;
                                }
                            }

                        }
                    }
                }
                // ambiguous when another element shares the value and none shares a context value
                return !uniqueAmbiguousValues.isEmpty();
            } else {
                // Node element does not match
                return false;
            }
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
    }
}
