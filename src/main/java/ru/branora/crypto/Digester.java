/*
 * Computes a message digest over bytes or text through one MessageDigest per instance, with every
 * operation on it reached through a lazily linked ConstantCallSite instead of a direct call. Each
 * private helper owns one slot of CallSiteCell.cells and, on its first use, asks bootstrap (itself
 * resolved once into slot 1) to decode its string argument into an owner class, a method name and
 * a descriptor, then find that method. The linked call site, or the LinkageError from linking,
 * stays in the slot, so later calls reuse it without decoding again. Callers use update or
 * updateText any number of times, then digestValue.
 */
package ru.branora.crypto;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class Digester {

    /**
     * Created once per instance while the field initializer runs; the algorithm name is the UTF-8
     * text of a Base64 string passed through AlgorithmNames.decode.
     */
    private final MessageDigest digest = createDigest(TransCryptWrap.AlgorithmNames.decode("U0hBLTI1Ng=="));

    /**
     * Passes offset and length unchecked to the target linked in slot 2, which decides how an
     * out-of-range span fails.
     */
    public final void update(byte[] input, int offset, int length) {
        updateDigest(digest, input, offset, length);
    }

    public final void updateText(String text) {
        // Text that the check in slot 3 reports as empty is rejected with a decoded message before
        // any bytes reach the digest.
        if (isEmpty(text)) {
            throw new IllegalArgumentException(TransCryptWrap.AlgorithmNames.decode("VGV4dCBpcyBlbXB0eQ=="));
        }
        // The cast to byte[] fails with ClassCastException if the target in slot 4 returns another
        // type.
        byte[] bytes = (byte[]) toBytes(text);
        feedDigest(digest, bytes);
    }

    public final byte[] digestValue() {
        return (byte[]) finishDigest(digest);
    }

    private static MessageDigest createDigest(Object algorithm) {
        // The slot is read first, so bootstrap runs only while the slot is empty; callers racing
        // on first use may each link, but keep stores only the first cell and all of them use that
        // one.
        CallSiteCell cell = CallSiteCell.cells.get(0);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(0, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1JtEEpRj", digestType(), "\u5e26\u8d19\u5ef4\u8d63\u5ee8\u8d63\u5eb0\u8d71\uae0b\ue98a\uae1b\ue99b\uae07\ue99d\uae17\ue9c7\uf156\u71d2\uf168\u71c4\uf17a\u71d0\uf17e\u71f3\u8221\u3bc2\u822d\u3bd6\u823c\u3bae\u822f\u3bc0\u8e87\u96ef\u8e9d\u96d5\u8e87\u96c7\u8e9d\u96c5\uebe8\u4ecd\uebc1\u4e8f\uebec\u4e93\uebec\u4eca\u1612\u9726\u1610\u9720\u1651\u9714\u160a\u9735\u7930\u8549\u793e\u851c\u7970\u856b\u7933\u8546\u5948\u9ed3\u5911\u9ec1\u595b\u9ed1\u594b\u9ec0\ufdcf\uad2c\ufddf\uad77\ufdeb\uad3d\ufdd5\uad2b\u3ab2\ua136\u3ab6\ua115\u3aba\ua136\u3ab6\ua122\ufeca\u7b75"), null);
            } catch (LinkageError error) {
                // Storing the LinkageError means every later call rethrows the same error instead
                // of linking again.
                cell = CallSiteCell.keep(0, null, error);
            }
        }

        try {
            // invokeExact demands static types identical to digestType, one Object in and
            // MessageDigest out, which is why algorithm is declared Object and the result is cast
            // inline.
            return (MessageDigest) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(algorithm);
        } catch (Throwable cause) {
            // pass rethrows the original throwable unwrapped, so checked exceptions from the
            // target leave this method undeclared.
            throw CallSiteCell.pass(cause);
        }
    }

    private static MethodHandle bootstrapHandle() {
        CallSiteCell cell = CallSiteCell.cells.get(1);
        if (cell == null) {
            try {
                // findStatic needs bootstrapType to match the bootstrap signature exactly; a
                // reflective failure is turned into the matching LinkageError by failure.
                cell = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(Digester.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cell = CallSiteCell.keep(1, null, CallSiteCell.failure(error));
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(1, null, error);
            }
        }

        // get rethrows the stored error when the lookup failed.
        return (MethodHandle) cell.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * site compares the linked target type with exactly this type, so it must match what
     * invokeExact is called with below.
     */
    private static MethodType digestType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(MessageDigest.class, parameters);
    }

    private static void updateDigest(Object digestRef, byte[] input, int offset, int length) {
        CallSiteCell cell = CallSiteCell.cells.get(2);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(2, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "AtsgZxIT", updateType(), "\u2e5e\ud48e\u2e82\ud4f4\u2e9e\ud4f4\u2ec6\ud4e6\u8adb\u7e89\u8acb\u7e98\u8ad7\u7e9e\u8ac7\u7ec4\u7ce2\ufdf4\u7cdc\ufde2\u7cce\ufdf6\u7cca\ufdd5\u8b89\ucfaf\u8b85\ucfbb\u8b94\ucfce\u8b95\ucfb8\u7837\u3f73\u7827\u3f77\u787b\u3f49\u7811\u3f5b\u04f2\u76a5\u04ed"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(2, null, error);
            }
        }

        try {
            ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(digestRef, input, offset, length);
        } catch (Throwable cause) {
            throw CallSiteCell.pass(cause);
        }
    }

    private static MethodType updateType() {
        // Integer.TYPE is primitive int, letting the int arguments pass through invokeExact
        // without boxing.
        Class<?>[] parameters = new Class[]{Object.class, byte[].class, Integer.TYPE, Integer.TYPE};
        return MethodType.methodType(void.class, parameters);
    }

    private static boolean isEmpty(Object text) {
        CallSiteCell cell = CallSiteCell.cells.get(3);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(3, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "iO8QTSkC", emptyType(), "\u1e93\u3a4b\u1e4f\u3a3a\u1e53\u3a3a\u1e0b\u3a37\ua358\u49d2\ua35e\u4992\ua36a\u49c8\ua34b\u49d5\ue64d\u2b76\ue624\u2b78\ue650\u2b54\ue64e\u2b61\u30b9\u7a6f\u30e5\u7a3f\u3097"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(3, null, error);
            }
        }

        try {
            // The cast to boolean fixes the call's return type to match emptyType.
            return (boolean) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(text);
        } catch (Throwable cause) {
            throw CallSiteCell.pass(cause);
        }
    }

    private static MethodType emptyType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static Object toBytes(Object text) {
        CallSiteCell cell = CallSiteCell.cells.get(4);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(4, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "IXKdGJ2P", objectType(), "\uc01f\u16e2\uc0c3\u1693\uc0df\u1693\uc087\u169e\u0ac9\ub1c9\u0acf\ub189\u0afb\ub1d3\u0ada\ub1ce\uc30b\u63e0\uc36d\u63e0\uc300\u63f3\uc327\u63fe\ua253\ua0ed\ua254\ua0a0\ua20e\ua0d3\ua265"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(4, null, error);
            }
        }

        try {
            return ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(text);
        } catch (Throwable cause) {
            throw CallSiteCell.pass(cause);
        }
    }

    /**
     * Shared by toBytes and finishDigest, which still link separately because they use slots 4 and
     * 6.
     */
    private static MethodType objectType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static void feedDigest(Object digestRef, byte[] input) {
        CallSiteCell cell = CallSiteCell.cells.get(5);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(5, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "ep9DgvyE", feedType(), "\u77be\ubed7\u7762\ubead\u777e\ubead\u7726\ubebf\u6abd\u575c\u6aad\u574d\u6ab1\u574b\u6aa1\u5711\ud7ce\u937a\ud7f0\u936c\ud7e2\u9378\ud7e6\u935b\u102a\ueab5\u1026\ueaa1\u1037\uead4\u1036\ueaa2\u5342\u0263\u5352\u0267\u530e\u0259\u5364\u022b\u6112"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(5, null, error);
            }
        }

        try {
            ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(digestRef, input);
        } catch (Throwable cause) {
            throw CallSiteCell.pass(cause);
        }
    }

    private static MethodType feedType() {
        Class<?>[] parameters = new Class[]{Object.class, byte[].class};
        return MethodType.methodType(void.class, parameters);
    }

    private static Object finishDigest(Object digestRef) {
        CallSiteCell cell = CallSiteCell.cells.get(6);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(6, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "AuKz7cwY", objectType(), "\u2b8e\u176e\u2b52\u1714\u2b4e\u1714\u2b16\u1706\uceca\u70fb\uceda\u70ea\ucec6\u70ec\uced6\u70b6\u77d5\u6055\u77eb\u6043\u77f9\u6057\u77fd\u6074\u126e\u0be6\u1262\u0bf2\u1273\u0b87\u1263\u0be8\u7c01\u107d\u7c15\u106c\u7c4e\u1031\u7c3d\u105a"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(6, null, error);
            }
        }

        try {
            return ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(digestRef);
        } catch (Throwable cause) {
            throw CallSiteCell.pass(cause);
        }
    }

    // Decodes the call-site description keyed by the name and resolves the target method.
    private static Object bootstrap(Object lookup, Object name, Object descriptor, Object encoded) {
        MethodHandle handle;
        try {
            // The four state words start at zero on each call, so the decoded text depends only on
            // name and encoded.
            int x0 = 0;
            int x1 = 0;
            int x2 = 0;
            int x3 = 0;
            int[] words = new int[4];

            // name may arrive as char[] or String; a failed cast raises ClassCastException and
            // falls through to the String branch.
            char[] keyChars;
            try {
                keyChars = (char[]) name;
            } catch (Exception castFailure) {
                keyChars = ((String) name).toCharArray();
            }
            // Packs the key in pairs with the odd character high, for example chars 0x41 and 0x42
            // give 0x00420041; a name under eight characters throws and ends as
            // BootstrapMethodError.
            words[0] = keyChars[1] << 16 | keyChars[0];
            words[1] = keyChars[3] << 16 | keyChars[2];
            words[2] = keyChars[5] << 16 | keyChars[4];
            words[3] = keyChars[7] << 16 | keyChars[6];

            char[] data;
            try {
                data = (char[]) encoded;
            } catch (Exception castFailure) {
                data = ((String) encoded).toCharArray();
            }

            // Decoding is in place; for a String argument toCharArray gives a fresh array, so the
            // caller's value is untouched.
            int length = data.length;
            for (int index = 0; index < length; index++) {
                // the key stream is remixed every eight characters
                if (index % 8 == 0) {
                    // Each of the 48 rounds adds one key word, cycling through indices 0 to 3,
                    // plus the round number; int overflow wraps silently.
                    for (int round = 0; round <= 47; round++) {
                        x1 += x0 + (x0 << 6 ^ x0 >> 8) + (words[round % 4] + round);
                        x0 += x1 + (x1 << 6 ^ x1 >> 8) + (words[round % 4] + round);
                        x3 += x2 + (x2 << 6 ^ x2 >> 8) + (words[round % 4] + round);
                        x2 += x3 + (x3 << 6 ^ x3 >> 8) + (words[round % 4] + round);
                    }
                }
                // Even positions take the high 16 bits of x0 or x2, odd positions take the low 16
                // bits of x1 or x3 through the char cast; position eight starts a new block after
                // remixing.
                switch (index % 8) {
                    case 0:
                        data[index] = (char) (x0 >> 16 ^ data[index]);
                        break;
                    case 1:
                        data[index] = (char) (x1 ^ data[index]);
                        break;
                    case 2:
                        data[index] = (char) (x2 >> 16 ^ data[index]);
                        break;
                    case 3:
                        data[index] = (char) (x3 ^ data[index]);
                        break;
                    case 4:
                        data[index] = (char) (x0 >> 16 ^ data[index]);
                        break;
                    case 5:
                        data[index] = (char) (x1 ^ data[index]);
                        break;
                    case 6:
                        data[index] = (char) (x2 >> 16 ^ data[index]);
                        break;
                    case 7:
                        data[index] = (char) (x3 ^ data[index]);
                        break;
                    default:
                        break;
                }
            }

            // Layout: data[0] kind, data[1] owner name length n, then the owner name, then the
            // method name length m at n+2 and the name, then the descriptor to the end; with n=5
            // and m=3 the owner is chars 2 to 6, the name 8 to 10, the descriptor from 11.
            Class<?> owner = Class.forName(new String(data, 2, data[1]));
            MethodHandle target;
            switch (data[0]) {
                // 0xb8 is the invokestatic opcode
                case '\u00b8':
                    target = ((MethodHandles.Lookup) lookup)
                            .findStatic(owner, new String(data, data[1] + 3, data[data[1] + 2]),
                            MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                            data.length - (data[1] + data[data[1] + 2] + 3)), Digester.class.getClassLoader()));
                    break;
                default:
                    // Any other kind selects findVirtual, so the receiver becomes the handle's
                    // first parameter.
                    target = ((MethodHandles.Lookup) lookup)
                            .findVirtual(owner, new String(data, data[1] + 3, data[data[1] + 2]),
                            MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                            data.length - (data[1] + data[data[1] + 2] + 3)), Digester.class.getClassLoader()));
                    break;
            }
            // asType adapts the found handle to the requested type, such as casting the Object
            // receiver; a mismatch throws and is wrapped below.
            handle = target.asType((MethodType) descriptor);
        } catch (Exception failure) {
            // Only Exceptions are wrapped; Errors raised while linking leave unchanged.
            throw new BootstrapMethodError(failure);
        }
        // A constant call site keeps this target for good, which is what lets a cached slot be
        // reused.
        return new ConstantCallSite(handle);
    }

    /**
     * One immutable entry per slot, holding either the linked value or the error that stopped
     * linking.
     */
    private static final class CallSiteCell {
        final Object value;
        final LinkageError error;
        /**
         * Seven slots, indices 0 to 6, one per helper of the outer class.
         */
        static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray<>(7);

        CallSiteCell(Object value, LinkageError cause) {
            this.value = value;
            this.error = cause;
        }

        static CallSiteCell keep(int index, Object value, LinkageError error) {
            // compareAndSet fills only an empty slot; reading the slot back hands a losing racer
            // the winner's cell.
            cells.compareAndSet(index, null, new CallSiteCell(value, error));
            return cells.get(index);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * args are lookup, name, type and encoded text; the result must be a CallSite whose target
         * type equals args[2], the type the caller will invoke with.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object callSite = bootstrap.invokeWithArguments(args);
                if (!(callSite instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                } else if (!((java.lang.invoke.CallSite) callSite).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return callSite;
                }
            } catch (Error error) {
                // Errors pass through as they are, while any other throwable becomes
                // BootstrapMethodError.
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }

        static LinkageError failure(ReflectiveOperationException error) {
            LinkageError cause;
            // A LinkageError cause is reused directly; otherwise the later checks override the
            // default, so NoSuchMethodException becomes NoSuchMethodError.
            if (error.getCause() instanceof LinkageError) {
                cause = (LinkageError) error.getCause();
            } else {
                cause = new IncompatibleClassChangeError(error.getMessage());
                if (error instanceof IllegalAccessException) {
                    cause = new IllegalAccessError(error.getMessage());
                }

                if (error instanceof NoSuchMethodException) {
                    cause = new NoSuchMethodError(error.getMessage());
                }

                if (error instanceof NoSuchFieldException) {
                    cause = new NoSuchFieldError(error.getMessage());
                }

                // The new error points at the underlying cause, or at the reflective exception
                // itself when it has none.
                cause.initCause(error.getCause() == null ? error : error.getCause());
            }

            return cause;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
