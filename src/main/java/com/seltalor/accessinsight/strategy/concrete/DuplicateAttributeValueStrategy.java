package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import java.util.HashSet;
import java.util.Set;

import net.sourceforge.pmd.lang.ast.RootNode;
import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * DuplicateAttributeValueStrategy Class
 * Used to implement the Strategy Pattern for detecting duplicated attribute values.
 */
public class DuplicateAttributeValueStrategy implements CheckStrategy {

    /**
     * check - method to check if a given tag name has a duplicated attribute value; returns true if the given tag name has a duplicated attribute value
     * @param node
     * @param parameters
     * @return boolean
     * @throws IncorrectNodeTypeException
     */
    @Override
    public boolean check(AbstractNode<?, ?> node, String... parameters) throws IncorrectNodeTypeException {
        if (node instanceof ASTHtmlElement elementNode) {

            // param[0] -> tag name
            // param[1] -> attribute name
            String tagName = parameters.length>0 ? parameters[0] : "noTagName";
            String attributeName = parameters.length>1 ? parameters[1] : "noAttributeName" ;

            // Scanning starts at the root, so the answer depends only on the document, not on
            // which element was passed in.
            RootNode elementRoot = elementNode.getRoot();
            
            // A Set to store unique attribute values of the specified tag
            Set<String> attributeValues = new HashSet<>();

            // Loop through all the descendants of the root node, checking only the elements with the specified tagName
            for (ASTHtmlElement tag : elementRoot.descendants(ASTHtmlElement.class)) {
                // Tag names and values compare case-sensitively, so "Main" and "main" are
                // different values.
                if (tag.getNodeName().equals(tagName) && tag.hasAttribute(attributeName)) {
                    String attributeValue = tag.getAttribute(attributeName);

                    // If the attribute value is already in the set, it's a duplicate
                    if (attributeValues.contains(attributeValue)) {
                        // Stops at the first repeat. With two label elements having for="x", true
                        // is returned when the second is reached.
                        return true;
                    }
                    // Add the attribute to the set to check against future values
                    attributeValues.add(attributeValue);
                }
            }
            return false;
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
    }
}
