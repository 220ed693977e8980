/*
 * Checks that ResourceStrings reports disabled only after setReady(false); the finally block
 * restores readiness so later tests start from the same static state.
 */
package com.intellij.crypt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResourceStringsTest
{
	@Test
	public void disabledOnlyWhenNotReady()
	{
		assertFalse(ResourceStrings.isDisabled());
		ResourceStrings.setReady(false);
		try
		{
			assertTrue(ResourceStrings.isDisabled());
		}
		finally
		{
			ResourceStrings.setReady(true);
		}
	}
}
