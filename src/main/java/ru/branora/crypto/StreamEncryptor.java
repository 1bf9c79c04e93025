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

import ru.branora.crypto.CertCipher.MessageStrings;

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
            throw new IllegalArgumentException(MessageStrings.decode("SW5wdXQgc3RyZWFtIGlzIG51bGw="));
        }
        if (output == null) {
            throw new IllegalArgumentException(MessageStrings.decode("T3V0cHV0IHN0cmVhbSBpcyBudWxs"));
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
        writeHeader(output, (byte[]) decodeBytes(MessageStrings.decode("RElHRVNURUQ=")));
        
        final DataOutputStream outData
                = new DataOutputStream(output);
        
        writeInt(outData, 1);
        
        updateText(digester, MessageStrings.decode("QnJhbm9yYSBTZWN1cml0eQ=="));
        int read;
        final byte[] buff = new byte[8192];
        //Пишем данные
        while ((read = read(input, buff, 0, buff.length))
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
            key[0] = keyChars[1] << 16 | keyChars[0];
            key[1] = keyChars[3] << 16 | keyChars[2];
            key[2] = keyChars[5] << 16 | keyChars[4];
            key[3] = keyChars[7] << 16 | keyChars[6];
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
            final Class<?> owner = Class.forName(new String(descriptor, 2, descriptor[1]));
            final MethodHandle mh;
            switch (descriptor[0]) {
                case 184: {
                    mh = ((MethodHandles.Lookup) lookup).findStatic(owner, new String(descriptor, descriptor[1] + 3, descriptor[descriptor[1] + 2]), MethodType.fromMethodDescriptorString(new String(descriptor, descriptor[1] + descriptor[descriptor[1] + 2] + 3, descriptor.length - (descriptor[1] + descriptor[descriptor[1] + 2] + 3)), StreamEncryptor.class.getClassLoader()));
                    break;
                }

                default: {
                    mh = ((MethodHandles.Lookup) lookup).findVirtual(owner, new String(descriptor, descriptor[1] + 3, descriptor[descriptor[1] + 2]), MethodType.fromMethodDescriptorString(new String(descriptor, descriptor[1] + descriptor[descriptor[1] + 2] + 3, descriptor.length - (descriptor[1] + descriptor[descriptor[1] + 2] + 3)), StreamEncryptor.class.getClassLoader()));
                    break;
                }
            }
            constantCallSiteValue = mh.asType((MethodType) type);
        } catch (Exception e) {
            throw new BootstrapMethodError(e);
        }
        return new ConstantCallSite(constantCallSiteValue);
    }

    private static Object decodeBytes(final Object text) {
        CallSiteLink linked = CallSiteLink.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(0,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "biVjFrgF", singleObjectType(),
                        "\u9875\u1238\u98a9\u1249\u98b5\u1249\u98ed\u1244\ua787\ua832\ua781\ua872\ua7b5\ua828\ua794\ua835\u9e61\uaf66\u9e07\uaf66\u9e6a\uaf75\u9e4d\uaf78\ub5be\u8671\ub5b9\u863c\ub5e3\u864f\ub588"),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(0, null, linkageError);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(text);
        }
        catch (Throwable e) {
            throw CallSiteLink.pass(e);
        }
    }
    private static MethodHandle bootstrapHandle() {
        CallSiteLink linked = CallSiteLink.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(1, MethodHandles.lookup().findStatic(StreamEncryptor.class, "resolveBootstrap", resolveBootstrapType()), null);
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
        final Class<?>[] parameters = {
            Object.class,
            Object.class,
            Object.class,
            Object.class
        };
        return MethodType.methodType(Object.class, parameters);
    }
    private static MethodType singleObjectType() {
        final Class<?>[] parameters = {
            Object.class
        };
        return MethodType.methodType(Object.class, parameters);
    }
    private static void writeHeader(final Object stream, final byte[] bytes) {
        CallSiteLink linked = CallSiteLink.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(2,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "hZud9EdG", objectBytesVoidType(),
                        "\uf13b\uabe8\uf1e7\uab9d\uf1fb\uab9d\uf1a3\uab95\ud093\u0082\ud0b3\u00d9\ud088\u00dc\ud089\u00d8\u7e3d\u8991\u7e1c\u8980\u7e0f\u8988\u7e6b\u8992\ud73c\u6fea\ud73a\u6fe6\ud766\u6fd8\ud70c\u6faa\u5f41"),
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
        final Class<?>[] parameters = {
            Object.class,
            byte[].class
        };
        return MethodType.methodType(void.class, parameters);
    }
    private static void writeInt(final Object stream, final int value) {
        CallSiteLink linked = CallSiteLink.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(3,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "8fOPnvJi", objectIntVoidType(),
                        "\u1b0b\u400e\u1bd7\u4077\u1bcb\u4077\u1b93\u407f\u67f2\u7353\u67d9\u731c\u67e9\u731c\u67d2\u7308\uf2ab\u8a27\uf2aa\u8a23\uf28c\u8a23\uf2ad\u8a32\u02a6\u1709\u02cf\u1713\u02b5\u170d\u02b3\u1701\u3e71\u822d\u3e4c\u826b\u3e71\u826a\u3e6e"),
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
        final Class<?>[] parameters = {
            Object.class,
            int.class
        };
        return MethodType.methodType(void.class, parameters);
    }
    private static void updateText(final Object digester, final Object text) {
        CallSiteLink linked = CallSiteLink.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(4,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "o4SiFhjH", objectObjectVoidType(),
                        "\u6234\u522f\u62f0\u5240\u62ac\u5257\u62f0\u5254\uecd3\ueaef\ueccf\ueae1\uec93\ueae3\ueccf\ueaf9\u6d2e\u7e00\u6d31\u7e5a\u6d1a\u7e1d\u6d39\u7e11\u8cf5\u64a1\u8ce3\u64a7\u8c8c\u64a0\u8cf6\u64b1\ue8b8\u46ae\ue8bc\u468e\ue8bc\u46a2\ue8ad\u46f2\uadca\ud0f6\uade7\ud0ea\uade7\ud0b3\uadea\ud0fd\uc4fe\uf678\uc4bf\uf64c\uc4e4\uf66d\uc4f9\uf671\u258b\uf7ab\u25c5\uf7c6"),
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
        final Class<?>[] parameters = {
            Object.class,
            Object.class
        };
        return MethodType.methodType(void.class, parameters);
    }
    private static int read(final Object stream, final byte[] buffer, final int offset, final int length) {
        CallSiteLink linked = CallSiteLink.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(5,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "NDRT7mao", readType(),
                        "\uc585\u8fdf\uc559\u8fad\uc545\u8fad\uc51d\u8fa5\u1258\uefa0\u127e\uefe0\u1247\ueffb\u1243\uefdd\uee67\u697e\uee76\u696d\uee7e\u6908\uee61\u6969\ua280\ud4bb\ua2c9\ud484\ua2a3\ud496\ua2a8\ud4f6\uca54"),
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
        final Class<?>[] parameters = {
            Object.class,
            byte[].class,
            int.class,
            int.class
        };
        return MethodType.methodType(int.class, parameters);
    }
    private static void update(final Object digester, final byte[] buffer, final int offset, final int length) {
        CallSiteLink linked = CallSiteLink.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(6,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "QSt8FnXx", chunkVoidType(),
                        "\u5ff3\u2394\u5f37\u23fb\u5f6b\u23ec\u5f37\u23ef\u487b\uc201\u4867\uc20f\u483b\uc20d\u4867\uc217\u3d99\u62b5\u3d86\u62ef\u3dad\u62a8\u3d8e\u62a4\ucc55\u9893\ucc43\u9895\ucc20\u9892\ucc56\u9883\u4439\uc920\u443d\uc97c\u4403\uc916\u4411\uc91d\u9a5f\u9e4f"),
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
        final Class<?>[] parameters = {
            Object.class,
            byte[].class,
            int.class,
            int.class
        };
        return MethodType.methodType(void.class, parameters);
    }
    private static void writeChunk(final Object stream, final byte[] buffer, final int offset, final int length) {
        CallSiteLink linked = CallSiteLink.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(7,
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "bzszJutb", chunkVoidType(),
                        "\u5fc9\u2a31\u5f15\u2a44\u5f09\u2a44\u5f51\u2a4c\ua373\u3e5b\ua353\u3e00\ua368\u3e05\ua369\u3e01\u9496\ue929\u94b7\ue938\u94a4\ue930\u94c0\ue92a\u4b41\ub191\u4b47\ub19d\u4b1b\ub1a3\u4b71\ub1b1\u106f\u44b2\u1070"),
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
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "wVIskgkF", objectBytesVoidType(),
                        "\u1d44\ua778\u1d98\ua70d\u1d84\ua70d\u1ddc\ua705\uf0be\u646a\uf09e\u6431\uf0a5\u6434\uf0a4\u6430\u4218\u9022\u4239\u9033\u422a\u903b\u424e\u9021\ud6a3\u744e\ud6a5\u7442\ud6f9\u747c\ud693\u740e\u58a8"),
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
                        CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "MGsytvqe", singleObjectType(),
                        "\u6f6c\u2074\u6fa8\u201b\u6ff4\u200c\u6fa8\u200f\u81e9\ub8c8\u81f5\ub8c6\u81a9\ub8c4\u81f5\ub8de\uf251\u463e\uf24e\u4664\uf265\u4623\uf246\u462f\u66d2\u5a7d\u66c4\u5a7b\u66aa\u5a6d\u66c8\u5a6e\u6077\u502b\u6066\u500e\u6073\u5034\u6067\u503d\uec02\u3056\uec71\u303d"),
                        null);
            }
            catch (LinkageError linkageError) {
                linked = CallSiteLink.keep(9, null, linkageError);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(digester);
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
