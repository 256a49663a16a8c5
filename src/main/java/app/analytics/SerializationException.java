/*
 * Unchecked exception whose message is a fixed text set in the constructor, for failures raised
 * while serializing field values.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class SerializationException extends RuntimeException {
    public SerializationException(FieldValue fieldValue) {
        super(DecryptString.decryptString("ebf47aa85ae9a06437ec78cad3050f159fe7323ac743ea9e50e9a408698cf7d34ea8c3445986b7fc4c82fc8276c1df087337d84e1903cbc8cb3eaaabc152f71d937363137ed073982074428e88b068bcef77e0181a506a3169528eb490c4aa1c1ae03d2203cce08d7c68c10aec184401"));
    }
}
