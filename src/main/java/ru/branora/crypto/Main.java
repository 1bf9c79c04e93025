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
	private static final char[] HEX_DIGITS = (char[]) resolveTable(AlgorithmNames.decode("MDEyMzQ1Njc4OWFiY2RlZg=="));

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
					String pin = MessageStrings.decode("ZGVtby1waW4=");
					cert = new CertCipher(MessageStrings.decode("dHJhbnNjcnlwdA=="));
					
					long start = startTime();

					printStart(System.out, MessageStrings.decode("U2VjdXJpdHkgZGVtbzogc2lnbmluZyB3aXRoIFRyYW5zQ3J5cHQ="));
					String path = ((String[]) availableKeyStores())[0];
					printResult(System.out, toText(appendText(appendNumber(appendFirst(appendSecond(new StringBuilder(MessageStrings.decode("S2V5IHN0b3JlOiA=")), path), MessageStrings.decode("LCBmb3VuZCBpbiA=")), elapsedTimeA() - start), MessageStrings.decode("IG1z"))));
					openCert(cert, path, (char[]) decodeKey(pin));
					
					printLineMsg(System.out, toText2(appendThird(appendNumber2(new StringBuilder(MessageStrings.decode("Q29udGFpbmVyIG9wZW5lZCBpbiA=")), elapsedTimeB() - start), MessageStrings.decode("IG1z"))));
					String[] aliases = (String[]) getChain(cert);
					
					for (String item : aliases) {
						printChainItem(System.out, toText3(appendChainItem(new StringBuilder(MessageStrings.decode("QWxpYXM6IA==")), item)));
					}

					String alias = aliases[0];
					printf(System.out, toText4(appendText2(appendNumber3(new StringBuilder(MessageStrings.decode("QWxpYXMgY2hvc2VuIGF0IA==")), elapsedTimeC() - start), MessageStrings.decode("IG1zOiAlcyVu"))), new Object[]{alias});
					setAlias(cert, alias);
					
					X509Certificate certificate = getCertificate(cert);

					printCert(System.out, toText5(appendCert(appendCert2(new StringBuilder(MessageStrings.decode("Q2VydGlmaWNhdGU6IA==")), certificate), MessageStrings.decode("CkVuZCBvZiBjZXJ0aWZpY2F0ZQ=="))));
					println(System.out, MessageStrings.decode("RGF0YSB0byBzaWduOg=="));
					printBytes(System.out, (byte[]) decodeBytes(MessageStrings.decode("SGVsbG8gZnJvbSBCcmFub3JhIFNlY3VyaXR5IQo=")));

					for (int i = 0; i <= 0; i++)
					{

						printf2(System.out, toText6(appendText3(appendNumber4(new StringBuilder(MessageStrings.decode("VHJhbnNmb3JtIHN0YXJ0ZWQgYXQg")), elapsedTimeD() - start), MessageStrings.decode("IG1zJW4="))), new Object[]{(byte[]) decodeSecret(MessageStrings.decode("SGVsbG8gZnJvbSBCcmFub3JhIFNlY3VyaXR5IQo="))});

						ByteArrayPair pair = transform(cert, (byte[]) decodeInput(MessageStrings.decode("SGVsbG8gZnJvbSBCcmFub3JhIFNlY3VyaXR5IQo=")));

						printPair(System.out, toText7(appendText4(appendNumber5(new StringBuilder(MessageStrings.decode("VHJhbnNmb3JtIGRvbmUgYXQg")), elapsedTimeE() - start), MessageStrings.decode("IG1z"))));
						byte[] one = (byte[]) getFirst(pair);
						byte[] two = (byte[]) getSecond(pair);
						String hex = toHex(one);
				
						printHexLabel(System.out, MessageStrings.decode("U2lnbmF0dXJlIGluIGhleDo="));
						printHexValue(System.out, toText8(appendText5(appendText6(new StringBuilder(MessageStrings.decode("Ww==")), hex), MessageStrings.decode("XQ=="))));
						printText(System.out, toText9(appendText7(appendInt(new StringBuilder(MessageStrings.decode("SGV4IGxlbmd0aDog")), lengthOf(hex)), MessageStrings.decode("IGNoYXJhY3RlcnM="))));
				
						printString(System.out, new String(two));

						BASE64Encoder encoder = new BASE64Encoder();
						String b64 = encodeBase64(encoder, two);
				
						printBase64Label(System.out, MessageStrings.decode("Q29udGFpbmVyIGluIEJhc2U2NDo="));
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
		Exception failure = null;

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
					case 184:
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
				failure = e;
			}
		}
		throw new BootstrapMethodError(failure);
	}

	private static Object resolveTable(Object arg) {
		CallLinkage linked = CallLinkage.cells.get(0);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(0,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "BYZKtQuT", objectToObjectType(), "\ub638\uef72\ub6e4\uef03\ub6f8\uef03\ub6a0\uef0e\u9c64\u0d1a\u9c62\u0d5a\u9c56\u0d00\u9c77\u0d1d\u6c2a\u4839\u6c4f\u482a\u6c2b\u481d\u6c2c\u483f\uc3f5\u2072\uc3f5\u2041\uc3e6\u204a\uc3af\u201a\u2f0d\uef08"),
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
				linked = CallLinkage.keep(1, MethodHandles.lookup().findStatic(Main.class, "bootstrap", bootstrapType()), null);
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "Ibjmw5s4", noArgLongType(), "\u4a9e\u0940\u4a4c\u0931\u4a50\u0931\u4a08\u093c\u95e2\u878b\u95e4\u87cb\u95d0\u879c\u95f0\u8791\u7468\u4bb1\u741c\u4bbf\u7478\u4bae\u747f\u4bb9\uebad\uaae4\ueb97\uaaf9\uebae\uaaf5\ueb8e\uaaf9\u6eaf\u7952\u6eaa\u794d\u6eeb\u7917\u6e89"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "F0s8iZiO", voidTwoObjectType(), "\u0526\u8405\u05fa\u8477\u05e6\u8477\u05be\u847f\ubcee\uc001\ubcd1\uc05d\ubce8\uc041\ubcf5\uc07c\u18f9\uc2ff\u18e8\uc2ec\u18e0\uc28a\u18fd\uc2ff\u6e11\u6498\u6e0c\u649a\u6e16\u64de\u6e34\u649c\u6591\uc477\u6591\uc42e\u659c\uc460\u659e\uc466\ue34c\u2724\ue317\u2705\ue30a\u2719\ue304\u274c\ub727\ue081"),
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

	private static Object availableKeyStores() {
		CallLinkage linked = CallLinkage.cells.get(4);
		if (linked == null) {
			try {
				linked = CallLinkage.keep(4,
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "CnRRnHhx", noArgObjectType(), "\ucafb\ue581\uca31\ue5d4\uca6d\ue5c3\uca31\ue5c0\uc1cb\u41f4\uc1d7\u41fa\uc18b\u41f8\uc1d7\u41e2\u5500\u6a6e\u551f\u6a34\u5524\u6a68\u5511\u6a74\u8cc2\ub135\u8cc3\ub10f\u8cc1\ub102\u8ce6\ub104\u689b\ua2a2\u68ef\ua2b5\u689f\ua2a6\u68bb\ua2a4\u7d60\u2654\u7d6d\u265c\u7d63\u2651\u7d64\u2676\ub88e\ua25d\ub8b8\ua250\ub884\ua256\ub88e\ua257\u2e92\ud6b0\u2ee1\ud6d5\u2ed0\ud6f8\u2ecc\ud6f8\u188a\u83f2\u18c4\u83f0\u18c2\u83b1\u18f6\u83ea\u1dd0\uf6e1\u1dcc\uf6ef\u1d99"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "PecmWDjA", voidTwoObjectType(), "\u2fd0\u1e37\u2f0c\u1e45\u2f10\u1e45\u2f48\u1e4d\u14f6\u071a\u14c9\u0746\u14f0\u075a\u14ed\u0767\u1e9f\ud1e1\u1e8e\ud1f2\u1e86\ud194\u1e9b\ud1e1\u2123\u1f7d\u213e\u1f7f\u2124\u1f3b\u2106\u1f79\ua266\u2df9\ua266\u2da0\ua26b\u2dee\ua269\u2de8\u6388\u556e\u63d3\u554f\u63ce\u5553\u63c0\u5506\ub6eb\u70d0"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "wJgMlKjJ", objectToStringType(), "\u8f77\u5dac\u8fab\u5dda\u8fb7\u5dda\u8fef\u5dd7\u49a9\u48cd\u49af\u488d\u499b\u48d7\u49ba\u48ca\ud4d7\u2718\ud4fb\u270a\ud4d0\u2713\ud4dd\u271a\u8355\u7d16\u8353\u7d71\u8374\u7d6a\u8355\u7d77\u75d6\u83f7\u7590\u83b9\u75f4\u83fa\u75d9\u83e6\u7860\u696a\u786d\u6924\u786f\u6922\u782e\u6916\uf3ea\u9e8a\uf3f7\u9e96\uf3f9\u9ec3"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "dDArgE7A", objectsToStringBuilderType(), "\uf792\ud606\uf74e\ud670\uf752\ud670\uf70a\ud67d\u5968\u1ca6\u596e\u1ce6\u595a\u1cbc\u597b\u1ca1\u5e0d\u46cd\u5e21\u46df\u5e0a\u46c6\u5e07\u46cf\ufad4\u7261\ufac7\u7217\ufad6\u7202\ufac8\u7203\u829c\u9189\u82de\u91a4\u82c2\u91a4\u829b\u91a9\u75ba\ueda3\u75bc\uede2\u7588\uedb9\u75a9\ueda4\ub063\ua58c\ub036\ua5c2\ub041\ua581\ub06c\ua59d\u90e5\ud4e0\u90e8\ud4ae\u90ea\ud4a8\u90ab\ud49c\uf3c8\u08ae\uf3d5\u08b2\uf3db\u089e\uf3c9\u08b5\u06c5\u911d\u06cc\u910b\u0692"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "xJqpY1n7", stringBuilderLongType(), "\u9e00\u8368\u9edc\u831e\u9ec0\u831e\u9e98\u8313\ucee2\u37fd\ucee4\u37bd\uced0\u37e7\ucef1\u37fa\u9c61\u7e81\u9c4d\u7e93\u9c66\u7e8a\u9c6b\u7e83\ud277\u2eea\ud264\u2e9c\ud275\u2e89\ud26b\u2e88\ufed1\u221e\ufed0\u2218\ufe93\u2235\ufe8f\u2235\u1d95\u0799\u1ddb\u079b\u1ddd\u07da\u1de9\u0781\ud51f\ue2a2\ud503\ue2ac\ud52f\ue2be\ud504\ue2a7\u721e\ucd3e\u7208\ucd60"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "FyKlsB6n", objectsToStringBuilderType(), "\ud5c8\uf617\ud514\uf661\ud508\uf661\ud550\uf66c\ufa32\uc721\ufa34\uc761\ufa00\uc73b\ufa21\uc726\uaf0b\u5b6d\uaf27\u5b7f\uaf0c\u5b66\uaf01\u5b6f\uea1d\ucc4d\uea0e\ucc3b\uea1f\ucc2e\uea01\ucc2f\u5b77\uf27d\u5b35\uf250\u5b29\uf250\u5b70\uf25d\ub1eb\u436e\ub1ed\u432f\ub1d9\u4374\ub1f8\u4369\ud0f4\u9783\ud0a1\u97cd\ud0d6\u978e\ud0fb\u9792\u6a2a\ub47c\u6a27\ub432\u6a25\ub434\u6a64\ub400\uaa1b\u5b50\uaa06\u5b4c\uaa08\u5b60\uaa1a\u5b4b\u9385\uebf7\u938c\uebe1\u93d2"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "Bvhn2dZd", objectsToStringBuilderType(), "\u6dd7\u7967\u6d0b\u7911\u6d17\u7911\u6d4f\u791c\ue9c8\ud5f0\ue9ce\ud5b0\ue9fa\ud5ea\ue9db\ud5f7\u0f35\u8796\u0f19\u8784\u0f32\u879d\u0f3f\u8794\uce32\u9c16\uce21\u9c60\uce30\u9c75\uce2e\u9c74\u547e\u029a\u543c\u02b7\u5420\u02b7\u5479\u02ba\uf96c\uc7c8\uf96a\uc789\uf95e\uc7d2\uf97f\uc7cf\u80e9\ua66a\u80bc\ua624\u80cb\ua667\u80e6\ua67b\u5ed4\uf724\u5ed9\uf76a\u5edb\uf76c\u5e9a\uf758\u7afd\uf9d1\u7ae0\uf9cd\u7aee\uf9e1\u7afc\uf9ca\u373b\ub56c\u3732\ub57a\u376c"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "XfuvlUx3", noArgLongType(), "\ubc55\u5a39\ubc87\u5a48\ubc9b\u5a48\ubcc3\u5a45\uafce\u70e6\uafc8\u70a6\uaffc\u70f1\uafdc\u70fc\u8ba1\ue5bb\u8bd5\ue5b5\u8bb1\ue5a4\u8bb6\ue5b3\ueeef\u4f90\ueed5\u4f8d\ueeec\u4f81\ueecc\u4f8d\ubf03\u7bb8\ubf06\u7ba7\ubf47\u7bfd\ubf25"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "f66gNRzl", openType(), "\uccca\ua716\ucc0e\ua77f\ucc52\ua768\ucc0e\ua76b\u5a4c\u3cb6\u5a50\u3cb8\u5a0c\u3cba\u5a50\u3ca0\u39dc\u7673\u39c3\u7629\u39ef\u7662\u39de\u7673\u6c1f\ue771\u6c2c\ue770\u6c39\ue76a\u6c58\ue777\ufff5\u128d\uffeb\u12c0\uffc9\u1282\uffe4\u129e\u7b10\u0626\u7b1d\u0668\u7b1f\u066e\u7b5e\u065a\u6e22\u4acc\u6e3f\u4ad0\u6e31\u4a85\u6e0d\u4afd\u52fc\u4e05"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "nDlHmej2", objectToObjectType(), "\u6aaa\u9724\u6a76\u9755\u6a6a\u9755\u6a32\u9758\u1060\ud055\u1066\ud015\u1052\ud04f\u1073\ud052\u75cf\u7cd0\u75aa\u7cc3\u75ce\u7cf4\u75c9\u7cd6\u45c2\u57ac\u45c2\u579f\u45d1\u5794\u4598\u57c4\u2523\u0ed3"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "OoIIWkga", voidTwoObjectType(), "\ubfda\ufd1d\ubf06\ufd6f\ubf1a\ufd6f\ubf42\ufd67\ua210\ucfb5\ua22f\ucfe9\ua216\ucff5\ua20b\ucfc8\u8c9f\ub513\u8c8e\ub500\u8c86\ub566\u8c9b\ub513\ua0b0\u31ea\ua0ad\u31e8\ua0b7\u31ac\ua095\u31ee\u7909\ud4b9\u7909\ud4e0\u7904\ud4ae\u7906\ud4a8\u8656\u1a01\u860d\u1a20\u8610\u1a3c\u861e\u1a69\u34c1\u2314"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "SDAIbkoX", objectToStringType(), "\ua80b\u427d\ua8d7\u420b\ua8cb\u420b\ua893\u4206\ua97f\u520d\ua979\u524d\ua94d\u5217\ua96c\u520a\u539e\u2651\u53b2\u2643\u5399\u265a\u5394\u2653\u597d\u8941\u597b\u8926\u595c\u893d\u597d\u8920\uad68\u15da\uad2e\u1594\uad4a\u15d7\uad67\u15cb\u66ee\u6e5f\u66e3\u6e11\u66e1\u6e17\u66a0\u6e23\u038d\uca31\u0390\uca2d\u039e\uca78"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "00K7fePO", objectsToStringBuilderType(), "\u5b54\ub4bb\u5b88\ub4cd\u5b94\ub4cd\u5bcc\ub4c0\u6360\uec9b\u6366\uecdb\u6352\uec81\u6373\uec9c\u4bd7\uc558\u4bfb\uc54a\u4bd0\uc553\u4bdd\uc55a\ub08e\u25d4\ub09d\u25a2\ub08c\u25b7\ub092\u25b6\ubbdb\u3726\ubb99\u370b\ubb85\u370b\ubbdc\u3706\u48d3\u36ae\u48d5\u36ef\u48e1\u36b4\u48c0\u36a9\u86f4\uc560\u86a1\uc52e\u86d6\uc56d\u86fb\uc571\u71d1\ub715\u71dc\ub75b\u71de\ub75d\u719f\ub769\u6ead\u52d2\u6eb0\u52ce\u6ebe\u52e2\u6eac\u52c9\u0538\u1453\u0531\u1445\u056f"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "CvrB6VM0", stringBuilderLongType(), "\u3465\ua80f\u34b9\ua879\u34a5\ua879\u34fd\ua874\u855b\ud7b0\u855d\ud7f0\u8569\ud7aa\u8548\ud7b7\u55df\u3138\u55f3\u312a\u55d8\u3133\u55d5\u313a\u12c7\u8b27\u12d4\u8b51\u12c5\u8b44\u12db\u8b45\u7c88\ufe7b\u7c89\ufe7d\u7cca\ufe50\u7cd6\ufe50\u6b95\u4ea1\u6bdb\u4ea3\u6bdd\u4ee2\u6be9\u4eb9\u6aca\ubb3b\u6ad6\ubb35\u6afa\ubb27\u6ad1\ubb3e\u9719\u461e\u970f\u4640"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "55taESkN", noArgLongType(), "\ud211\u802a\ud2c3\u805b\ud2df\u805b\ud287\u8056\ufa24\u6bbc\ufa22\u6bfc\ufa16\u6bab\ufa36\u6ba6\u1e9c\ub2de\u1ee8\ub2d0\u1e8c\ub2c1\u1e8b\ub2d6\u74bb\u14c5\u7481\u14d8\u74b8\u14d4\u7498\u14d8\uaf91\uc6c2\uaf94\uc6dd\uafd5\uc687\uafb7"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "cYDOm7bf", objectToObjectType(), "\u6f8c\u6f8e\u6f48\u6fe7\u6f14\u6ff0\u6f48\u6ff3\u35d6\ucb31\u35ca\ucb3f\u3596\ucb3d\u35ca\ucb27\u8f6a\uf629\u8f75\uf673\u8f59\uf638\u8f68\uf629\u8b27\ue18c\u8b14\ue18d\u8b01\ue197\u8b6c\ue182\ubc7c\u17b5\ubc5a\u17a9\ubc78\u17a8\ubc77\u17e9\u4d24\u0a7e\u4d41\u0a4f\u4d6c\u0a53\u4d6c\u0a0a\u01e0\ua9a1\u01e2\ua9a7\u01a3\ua993\u01f8\ua9b2\ud394\u0c63\ud39a\u0c36"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "Rq7QjDjB", voidTwoObjectType(), "\u92f8\uc267\u9224\uc215\u9238\uc215\u9260\uc21d\ubb1f\u8dac\ubb20\u8df0\ubb19\u8dec\ubb04\u8dd1\uaa2e\u42d2\uaa3f\u42c1\uaa37\u42a7\uaa2a\u42d2\u4dd0\u6a0d\u4dcd\u6a0f\u4dd7\u6a4b\u4df5\u6a09\ueba4\ufd03\ueba4\ufd5a\ueba9\ufd14\uebab\ufd12\u6831\ube23\u686a\ube02\u6877\ube1e\u6879\ube4b\ue6fe\u7fd5"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "a9ka0fwf", objectToStringType(), "\u741a\ufd8d\u74c6\ufdfb\u74da\ufdfb\u7482\ufdf6\u8682\uad24\u8684\uad64\u86b0\uad3e\u8691\uad23\u7183\u5e9f\u71af\u5e8d\u7184\u5e94\u7189\u5e9d\u0e13\uf9e6\u0e15\uf981\u0e32\uf99a\u0e13\uf987\u1af5\u5e66\u1ab3\u5e28\u1ad7\u5e6b\u1afa\u5e77\uc056\ucc9b\uc05b\uccd5\uc059\uccd3\uc018\ucce7\ue4b5\u23c1\ue4a8\u23dd\ue4a6\u2388"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "Imlwe280", objectsToStringBuilderType(), "\u8e25\u827b\u8ef9\u820d\u8ee5\u820d\u8ebd\u8200\u4ee3\u8d21\u4ee5\u8d61\u4ed1\u8d3b\u4ef0\u8d26\u8e1f\u2a5b\u8e33\u2a49\u8e18\u2a50\u8e15\u2a59\u0732\u3c52\u0721\u3c24\u0730\u3c31\u072e\u3c30\u946b\ub79e\u9429\ub7b3\u9435\ub7b3\u946c\ub7be\u1555\u45de\u1553\u459f\u1567\u45c4\u1546\u45d9\ufe36\u2490\ufe63\u24de\ufe14\u249d\ufe39\u2481\ud175\u82eb\ud178\u82a5\ud17a\u82a3\ud13b\u8297\uedd5\u21bd\uedc8\u21a1\uedc6\u218d\uedd4\u21a6\u3643\u33aa\u364a\u33bc\u3614"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "prlF1Ry6", printfType(), "\ud3ba\u45ce\ud366\u45bc\ud37a\u45bc\ud322\u45b4\ub38d\u9f7b\ub3b2\u9f27\ub38b\u9f3b\ub396\u9f06\u8431\uc06f\u8420\uc07c\u8428\uc01b\u8435\uc06f\u6f2e\ud048\u6f33\ud040\u6f6f\ud06a\u6f2d\ud047\u2cb4\u7f74\u2ced\u7f79\u2ca3\u7f7b\u2ca5\u7f3a\u9f45\u91de\u9f64\u91c3\u9f78\u91cd\u9f2d\u91f1\u38ab\ubba7\u3886\ubbbb\u3886\ubbe2\u388b\ubbac\u156b\u75ff\u152a\u75d7\u1567\u75f2\u1560\u75fb\ua6a9\u0f20\ua6f4\u0f57\ua6b7\u0f7a\ua6ab\u0f7a\ubac3\ubc8e\uba83\ubcc8\ubabc\ubc95\uba85\ubc89\ufdc0\u894e\ufdc0\u896f\ufdd1\u897c\ufdd9\u8926"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "4oAU4moT", objectToStringType(), "\u5ebc\u1f44\u5e60\u1f32\u5e7c\u1f32\u5e24\u1f3f\u69ff\ua9aa\u69f9\ua9ea\u69cd\ua9b0\u69ec\ua9ad\u8a7a\u9c4c\u8a56\u9c5e\u8a7d\u9c47\u8a70\u9c4e\ue8ce\uefad\ue8c8\uefca\ue8ef\uefd1\ue8ce\uefcc\u0957\ue96b\u0911\ue925\u0975\ue966\u0958\ue97a\u9e38\uea1e\u9e35\uea50\u9e37\uea56\u9e76\uea62\u86a9\ua8bd\u86b4\ua8a1\u86ba\ua8f4"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "87fMMwbK", objectsToStringBuilderType(), "\u4efc\u5e75\u4e20\u5e03\u4e3c\u5e03\u4e64\u5e0e\u38cc\u892c\u38ca\u896c\u38fe\u8936\u38df\u892b\ud458\u1847\ud474\u1855\ud45f\u184c\ud452\u1845\u7960\ub820\u7973\ub856\u7962\ub843\u797c\ub842\u2800\ue881\u2842\ue8ac\u285e\ue8ac\u2807\ue8a1\u1281\u680f\u1287\u684e\u12b3\u6815\u1292\u6808\uc296\uadb7\uc2c3\uadf9\uc2b4\uadba\uc299\uada6\u367d\u529e\u3670\u52d0\u3672\u52d6\u3633\u52e2\uf415\u277e\uf408\u2762\uf406\u274e\uf414\u2765\ubb47\uc9a1\ubb4e\uc9b7\ubb10"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "CXNYj4Sd", stringBuilderLongType(), "\u3028\u9e5a\u30f4\u9e2c\u30e8\u9e2c\u30b0\u9e21\uf731\u2e98\uf737\u2ed8\uf703\u2e82\uf722\u2e9f\u49e3\u263c\u49cf\u262e\u49e4\u2637\u49e9\u263e\uae99\u353b\uae8a\u354d\uae9b\u3558\uae85\u3559\u2e84\uf887\u2e85\uf881\u2ec6\uf8ac\u2eda\uf8ac\u939c\u9ddd\u93d2\u9ddf\u93d4\u9d9e\u93e0\u9dc5\u1d02\u0bf0\u1d1e\u0bfe\u1d32\u0bec\u1d19\u0bf5\u7634\u56c0\u7622\u569e"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "FXNMV0jb", noArgLongType(), "\ud506\u232a\ud5d4\u235b\ud5c8\u235b\ud590\u2356\ud7c6\ub5e8\ud7c0\ub5a8\ud7f4\ub5ff\ud7d4\ub5f2\uf746\ufd1f\uf732\ufd11\uf756\ufd00\uf751\ufd17\u29e1\u63ea\u29db\u63f7\u29e2\u63fb\u29c2\u63f7\u1899\u192e\u189c\u1931\u18dd\u196b\u18bf"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "ycSc1B0x", voidTwoObjectType(), "\u0d15\u186f\u0dd1\u1806\u0d8d\u1811\u0dd1\u1812\uea5e\uf962\uea42\uf96c\uea1e\uf96e\uea42\uf974\ubaf2\u5e9b\ubaed\u5ec1\ubac1\u5e8a\ubaf0\u5e9b\u7a42\u955f\u7a71\u955e\u7a64\u9544\u7a09\u9545\u94af\ua1e7\u948b\ua1ff\u94a3\ua1f2\u94b9\ua1bb\u0964\u8781\u0949\u879d\u0949\u87c4\u0944\u878a\ua845\ua0db\ua804\ua0ef\ua85f\ua0ce\ua842\ua0d2\u66c5\u3373\u668b\u331e"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "TKuXm5JS", certType(), "\u1e8e\u0252\u1e4a\u023b\u1e16\u022c\u1e4a\u022f\ua7a0\uf6fe\ua7bc\uf6f0\ua7e0\uf6f2\ua7bc\uf6e8\ub4b8\u3032\ub4a7\u3068\ub48b\u3023\ub4ba\u3032\u64ec\u2df0\u64df\u2df1\u64ca\u2deb\u64a1\u2dfe\u3944\u4641\u3962\u4650\u3953\u4641\u3948\u4653\u6c16\ufcc7\u6c1e\ufcd0\u6c1a\ufc8c\u6c56\ufce8\uf818\u8a43\uf804\u8a43\uf85d\u8a51\uf817\u8a41\ueffd\u7025\uefe1\u7023\ueff1\u7078\uefeb\u7032\ub47d\u293d\ub420\u2911\ub43a\u2979\ub436\u290a\u351c\u848e\u350d\u8495\u351f\u8495\u351a\u849d\u7988\uefa3\u79c7"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "rd86OHJy", voidTwoObjectType(), "\u9daa\u8fc9\u9d76\u8fbb\u9d6a\u8fbb\u9d32\u8fb3\uf304\u93cc\uf33b\u9390\uf302\u938c\uf31f\u93b1\u5093\ub7fe\u5082\ub7ed\u508a\ub78b\u5097\ub7fe\u0cda\u9a3d\u0cc7\u9a3f\u0cdd\u9a7b\u0cff\u9a39\u6b74\u6000\u6b74\u6059\u6b79\u6017\u6b7b\u6011\ua276\ubf3d\ua22d\ubf1c\ua230\ubf00\ua23e\ubf55\uc85a\u4015"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "gccUGZyL", objectToStringType(), "\uc3b7\u321f\uc36b\u3269\uc377\u3269\uc32f\u3264\u8109\u2886\u810f\u28c6\u813b\u289c\u811a\u2881\u2ead\u0c75\u2e81\u0c67\u2eaa\u0c7e\u2ea7\u0c77\ub86d\u26d3\ub86b\u26b4\ub84c\u26af\ub86d\u26b2\ua171\u4e7f\ua137\u4e31\ua153\u4e72\ua17e\u4e6e\u1e92\u4a20\u1e9f\u4a6e\u1e9d\u4a68\u1edc\u4a5c\ub48c\ua08a\ub491\ua096\ub49f\ua0c3"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "mawq3QmX", objectsToStringBuilderType(), "\u9e16\ub470\u9eca\ub406\u9ed6\ub406\u9e8e\ub40b\u17de\u039a\u17d8\u03da\u17ec\u0380\u17cd\u039d\u8f9c\u0534\u8fb0\u0526\u8f9b\u053f\u8f96\u0536\u20b0\u2ec2\u20a3\u2eb4\u20b2\u2ea1\u20ac\u2ea0\ued9e\u1060\ueddc\u104d\uedc0\u104d\ued99\u1040\u392c\ua82f\u392a\ua86e\u391e\ua835\u393f\ua828\uc133\u5573\uc166\u553d\uc111\u557e\uc13c\u5562\u3caa\ue4cc\u3ca7\ue482\u3ca5\ue484\u3ce4\ue4b0\u1d9f\u509a\u1d82\u5086\u1d8c\u50aa\u1d9e\u5081\u3ca8\u9df1\u3ca1\u9de7\u3cff"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "H2pSlHCz", objectsToStringBuilderType(), "\u04b7\u0b66\u046b\u0b10\u0477\u0b10\u042f\u0b1d\u2ca6\u421e\u2ca0\u425e\u2c94\u4204\u2cb5\u4219\u2f9a\u6bc6\u2fb6\u6bd4\u2f9d\u6bcd\u2f90\u6bc4\u61b2\u1ba0\u61a1\u1bd6\u61b0\u1bc3\u61ae\u1bc2\u0996\u7e2c\u09d4\u7e01\u09c8\u7e01\u0991\u7e0c\uc095\u1434\uc093\u1475\uc0bb\u1438\uc09e\u143f\ue607\u1232\ue65f\u126f\ue628\u122c\ue605\u1230\u6d20\u482a\u6d2d\u4864\u6d2f\u4862\u6d6e\u4856\u47cd\uf02a\u47d0\uf036\u47de\uf01a\u47cc\uf031\ub9d9\u0c72\ub9d0\u0c64\ub98e"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "mfNQrwob", voidTwoObjectType(), "\u5b42\u71f4\u5b9e\u7186\u5b82\u7186\u5bda\u718e\u8811\u7ace\u882e\u7a92\u8817\u7a8e\u880a\u7ab3\u2c2b\u7c2e\u2c3a\u7c3d\u2c32\u7c5b\u2c2f\u7c2e\u484f\ua5ac\u4852\ua5ae\u4848\ua5ea\u486a\ua5a8\u8d6f\uaf0f\u8d6f\uaf56\u8d62\uaf18\u8d60\uaf1e\ud6bc\u1a6e\ud6e7\u1a4f\ud6fa\u1a53\ud6f4\u1a06\ua1ed\uc2d8"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "fIRFhMqN", voidTwoObjectType(), "\u4f57\ub736\u4f8b\ub744\u4f97\ub744\u4fcf\ub74c\u645b\u5608\u6464\u5654\u645d\u5648\u6440\u5675\u43f0\ub054\u43e1\ub047\u43e9\ub023\u43f3\ub054\u9b35\uf7a9\u9b39\uf7f5\u9b07\uf79f\u9b75\uf78b"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "koZ98pbd", objectToObjectType(), "\u7e44\ue7f5\u7e98\ue784\u7e84\ue784\u7edc\ue789\u25b9\u566c\u25bf\u562c\u258b\u5676\u25aa\u566b\ue6a6\ue672\ue6c0\ue672\ue6ad\ue661\ue68a\ue66c\ueb87\u8453\ueb80\u841e\uebda\u846d\uebb1"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "PKjD2lUS", printfType(), "\u2d70\u94b7\u2dac\u94c5\u2db0\u94c5\u2de8\u94cd\u1106\ud341\u1139\ud31d\u1100\ud301\u111d\ud33c\u2d31\u9f38\u2d20\u9f2b\u2d28\u9f4c\u2d35\u9f38\u85be\u5303\u85a3\u530b\u85ff\u5321\u85bd\u530c\u8c20\u3d1b\u8c79\u3d16\u8c37\u3d14\u8c31\u3d55\uc657\uc44c\uc676\uc451\uc66a\uc45f\uc63f\uc463\u2395\u1b3f\u23b8\u1b23\u23b8\u1b7a\u23b5\u1b34\ua111\u110a\ua150\u1122\ua11d\u1107\ua11a\u110e\u7bd3\u7f94\u7b8e\u7fe3\u7bcd\u7fce\u7bd1\u7fce\u2e92\ub204\u2ed2\ub242\u2eed\ub21f\u2ed4\ub203\uf697\u35ed\uf697\u35cc\uf686\u35df\uf68e\u3585"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "MxeuJKPr", objectToStringType(), "\uf52b\u4f14\uf5f7\u4f62\uf5eb\u4f62\uf5b3\u4f6f\u8f49\u6582\u8f4f\u65c2\u8f7b\u6598\u8f5a\u6585\u8f8e\u0c8a\u8fa2\u0c98\u8f89\u0c81\u8f84\u0c88\u63cf\u2771\u63c9\u2716\u63ee\u270d\u63cf\u2710\u7f1c\ub212\u7f5a\ub25c\u7f3e\ub21f\u7f13\ub203\ufbfd\u27db\ufbf0\u2795\ufbf2\u2793\ufbb3\u27a7\u69b0\u3b53\u69ad\u3b4f\u69a3\u3b1a"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "yfR3ZgD5", objectsToStringBuilderType(), "\ue3c6\ufe06\ue31a\ufe70\ue306\ufe70\ue35e\ufe7d\ua2c4\uf4b7\ua2c2\uf4f7\ua2f6\uf4ad\ua2d7\uf4b0\ue4d4\ubc89\ue4f8\ubc9b\ue4d3\ubc82\ue4de\ubc8b\u7f88\ue114\u7f9b\ue162\u7f8a\ue177\u7f94\ue176\u9f41\u3eb5\u9f03\u3e98\u9f1f\u3e98\u9f46\u3e95\uf44c\u7262\uf44a\u7223\uf47e\u7278\uf45f\u7265\ud4c7\uef93\ud492\uefdd\ud4e5\uef9e\ud4c8\uef82\u8aa5\ub8d8\u8aa8\ub896\u8aaa\ub890\u8aeb\ub8a4\ub900\ub565\ub91d\ub579\ub913\ub555\ub901\ub57e\u2e04\u4788\u2e0d\u479e\u2e53"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "iF1jE6WM", stringBuilderLongType(), "\uf4d3\u6287\uf40f\u62f1\uf413\u62f1\uf44b\u62fc\ufa23\u073c\ufa25\u077c\ufa11\u0726\ufa30\u073b\u41e1\u2552\u41cd\u2540\u41e6\u2559\u41eb\u2550\uebd1\u464a\uebc2\u463c\uebd3\u4629\uebcd\u4628\u9095\ud72d\u9094\ud72b\u90d7\ud706\u90cb\ud706\u7b09\u2b73\u7b47\u2b71\u7b41\u2b30\u7b75\u2b6b\u7c11\u2e4f\u7c0d\u2e41\u7c21\u2e53\u7c0a\u2e4a\u9277\ue632\u9261\ue66c"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "9Bth7w8v", noArgLongType(), "\u038d\ud1c0\u035f\ud1b1\u0343\ud1b1\u031b\ud1bc\u156e\uec62\u1568\uec22\u155c\uec75\u157c\uec78\u404f\ue65d\u403b\ue653\u405f\ue642\u4058\ue655\ud01c\u2431\ud026\u242c\ud01f\u2420\ud03f\u242c\uaec4\uc054\uaec1\uc04b\uae80\uc011\uaee2"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "QNegL3n2", objectToObjectType(), "\u35c2\ud65a\u351e\ud62b\u3502\ud62b\u355a\ud626\u0a50\u197e\u0a56\u193e\u0a62\u1964\u0a43\u1979\u2fc1\ue0be\u2fa7\ue0be\u2fca\ue0ad\u2fed\ue0a0\u1691\ue79b\u1696\ue7d6\u16cc\ue7a5\u16a7"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "4Ar5kAkI", transformType(), "\u0132\u8dca\u01f6\u8da3\u01aa\u8db4\u01f6\u8db7\u1231\u8487\u122d\u8489\u1271\u848b\u122d\u8491\u225b\u61d0\u2244\u618a\u2268\u61c1\u2259\u61d0\u02aa\u88de\u0299\u88df\u028c\u88c5\u02e0\u88c3\ub200\u3174\ub21c\u3166\ub214\u317a\ub200\u3178\u739a\u8850\u73f0\u8822\u73fe\u8879\u73c7\u8824\ub309\ua572\ub30a\ua56e\ub304\ua572\ub30a\ua52f\u3965\u4d4c\u397f\u4d4e\u3972\u4d51\u3929\u4d7c\u7e78\uc226\u7e64\uc213\u7e73\uc220\u7e60\uc22b\ua828\uc71e\ua811\uc70d\ua843"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "USCZmmk5", objectToObjectType(), "\u1788\ufdd9\u1754\ufda8\u1748\ufda8\u1710\ufda5\u46c9\ue527\u46cf\ue567\u46fb\ue53d\u46da\ue520\ub2c2\u21d8\ub2a4\u21d8\ub2c9\u21cb\ub2ee\u21c6\u2fc6\uc088\u2fc1\uc0c5\u2f9b\uc0b6\u2ff0"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "mc4Q8f1H", voidTwoObjectType(), "\u34bf\u015c\u3463\u012e\u347f\u012e\u3427\u0126\ud147\u77e3\ud178\u77bf\ud141\u77a3\ud15c\u779e\u2205\u530a\u2214\u5319\u221c\u537f\u2201\u530a\u210f\u1549\u2112\u154b\u2108\u150f\u212a\u154d\u8f6d\ub6b0\u8f6d\ub6e9\u8f60\ub6a7\u8f62\ub6a1\u8dd2\u2e62\u8d89\u2e43\u8d94\u2e5f\u8d9a\u2e0a\u9df5\u91ae"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "EdDYBnyn", objectToStringType(), "\u10fb\uf5dd\u1027\uf5ab\u103b\uf5ab\u1063\uf5a6\u9788\u9119\u978e\u9159\u97ba\u9103\u979b\u911e\ufbd8\u3dbc\ufbf4\u3dae\ufbdf\u3db7\ufbd2\u3dbe\u0217\u1145\u0211\u1122\u0236\u1139\u0217\u1124\ubbb7\u50a7\ubbf1\u50e9\ubb95\u50aa\ubbb8\u50b6\ufea6\u91d1\ufeab\u919f\ufea9\u9199\ufee8\u91ad\u75b9\ubb07\u75a4\ubb1b\u75aa\ubb4e"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "qDipHEwD", objectsToStringBuilderType(), "\u0b68\uc988\u0bb4\uc9fe\u0ba8\uc9fe\u0bf0\uc9f3\uc34b\ucc84\uc34d\uccc4\uc379\ucc9e\uc358\ucc83\u7ede\u75ed\u7ef2\u75ff\u7ed9\u75e6\u7ed4\u75ef\ubc01\u4f56\ubc12\u4f20\ubc03\u4f35\ubc1d\u4f34\ucc4d\u6c59\ucc0f\u6c74\ucc13\u6c74\ucc4a\u6c79\u8ad8\u889b\u8ade\u88da\u8aea\u8881\u8acb\u889c\uf746\u7240\uf713\u720e\uf764\u724d\uf749\u7251\u4f0e\uc586\u4f03\uc5c8\u4f01\uc5ce\u4f40\uc5fa\uaa7d\ucff7\uaa60\ucfeb\uaa6e\ucfc7\uaa7c\ucfec\u9485\u0d2d\u948c\u0d3b\u94d2"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "26bYUCds", stringBuilderLongType(), "\u36d2\uf675\u360e\uf603\u3612\uf603\u364a\uf60e\ubef1\u03b4\ubef7\u03f4\ubec3\u03ae\ubee2\u03b3\ud2ab\u98d8\ud287\u98ca\ud2ac\u98d3\ud2a1\u98da\u287d\uec0b\u286e\uec7d\u287f\uec68\u2861\uec69\u89f3\ufdc1\u89f2\ufdc7\u89b1\ufdea\u89ad\ufdea\u42fc\u18fe\u42b2\u18fc\u42b4\u18bd\u4280\u18e6\u98df\u3306\u98c3\u3308\u98ef\u331a\u98c4\u3303\u6c80\u8c80\u6c96\u8cde"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "9NyhDw9I", noArgLongType(), "\u8284\u0da9\u8256\u0dd8\u824a\u0dd8\u8212\u0dd5\u2fe6\ua208\u2fe0\ua248\u2fd4\ua21f\u2ff4\ua212\u2584\ueb43\u25f0\ueb4d\u2594\ueb5c\u2593\ueb4b\u9127\u2304\u911d\u2319\u9124\u2315\u9104\u2319\u3381\u4007\u3384\u4018\u33c5\u4042\u33a7"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "PCN2vHzU", objectToObjectType(), "\u8e53\u97b1\u8e97\u97db\u8ecb\u97cc\u8e97\u97cf\u7787\u82e6\u779b\u82e8\u77c7\u82ea\u779b\u82f0\u4237\u107b\u4228\u1021\u4205\u1076\u4233\u106a\u7524\ue7e6\u7517\ue7f5\u751c\ue7c4\u7504\ue7fd\u2444\ue35f\u2451\ue332\u2442\ue311\u245f\ue325\uf7bf\u5318\uf7e4\u5345\uf797\u532e"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "x53uIqY6", objectToObjectType(), "\u7c3c\ued3a\u7cf8\ued50\u7ca4\ued47\u7cf8\ued44\uf3fe\u84d7\uf3e2\u84d9\uf3be\u84db\uf3e2\u84c1\ua153\u04de\ua14c\u0484\ua161\u04d3\ua157\u04cf\ue027\ubde1\ue014\ubdf2\ue01f\ubdc3\ue007\ubdfa\u87e3\uc0d8\u87f6\uc0b4\u87e5\uc082\u87f4\uc0b2\u75b1\u0116\u75ba\u0150\u75f7\u0123\u759c"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "eRIH16RV", voidTwoObjectType(), "\u8d08\u742e\u8dd4\u745c\u8dc8\u745c\u8d90\u7454\u6337\u78c2\u6308\u789e\u6331\u7882\u632c\u78bf\u9a72\u35a2\u9a63\u35b1\u9a6b\u35d7\u9a76\u35a2\ua7c0\u01da\ua7dd\u01d8\ua7c7\u019c\ua7e5\u01de\u7731\u2778\u7731\u2721\u773c\u276f\u773e\u2769\ua883\u4748\ua8d8\u4769\ua8c5\u4775\ua8cb\u4720\u04f9\u9b05"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "vUkhew99", voidTwoObjectType(), "\ua6ac\u8b48\ua670\u8b3a\ua66c\u8b3a\ua634\u8b32\uefe0\u533f\uefdf\u5363\uefe6\u537f\ueffb\u5342\u3e38\u064a\u3e29\u0659\u3e21\u063f\u3e3c\u064a\u0049\u3c89\u0054\u3c8b\u004e\u3ccf\u006c\u3c8d\ub284\u2630\ub284\u2669\ub289\u2627\ub28b\u2621\u91bc\u4e6b\u91e7\u4e4a\u91fa\u4e56\u91f4\u4e03\u782e\ue835"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "wVfq86kP", objectToStringType(), "\u4d22\u55e8\u4dfe\u559e\u4de2\u559e\u4dba\u5593\uc549\u6b35\uc54f\u6b75\uc57b\u6b2f\uc55a\u6b32\u7ed5\u24df\u7ef9\u24cd\u7ed2\u24d4\u7edf\u24dd\u04bc\uade7\u04ba\uad80\u049d\uad9b\u04bc\uad86\ue7b3\uf824\ue7f5\uf86a\ue791\uf829\ue7bc\uf835\u9ccf\u5807\u9cc2\u5849\u9cc0\u584f\u9c81\u587b\u73ba\ubb2e\u73a7\ubb32\u73a9\ubb67"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "RGW9zQMg", objectsToStringBuilderType(), "\u1153\uf831\u118f\uf847\u1193\uf847\u11cb\uf84a\uf6a2\u4071\uf6a4\u4031\uf690\u406b\uf6b1\u4076\u0698\u4f10\u06b4\u4f02\u069f\u4f1b\u0692\u4f12\u1ce3\u2efe\u1cf0\u2e88\u1ce1\u2e9d\u1cff\u2e9c\u16d3\ue503\u1691\ue52e\u168d\ue52e\u16d4\ue523\u539f\ub247\u5399\ub206\u53ad\ub25d\u538c\ub240\uad44\u61cf\uad11\u6181\uad66\u61c2\uad4b\u61de\ucfee\u7231\ucfe3\u727f\ucfe1\u7279\ucfa0\u724d\u7c1b\ue034\u7c06\ue028\u7c08\ue004\u7c1a\ue02f\u8a07\u50d5\u8a0e\u50c3\u8a50"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "6u64z8v0", objectsToStringBuilderType(), "\ub0e1\uf92d\ub03d\uf95b\ub021\uf95b\ub079\uf956\uc54e\u54dc\uc548\u549c\uc57c\u54c6\uc55d\u54db\uf63d\u5a3b\uf611\u5a29\uf63a\u5a30\uf637\u5a39\u50dd\u936a\u50ce\u931c\u50df\u9309\u50c1\u9308\u9339\u294f\u937b\u2962\u9367\u2962\u933e\u296f\u9fe4\u2c08\u9fe2\u2c49\u9fd6\u2c12\u9ff7\u2c0f\u21f3\ud640\u21a6\ud60e\u21d1\ud64d\u21fc\ud651\u321f\u404e\u3212\u4000\u3210\u4006\u3251\u4032\u0d32\u0136\u0d2f\u012a\u0d21\u0106\u0d33\u012d\uf69a\ue013\uf693\ue005\uf6cd"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "jSJfTs9h", voidTwoObjectType(), "\u856a\u28d5\u85b6\u28a7\u85aa\u28a7\u85f2\u28af\u3b48\u4aaf\u3b77\u4af3\u3b4e\u4aef\u3b53\u4ad2\u4ba7\u8790\u4bb6\u8783\u4bbe\u87e5\u4ba3\u8790\u82ac\u18f6\u82b1\u18f4\u82ab\u18b0\u8289\u18f2\ub96b\u9fb5\ub96b\u9fec\ub966\u9fa2\ub964\u9fa4\ud325\u8e04\ud37e\u8e25\ud363\u8e39\ud36d\u8e6c\u48be\u5bd2"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "xw3TQuUY", objectToStringType(), "\u049f\ub71c\u0443\ub76a\u045f\ub76a\u0407\ub767\ub68f\u674b\ub689\u670b\ub6bd\u6751\ub69c\u674c\u6471\ue345\u645d\ue357\u6476\ue34e\u647b\ue347\u6dc5\u6eb0\u6dc3\u6ed7\u6de4\u6ecc\u6dc5\u6ed1\u36ff\u6986\u36b9\u69c8\u36dd\u698b\u36f0\u6997\u99c3\u97dc\u99ce\u9792\u99cc\u9794\u998d\u97a0\uc780\ue57c\uc79d\ue560\uc793\ue535"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "s8wEftjV", objectsToStringBuilderType(), "\ue8ff\u7055\ue823\u7023\ue83f\u7023\ue867\u702e\u0d48\u468c\u0d4e\u46cc\u0d7a\u4696\u0d5b\u468b\ufce8\uabbb\ufcc4\uaba9\ufcef\uabb0\ufce2\uabb9\ucecc\u087c\ucedf\u080a\ucece\u081f\uced0\u081e\ucf27\u5070\ucf65\u505d\ucf79\u505d\ucf20\u5050\u71c8\ud4e2\u71ce\ud4a3\u71fa\ud4f8\u71db\ud4e5\u0c98\u4700\u0ccd\u474e\u0cba\u470d\u0c97\u4711\u40fe\u6a6e\u40f3\u6a20\u40f1\u6a26\u40b0\u6a12\ub6c2\u8c5c\ub6df\u8c40\ub6d1\u8c6c\ub6c3\u8c47\u62b8\u7c9e\u62b1\u7c88\u62ef"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "b8qokkD5", appendIntType(), "\u9cda\u83b7\u9c06\u83c1\u9c1a\u83c1\u9c42\u83cc\u018b\u39bf\u018d\u39ff\u01b9\u39a5\u0198\u39b8\u2181\uc489\u21ad\uc49b\u2186\uc482\u218b\uc48b\ufffb\ufeb1\uffe8\ufec7\ufff9\ufed2\uffe7\ufed3\u90ec\ufe88\u90ed\ufe8d\u90ae\ufea0\u90b2\ufea0\uc3c7\u7399\uc389\u739b\uc38f\u73da\uc3bb\u7381\uc833\u9ff1\uc82f\u9fff\uc803\u9fed\uc828\u9ff4\uc757\u2df0\uc741\u2dae"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "Rnmt6AYf", objectToIntType(), "\ufac8\u98fc\ufa14\u988d\ufa08\u988d\ufa50\u9880\u8d01\u43c9\u8d07\u4389\u8d33\u43d3\u8d12\u43ce\u0353\u0759\u033b\u0752\u0358\u0750\u035a\u074a\u59ee\uf2bc\u59af\uf2dd"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "a4lPNxgo", voidTwoObjectType(), "\u851e\ueb3f\u85c2\ueb4d\u85de\ueb4d\u8586\ueb45\u7fcb\ud2e7\u7ff4\ud2bb\u7fcd\ud2a7\u7fd0\ud29a\u4c18\u34fe\u4c09\u34ed\u4c01\u348b\u4c1c\u34fe\u892e\ue2c9\u8933\ue2cb\u8929\ue28f\u890b\ue2cd\u15a1\ub308\u15a1\ub351\u15ac\ub31f\u15ae\ub319\u17d6\u5760\u178d\u5741\u1790\u575d\u179e\u5708\uc4bd\u6627"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "Pnuzcide", encodeType(), "\ud376\u5495\ud3b3\u54f6\ud3ae\u54ad\ud3ad\u54ea\ub8ba\ub993\ub8e7\ub9b2\ub888\ub9a3\ub88c\ub9c6\ued7f\u6acf\ued25\u6ae9\ued24\u6aee\ued2e\u6af8\uc857\u891c\uc83f\u891a\uc83e\u891d\uc834\u8951\ud7f6\u36e3\ud784\u36ed\ud7c7\u36c0\ud7db\u36c0\u407c\u8a26\u4032\u8a24\u4034\u8a65\u4000\u8a3e\ud645\u53a1\ud659\u53af\ud60c"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "OWU9SvlL", voidTwoObjectType(), "\ufb62\u2cd9\ufbbe\u2cab\ufba2\u2cab\ufbfa\u2ca3\u3608\uac94\u3637\uacc8\u360e\uacd4\u3613\uace9\ub850\uf1a4\ub841\uf1b7\ub849\uf1d1\ub854\uf1a4\u236b\ued51\u2376\ued53\u236c\ued17\u234e\ued55\uff13\u3009\uff13\u3050\uff1e\u301e\uff1c\u3018\u3297\u34ea\u32cc\u34cb\u32d1\u34d7\u32df\u3482\u9da2\u5584"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "pEf0NB0y", voidTwoObjectType(), "\u782d\ucd9b\u78f1\ucde9\u78ed\ucde9\u78b5\ucde1\uaa2e\u784c\uaa11\u7810\uaa28\u780c\uaa35\u7831\u163d\ub133\u162c\ub120\u1624\ub146\u1639\ub133\uc16f\u77fd\uc172\u77ff\uc168\u77bb\uc14a\u77f9\uff01\u5fa4\uff01\u5ffd\uff0c\u5fb3\uff0e\u5fb5\uf7db\u7c71\uf780\u7c50\uf79d\u7c4c\uf793\u7c19\uca9b\u8556"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "YOCadCPo", voidObjectIntType(), "\u2e72\u068f\u2eae\u06fd\u2eb2\u06fd\u2eea\u06f5\uf629\u9d39\uf616\u9d65\uf62f\u9d79\uf632\u9d44\ua428\u3c78\ua439\u3c6b\ua431\u3c0d\ua42c\u3c78\uc9a8\ue200\uc9b5\ue202\uc9af\ue246\uc988\ue247\ud64d"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "jDJ9qrkl", objectToIntType(), "\u8ad0\uabcd\u8a0c\uabbc\u8a10\uabbc\u8a48\uabb1\u9bbb\u9ecb\u9bbd\u9e8b\u9b89\u9ed1\u9ba8\u9ecc\u7c16\u336e\u7c7e\u3365\u7c1d\u3367\u7c1f\u337d\ueb1e\ued3d\ueb5f\ued5c"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "45Ex9xSb", voidObjectType(), "\u6ed1\u6850\u6e0d\u6822\u6e11\u6822\u6e49\u682f\u5ff1\u2fa2\u5ff7\u2fe2\u5fc4\u2fa4\u5fe2\u2fa3\u09c6\u52a6\u09d3\u52ab\u09d4\u52c8\u09c1\u52b5\u61a1\u105b\u61bc\u1066\u61bc\u1054\u61ab\u105e\uaf18\u8812\uaf2d\u8803\uaf29\u8848\uaf65\u8836"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "IwsdzHIf", voidObjectType(), "\u26c8\u7809\u260c\u7860\u2650\u7877\u260c\u7874\uaa60\u7feb\uaa7c\u7fe5\uaa20\u7fe7\uaa7c\u7ffd\u60e3\u234e\u60fc\u2314\u60d0\u235f\u60e1\u234e\u989c\ud62c\u98af\ud62d\u98ba\ud637\u98da\ud626\ud4e7\u1bd1\ud4f8\u1bdb\ud4a3\u1b97\ud4dd"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "BphSwsuk", voidObjectType(), "\ue840\ue263\ue884\ue20a\ue8d8\ue21d\ue884\ue21e\u596b\ua431\u5977\ua43f\u592b\ua43d\u5977\ua427\u3f18\u4e4a\u3f07\u4e10\u3f2b\u4e5b\u3f1a\u4e4a\ueb7c\u1430\ueb4f\u1431\ueb5a\u142b\ueb3a\u143a\ub634\u42f7\ub62b\u42fd\ub670\u42b1\ub60e"),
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
						CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "MmbTEIqI", voidObjectType(), "\ud030\u7c96\ud0f4\u7cff\ud0a8\u7ce8\ud0f4\u7ceb\ua8b5\u9ba7\ua8a9\u9ba9\ua8f5\u9bab\ua8a9\u9bb1\u21ed\ubc99\u21f2\ubcc3\u21de\ubc88\u21ef\ubc99\u1427\uc0cc\u1414\uc0cd\u1401\uc0d7\u1461\uc0c6\uae0c\u82c8\uae13\u82c2\uae48\u828e\uae36"),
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
