/*
 * Checks the digested stream format. StreamEncryptor with a Digester must write the DIGESTED
 * header, a big-endian int 1, the input bytes unchanged and a SHA-256 over the fixed text followed
 * by the data. The class also checks offset handling in Digester.update and the argument checks.
 */
package ru.branora.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

import org.junit.jupiter.api.Test;

class StreamEncryptorTest {

    static final byte[] HEADER = "DIGESTED".getBytes(StandardCharsets.UTF_8);
    static final byte[] DIGEST_TEXT = "Branora Security".getBytes(StandardCharsets.UTF_8);

    /** Reads header, int 1, the data and the digest of the text and the data; returns the data. */
    static byte[] readDigested(byte[] output) throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(output));
        assertArrayEquals(HEADER, in.readNBytes(HEADER.length));
        assertArrayEquals(new byte[] {0, 0, 0, 1}, in.readNBytes(4));
        // Everything between the 12 header bytes and the 32-byte SHA-256 tail is data; for the
        // 24699-byte input below, the output is 24743 bytes.
        byte[] data = in.readNBytes(output.length - HEADER.length - 4 - 32);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(DIGEST_TEXT);
        // The tail is taken with readAllBytes, so any extra trailing byte makes the digest
        // comparison fail.
        assertArrayEquals(digest.digest(data), in.readAllBytes());
        return data;
    }

    @Test
    void copiesDataBetweenHeaderAndDigest() throws Exception {
        // 24699 bytes is not a multiple of 8192; seed 7 gives the same bytes on each run.
        byte[] data = new byte[3 * 8192 + 123];
        new Random(7).nextBytes(data);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        new StreamEncryptor(new ByteArrayInputStream(data), output).process(new Digester());

        assertArrayEquals(data, readDigested(output.toByteArray()));
    }

    @Test
    void digestsTheSliceAtTheOffset() throws Exception {
        byte[] buffer = "skip-Hello".getBytes(StandardCharsets.UTF_8);
        Digester digester = new Digester();

        // Offset 5 skips "skip-" and length 5 takes "Hello", so the digest must equal that of
        // "Hello" alone.
        digester.update(buffer, 5, 5);

        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("Hello".getBytes(StandardCharsets.UTF_8)), digester.digestValue());
    }

    @Test
    void rejectsMissingStreamsAndEmptyText() {
        assertThrows(IllegalArgumentException.class, () -> new StreamEncryptor(null, new ByteArrayOutputStream()));
        assertThrows(IllegalArgumentException.class, () -> new StreamEncryptor(new ByteArrayInputStream(new byte[0]), null));
        assertThrows(IllegalArgumentException.class, () -> new Digester().updateText(""));
    }
}
