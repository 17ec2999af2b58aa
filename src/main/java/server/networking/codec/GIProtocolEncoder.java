/*
 * Sends outgoing messages, which must already be byte arrays, by wrapping each one unchanged in an
 * IoBuffer.
 */
package server.networking.codec;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class GIProtocolEncoder implements ProtocolEncoder {
    public void encode(IoSession ioSession, Object message, ProtocolEncoderOutput protocolEncoderOutput) throws Exception {
        try {
            // Locking on the session serializes writes per connection. Any exception, including a
            // failed cast, is printed and swallowed, so the caller sees no error.
            synchronized (ioSession) {
                    protocolEncoderOutput.write(IoBuffer.wrap((byte[]) message));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

	public void dispose(IoSession ioSession) throws Exception {
    }
}
