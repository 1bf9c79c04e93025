/*
 * Runs Main.main with stdout and stderr captured, then checks the printed aliases, subject, hex
 * signature and Base64 container. With an empty store folder, the program must print a stack trace
 * instead of throwing out of main.
 */
package ru.branora.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    /** Runs Main.main and returns what it printed to System.out and System.err. */
    static String[] run() {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        try {
            // ISO-8859-1 maps every byte to one char, so the captured bytes decode back without
            // loss whatever Main writes.
            System.setOut(new PrintStream(printed, true, StandardCharsets.ISO_8859_1));
            System.setErr(new PrintStream(errors, true, StandardCharsets.ISO_8859_1));
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return new String[] {printed.toString(StandardCharsets.ISO_8859_1), errors.toString(StandardCharsets.ISO_8859_1)};
    }

    @Test
    void signsWithTheFirstAliasOfTheDemoStore() {
        String[] printed = run();
        List<String> lines = Arrays.asList(printed[0].split("\n"));

        assertEquals("", printed[1]);
        assertTrue(lines.contains("Alias: first") && lines.contains("Alias: second"));
        assertTrue(printed[0].contains("Subject: CN=Branora Demo First, O=Branora"));
        String hex = lines.get(lines.indexOf("Signature in hex:") + 1);
        // 512 lowercase hex digits inside brackets are 256 bytes, the size of a 2048-bit RSA
        // signature.
        assertTrue(hex.matches("\\[[0-9a-f]{512}\\]"), hex);
        byte[] container = Base64.getDecoder().decode(lines.get(lines.indexOf("Container in Base64:") + 1));
        // The container must start with the same DIGESTED header that StreamEncryptor writes.
        assertArrayEquals(StreamEncryptorTest.HEADER, Arrays.copyOf(container, StreamEncryptorTest.HEADER.length));
    }

    @Test
    void printsTheStackTraceWhenNoKeyStoreIsFound(@TempDir Path empty) {
        String stores = System.getProperty("transcrypt.stores");
        // Points the stores at an empty temp folder so no .p12 file is found; the finally block
        // restores the value so other tests still find demo.p12.
        System.setProperty("transcrypt.stores", empty.toString());
        try {
            String[] printed = run();
            assertTrue(printed[1].startsWith("java.lang.ArrayIndexOutOfBoundsException"), printed[1]);
            assertTrue(printed[1].contains("at ru.branora.crypto.Main.main"));
        } finally {
            System.setProperty("transcrypt.stores", stores);
        }
    }
}
