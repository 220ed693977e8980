/*
 * Turns a year, month and day into a Date through a Calendar whose time zone id is decrypted once
 * at class load. The static initializer derives an eight-byte DES key from the class seed,
 * decrypts the zone id with it and interns the result, so both createDate overloads can rely on it
 * afterwards. The seed-taking overload builds the zone's Calendar and hands it to the Calendar
 * overload.
 */
package com.intellij.crypt;

import com.intellij.ide.hashing.SortedHashNode;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateFactory {
  /**
   * Computed once at class load; the key used in the static initializer is this value XORed with a
   * further constant.
   */
  private static final long seed = SortedHashNode.createPair(-2190202272308322869L, 4484738469602797850L, null).advance(211865072398232L);

  private static final String timeZoneId;

  /**
   * Builds a fresh Calendar in the decrypted zone with Locale.US on every call, so callers never
   * share calendar state through this overload.
   */
  public static Date createDate(int year, int month, int day, long seed0) {
    long key = seed ^ seed0;

    return createDate(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
  }

  /**
   * Mutates the given calendar; clear() drops every field, including time of day, so the result is
   * midnight of that day in the calendar's zone, and month is zero-based as Calendar.set expects
   * (0 is January).
   */
  public static Date createDate(int year, int month, int day, Calendar calendar) {
    calendar.clear();
    calendar.set(year, month, day);

    return calendar.getTime();
  }

  /**
   * Decodes one-, two- and three-byte sequences; chars never outnumber bytes, so sizing result to
   * the input length is enough. Example: bytes C3 A9 give ((0xC3 & 0x1F) << 6) | (0xA9 & 0x3F) =
   * 0xC0 | 0x29 = 0xE9.
   */
  private static String decodeModifiedUtf8(byte[] array) {
    char[] result = new char[array.length];
    int o = 0;
    for (int i = 0, l = array.length; i < l; i++) {
      int c1 = 0xff & array[i];
      if (c1 < 0xC0) {
        result[o++] = (char) c1;
      }
      else if (c1 < 0xE0) {
        result[o++] = (char) (((((char) (c1 & 0x1F)) << 6) |
                               ((char) (array[++i] & 0x3F))));
      }
      else if (i < l - 2) {
        result[o++] = (char) (((((char) (c1 & 0x0F)) << 12) |
                               ((((char) (array[++i] & 0x3F))) << 6) |
                               ((char) (array[++i] & 0x3F))));
      }
    }
    return new String(result, 0, o);
  }

  static {
    try {
      long key = seed ^ 0xc5aa5eb707bL;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] data = new byte[8];
      // The key is split big-endian: 0x0102030405060708 becomes bytes 01 02 03 04 05 06 07 08.
      data[0] = (byte) (key >>> 56);
      for (int i = 1; i < 8; i++) {
        data[i] = (byte) ((key << (i * 8)) >>> 56);
      }
      cipher.init(Cipher.DECRYPT_MODE,  keyFactory.generateSecret(new DESKeySpec(data)), new IvParameterSpec(new byte[8]));
      // ISO-8859-1 maps each char 0–255 to exactly one byte, so the string literal carries the raw
      // ciphertext.
      timeZoneId = decodeModifiedUtf8(cipher.doFinal("".getBytes("ISO-8859-1"))).intern();
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * The cast to T is erased, so any Throwable, checked or not, propagates unchanged without a
   * throws clause; the return type lets callers write "throw rethrow(e)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
