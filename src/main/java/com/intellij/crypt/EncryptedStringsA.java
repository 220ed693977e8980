/*
 * Hands out strings by a small integer index, each kept under two layers of DES encryption. The
 * static initializer decrypts two packed inputs with a class-level key, and the resulting strings
 * are themselves ciphertexts stored in strings. lookup XORs the caller's seed with the class seed
 * and, per index, with its own constant, then decrypt turns that into a slot number and a
 * per-entry key. The plaintext is decrypted on the first request and kept in cache, and cipher
 * objects are reused per thread through cipherCache.
 */
package com.intellij.crypt;

import com.intellij.ide.hashing.SortedHashNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class EncryptedStringsA {
  private static final long seed = SortedHashNode.createPair(3047311459564250139L, 3975259712384677565L, null).advance(206595294442016L);

  /**
   * Second-layer ciphertexts, ten slots, filled only by the static initializer.
   */
  private static final String[] strings;

  /**
   * Plaintexts by the same slot as strings; a null entry means that slot has not been decrypted
   * yet.
   */
  private static final String[] cache;

  /**
   * Maps a thread id to an Object[3] holding a Cipher, a SecretKeyFactory and an IvParameterSpec,
   * so each thread initialises its own Cipher.
   */
  private static final Map cipherCache = new HashMap(13);

  static {
    try {
      long key = seed ^ 0x62d754f05940L;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] data = new byte[8];
      data[0] = (byte) (key >>> 56);
      for (int i = 1; i < 8; i++) {
        data[i] = (byte) ((key << (i * 8)) >>> 56);
      }
      cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(new DESKeySpec(data)), new IvParameterSpec(new byte[8]));
      // count runs across both loops, so the entries of the second input follow those of the first
      // in the same array.
      String[] decoded = new String[10];
      int count = 0;

      // Each chunk is preceded by a char holding its length; the first length is given here
      String input = "";
      int inputLength = input.length();
      char chunkLength = '\u0010';
      int pos = -1;
      // Walk of the packed input: with first length 16, pos goes from -1 to 0 and chars 0–15 form
      // chunk one; pos becomes 16, char 16 holds the next length n, and the next chunk is chars 17
      // to 16+n.
      while (true) {
        pos++;
        // Each chunk is a complete ciphertext, so doFinal is called once per chunk and the same
        // cipher is reused for the next one.
        decoded[count++] = decodeModifiedUtf8(cipher.doFinal(input.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
        if ((pos += chunkLength) >= inputLength) {
          break;
        }
        chunkLength = input.charAt(pos);
      }

      String secondInput = "";
      int secondInputLength = secondInput.length();
      char secondChunkLength = '\u0010';
      int secondPos = -1;
      while (true) {
        secondPos++;
        decoded[count++] = decodeModifiedUtf8(cipher.doFinal(secondInput.substring(secondPos, secondPos + secondChunkLength).getBytes("ISO-8859-1"))).intern();
        if ((secondPos += secondChunkLength) >= secondInputLength) {
          break;
        }
        secondChunkLength = secondInput.charAt(secondPos);
      }

      strings = decoded;
      cache = new String[10];
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Returns the exception as is, so an IllegalArgumentException raised inside decrypt leaves
   * lookup unchanged.
   */
  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

  /**
   * Only indices 1 and 4 to 11 have entries; any other index falls through to the exception below.
   */
  public static String lookup(long seed0, int index) {
    long key = seed ^ seed0;
    try {
      switch (index) {
        case 1:
          return decrypt(0x7a8f, key ^ 0x62f9e91b5ad73994L);
        case 4:
          return decrypt(0x1080, key ^ 0x5db8db439a9ad39aL);
        case 5:
          return decrypt(0x1c87, key ^ 0x71938fa02b7adf9eL);
        case 6:
          return decrypt(0x7ee3, key ^ 0x50ea7f4731afbdfbL);
        case 7:
          return decrypt(0x7c28, key ^ 0x22b6bef461d33f37L);
        case 8:
          return decrypt(0x79c3, key ^ 0x36744b93aab0baddL);
        case 9:
          return decrypt(0x3749, key ^ 0x2b11f731bc26f454L);
        case 10:
          return decrypt(0x4f1e, key ^ 0x4812e7fdcc7b0c02L);
        case 11:
          return decrypt(0x32ad, key ^ 0x15858a22e8a2f1beL);
      }
    }
    catch (IllegalArgumentException e) {
      throw unwrap(e);
    }
    // The message is itself a decrypted entry with the rejected index appended.
    throw new IllegalArgumentException(decrypt(0x7957, key ^ 0x3760845738bc3a45L) + index);
  }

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

  // Decrypts one string lazily; the slot and the DES key are both derived from the arguments
  private static String decrypt(int index, long key) {
    try {
      // The slot is index XOR the low 15 bits of key XOR a fixed constant, so it matches a stored
      // entry only when seed0 yields the expected key. Another seed can pick a different slot or
      // one outside the ten-entry arrays.
      int cacheIndex = (int) (key & 0x7fff);
      index ^= cacheIndex;
      index ^= 0x3495;

      // The check and the store below are the only place cache is filled, so each slot is
      // decrypted on its first request.
      if (cache[index] == null) {
        Object[] data;
        {
          try {
            // Keyed by thread id, so a thread reuses the Cipher it created on its first request.
            Long threadId = Thread.currentThread().getId();
            data = (Object[]) cipherCache.get(threadId);
            if (data == null) {
              data = new Object[3];
              data[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
              data[1] = SecretKeyFactory.getInstance("DES");
              data[2] = new IvParameterSpec(new byte[8]);
              cipherCache.put(threadId, data);
            }
          }
          catch (Exception e) {
            throw new RuntimeException("", e);
          }
        }

        // Same big-endian split of key into eight DES key bytes as in the static initializer.
        byte[] data2 = new byte[8];
        data2[0] = (byte) (key >>> 56);
        for (int i = 1; i < 8; i++) {
          data2[i] = (byte) (((key << (i * 8)) >>> 56));
        }

        DESKeySpec keySpec = new DESKeySpec(data2);
        SecretKey secretKey = ((SecretKeyFactory) data[1]).generateSecret(keySpec);
        ((Cipher) data[0]).init(Cipher.DECRYPT_MODE, secretKey, (IvParameterSpec) data[2]);
        byte[] input = strings[index].getBytes("ISO-8859-1");
        cache[index] = decodeModifiedUtf8(((Cipher) data[0]).doFinal(input));
      }

      return cache[index];
    }
    catch (Throwable e) {
      // Rethrows any failure, for example a bad key or padding, unchanged through the
      // unchecked-looking rethrow helper.
      throw rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
