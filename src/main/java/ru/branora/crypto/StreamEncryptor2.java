/*
 * Writes an encrypted framed stream: a header, then one DATA frame per chunk read from the input,
 * then a RESULT frame and a TAG frame, with each chunk passed to the cryptor before its frame is
 * written. Every helper call goes through a call site linked lazily on first use by the bootstrap
 * method. The bootstrap XORs an encoded payload with a keystream built from an eight-character key
 * and resolves a static or virtual method from the decoded text. Each linked site, or the error
 * from linking it, is cached in one of eleven shared atomic cells. encryptStream must finish
 * before getResult returns anything but null.
 */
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

import ru.branora.crypto.CertCipher.MessageStrings;

/**
 * Holds one input/output pair and the result array of its last completed encryptStream run.
 */
public final class StreamEncryptor2 {
    
    private final InputStream inputStream;
    private final OutputStream outputStream;
    /**
     * Stays null until encryptStream reaches its final readBuffer step, so a run that throws
     * earlier leaves it null.
     */
    private byte[] result;
    
    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to it also change
     * what later calls see.
     */
    public final byte[] getResult() {
        return result;
    }
    
    public StreamEncryptor2(InputStream inputStream, OutputStream outputStream) {
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.result = null;
    }
    
    /**
     * Output order is fixed: header, any number of DATA frames, one RESULT frame and then one TAG
     * frame. The RESULT and TAG values are taken only after the input loop ends.
     */
    public final void encryptStream(CryptoHandle cryptor, String alias) {
        // Runs before anything is written, passing the cryptor and alias through call site 0.
        setTag(cryptor, alias);
        byte[] header = (byte[]) getBytes(MessageStrings.decode("U0lHTkVE"));
        writeHeader(this.outputStream, header);
        // The buffer is reused on every pass, so each chunk must be handed to the cryptor and
        // written as a frame before the next read overwrites it.
        byte[] buffer = new byte[16381];
        int bytesRead;
        // The loop stops only when the call returns -1. A return of 0 still produces a call to the
        // cryptor and an empty DATA frame.
        while ((bytesRead = read(this.inputStream, buffer, 0, buffer.length)) != -1) {
            writeBuffer(cryptor, buffer, bytesRead);
            // The frame is given bytesRead, so only the filled prefix counts and leftover bytes
            // from a longer earlier chunk are not used.
            writeDataFrame(new FrameWriter(FrameType.DATA, buffer, bytesRead), this.outputStream);
        }
        this.result = (byte[]) readBuffer(cryptor);
        // If readBuffer returned null, reading result.length here throws NullPointerException
        // before any RESULT frame is written.
        writeResultFrame(new FrameWriter(FrameType.RESULT, this.result, this.result.length), this.outputStream);
        byte[] tag = (byte[]) readByTag(cryptor);
        writeTagFrame(new FrameWriter(FrameType.TAG, tag, tag.length), this.outputStream);
    }

    
    // ============================================================
    // INVOKEDYNAMIC LAYER
    // Bootstrap: XOR-гамма от ключа из аргументов bootstrap-метода
    // ============================================================

    private static void setTag(Object a, Object b) {
                // Cell 0 caches this site. The first caller links it, and later callers reuse the
                // stored CallSite without bootstrapping again.
                Linkage c = Linkage.cells.get(0);
                // Several threads may link at once. keep stores only the first Linkage, so all of
                // them end up invoking the same target.
                if (c == null) {
                    try {
                        c = Linkage.keep(0, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "tlVXTTDa".intern(), voidPairType(), "\ub9f2\uf3c4\ub936\uf3af\ub96a\uf3b8\ub936\uf3bb\u80ff\u92cc\u80e3\u92c2\u80bf\u92c0\u80e3\u92da\u9f10\uc33d\u9f0f\uc367\u9f23\uc33b\u9f19\uc339\u18aa\ufbd4\u1896\ufbda\u18b0\ufbdf\u18b2\ufbde\u62d9\u061e\u62ba\u0619\u628b\u060c\u62b8\u0645\uf876\ue26f\uf85b\ue273\uf85b\ue22a\uf856\ue264\u70da\ubcde\u709b\ubcea\u70c0\ubccb\u70dd\ubcd7\u639f\ue9b7\u63d1\ue9da".intern()), null);
                    } catch (LinkageError e) {
                        // A linking failure is cached too, so every later call rethrows this same
                        // error instead of retrying the bootstrap.
                        c = Linkage.keep(0, null, e);
                    }
                }
                // invokeExact needs the exact (Object,Object)void type, which site already checked
                // against the target before caching it.
                try {
                    ((CallSite) c.get()).getTarget().invokeExact(a, b);
                } catch (Throwable th) {
                    // Any throwable from the target, checked ones included, propagates unchanged
                    // through pass.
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
        // The loop body runs only once: phase becomes 2 at the start of the try, so after a caught
        // exception the loop exits and the method throws.
        int idx = 0; MethodHandle methodHandle; int phase = 0; Exception failure = null; while (phase == 0) {
            try {
                // Phase 1: ключ из keyCharsRaw (char[], иначе String)
                phase = 2; int s0 = 0, s1 = 0, s2 = 0, s3 = 0; int[] chainKey = new int[4]; int setup = 0; char[] ck; while (true) { if (setup != 0) { ck = ((String) keyCharsRaw).toCharArray(); break; } try { setup = 2; ck = (char[]) keyCharsRaw; } catch (Exception e) { continue; } break; }
                // The small loop above tries a char[] cast first. On ClassCastException it retries
                // with setup set and reads the key as a String, and any other type fails in the
                // outer catch. Each key word packs two chars, with the odd-indexed char in the
                // high half: ck[0]=0x0001 and ck[1]=0x0002 give 0x00020001. A key shorter than
                // eight chars throws ArrayIndexOutOfBoundsException, which ends as
                // BootstrapMethodError.
                chainKey[0] = (ck[1] << 16) | ck[0];
                chainKey[1] = (ck[3] << 16) | ck[2];
                chainKey[2] = (ck[5] << 16) | ck[4];
                chainKey[3] = (ck[7] << 16) | ck[6];

                // Phase 2: XOR-дешифровать composite строку из payloadRaw (char[], иначе String)
                int decrypt = 0; char[] encrypted; while (true) { if (decrypt != 0) { encrypted = ((String) payloadRaw).toCharArray(); break; } try { decrypt += 2; encrypted = (char[])payloadRaw; } catch (Exception e) { continue; } break; }
                // A String payload is copied by toCharArray, so XORing in place leaves the
                // interned string alone. A char[] payload is changed in place.
                for (idx = 0; idx < encrypted.length; idx++) {
                    // The state words start at zero and advance 48 rounds before every block of
                    // eight chars. A 20-char payload runs the rounds at indexes 0, 8 and 16, and
                    // the state carries from block to block.
                    if (idx % 8 == 0) {
                        // Round r mixes in key word r % 4 plus r, so each key word is used twelve
                        // times per block.
                        for (int r = 0; r <= 47; r++) {
                            // Int addition wraps on overflow and >> is an arithmetic shift, so the
                            // keystream depends on exact 32-bit signed behaviour.
                            s0 += s3 + ((s3 << 6) ^ (s3 >> 8)) + (chainKey[r % 4] + r);
                            s3 += s0 + ((s0 << 6) ^ (s0 >> 8)) + (chainKey[r % 4] + r);
                            s2 += s1 + ((s1 << 6) ^ (s1 >> 8)) + (chainKey[r % 4] + r);
                            s1 += s2 + ((s2 << 6) ^ (s2 >> 8)) + (chainKey[r % 4] + r);
                        }
                    }
                    // Each block takes 16-bit masks in the order s3 high, s0 low, s1 high, s2 low,
                    // then repeats that order, so chars 0 and 4 of a block get the same mask.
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
                // The first decoded char selects the lookup kind. Only the value 0xB8 means
                // static.
                int format = encrypted[pos++]; // format_id

                // Lengths are single chars, so a name can be at most 65535 chars. A length running
                // past the array makes new String throw, which becomes BootstrapMethodError.
                int clsLen = encrypted[pos++];
                String className = new String(encrypted, pos, clsLen);
                pos += clsLen;

                int methLen = encrypted[pos++];
                String methodName = new String(encrypted, pos, methLen);
                pos += methLen;

                // Everything after the method name is read as a JVM method descriptor such as
                // (Ljava/lang/Object;)V.
                String mtypeStem = new String(encrypted, pos, encrypted.length - pos);

                // Phase 4: Разрешить целевой MethodHandle
                switch (format) {
                    // The class is resolved with Class.forName and access is checked through the
                    // caller's Lookup. Types in the descriptor resolve through this class's
                    // loader.
                    case '\u00b8': methodHandle = ((MethodHandles.Lookup) caller).findStatic(Class.forName(className), methodName, MethodType.fromMethodDescriptorString(mtypeStem, StreamEncryptor2.class.getClassLoader())); break;
                    // For any format other than 0xB8 the method is looked up as virtual, so the
                    // receiver becomes the handle's first parameter.
                    default: methodHandle = ((MethodHandles.Lookup) caller).findVirtual(Class.forName(className), methodName, MethodType.fromMethodDescriptorString(mtypeStem, StreamEncryptor2.class.getClassLoader())); break;
                }

                // Phase 5: cast к MethodType из mtypeRaw
                methodHandle = methodHandle.asType((MethodType) mtypeRaw);
            } catch (Exception e) { failure = e; continue; }
            // A ConstantCallSite keeps this target for good, which is what allows each cell to
            // cache the site permanently.
            return new ConstantCallSite(methodHandle);
        }

        // failure holds the exception caught in the single pass above.
        throw new BootstrapMethodError(failure);
    }

    /**
     * Cell 1 caches a handle to bootstrap itself, which every other site shares. Reflective lookup
     * errors are turned into LinkageErrors by failure and cached.
     */
    private static MethodHandle bootstrapHandle() { Linkage c = Linkage.cells.get(1); if (c == null) { try { c = Linkage.keep(1, MethodHandles.lookup().findStatic(StreamEncryptor2.class, "bootstrap".intern(), bootstrapType()), null); } catch (ReflectiveOperationException e) { c = Linkage.keep(1, null, Linkage.failure(e)); } catch (LinkageError e) { c = Linkage.keep(1, null, e); } } return (MethodHandle) c.get(); }
    /**
     * Four Object parameters and an Object return, matching the bootstrap signature exactly as
     * findStatic requires.
     */
    private static MethodType bootstrapType() { Class<?>[] a = { Object.class, Object.class, Object.class, Object.class }; return MethodType.methodType(Object.class, a); }
    /**
     * Shared by setTag and the three frame writers, each of which takes two Object arguments and
     * returns nothing.
     */
    private static MethodType voidPairType() { Class<?>[] a = { Object.class, Object.class }; return MethodType.methodType(void.class, a); }


    /**
     * Cell 2. encryptStream casts the Object result to byte[] and uses it as the header.
     */
    private static Object getBytes(Object a) {
                Linkage c = Linkage.cells.get(2);
                if (c == null) {
                    try {
                        c = Linkage.keep(2, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "Y19waiwb".intern(), objectType(), "\ua8f3\ucfa2\ua82f\ucfd3\ua833\ucfd3\ua86b\ucfde\ub9e1\u51d7\ub9e7\u5197\ub9d3\u51cd\ub9f2\u51d0\ub3fe\ub05a\ub398\ub05a\ub3f5\ub049\ub3d2\ub044\ub640\uf851\ub647\uf81c\ub61d\uf86f\ub676".intern()), null);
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
    /**
     * Shared by getBytes, readBuffer and readByTag, each taking one Object and returning one
     * Object.
     */
    private static MethodType objectType() { Class<?>[] a = { Object.class }; return MethodType.methodType(Object.class, a); }

    /**
     * Cell 3. It receives the output stream and the header bytes.
     */
    private static void writeHeader(Object a, byte[] b) {
                Linkage c = Linkage.cells.get(3);
                if (c == null) {
                    try {
                        c = Linkage.keep(3, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "VdgcPsqN".intern(), voidBytesType(), "\ubf5b\u5f60\ubf87\u5f15\ubf9b\u5f15\ubfc3\u5f1d\u9ac1\u3a16\u9ae1\u3a4d\u9ada\u3a48\u9adb\u3a4c\ub6f4\ubf25\ub6d5\ubf34\ub6c6\ubf3c\ub6a2\ubf26\ua22e\u9821\ua228\u982d\ua274\u9813\ua21e\u9861\u02b4".intern()), null);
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

    /**
     * Cell 4. It receives the stream, the buffer, the offset and the length, and its int result
     * drives the loop in encryptStream.
     */
    private static int read(Object a, byte[] b, int c, int d) {
                Linkage e2 = Linkage.cells.get(4);
                if (e2 == null) {
                    try {
                        e2 = Linkage.keep(4, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "gYFJt3LJ".intern(), intBytes4Type(), "\ua38d\ucc3e\ua351\ucc4c\ua34d\ucc4c\ua315\ucc44\ucfd6\u3221\ucff0\u3261\ucfc9\u327a\ucfcd\u325c\u2f1c\u7a0b\u2f0d\u7a18\u2f05\u7a7d\u2f1a\u7a1c\u41bf\uabfc\u41f6\uabc3\u419c\uabd1\u4197\uabb1\ub1c8".intern()), null);
                    } catch (LinkageError e) {
                        e2 = Linkage.keep(4, null, e);
                    }
                }
                try {
                    // The (int) cast makes the call-site return type int, which invokeExact needs
                    // to match the linked target.
                    return (int) ((CallSite) e2.get()).getTarget().invokeExact(a, b, c, d);
                } catch (Throwable th) {
                    throw Linkage.pass(th);
                }
            }
    private static MethodType intBytes4Type() { Class<?>[] a = { Object.class, byte[].class, int.class, int.class }; return MethodType.methodType(int.class, a); }

    /**
     * Cell 5. It receives the cryptor, the shared buffer and the count of valid bytes.
     */
    private static void writeBuffer(Object a, byte[] b, int c) {
                Linkage d2 = Linkage.cells.get(5);
                if (d2 == null) {
                    try {
                        d2 = Linkage.keep(5, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "eyg6PMJe".intern(), voidBytesIntType(), "\u5ea7\uf9b4\u5e63\uf9df\u5e3f\uf9c8\u5e63\uf9cb\u5696\u0b55\u568a\u0b5b\u56d6\u0b59\u568a\u0b43\ua94c\u4786\ua953\u47dc\ua97f\u4780\ua945\u4782\u734c\u29b7\u7370\u29b9\u7356\u29bc\u7354\u29bd\u0803\u607d\u087a\u6063\u087c\u606f\u084a\u607f\u7d1f\u4c3c\u7d1c\u4c28\u7d51\u4c01\u7d3b\u4c13\u6b4d\u80ed".intern()), null);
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

    /**
     * Cell 6. It receives a DATA FrameWriter and the output stream.
     */
    private static void writeDataFrame(Object a, Object b) {
                Linkage c = Linkage.cells.get(6);
                if (c == null) {
                    try {
                        c = Linkage.keep(6, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "SlctniT8".intern(), voidPairType(), "\u3cd2\ud521\u3c16\ud549\u3c4a\ud55e\u3c16\ud55d\ub141\u2d0d\ub15d\u2d03\ub101\u2d01\ub15d\u2d1b\uf0b4\u7fd2\uf0ab\u7f88\uf082\u7fd4\uf0a5\u7fcb\ud533\ufb1d\ud524\ufb23\ud522\ufb2f\ud524\ufb4d\u8b24\u86f7\u8b3a\u86f1\u8b36\u86d1\u8b3c\u86ad\u0314\u5742\u0339\u575e\u0339\u5707\u0331\u5747\u437c\u75b7\u4326\u758c\u4323\u758d\u4327\u75ab\ue686\u4193\ue697\u4180\ue69f\u41da\ue6db\u41b7".intern()), null);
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

    /**
     * Cell 7. It takes the cryptor, and its result becomes the result field.
     */
    private static Object readBuffer(Object a) {
                Linkage c = Linkage.cells.get(7);
                if (c == null) {
                    try {
                        c = Linkage.keep(7, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "aV4gWn8D".intern(), objectType(), "\u613e\ua328\u61fa\ua343\u61a6\ua354\u61fa\ua357\u622f\uae6d\u6233\uae63\u626f\uae61\u6233\uae7b\ud468\uf95c\ud477\uf906\ud45b\uf95a\ud461\uf958\u969b\ue746\u96a7\ue748\u9681\ue74d\u9683\ue74c\u16e0\ud418\u168f\ud40b\u168e\ud428\u169f\ud40c\uf5a6\uf3b5\uf5b2\uf3f8\uf5e9\uf38b\uf582".intern()), null);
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

    /**
     * Cell 8. It receives the RESULT FrameWriter and the output stream.
     */
    private static void writeResultFrame(Object a, Object b) {
                Linkage c = Linkage.cells.get(8);
                if (c == null) {
                    try {
                        c = Linkage.keep(8, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "b2OElIsv".intern(), voidPairType(), "\ue913\u0a61\ue9d7\u0a09\ue98b\u0a1e\ue9d7\u0a1d\uea88\u3ea5\uea94\u3eab\ueac8\u3ea9\uea94\u3eb3\u3b6c\uc776\u3b73\uc72c\u3b5a\uc770\u3b7d\uc76f\u5e4f\ue5fa\u5e58\ue5c4\u5e5e\ue5c8\u5e58\ue5aa\ub0d2\ue6c7\ub0cc\ue6c1\ub0c0\ue6e1\ub0ca\ue69d\ue8b9\u7294\ue894\u7288\ue894\u72d1\ue89c\u7291\u55d6\u4a32\u558c\u4a09\u5589\u4a08\u558d\u4a2e\ub864\u7180\ub875\u7193\ub87d\u71c9\ub839\u71a4".intern()), null);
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

    /**
     * Cell 9. It takes the cryptor after the RESULT frame, and its result is written as the TAG
     * frame.
     */
    private static Object readByTag(Object a) {
                Linkage c = Linkage.cells.get(9);
                if (c == null) {
                    try {
                        c = Linkage.keep(9, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "ic0vhv5F".intern(), objectType(), "\uff52\u1324\uff96\u134f\uffca\u1358\uff96\u135b\u7a33\uba98\u7a2f\uba96\u7a73\uba94\u7a2f\uba8e\u3110\u190d\u310f\u1957\u3123\u190b\u3119\u1909\ub256\u7f0e\ub26a\u7f00\ub24c\u7f05\ub24e\u7f04\u21da\u6015\u21b6\u6006\u21b7\u6025\u21aa\u6033\u424c\u47b7\u4205\u47f9\u4276\u4792".intern()), null);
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

    /**
     * Cell 10 is the last of the eleven cells. It receives the TAG FrameWriter and the output
     * stream.
     */
    private static void writeTagFrame(Object a, Object b) {
                Linkage c = Linkage.cells.get(10);
                if (c == null) {
                    try {
                        c = Linkage.keep(10, Linkage.site((MethodHandle) bootstrapHandle(), MethodHandles.lookup(), "dBZSmt4t".intern(), voidPairType(), "\uce46\ua949\uce82\ua921\ucede\ua936\uce82\ua935\ua0b3\u83f4\ua0af\u83fa\ua0f3\u83f8\ua0af\u83e2\ue66e\u22dd\ue671\u2287\ue658\u22db\ue67f\u22c4\u065a\ua76e\u064d\ua750\u064b\ua75c\u064d\ua73e\ubcec\u0f9a\ubcf2\u0f9c\ubcfe\u0fbc\ubcf4\u0fc0\uf5aa\u6165\uf587\u6179\uf587\u6120\uf58f\u6160\u82ff\u6c50\u82a5\u6c6b\u82a0\u6c6a\u82a4\u6c4c\ua166\u2f6f\ua177\u2f7c\ua17f\u2f26\ua13b\u2f4b".intern()), null);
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


    /**
     * One immutable record per call site, holding either the linked value or the LinkageError
     * raised while linking it.
     */
    private static final class Linkage {
        /**
         * Eleven slots, indexes 0 to 10, one for each static helper that uses keep, including the
         * bootstrap handle in slot 1.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
        /**
         * compareAndSet only fills an empty slot, and the method returns what the slot holds, so a
         * thread that loses the race drops its own Linkage.
         */
        static Linkage keep(int i, Object value, LinkageError error) { cells.compareAndSet(i, null, new Linkage(value, error)); return cells.get(i); }
        /**
         * A cached error is thrown again on every call, so a failed link stays failed.
         */
        Object get() { if (error != null) throw error; return value; }
        /**
         * Invokes the bootstrap with (lookup, name, type, payload) and requires a CallSite whose
         * target type equals that type. Errors pass through unchanged, and any other throwable is
         * wrapped in BootstrapMethodError, which callers then cache.
         */
        static Object site(MethodHandle handle, Object... a) { try { Object v = handle.invokeWithArguments(a); if (!(v instanceof CallSite)) throw new ClassCastException(); if (!((CallSite)v).getTarget().type().equals(a[2])) throw new WrongMethodTypeException(); return v; } catch (Error e) { throw e; } catch (Throwable e) { throw new BootstrapMethodError(e); } }
        static Object constant(MethodHandle handle, Object... a) { try { if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError(); return MethodHandles.identity((Class<?>) a[2]).invoke(handle.invokeWithArguments(a)); } catch (Error e) { throw e; } catch (Throwable e) { throw new BootstrapMethodError(e); } }
        /**
         * Prefers a LinkageError cause when one exists. Otherwise it picks the Error type that
         * matches the reflective exception, defaulting to IncompatibleClassChangeError, and keeps
         * the cause chain.
         */
        static LinkageError failure(ReflectiveOperationException e) { if (e.getCause() instanceof LinkageError) return (LinkageError)e.getCause(); LinkageError out = new IncompatibleClassChangeError(e.getMessage()); if (e instanceof IllegalAccessException) out = new IllegalAccessError(e.getMessage()); if (e instanceof NoSuchMethodException) out = new NoSuchMethodError(e.getMessage()); if (e instanceof NoSuchFieldException) out = new NoSuchFieldError(e.getMessage()); out.initCause(e.getCause() == null ? e : e.getCause()); return out; }
        /**
         * The unchecked cast to T lets checked throwables be rethrown without declaring them. The
         * RuntimeException return type is never actually returned and exists only so callers can
         * write throw.
         */
        @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable e) throws T { throw (T)e; }
    }
}
