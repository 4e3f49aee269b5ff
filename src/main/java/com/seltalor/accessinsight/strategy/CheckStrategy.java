package com.seltalor.accessinsight.strategy;

import com.seltalor.accessinsight.exception.IncorrectNodeTypeException;

import net.sourceforge.pmd.lang.ast.impl.AbstractNode;

/**
 * CheckStrategy.java
 * Interface used to implement the Strategy Pattern for checking different rule conditions in A11y Rules.
 */
public interface CheckStrategy {

      /**
     * check - method to apply strategy
     * @param node
     * @param parameters
     * @return boolean
     * @throws IncorrectNodeTypeException
     */
    boolean check(AbstractNode<?, ?> node, String... parameters) throws IncorrectNodeTypeException;

}
