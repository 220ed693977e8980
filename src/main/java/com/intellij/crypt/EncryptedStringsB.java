/*
 * Resolves a small integer index to a string held under two layers of DES encryption. Loading the
 * class decrypts two packed inputs, split into length-prefixed chunks, with a key derived from the
 * class seed, and stores the results as per-entry ciphertexts. lookup combines the caller's seed
 * with the class seed and a per-index constant, and decrypt turns that into a slot and a DES key.
 * The second layer is decrypted only on the first request for a slot and kept in cache, while
 * cipherCache gives each thread its own cipher objects.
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

public class EncryptedStringsB {
  /**
   * Class-level seed computed at load; it is XORed into the initializer key and into every key
   * that lookup builds.
   */
  private static final long seed = SortedHashNode.createPair(1530444485165986451L, -1444817502337758632L, null).advance(121433701558355L);

  /**
   * Nine second-layer ciphertexts, set once by the static initializer.
   */
  private static final String[] strings;

  /**
   * Decrypted plaintexts by slot; null means not yet requested.
   */
  private static final String[] cache;

  /**
   * Thread id to an Object[3] of Cipher, SecretKeyFactory and IvParameterSpec, so a Cipher is
   * never initialised by two threads at once through this map entry.
   */
  private static final Map cipherCache = new HashMap(13);

  static {
    try {
      long key = seed ^ 0x31ebf4da3a0eL;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] data = new byte[8];
      data[0] = (byte) (key >>> 56);
      for (int i = 1; i < 8; i++) {
        data[i] = (byte) ((key << (i * 8)) >>> 56);
      }
      cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(new DESKeySpec(data)), new IvParameterSpec(new byte[8]));
      // Nine slots shared by both loops; count carries over from the first input into the second.
      String[] decoded = new String[9];
      int count = 0;

      // Each chunk is preceded by a char holding its length; the first length is given here
      String input = "";
      int inputLength = input.length();
      // A char of value 32 is the length of the first chunk; later lengths are read from the input
      // itself.
      char chunkLength = ' ';
      int pos = -1;
      // With first length 32, chars 0–31 form chunk one, char 32 holds the next length n, and the
      // next chunk is chars 33 to 32+n; the loop ends once pos reaches the end.
      while (true) {
        pos++;
        // ISO-8859-1 turns each char into exactly one byte, so the chunk is passed to doFinal as
        // raw ciphertext.
        decoded[count++] = decodeModifiedUtf8(cipher.doFinal(input.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
        if ((pos += chunkLength) >= inputLength) {
          break;
        }
        chunkLength = input.charAt(pos);
      }

      String secondInput = "";
      int secondInputLength = secondInput.length();
      char secondChunkLength = ' ';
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
      cache = new String[9];
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Hands back the same exception, so lookup rethrows an IllegalArgumentException from decrypt as
   * is.
   */
  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

  /**
   * Valid indices are 0 to 7; anything else reaches the exception after the switch.
   */
  public static String lookup(long seed0, int index) {
    long key = seed ^ seed0;
    try {
      switch (index) {
        case 0:
          return decrypt(0x4003, key ^ 0x72828d587c347261L);
        case 1:
          return decrypt(0x4c04, key ^ 0x33b0652b1317fe65L);
        case 2:
          return decrypt(0x5884, key ^ 0x5b218685ad2aeae2L);
        case 3:
          return decrypt(0x1c65, key ^ 0x611c2ae41409ae06L);
        case 4:
          return decrypt(0x19a, key ^ 0x5806da0efbc33fdL);
        case 5:
          return decrypt(0x39d3, key ^ 0x17f16f11368d8bb3L);
        case 6:
          return decrypt(0x57b9, key ^ 0x6f68e974255be5ddL);
        case 7:
          return decrypt(0x49e6, key ^ 0x65b048bf17847b83L);
      }
    }
    catch (IllegalArgumentException e) {
      throw unwrap(e);
    }
    // The message is a decrypted entry followed by the rejected index.
    throw new IllegalArgumentException(decrypt(0x60af, key ^ 0x296695a7feed2c5L) + index);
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
      // Slot = index XOR low 15 bits of key XOR a fixed constant; only the expected seed0 gives
      // the slot the entry was stored under, and another can land outside the nine-entry arrays.
      int cacheIndex = (int) (key & 0x7fff);
      index ^= cacheIndex;
      index ^= 0x5f06;

      // First request for a slot decrypts and stores; later ones return the stored value.
      if (cache[index] == null) {
        Object[] data;
        {
          try {
            // Each thread looks up, and on a miss creates, its own cipher objects.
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

        // Splits key big-endian into the eight DES key bytes, most significant first.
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
      // Any failure, such as bad padding from a wrong key, is rethrown unchanged.
      throw rethrow(e);
    }
  }

  /**
   * Erasure makes the cast to T unchecked, so checked exceptions pass through without a throws
   * clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
