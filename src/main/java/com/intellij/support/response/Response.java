package com.intellij.support.response;

/**
 * A response handed to a callback by its caller.
 */
public interface Response
{
}
