package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import java.util.concurrent.atomic.AtomicBoolean;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlElement;

/**
 * ChildElementExistsStrategy Class
 * Used to implement the Strategy Pattern for checking if a child element exists within a parent element. 
 */

public class ChildElementExistsStrategy implements CheckStrategy {
    
    /**
     * check - method to check if a child element exists within a parent element; returns true if specified child element is present within the given parent and false otherwise
     * @param node
     * @param parameters
     * @return boolean
     * @throws IncorrectNodeTypeException
     */
    @Override
    public boolean check(AbstractNode<?, ?> node, String... parameters) throws IncorrectNodeTypeException {
        if (node instanceof ASTHtmlElement elementNode) {
            // param[0] - parent tag name
            // param[1] - child tag name
            String parentTagName = "";
            String childTagName = "";
            // One parameter names only the child and checks every element. Two parameters add a
            // parent tag name as a filter.
            if(parameters.length == 2){
                parentTagName = parameters[0];
                childTagName = parameters[1];
            }else{
                childTagName = parameters[0];
            }
            // Ensure we are checking the correct parent element
            //if parent tag name is given and it isnt this one, return true- we aren't checking this.
            boolean performCheck = parentTagName.isEmpty() || elementNode.getNodeName().equalsIgnoreCase(parentTagName);
            // Elements other than the named parent pass, so the rule only reports on that parent.
            // Parent names match case-insensitively and child names case-sensitively.
            if(!performCheck){
                return true;
            }

            // Check if any direct child has the required tag name
            String finalChildTagName = childTagName;
            // The lambda needs an effectively final name and cannot assign a local, hence the copy
            // above and this holder.
            AtomicBoolean exists = new AtomicBoolean(false); // Use AtomicBoolean to hold the state
            // Only direct children count, not deeper descendants.
            elementNode.children(ASTHtmlElement.class).forEach(child -> {
                if (child.getNodeName().equals(finalChildTagName)) {
                    exists.set(true); // Set the match flag
                    // This return only ends the current lambda call. The remaining children are
                    // still visited, but the flag stays set.
                    return;
                }
            });
    
            // Return whether a match was found
            return exists.get();
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlElement.class, node.getClass());
        }
    }
}
