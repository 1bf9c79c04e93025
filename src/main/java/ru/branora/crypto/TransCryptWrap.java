package ru.branora.crypto;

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
}
