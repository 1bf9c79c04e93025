/*
 * Wraps a numeric handle and forwards each operation to a target that is linked on first use. Each
 * private site helper keeps its CallSite in its own slot of the shared Linkage.cells array and
 * then calls the site's target with invokeExact. Linking calls bootstrap through a method handle.
 * bootstrap decodes a char spec using a key built from the site name, reads a class name, a method
 * name and a descriptor from the result, finds a static or virtual method with the caller's
 * lookup, and wraps it in a ConstantCallSite. A link failure is stored in its slot and thrown
 * again on every later call. readByTag sends the current tag, which stays null until setTag
 * succeeds.
 */
package ru.branora.crypto;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * обёртка над числовым дескриптором; операции выполняются через динамически связываемые точки вызова
 */
public class CryptoHandle {
    /**
     * Passed as the first argument to every linked target; this class never reads its value.
     */
    private final long handle;
    /**
     * Written only by setTag and read only by readByTag.
     */
    private String tag;

    public void setTag(String tag) {
        // The test runs through the site in slot 0, and a true result rejects the tag. A rejected
        // tag leaves the previous value in place.
        if (checkTextSite(tag)) {
            throw new IllegalArgumentException(TransCryptWrap.AlgorithmNames.decode("VGFnIGlzIGVtcHR5"));
        }
        // The field is set before applyTagSite runs, so if that call throws, the new tag is still
        // kept.
        this.tag = tag;
        applyTagSite(handle);
    }

    public void writeBuffer(byte[] bytes, int length) {
        // Only zero is refused here; a negative length or one larger than bytes.length is passed
        // on unchecked.
        if (length == 0) {
            throw new IllegalArgumentException(TransCryptWrap.AlgorithmNames.decode("TGVuZ3RoIGlzIHplcm8="));
        }

        writeBufferSite(handle, bytes, length);
    }

    public byte[] readBuffer() {
        // The site returns Object, so the cast throws ClassCastException if the target returns
        // anything other than a byte array.
        return (byte[]) readBufferSite(handle);
    }

    public byte[] readByTag() {
        return (byte[]) readByTagSite(handle, tag);
    }

    public CryptoHandle(long handle) {
        this.handle = handle;
    }

    /**
     * All four parameters are Object so that the method matches bootstrapType(). lookup must be a
     * Lookup, type a MethodType, and key and spec either a char[] or a String; key needs at least
     * eight chars.
     */
    private static Object bootstrap(Object lookup, Object key, Object type, Object spec) {
        // completed is set to true at the top of the only pass, so the body runs once whether it
        // succeeds or throws; an exception is stored, not retried.
        boolean completed = false;
        Exception throwable = null;
        Object callSite = null;

        // Every call starts from zero states, so the same key and spec always decode to the same
        // text.
        int state0 = 0;
        int state1 = 0;
        int state2 = 0;
        int state3 = 0;

        while (!completed) {
            try {
                completed = true;

                char[] keyChars;
                try {
                    // A char[] key is used as given; a String falls back to toCharArray, which
                    // makes a new array.
                    keyChars = (char[]) key;
                } catch (ClassCastException notArray) {
                    keyChars = ((String) key).toCharArray();
                }
                // Two chars are packed into each word, with the odd-index char in the high 16
                // bits: 'a','b' give 0x00620061. Only the first eight chars count.
                int[] keyWords = new int[]{
                    keyChars[1] << 16 | keyChars[0],
                    keyChars[3] << 16 | keyChars[2],
                    keyChars[5] << 16 | keyChars[4],
                    keyChars[7] << 16 | keyChars[6]
                };

                char[] data;
                try {
                    // A char[] spec is decoded in place, so the caller's array is changed; a
                    // String is copied first.
                    data = (char[]) spec;
                } catch (ClassCastException notArray) {
                    data = ((String) spec).toCharArray();
                }

                // the key stream is refreshed every 8 characters
                for (int i = 0; i < data.length; i++) {
                    if (i % 8 == 0) {
                        // The 48 rounds mix the four states using key word round%4 plus the round
                        // number, with int overflow wrapping. The states carry over from one block
                        // to the next, so each block of 8 chars gets new values.
                        for (int round = 0; round <= 47; round++) {
                            state1 += state0 + (state0 << 6 ^ state0 >> 8) + (keyWords[round % 4] + round);
                            state0 += state1 + (state1 << 6 ^ state1 >> 8) + (keyWords[round % 4] + round);
                            state3 += state2 + (state2 << 6 ^ state2 >> 8) + (keyWords[round % 4] + round);
                            state2 += state3 + (state3 << 6 ^ state3 >> 8) + (keyWords[round % 4] + round);
                        }
                    }
                    // The cast to char keeps the low 16 bits. Positions 0 and 4 share one value,
                    // and so do 1 and 5, 2 and 6, and 3 and 7, so each block uses four distinct
                    // masks.
                    switch (i % 8) {
                        case 0, 4 -> data[i] = (char) (state0 >> 16 ^ data[i]);
                        case 1, 5 -> data[i] = (char) (state1 ^ data[i]);
                        case 2, 6 -> data[i] = (char) (state2 >> 16 ^ data[i]);
                        default -> data[i] = (char) (state3 ^ data[i]);
                    }
                }

                // Layout after decoding: data[0] picks the lookup kind and data[1] is the
                // class-name length n, with the name at 2..n+1. data[n+2] is the method-name
                // length m, with the name at n+3..n+m+2. The descriptor runs from n+m+3 to the
                // end. Example: with n=3 and m=2, the class name is at 2-4, the length at 5, the
                // method name at 6-7, and the descriptor from 8.
                String className = new String(data, 2, data[1]);
                // The one-argument Class.forName uses the class loader of CryptoHandle.
                Class<?> clRef = Class.forName(className);
                String methodName = new String(data, data[1] + 3, data[data[1] + 2]);
                int descriptorStart = data[1] + data[data[1] + 2] + 3;
                String methodDescriptor = new String(data, descriptorStart, data.length - descriptorStart);

                // Any value other than the invokestatic code falls to findVirtual, where the
                // receiver becomes the first parameter.
                MethodHandle target = switch (data[0]) {
                    // 184 is the invokestatic opcode
                    case '\u00b8' -> ((MethodHandles.Lookup) lookup).findStatic(clRef,
                            methodName,
                            MethodType.fromMethodDescriptorString(methodDescriptor, CryptoHandle.class.getClassLoader()));
                    default -> ((MethodHandles.Lookup) lookup).findVirtual(clRef,
                            methodName,
                            MethodType.fromMethodDescriptorString(methodDescriptor, CryptoHandle.class.getClassLoader()));
                };
                // asType adapts the target to the site's type, for example by casting to Object. A
                // mismatch throws here, is stored, and is then wrapped below.
                callSite = new ConstantCallSite(target.asType((MethodType) type));
            } catch (Exception rethrow) {
                throwable = rethrow;
            }
        }
        // Only Exceptions are caught and wrapped. An Error raised while linking escapes the loop
        // unchanged.
        if (throwable != null) {
            throw new BootstrapMethodError(throwable);
        }
        return callSite;
    }

    /**
     * The eight-char name argument also serves as the bootstrap key that decodes the spec literal.
     */
    private static boolean checkTextSite(Object text) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // Threads racing here may each call bootstrap, but keep stores only the first
                // result and every thread uses that one.
                linkage = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "HtTg7hNj",
                                checkTextType(),
                                "\u062b\u29d2\u06f7\u29a3\u06eb\u29a3\u06b3\u29ae\u225a\uf4f7\u225c\uf4b7\u2268\uf4ed\u2249\uf4f0\u5288\u0f9c\u52e1\u0f92\u5295\u0fbe\u528b\u0f8b\u6e5e\u33ea\u6e02\u33ba\u6e70"),
                        null);
            } catch (LinkageError error) {
                // The error is cached, so this slot fails the same way on every later call.
                linkage = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the exact type (Object)boolean; text is declared Object so that
            // the call matches checkTextType().
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            // pass throws the target's throwable unchanged, including checked exceptions.
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle() {
        // Slot 1 holds the bootstrap handle, which all five sites share.
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1,
                        MethodHandles.lookup()
                                .findStatic(CryptoHandle.class, "bootstrap", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // A reflective exception is turned into the matching LinkageError so that it can
                // be cached like the other failures.
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Must match bootstrap exactly, four Object parameters and an Object return, or findStatic
     * fails.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class,
                Object.class, Object.class, Object.class, Object.class);
    }

    private static MethodType checkTextType() {
        return MethodType.methodType(boolean.class, Object.class);
    }

    /**
     * Slot 2: a void target that takes only the handle.
     */
    private static void applyTagSite(long handle) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "eab25s3T",
                                applyTagType(),
                                "\ub09c\u13a7\ub056\u13f2\ub00a\u13e5\ub056\u13e6\u5080\u3164\u509c\u316a\u50c0\u3168\u509c\u3172\uc572\ub127\uc56d\ub17d\uc556\ub121\uc563\ub13d\u9a92\u87b9\u9a93\u8783\u9a91\u878e\u9ab6\u8788\ufbd3\u27e1\ufbbf\u27f8\ufbdc\u27f8\ufbc6\u27c2\u2e92\ufeb9\u2e95\ufebf\u2e8f\ufeab\u2e89\ufebb\u686f\ucd92\u686e\ucd8e"),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(handle);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType applyTagType() {
        return MethodType.methodType(void.class, long.class);
    }

    /**
     * Slot 3: arguments go through unchanged, so the target must check the length against the
     * array.
     */
    private static void writeBufferSite(long handle, byte[] bytes, int length) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "6f2uWQGx",
                                writeBufferType(),
                                "\u3fd1\u5a5f\u3f1b\u5a0a\u3f47\u5a1d\u3f1b\u5a1e\ue5f6\ub7d2\ue5ea\ub7dc\ue5b6\ub7de\ue5ea\ub7c4\u4462\ua1eb\u447d\ua1b1\u4446\ua1ed\u4473\ua1f1\u1b44\u32f7\u1b45\u32cd\u1b47\u32c0\u1b60\u32c6\u0d26\u72f6\u0d48\u72f3\u0d37\u72e2\u0d26\u72f2\u800f\u586b\u8003\u585f\u8004\u5859\u801e\u584d\u9100\u9ced\u915a\u9cc2\u9129\u9cca\u913b\u9ca1\u853e"),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(handle, bytes, length);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType writeBufferType() {
        return MethodType.methodType(void.class, long.class, byte[].class, int.class);
    }

    /**
     * Slot 4: the return is left as Object, and the public caller casts it.
     */
    private static Object readBufferSite(long handle) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "t0F3rrrC",
                                readBufferType(),
                                "\u2a49\u870f\u2a83\u875a\u2adf\u874d\u2a83\u874e\u2e54\u2d96\u2e48\u2d98\u2e14\u2d9a\u2e48\u2d80\uc309\u14ad\uc316\u14f7\uc32d\u14ab\uc318\u14b7\uc9e5\u3677\uc9e4\u364d\uc9e6\u3640\uc9c1\u3646\uf323\u8b22\uf353\u8b35\uf327\u8b26\uf311\u8b3b\ub639\u77ce\ub63f\u77d4\ub62b\u77d2\ub63b\u77f6\u5b92\u27b9\u5b86\u27b0\u5bdb\u279f\u5bda\u278e\ue198"),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        try {
            return ((CallSite) linkage.get()).getTarget().invokeExact(handle);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType readBufferType() {
        return MethodType.methodType(Object.class, long.class);
    }

    /**
     * Slot 5: the tag is passed as Object to match readByTagType().
     */
    private static Object readByTagSite(long handle, Object tag) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "8EQdve6j",
                                readByTagType(),
                                "\ubcd2\u8eff\ubc18\u8eaa\ubc44\u8ebd\ubc18\u8ebe\uf50f\u2cc4\uf513\u2cca\uf54f\u2cc8\uf513\u2cd2\u43f1\u6189\u43ee\u61d3\u43d5\u618f\u43e0\u6193\u9f6c\uef1b\u9f6d\uef21\u9f6f\uef2c\u9f48\uef2a\u81bf\u51f4\u81c5\u51e3\u81bb\u51f0\u819d\u51e1\u15b9\u1e95\u15a2\u1e87\u15a2\u1e82\u15aa\u1e95\uc58e\u2e2a\uc598\u2e2a\uc599\u2e19\uc58a\u2e12\u6ca3\u425c\u6cae\u4243\u6c98\u425f\u6cc4\u4270\u5ea8\ua45b\u5e85\ua447\u5e85\ua41e\u5e88\ua450\u5487\u3834\u54c6\u3800\u549d\u3821\u5480\u383d\u4d47\ue029\u4d09\ue049\u4d62"),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        try {
            return ((CallSite) linkage.get()).getTarget().invokeExact(handle, tag);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType readByTagType() {
        return MethodType.methodType(Object.class, long.class, Object.class);
    }

    /**
     * Each instance is immutable and holds either a linked value or the error raised while linking
     * it.
     */
    private static final class Linkage {

        /**
         * There are six slots, indexed 0 to 5 as used above, and the atomic array shares stored
         * cells between threads.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(6);

        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first write to a slot succeeds. The cell returned may hold another thread's
         * result.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * A cell that holds an error never hands out its value.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * args are lookup, name, type and spec in that order, so args[2] is the expected
         * MethodType. The target type must equal it exactly. Errors, including a
         * BootstrapMethodError from bootstrap, pass through without being wrapped.
         */
        static Object site(MethodHandle bootstrapHandle, Object... args) {
            Object callSite;
            try {
                callSite = bootstrapHandle.invokeWithArguments(args);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) callSite).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
            return callSite;
        }

        static Object constant(MethodHandle bootstrapHandle, Object... args) {
            Object constant;
            try {
                if (bootstrapHandle.type().parameterCount() < 2
                        || bootstrapHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                constant = bootstrapHandle.invokeWithArguments(args);
                constant = MethodHandles.identity((Class<?>) args[2])
                        .invoke(constant);
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
            return constant;
        }

        /**
         * A cause that is already a LinkageError is returned as is. Otherwise the error type
         * follows the exception class, defaulting to IncompatibleClassChangeError, and the cause
         * is set to the exception's cause or, failing that, the exception itself.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            error.initCause(exception.getCause() == null
                    ? exception : exception.getCause());
            return error;
        }

        /**
         * T is inferred as an unchecked type at each call site, and the cast is erased, so the
         * original throwable is thrown without being declared. The RuntimeException return type
         * lets callers write throw, but the method never returns.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
