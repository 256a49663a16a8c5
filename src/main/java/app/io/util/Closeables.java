/*
 * Closes an input stream without letting an IOException from close reach the caller. A null stream
 * is skipped, and a close failure is logged at WARNING through this class's logger.
 */
package app.io.util;

import com.decryptstringmanager.DecryptString;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Closeables {
    private static final Logger logger =
            Logger.getLogger(Closeables.class.getName());

    private Closeables() {
    }

    public static void closeQuietly(InputStream inputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            // logp takes the source class and method names explicitly, so the log record does not
            // depend on inferring its caller.
            logger.logp(Level.WARNING,
                    DecryptString.decryptString("3969fad652e3e30df782be4c8c05f28fd9813f2a6c7891e254c10ec0e4031860"), DecryptString.decryptString("0a7ea229fd1d03a2e3eda8ac95d19c87"), DecryptString.decryptString("8808ba59ecc9d57d79c49a8fa2c2a02dd9759696572f8e95b8ec6dce1f5233ddf50b6693c656d65bec6eb01f778c485e"),
                    e);
        }
    }
}
