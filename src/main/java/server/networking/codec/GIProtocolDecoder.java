/*
 * Splits the byte stream into packets of an opcode byte, a length byte and that many data bytes,
 * storing opcode and size in session attributes, with -1 meaning not yet read.
 */
package server.networking.codec;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

import server.networking.packet.Packet;

public class GIProtocolDecoder extends CumulativeProtocolDecoder {

	@Override
	protected boolean doDecode(IoSession session, IoBuffer in,
			ProtocolDecoderOutput out) {
		if ((Integer) session.getAttribute("opcode") == -1) {
			session.setAttribute("opcode", in.get() & 0xff);
		}
		if ((Integer) session.getAttribute("size") == -1) {
			if (!in.hasRemaining()) {
				return false;
			}
			session.setAttribute("size", in.get() & 0xff);
		}
		// For example, the bytes 200, 2, 'a' store opcode 200 and size 2 but return false; a later
		// 'b' then completes the packet.
		byte[] data = new byte[(Integer) session.getAttribute("size")];
		if (in.remaining() < data.length) {
			return false;
		}
		in.get(data);
		out.write(new Packet(session, (Integer) session.getAttribute("opcode"), data));
		session.setAttribute("opcode", -1);
		session.setAttribute("size", -1);
		return true;
	}
}
