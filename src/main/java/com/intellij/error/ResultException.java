/*
 * Checked exception with no-argument and cause constructors, plus one static string table that is
 * set and read globally.
 */
package com.intellij.error;

public class ResultException extends Exception
{
	public ResultException ()
	{
		super ();
	}
	
	public ResultException ( Throwable cause )
	{
		super ( cause );
	}
	
	public static void setTable ( String[] table )
	{
		ResultException.table = table;
	}
	
	public static String[] getTable ()
	{
		return table;
	}
	
	/**
	 * Shared by the whole class; setTable stores the given array itself.
	 */
	private static String[] table;
	
	static
	{
		String[] table = ResultException.getTable ();
		if ( table != null )
		{
			setTable ( new String[5] );
		}
	}
}
