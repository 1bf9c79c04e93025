/*
 * Declares native entry points that list key stores, load one into a long handle and later unload
 * it, read aliases and certificates, select a private key and sign data through that handle, plus
 * a Base64 decoding helper.
 */
package ru.branora.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class TransCryptWrap {
    public static native String[] getAvailableKeyStores();
    public static native long loadKeystore(String storeName, String providerName);
    public static native void unloadKeystore(long pkeyStorePtr);
    public static native String[] getKeyAliases(long pkeyStorePtr);
    public static native byte[] getCertificateAsArrayOfByte(long pkeyStorePtr, String alias);
    public static native void initSignature(long pkeyStorePtr);
    public static native void updateSignature(long pkeyStorePtr, byte[] input, int offset);
    public static native byte[] getSignatureValue(long pkeyStorePtr);
    public static native void selectPrivateKey(long pkeyStorePtr, String alias);

    /**
     * Decodes the Base64 texts of the project into UTF-8 strings.
     */
    public static final class AlgorithmNames {
        public static String decode(String text) {
            // Invalid Base64 makes the decoder throw IllegalArgumentException.
            return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        }
    }
}
