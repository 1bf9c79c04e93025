/*
 * Signs random content through CertCipher.transform and checks both halves of the result. The
 * first half must verify as SHA256withRSA under the certificate key. The second must be a digested
 * container holding "SIGNED", the content in DATA frames, then a RESULT frame with the signature
 * and a TAG frame with the certificate. The class also checks the argument and state checks of
 * transform, FrameWriter and CryptoHandle.
 */
package ru.branora.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Random;

import org.junit.jupiter.api.Test;

class TransformTest {

    /** Reads one frame: the byte type - 1, the length low byte first, the bytes. */
    static byte[] frame(ByteArrayInputStream in, int type) throws Exception {
        // The type byte is stored one lower than the FrameType code, so a DATA frame starts with
        // 0.
        assertEquals(type - 1, in.read());
        // Shift binds tighter than |, so the first byte is the low one: 0xFD then 0x3F give
        // 0x3FFD, which is 16381.
        int length = in.read() | in.read() << 8;
        return in.readNBytes(length);
    }

    @Test
    void signsContentIntoFramedDigestedContainer() throws Exception {
        // 33262 bytes, which the loop below expects as exactly three DATA frames whose joined
        // bytes equal the content.
        byte[] content = new byte[2 * 16381 + 500];
        new Random(11).nextBytes(content);
        CertCipher cipher = new CertCipher();
        cipher.open(CertCipherTest.STORE, CertCipherTest.PIN);
        cipher.setAlias("first");
        X509Certificate certificate = cipher.getCertificate();

        ByteArrayPair pair = cipher.transform(content);
        cipher.close();

        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(certificate.getPublicKey());
        verifier.update(content);
        assertTrue(verifier.verify(pair.getFirst()));

        ByteArrayInputStream in = new ByteArrayInputStream(StreamEncryptorTest.readDigested(pair.getSecond()));
        assertArrayEquals("SIGNED".getBytes(StandardCharsets.UTF_8), in.readNBytes(6));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < 3; i++) {
            data.write(frame(in, FrameType.DATA));
        }
        assertArrayEquals(content, data.toByteArray());
        assertArrayEquals(pair.getFirst(), frame(in, FrameType.RESULT));
        assertArrayEquals(certificate.getEncoded(), frame(in, FrameType.TAG));
        // No bytes may follow the TAG frame.
        assertEquals(0, in.available());
    }

    @Test
    void needsContentAnOpenContainerAndAnAlias() {
        CertCipher cipher = new CertCipher();
        assertThrows(NullPointerException.class, () -> cipher.transform(null));
        // Without an open container, and then with the container open but no alias set, transform
        // fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> cipher.transform(new byte[1]));
        cipher.open(CertCipherTest.STORE, CertCipherTest.PIN);
        assertThrows(IllegalStateException.class, () -> cipher.transform(new byte[1]));
        cipher.close();
    }

    @Test
    void rejectsBadFramesAndSignatureInput() {
        // A DATA frame of 0x3FFE (16382) bytes is too long.
        assertThrows(IllegalArgumentException.class, () -> new FrameWriter(FrameType.DATA, new byte[0x3FFE], 1));
        assertThrows(IllegalArgumentException.class, () -> new FrameWriter(FrameType.DATA, new byte[1], 1).writeTo(null));
        CryptoHandle handle = new CryptoHandle(0L);
        assertThrows(IllegalArgumentException.class, () -> handle.setTag(""));
        assertThrows(IllegalArgumentException.class, () -> handle.writeBuffer(new byte[1], 0));
    }
}
