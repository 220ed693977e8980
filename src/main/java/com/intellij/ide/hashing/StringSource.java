package com.intellij.ide.hashing;

/**
 * A source of key values that can be chained to further sources.
 */
public interface StringSource
{
	/**
	 * Returns the current value and moves this source, and every source chained to it, on by n.
	 */
	long advance(long n);

	/**
	 * Chains next after this source.
	 */
	void append(StringSource next);

	/**
	 * Returns whether this source sorts before or together with other.
	 */
	boolean precedes(StringSource other);
}
