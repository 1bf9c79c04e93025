/*
 * Tests that CertCipher opens a PKCS#12 store with a PIN, lists its aliases, gives the certificate
 * of a chosen alias and closes. It also checks that empty names, an empty PIN and a wrong PIN are
 * rejected, and that reading before open fails with IllegalStateException.
 */
package ru.branora.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CertCipherTest {

    /**
     * The store folder comes from the transcrypt.stores system property, which the build must set;
     * the other test classes reuse STORE and PIN.
     */
    static final String STORE = Path.of(System.getProperty("transcrypt.stores"), "demo.p12").toString();
    static final char[] PIN = "demo-pin".toCharArray();

    @Test
    void opensListsReadsAndCloses() {
        CertCipher cipher = new CertCipher("transcrypt");
        cipher.open(STORE, PIN);
        assertTrue(cipher.isOpen());
        assertArrayEquals(new String[] {"first", "second"}, cipher.getChain());
        // Until setAlias is called no alias is selected, so getCertificate gives null rather than
        // throwing.
        assertNull(cipher.getCertificate());

        cipher.setAlias("second");
        assertEquals("CN=Branora Demo Second,O=Branora", cipher.getCertificate().getSubjectX500Principal().getName());

        cipher.close();
        assertFalse(cipher.isOpen());
    }

    @Test
    void rejectsEmptyNamesAndPassword() {
        assertThrows(IllegalArgumentException.class, () -> new CertCipher(""));
        CertCipher cipher = new CertCipher();
        assertThrows(IllegalArgumentException.class, () -> cipher.open("", PIN));
        assertThrows(IllegalArgumentException.class, () -> cipher.open(STORE, new char[0]));
        // A wrong PIN comes out as IOException, and none of these failed opens leaves the cipher
        // open.
        assertThrows(IOException.class, () -> cipher.open(STORE, "wrong-pin".toCharArray()));
        assertFalse(cipher.isOpen());
    }

    @Test
    void needsAnOpenContainer() {
        CertCipher cipher = new CertCipher();
        assertThrows(IllegalStateException.class, cipher::getChain);
        assertThrows(IllegalStateException.class, () -> cipher.setAlias("first"));
        assertThrows(IllegalStateException.class, cipher::getCertificate);
    }
}
