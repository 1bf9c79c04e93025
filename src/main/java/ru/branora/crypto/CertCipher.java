package ru.branora.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicReferenceArray;

import ru.branora.crypto.TransCryptWrap.AlgorithmNames;

/**
 * Класс <code>CertCipher</code> обрабатывает содержимое с помощью открытого контейнера.
 * <br>
 * <b>Формат использования</b><br>
 * {@link #CertCipher()}<br>
 * {@link #CertCipher(String)}<br>
 * {@link #open(String, char[])}<br>
 * {@link #getChain()} [optional]<br>
 * {@link #setAlias(String)}<br>
 * {@link #transform(byte[])}<br>
 * if (needed) {@link #getCertificate()} [optional]<br>
 * {@link #close()}<br>
 */
public final class CertCipher {
    private long nativeHandle;
    private byte[] intermediate;
    private String alias;

    public CertCipher(String libraryName) {
        if(isLibraryNameEmpty(libraryName)) {
            throw new IllegalArgumentException(MessageStrings.decode("TGlicmFyeSBuYW1lIGlzIGVtcHR5"));
        }
        nativeHandle = 0L;
        loadLibrary(libraryName);
    }

    public CertCipher() {
        nativeHandle = 0L;
        loadDefaultLibrary(AlgorithmNames.decode("dHJhbnNjcnlwdA=="));
    }

    /**
     * Возвращает состояние контейнера для работы с закрытым ключем
     */
    public final Boolean isOpen() {
        return booleanOf(nativeHandle != 0L);
    }

    /**
     * Открывает контейнер для работы с закрытым ключем
     */
    public final void open(String containerName, char[] password) {
        if(isContainerNameEmpty(containerName)) {
            throw new IllegalArgumentException(MessageStrings.decode("Q29udGFpbmVyIG5hbWUgaXMgZW1wdHk="));
        }
        if(password.length == 0) {
            throw new IllegalArgumentException(MessageStrings.decode("UGFzc3dvcmQgaXMgZW1wdHk="));
        }

        nativeHandle = loadKeystore(containerName, new String(password));
    }

    /**
     * Закрывает контейнер для работы с закрытым ключем
     */
    public final void close() {
        if(nativeHandle != 0L) {
            unloadKeystore(nativeHandle);
            nativeHandle = 0L;
        }
    }

    /**
     * Возвращает цепочку открытого контейнера в виде массива строк.
     */
    public final String[] getChain() {
        if(nativeHandle == 0L) {
            throw new IllegalStateException(MessageStrings.decode("Q29udGFpbmVyIGlzIG5vdCBvcGVu"));
        }

        return (String[])getKeyAliases(nativeHandle);
    }

    /**
     * Устанавливает псевдоним сертификата
     */
    public final void setAlias(String alias) {
        if(nativeHandle == 0L) {
            throw new IllegalStateException(MessageStrings.decode("Q29udGFpbmVyIGlzIG5vdCBvcGVu"));
        }

        this.alias = alias;
        selectPrivateKey(nativeHandle, this.alias);
    }

    /**
     * Возвращает два массива байт:
     * <ol>
     * <li>дополнительный результат, сохраненный при шифровании содержимого</li>
     * <li>зашифрованное содержимое, обработанное {@link #encodeStream(byte[])}</li>
     * </ol>
     *
     * @see #encryptContent(byte[])
     * @see #encodeStream(byte[])
     */
    public final ByteArrayPair transform(byte[] content) {
        if (content == null) {
            throw new NullPointerException(AlgorithmNames.decode("Q29udGVudCBpcyBudWxs"));
        }
        if(nativeHandle == 0L) {
            throw new IllegalStateException(AlgorithmNames.decode("Q29udGFpbmVyIGlzIG5vdCBvcGVu"));
        }
        if(alias == null) {
            throw new IllegalStateException(AlgorithmNames.decode("QWxpYXMgaXMgbm90IHNldA=="));
        }
        if(isAliasEmpty(alias)) {
            throw new IllegalStateException(AlgorithmNames.decode("QWxpYXMgaXMgZW1wdHk="));
        }

        // intermediate is set by encryptContent, so it must run first
        byte[] encoded = encodeStream(encryptContent(content));
        return new ByteArrayPair(
                intermediate,
                encoded
        );
    }

    /**
     * Шифрует содержимое и сохраняет дополнительный результат шифрования в {@code intermediate}
     *
     * @param content содержимое
     * @return массив байт, являющийся результатом шифрования
     */
    private byte[] encryptContent(byte[] content) {
        try (
                ByteArrayInputStream input = new ByteArrayInputStream(content);
                ByteArrayOutputStream output = new ByteArrayOutputStream()
        ) {
            StreamEncryptor2 encryptor = new StreamEncryptor2(input, output);
            encryptStream(encryptor, new CryptoHandle(nativeHandle), alias);
            intermediate = (byte[])getResult(encryptor);
            return (byte[])encryptedBytes(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Обрабатывает входящее сообщение с помощью {@link Digester}
     *
     * @param content сообщение
     * @return результат обработки сообщения
     */
    private static byte[] encodeStream(byte[] content) {
        try (
                ByteArrayInputStream input = new ByteArrayInputStream(content);
                ByteArrayOutputStream output = new ByteArrayOutputStream()
        ) {
            process(
                    new StreamEncryptor(input, output),
                    new Digester()
            );

            return (byte[])digestedBytes(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Если название сертификата установлено, то возвращает сам сертификат, в противном случае, null.
     * <br>Если контейнер не открыт выбрасывает IllegalStateException.
     *
     * @return тот самый сертификат
     */
    public final X509Certificate getCertificate()

    {
        if (nativeHandle == 0L) {
            throw new IllegalStateException(AlgorithmNames.decode("Q29udGFpbmVyIGlzIG5vdCBvcGVu"));
        }

        if (alias == null) {
            return null;
        }

        byte[] certificate = (byte[])getCertificateBytes(nativeHandle, alias);
        ByteArrayInputStream input = new ByteArrayInputStream(certificate);
        return (X509Certificate)generateCertificate(certificateFactory(AlgorithmNames.decode("WC41MDk=")), input);

    }

    // bootstrap method of the call sites below; looked up by name in bootstrapHandle()
    private static Object St(Object $l, Object $n, Object $t, Object $s) {
        Object $callSite = null;
        int $state = 0, $sv0 = 0, $sv1 = 0, $sv2 = 0, $sv3 = 0;
        char[] $k, $data;
        Exception $ex = null;
        
        while ($state == 0) {
            try {
                switch ($state) {
                    case 0:
                        $callSite = null;
                        $k = null;
                        $sv0 = $sv1 = $sv2 = $sv3 = 0;

                        try { $k = ((String) $n).toCharArray(); }
                        catch (final Exception $se) {
                            $k = (char[]) $n;
                        }

                        final int[] $gk = new int[4];
                        $gk[0] = $k[0] & 0xFFFF | ($k[1] & 0xFFFF) << 16;
                        $gk[1] = $k[2] & 0xFFFF | ($k[3] & 0xFFFF) << 16;
                        $gk[2] = $k[4] & 0xFFFF | ($k[5] & 0xFFFF) << 16;
                        $gk[3] = $k[6] & 0xFFFF | ($k[7] & 0xFFFF) << 16;

                        try { $data = ((String) $s).toCharArray(); }
                        catch (final Exception $se) {
                            $data = (char[]) $s;
                        }

                        for (int $di = 0, $dl = $data.length; $di < $dl; ++$di) {
                            if ($di % 8 == 0) {
                                for (int $r = 0; $r <= 47; ++$r) {
                                    $sv1+= $sv0+($sv0<<6^$sv0>>8) + $gk[$r%4]+$r;
                                    $sv0+= $sv1+($sv1<<6^$sv1>>8) + $gk[$r%4]+$r;
                                    $sv3+= $sv2+($sv2<<6^$sv2>>8) + $gk[$r%4]+$r;
                                    $sv2+= $sv3+($sv3<<6^$sv3>>8) + $gk[$r%4]+$r;
                                }
                            }
                            switch ($di % 8) {
                                case 0: $data[$di] ^= $sv0 >> 16; break;
                                case 1: $data[$di] ^= $sv1; break;
                                case 2: $data[$di] ^= $sv2 >> 16; break;
                                case 3: $data[$di] ^= $sv3; break;
                                case 4: $data[$di] ^= $sv0 >> 16; break;
                                case 5: $data[$di] ^= $sv1; break;
                                case 6: $data[$di] ^= $sv2 >> 16; break;
                                case 7: $data[$di] ^= $sv3; break;
                            }
                        }
                        final Class $T = Class.forName(new String($data, 2, $data[1]));
                        final MethodHandle $target;
                        switch ($data[0]) {
                            case 184: $target = ((MethodHandles.Lookup) $l).findStatic($T, new String($data, $data[1] + 3, $data[$data[1]+2]), MethodType.fromMethodDescriptorString(
                                                                           new String($data, $data[1] + $data[$data[1]+2] + 3,$data.length - ($data[1] + $data[$data[1]+2] + 3)),
                                                                           CertCipher.class.getClassLoader())); break;
                            default:  $target = ((MethodHandles.Lookup) $l).findVirtual($T, new String($data, $data[1] + 3, $data[$data[1]+2]), MethodType.fromMethodDescriptorString(
                                                                                             new String($data, $data[1] + $data[$data[1]+2] + 3,$data.length - ($data[1] + $data[$data[1]+2] + 3)),
                                                                                             CertCipher.class.getClassLoader())); break;
                        }
                        return new ConstantCallSite($target.asType((MethodType) $t));

                    default: $state = 1;
                }
            } catch (final Exception $e) {
                $ex = $e;
                $state = 1;
            }
        }
        
        throw new BootstrapMethodError($ex);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable $e) throws E {
        throw (E)$e;
    }

    static private boolean isLibraryNameEmpty(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(0);

        if ($ln == null) {
            try { $ln = Linkage.keep(0, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "AYqUvj4C",  objectToBooleanType(), "\u7822\u47d1\u78fe\u47a0\u78e2\u47a0\u78ba\u47ad\u9cbf\u3fd5\u9cb9\u3f95\u9c8d\u3fcf\u9cac\u3fd2\u27d3\u05fd\u27ba\u05f3\u27ce\u05df\u27d0\u05ea\u30cb\u0241\u3097\u0211\u30e5"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(0, null, $e); }
        }
        
        try {
            return (boolean)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage $ln = null;

        $ln = Linkage.cells.get(1);

        if ($ln == null) {
            try { $ln = Linkage.keep(1, MethodHandles.lookup().findStatic(CertCipher.class, "St", bootstrapType()), null); }
            catch (final ReflectiveOperationException $re) { $ln = Linkage.keep(1, null, Linkage.failure($re)); }
            catch (final LinkageError $e) { $ln = Linkage.keep(1, null, $e); }
        }
        
        return (MethodHandle) $ln.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class<?>[]{
            Object.class, Object.class, Object.class, Object.class
        });

    }

    private static MethodType objectToBooleanType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{
            Object.class
        });

    }

    static private void loadLibrary(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(2);

        if ($ln == null) {
            try { $ln = Linkage.keep(2, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "10lmed73",  voidObjectType(), "\u6e41\u3843\u6e93\u3832\u6e8f\u3832\u6ed7\u383f\u8b80\u68c8\u8b86\u6888\u8bb2\u68df\u8b92\u68d2\u88c7\uc05a\u88a9\uc05b\u88cd\uc056\u88c6\uc07b\uce7a\u556e\uce61\u556d\uce61\u5575\uce3b\u5540\ufba9\u0629\ufbb5\u0629\ufbec\u0624\ufba2\u0626\ue0ac\ue7bd\ue098\ue7e6\ue0b9\ue7fb\ue0a5\ue7f5\u08b6\ube34\u08db"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(2, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType voidObjectType() {
        return MethodType.methodType(void.class, new Class<?>[]{
            Object.class
        });

    }

    static private void loadDefaultLibrary(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(3);

        if ($ln == null) {
            try { $ln = Linkage.keep(3, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "cREN1VlG",  voidObjectType(), "\u0298\ub783\u024a\ub7f2\u0256\ub7f2\u020e\ub7ff\uc59e\u5ee0\uc598\u5ea0\uc5ac\u5ef7\uc58c\u5efa\u9eaf\ufc87\u9ec1\ufc86\u9ea5\ufc8b\u9eae\ufca6\u68a0\u1b2e\u68bb\u1b2d\u68bb\u1b35\u68e1\u1b00\u9552\u5c51\u954e\u5c51\u9517\u5c5c\u9559\u5c5e\u0c73\ub192\u0c47\ub1c9\u0c66\ub1d4\u0c7a\ub1da\uea54\u2440\uea39"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(3, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    static private Boolean booleanOf(boolean value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(4);

        if ($ln == null) {
            try { $ln = Linkage.keep(4, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "g09nvJyu",  booleanToBoxedType(), "\u258c\ufaa6\u255e\ufad6\u2542\ufad6\u251a\ufadb\u753e\u98ef\u7538\u98af\u751d\u98ee\u7530\u98ed\uc296\uc3fb\uc29d\uc39d\uc285\uc3fb\uc29f\uc3ef\u479f\u6d52\u479c\u6d35\u47a0\u6d34\u47b6\u6d77\u9d19\ua2a0\u9d19\ua2f9\u9d14\ua2b7\u9d16\ua2b1\u93e9\ud738\u93a9\ud715\u93aa\ud71f\u93a7\ud714\u352d"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(4, null, $e); }
        }
        
        try {
            return (Boolean)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodType booleanToBoxedType() {
        return MethodType.methodType(Boolean.class, new Class<?>[]{
            boolean.class
        });

    }

    static private boolean isContainerNameEmpty(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(5);

        if ($ln == null) {
            try { $ln = Linkage.keep(5, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "m0BPpW5H",  objectToBooleanType(), "\u8da1\u686b\u8d7d\u681a\u8d61\u681a\u8d39\u6817\u63e8\u9a4c\u63ee\u9a0c\u63da\u9a56\u63fb\u9a4b\uc9d3\u8c36\uc9ba\u8c38\uc9ce\u8c14\uc9d0\u8c21\uf33c\u8554\uf360\u8504\uf312"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(5, null, $e); }
        }
        
        try {
            return (boolean)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    static private long loadKeystore(Object value0, Object value1) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(6);

        if ($ln == null) {
            try { $ln = Linkage.keep(6, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "4OpYq3CJ",  twoObjectsToLongType(), "\u71fe\uf79f\u7134\uf7ca\u7168\uf7dd\u7134\uf7de\u4a95\u4c5e\u4a89\u4c50\u4ad5\u4c52\u4a89\u4c48\u2ba5\uf294\u2bba\uf2ce\u2b81\uf292\u2bb4\uf28e\uf76c\u7e34\uf76d\u7e0e\uf76f\u7e03\uf748\u7e05\u18cf\u565c\u18a2\u5640\u18c1\u564d\u18ca\u5667\uc7b4\u38ae\uc7a2\u38a3\uc7be\u38a5\uc7b4\u38ff\u9731\u9a5d\u971c\u9a41\u971c\u9a18\u9711\u9a56\ud12a\u9426\ud16b\u9412\ud130\u9433\ud12d\u942f\u363b\u2487\u3610\u24d6\u363d\u24ca\u363d\u2493\u5b3a\uede7\u5b38\uede1\u5b79\uedd5\u5b22\uedf4\ue2c0\ubfb7\ue2ce\ubfe2\ue280\ubf93"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(6, null, $e); }
        }
        
        try {
            return (long)((CallSite) $ln.get()).getTarget().invokeExact(value0, value1);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType twoObjectsToLongType() {
        return MethodType.methodType(long.class, new Class<?>[]{
            Object.class, Object.class
        });

    }

    static private void unloadKeystore(long value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(7);

        if ($ln == null) {
            try { $ln = Linkage.keep(7, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "lVEoRcx0",  voidLongType(), "\u0118\ua225\u01d2\ua270\u018e\ua267\u01d2\ua264\u83d6\u9187\u83ca\u9189\u8396\u918b\u83ca\u9191\ufb10\u3018\ufb0f\u3042\ufb34\u301e\ufb01\u3002\u9cfe\u18d4\u9cff\u18ee\u9cfd\u18e3\u9cda\u18e5\uf1d5\u3e76\uf1ba\u3e73\uf1da\u3e6a\uf1db\u3e67\u83c1\u84b4\u83c0\u8486\u83d6\u848b\u83ca\u848d\u0ad5\u4e2e\u0afa\u4e2f\u0ae6"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(7, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType voidLongType() {
        return MethodType.methodType(void.class, new Class<?>[]{
            long.class
        });

    }

    static private Object getKeyAliases(long value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(8);

        if ($ln == null) {
            try { $ln = Linkage.keep(8, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "bQg8726k",  longToObjectType(), "\ua2f1\u4129\ua23b\u417c\ua267\u416b\ua23b\u4168\u9402\u9728\u941e\u9726\u9442\u9724\u941e\u973e\u5960\ua6de\u597f\ua684\u5944\ua6d8\u5971\ua6c4\ub647\uebf5\ub646\uebcf\ub644\uebc2\ub663\uebc4\ufd8d\ua9b9\ufde1\ua9ae\ufd89\ua9bd\ufda7\ua9ac\u5328\u105a\u533d\u1072\u5330\u1068\u5334\u1068\u40db\u276d\u40da\u277c\u40bf\u274d\u4092\u2751\ubde5\ube47\ubde8\ube09\ubdea\ube0f\ubdab\ube3b\u6f27\u69ec\u6f3a\u69f0\u6f34\u69a5"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(8, null, $e); }
        }
        
        try {
            return ((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType longToObjectType() {
        return MethodType.methodType(Object.class, new Class<?>[]{
            long.class
        });

    }

    static private void selectPrivateKey(long value0,Object value1) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(9);

        if ($ln == null) {
            try { $ln = Linkage.keep(9, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "9UY46NBW",  voidLongObjectType(), "\u8d6e\ubde4\u8da4\ubdb1\u8df8\ubda6\u8da4\ubda5\ua371\u048f\ua36d\u0481\ua331\u0483\ua36d\u0499\ue78a\u0f1e\ue795\u0f44\ue7ae\u0f18\ue79b\u0f04\uef11\u5d2d\uef10\u5d17\uef12\u5d1a\uef35\u5d1c\uc6ea\ucd3b\uc69b\ucd38\uc6ee\ucd27\uc6ee\ucd28\uaae3\u42f0\uaae5\u42c9\uaae1\u42c1\uaae3\u42c5\u532a\u746a\u5318\u7427\u532b\u7443\u530b\u746e\ud4e9\ubb70\ud4b0\ubb7d\ud4fe\ubb7f\ud4f8\ubb3e\ued46\u2271\ued67\u226c\ued7b\u2262\ued2e\u222c\u900d"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(9, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0, value1);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType voidLongObjectType() {
        return MethodType.methodType(void.class, new Class<?>[]{
            long.class, Object.class
        });

    }

    static private boolean isAliasEmpty(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(10);

        if ($ln == null) {
            try { $ln = Linkage.keep(10, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "jM1faUUm",  objectToBooleanType(), "\u6feb\uef13\u6f37\uef62\u6f2b\uef62\u6f73\uef6f\ufe77\u3f22\ufe71\u3f62\ufe45\u3f38\ufe64\u3f25\u5d4a\u5dfc\u5d23\u5df2\u5d57\u5dde\u5d49\u5deb\ua13d\u4771\ua161\u4721\ua113"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(10, null, $e); }
        }
        
        try {
            return (boolean)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    static private void encryptStream(Object value0,Object value1,Object value2) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(11);

        if ($ln == null) {
            try { $ln = Linkage.keep(11, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "o4qR4kdM",  voidThreeObjectsType(), "\u6609\ub81f\u66cd\ub848\u6691\ub85f\u66cd\ub85c\u6ad9\uf064\u6ac5\uf06a\u6a99\uf068\u6ac5\uf072\u93c3\u71b7\u93dc\u71ed\u93e0\u71b7\u93c1\u71a6\u5f2b\u129f\u5f0f\u129c\u5f29\u1280\u5f33\u1282\ue260\u71bc\ue266\u71e1\ue219\u71b6\ue27a\u71b0\u60d9\ub560\u60db\ub56d\u60f8\ub56d\u60d9\ub57c\ub890\uc31a\ub8d9\uc33b\ub883\uc302\ub8de\uc315\u1306\uf2d4\u131a\uf2da\u1306\uf2d4\u135b\uf2d6\ubb00\u4c9e\ubb02\u4c93\ubb1d\u4cc8\ubb31\u4c95\u30cf\uea0c\u30c2\uea13\u30fe\uea1d\u30d8\uea18\u5274\u0774\u5223\u075d\u5272\u0770\u526e\u0770\uab7d\u5a11\uab33\u5a13\uab35\u5a52\uab01\u5a09\u3cf8\u1813\u3ce4\u181d\u3cb1\u1853\u3cdc"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(11, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0, value1, value2);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodType voidThreeObjectsType() {
        return MethodType.methodType(void.class, new Class<?>[]{
            Object.class, Object.class, Object.class
        });

    }

    static private Object getResult(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(12);

        if ($ln == null) {
            try { $ln = Linkage.keep(12, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "8Ajqhv02",  objectToObjectType(), "\u709b\u996c\u705f\u993b\u7003\u992c\u705f\u992f\ubc97\u3891\ubc8b\u389f\ubcd7\u389d\ubc8b\u3887\u218a\u8030\u2195\u806a\u21a9\u8030\u2188\u8021\u0b11\u0d72\u0b35\u0d71\u0b13\u0d6d\u0b09\u0d6f\u41ad\u8f4b\u41ab\u8f16\u41d0\u8f43\u41bc\u8f50\u2bfe\u5ef1\u2bdf\u5ee1\u2bc0\u5ee0\u2b84\u5ebd\ud22e\ucfe2"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(12, null, $e); }
        }
        
        try {
            return ((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType objectToObjectType() {
        return MethodType.methodType(Object.class, new Class<?>[]{
            Object.class
        });

    }

    static private Object encryptedBytes(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(13);

        if ($ln == null) {
            try { $ln = Linkage.keep(13, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "fG5BKjCx",  objectToObjectType(), "\u01d2\ud0df\u010e\ud0a3\u0112\ud0a3\u014a\ud0ab\u3deb\uc5d5\u3dc6\uc582\u3df0\uc59e\u3dc5\uc589\u6064\ufd04\u606f\ufd2a\u6063\ufd11\u6066\ufd10\u0b88\u71a1\u0b88\u7180\u0b99\u7193\u0b91\u71f9\u8bbe\u15df\u8b88\u15c9\u8bbe\u15d5\u8b8b\u15c2\u843d\ue043\u8436\ue00a\u8466\ue079\u840d"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(13, null, $e); }
        }
        
        try {
            return ((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodType voidTwoObjectsType() {
        return MethodType.methodType(void.class, new Class<?>[]{
            Object.class, Object.class
        });

    }

    static private void process(Object value0,Object value1) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(22);

        if ($ln == null) {
            try { $ln = Linkage.keep(22, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "1R08vwLC",  voidTwoObjectsType(), "\ua8f9\u91fb\ua83d\u91af\ua861\u91b8\ua83d\u91bb\u934b\u35d3\u9357\u35dd\u930b\u35df\u9357\u35c5\ufd4c\u5e6f\ufd53\u5e35\ufd6f\u5e6f\ufd4e\u5e7e\ue3e9\u0bbd\ue3cd\u0bbe\ue3eb\u0ba2\ue3f1\u0ba0\uc932\ub045\uc934\ub02d\uc936\ub058\uc929\ub049\u2d54\ua02b\u2d42\ua070\u2d7d\ua02a\u2d44\ua077\u1ce0\u4ae1\u1ce3\u4afd\u1ced\u4ae1\u1ce3\u4abc\u1197\uafc4\u118d\uafc6\u1180\uafd9\u11db\uaff2\uf856\u3eb6\uf85a\u3ea2\uf84b\u3eb4\uf84d\u3eea\u5784\u09e7"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(22, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0, value1);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    static private Object digestedBytes(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(23);

        if ($ln == null) {
            try { $ln = Linkage.keep(23, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "7BvI4vvF",  objectToObjectType(), "\u1127\u32f0\u11fb\u328c\u11e7\u328c\u11bf\u3284\u522a\ue3bb\u5207\ue3ec\u5231\ue3f0\u5204\ue3e7\u67bb\uca2e\u67b0\uca00\u67bc\uca3b\u67b9\uca3a\ua901\u6ad8\ua901\u6af9\ua910\u6aea\ua918\u6a80\u4b1b\uae79\u4b2d\uae6f\u4b1b\uae73\u4b2e\uae64\ud2cc\u6d8c\ud2c7\u6dc5\ud297\u6db6\ud2fc"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(23, null, $e); }
        }
        
        try {
            return ((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    static private Object getCertificateBytes(long value0,Object value1) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(32);

        if ($ln == null) {
            try { $ln = Linkage.keep(32, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "nKUmdh62",  longObjectToObjectType(), "\u28cb\u7fcc\u2801\u7f99\u285d\u7f8e\u2801\u7f8d\ua269\u26f0\ua275\u26fe\ua229\u26fc\ua275\u26e6\u9ba5\u7396\u9bba\u73cc\u9b81\u7390\u9bb4\u738c\u98e5\u4671\u98e4\u464b\u98e6\u4646\u98c1\u4640\u8331\ue5d7\u834b\ue5c0\u8335\ue5d3\u8313\ue5c2\u385d\u4813\u3846\u4801\u3846\u4804\u384e\u4813\u9b00\uf43d\u9b16\uf43d\u9b17\uf40e\u9b04\uf405\ua911\u55db\ua91c\u55c4\ua92a\u55d8\ua976\u55f7\ub4ff\ucca5\ub4d2\uccb9\ub4d2\ucce0\ub4df\uccae\u5482\u588b\u54c3\u58bf\u5498\u589e\u5485\u5882\ue243\u9ee9\ue20d\u9e89\ue266"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(32, null, $e); }
        }
        
        try {
            return ((CallSite) $ln.get()).getTarget().invokeExact(value0, value1);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodType longObjectToObjectType() {
        return MethodType.methodType(Object.class, new Class<?>[]{
            long.class, Object.class
        });

    }

    static private Certificate generateCertificate(Object value0,Object value1) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(33);

        if ($ln == null) {
            try { $ln = Linkage.keep(33, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "0bDLH6TB",  twoObjectsToCertificateType(), "\uf6a0\ua08d\uf67c\ua0c9\uf660\ua0c9\uf638\ua0db\ua7c7\uf7ec\ua7d7\uf7fd\ua7cb\uf7fb\ua7db\uf7a1\ub0e8\uc942\ub0f9\uc953\ub0a5\uc964\ub0ee\uc955\u30e0\u173a\u30f2\u173a\u30f7\u1732\u30e0\u1736\u6eab\u57b1\u6e8e\u57a4\u6e82\u57a2\u6e94\u57c3\uac68\u8d35\uac61\u8d35\uac7d\u8d31\uac7b\u8d35\ud2dd\u822c\ud2ec\u823d\ud2f7\u822f\ud2f7\u822a\uf900\ubdd0\uf904\ubd8c\uf92d\ubdce\uf900\ubdd2\u9530\u2848\u9538\u2808\u957e\u282e\u953f\u2817\u0a11\u3da0\u0a37\u3da0\u0a16\u3db1\u0a05\u3db9\u977e\u5e66\u9709\u5e25\u9724\u5e39\u9724\u5e60\u7698\ufcf3\u7688\ufce3\u7699\ufcff\u769f\ufcef\u4e89\ubf3f\u4ec3\ubf2e\u4ed2\ubf73\u4ee5\ubf39\u5c79\ucd99\u5c62\ucd8b\u5c62\ucd8e\u5c6a\ucd99\uf1e1\u034d"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(33, null, $e); }
        }
        
        try {
            return (Certificate)((CallSite) $ln.get()).getTarget().invokeExact(value0, value1);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType twoObjectsToCertificateType() {
        return MethodType.methodType(Certificate.class, new Class<?>[]{
            Object.class, Object.class
        });

    }

    static private CertificateFactory certificateFactory(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(34);

        if ($ln == null) {
            try { $ln = Linkage.keep(34, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "fxCwcTb4",  objectToFactoryType(), "\ub4b2\u861e\ub460\u865a\ub47c\u865a\ub424\u8648\u6fc5\u9c9e\u6fd5\u9c8f\u6fc9\u9c89\u6fd9\u9cd3\ufc28\u5e82\ufc39\u5e93\ufc65\u5ea4\ufc2e\u5e95\u3df4\u2fa5\u3de6\u2fa5\u3de3\u2fad\u3df4\u2fa9\u4f9d\u0e50\u4fb8\u0e45\u4fb4\u0e43\u4fa2\u0e3a\u2f7f\u11d3\u2f6c\u11ff\u2f76\u11c5\u2f6c\u11d7\u3a52\ud432\u3a59\ud479\u3a70\ud43b\u3a5d\ud427\u0fe8\u5ba1\u0fe5\u5bef\u0fe7\u5be9\u0fa6\u5bdd\u4215\u4452\u4208\u444e\u4206\u441b\u4248\u446c\ud562\u3081\ud57e\u3081\ud527\u3093\ud56d\u3083\uaef7\u3e4e\uaeeb\u3e48\uaefb\u3e13\uaee1\u3e59\ub434\u884a\ub469\u887d\ub423\u884c\ub432\u8857\ue675\ufc64\ue670\ufc6c\ue667\ufc68\ue655\ufc6c\ufb86\u3a61\ufb8a\u3a67\ufb9c\u3a2e"), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(34, null, $e); }
        }
        
        try {
            return (CertificateFactory)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodType objectToFactoryType() {
        return MethodType.methodType(CertificateFactory.class, new Class<?>[]{
            Object.class
        });

    }

    private final static class Linkage {
        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(35);
        final Object value; final LinkageError error;
        Linkage(final Object value, final LinkageError error) { this.value = value; this.error = error; }
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }
        Object get() {
            if (error != null) { throw error; }
            return value;
        }

        static Object link(final MethodHandle $bootstrap, final Object... $args) {
            try {
                final Object $r;

                if (!((($r = $bootstrap.invokeWithArguments($args)) instanceof CallSite))) throw new ClassCastException();
                if (!(((CallSite) $r).getTarget().type().equals($args[2]))) throw new WrongMethodTypeException();

                return $r;
            } catch (final Error $e) {
                throw $e;
            } catch (final Throwable $t) {
                throw new BootstrapMethodError($t);
            }
        }

        static Object constant(final MethodHandle $bootstrap, final Object... $args) {
            try {
                if (!($bootstrap.type().parameterCount() < 2) && (MethodHandles.Lookup.class.equals($bootstrap.type().parameterType(0)))) {
                    return MethodHandles.identity((Class<?>)$args[2]).invoke($bootstrap.invokeWithArguments($args));
                }

                throw new BootstrapMethodError();
            } catch (final Error $e) {
                throw $e;
            } catch (final Throwable $t) {
                throw new BootstrapMethodError($t);
            }
        }

        static LinkageError failure(final ReflectiveOperationException $re) {
            if ($re.getCause() instanceof LinkageError) return (LinkageError) $re.getCause();
            LinkageError $le = new IncompatibleClassChangeError($re.getMessage());

            if ($re instanceof IllegalAccessException) $le = new IllegalAccessError($re.getMessage());
            if ($re instanceof NoSuchMethodException) $le = new NoSuchMethodError($re.getMessage());
            if ($re instanceof NoSuchFieldException) $le = new NoSuchFieldError($re.getMessage());
            $le.initCause($re.getCause() == null ? $re : $re.getCause());

            return $le;
        }

        @SuppressWarnings("unchecked")
        static <E extends Throwable> RuntimeException pass(Throwable $e) throws E {
            throw (E)$e;
        }
    }

    /**
     * Decodes the Base64 messages of the project into UTF-8 strings.
     */
    public static final class MessageStrings {
        public static String decode(String text) {
            return AlgorithmNames.decode(text);
        }
    }

}
