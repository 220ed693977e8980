package com.intellij.crypt;

/**
 * Checked exception with no members of its own beyond what Exception provides.
 */
public class CryptoException extends Exception
{
}
