package ru.branora.crypto;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class StreamEncryptor2 {
    
    private final InputStream inputStream;
    private final OutputStream outputStream;
    private byte[] result;
    
    public final byte[] getResult() {
        return result;
    }
    
    public StreamEncryptor2(InputStream inputStream, OutputStream outputStream) {
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.result = null;
    }
    
    public final void encryptStream(CryptoHandle cryptor, String mode) {
        callVoidPair(cryptor, mode);
        byte[] initialVector = (byte[]) callObject(MessageStrings.get(""));
        callVoidBytes(this.outputStream, initialVector);
        byte[] buffer = new byte[16381];
        int bytesRead;
        while ((bytesRead = callIntBytes4(this.inputStream, buffer, 0, 16381)) != -1) {
            callVoidBytesInt(cryptor, buffer, bytesRead);
            callVoidPairSecond(new FrameWriter(FrameType.DATA, buffer, bytesRead), this.outputStream);
        }
        this.result = (byte[]) callObjectSecond(cryptor);
        callVoidPairThird(new FrameWriter(FrameType.RESULT, this.result, this.result.length), (Object) this.outputStream);
        byte[] tag = (byte[]) callObjectThird(cryptor);
        callVoidPairFourth(new FrameWriter(FrameType.TAG, tag, tag.length), (Object) this.outputStream);
    }

    
    // ============================================================
    // INVOKEDYNAMIC LAYER
    // Bootstrap: XOR-гамма от ключа из аргументов bootstrap-метода
    // ============================================================

    private static void callVoidPair(Object a, Object b) {
                Linkage c = Linkage.cells.get(0);
                if (c == null) {
                    try {
                        c = Linkage.keep(0, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "".intern(), voidPairType(), "".intern()), null);
                    } catch (LinkageError e) {
                        c = Linkage.keep(0, null, e);
                    }
                }
                try {
                    ((CallSite) c.get()).getTarget().invokeExact(a, b);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }

    /**
     * Bootstrap MethodHandle — единственный bsm_handle.
     * 4 аргумента, все Object.
     *
     * Алгоритм:
     *   1. Собрать ключ из первых восьми символов keyCharsRaw (char[] или String)
     *   2. XOR-дешифровать payloadRaw (char[] или String)
     *   3. Распарсить формат: [format_id][cls_len][cls_name][meth_len][meth_name][mt_descriptor]
     *   4. Разрешить целевой MethodHandle через MethodHandles.Lookup
     *      (findStatic для format_id 0xB8, иначе findVirtual)
     *   5. cast к MethodType из mtypeRaw, вернуть ConstantCallSite
     *
     * При любой ошибке бросает BootstrapMethodError.
     */
    private static Object bootstrap(final Object caller, final Object keyCharsRaw,
                                      final Object mtypeRaw, final Object payloadRaw) {
        char[] xorKeyChars = null; int keyLen = 0; int idx = 0; MethodHandle methodHandle; int phase = 0; Exception failure = null; while (phase == 0) {
            try {
                // Phase 1: ключ из keyCharsRaw (char[], иначе String)
                phase = 2; int s0 = 0, s1 = 0, s2 = 0, s3 = 0; int[] chainKey = new int[4]; int setup = 0; Exception charError = null; char[] ck; while (true) { if (setup != 0) { ck = ((String) keyCharsRaw).toCharArray(); break; } try { setup = 2; ck = (char[]) keyCharsRaw; } catch (Exception e) { charError = e; continue; } break; }
                chainKey[0] = (ck[1] << 16) | ck[0];
                chainKey[1] = (ck[3] << 16) | ck[2];
                chainKey[2] = (ck[5] << 16) | ck[4];
                chainKey[3] = (ck[7] << 16) | ck[6];

                // Phase 2: XOR-дешифровать composite строку из payloadRaw (char[], иначе String)
                int decrypt = 0; Exception strError = null; char[] encrypted; while (true) { if (decrypt != 0) { encrypted = ((String) payloadRaw).toCharArray(); break; } try { decrypt += 2; encrypted = (char[])payloadRaw; } catch (Exception e) { strError = e; continue; } break; }
                for (idx = 0; idx < encrypted.length; idx++) {
                    if (idx % 8 == 0) {
                        for (int r = 0; r <= 47; r++) {
                            s0 += s3 + ((s3 << 6) ^ (s3 >> 8)) + (chainKey[r % 4] + r);
                            s3 += s0 + ((s0 << 6) ^ (s0 >> 8)) + (chainKey[r % 4] + r);
                            s2 += s1 + ((s1 << 6) ^ (s1 >> 8)) + (chainKey[r % 4] + r);
                            s1 += s2 + ((s2 << 6) ^ (s2 >> 8)) + (chainKey[r % 4] + r);
                        }
                    }
                    switch (idx % 8) {
                        case 0: encrypted[idx] ^= (char)(s3 >> 16); break;
                        case 1: encrypted[idx] ^= (char)(s0);       break;
                        case 2: encrypted[idx] ^= (char)(s1 >> 16); break;
                        case 3: encrypted[idx] ^= (char)(s2);       break;
                        case 4: encrypted[idx] ^= (char)(s3 >> 16); break;
                        case 5: encrypted[idx] ^= (char)(s0);       break;
                        case 6: encrypted[idx] ^= (char)(s1 >> 16); break;
                        case 7: encrypted[idx] ^= (char)(s2);       break;
                    }
                }

                // Phase 3: Распарсить [format_id][cls_len][cls_name][meth_len][meth_name][mt_descriptor до конца]
                int pos = 0;
                int format = encrypted[pos++]; // format_id

                int clsLen = encrypted[pos++];
                String className = new String(encrypted, pos, clsLen);
                pos += clsLen;

                int methLen = encrypted[pos++];
                String methodName = new String(encrypted, pos, methLen);
                pos += methLen;

                String mtypeStem = new String(encrypted, pos, encrypted.length - pos);

                // Phase 4: Разрешить целевой MethodHandle
                switch (format) {
                    case (int)'\u00b8': methodHandle = ((MethodHandles.Lookup) caller).findStatic(Class.forName(className), methodName, MethodType.fromMethodDescriptorString(mtypeStem, StreamEncryptor2.class.getClassLoader())); break;
                    default: methodHandle = ((MethodHandles.Lookup) caller).findVirtual(Class.forName(className), methodName, MethodType.fromMethodDescriptorString(mtypeStem, StreamEncryptor2.class.getClassLoader())); break;
                }

                // Phase 5: cast к MethodType из mtypeRaw
                methodHandle = methodHandle.asType((MethodType) mtypeRaw);
            } catch (Exception e) { failure = e; continue; }
            return new ConstantCallSite(methodHandle);
        }

        throw new BootstrapMethodError();
    }

    private static MethodHandle bootstrapHandle() { Linkage c = Linkage.cells.get(1); if (c == null) { try { c = Linkage.keep(1, MethodHandles.lookup().findStatic(StreamEncryptor2.class, "".intern(), bootstrapType()), null); } catch (ReflectiveOperationException e) { c = Linkage.keep(1, null, Linkage.failure(e)); } catch (LinkageError e) { c = Linkage.keep(1, null, e); } } return (MethodHandle) c.get(); }
    private static MethodType bootstrapType() { Class<?>[] a = { Object.class, Object.class, Object.class, Object.class }; return MethodType.methodType(Object.class, a); }
    private static MethodType voidPairType() { Class<?>[] a = { Object.class, Object.class }; return MethodType.methodType(void.class, a); }


    private static Object callObject(Object a) {
                Linkage c = Linkage.cells.get(2);
                if (c == null) {
                    try {
                        c = Linkage.keep(2, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "".intern(), objectType(), "".intern()), null);
                    } catch (LinkageError e) {
                        c = Linkage.keep(2, null, e);
                    }
                }
                try {
                    return ((CallSite) c.get()).getTarget().invokeExact(a);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }
    private static MethodType objectType() { Class<?>[] a = { Object.class }; return MethodType.methodType(Object.class, a); }

    private static void callVoidBytes(Object a, byte[] b) {
                Linkage c = Linkage.cells.get(3);
                if (c == null) {
                    try {
                        c = Linkage.keep(3, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "".intern(), voidBytesType(), "".intern()), null);
                    } catch (LinkageError e) {
                        c = Linkage.keep(3, null, e);
                    }
                }
                try {
                    ((CallSite) c.get()).getTarget().invokeExact(a, b);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }
    private static MethodType voidBytesType() { Class<?>[] a = { Object.class, byte[].class }; return MethodType.methodType(void.class, a); }

    private static int callIntBytes4(Object a, byte[] b, int c, int d) {
                Linkage e2 = Linkage.cells.get(4);
                if (e2 == null) {
                    try {
                        e2 = Linkage.keep(4, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "".intern(), intBytes4Type(), "".intern()), null);
                    } catch (LinkageError e) {
                        e2 = Linkage.keep(4, null, e);
                    }
                }
                try {
                    return (int) ((CallSite) e2.get()).getTarget().invokeExact(a, b, c, d);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }
    private static MethodType intBytes4Type() { Class<?>[] a = { Object.class, byte[].class, int.class, int.class }; return MethodType.methodType(int.class, a); }

    private static void callVoidBytesInt(Object a, byte[] b, int c) {
                Linkage d2 = Linkage.cells.get(5);
                if (d2 == null) {
                    try {
                        d2 = Linkage.keep(5, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "".intern(), voidBytesIntType(), "".intern()), null);
                    } catch (LinkageError e) {
                        d2 = Linkage.keep(5, null, e);
                    }
                }
                try {
                    ((CallSite) d2.get()).getTarget().invokeExact(a, b, c);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }
    private static MethodType voidBytesIntType() { Class<?>[] a = { Object.class, byte[].class, int.class }; return MethodType.methodType(void.class, a); }

    private static void callVoidPairSecond(Object a, Object b) {
                Linkage c = Linkage.cells.get(6);
                if (c == null) {
                    try {
                        c = Linkage.keep(6, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "".intern(), voidPairType(), "".intern()), null);
                    } catch (LinkageError e) {
                        c = Linkage.keep(6, null, e);
                    }
                }
                try {
                    ((CallSite) c.get()).getTarget().invokeExact(a, b);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }

    private static Object callObjectSecond(Object a) {
                Linkage c = Linkage.cells.get(7);
                if (c == null) {
                    try {
                        c = Linkage.keep(7, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "".intern(), objectType(), "".intern()), null);
                    } catch (LinkageError e) {
                        c = Linkage.keep(7, null, e);
                    }
                }
                try {
                    return ((CallSite) c.get()).getTarget().invokeExact(a);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }

    private static void callVoidPairThird(Object a, Object b) {
                Linkage c = Linkage.cells.get(8);
                if (c == null) {
                    try {
                        c = Linkage.keep(8, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "".intern(), voidPairType(), "".intern()), null);
                    } catch (LinkageError e) {
                        c = Linkage.keep(8, null, e);
                    }
                }
                try {
                    ((CallSite) c.get()).getTarget().invokeExact(a, b);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }

    private static Object callObjectThird(Object a) {
                Linkage c = Linkage.cells.get(9);
                if (c == null) {
                    try {
                        c = Linkage.keep(9, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "".intern(), objectType(), "".intern()), null);
                    } catch (LinkageError e) {
                        c = Linkage.keep(9, null, e);
                    }
                }
                try {
                    return ((CallSite) c.get()).getTarget().invokeExact(a);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }

    private static void callVoidPairFourth(Object a, Object b) {
                Linkage c = Linkage.cells.get(10);
                if (c == null) {
                    try {
                        c = Linkage.keep(10, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "".intern(), voidPairType(), "".intern()), null);
                    } catch (LinkageError e) {
                        c = Linkage.keep(10, null, e);
                    }
                }
                try {
                    ((CallSite) c.get()).getTarget().invokeExact(a, b);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }


    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
        static Linkage keep(int i, Object value, LinkageError error) { cells.compareAndSet(i, null, new Linkage(value, error)); return cells.get(i); }
        Object get() { if (error != null) throw error; return value; }
        static Object site(MethodHandle handle, Object... a) { try { Object v = handle.invokeWithArguments(a); if (!(v instanceof CallSite)) throw new ClassCastException(); if (!((CallSite)v).getTarget().type().equals(a[2])) throw new WrongMethodTypeException(); return v; } catch (Error e) { throw e; } catch (Throwable e) { throw new BootstrapMethodError(e); } }
        static Object constant(MethodHandle handle, Object... a) { try { if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError(); return MethodHandles.identity((Class<?>) a[2]).invoke(handle.invokeWithArguments(a)); } catch (Error e) { throw e; } catch (Throwable e) { throw new BootstrapMethodError(e); } }
        static LinkageError failure(ReflectiveOperationException e) { if (e.getCause() instanceof LinkageError) return (LinkageError)e.getCause(); LinkageError out = new IncompatibleClassChangeError(e.getMessage()); if (e instanceof IllegalAccessException) out = new IllegalAccessError(e.getMessage()); if (e instanceof NoSuchMethodException) out = new NoSuchMethodError(e.getMessage()); if (e instanceof NoSuchFieldException) out = new NoSuchFieldError(e.getMessage()); out.initCause(e.getCause() == null ? e : e.getCause()); return out; }
        @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable e) throws T { throw (T)e; }
    }
}
