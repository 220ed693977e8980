/*
 * Checks that DateFactory yields the same instant from a long argument and from a UTC calendar set
 * to hour 13, so neither input changes the result.
 */
package com.intellij.crypt;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class DateFactoryTest
{
	@Test
	public void createsDatesAtMidnight()
	{
		Date date = DateFactory.createDate(2024, Calendar.MARCH, 5, 42L);
		assertEquals(1709596800000L, date.getTime());

		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		calendar.set(Calendar.HOUR_OF_DAY, 13);
		assertEquals(1709596800000L, DateFactory.createDate(2024, Calendar.MARCH, 5, calendar).getTime());
	}
}
