// Stand-in for the native TransCrypt library (the key-container host): libtranscrypt.so, built from
// transcrypt.c, hands each native method of ru.branora.crypto.TransCryptWrap to this class, which does
// the work with java.security over the PKCS#12 key stores in the folder named by -Dtranscrypt.stores.
package transcrypt;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Stream;

public final class TransCrypt {

    private static final Map<Long, Container> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    private static final class Container {
        final KeyStore store;
        final char[] password;
        PrivateKey key;
        Signature signature;

        Container(KeyStore store, char[] password) {
            this.store = store;
            this.password = password;
        }
    }

    private TransCrypt() {
    }

    public static String[] getAvailableKeyStores() throws IOException {
        try (Stream<Path> files = Files.list(Path.of(System.getProperty("transcrypt.stores")))) {
            return files.filter(file -> file.toString().endsWith(".p12")).map(Path::toString).sorted()
                    .toArray(String[]::new);
        }
    }

    public static long loadKeystore(String storeName, String password) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream input = Files.newInputStream(Path.of(storeName))) {
            store.load(input, password.toCharArray());
        }
        long handle = HANDLES.incrementAndGet();
        OPEN.put(handle, new Container(store, password.toCharArray()));
        return handle;
    }

    public static void unloadKeystore(long handle) {
        OPEN.remove(handle);
    }

    public static String[] getKeyAliases(long handle) throws KeyStoreException {
        KeyStore store = container(handle).store;
        List<String> aliases = new ArrayList<>();
        for (String alias : Collections.list(store.aliases())) {
            if (store.isKeyEntry(alias)) {
                aliases.add(alias);
            }
        }
        Collections.sort(aliases);
        return aliases.toArray(new String[0]);
    }

    public static byte[] getCertificateAsArrayOfByte(long handle, String alias) throws GeneralSecurityException {
        Certificate certificate = container(handle).store.getCertificate(alias);
        if (certificate == null) {
            throw new KeyStoreException("No certificate for alias " + alias);
        }
        return certificate.getEncoded();
    }

    public static void selectPrivateKey(long handle, String alias) throws GeneralSecurityException {
        Container container = container(handle);
        if (!(container.store.getKey(alias, container.password) instanceof PrivateKey key)) {
            throw new KeyStoreException("No private key for alias " + alias);
        }
        container.key = key;
    }

    public static void initSignature(long handle) throws GeneralSecurityException {
        Container container = container(handle);
        container.signature = Signature.getInstance("SHA256with" + container.key.getAlgorithm());
        container.signature.initSign(container.key);
    }

    public static void updateSignature(long handle, byte[] input, int length) throws GeneralSecurityException {
        container(handle).signature.update(input, 0, length);
    }

    public static byte[] getSignatureValue(long handle) throws GeneralSecurityException {
        return container(handle).signature.sign();
    }

    private static Container container(long handle) {
        Container container = OPEN.get(handle);
        if (container == null) {
            throw new IllegalStateException("No key store is open under handle " + handle);
        }
        return container;
    }
}
