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

    private final MessageDigest digest = createDigest(TransCryptWrap$Decoder.decode(""));

    public final void update(byte[] input, int offset, int length) {
        updateDigest(digest, input, 0, length);
    }

    public final void updateText(String text) {
        if (isEmpty(text)) {
            throw new IllegalArgumentException(Text$Decoder.decode(""));
        }
        byte[] bytes = (byte[]) toBytes(text);
        feedDigest(digest, bytes);
    }

    public final byte[] digestValue() {
        return (byte[]) finishDigest(digest);
    }

    private static MessageDigest createDigest(Object algorithm) {
        CallSiteCell cell = CallSiteCell.cells.get(0);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(0, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", digestType(), ""), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(0, null, error);
            }
        }

        try {
            return (MessageDigest) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(algorithm);
        } catch (Throwable cause) {
            throw CallSiteCell.pass(cause);
        }
    }

    private static MethodHandle bootstrapHandle() {
        CallSiteCell cell = CallSiteCell.cells.get(1);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(Digester.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cell = CallSiteCell.keep(1, null, CallSiteCell.failure(error));
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(1, null, error);
            }
        }

        return (MethodHandle) cell.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, Object.class, Object.class};
        Class<?> returnType = Object.class;
        return MethodType.methodType(returnType, parameters);
    }

    private static MethodType digestType() {
        Class<?>[] parameters = new Class[]{Object.class};
        Class<?> returnType = MessageDigest.class;
        return MethodType.methodType(returnType, parameters);
    }

    private static void updateDigest(Object digestRef, byte[] input, int offset, int length) {
        CallSiteCell cell = CallSiteCell.cells.get(2);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(2, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", updateType(), ""), null);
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
        Class<?>[] parameters = new Class[]{Object.class, byte[].class, Integer.TYPE, Integer.TYPE};
        Class<?> returnType = Void.TYPE;
        return MethodType.methodType(returnType, parameters);
    }

    private static boolean isEmpty(Object text) {
        CallSiteCell cell = CallSiteCell.cells.get(3);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(3, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", emptyType(), ""), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(3, null, error);
            }
        }

        try {
            return (boolean) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(text);
        } catch (Throwable cause) {
            throw CallSiteCell.pass(cause);
        }
    }

    private static MethodType emptyType() {
        Class<?>[] parameters = new Class[]{Object.class};
        Class<?> returnType = Boolean.TYPE;
        return MethodType.methodType(returnType, parameters);
    }

    private static Object toBytes(Object text) {
        CallSiteCell cell = CallSiteCell.cells.get(4);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(4, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType(), ""), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(4, null, error);
            }
        }

        try {
            return (Object) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(text);
        } catch (Throwable cause) {
            throw CallSiteCell.pass(cause);
        }
    }

    private static MethodType objectType() {
        Class<?>[] parameters = new Class[]{Object.class};
        Class<?> returnType = Object.class;
        return MethodType.methodType(returnType, parameters);
    }

    private static void feedDigest(Object digestRef, byte[] input) {
        CallSiteCell cell = CallSiteCell.cells.get(5);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(5, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", feedType(), ""), null);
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
        Class<?> returnType = Void.TYPE;
        return MethodType.methodType(returnType, parameters);
    }

    private static Object finishDigest(Object digestRef) {
        CallSiteCell cell = CallSiteCell.cells.get(6);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(6, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType(), ""), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(6, null, error);
            }
        }

        try {
            return (Object) ((java.lang.invoke.CallSite) cell.get()).getTarget().invokeExact(digestRef);
        } catch (Throwable cause) {
            throw CallSiteCell.pass(cause);
        }
    }

    // Decodes the call-site description keyed by the name and resolves the target method.
    private static Object bootstrap(Object lookup, Object name, Object descriptor, Object encoded) {
        MethodHandle handle;
        try {
            int x0 = 0;
            int x1 = 0;
            int x2 = 0;
            int x3 = 0;
            int[] words = new int[4];

            char[] keyChars;
            try {
                keyChars = (char[]) name;
            } catch (Exception castFailure) {
                keyChars = ((String) name).toCharArray();
            }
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

            int length = data.length;
            for (int index = 0; index < length; index++) {
                // the key stream is remixed every eight characters
                if (index % 8 == 0) {
                    for (int round = 0; round <= 47; round++) {
                        x1 += x0 + (x0 << 6 ^ x0 >> 8) + (words[round % 4] + round);
                        x0 += x1 + (x1 << 6 ^ x1 >> 8) + (words[round % 4] + round);
                        x3 += x2 + (x2 << 6 ^ x2 >> 8) + (words[round % 4] + round);
                        x2 += x3 + (x3 << 6 ^ x3 >> 8) + (words[round % 4] + round);
                    }
                }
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
                    target = ((MethodHandles.Lookup) lookup)
                            .findVirtual(owner, new String(data, data[1] + 3, data[data[1] + 2]),
                            MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                            data.length - (data[1] + data[data[1] + 2] + 3)), Digester.class.getClassLoader()));
                    break;
            }
            handle = target.asType((MethodType) descriptor);
        } catch (Exception failure) {
            throw new BootstrapMethodError();
        }
        return new ConstantCallSite(handle);
    }

    private static final class CallSiteCell {
        final Object value;
        final LinkageError error;
        static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray<>(7);

        CallSiteCell(Object value, LinkageError cause) {
            this.value = value;
            this.error = cause;
        }

        static CallSiteCell keep(int index, Object value, LinkageError error) {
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
