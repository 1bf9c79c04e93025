/*
 * Builds a frame from a tag, a payload array and a length, and passes them in order to three
 * method handles linked at run time, with the output object as the first argument each time. Each
 * handle comes from bootstrap. It decodes a packed kind, owner class, method name and descriptor
 * from a char string keyed by a seed string, looks the method up as static or virtual, and wraps
 * it in a ConstantCallSite of the caller's exact type. CallSiteLinkage.cells keeps the first
 * outcome per slot, either a linked call site, the bootstrap handle or a LinkageError, so later
 * calls reuse it.
 */
package ru.branora.crypto;

import java.io.OutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class FrameWriter {

    private final int tag;
    private final byte[] payload;
    /**
     * Count handed to the payload step and split into the two length bytes; bits above the low 16
     * are lost in that split.
     */
    private final int length;

    public FrameWriter(int tag, byte[] payload, int length) {
        // Rejects a null payload or one longer than 0x3FFD (16381) bytes with an
        // IllegalArgumentException.
        if (payload == null || payload.length > 0x3FFD) {
            throw new IllegalArgumentException(TransCryptWrap.AlgorithmNames.decode("UGF5bG9hZCBpcyBtaXNzaW5nIG9yIHRvbyBsb25n"));
        }
        this.payload = payload;
        this.tag = tag;
        this.length = length;
    }

    public final void writeTo(OutputStream os) {
        if (os == null) {
            throw new IllegalArgumentException(TransCryptWrap.AlgorithmNames.decode("T3V0cHV0IHN0cmVhbSBpcyBudWxs"));
        }

        // The target receives the tag minus one, so tag 1 arrives as 0.
        invokeTag(os, tag - 1);
        // Low byte first: length 300 (0x012C) becomes {0x2C, 0x01}.
        invokeLength(os, new byte[]{(byte) (length), (byte) (length >> 8)});
        invokePayload(os, payload, 0, length);
    }

    // Decodes the packed owner, name and descriptor and links the call site to the resolved method.
    private static Object bootstrap(final Object lookup, final Object seed, final Object callType, Object encoded) {
        Exception failure = null;
        try {
            // The seed may be a String or a char[]; it needs at least eight chars, or the index
            // error is caught below and becomes a BootstrapMethodError.
            char[] buf = (seed instanceof String) ? ((String) seed).toCharArray() : ((char[]) seed);
            final int[] key = new int[4];
            // Each key word packs two chars, the odd-indexed one in the high half: chars 0x41,
            // 0x42 give key[0] = 0x00420041.
            key[0] = buf[1] << 16 | buf[0];
            key[1] = buf[3] << 16 | buf[2];
            key[2] = buf[5] << 16 | buf[4];
            key[3] = buf[7] << 16 | buf[6];
            // The four state words start at zero and carry over between blocks, so each block's
            // keystream depends on all earlier stirring.
            int ctrl1 = 0;
            int ctrl2 = 0;
            int ctrl3 = 0;
            int ctrl4 = 0;
            buf = (encoded instanceof String) ? ((String) encoded).toCharArray() : ((char[]) encoded);

            // Decodes in place. At each index divisible by 8, the state is stirred through 48
            // rounds that mix in key[j % 4] + j, and the next eight chars are XORed with parts of
            // it.
            for (int i = 0, n = buf.length; i < n;) {
                if ((i % 8) == 0) {
                    for (int j = 0; j <= 47; j++) {

                        ctrl2 += ctrl1 + (ctrl1 << 6 ^ ctrl1 >> 8) + (key[j % 4] + j);
                        ctrl1 += ctrl2 + (ctrl2 << 6 ^ ctrl2 >> 8) + (key[j % 4] + j);
                        ctrl4 += ctrl3 + (ctrl3 << 6 ^ ctrl3 >> 8) + (key[j % 4] + j);
                        ctrl3 += ctrl4 + (ctrl4 << 6 ^ ctrl4 >> 8) + (key[j % 4] + j);
                    }
                }
                // Even positions take the high 16 bits of ctrl1 or ctrl3; odd positions take the
                // low 16 bits of ctrl2 or ctrl4 through the char cast.
                switch (i % 8) {
                    case 0:
                        buf[i] = (char) (buf[i] ^ (ctrl1 >> 16)
                        );
                        break;
                    case 1:
                        buf[i] = (char) (buf[i] ^ (ctrl2)
                        );
                        break;
                    case 2:
                        buf[i] = (char) (buf[i] ^ (ctrl3 >> 16)
                        );
                        break;
                    case 3:
                        buf[i] = (char) (buf[i] ^ (ctrl4)
                        );
                        break;
                    case 4:
                        buf[i] = (char) (buf[i] ^ (ctrl1 >> 16)
                        );
                        break;
                    case 5:
                        buf[i] = (char) (buf[i] ^ (ctrl2)
                        );
                        break;
                    case 6:
                        buf[i] = (char) (buf[i] ^ (ctrl3 >> 16)
                        );
                        break;
                    case 7:
                        buf[i] = (char) (buf[i] ^ (ctrl4)
                        );
                        break;
                }
                i++;
            }
            // Decoded layout: kind, owner length, owner chars from index 2, name length, name
            // chars, then the descriptor to the end; an owner length of 5 puts the name length at
            // index 7 and the name at 8.
            int kind = buf[0];
            String className = new String(buf, 2, buf[1]);
            Class<?> owner = Class.forName(className);
            MethodHandle handle;
            final String name = new String(buf, buf[1] + 3, buf[buf[1] + 2]);
            final String descriptor = new String(buf, buf[1] + buf[buf[1] + 2] + 3, buf.length - (buf[1] + buf[buf[1] + 2] + 3));
            // Kind 0xb8 selects a static lookup; any other value selects a virtual one, whose
            // handle takes the receiver first.
            switch (kind) {
                case 0xb8:
                    handle = ((MethodHandles.Lookup) lookup).findStatic(owner, name,
                    MethodType.fromMethodDescriptorString(descriptor, FrameWriter.class.getClassLoader())
                    );
                    break;
                default:
                    handle = ((MethodHandles.Lookup) lookup).findVirtual(owner, name,
                    MethodType.fromMethodDescriptorString(descriptor, FrameWriter.class.getClassLoader())
                    );
            }
            // asType adapts the handle to the caller's type, for example casting an Object
            // receiver to the owner class.
            return new ConstantCallSite(handle.asType((MethodType) callType));
        } catch (Exception ex) {
            // any decoding or lookup failure ends in a bootstrap error below
            failure = ex;
        }
        // Only Exceptions are caught and wrapped here; Errors thrown inside the try propagate
        // unchanged.
        throw new BootstrapMethodError(failure);
    }

    private static void invokeTag(final Object out, final int value) {
        // Slot 0 holds this helper's linked call site or its cached link error.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                // The four trailing site arguments fill bootstrap's lookup, seed, callType and
                // encoded parameters in that order.
                linked = CallSiteLinkage.keep(0,
                        CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "WzerCb0S", tagType(), "\u9d22\u901a\u9dfe\u906f\u9de2\u906f\u9dba\u9067\u4ff1\u8b59\u4fd1\u8b02\u4fea\u8b07\u4feb\u8b03\ubfbd\u7196\ubf9c\u7187\ubf8f\u718f\ubfeb\u7195\u6d51\ub99c\u6d57\ub990\u6d0b\ub9bc\u6d0a\ub9a3"),
                        null);
            } catch (LinkageError ex) {
                // Caching the error makes every later call rethrow it through get without
                // relinking.
                linked = CallSiteLinkage.keep(0, null, ex);
            }
        }

        // invokeExact needs the target type to equal tagType exactly, and site has already checked
        // this.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(out, value
            );
        } catch (Throwable ex) {
            // pass rethrows the original throwable unwrapped, checked ones included; the throw
            // only satisfies the compiler because pass never returns.
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static MethodHandle bootstrapHandle() {
        // Slot 1 caches the bootstrap handle, which all three invoke helpers share.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(FrameWriter.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                // Reflective lookup failures are turned into the matching LinkageError before
                // caching.
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(ex));
            } catch (LinkageError ex) {
                linked = CallSiteLinkage.keep(1, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Object.class});
    }

    private static MethodType tagType() {
        // (Object, int)void, the exact type of the tag call site.
        return MethodType.methodType(void.class, new Class[]{Object.class, int.class});
    }

    private static void invokeLength(final Object out, final byte[] bytes) {
        // Slot 2 caches the length call site, linked the same way as slot 0.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(2,
                        CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "y98KzKWJ", lengthType(), "\ufd1d\u941c\ufdc1\u9469\ufddd\u9469\ufd85\u9461\u9227\ubac9\u9207\uba92\u923c\uba97\u923d\uba93\u6f4f\u1aed\u6f6e\u1afc\u6f7d\u1af4\u6f19\u1aee\u7b16\u9230\u7b10\u923c\u7b4c\u9202\u7b26\u9270\ud503"),
                        null);
            } catch (LinkageError ex) {
                linked = CallSiteLinkage.keep(2, null, ex);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(out, bytes
            );
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static MethodType lengthType() {
        // (Object, byte[])void, the exact type of the length call site.
        return MethodType.methodType(void.class, new Class[]{Object.class, byte[].class});
    }

    private static void invokePayload(final Object out, final byte[] bytes, final int offset, final int count) {
        // Slot 3 caches the payload call site.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(3,
                        CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "1BTSeEjK", payloadType(), "\ubdb8\u64d3\ubd64\u64a6\ubd78\u64a6\ubd20\u64ae\u297c\uc92b\u295c\uc970\u2967\uc975\u2966\uc971\u693e\u6292\u691f\u6283\u690c\u628b\u6968\u6291\u1b69\u7a9b\u1b6f\u7a97\u1b33\u7aa9\u1b59\u7abb\u227c\ue37f\u2263"),
                        null);
            } catch (LinkageError ex) {
                linked = CallSiteLinkage.keep(3, null, ex);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(out, bytes, offset, count
            );
        } catch (Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static MethodType payloadType() {
        // (Object, byte[], int, int)void, matching the output object, array, offset and count.
        return MethodType.methodType(void.class, new Class[]{Object.class, byte[].class, int.class, int.class});
    }

    private static final class CallSiteLinkage {

        /**
         * Slots: 0 tag site, 1 bootstrap handle, 2 length site, 3 payload site.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(4);

        /**
         * Set only when error is null; otherwise unused.
         */
        final Object value;

        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteLinkage keep(int i, Object value, LinkageError error) {
            // Under a race only the first stored cell survives, and every thread gets that cell
            // back from the read that follows.
            cells.compareAndSet(i, null, new CallSiteLinkage(value, error));
            return cells.get(i);
        }

        Object get() {
            if (error != null) {
                // A cached error is thrown again on every access.
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle handle, Object... args) {
            try {
                // The bootstrap must return a CallSite whose target type equals args[2], the
                // requested MethodType.
                Object o = handle.invokeWithArguments(args);
                if (!(o instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) o).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return o;
            } catch (Error e) {
                throw e;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        static Object constant(MethodHandle handle, Object... args) {
            // Needs a handle of at least two parameters whose first is a Lookup.
            if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                throw new BootstrapMethodError();
            }
            try {
                // The result goes through an identity handle for the class in args[2], so invoke
                // converts it to that class or fails.
                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        static LinkageError failure(ReflectiveOperationException ex) {
            // A LinkageError cause is returned as it is.
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError) ex.getCause();
            }
            // The default is IncompatibleClassChangeError; the checks below swap in the more
            // specific error for access, method and field failures.
            LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                error = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(ex.getMessage());
            }
            // The cause is the exception's own cause if it has one, otherwise the exception
            // itself.
            error.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // The cast to T is erased, so t is thrown as it is without being wrapped.
            throw (T) t;
        }
    }
}
