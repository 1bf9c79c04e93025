// Stand-in for sun.misc.BASE64Encoder, which the JDK no longer has: patched into module
// jdk.unsupported at build time, it hands the work to java.util.Base64.
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

    public BASE64Encoder() {
    }

    public String encode(byte[] data) {
        // This stub gives one unbroken line, unlike the JDK class, which wrapped its output into
        // lines.
        return Base64.getEncoder().encodeToString(data);
    }
}
