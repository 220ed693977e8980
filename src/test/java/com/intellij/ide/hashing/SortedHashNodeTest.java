/*
 * Tests that SortedHashNode derives keys deterministically and that advancing one source also
 * moves the sources chained after it.
 */
package com.intellij.ide.hashing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SortedHashNodeTest
{
	@Test
	public void sameInputsDeriveTheSameKey()
	{
		// Two pairs built from identical seeds and advanced by the same amount must match, while
		// different seeds must give a different key.
		long first = SortedHashNode.createPair(-2190202272308322869L, 4484738469602797850L, null).advance(211865072398232L);
		long second = SortedHashNode.createPair(-2190202272308322869L, 4484738469602797850L, null).advance(211865072398232L);
		assertEquals(first, second);
		assertNotEquals(first, SortedHashNode.createPair(3047311459564250139L, 3975259712384677565L, null).advance(211865072398232L));
	}

	@Test
	public void advanceMovesTheChainedSourcesToo()
	{
		StringSource pair = SortedHashNode.createPair(1530444485165986451L, -1444817502337758632L, "extra");
		StringSource last = SortedHashNode.getOrCreate(4484738469602797850L);
		// Chains last after pair, so pair.advance also moves last, and a later advance(0) on last
		// returns a value different from before.
		pair.append(last);
		long before = last.advance(0);
		pair.advance(0x00ffffffffffff00L);
		assertNotEquals(before, last.advance(0));
	}
}
