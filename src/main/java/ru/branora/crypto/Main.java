package ru.branora.crypto;

import java.io.PrintStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicReferenceArray;

import ru.branora.crypto.CertCipher.MessageStrings;
import ru.branora.crypto.TransCryptWrap.AlgorithmNames;
import sun.misc.BASE64Encoder;

public class Main {
	private static final char[] HEX_DIGITS = (char[]) resolveTable(AlgorithmNames.decode(""));

	private static String toHex(byte[] data) {
		char[] chars = new char[data.length << 1];
		for (int i = 0; i < data.length; i++) {
			int b = data[i] & 0xFF;
			chars[i << 1] = HEX_DIGITS[b >>> 4];
			chars[(i << 1) + 1] = HEX_DIGITS[b & 0x0F];
		}
		return new String(chars);
	}

	public static void main(String[] args) {
		CertCipher cert = null;
		failed: {
			try {
				try {
					String pin = MessageStrings.decode("");
					cert = new CertCipher(MessageStrings.decode(""));
					
					long start = startTime();

					printStart(System.out, MessageStrings.decode(""));
					String path = ((String[]) commandArgs())[0];
					printResult(System.out, toText(appendText(appendNumber(appendFirst(appendSecond(new StringBuilder(MessageStrings.decode("")), path), MessageStrings.decode("")), elapsedTimeA() - start), MessageStrings.decode(""))));
					openCert(cert, path, (char[]) decodeKey(pin));
					
					printLineMsg(System.out, toText2(appendThird(appendNumber2(new StringBuilder(MessageStrings.decode("")), elapsedTimeB() - start), MessageStrings.decode(""))));
					String[] aliases = (String[]) getChain(cert);
					
					for (String item : aliases) {
						printChainItem(System.out, toText3(appendChainItem(new StringBuilder(MessageStrings.decode("")), item)));
					}

					String alias = aliases[0];
					printf(System.out, toText4(appendText2(appendNumber3(new StringBuilder(MessageStrings.decode("")), elapsedTimeC() - start), MessageStrings.decode(""))), new Object[]{alias});
					setAlias(cert, alias);
					
					X509Certificate certificate = getCertificate(cert);

					printCert(System.out, toText5(appendCert(appendCert2(new StringBuilder(MessageStrings.decode("")), certificate), MessageStrings.decode(""))));
					println(System.out, MessageStrings.decode(""));
					printBytes(System.out, (byte[]) decodeBytes(MessageStrings.decode("")));

					for (int i = 0; i <= 0; i++)
					{

						printf2(System.out, toText6(appendText3(appendNumber4(new StringBuilder(MessageStrings.decode("")), elapsedTimeD() - start), MessageStrings.decode(""))), new Object[]{(byte[]) decodeSecret(MessageStrings.decode(""))});

						ByteArrayPair pair = transform(cert, (byte[]) decodeInput(MessageStrings.decode("")));

						printPair(System.out, toText7(appendText4(appendNumber5(new StringBuilder(MessageStrings.decode("")), elapsedTimeE() - start), MessageStrings.decode(""))));
						byte[] one = (byte[]) getFirst(pair);
						byte[] two = (byte[]) getSecond(pair);
						String hex = toHex(one);
				
						printHexLabel(System.out, MessageStrings.decode(""));
						printHexValue(System.out, toText8(appendText5(appendText6(new StringBuilder(MessageStrings.decode("")), hex), MessageStrings.decode(""))));
						printText(System.out, toText9(appendText7(appendInt(new StringBuilder(MessageStrings.decode("")), lengthOf(hex)), MessageStrings.decode(""))));
				
						printString(System.out, new String(two));

						BASE64Encoder encoder = new BASE64Encoder();
						String b64 = encodeBase64(encoder, two);
				
						printBase64Label(System.out, MessageStrings.decode(""));
						printValue(System.out, b64);
						printInt(System.out, lengthOf2(b64));
					}
				} catch (Throwable e) {
					reportError(e);
					break failed;
				}
			} catch (Throwable e) {
				if (cert != null) {
					closeOnError(cert);
				}
				throw e;
			}
			closeCert(cert);
			return;
		}
		if (cert != null) {
			closeCertAgain(cert);
		}
	}

	// Decrypts the call-site descriptor in the payload and resolves it to a static or virtual method handle.
	private static Object bootstrap(Object lookup, Object nameAndType, Object callSiteType, Object payload) {
		char[] result = null;
		int r0 = 0, r1 = 0, r2 = 0, r3 = 0;
		int okFlag = 0;

		while (okFlag == 0) {
			try {
				okFlag = 2;
				char[] k = nameAndType instanceof String ? ((String) nameAndType).toCharArray() : (char[]) nameAndType;
				int[] keys = new int[4];
				keys[0] = (k[1] << 16) | k[0];
				keys[1] = (k[3] << 16) | k[2];
				keys[2] = (k[5] << 16) | k[4];
				keys[3] = (k[7] << 16) | k[6];

				char[] enc = payload instanceof String ? ((String) payload).toCharArray() : (char[]) payload;

				for (int i = 0; i < enc.length; i++) {
					if ((i % 8) == 0) {
						int v0 = r0, v1 = r1, v2 = r2, v3 = r3;
						for (int j = 0; j <= 47; j++) {
							v1 += (v0 + ((v0 << 6) ^ (v0 >> 8)) + (keys[j % 4] + j));
							v0 += (v1 + ((v1 << 6) ^ (v1 >> 8)) + (keys[j % 4] + j));
							v3 += (v2 + ((v2 << 6) ^ (v2 >> 8)) + (keys[j % 4] + j));
							v2 += (v3 + ((v3 << 6) ^ (v3 >> 8)) + (keys[j % 4] + j));
						}
						r0 = v0; r1 = v1; r2 = v2; r3 = v3;
					}
					switch (i % 8) {
						case 0: enc[i] ^= (char) (r0 >> 16); break;
						case 1: enc[i] ^= (char) r1; break;
						case 2: enc[i] ^= (char) (r2 >> 16); break;
						case 3: enc[i] ^= (char) r3; break;
						case 4: enc[i] ^= (char) (r0 >> 16); break;
						case 5: enc[i] ^= (char) r1; break;
						case 6: enc[i] ^= (char) (r2 >> 16); break;
						case 7: enc[i] ^= (char) r3; break;
					}
				}
				result = enc;

				Class info = Class.forName(new String(result, 2, result[1]));
				MethodHandle mh;
				
				switch (result[0]) {
					case ~(~184):
						mh = ((MethodHandles.Lookup) lookup).findStatic(info, new String(result, result[1]+3, result[result[1]+2]),
							MethodType.fromMethodDescriptorString(new String(result, result[1]+result[result[1]+2]+3, result.length-(result[1]+result[result[1]+2]+3)), Main.class.getClassLoader()));
						break;
					default:
						mh = ((MethodHandles.Lookup) lookup).findVirtual(info, new String(result, result[1]+3, result[result[1]+2]),
							MethodType.fromMethodDescriptorString(new String(result, result[1]+result[result[1]+2]+3, result.length-(result[1]+result[result[1]+2]+3)), Main.class.getClassLoader()));
						break;
				}
				mh = mh.asType(((MethodType) callSiteType));
				return new ConstantCallSite(mh);
			} catch (Exception e) {
				// a failed attempt ends the loop and is reported below
			}
		}
		throw new BootstrapMethodError();
	}

	private static Object resolveTable(Object arg) {
		CallLinkage linked = CallLinkage.cells.get(0);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(0,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(0, null, error);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(arg);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodHandle bootstrapHandle() {
		CallLinkage linked = CallLinkage.cells.get(1);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(1, MethodHandles.lookup().findStatic(Main.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = CallLinkage.keep(1, null, CallLinkage.failure(e));
			} catch (LinkageError error) {
				linked = CallLinkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] params = {Object.class, Object.class, Object.class, Object.class};
		return MethodType.methodType(Object.class, params);
	}

	private static MethodType objectToObjectType() {
		Class<?>[] params = {Object.class};
		return MethodType.methodType(Object.class, params);
	}

	private static long startTime() {
		CallLinkage linked = CallLinkage.cells.get(2);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(2,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(2, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType noArgLongType() {
		Class<?>[] params = {};
		return MethodType.methodType(long.class, params);
	}

	private static void printStart(Object out, Object msg) {
		CallLinkage linked = CallLinkage.cells.get(3);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(3,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(3, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, msg);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType voidTwoObjectType() {
		Class<?>[] params = {Object.class, Object.class};
		return MethodType.methodType(void.class, params);
	}

	private static Object commandArgs() {
		CallLinkage linked = CallLinkage.cells.get(4);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(4,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(4, null, error);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType noArgObjectType() {
		Class<?>[] params = {};
		return MethodType.methodType(Object.class, params);
	}

	private static void printResult(Object out, Object msg) {
		CallLinkage linked = CallLinkage.cells.get(5);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(5,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(5, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, msg);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static String toText(Object sb) {
		CallLinkage linked = CallLinkage.cells.get(6);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(6,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(6, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType objectToStringType() {
		Class<?>[] params = {Object.class};
		return MethodType.methodType(String.class, params);
	}

	private static StringBuilder appendText(Object sb, Object text) {
		CallLinkage linked = CallLinkage.cells.get(7);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(7,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType objectsToStringBuilderType() {
		Class<?>[] params = {Object.class, Object.class};
		return MethodType.methodType(StringBuilder.class, params);
	}

	private static StringBuilder appendNumber(Object sb, long num) {
		CallLinkage linked = CallLinkage.cells.get(8);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(8,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(8, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, num);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType stringBuilderLongType() {
		Class<?>[] params = {Object.class, long.class};
		return MethodType.methodType(StringBuilder.class, params);
	}

	private static StringBuilder appendFirst(Object sb, Object first) {
		CallLinkage linked = CallLinkage.cells.get(9);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(9,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(9, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, first);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendSecond(Object sb, Object second) {
		CallLinkage linked = CallLinkage.cells.get(10);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(10,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(10, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, second);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static long elapsedTimeA() {
		CallLinkage linked = CallLinkage.cells.get(11);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(11,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(11, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void openCert(Object cert, Object path, char[] token) {
		CallLinkage linked = CallLinkage.cells.get(12);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(12,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", openType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(12, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(cert, path, token);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType openType() {
		Class<?>[] params = {Object.class, Object.class, char[].class};
		return MethodType.methodType(void.class, params);
	}

	private static Object decodeKey(Object base64) {
		CallLinkage linked = CallLinkage.cells.get(13);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(13,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(13, null, error);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(base64);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}


	private static void printLineMsg(Object out, Object msg) {
		CallLinkage linked = CallLinkage.cells.get(14);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(14,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(14, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, msg);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static String toText2(Object sb) {
		CallLinkage linked = CallLinkage.cells.get(15);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(15,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(15, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendThird(Object sb, Object third) {
		CallLinkage linked = CallLinkage.cells.get(16);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(16,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(16, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, third);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendNumber2(Object sb, long num) {
		CallLinkage linked = CallLinkage.cells.get(17);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(17,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(17, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, num);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static long elapsedTimeB() {
		CallLinkage linked = CallLinkage.cells.get(18);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(18,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(18, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static Object getChain(Object cert) {
		CallLinkage linked = CallLinkage.cells.get(19);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(19,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(19, null, error);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(cert);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void printChainItem(Object out, Object alias) {
		CallLinkage linked = CallLinkage.cells.get(20);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(20,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(20, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, alias);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static String toText3(Object sb) {
		CallLinkage linked = CallLinkage.cells.get(21);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(21,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(21, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendChainItem(Object sb, Object alias) {
		CallLinkage linked = CallLinkage.cells.get(22);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(22,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(22, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, alias);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static PrintStream printf(Object out, Object format, Object[] args) {
		CallLinkage linked = CallLinkage.cells.get(23);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(23,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", printfType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(23, null, error);
			}
		}
		try {
			return (PrintStream) ((CallSite) linked.get()).getTarget().invokeExact(out, format, args);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType printfType() {
		Class<?>[] params = {Object.class, Object.class, Object[].class};
		return MethodType.methodType(PrintStream.class, params);
	}

	private static String toText4(Object sb) {
		CallLinkage linked = CallLinkage.cells.get(24);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(24,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(24, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendText2(Object sb, Object text) {
		CallLinkage linked = CallLinkage.cells.get(25);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(25,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(25, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendNumber3(Object sb, long num) {
		CallLinkage linked = CallLinkage.cells.get(26);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(26,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(26, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, num);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static long elapsedTimeC() {
		CallLinkage linked = CallLinkage.cells.get(27);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(27,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(27, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void setAlias(Object cert, Object alias) {
		CallLinkage linked = CallLinkage.cells.get(28);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(28,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(28, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(cert, alias);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static X509Certificate getCertificate(Object cert) {
		CallLinkage linked = CallLinkage.cells.get(29);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(29,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", certType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(29, null, error);
			}
		}
		try {
			return (X509Certificate) ((CallSite) linked.get()).getTarget().invokeExact(cert);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType certType() {
		Class<?>[] params = {Object.class};
		return MethodType.methodType(X509Certificate.class, params);
	}

	private static void printCert(Object out, Object text) {
		CallLinkage linked = CallLinkage.cells.get(30);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(30,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(30, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, text);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static String toText5(Object sb) {
		CallLinkage linked = CallLinkage.cells.get(31);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(31,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(31, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendCert(Object sb, Object text) {
		CallLinkage linked = CallLinkage.cells.get(32);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(32,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(32, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendCert2(Object sb, Object cert) {
		CallLinkage linked = CallLinkage.cells.get(33);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(33,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(33, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, cert);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void println(Object out, Object msg) {
		CallLinkage linked = CallLinkage.cells.get(34);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(34,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(34, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, msg);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void printBytes(Object out, Object data) {
		CallLinkage linked = CallLinkage.cells.get(35);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(35,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(35, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, data);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static Object decodeBytes(Object base64) {
		CallLinkage linked = CallLinkage.cells.get(36);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(36,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(36, null, error);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(base64);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static PrintStream printf2(Object out, Object format, Object[] args) {
		CallLinkage linked = CallLinkage.cells.get(37);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(37,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", printfType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(37, null, error);
			}
		}
		try {
			return (PrintStream) ((CallSite) linked.get()).getTarget().invokeExact(out, format, args);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static String toText6(Object sb) {
		CallLinkage linked = CallLinkage.cells.get(38);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(38,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(38, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendText3(Object sb, Object text) {
		CallLinkage linked = CallLinkage.cells.get(39);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(39,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(39, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendNumber4(Object sb, long num) {
		CallLinkage linked = CallLinkage.cells.get(40);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(40,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(40, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, num);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static long elapsedTimeD() {
		CallLinkage linked = CallLinkage.cells.get(41);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(41,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(41, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static Object decodeSecret(Object base64) {
		CallLinkage linked = CallLinkage.cells.get(42);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(42,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(42, null, error);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(base64);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static ByteArrayPair transform(Object cert, byte[] input) {
		CallLinkage linked = CallLinkage.cells.get(43);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(43,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", transformType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(43, null, error);
			}
		}
		try {
			return (ByteArrayPair) ((CallSite) linked.get()).getTarget().invokeExact(cert, input);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType transformType() {
		Class<?>[] params = {Object.class, byte[].class};
		return MethodType.methodType(ByteArrayPair.class, params);
	}

	private static Object decodeInput(Object base64) {
		CallLinkage linked = CallLinkage.cells.get(44);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(44,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(44, null, error);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(base64);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void printPair(Object out, Object msg) {
		CallLinkage linked = CallLinkage.cells.get(45);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(45,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(45, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, msg);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static String toText7(Object sb) {
		CallLinkage linked = CallLinkage.cells.get(46);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(46,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(46, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendText4(Object sb, Object text) {
		CallLinkage linked = CallLinkage.cells.get(47);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(47,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(47, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendNumber5(Object sb, long num) {
		CallLinkage linked = CallLinkage.cells.get(48);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(48,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(48, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, num);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static long elapsedTimeE() {
		CallLinkage linked = CallLinkage.cells.get(49);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(49,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgLongType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(49, null, error);
			}
		}
		try {
			return (long) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static Object getFirst(Object pair) {
		CallLinkage linked = CallLinkage.cells.get(50);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(50,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(50, null, error);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(pair);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static Object getSecond(Object pair) {
		CallLinkage linked = CallLinkage.cells.get(51);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(51,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(51, null, error);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(pair);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void printHexLabel(Object out, Object msg) {
		CallLinkage linked = CallLinkage.cells.get(52);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(52,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(52, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, msg);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void printHexValue(Object out, Object msg) {
		CallLinkage linked = CallLinkage.cells.get(53);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(53,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(53, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, msg);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static String toText8(Object sb) {
		CallLinkage linked = CallLinkage.cells.get(54);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(54,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(54, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendText5(Object sb, Object text) {
		CallLinkage linked = CallLinkage.cells.get(55);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(55,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(55, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendText6(Object sb, Object text) {
		CallLinkage linked = CallLinkage.cells.get(56);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(56,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(56, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void printText(Object out, Object msg) {
		CallLinkage linked = CallLinkage.cells.get(57);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(57,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(57, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, msg);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static String toText9(Object sb) {
		CallLinkage linked = CallLinkage.cells.get(58);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(58,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(58, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendText7(Object sb, Object text) {
		CallLinkage linked = CallLinkage.cells.get(59);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(59,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringBuilderType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(59, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static StringBuilder appendInt(Object sb, int num) {
		CallLinkage linked = CallLinkage.cells.get(60);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(60,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendIntType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(60, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, num);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType appendIntType() {
		Class<?>[] params = {Object.class, int.class};
		return MethodType.methodType(StringBuilder.class, params);
	}

	private static int lengthOf(Object s) {
		CallLinkage linked = CallLinkage.cells.get(61);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(61,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(61, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(s);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType objectToIntType() {
		Class<?>[] params = {Object.class};
		return MethodType.methodType(int.class, params);
	}

	private static void printString(Object out, Object s) {
		CallLinkage linked = CallLinkage.cells.get(62);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(62,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(62, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, s);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static String encodeBase64(Object encoder, byte[] data) {
		CallLinkage linked = CallLinkage.cells.get(63);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(63,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", encodeType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(63, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoder, data);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType encodeType() {
		Class<?>[] params = {Object.class, byte[].class};
		return MethodType.methodType(String.class, params);
	}

	private static void printBase64Label(Object out, Object msg) {
		CallLinkage linked = CallLinkage.cells.get(64);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(64,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(64, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, msg);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void printValue(Object out, Object value) {
		CallLinkage linked = CallLinkage.cells.get(65);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(65,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(65, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, value);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void printInt(Object out, int len) {
		CallLinkage linked = CallLinkage.cells.get(66);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(66,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectIntType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(66, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(out, len);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static MethodType voidObjectIntType() {
		Class<?>[] params = {Object.class, int.class};
		return MethodType.methodType(void.class, params);
	}

	private static int lengthOf2(Object s) {
		CallLinkage linked = CallLinkage.cells.get(67);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(67,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(67, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(s);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void reportError(Object e) {
		CallLinkage linked = CallLinkage.cells.get(68);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(68,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(68, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(e);
		} catch (Throwable ex) {
			throw CallLinkage.pass(ex);
		}
	}

	private static MethodType voidObjectType() {
		Class<?>[] params = {Object.class};
		return MethodType.methodType(void.class, params);
	}

	private static void closeOnError(Object cert) {
		CallLinkage linked = CallLinkage.cells.get(69);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(69,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(69, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(cert);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void closeCert(Object cert) {
		CallLinkage linked = CallLinkage.cells.get(70);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(70,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(70, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(cert);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}

	private static void closeCertAgain(Object cert) {
		CallLinkage linked = CallLinkage.cells.get(71);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(71,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType(), ""),
						null);
			} catch (LinkageError error) {
				linked = CallLinkage.keep(71, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(cert);
		} catch (Throwable e) {
			throw CallLinkage.pass(e);
		}
	}


	// Caches, per call site, either the linked value or the linkage error it produced.
	private static final class CallLinkage {
		static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(72);
		final Object value;
		final LinkageError error;

		CallLinkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static CallLinkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new CallLinkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
