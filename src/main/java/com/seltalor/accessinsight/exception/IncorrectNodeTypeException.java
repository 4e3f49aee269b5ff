package com.seltalor.accessinsight.exception;

/**
 * IncorrectNodeTypeException Class
 * Thrown by a strategy when it is given a node of another type than the one it checks.
 */
public class IncorrectNodeTypeException extends Exception {

    /**
     * IncorrectNodeTypeException - constructor naming the expected and the actual node classes
     * @param expected
     * @param actual
     */
    public IncorrectNodeTypeException(Class<?> expected, Class<?> actual) {
        super("Expected a node of type " + expected.getName() + " but got " + actual.getName());
    }
}
