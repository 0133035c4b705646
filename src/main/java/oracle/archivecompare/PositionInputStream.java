package oracle.archivecompare;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
    Counts the bytes read or skipped from a stream, and stops the reading once
    more than a limit has been read.
    
*/
final class PositionInputStream extends FilterInputStream {
    /**
        Thrown once more bytes have been read than the limit allows.
    */
    static final class LimitException extends RuntimeException {
        private LimitException(long limit) {
            super("More than " + limit + " bytes read");
        }
    }
    
    private final long _limit;
    
    private long _position = 0;
    
    PositionInputStream(InputStream in, long limit) {
        super(in);
        _limit = limit;
    }
    
    public int read() throws IOException {
        int b = super.read();
        
        if (b >= 0) {
            advance(1);
        }
        
        return b;
    }
    
    public int read(byte[] buf, int offset, int length) throws IOException {
        int count = super.read(buf, offset, length);
        
        if (count > 0) {
            advance(count);
        }
        
        return count;
    }
    
    public long skip(long count) throws IOException {
        long skipped = super.skip(count);
        
        advance(skipped);
        
        return skipped;
    }
    
    /**
        Moves the position on, and throws once it passes the limit.
        
        @param count
    */
    private final void advance(long count) {
        _position += count;
        
        if (_position > _limit) {
            throw new LimitException(_limit);
        }
    }
}
