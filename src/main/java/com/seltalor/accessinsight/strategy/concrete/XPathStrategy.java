package com.seltalor.accessinsight.strategy.concrete;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;
import com.seltalor.accessinsight.strategy.CheckStrategy;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;
import net.sourceforge.pmd.lang.html.ast.ASTHtmlDocument;

/**
 * XPathStrategy Class
 * Used to implement the Strategy Pattern - Automatically passes if rule is based on a XPath query.
 */

public class XPathStrategy implements CheckStrategy {
    
    /**
     * check- method that automatically passes for document nodes; returns true for an ASTHtmlDocument and throws for any other node type
     * @param node
     * @param parameters
     * @return boolean
     * @throws IncorrectNodeTypeException
     */
    @Override
    public boolean check(AbstractNode<?, ?> node, String... parameters) throws IncorrectNodeTypeException {
        // Any document node passes and the parameters are ignored. Other node types throw, so this
        // strategy must be given the document root.
        if (node instanceof ASTHtmlDocument) {
            return true;
        } else {
            throw new IncorrectNodeTypeException(ASTHtmlDocument.class, node.getClass());
        }
    }
}
