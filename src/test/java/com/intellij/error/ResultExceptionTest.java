/*
 * Checks that ResultException stores and returns the very array it is given, then resets the
 * static table to null so other tests find it empty.
 */
package com.intellij.error;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ResultExceptionTest
{
	@Test
	public void holdsTheTableItIsGiven()
	{
		assertNull(ResultException.getTable());
		String[] table = { "a", "b" };
		ResultException.setTable(table);
		assertSame(table, ResultException.getTable());
		ResultException.setTable(null);
	}
}
