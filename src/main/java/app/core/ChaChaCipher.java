package app.core;

import app.crypto.ChaChaUtil;
import app.crypto.CipherUtil;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/** Base class for ciphers with a 32-byte key. */
public abstract class ChaChaCipher {
  public ChaChaCipher(int counter, String initialCounter) {
    this.counter = counter;
    this.key = initialCounter;
  }

  /** the length that the nonce must have. */
  public abstract int nonceLength();

  /**
   * initialize the block counter of the cipher to counter and the key to the words of key.
   */
  public ChaChaCipher(byte[] key, int counter) throws InvalidKeyException {
    // Exactly 32 bytes; any other length is rejected before the key is stored.
    if (key.length != 32) {
      throw new InvalidKeyException("The key length in bytes must be 32.");
    }
    this.key = ChaChaUtil.bytesToWords(key);
    this.counter = counter;
  }

  /**
   * Builds the block state from the nonce words and the block count.
   *
   * @param preState the nonce as words
   * @param blockCount the block count
   * @return the block state (at least 16 ints)
   */
  public abstract int[] permute(int[] preState, int blockCount);

  public int counter;
  public Serializable key;

  /**
   * Writes in XORed with the keystream for nonce into out, one 64-byte block at a time, starting
   * at the block counter.
   *
   * @param nonce the nonce, of length nonceLength()
   * @param out the output buffer
   * @param in the input buffer
   */
  public final void process(byte[] nonce, ByteBuffer out, ByteBuffer in)
      throws GeneralSecurityException {
    if (nonce.length != this.nonceLength()) {
      throw new GeneralSecurityException("The nonce length (in bytes) must be " + this.nonceLength());
    }
    int remain = in.remaining();

    int sz = 64;  // block size in bytes
    // One block more than the full ones; the last covers remain % 64 bytes. For 130 bytes: 3
    // blocks, 2 full, then 2 bytes. For 128: 3 blocks, and the last XORs 0 bytes.
    int blocks = remain / sz + 1;
    for (int i = 0; i < blocks; i++) {
      // Block i uses counter + i. The counter field itself is never advanced here.
      ByteBuffer keyStreamOut = keyStreamBlock(counter + i, nonce);

      // The last block only covers the remaining bytes
      if (i == blocks - 1) {
        CipherUtil.xorBlock(out, in, keyStreamOut, remain % 64);
      } else {
        CipherUtil.xorBlock(out, in, keyStreamOut, sz);
      }
    }
  }

  public final ByteBuffer keyStreamBlock(int counter, byte[] nonce) {

    // Convert the nonce to words
    int[] preState = ChaChaUtil.bytesToWords(nonce);

    // Build the block state
    int[] state = permute(preState, counter);

    // Copy the state
    int[] workingState = state.clone();

    // Perform the rounds
    ChaChaUtil.shuffleRounds(workingState);

    // Add workingState to state
    for (int i = 0; i < state.length; i++) {
      // Int addition wraps, so each word is summed mod 2^32.
      state[i] += workingState[i];
    }

    // Return the first 16 words as 64 bytes
    ByteBuffer keyStreamOut = ByteBuffer.allocate(16 * 4).order(ByteOrder.LITTLE_ENDIAN);
    // Only the first 16 words become the 64 output bytes, even if permute returns more.
    keyStreamOut.asIntBuffer().put(state, 0, 16);

    return keyStreamOut;
  }
}
