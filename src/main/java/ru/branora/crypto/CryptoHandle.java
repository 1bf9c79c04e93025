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
    private final long handle;
    private String tag;

    public void setTag(String tag) {
        if (checkTextSite(tag)) {
            throw new IllegalArgumentException(TransCryptWrap$Strings.decode(""));
        }
        this.tag = tag;
        applyTagSite(handle);
    }

    public void writeBuffer(byte[] bytes, int length) {
        if (length == 0) {
            throw new IllegalArgumentException(TransCryptWrap$Strings.decode(""));
        }

        writeBufferSite(handle, bytes, length);
    }

    public byte[] readBuffer() {
        return (byte[]) readBufferSite(handle);
    }

    public byte[] readByTag() {
        return (byte[]) readByTagSite(handle, tag);
    }

    public CryptoHandle(long handle) {
        this.handle = handle;
    }

    private static Object bootstrap(Object lookup, Object key, Object type, Object spec) {
        boolean completed = false;
        Exception throwable = null;
        Object callSite = null;

        int state0 = 0;
        int state1 = 0;
        int state2 = 0;
        int state3 = 0;

        while (!completed) {
            try {
                completed = true;

                char[] keyChars;
                try {
                    keyChars = (char[]) key;
                } catch (ClassCastException notArray) {
                    keyChars = ((String) key).toCharArray();
                }
                int[] keyWords = new int[]{
                    keyChars[1] << 16 | keyChars[0],
                    keyChars[3] << 16 | keyChars[2],
                    keyChars[5] << 16 | keyChars[4],
                    keyChars[7] << 16 | keyChars[6]
                };

                char[] data;
                try {
                    data = (char[]) spec;
                } catch (ClassCastException notArray) {
                    data = ((String) spec).toCharArray();
                }

                // the key stream is refreshed every 8 characters
                for (int i = 0; i < data.length; i++) {
                    if (i % 8 == 0) {
                        for (int round = 0; round <= 47; round++) {
                            state1 += state0 + (state0 << 6 ^ state0 >> 8) + (keyWords[round % 4] + round);
                            state0 += state1 + (state1 << 6 ^ state1 >> 8) + (keyWords[round % 4] + round);
                            state3 += state2 + (state2 << 6 ^ state2 >> 8) + (keyWords[round % 4] + round);
                            state2 += state3 + (state3 << 6 ^ state3 >> 8) + (keyWords[round % 4] + round);
                        }
                    }
                    switch (i % 8) {
                        case 0, 4 -> data[i] = (char) (state0 >> 16 ^ data[i]);
                        case 1, 5 -> data[i] = (char) (state1 ^ data[i]);
                        case 2, 6 -> data[i] = (char) (state2 >> 16 ^ data[i]);
                        default -> data[i] = (char) (state3 ^ data[i]);
                    }
                }

                String className = new String(data, 2, data[1]);
                Class<?> clRef = Class.forName(className);
                String methodName = new String(data, data[1] + 3, data[data[1] + 2]);
                int descriptorStart = data[1] + data[data[1] + 2] + 3;
                String methodDescriptor = new String(data, descriptorStart, data.length - descriptorStart);

                MethodHandle bootstrapHandle = switch (data[0]) {
                    // 184 is the invokestatic opcode
                    case '\u00b8' -> ((MethodHandles.Lookup) lookup).findStatic(clRef,
                            methodName,
                            MethodType.fromMethodDescriptorString(methodDescriptor, CryptoHandle.class.getClassLoader()));
                    default -> ((MethodHandles.Lookup) lookup).findVirtual(clRef,
                            methodName,
                            MethodType.fromMethodDescriptorString(methodDescriptor, CryptoHandle.class.getClassLoader()));
                };
                callSite = new ConstantCallSite(bootstrapHandle.asType((MethodType) type));
            } catch (Exception rethrow) {
                throwable = rethrow;
            }
        }
        if (throwable != null) {
            throw new BootstrapMethodError();
        }
        return callSite;
    }

    private static boolean checkTextSite(Object text) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "",
                                checkTextType(),
                                ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1,
                        MethodHandles.lookup()
                                .findStatic(CryptoHandle.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class,
                Object.class, Object.class, Object.class, Object.class);
    }

    private static MethodType checkTextType() {
        return MethodType.methodType(boolean.class, Object.class);
    }

    private static void applyTagSite(long handle) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "",
                                applyTagType(),
                                ""),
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

    private static void writeBufferSite(long handle, byte[] bytes, int length) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "",
                                writeBufferType(),
                                ""),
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

    private static Object readBufferSite(long handle) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "",
                                readBufferType(),
                                ""),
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

    private static Object readByTagSite(long handle, Object tag) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(),
                                MethodHandles.lookup(),
                                "",
                                readByTagType(),
                                ""),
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

    private static final class Linkage {

        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(6);

        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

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

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
