/*
 * Tracks a byte window with a read position and a nested byte limit. pushLimit sets a new limit
 * relative to the start, refusing one that would go past the enclosing limit, and
 * recomputeBufferLimit pulls bufferEnd in to the limit while remembering the trimmed amount so it
 * can be restored.
 */
package app.analytics;

final class LimitedReader extends ZigZagCodec {

    /**
     * Limit in bytes counted from startOffset; Integer.MAX_VALUE means no limit is in force.
     */
    private int currentLimit = Integer.MAX_VALUE;

    /**
     * Bytes trimmed off bufferEnd by the current limit; added back at the start of each recompute.
     */
    private int bufferSizeAdjust;

    private int bufferEnd;

    private int startOffset;
    private int position;

    /**
     * Example with startOffset 0, length 100 and position 0: a limit of 30 gives size 100 > 30, so
     * adjust becomes 70 and bufferEnd 30.
     */
    private void recomputeBufferLimit() {
        this.bufferEnd += this.bufferSizeAdjust;
        int bufferEnd = this.bufferEnd;
        int bufferSize = bufferEnd - this.position;
        if (bufferSize > this.currentLimit) {
            this.bufferSizeAdjust = bufferSize - this.currentLimit;
            this.bufferEnd = bufferEnd - this.bufferSizeAdjust;
        } else {
            this.bufferSizeAdjust = 0;
        }

    }

    LimitedReader(byte[] buffer, int startOffset, int length, boolean immutable) {
        super();
        this.bufferEnd = startOffset + length;
        this.position = this.startOffset = startOffset;
    }

    public final int getTotalBytesRead() {
        return position - startOffset;
    }

    /**
     * Returns the previous limit so the caller can restore it later; the new limit is byteLimit
     * plus bytes already read. Example at 10 bytes read: pushLimit(20) sets 30.
     */
    public final int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        if (byteLimit >= 0) {
            int oldLimit = byteLimit + this.getTotalBytesRead();
            int previousLimit = this.currentLimit;
            if (oldLimit > previousLimit) {
                throw InvalidProtocolBufferException.truncatedMessage();
            } else {
                this.currentLimit = oldLimit;
                this.recomputeBufferLimit();
                return previousLimit;
            }
        } else {
            throw InvalidProtocolBufferException.negativeSize();
        }
    }

}
