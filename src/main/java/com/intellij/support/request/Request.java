package com.intellij.support.request;

/**
 * A request handed to a callback by its caller.
 */
public interface Request
{
}
