/*
 * Builds a static key when the class loads, then a static initializer uses it to decrypt the date
 * pattern that dateToInt formats dates with. The initializer sets the ready flag before any cipher
 * work, and isDisabled reports the opposite of that flag. Any throwable during decryption is
 * thrown on through a generic cast, so checked exceptions can leave the initializer undeclared.
 */
package com.intellij.crypt;

import base.errors.CoreException;

import com.intellij.ide.hashing.SortedHashNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ResourceStrings
{
	/**
	 * Computed once at class load; the initializer XORs it with a constant to get the DES key
	 * bits.
	 */
	private static final long key = SortedHashNode.createPair ( -5542436426249980645L, 144046477026449684L, null ).advance ( 10465313551687L );
	private static final String datePattern;
	
	// Decrypts the date pattern with a DES key derived from the class key
	static
	{
		try
		{
			// Set before the cipher work starts.
			setReady ( true );
			Cipher c = Cipher.getInstance ( "DES/CBC/PKCS5Padding" );
			SecretKeyFactory kf = SecretKeyFactory.getInstance ( "DES" );
			long k = key ^ 0xbb3a1a00f7bL;
			// Splits the 64-bit value into eight bytes, most significant first: byte i is k
			// shifted left by 8*i, then right by 56, so 0x0102030405060708 gives 01 through 08.
			byte[] kb = new byte[]{ ( byte ) ( k >>> 56 ), 0, 0, 0, 0, 0, 0, 0 };
			for ( int i = 1; i < 8; i++ )
			{
				kb [ i ] = ( byte ) ( k << ( i * 8 ) >>> 56 );
			}
			
			// An all-zero eight-byte IV matches the DES block size that CBC mode needs.
			c.init ( Cipher.DECRYPT_MODE, kf.generateSecret ( new DESKeySpec ( kb ) ), new IvParameterSpec ( new byte[8] ) );
			datePattern = decodeModifiedUtf8 ( c.doFinal ( "".getBytes ( "ISO-8859-1" ) ) ).intern ();
		}
		catch ( Throwable x )
		{
			throw rethrow ( x );
		}
	}
	
	private static boolean ready;
	
	public static int dateToInt ( Date date, int alg, char id, short duration )
	{
		// The mixed key value is computed but not used
		long l = ( ( ( long ) alg << 32 ) | ( long ) id << 48 >>> 32 | ( long ) duration << 48 >>> 48 ) ^ key;
		// Formats in the US locale and parses the text as a decimal int, so a pattern producing
		// non-digits makes Integer.valueOf throw NumberFormatException.
		return Integer.valueOf ( new SimpleDateFormat ( datePattern, Locale.US ).format ( date ) );
	}
	
	/**
	 * Bytes below 0xC0 map straight to chars, and 0xC0 to 0xDF start two-byte sequences, so 0xC3
	 * 0xA9 gives (0x03<<6)|0x29 = 0xE9; the char array needs at most one slot per byte.
	 */
	private static String decodeModifiedUtf8 ( final byte[] bytes )
	{
		final int size = bytes.length;
		final char[] charArray = new char[size];
		int arrayIndex = 0;
		for ( int byteIndex = 0; byteIndex < size; ++byteIndex )
		{
			final int ch = bytes[byteIndex] & 0xff;
			if ( ch < 0xC0 )
			{
				charArray[arrayIndex++] = ( char ) ( ch );
			}
			else if ( ch < 0xE0 )
			{
				charArray[arrayIndex++] = ( char ) ( ( ( ch & 0x1F ) << 6 ) | ( bytes[++byteIndex] & 0x3F ) );
			}
			else
			{
				// A truncated three-byte sequence near the end is skipped
				if ( byteIndex >= size - 2 )
				{
					continue;
				}
				charArray[arrayIndex++] = ( char ) ( ( ( ch & 0xF ) << 12 ) | ( ( bytes[++byteIndex] & 0x3F ) << 6 ) | ( bytes[++byteIndex] & 0x3F ) );
			}
		}
		return new String ( charArray, 0, arrayIndex );
	}
	
	public static void setReady ( boolean ready )
	{
		ResourceStrings.ready = ready;
	}
	
	public static boolean isReady ()
	{
		return ready;
	}
	
	/**
	 * Returns true only when the ready flag is false.
	 */
	public static boolean isDisabled ()
	{
		boolean state = isReady ();
		try
		{
			if ( !state )
			{
				return true;
			}
			return false;
		}
		catch ( CoreException x )
		{
			throw unwrap ( x );
		}
	}
	
	private static CoreException unwrap ( CoreException ce )
	{
		return ce;
	}
	
	/**
	 * The unchecked cast to T lets any throwable be thrown without being declared, and the
	 * RuntimeException return type lets callers write throw rethrow(x).
	 */
	private static <T extends Throwable> RuntimeException rethrow ( Throwable t ) throws T
	{
		throw ( T ) t;
	}
}
