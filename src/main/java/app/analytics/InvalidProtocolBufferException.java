/*
 * Checked IOException subtype for parse failures, plus package-private factories that each build a
 * new exception with a fixed message. Because Java fills in the stack trace at construction, every
 * trace from a factory starts inside that factory, not at the caller that throws it.
 * invalidWireType returns a ProtocolRuntimeException instead of this class.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    /**
     * Public, so code outside the package can create one with its own message.
     */
    public InvalidProtocolBufferException(String message) { super(message); }

    static InvalidProtocolBufferException invalidUtf8() {
        return new InvalidProtocolBufferException(
            DecryptString.decryptString("1e1ce053f6f08c83da790c98e58fc66fecdde9cbdbfe7a35fcc802710e695e91"));
    }

    /**
     * Returns a different exception type from its sibling factories.
     */
    static ProtocolRuntimeException invalidWireType() {
        return new ProtocolRuntimeException(DecryptString.decryptString("a696fbec453052195f434f7fc3eda5c09c19ede205f70f92c7b3f67e2669afcb635c88f944ed836cc9e3b9ecbf9198ba"));
    }

    static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException(DecryptString.decryptString("3c184467a02811470ea0abb4929c80d58f7d00bb11d3b154b5fc19286f96e86203d6ba7dd28087ea97c41bc84c9f1231fd24cd3e2ebe422ef32fb4cdd57c6cfb9393cc3eae77e02c8c8bcd2fcd6c80f4548155cead3c8c8264e3ac966329bbb7"));
    }

    static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException(DecryptString.decryptString("bdf30caff6d36cbc15ffae501aa7aeaf32e58a618635b7c4d5a7d502735b55f2ae51be89968431a6f41f2d651464c149d2f81d56f74eecd6361d12aca36d1d64ee52302fbebe194c53d33bb0d213f399aeb76cdd7c28d1aaa8414a12101ed9bbcc0bd0879e38e917c026100026c76e9273d62de93cc3d75356f5f5e8b4c9f35e59fa7a0d47d082986f5a01e0efac87f0684782e08feafc2dbd793c56cb0aed284c4358bf46ee3fd64373409366d6a8d8ecf7a5bb44d9f3cff19bc883ffd77576d35905e55abfeb1f42c3d09b3bb7c172"));
    }

    static InvalidProtocolBufferException recursionLimitExceeded() {
        return new InvalidProtocolBufferException(DecryptString.decryptString("a696fbec453052195f434f7fc3eda5c09e7b5a01d353f8138854cf95e49fd0514e4f957dbe360c35aa95870138ffee9d"));
    }

    static InvalidProtocolBufferException malformedVarint() {
        return new InvalidProtocolBufferException(DecryptString.decryptString("a696fbec453052195f434f7fc3eda5c02e1d8509512b5e4d682b20bc872fe1d6704e0e53fefb41c534056df9458cfce56ec626929a680c02c01cf51ff680f4fc"));
    }
}
