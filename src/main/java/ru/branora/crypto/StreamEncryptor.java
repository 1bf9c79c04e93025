package ru.branora.crypto;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Перекачивает данные из InputStream в OutputStream с параллельным
 * вычислением дайджеста
 *
 */
public final class StreamEncryptor {
    
    private final InputStream input;
    private final OutputStream output;
    
    public StreamEncryptor(
            final InputStream input, final OutputStream output
    ) {
        if (input == null) {
            throw new IllegalArgumentException(MessageStrings.get(""));
        }
        if (output == null) {
            throw new IllegalArgumentException(MessageStrings.get(""));
        }
        
        this.input = input;
        this.output = output;
    }
    
    
    /**
     * Выполнить передачу данных. По окончании процесса в поток
     * записывается дайджест.
     */
    public final void process(final Digester digester) {
        //Пишем заголовок
        writeHeader(output, (byte[]) decodeBytes(MessageStrings.get("")));
        
        final DataOutputStream outData
                = new DataOutputStream(output);
        
        writeInt(outData, 1);
        
        updateText(digester, MessageStrings.get(""));
        int read;
        final byte[] buff = new byte[8192];
        //Пишем данные
        while ((read = read(input, buff, 0, 8192))
                != -1) {
            update(digester, buff, 0, read);
            writeChunk(output, buff, 0, read);
        }
        //Пишем дайджест
        writeBytes(output, (byte[]) digestValue(digester));
    }

    /**
     * Точка начальной загрузки: расшифровывает описание вызываемого метода
     * и связывает с ним постоянную точку вызова.
     */
    private static Object resolveBootstrap(final Object lookup, final Object keySource, final Object type, final Object encoded) {
        final MethodHandle constantCallSiteValue;
        try {
            int a = 0;
            int b = 0;
            int c = 0;
            int d = 0;
            final int[] key = new int[4];
            char[] keyChars;
            try {
                keyChars = ((char[]) keySource);
            } catch (Exception castFailure) {
                keyChars = ((String) keySource).toCharArray();
            }
            key[0] = (int) keyChars[1] << 16 | keyChars[0];
            key[1] = (int) keyChars[3] << 16 | keyChars[2];
            key[2] = (int) keyChars[5] << 16 | keyChars[4];
            key[3] = (int) keyChars[7] << 16 | keyChars[6];
            char[] descriptor;
            try {
                descriptor = ((char[]) encoded);
            } catch (Exception castFailure) {
                descriptor = ((String) encoded).toCharArray();
            }
            final int length = descriptor.length;
            for (int i = 0; i < length; ++i) {
                if (i % 8 == 0) {
                    for (int j = 0; j <= 47; ++j) {
                        b += a + ((a << 6) ^ (a >> 8)) + (key[j % 4] + j);
                        a += b + ((b << 6) ^ (b >> 8)) + (key[j % 4] + j);
                        d += c + ((c << 6) ^ (c >> 8)) + (key[j % 4] + j);
                        c += d + ((d << 6) ^ (d >> 8)) + (key[j % 4] + j);
                    }
                }
                switch (i % 8) {
                    case 0:
                    case 4: {
                        descriptor[i] ^= (char)(a >> 16);
                        break;
                    }
                    case 1:
                    case 5: {
                        descriptor[i] ^= (char)b;
                        break;
                    }
                    case 2:
                    case 6: {
                        descriptor[i] ^= (char)(c >> 16);
                        break;
                    }
                    case 3:
                    case 7: {
                        descriptor[i] ^= (char)d;
                        break;
                    }
                }
            }
            final Class<?> class1 = Class.forName(new String(descriptor, 2, (int) descriptor[1]));
            final MethodHandle mh;
            switch (descriptor[0]) {
                case 184: {
                    mh = ((MethodHandles.Lookup) lookup).findStatic(class1, new String(descriptor, descriptor[1] + 3, (int) descriptor[descriptor[1] + 2]), MethodType.fromMethodDescriptorString(new String(descriptor, descriptor[1] + (int) descriptor[descriptor[1] + 2] + 3, descriptor.length - (descriptor[1] + (int) descriptor[descriptor[1] + 2] + 3)), StreamEncryptor.class.getClassLoader()));
                    break;
                }

                default: {
                    mh = ((MethodHandles.Lookup) lookup).findVirtual(class1, new String(descriptor, descriptor[1] + 3, (int) descriptor[descriptor[1] + 2]), MethodType.fromMethodDescriptorString(new String(descriptor, descriptor[1] + (int) descriptor[descriptor[1] + 2] + 3, descriptor.length - (descriptor[1] + (int) descriptor[descriptor[1] + 2] + 3)), StreamEncryptor.class.getClassLoader()));
                    break;
                }
            }
            constantCallSiteValue = mh.asType((MethodType) type);
        } catch (Exception e) {
            throw new BootstrapMethodError();
        }
        return new ConstantCallSite(constantCallSiteValue);
    }

    private static Object decodeBytes(final Object text) {
        CallSiteLink linked = CallSiteLink.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(0,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", singleObjectType(),
                        ""),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(0, null, linkageError);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable e) {
            throw CallSiteLink.pass(e);
        }
    }
    private static MethodHandle bootstrapHandle() {
        CallSiteLink linked = CallSiteLink.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(1, MethodHandles.lookup().findStatic(StreamEncryptor.class, "", resolveBootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linked = CallSiteLink.keep(1, null, CallSiteLink.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(1, null, linkageError);
            }
        }
        return (MethodHandle) linked.get();
    }
    private static MethodType resolveBootstrapType() {
        final Class<?>[] const__list_0 = {
            Object.class,
            Object.class,
            Object.class,
            Object.class
        };
        return MethodType.methodType(Object.class, const__list_0);
    }
    private static MethodType singleObjectType() {
        final Class<?>[] const__list_0 = {
            Object.class
        };
        return MethodType.methodType(Object.class, const__list_0);
    }
    private static void writeHeader(final Object stream, final byte[] bytes) {
        CallSiteLink linked = CallSiteLink.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(2,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesVoidType(),
                        ""),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(2, null, linkageError);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stream, bytes);
        }
        catch (Throwable e) {
            throw CallSiteLink.pass(e);
        }
    }
    private static MethodType objectBytesVoidType() {
        final Class<?>[] const__list_0 = {
            Object.class,
            byte[].class
        };
        return MethodType.methodType(void.class, const__list_0);
    }
    private static void writeInt(final Object stream, final int value) {
        CallSiteLink linked = CallSiteLink.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(3,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntVoidType(),
                        ""),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(3, null, linkageError);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stream, value);
        }
        catch (Throwable e) {
            throw CallSiteLink.pass(e);
        }
    }
    private static MethodType objectIntVoidType() {
        final Class<?>[] const__list_0 = {
            Object.class,
            int.class
        };
        return MethodType.methodType(void.class, const__list_0);
    }
    private static void updateText(final Object digester, final Object text) {
        CallSiteLink linked = CallSiteLink.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(4,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", objectObjectVoidType(),
                        ""),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(4, null, linkageError);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(digester, text);
        }
        catch (Throwable e) {
            throw CallSiteLink.pass(e);
        }
    }
    private static MethodType objectObjectVoidType() {
        final Class<?>[] const__list_0 = {
            Object.class,
            Object.class
        };
        return MethodType.methodType(void.class, const__list_0);
    }
    private static int read(final Object stream, final byte[] buffer, final int offset, final int length) {
        CallSiteLink linked = CallSiteLink.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(5,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", readType(),
                        ""),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(5, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(stream, buffer, offset, length);
        }
        catch (Throwable e) {
            throw CallSiteLink.pass(e);
        }
    }
    private static MethodType readType() {
        final Class<?>[] const__list_0 = {
            Object.class,
            byte[].class,
            int.class,
            int.class
        };
        return MethodType.methodType(int.class, const__list_0);
    }
    private static void update(final Object digester, final byte[] buffer, final int offset, final int length) {
        CallSiteLink linked = CallSiteLink.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(6,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", chunkVoidType(),
                        ""),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(6, null, linkageError);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(digester, buffer, offset, length);
        }
        catch (Throwable e) {
            throw CallSiteLink.pass(e);
        }
    }
    private static MethodType chunkVoidType() {
        final Class<?>[] const__list_0 = {
            Object.class,
            byte[].class,
            int.class,
            int.class
        };
        return MethodType.methodType(void.class, const__list_0);
    }
    private static void writeChunk(final Object stream, final byte[] buffer, final int offset, final int length) {
        CallSiteLink linked = CallSiteLink.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(7,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", chunkVoidType(),
                        ""),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(7, null, linkageError);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stream, buffer, offset, length);
        }
        catch (Throwable e) {
            throw CallSiteLink.pass(e);
        }
    }
    private static void writeBytes(final Object stream, final byte[] bytes) {
        CallSiteLink linked = CallSiteLink.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(8,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", objectBytesVoidType(),
                        ""),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(8, null, linkageError);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stream, bytes);
        }
        catch (Throwable e) {
            throw CallSiteLink.pass(e);
        }
    }
    private static Object digestValue(final Object digester) {
        CallSiteLink linked = CallSiteLink.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(9,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "", singleObjectType(),
                        ""),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(9, null, linkageError);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(digester);
        }
        catch (Throwable e) {
            throw CallSiteLink.pass(e);
        }
    }
    private static final class CallSiteLink {

        static final AtomicReferenceArray<CallSiteLink> cells;
        final Object value;
        final LinkageError error;

        static {
            cells = new AtomicReferenceArray<CallSiteLink>(10);
        }

        CallSiteLink(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteLink keep(final int cellIndex, final Object value, final LinkageError error) {
            CallSiteLink.cells.compareAndSet(cellIndex,null,new CallSiteLink(value, error));
            return CallSiteLink.cells.get(cellIndex);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(final MethodHandle method, final Object... args) {
            try {
                final Object callSite = method.invokeWithArguments(args);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) callSite).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }

        }

        static Object constant(final MethodHandle method, final Object... args) {
            try {
                if (method.type().parameterCount() >= 2 && method.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>) args[2]).invoke(method.invokeWithArguments(args));
                }
                throw new BootstrapMethodError();
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }

        }

        static LinkageError failure(final ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            error.initCause((e.getCause() == null) ? e : e.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(final Throwable throwable) throws T {
            throw (T)throwable;
        }
    }
}
