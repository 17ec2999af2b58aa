/*
 * Supplies the same encoder and decoder instance to every session, so any per-connection decoding
 * progress has to live in session attributes rather than in these objects.
 */
package server.networking.codec;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

public class CodecFactory implements ProtocolCodecFactory {

	private ProtocolEncoder encoder = new GIProtocolEncoder();
	private ProtocolDecoder decoder = new GIProtocolDecoder();

	public ProtocolEncoder getEncoder(IoSession session) {
		return encoder;
	}

	public ProtocolDecoder getDecoder(IoSession session) {
		return decoder;
	}
}
