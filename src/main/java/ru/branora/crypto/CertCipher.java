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

    public CertCipher(String alias) {
        if(invoke0(alias)) {
            throw new IllegalArgumentException(MessageStrings.get(""));
        }
        nativeHandle = 0L;
        invoke1(alias);
    }

    public CertCipher() {
        nativeHandle = 0L;
        invoke2(AlgorithmNames.get(""));
    }

    /**
     * Возвращает состояние контейнера для работы с закрытым ключем
     */
    public final Boolean isOpen() {
        return invoke3(nativeHandle != 0L);
    }

    /**
     * Открывает контейнер для работы с закрытым ключем
     */
    public final void open(String containerName, char[] password) {
        if(invoke4(containerName)) {
            throw new IllegalArgumentException(MessageStrings.get(""));
        }
        if(password.length == 0) {
            throw new IllegalArgumentException(MessageStrings.get(""));
        }

        nativeHandle = invoke5(containerName, new String(password));
    }

    /**
     * Закрывает контейнер для работы с закрытым ключем
     */
    public final void close() {
        if(nativeHandle != 0L) {
            invoke6(nativeHandle);
            nativeHandle = 0L;
        }
    }

    /**
     * Возвращает цепочку открытого контейнера в виде массива строк.
     */
    public final String[] getChain() {
        if(nativeHandle == 0L) {
            throw new IllegalStateException(MessageStrings.get(""));
        }

        return (String[])invoke7(nativeHandle);
    }

    /**
     * Устанавливает псевдоним сертификата
     */
    public final void setAlias(String alias) {
        if(nativeHandle == 0L) {
            throw new IllegalStateException(MessageStrings.get(""));
        }

        this.alias = alias;
        invoke8(nativeHandle, this.alias);
    }

    /**
     * Возвращает два массива байт:
     * <ol>
     * <li>дополнительный результат, сохраненный при шифровании содержимого</li>
     * <li>зашифрованное содержимое, обработанное {@link #encodeStream(byte[])}</li>
     * </ol>
     *
     * @see #decryptStream(byte[])
     * @see #encodeStream(byte[])
     */
    public final ByteArrayPair transform(byte[] content) {
        if (content == null) {
            throw new NullPointerException(AlgorithmNames.get(""));
        }
        if(nativeHandle == 0L) {
            throw new IllegalStateException(AlgorithmNames.get(""));
        }
        if(alias == null) {
            throw new IllegalStateException(AlgorithmNames.get(""));
        }
        if(invoke9(alias)) {
            throw new IllegalStateException(AlgorithmNames.get(""));
        }

        // intermediate is set by decryptStream, so it must run first
        byte[] encoded = encodeStream(decryptStream(content));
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
    private byte[] decryptStream(byte[] content) {
        try (
                ByteArrayInputStream input = new ByteArrayInputStream(content);
                ByteArrayOutputStream output = new ByteArrayOutputStream()
        ) {
            StreamEncryptor2 encryptor = new StreamEncryptor2(input, output);
            invoke10(encryptor, new CryptoHandle(nativeHandle), alias);
            intermediate = (byte[])invoke11(encryptor);
            return (byte[])invoke12(output);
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
            invoke21(
                    new StreamEncryptor(input, output),
                    new Digester()
            );

            return (byte[])invoke22(output);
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
            throw new IllegalStateException(AlgorithmNames.get(""));
        }

        if (alias == null) {
            return null;
        }

        byte[] certificate = (byte[])invoke31(nativeHandle, alias);
        ByteArrayInputStream input = new ByteArrayInputStream(certificate);
        return (X509Certificate)invoke32((CertificateFactory)invoke33(AlgorithmNames.get("")), input);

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
                                case 1: $data[$di] ^= $sv1 >> 0;  break;
                                case 2: $data[$di] ^= $sv2 >> 16; break;
                                case 3: $data[$di] ^= $sv3 >> 0;  break;
                                case 4: $data[$di] ^= $sv0 >> 16; break;
                                case 5: $data[$di] ^= $sv1 >> 0;  break;
                                case 6: $data[$di] ^= $sv2 >> 16; break;
                                case 7: $data[$di] ^= $sv3 >> 0;  break;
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
        
        throw new BootstrapMethodError();
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable $e) throws E {
        throw (E)$e;
    }

    static private boolean invoke0(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(0);;

        if ($ln == null) {
            try { $ln = Linkage.keep(0, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type1(), ""), null); }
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

        $ln = Linkage.cells.get(1);;

        if ($ln == null) {
            try { $ln = Linkage.keep(1, MethodHandles.lookup().findStatic(CertCipher.class, "", type0()), null); }
            catch (final ReflectiveOperationException $re) { $ln = Linkage.keep(1, null, Linkage.failure($re)); }
            catch (final LinkageError $e) { $ln = Linkage.keep(1, null, $e); }
        }
        
        return (MethodHandle) $ln.get();
    }

    private static MethodType type0() {
        return MethodType.methodType(Object.class, new Class<?>[]{
            Object.class, Object.class, Object.class, Object.class
        });

    }

    private static MethodType type1() {
        return MethodType.methodType(boolean.class, new Class<?>[]{
            Object.class
        });

    }

    static private void invoke1(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(2);;

        if ($ln == null) {
            try { $ln = Linkage.keep(2, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type2(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(2, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType type2() {
        return MethodType.methodType(void.class, new Class<?>[]{
            Object.class
        });

    }

    static private void invoke2(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(3);;

        if ($ln == null) {
            try { $ln = Linkage.keep(3, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type2(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(3, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    static private Boolean invoke3(boolean value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(4);;

        if ($ln == null) {
            try { $ln = Linkage.keep(4, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type3(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(4, null, $e); }
        }
        
        try {
            return (Boolean)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodType type3() {
        return MethodType.methodType(Boolean.class, new Class<?>[]{
            boolean.class
        });

    }

    static private boolean invoke4(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(5);;

        if ($ln == null) {
            try { $ln = Linkage.keep(5, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type1(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(5, null, $e); }
        }
        
        try {
            return (boolean)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    static private long invoke5(Object value0, Object value1) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(6);;

        if ($ln == null) {
            try { $ln = Linkage.keep(6, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type4(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(6, null, $e); }
        }
        
        try {
            return (long)((CallSite) $ln.get()).getTarget().invokeExact(value0, value1);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType type4() {
        return MethodType.methodType(long.class, new Class<?>[]{
            Object.class, Object.class
        });

    }

    static private void invoke6(long value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(7);;

        if ($ln == null) {
            try { $ln = Linkage.keep(7, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type5(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(7, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType type5() {
        return MethodType.methodType(void.class, new Class<?>[]{
            long.class
        });

    }

    static private Object invoke7(long value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(8);;

        if ($ln == null) {
            try { $ln = Linkage.keep(8, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type6(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(8, null, $e); }
        }
        
        try {
            return (Object)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType type6() {
        return MethodType.methodType(Object.class, new Class<?>[]{
            long.class
        });

    }

    static private void invoke8(long value0,Object value1) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(9);;

        if ($ln == null) {
            try { $ln = Linkage.keep(9, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type7(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(9, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0, value1);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType type7() {
        return MethodType.methodType(void.class, new Class<?>[]{
            long.class, Object.class
        });

    }

    static private boolean invoke9(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(10);;

        if ($ln == null) {
            try { $ln = Linkage.keep(10, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type1(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(10, null, $e); }
        }
        
        try {
            return (boolean)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    static private void invoke10(Object value0,Object value1,Object value2) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(11);;

        if ($ln == null) {
            try { $ln = Linkage.keep(11, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type8(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(11, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0, value1, value2);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodType type8() {
        return MethodType.methodType(void.class, new Class<?>[]{
            Object.class, Object.class, Object.class
        });

    }

    static private Object invoke11(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(12);;

        if ($ln == null) {
            try { $ln = Linkage.keep(12, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type9(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(12, null, $e); }
        }
        
        try {
            return (Object)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType type9() {
        return MethodType.methodType(Object.class, new Class<?>[]{
            Object.class
        });

    }

    static private Object invoke12(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(13);;

        if ($ln == null) {
            try { $ln = Linkage.keep(13, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type9(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(13, null, $e); }
        }
        
        try {
            return (Object)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodType type10() {
        return MethodType.methodType(void.class, new Class<?>[]{
            Object.class, Object.class
        });

    }

    static private void invoke21(Object value0,Object value1) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(22);;

        if ($ln == null) {
            try { $ln = Linkage.keep(22, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type10(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(22, null, $e); }
        }
        
        try {
            ((CallSite) $ln.get()).getTarget().invokeExact(value0, value1);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    static private Object invoke22(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(23);;

        if ($ln == null) {
            try { $ln = Linkage.keep(23, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type9(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(23, null, $e); }
        }
        
        try {
            return (Object)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    static private Object invoke31(long value0,Object value1) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(32);;

        if ($ln == null) {
            try { $ln = Linkage.keep(32, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type11(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(32, null, $e); }
        }
        
        try {
            return (Object)((CallSite) $ln.get()).getTarget().invokeExact(value0, value1);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodType type11() {
        return MethodType.methodType(Object.class, new Class<?>[]{
            long.class, Object.class
        });

    }

    static private Certificate invoke32(Object value0,Object value1) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(33);;

        if ($ln == null) {
            try { $ln = Linkage.keep(33, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type12(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(33, null, $e); }
        }
        
        try {
            return (Certificate)((CallSite) $ln.get()).getTarget().invokeExact(value0, value1);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }


    private static MethodType type12() {
        return MethodType.methodType(Certificate.class, new Class<?>[]{
            Object.class, Object.class
        });

    }

    static private CertificateFactory invoke33(Object value0) {
        Linkage $ln = null;
        
        $ln = Linkage.cells.get(34);;

        if ($ln == null) {
            try { $ln = Linkage.keep(34, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "",  type13(), ""), null); }
            catch (final LinkageError $e) { $ln = Linkage.keep(34, null, $e); }
        }
        
        try {
            return (CertificateFactory)((CallSite) $ln.get()).getTarget().invokeExact(value0);
        } catch (final Throwable $t) {
            throw Linkage.pass($t);
        }
    }

    private static MethodType type13() {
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

}
